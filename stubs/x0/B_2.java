// Stands in for Compose's SpanStyle under its R8 name (left out by the stand-in's texts).
package x0;

public final class B_2 {
    public B_2(long color, long fontSize, Object fontWeight, Object fontStyle, Object synthesis, Object fontFamily, Object featureSettings,
            long letterSpacing, Object baselineShift, Object geometricTransform, Object localeList, long background, Object decoration,
            Object shadow, int defaults) {
    }
}
