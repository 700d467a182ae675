package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.R;

public final class CopySyncTimeoutRunnable implements Runnable {

    final CardHandler handler;

    public CopySyncTimeoutRunnable(CardHandler cardHandler) {
        this.handler = cardHandler;
    }

    @Override
    public final void run() {
        if (!this.handler.activity.isreceive) {
            this.handler.activity.hindProDialog();
            Log.e("错误回调999", "9999");
            if (this.handler.activity.isAutoSyn) {
                this.handler.activity.isAutoSyn = false;
            } else {
                CopyCardListActivity copyCardListActivity = this.handler.activity;
                copyCardListActivity.showToastShort(copyCardListActivity.getResources().getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
            }
            this.handler.activity.requestDeviceCards();
        }
    }
}
