// Stand-in: Compose's FontFamily.Resolver under its R8 name.
package C0;

public interface e_2 {
}
