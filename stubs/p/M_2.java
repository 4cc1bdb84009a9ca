// Stand-in: the suspend block given to awaitPointerEventScope, under its R8 name: the block and the continuation it runs with.
package p;

public final class M_2 {
    public final Object context;
    public final Object block;
    public final Object completion;

    public M_2(Object context, Object block, Object completion) {
        this.context = context;
        this.block = block;
        this.completion = completion;
    }
}
