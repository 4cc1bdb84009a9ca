// Stand-ins for concurrent-futures' AbstractResolvableFuture internals under made-up names: the future, a waiting thread and a listener entry.
package futures

open class ResolvableFuture {
    @JvmField @Volatile var value: Any? = null
    @JvmField @Volatile var listeners: Listener? = null
    @JvmField @Volatile var waiters: Waiter? = null
}

class Waiter(@JvmField @Volatile var thread: Thread?) {
    @JvmField @Volatile var next: Waiter? = null
}

class Listener(@JvmField val task: Runnable?, @JvmField val executor: java.util.concurrent.Executor?) {
    @JvmField var next: Listener? = null
}
