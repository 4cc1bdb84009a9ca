// Stand-in: Compose's DecayAnimationSpec under its R8 name, made from a fling calculator.
package m;

public final class y_2 {
    public final B.Y_2 calculator;

    public y_2(B.Y_2 calculator) {
        this.calculator = calculator;
    }
}
