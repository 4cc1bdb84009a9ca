// Stand-in: the draw block of Compose's selection handle under a made-up name: its colour source and side.
package app.garrito;

public final class FillSample {
    public final functions.Clock color;
    public final boolean left;

    public FillSample(functions.Clock color, boolean left) {
        this.color = color;
        this.left = left;
    }
}
