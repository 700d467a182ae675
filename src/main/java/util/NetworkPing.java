/*
 * Times an HTTP GET until the status line arrives, and can run several such timings in parallel.
 * ping times one request and returns -1 on any failure. pingAll starts one PingTask per URL on its
 * own thread, and those tasks fill a shared result array and call back after the last one
 * finishes. url1 and url2 are the two endpoints that PingResultTask times.
 */
package util;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class NetworkPing {

    private static final String TAG = "NetworkPingUtil";
    /**
     * In milliseconds. It is applied to both the connect timeout and the read timeout, so a
     * stalled host can take about 12 s before ping returns -1.
     */
    private static final int DEFAULT_TIMEOUT = 6000;

    static String url1 = "https://server-one.example";
    static String url2 = "https://server-two.example";

    public static void pingAll(String[] urls, PingCallback callback) {
        // One thread per URL lets all requests run at once. An empty array makes
        // newFixedThreadPool throw IllegalArgumentException.
        ExecutorService executor = Executors.newFixedThreadPool(urls.length);
        long[] results = new long[urls.length];
        // A one-element array lets the tasks share and increment a single count, and they also
        // lock on it.
        final int[] counter = {0};

        for (int i = 0; i < urls.length; i++) {
            executor.execute(new PingTask(results, i, urls, counter, callback));
        }
        // shutdown only stops new submissions, and the queued tasks still finish. pingAll
        // therefore returns at once, and the callback comes later on a pool thread.
        executor.shutdown();
    }

    public static long ping(String urlStr) {
        long startTime = System.currentTimeMillis();
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = (HttpURLConnection) new URL(urlStr).openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(DEFAULT_TIMEOUT);
            urlConnection.setReadTimeout(DEFAULT_TIMEOUT);
            // Redirects are not followed, so a 3xx response counts as a reply, and the time covers
            // only the first hop.
            urlConnection.setInstanceFollowRedirects(false);
            int responseCode = urlConnection.getResponseCode();
            long elapsedTime = System.currentTimeMillis() - startTime;
            // Any reply below 500 counts as reachable. For example, a 404 after 120 ms returns
            // 120, while any 5xx returns -1.
            if (responseCode >= 200 && responseCode < 500) {
                return elapsedTime;
            }
            Log.e(TAG, urlStr + " 响应码: " + responseCode);
            return -1L;
        } catch (SocketTimeoutException e) {
            Log.e(TAG, urlStr + " 连接超时: " + e.getMessage());
            return -1L;
        } catch (IOException e) {
            Log.e(TAG, urlStr + " 连接失败: " + e.getMessage());
            return -1L;
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder().append(urlStr).append(" 异常: "), TAG);
            return -1L;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }
}
