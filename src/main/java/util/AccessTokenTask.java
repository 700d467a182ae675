package util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a WeChat API URL on its own thread and hands the body to the handler: message what, with the body under "result" in its data.
 */
public final class AccessTokenTask extends Thread {

    private final Handler handler;
    private final String url;
    private final int what;

    public AccessTokenTask(Handler handler, String url, int what) {
        this.handler = handler;
        this.url = url;
        this.what = what;
    }

    @Override
    public void run() {
        // A failed request hands on an empty result.
        String result = "";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                result = out.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.e("AccessTokenTask", "request failed: " + e);
        }
        Message message = handler.obtainMessage(what);
        Bundle data = new Bundle();
        data.putString("result", result);
        message.setData(data);
        handler.sendMessage(message);
    }
}
