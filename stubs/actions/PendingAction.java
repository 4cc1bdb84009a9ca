// Stand-in: a deferred focus action of Compose under a made-up name.
package actions;

public interface PendingAction {
    void perform();
}
