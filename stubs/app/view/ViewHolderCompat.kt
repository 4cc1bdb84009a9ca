// Stand-in for androidx.core's SoftwareKeyboardControllerCompat.Impl30 under a made-up name: the view it controls.
package app.view

class ViewHolderCompat(@JvmField val kind: Int, @JvmField var view: android.view.View?)
