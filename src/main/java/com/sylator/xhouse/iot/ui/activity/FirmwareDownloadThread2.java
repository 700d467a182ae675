/*
 * Fetches the firmware at firmwareActivity.path twice from a worker thread. A blocking
 * HttpURLConnection passes the body stream to computeMd5 and reads Content-Length. An asynchronous
 * OkHttp GET of the same URL then hands that size and a hex header string to
 * FirmwareDownloadCallback. A non-200 reply, a missing length or an IOException hides the
 * activity's progress dialog, and finally disconnects the first connection whenever one was
 * opened.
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

//新固件升级 下载线程
public final class FirmwareDownloadThread2 extends Thread{
    final BleFirmwareUpdatesActivity firmwareActivity;

    public FirmwareDownloadThread2(BleFirmwareUpdatesActivity bleFirmwareUpdatesActivity){
        this.firmwareActivity = bleFirmwareUpdatesActivity;
    }

    @Override
    public void run() {
        URL url = null;
        String firmwareUrl = firmwareActivity.path;
        HttpURLConnection conn = null;
        try {
            url = new URL(firmwareUrl);
            conn = (HttpURLConnection) url
                    .openConnection();
            // Asks for an uncompressed body, so the hashed bytes and Content-Length describe the
            // same raw file.
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.connect();
            int responsecode = conn.getResponseCode();
            if (responsecode == HttpURLConnection.HTTP_OK) {
                BufferedInputStream bufferedInputStream = new BufferedInputStream(conn.getInputStream());
                String md5 = BleFirmwareUpdatesActivity.computeMd5(bufferedInputStream);
                int fileSize = conn.getContentLength(); // 根据响应获取文件大小
                // getContentLength returns -1 when the server sends no length, as with chunked
                // transfer. In that case the stream is closed and no second request is made.
                if (fileSize < 0) {
                    bufferedInputStream.close();
                    firmwareActivity.hindProDialog();
                    return;
                }
                System.out.println("MD5 Checksum: "+fileSize+ "fileSize"+ md5);
                // The string is the size formatted by toHexQuad, one space, then the MD5 formatted
                // by formatHexSpaced.
                String firstStr = CommonUtils.toHexQuad(fileSize)+ " " + CommonUtils.formatHexSpaced(md5);
                Log.e("firstStr",firstStr);
                String url1 = firmwareActivity.path;

                OkHttpClient okHttpClient1 = new OkHttpClient();
                Request.Builder builder = new Request.Builder();
                builder.url(url1);
                Request request = builder.build();

                //执行上述的请求
                RealCall out = new RealCall(okHttpClient1, request, false);
                // The call runs on OkHttp's dispatcher, so the callback may fire after this thread
                // has returned and the first connection has been disconnected.
                out.enqueue(new FirmwareDownloadCallback(firmwareActivity,fileSize, firstStr));
                bufferedInputStream.close();
            } else {
                System.err.println("Server returned HTTP error code: " + responsecode);
                firmwareActivity.hindProDialog();
            }
        } catch (IOException e) {
            firmwareActivity.hindProDialog();
            System.err.println("Serve:ssss" + e.toString()); e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
