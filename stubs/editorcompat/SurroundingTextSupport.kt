// Stand-in for androidx.core's EditorInfoCompat API 30 helper under a made-up name; the platform call does the work.
package editorcompat

object SurroundingTextSupport {
    @JvmStatic fun setInitialSurroundingText(info: android.view.inputmethod.EditorInfo, text: CharSequence?) =
        info.setInitialSurroundingText(text ?: "")
}
