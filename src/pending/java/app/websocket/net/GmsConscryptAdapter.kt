/*
 * Recognises SSL sockets whose class sits under a package prefix, by default the Play services
 * Conscrypt package. For a matching socket it walks up the class hierarchy to the nearest class
 * named OpenSSLSocketImpl and wraps that class in a ClassSocketAdapter. apply sends the UTF-8
 * prefix through a SocketConnection with code 1.
 */
package app.websocket.net

import encoding.Utf8
import functions.Mapper
import okhttp3.WebSocket
import platform.ClassSocketAdapter
import platform.SocketAdapter
import platform.SocketAdapterFactory
import ws.SocketConnection

class GmsConscryptAdapter : Mapper, SocketAdapterFactory {

    val packagePrefix: String

    constructor(packagePrefix: String) {
        this.packagePrefix = packagePrefix
    }

    constructor() : this("com.google.android.gms.org.conscrypt")

    override fun matchesSocket(sslSocket: javax.net.ssl.SSLSocket): Boolean {
        // The trailing dot limits the match to classes inside the package, so a sibling package
        // that merely starts with the same text does not match.
        return sslSocket.javaClass.name.startsWith("$packagePrefix.")
    }

    override fun buildDelegate(sslSocket: javax.net.ssl.SSLSocket): SocketAdapter? {
        val originalClass: Class<*> = sslSocket.javaClass
        var socketClass: Class<*> = originalClass
        // Stops at the first ancestor with that simple name. If the walk reaches a class with no
        // superclass, it throws AssertionError.
        while (socketClass.simpleName != "OpenSSLSocketImpl") {
            val superclass = socketClass
                .superclass ?: throw AssertionError("No OpenSSLSocketImpl superclass of socket of type $originalClass")
            socketClass = superclass
        }
        return ClassSocketAdapter(socketClass)
    }

    override fun apply(arg0: Any?): Any? {
        val call = arg0 as WebSocket
        // Fails with ClassCastException unless the argument is a SocketConnection.
        return (call as SocketConnection).send(1, Utf8.encode(packagePrefix))
    }
}
