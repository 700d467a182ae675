/*
 * Forwards OkHttp WebSocket callbacks to an XMWebSocketManager by filling a WebSocketInfo and
 * passing it to dispatchState. Open, failure and close update the manager's single shared
 * webSocketInfo, creating it first if it is null. Each incoming message instead gets a new
 * WebSocketInfo. Every info carries manager.webSocket rather than the socket handed to the
 * callback.
 */
package app.websocket.net

import com.manager.websocket.WebSocketInfo
import com.manager.websocket.XMWebSocketManager
import okio.ByteString
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class XMWebSocketListener(xmWebSocketManager: XMWebSocketManager) : WebSocketListener() {

    val manager: XMWebSocketManager;

    init {
        this.manager = xmWebSocketManager
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        if (manager.webSocketInfo == null) {
            manager.webSocketInfo = WebSocketInfo()
        }
        // Uses the manager's socket field, not the webSocket parameter of this callback.
        manager.webSocketInfo!!.setWebSocket(manager.webSocket);
        manager.webSocketInfo!!.setConnect(true).setState(1);
        manager.dispatchState(manager.webSocketInfo!!)
        XMWebSocketManager.log(manager,"WebSocket连接成功")
    }

    override fun onMessage(webSocket: WebSocket, byteString: String) {
        val webSocketInfo = WebSocketInfo()
        webSocketInfo.setWebSocket(manager.webSocket)
            .setConnect(true).setStrMsg(byteString).setState(4)
        manager.dispatchState(webSocketInfo)
        XMWebSocketManager.log(manager,"接收数据:$byteString")
    }

    /**
     * Binary frames follow the same path as text frames, but nothing is logged.
     */
    override fun onMessage(webSocket: WebSocket, byteString: ByteString) {
        val webSocketInfo = WebSocketInfo()
        webSocketInfo.setWebSocket(manager.webSocket)
            .setConnect(true).setByteMsg(byteString).setState(4)
        manager.dispatchState(webSocketInfo)
    }


    override fun onFailure(webSocket: WebSocket, e: Throwable, response: Response?) {
        // The socket is closed before the info is built, so the setWebSocket call below records
        // whatever manager.webSocket holds after closing.
        manager.closeWebSocket()
        if (manager.webSocketInfo == null) {
            manager.webSocketInfo = WebSocketInfo()
        }
        manager.webSocketInfo!!.setWebSocket(manager.webSocket).setPrepareReconnect(true)
            .setConnect(false).setState(3);
        manager.dispatchState(manager.webSocketInfo!!)
        if(response != null) {
            XMWebSocketManager.log(manager,"WebSocket访问失败:[" + e.message + "][" + response.code + "]")
        } else {
            XMWebSocketManager.log(manager,"WebSocket访问失败:[" + e.message + "]")
        }
    }

    /**
     * Marks the shared info as state 0 and not connected, then dispatches it, without a reconnect
     * flag.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        if (manager.webSocketInfo == null) {
            manager.webSocketInfo = WebSocketInfo()
        }
        manager.webSocketInfo!!.setState(0).setConnect(false);
        manager.dispatchState(manager.webSocketInfo!!)
        XMWebSocketManager.log(manager,"WebSocket被关闭了")
    }
}
