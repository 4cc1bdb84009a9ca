package app.ui;

/** Told the new name (CallbackAction kind 2). */
public interface NameListener {
    void onNameChanged(String name);
}
