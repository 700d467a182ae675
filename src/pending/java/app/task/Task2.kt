package app.task

/**
 * A named unit of work that belongs to a [RequestContext].
 */
abstract class Task2(@JvmField val name: String, @JvmField val cancelable: Boolean) {
    @JvmField
    var queue: RequestContext? = null

    @JvmField
    var nextExecuteNanos = -1L

    abstract fun runOnce(): Long

    final override fun toString(): String = name
}
