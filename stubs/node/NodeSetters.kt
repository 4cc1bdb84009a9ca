// Stand-in for ComposeUiNode.Companion under a made-up name: the renderer's node constructor and setters.
package node

object NodeSetters {
    @JvmField val factory: Any = o0.i_2.b
    @JvmField val setMeasurePolicy: Any = o0.i_2.c
    @JvmField val setLocalMap: Any = o0.i_2.c
    @JvmField val setCompositeKeyHash: Any = o0.i_2.c
    @JvmField val setModifier: Any = o0.i_2.c
}
