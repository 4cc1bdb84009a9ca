// Stand-in for Compose ui's platform composition locals under a made-up name; the renderer gives each its default.
package platform

object Locals {
    @JvmField val graphicsContext = runtime.StaticLocal(object : graphics.GraphicsContext {})
    @JvmField val layoutDirection = runtime.StaticLocal(unit.LayoutDirection.Ltr)
    @JvmField val scrollCaptureInProgress = runtime.StaticLocal(false)
}
