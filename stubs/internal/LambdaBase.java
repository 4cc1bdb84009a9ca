// Stand-in: kotlin.jvm.internal.Lambda under a made-up name.
package internal;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
