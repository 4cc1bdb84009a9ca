// Stand-in for androidx.core's EditorInfoCompat API 35 helper under a made-up name; the platform call does the work.
package stylus

object StylusSupport {
    @JvmStatic fun setStylusHandwritingEnabled(info: android.view.inputmethod.EditorInfo, enabled: Boolean) =
        info.setStylusHandwritingEnabled(enabled)
}
