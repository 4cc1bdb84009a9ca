// Stand-in: Compose's RowColumnParentData under its R8 name.
package m0;

public class D_2 {
}
