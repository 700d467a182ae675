/*
 * Holds one shared OkHttp WebSocket connection and fans connection-state changes out to registered
 * listeners on the main thread. setClient must be called before connectWebSocket, which throws if
 * no client is set. The socket callbacks are handed this manager through WebSocketCallback.
 * release tears everything down, including the singleton, so the next getInstance starts fresh.
 */
package com.manager.websocket

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.utils.LogUtils
import okhttp3.Request
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import app.websocket.net.XMWebSocketListener as WebSocketCallback
import java.util.HashMap

class XMWebSocketManager {
    var webSocketInfo: WebSocketInfo? = null

    var printLog = false

    /**
     * Keyed by hashCode, so a second listener with an equal hash replaces the first.
     */
    private var listeners: HashMap<Int, XMWebSocketListener>? = null
    private var client: OkHttpClient? = null

    var webSocket: WebSocket? = null

    companion object {
        private var instance: XMWebSocketManager? = null

        @JvmStatic
        fun getInstance(context: Context) : XMWebSocketManager {
            instance?.let {  } ?: run {
                instance = XMWebSocketManager()
            }
            return instance!!
        }

        @JvmStatic
        fun log(socketManager: XMWebSocketManager, msg: String) {
            if (socketManager!!.printLog) {
                LogUtils.debugInfo("[APP_WEB_SOCKET]->", msg)
            }
        }
    }

    fun addXMWebSocketListener(listener :XMWebSocketListener?) {
        listener ?: return
        if (null == listeners) {
            listeners = HashMap<Int, XMWebSocketListener>()
        }
        listeners!!.put(listener.hashCode(), listener)
    }

    fun dispatchState(webSocketInfo :WebSocketInfo) {
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post(object :Runnable{
            override fun run() {
                if (!listeners.isNullOrEmpty()) {
                    // Iterates over a copy, so listeners added during a callback do not disturb
                    // the loop.
                    var listenerIter :Iterator<MutableMap.MutableEntry<Int, XMWebSocketListener>> = HashMap(listeners!!).iterator()
                    while (listenerIter.hasNext()) {
                        listenerIter.next().value.onWebSocketState(webSocketInfo)
                    }
                }
            }
        })
    }

    fun closeWebSocket() {
        // Sends a normal close with code 1000, then cancels, so no further callbacks or queued
        // messages remain.
        webSocket?.close(1000, "userClose")
        webSocket?.cancel()
        webSocket = null
    }

    fun connectWebSocket(url: String) {
        client?.let {

        } ?: run { throw  NullPointerException("client null") }

        url?.let{
        }?:run { throw NullPointerException("url null") }

        // A repeat call does not reconnect; it marks the existing state as connected with state 1
        // and re-dispatches it to the listeners.
        if (null == webSocket) { //first connect
            webSocketInfo = WebSocketInfo()

            webSocket = client!!.newWebSocket(Request.Builder().method("GET",null).url(url).build(),
                WebSocketCallback(this))
        } else {
            if (null == webSocketInfo) {
                webSocketInfo = WebSocketInfo()
            }
            webSocketInfo!!.setWebSocket(webSocket).setConnect(true).setState(1);
            dispatchState(webSocketInfo!!);
        }
    }

    /**
     * True as soon as a socket object exists, before the handshake has finished.
     */
    fun isWebSocketConnected() : Boolean {
        return null != webSocket
    }

    fun release() {
        listeners?.clear()
        listeners = null

        closeWebSocket()

        client = null
        webSocketInfo = null
        // After release, getInstance builds a new manager that needs its client set again.
        instance = null
    }

    /**
     * Returns false without a socket; otherwise returns OkHttp's answer on whether the message was
     * queued.
     */
    fun sendData(data: String) : Boolean {
        var ret: Boolean? = false

        ret = webSocket?.let {
            webSocket!!.send(data)
        } ?: run { return false }

        return ret!!
    }

    fun setClient(client: OkHttpClient?) {
        this.client = client
    }

    interface XMWebSocketListener {
        fun onWebSocketState(webSocketInfo :WebSocketInfo)
    }
}
