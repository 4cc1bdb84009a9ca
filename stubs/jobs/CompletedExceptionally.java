// Stand-in: kotlinx.coroutines.CompletedExceptionally under a made-up package.
package jobs;

public class CompletedExceptionally extends kotlinx.coroutines.CompletedExceptionally {
    public CompletedExceptionally(Throwable cause, boolean handled) {
        super(cause, handled);
    }
}
