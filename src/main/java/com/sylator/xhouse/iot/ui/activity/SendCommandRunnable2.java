package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.base.BaseActivity;

import codec.HexCodec;

public final class SendCommandRunnable2 implements Runnable {
    final AddWifiDeviceTwoBLEActivity this$0;
    final String val$sendStr;

    public SendCommandRunnable2(AddWifiDeviceTwoBLEActivity addWifiDeviceTwoBLEActivity, String str) {
        this.this$0 = addWifiDeviceTwoBLEActivity;
        this.val$sendStr = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.val$sendStr.equals("")) {
            BaseActivity baseActivity = this.this$0;
            baseActivity.showToastShort("No data!");
            return;
        }
        Log.d(this.this$0.TAG, "添加发送命令Data: " + this.val$sendStr);
        String[] listSplit = this.val$sendStr.split(" ");
        byte[] bArr = new byte[listSplit.length];
        for (int i2 = 0; i2 < listSplit.length; i2++) {
            bArr[i2] = HexCodec.hexToBytes(listSplit[i2])[0];
        }
        // write failed: close the progress dialog and notify the handler
        if (!AddWifiDeviceTwoBLEActivity.access$getBleManager(this.this$0).writeBytes(bArr)) {
            this.this$0.hindProDialog();
            this.this$0.handler.sendEmptyMessage(3);
        }
    }
}
