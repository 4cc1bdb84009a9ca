// Stand-in: Compose's selection handle width and height (dp) under a made-up name.
package app.garrito;

public final class HandleSizes {
    public static final float width = 25f, height = 25f;
}
