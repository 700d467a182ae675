/*
 * Sends one text message as a single UDP datagram to a fixed address and port, reusing the
 * UdpBuilder's socket and asking the builder to create one first if it has none.
 */
package com.sylator.xhouse.iot.wifi;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;

public final class UdpSendRunnable implements Runnable {
    final UdpBuilder builder;
    final String message;

    public UdpSendRunnable(UdpBuilder udpBuilder, String string) {
        super();
        builder = udpBuilder;
        message = string;
    }

    @Override
    public final void run() {
        try {
            InetAddress inetAddress = InetAddress.getByName("192.168.4.1");
            int i = 18801;
            Log.e("message.getBytes()",message.length()+"====="+message.getBytes().length+message);
            // The payload uses the platform default charset, so its byte length can exceed
            // message.length() for non-ASCII text.
            DatagramPacket socketPacket = new DatagramPacket(message.getBytes(), message.getBytes().length, inetAddress, i);
            // Without a socket, one is created before this message is sent.
            if (UdpBuilder.getSocket(builder) == null) {
                builder.createSocket();
            }
            // If socket creation still leaves no socket, the packet is dropped without error.
            if (UdpBuilder.getSocket(builder) != null) {
                UdpBuilder.getSocket(builder).send(socketPacket);
            }
        } catch (IOException oException) {
            // Failures are only logged, so the caller never learns the send failed.
            Log.e("errorsend", oException.toString());
            oException.printStackTrace();
        }

    }
}
