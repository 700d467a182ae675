package search;

import android.os.Handler;
import android.os.Looper;

/**
 * The shared LAN search for cameras. Set port, data (the probe), timeout, sendTimes and interval
 * and the listener, then start: a SearchWorker broadcasts the probe and reports each reply; when
 * the timeout passes the worker is stopped and the listener told the search finished. Setting
 * cancelled stops anything more from reaching the listener until the next start.
 */
public final class UdpSearcher {
    private static UdpSearcher instance;
    public int port;
    public byte[] data;
    public long timeout;
    public int sendTimes = 1;
    public long interval = 3000L;
    public SearchTask listener;
    public volatile SearchWorker worker;
    public volatile boolean cancelled;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            SearchWorker task = worker;
            if (task != null && task.running) {
                task.stop();
            }
            listener.onFinished();
        }
    };

    public static synchronized UdpSearcher getInstance() {
        if (instance == null) {
            instance = new UdpSearcher();
        }
        return instance;
    }

    /**
     * Starts a search with the current settings; a search still running is stopped first.
     */
    public synchronized void start() {
        handler.removeCallbacks(finishTask);
        if (worker != null) {
            worker.stop();
        }
        cancelled = false;
        worker = new SearchWorker(this, listener);
        new Thread(worker).start();
        handler.postDelayed(finishTask, timeout);
    }
}
