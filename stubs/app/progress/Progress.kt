// Stand-ins under made-up names for Compose animation's default spring and the list of the animations that run (ProgressDefaults, ProgressHolderList).
package app.progress

object ProgressDefaults {
    @JvmField val DEFAULT = app.animation.ScrollBoundsHolder(1f, 1500f, 0.01f)
}

class ProgressHolderList(@JvmField val default: Any?, @JvmField val holder: app.units.ProgressHolder)
