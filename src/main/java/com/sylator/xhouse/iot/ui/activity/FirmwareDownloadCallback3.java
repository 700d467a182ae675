/*
 * OkHttp callback that downloads a firmware image and prepares it for Bluetooth LE transfer by
 * WifiBleFirmwareUpdatesActivity. It reads the whole body into memory and unzips it if the bytes
 * carry the gzip signature. It then splits the data into numbered 128-byte frames stored in the
 * activity's shared hash map, and sends a header frame built from the length and MD5. Every
 * failure path, including an empty payload, calls postUiUpdate on the activity. The response is
 * always closed in the finally block.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FirmwareDownloadCallback3 implements Callback {
        final WifiBleFirmwareUpdatesActivity owner;
        /**
         * Length the caller declared for the file; it is only logged next to the received length
         * and never used to check or truncate the data.
         */
        final int fileSize;

        public FirmwareDownloadCallback3(WifiBleFirmwareUpdatesActivity owner, int fileSize) {
            super();
            this.owner = owner;
            this.fileSize = fileSize;
        }

        @Override
        public final void onFailure(Call call, IOException e) {
            e.printStackTrace();
            owner.postUiUpdate();
        }

        @Override
        public final void onResponse(Call call, Response response) {
            // OkHttp runs onResponse on a background thread, so UI work is routed back through
            // owner.postUiUpdate and owner.sendBleData.
            try {
                if (!response.isSuccessful()) {
                    // A non-2xx status is turned into an IOException so it goes down the same
                    // catch path as a parse error.
                    throw new IOException("Unexpected code " + response);
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                java.io.InputStream is = response.body().byteStream();
                int n;
                while ((n = is.read(buf)) != -1) {
                    baos.write(buf, 0, n);
                }
                is.close();
                byte[] data = baos.toByteArray();
                android.util.Log.e(owner.TAG, "固件下载完成: 声明长度=" + fileSize + ", 收到长度=" + data.length);
                // 解压 gzip (0x1f8b 开头)
                if (data.length > 2 && (data[0] & 0xFF) == 0x1f
                        && (data[1] & 0xFF) == 0x8b) {
                    data = WifiBleFirmwareUpdatesActivity.gunzip(data);
                    android.util.Log.e(owner.TAG,
                            "固件包是 gzip，解压后长度=" + data.length);
                }
                if (data.length == 0) {
                    owner.postUiUpdate();
                    return;
                }
                String MD5 = WifiBleFirmwareUpdatesActivity.md5(new ByteArrayInputStream(data));
                // The header frame string is built from the final (unzipped) length and the MD5 of
                // those same bytes, so the receiver checks what is actually sent.
                String head7nd = CommonUtils.toHexQuad(data.length) + " " + CommonUtils.formatHexSpaced(MD5);
                android.util.Log.e(owner.TAG,
                        "升级包长度=" + data.length + ", 首帧=" + head7nd);
                // Frames from any earlier download are cleared so that stale chunks cannot mix
                // with this image.
                owner.hash.clear();
                int dataSize = 128;
                int length = data.length;
                // Ceiling division: a 300-byte image gives (300+127)/128 = 3 frames, of 128, 128
                // and 44 bytes.
                int maxCount = (length + 127) / 128;
                for (int max = 0; max < maxCount; max++) {
                    // Each frame buffer is always 128 bytes long, so the last frame is zero-padded
                    // past the copied bytes (44 data bytes and 84 zeros in the 300-byte example).
                    byte[] bytes_1 = new byte[dataSize];
                    System.arraycopy(data, max * dataSize, bytes_1, 0,
                            Math.min(dataSize, data.length - max * dataSize));
                    // Data frames are keyed from 1 upward; index 0 is kept for the header frame
                    // sent below.
                    owner.hash.put(max + 1, bytes_1);
                }
                // 头帧：直接用 hex 字符串
                owner.sendBleData(0, head7nd);
            } catch (Exception ex) {
                android.util.Log.e(owner.TAG, "固件包解析失败", ex);
                owner.postUiUpdate();
            } finally {
                try {
                    response.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
