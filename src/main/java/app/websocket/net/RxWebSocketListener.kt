/*
 * Turns OkHttp WebSocket callbacks into RxJava emissions. Each callback takes a pooled info object
 * for the state's key, tags it with a numeric state and emits it: 1 for first connect, 2 for
 * reconnect, 4 for a message, 0 for closed, 3 for a failure awaiting reconnect. The shared
 * ReconnectState carries the key, the worker, the socket and a reconnecting flag. onFailure sets
 * that flag, so the next onOpen reports a reconnect and then clears it. Nothing is emitted once
 * the emitter is disposed.
 */
package app.websocket.net

import com.manager.websocket.WebSocketWorkerImpl
import okio.ByteString
import io.reactivex.ObservableEmitter
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class RxWebSocketListener(ks: ReconnectState, b: ObservableEmitter<Any>) : WebSocketListener() {
    val state = ks
    val emitter = b
    override fun onOpen(webSocket: okhttp3.WebSocket, response: okhttp3.Response) {
        // Events are emitted only while emitter.isDisposed() is false; otherwise the event is just logged.
        if (!emitter.isDisposed()) {
            // Stores state.socket, not the webSocket argument, in the static sockets map under the
            // key. The nullable cast accepts a socket that onFailure has already cleared.
            WebSocketWorkerImpl.sockets.put(state.key as String, state.socket as WebSocket?)
            val worker = state.worker as WebSocketWorkerImpl
            if(state.reconnecting){
                emitter.onNext(
                    worker.infoPool.obtain(state.key as String)
                        .setWebSocket(webSocket)
                        .setReconnect(true)
                        .setState(2)
                )
                WebSocketWorkerImpl.log(worker, "WebSocket重连成功")
            }else{
                emitter.onNext(
                    worker.infoPool.obtain(state.key as String)
                        .setWebSocket(webSocket)
                        .setConnect(true)
                        .setState(1)
                )
                WebSocketWorkerImpl.log(worker, "WebSocket连接成功")
            }
        } else {
            WebSocketWorkerImpl.log(state.worker as WebSocketWorkerImpl, "Observable disposed")
        }
        // The flag is cleared even when the emitter is disposed, so only an open that directly
        // follows onFailure takes the state-2 branch.
        state.reconnecting = false
    }

    /**
     * The parameter named byteString carries the text frame. It is emitted as state 4 with
     * setStrMsg, and the binary overload below uses setByteMsg.
     */
    override fun onMessage(webSocket: WebSocket, byteString: String) {
        if (!emitter.isDisposed()) {
            emitter.onNext(
                (state.worker as WebSocketWorkerImpl).infoPool.obtain(state.key as String)
                    .setConnect(true)
                    .setWebSocket(webSocket)
                    .setStrMsg(byteString)
                    .setState(4)
            )
            WebSocketWorkerImpl.log(state.worker as WebSocketWorkerImpl, "接收数据:$byteString")
        } else {
            WebSocketWorkerImpl.log(state.worker as WebSocketWorkerImpl, "Observable disposed,Message:$byteString")
        }
    }

    override fun onMessage(webSocket: WebSocket, byteString: ByteString) {
        if (!emitter.isDisposed()) {
            emitter.onNext(
                (state.worker as WebSocketWorkerImpl).infoPool.obtain(state.key as String)
                    .setConnect(true)
                    .setWebSocket(webSocket)
                    .setByteMsg(byteString)
                    .setState(4)
            )
        } else {
            WebSocketWorkerImpl.log(state.worker as WebSocketWorkerImpl, "Observable disposed,Message2")
        }
    }

    /**
     * Only state 0 is set on the pooled info, with no socket or connect flag. The log line runs
     * whether or not the emitter is disposed.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        if (!emitter.isDisposed()){
            emitter.onNext(
                (state.worker as WebSocketWorkerImpl).infoPool.obtain(state.key as String)
                    .setState(0)
            )
        }
        WebSocketWorkerImpl.log(state.worker as WebSocketWorkerImpl, "WebSocket被关闭了")
    }

    override fun onFailure(webSocket: okhttp3.WebSocket, t: Throwable, response: okhttp3.Response?) {
        // Setting the flag and clearing the socket happen before anything else, so the next onOpen
        // for this state reports state 2 even if the emitter is already disposed.
        state.reconnecting = true
        state.socket = null
        val worker = state.worker as WebSocketWorkerImpl
        if(!emitter.isDisposed()){
            emitter.onNext(
                worker.infoPool.obtain(state.key as String)
                    .setPrepareReconnect(true)
                    .setState(3)
            )
        }
        // The worker closes the key's connection whether or not the state-3 event was emitted.
        worker.closeNow(state.key as String)
        // OkHttp passes a null response when no HTTP response was received, so the status code is
        // logged only when one exists.
        if(response != null) {
            WebSocketWorkerImpl.log(worker, "WebSocket访问失败:[" + t.message + "][" + response.code + "]")
        } else {
            WebSocketWorkerImpl.log(worker, "WebSocket访问失败:[" + t.message + "]")
        }
    }
}
