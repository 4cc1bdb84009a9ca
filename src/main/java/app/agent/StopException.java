/*
 * Shared stop signal whose fillInStackTrace returns this, so throwing it captures no stack.
 */
package app.agent;

public final class StopException extends RuntimeException {
    public static final StopException INSTANCE = new StopException();

    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }
}
