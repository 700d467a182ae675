/*
 * Timeout check for a card sync. If isreceive is still false, it hides the progress dialog and
 * clears isAutoSyn or shows a failure toast. It then reloads the cards through requestDeviceCards.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import com.sylator.xhouse.iot.R;

public final class CopySyncTimeoutRunnable implements Runnable {

    final CopyCardListHandler handler;

    public CopySyncTimeoutRunnable(CopyCardListHandler cardHandler) {
        this.handler = cardHandler;
    }

    @Override
    public final void run() {
        // If a reply has arrived by the time this runs, nothing happens.
        if (!this.handler.owner.isreceive) {
            this.handler.owner.hindProDialog();
            Log.e("错误回调999", "9999");
            // An automatic sync fails without a toast and only resets its flag; a manual sync
            // shows the failure toast.
            if (this.handler.owner.isAutoSyn) {
                this.handler.owner.isAutoSyn = false;
            } else {
                CopyCardListActivity copyCardListActivity = this.handler.owner;
                copyCardListActivity.showToastShort(copyCardListActivity.getResources().getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
            }
            this.handler.owner.requestDeviceCards();
        }
    }
}
