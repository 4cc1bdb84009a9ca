package action;

/** Pede ao Android um documento novo com o nome sugerido; o Uri escolhido vai para a ação guardada em pending (SetStateAction 6). */
public final class ActionHandler {
    public final c.e_2 launcher;
    public final G.c0_2 pending;

    public ActionHandler(c.e_2 launcher, G.c0_2 pending) {
        this.launcher = launcher;
        this.pending = pending;
    }

    public void g(String name, F1.c_2 then) {
        pending.setValue(then);
        launcher.r0(name);
    }
}
