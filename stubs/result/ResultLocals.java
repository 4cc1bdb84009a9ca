// Stand-in: activity-compose's LocalActivityResultRegistryOwner under a made-up name.
package result;

public final class ResultLocals {
    public static final runtime.StateMachine owner = new runtime.StateMachine();
}
