package search;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * Runs one LAN search of the shared UdpSearcher on its own thread: broadcasts the searcher's probe
 * to its port (sendTimes packets every interval) and hands each reply to the listener on the main
 * thread, until it is stopped, the search is cancelled or started again, or the timeout passes.
 */
public final class SearchWorker implements Runnable {
    public final SearchTask listener;
    /**
     * Set on the main thread just before onStarted; replies are delivered only while it is set.
     */
    public boolean running;
    public long lastResultTime;
    private final UdpSearcher searcher;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile DatagramSocket socket;

    SearchWorker(UdpSearcher searcher, SearchTask listener) {
        this.searcher = searcher;
        this.listener = listener;
    }

    /**
     * Ends the search: no more replies are delivered and the socket is closed.
     */
    public void stop() {
        running = false;
        DatagramSocket openSocket = socket;
        if (openSocket != null) {
            openSocket.close();
        }
    }

    @Override
    public void run() {
        DatagramSocket datagramSocket = null;
        try {
            datagramSocket = new DatagramSocket();
            datagramSocket.setBroadcast(true);
            socket = datagramSocket;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    running = true;
                    if (listener != null) {
                        listener.onStarted();
                    }
                }
            });
            InetAddress broadcastAddress = InetAddress.getByName("255.255.255.255");
            long deadline = System.currentTimeMillis() + searcher.timeout;
            byte[] buffer = new byte[1024];
            while (searcher.worker == this && !searcher.cancelled && !datagramSocket.isClosed()
                    && System.currentTimeMillis() < deadline) {
                for (int i = 0; i < searcher.sendTimes; i++) {
                    datagramSocket.send(new DatagramPacket(searcher.data, searcher.data.length, broadcastAddress,
                            searcher.port));
                }
                long roundEnd = Math.min(System.currentTimeMillis() + searcher.interval, deadline);
                try {
                    for (long left = roundEnd - System.currentTimeMillis(); left > 0;
                            left = roundEnd - System.currentTimeMillis()) {
                        datagramSocket.setSoTimeout((int) left);
                        DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                        datagramSocket.receive(reply);
                        deliver(new SearchResult(reply.getAddress().getHostAddress(),
                                new String(reply.getData(), 0, reply.getLength(), StandardCharsets.UTF_8)));
                    }
                } catch (SocketTimeoutException e) {
                    // the round is over: probe again
                }
            }
        } catch (final IOException e) {
            // A socket closed by stop() ends the search without an error.
            if (datagramSocket == null || !datagramSocket.isClosed()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onError(e);
                        }
                    }
                });
            }
        } finally {
            if (datagramSocket != null) {
                datagramSocket.close();
            }
        }
    }

    private void deliver(final SearchResult result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (running && listener != null) {
                    listener.onResult(result);
                    lastResultTime = System.currentTimeMillis();
                }
            }
        });
    }
}
