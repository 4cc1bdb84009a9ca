// Stand-in: kotlin.coroutines.Continuation under its R8 name (the same object, so Kotlin and Java share it).
package w1;

public interface c_2 extends kotlin.coroutines.Continuation<Object> {
}
