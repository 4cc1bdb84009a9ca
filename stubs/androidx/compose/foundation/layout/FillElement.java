// Stands in for Compose's FillElement (fillMaxWidth / fillMaxSize); the stand-in's views keep their natural size.
package androidx.compose.foundation.layout;

public final class FillElement extends ui.ModifierChain {
}
