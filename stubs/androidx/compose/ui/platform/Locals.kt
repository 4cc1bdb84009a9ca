// Stands in for Compose's platform composition locals under their real names: LocalView is the view that hosts the composition, LocalContext its context.
package androidx.compose.ui.platform

import android.content.Context
import android.view.View
import androidx.compose.runtime.currentComposer

object LocalView {
    val current: View
        get() = runtime.Roots.of(currentComposer)
}

object LocalContext {
    val current: Context
        get() = LocalView.current.context
}
