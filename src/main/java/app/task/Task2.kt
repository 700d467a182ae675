package app.task

import okhttp3.internal.concurrent.TaskQueue

/**
 * A named unit of work that belongs to a [TaskQueue].
 */
abstract class Task2(@JvmField val name: String, @JvmField val cancelable: Boolean) {
    @JvmField
    var queue: TaskQueue? = null

    @JvmField
    var nextExecuteNanos = -1L

    abstract fun runOnce(): Long

    final override fun toString(): String = name
}
