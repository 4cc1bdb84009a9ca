// Stands in for Compose's Alignment companion under a made-up name.
package ui;

public final class Alignments {
    public static final Alignment TOP = S.b_2.m, CENTER_VERTICALLY = S.b_2.n, START = S.b_2.p, topStart = new Alignment();
}
