/*
 * Logs an error when the card sync owner's isreceive flag is false, then calls handleResult(4) on
 * that owner whether or not a reply arrived.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

public final class ReceiveTimeoutTask implements Runnable {
    final Ble092CardListItemClickListener callback;

    public ReceiveTimeoutTask(Ble092CardListItemClickListener callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (!this.callback.cardSyncHandler.owner.isreceive) {
            Log.e("错误回调21212121", "212121212");
        }

        this.callback.cardSyncHandler.owner.handleResult(4);
    }
}
