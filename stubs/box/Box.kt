// Stand-ins under made-up names for Compose's Box measure policy (a column in the stand-in's view tree), PaddingValues and Arrangement.Vertical (the renderer's names).
package box

typealias Padding = app.render.I_2
typealias Spacing = r.h_2

object BoxPolicies {
    @JvmStatic fun policyFor(alignment: Any?, propagateMinConstraints: Boolean): Any = app.render.Policy.COLUMN
}
