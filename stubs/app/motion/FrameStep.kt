// Stand-in for a Compose frame-loop step under a made-up name: hands each frame time to the host with the duration scale.
package app.motion

import app.sync.FrameHost

class FrameStep(private val host: FrameHost, private val durationScale: Float) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = host.onFrame(frameTimeNanos, durationScale)
}
