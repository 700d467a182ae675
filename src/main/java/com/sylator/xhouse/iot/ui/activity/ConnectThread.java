/*
 * Background thread that checks a firmware file at the activity's path before downloading it. It
 * opens an HTTP connection and, on status 200, passes the response body to computeMd5 and reads
 * the declared content length. Both values are formatted as hex into a header string, and an
 * OkHttp request for the same URL is queued with a callback that receives the size and header. A
 * non-200 status or an I/O failure hides the activity's progress dialog. The stream and connection
 * are closed in finally blocks.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.internal.connection.RealCall;

public final class ConnectThread extends Thread {

    final RfBleFirmwareUpdatesActivity firmwareActivity;

    public ConnectThread(RfBleFirmwareUpdatesActivity firmwareActivity) {
        this.firmwareActivity = firmwareActivity;
    }

    @Override
    public final void run() {
        String url = this.firmwareActivity.path;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
            connection.connect();
            int responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                BufferedInputStream stream = new BufferedInputStream(connection.getInputStream());
                try {
                String fileSize = RfBleFirmwareUpdatesActivity.computeMd5(stream);
                // getContentLength() returns -1 when the server sends no length, and that value
                // then flows into both the header and the callback.
                int size = connection.getContentLength();
                System.out.println("MD5 Checksum: "+size + "fileSize"+ fileSize);
                String  firstStr = CommonUtils.toHexQuad(size)+" "+CommonUtils.formatHexSpaced(fileSize);
                Log.e("firstStr", firstStr);
                String url1 = this.firmwareActivity.path;
                OkHttpClient httpClient = new OkHttpClient();
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url1);
                Request request = requestBuilder.build();
                // The file is requested a second time because the first stream has already been
                // read for the checksum. The OkHttp call runs asynchronously, so the finally
                // blocks close the first stream and connection without waiting for the callback.
                new RealCall(httpClient, request, false).enqueue(new FirmwareDownloadCallback2(firmwareActivity, size, firstStr));
                } finally {
                    stream.close();
                }
            } else {
                this.firmwareActivity.hindProDialog();
                System.err.println("Server returned HTTP error code: " + responseCode);
            }
            } finally {
                connection.disconnect();
            }
        } catch (IOException exception) {
            this.firmwareActivity.hindProDialog();
            System.err.println("Serve:ssss" + exception.toString());
            exception.printStackTrace();
        }

    }
}
