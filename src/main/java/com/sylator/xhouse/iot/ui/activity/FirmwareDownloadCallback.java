package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.camera.CameraLogUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FirmwareDownloadCallback implements Callback {
    final int $fileSize;
    final String $firstStr;
    final BleFirmwareUpdatesActivity this$0;

    public FirmwareDownloadCallback(BleFirmwareUpdatesActivity bleFirmwareUpdatesActivity, int i, String str) {
        this.this$0 = bleFirmwareUpdatesActivity;
        this.$fileSize = i;
        this.$firstStr = str;
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        this.this$0.hindProDialog();
        e.printStackTrace();
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) throws IOException {
        try {
        if (!response.isSuccessful()) {
            this.this$0.hindProDialog();
            throw new IOException("Unexpected code " + response);
        }
        int i = this.$fileSize;
        byte[] bArr = new byte[i];
        byte[] bArr2 = new byte[i];
        int i3 = 0;
        while (true) {
            int i4 = response.body().source().inputStream().read(bArr);
            if (i4 == -1) {
                break;
            }
            byte[] bArr4 = new byte[i4];
            System.out.printf("%02X ", Integer.valueOf(i4));
            for (int i6 = 0; i6 < i4; i6++) {
                bArr4[i6] = bArr[i6];
            }
            this.this$0.hashcurrent.put(Integer.valueOf(i3), bArr4);
            i3++;
        }
        int i6 = 0;
        for (int i7 = 0; i7 < this.this$0.hashcurrent.size(); i7++) {
            for (int i8 = 0; i8 < this.this$0.hashcurrent.get(Integer.valueOf(i7)).length; i8++) {
                bArr2[i6 + i8] = this.this$0.hashcurrent.get(Integer.valueOf(i7))[i8];
            }
            i6 += this.this$0.hashcurrent.get(Integer.valueOf(i7)).length;
        }
        // split the file into 128-byte packets, keyed from 1; the last one may be partly filled
        int iRemainder = i % 128;
        int iLength = iRemainder == 0 ? i / 128 : (i / 128) + 1;
        int i2 = 0;
        while (i2 < iLength) {
            byte[] bArr6 = new byte[128];
            if (i / 128 == i2) {
                for (int i9 = 0; i9 < iRemainder; i9++) {
                    bArr6[i9] = bArr2[(i2 * 128) + i9];
                }
            } else {
                for (int i10 = 0; i10 < 128; i10++) {
                    bArr6[i10] = bArr2[(i2 * 128) + i10];
                }
            }
            HashMap<Integer, byte[]> hash = this.this$0.hash;
            i2++;
            hash.put(Integer.valueOf(i2), bArr6);
        }
        this.this$0.sendFirmwareData(0, this.$firstStr);
        CameraLogUtils.printLine("Total bytes read: ", i6, System.out);
        } finally {
            response.close();
        }
    }
}
