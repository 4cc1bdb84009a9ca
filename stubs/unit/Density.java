// Stand-in: Compose's Density under a made-up name (the R8 name J0.b_2 is the same thing).
package unit;

public interface Density {
}
