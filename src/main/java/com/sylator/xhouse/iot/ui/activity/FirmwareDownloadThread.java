/*
 * Downloads a firmware package in the background in two steps. A HttpURLConnection request first
 * checks for HTTP 200 and reads the content length. An OkHttp call is then queued for the same
 * path and hands that length to FirmwareDownloadCallback3. A non-200 reply or an IOException calls
 * postUiUpdate on the activity instead.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

/**
 * Thread
 */
public final class FirmwareDownloadThread extends Thread {
    final WifiBleFirmwareUpdatesActivity updateActivity;

    public FirmwareDownloadThread(WifiBleFirmwareUpdatesActivity activity){
        this.updateActivity = activity;
    }

    @Override
    public void run() {
        int fileSize;
        try {
            URL fileUrl = new URL(updateActivity.path);
            HttpURLConnection conn = (HttpURLConnection) fileUrl.openConnection();
            // Requesting identity encoding keeps the body uncompressed, so the reported content
            // length matches the bytes that arrive. getContentLength gives -1 when the server
            // sends no length.
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.connect();
            int respInt;
            if ((respInt = conn.getResponseCode()) == HttpURLConnection.HTTP_OK) {
                fileSize = conn.getContentLength();
                //文件大小
                Log.e(updateActivity.TAG, "升级包大小: " + fileSize);

                OkHttpClient okHttpClient = new OkHttpClient();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(updateActivity.path);
                requestBuilder.addHeader("Accept-Encoding", "identity");
                Request request = requestBuilder.build();
                // enqueue returns at once and the callback runs on OkHttp's own threads, so the
                // first connection can be closed right after without touching the download.
                new RealCall(okHttpClient, request, false).enqueue(new FirmwareDownloadCallback3(updateActivity, fileSize));
                conn.disconnect();

            } else {
                System.err.println("Server returned HTTP error code: " + respInt);
                updateActivity.postUiUpdate();
            }
        } catch (IOException e) {
            System.err.println("Serve:ssss" + e.toString());
            e.printStackTrace();
            updateActivity.postUiUpdate();
        }
    }
}
