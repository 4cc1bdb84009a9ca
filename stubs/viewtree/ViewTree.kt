// Stand-ins for androidx's view-tree owner lookup under made-up names: up one parent, and the lifecycle owner of a view.
package viewtree

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner

typealias ViewTreeOwner = androidx.lifecycle.LifecycleOwner

object ViewTreeLookup {
    @JvmField val parentStep: (View) -> View? = { it.parent as? View }
    @JvmField val ownerStep: (View) -> Any? = { it.findViewTreeLifecycleOwner() }
}
