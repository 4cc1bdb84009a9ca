// Stands in for Compose's Alignment under a made-up name; the stand-in's layouts do not align.
package ui;

public final class Alignment implements S.g_2, S.f_2, modifiers.VerticalPlacement, modifiers.Placement {
}
