/*
 * Runs one ping for pingAll and stores its time at this task's index in the shared result array.
 * It then counts itself as done, and if it is the last of urls.length tasks, it passes the full
 * array to the callback.
 */
package util;

public final class PingTask implements Runnable {
    public final long[] results;
    public final int index;
    public final String[] urls;
    public final int[] counter;
    public final PingCallback callback;

    public PingTask(long[] results, int slot, String[] pingUrls, int[] doneCounter, PingCallback pingCallback) {
        this.results = results;
        this.index = slot;
        this.urls = pingUrls;
        this.counter = doneCounter;
        this.callback = pingCallback;
    }

    @Override
    public final void run() {
        long[] results;
        String[] urls;
        int[] counter;
        PingCallback callback;
        results = this.results;
        int index = this.index;
        urls = this.urls;
        counter = this.counter;
        callback = this.callback;
        results[index] = NetworkPing.ping(urls[index]);

        // Incrementing under the lock gives each task a distinct count, so only one task reaches
        // urls.length and the callback fires once. For example, with three URLs, whichever task
        // finishes third makes the call.
        synchronized (counter) {
            int count = ++counter[0];

            if (count == urls.length && callback != null) {
                callback.onPingResults(results);
            }
        }
    }
}
