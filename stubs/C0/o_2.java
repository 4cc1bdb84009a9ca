// Stands in for Compose's FontFamily under its R8 name (left out by the stand-in's texts).
package C0;

public class o_2 {
}
