package com.sylator.xhouse.iot.wifi;

import android.util.Log;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;

/**
 * The UDP link to a device in access-point mode while it is being added: JSON messages go out to
 * the device (UdpSendRunnable), and its JSON replies are read on a client thread and handed to the
 * callback. The socket is created on the first send.
 */
public final class UdpBuilder {
    private static UdpBuilder instance;
    private DatagramSocket socket;
    private OnUDPReceiveCallbackBlock callback;

    /**
     * Receives each datagram the device sends back.
     */
    public interface OnUDPReceiveCallbackBlock {
        void OnParserComplete(DatagramPacket data);
    }

    public static synchronized UdpBuilder getInstance() {
        if (instance == null) {
            instance = new UdpBuilder();
        }
        return instance;
    }

    public static DatagramSocket getSocket(UdpBuilder builder) {
        return builder.socket;
    }

    public void setCallback(OnUDPReceiveCallbackBlock callback) {
        this.callback = callback;
    }

    /**
     * Opens the socket on a free local port and starts the client thread that reads the replies.
     */
    public void createSocket() {
        try {
            socket = new DatagramSocket();
            new Thread(new ClientThreadRunnable(this)).start();
        } catch (SocketException e) {
            Log.e("UDPBuild", e.toString());
        }
    }

    /**
     * Sends one message on a new thread.
     */
    public void sendMessage(String message) {
        new Thread(new UdpSendRunnable(this, message)).start();
    }

    public void send(String message) {
        sendMessage(message);
    }

    /**
     * Reads datagrams until the socket fails or is closed, passing each to the callback set at
     * that moment.
     */
    public static void runClient(UdpBuilder builder) {
        DatagramSocket socket = builder.socket;
        while (socket != null && !socket.isClosed()) {
            byte[] buffer = new byte[1024];
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
            } catch (IOException e) {
                Log.e("UDPBuild", e.toString());
                return;
            }
            if (builder.callback != null) {
                builder.callback.OnParserComplete(packet);
            }
        }
    }
}
