// Stand-in: Compose's MotionDurationScale under its R8 name: a coroutine-context element (under its own key) with its scale factor (p).
package S;

public interface q_2 extends w1.f_2 {
    w1.g_2 KEY = new w1.g_2() {
    };

    float p();

    @Override
    default w1.g_2 key() {
        return KEY;
    }
}
