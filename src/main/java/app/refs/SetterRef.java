/*
 * Turns a bound method reference on a CloudViewModel into a one-argument text handler that calls
 * the setter chosen by taskId.
 */
package app.refs;

import app.recording.CloudViewModel;

/** One-argument reference to a CloudViewModel setter: 3 mudaNome, 4 mudaCarro, 5 mudaNotas. */
public final class SetterRef extends jvm.MethodReference implements F1.c_2 {
    public final int taskId;

    public SetterRef(int arity, Object target, Class owner, String name, String signature, int flags, int taskId) {
        super(arity, flags, owner, target, name, signature);
        this.taskId = taskId;
    }

    @Override
    public Object h(Object value) {
        CloudViewModel vm = (CloudViewModel) receiver;
        String text = (String) value;
        // Any taskId other than 3 or 4 reaches mudaNotas, so an unexpected id edits the notes
        // instead of failing.
        if (taskId == 3) vm.mudaNome(text);
        else if (taskId == 4) vm.mudaCarro(text);
        else vm.mudaNotas(text);
        return s1.n_2.a;
    }
}
