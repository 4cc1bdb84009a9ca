// Stands in for androidx.activity.compose's setContent: the content ((composer, changed) -> Unit as the Java screens take it, or a Kotlin () -> Unit) is composed now into a vertical LinearLayout set as the activity's content view; state writes recompose it on the main looper, runtime.Composer.recomposeNow(activity) at once.
package androidx.activity.compose

import android.view.View
import android.widget.LinearLayout
import androidx.activity.ComponentActivity

fun ComponentActivity.setContent(content: Function<*>): G.p_2 {
    val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
    val composer = runtime.ComposeSession(root, content)
    root.tag = composer
    root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) = composer.dispose()
    })
    window.setContentView(root) // not ComponentActivity.setContentView: its view-tree owners need androidx R classes the build does not make
    composer.recompose()
    return composer
}
