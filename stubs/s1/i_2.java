// Stand-in: kotlin.Result.Failure under its R8 name (d the exception).
package s1;

public final class i_2 implements java.io.Serializable {
    public final Throwable d;

    public i_2(Throwable exception) {
        this.d = exception;
    }
}
