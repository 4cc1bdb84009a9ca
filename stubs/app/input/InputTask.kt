// Stand-in for the soft keyboard request runnable of androidx.core's SoftwareKeyboardControllerCompat under a made-up name (kind 3: show).
package app.input

import android.view.View
import android.view.inputmethod.InputMethodManager

class InputTask(private val kind: Int, private val view: View) : Runnable {
    override fun run() {
        (view.context.getSystemService(InputMethodManager::class.java))?.showSoftInput(view, 0)
    }
}
