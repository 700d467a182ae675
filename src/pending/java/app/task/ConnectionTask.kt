/*
 * Runs one of three jobs as a Task2 chosen by _kind. Kind 0 cancels a SocketSession, kind 1 sends
 * an HTTP/2 ping and fails the connection if the write throws, and any other kind evicts idle
 * connections from a RealConnectionPool. The two single-shot kinds return -1. The pool kind
 * returns 0, a wait derived from idle times, or -1. The secondary constructor builds the pool
 * kind.
 */
package app.task

import common.Closeables
import http2.Http2Connection
import okhttp3.internal.connection.RealConnection
import okhttp3.internal.connection.RealConnectionPool
import socket.SocketSession
import java.io.IOException

class ConnectionTask(@JvmField val _kind: Int, _name: String, @JvmField val _target: Any) :
    Task2(_name, true) {

    constructor(pool: RealConnectionPool, name: String) : this(2, name, pool)

    override fun runOnce(): Long {
        when (_kind) {
            0 -> {
                val session = _target as SocketSession
                session.cancel()
                return -1L
            }
            1 -> {
                val connection = _target as Http2Connection
                try {
                    connection.writer.ping(2, 0, false)
                } catch (e: IOException) {
                    connection.failConnection(e)
                }
                return -1L
            }

            else -> {

                val connectionPool = _target as RealConnectionPool

                val now = System.nanoTime()

                var longestIdleDurationNs = Long.MIN_VALUE
                var longestIdleConnection: RealConnection? = null
                var idleConnectionCount = 0
                var inUseConnectionCount = 0
                // Each connection is checked under its own lock. Those for which pool.b returns
                // above 0 count as in use, the rest count as idle, and the one idle longest since
                // its `q` time is remembered.
                for (connection in connectionPool.`e`) {
                    synchronized(connection) {
                        when {
                            connectionPool.b(
                                connection,
                                now
                            ) > 0 -> inUseConnectionCount++
                            else -> {
                                idleConnectionCount++
                                val idleDurationNs = now - connection.`q`
                                if (idleDurationNs > longestIdleDurationNs) {
                                    longestIdleDurationNs = idleDurationNs
                                    longestIdleConnection = connection
                                }
                            }
                        }
                    }
                }

                when {
                    // Evicts when the longest idle time reaches `b` or the idle count exceeds `a`;
                    // otherwise the counts choose the wait.
                    longestIdleDurationNs >= connectionPool.`b` || idleConnectionCount > connectionPool.`a` -> {

                        val connection = longestIdleConnection!!
                        synchronized(connection) {
                            // The lock was released after the scan, so the choice is checked
                            // again. A non-empty `p`, or a `q` that no longer equals now minus the
                            // measured idle time, means the connection was used meanwhile, and 0
                            // is returned.
                            if (connection.`p`.isNotEmpty()) return 0L // No longer idle.
                            if (connection.`q` + longestIdleDurationNs != now) return 0L // No longer idle.
                            connection.`j` = true
                            connectionPool.`e`.remove(connection)
                        }

                        // The connection is closed outside the lock, after its removal from `e`.
                        // Once `e` is empty, cancelAll is called on `c`.
                        Closeables.closeQuietly(connection.`d`!!)
                        if (connectionPool.`e`.isEmpty()) connectionPool.`c`.cancelAll()
                        return 0L
                    }
                    idleConnectionCount > 0 -> {

                        // Waits until the longest idle connection would reach `b`: with `b` at
                        // 5000 ns and 3000 ns idle, this returns 2000.
                        return connectionPool.`b` - longestIdleDurationNs
                    }
                    inUseConnectionCount > 0 -> {

                        // Only busy connections remain, so the wait is the full `b`.
                        return connectionPool.`b`
                    }
                    else -> {

                        // The pool holds no connections, so no further run is requested.
                        return -1
                    }
                }
            }
        }
    }
}
