// Stand-ins for Compose ui pointer input under made-up names: PointerInputEventData (PointerSample), PointerInputChange (PointerChangeRecord), the producer's remembered pointer (PointerSnapshot) and InternalPointerEvent (PointerEvent).
package app.pointer

class PointerSample(
    @JvmField val id: Long, @JvmField val uptime: Long, @JvmField val screenPosition: Long, @JvmField val position: Long,
    @JvmField val down: Boolean, @JvmField val pressure: Float, @JvmField val type: Int, @JvmField val history: Any?,
    @JvmField val scrollDelta: Long, @JvmField val originalPosition: Long,
)

class PointerChangeRecord(
    @JvmField val id: Long, @JvmField val uptime: Long, @JvmField val position: Long, @JvmField val down: Boolean,
    @JvmField val pressure: Float, @JvmField val previousUptime: Long, @JvmField val previousPosition: Long,
    @JvmField val previousDown: Boolean, @JvmField val type: Int, @JvmField val history: Any?,
    @JvmField val scrollDelta: Long, @JvmField val originalPosition: Long,
)

class PointerSnapshot(@JvmField val uptime: Long, @JvmField val screenPosition: Long, @JvmField val down: Boolean)

/** target: the samples of an input event, or the changes by id of a produced event (kind 10) with its source event. */
class PointerEvent(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val source: Any?)
