/*
 * Handles the OkHttp response for a firmware download of a known size for the update activity. It
 * reads the body in chunks into the activity's hashcurrent map, joins them into one array, and
 * splits that array into 128-byte packets in the activity's hash map. Sending then starts through
 * sendFirmwareData with the given first string.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.camera.CameraLogUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FirmwareDownloadCallback implements Callback {
    /**
     * Expected firmware length in bytes; it sizes the read buffer, the assembled array and the
     * packet count.
     */
    final int $fileSize;
    final String $firstStr;
    final BleFirmwareUpdatesActivity this$0;

    public FirmwareDownloadCallback(BleFirmwareUpdatesActivity bleFirmwareUpdatesActivity, int fileSize, String firstStr) {
        this.this$0 = bleFirmwareUpdatesActivity;
        this.$fileSize = fileSize;
        this.$firstStr = firstStr;
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        this.this$0.hindProDialog();
        e.printStackTrace();
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) throws IOException {
        try {
        // A non-success status closes the dialog and throws; the finally block still closes the
        // response.
        if (!response.isSuccessful()) {
            this.this$0.hindProDialog();
            throw new IOException("Unexpected code " + response);
        }
        int fileSize = this.$fileSize;
        byte[] buffer = new byte[fileSize];
        byte[] fileData = new byte[fileSize];
        int chunkIndex = 0;
        while (true) {
            // Each read fills at most fileSize bytes of the buffer; the bytes actually read are
            // copied into a new chunk keyed by its read order from 0.
            int bytesRead = response.body().source().inputStream().read(buffer);
            if (bytesRead == -1) {
                break;
            }
            byte[] chunk = new byte[bytesRead];
            System.out.printf("%02X ", Integer.valueOf(bytesRead));
            for (int j = 0; j < bytesRead; j++) {
                chunk[j] = buffer[j];
            }
            this.this$0.hashcurrent.put(Integer.valueOf(chunkIndex), chunk);
            chunkIndex++;
        }
        int offset = 0;
        // Chunks are appended in key order 0, 1, 2…, and offset ends as the total number of bytes
        // assembled.
        for (int chunkKey = 0; chunkKey < this.this$0.hashcurrent.size(); chunkKey++) {
            for (int j = 0; j < this.this$0.hashcurrent.get(Integer.valueOf(chunkKey)).length; j++) {
                fileData[offset + j] = this.this$0.hashcurrent.get(Integer.valueOf(chunkKey))[j];
            }
            offset += this.this$0.hashcurrent.get(Integer.valueOf(chunkKey)).length;
        }
        // split the file into 128-byte packets, keyed from 1; the last one may be partly filled
        int iRemainder = fileSize % 128;
        // For example, fileSize 300 gives remainder 44 and 3 packets: packets 0 and 1 copy 128
        // bytes each, and packet 2 copies the last 44 bytes, leaving the rest of it zero.
        int iLength = iRemainder == 0 ? fileSize / 128 : (fileSize / 128) + 1;
        int packetIndex = 0;
        while (packetIndex < iLength) {
            byte[] packet = new byte[128];
            // This branch is reached only for a partial last packet; when the size divides by 128,
            // fileSize / 128 equals iLength and the loop stops before this index.
            if (fileSize / 128 == packetIndex) {
                for (int j = 0; j < iRemainder; j++) {
                    packet[j] = fileData[(packetIndex * 128) + j];
                }
            } else {
                for (int j = 0; j < 128; j++) {
                    packet[j] = fileData[(packetIndex * 128) + j];
                }
            }
            HashMap<Integer, byte[]> hash = this.this$0.hash;
            packetIndex++;
            hash.put(Integer.valueOf(packetIndex), packet);
        }
        // Transmission begins only after every packet has been stored in hash.
        this.this$0.sendFirmwareData(0, this.$firstStr);
        CameraLogUtils.printLine("Total bytes read: ", offset, System.out);
        } finally {
            response.close();
        }
    }
}
