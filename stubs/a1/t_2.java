// Stand-in: emoji2's MetadataRepo under its R8 name.
package a1;

public final class t_2 {
}
