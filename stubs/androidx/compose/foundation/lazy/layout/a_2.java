// Stands in for foundation's LazyLayoutItemAnimator under its R8 name.
package androidx.compose.foundation.lazy.layout;

public class a_2 {
}
