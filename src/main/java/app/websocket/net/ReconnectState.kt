package app.websocket.net

/**
 * One connection of a WebSocketWorkerImpl: its key, the socket while open, the worker, and whether
 * the last attempt failed so that the next open counts as a reconnect.
 */
class ReconnectState(@JvmField var key: Any?, @JvmField var socket: Any?, @JvmField var worker: Any?) {
    @JvmField
    var reconnecting: Boolean = false
}
