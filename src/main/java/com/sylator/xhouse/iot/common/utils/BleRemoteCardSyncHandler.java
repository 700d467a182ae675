package com.sylator.xhouse.iot.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * Handles command replies and WiFi forwarding errors for {@link BleRemoteCardSyncHelper}.
 */
public final class BleRemoteCardSyncHandler extends Handler {

    /** Helper instance that owns this handler and is notified of command replies / WiFi forward errors. */
    final BleRemoteCardSyncHelper bleRemoteCardSyncHelper;

    public BleRemoteCardSyncHandler(BleRemoteCardSyncHelper helper, Looper looper) {
        super(looper);
        this.bleRemoteCardSyncHelper = helper;
    }

    /**
     * Codes other than 32561 and 32562 are ignored.
     */
    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        if (what == 32561) {
            // A null obj arrives as the text "null".
            BleRemoteCardSyncHelper.handleReply(this.bleRemoteCardSyncHelper, String.valueOf(msg.obj));
            return;
        }
        if (what == 32562) {
            Log.e("BleRemoteCardSync", "WiFi 下发失败: " + msg.obj);
            // Errors are dropped silently when no callback is registered.
            if (BleRemoteCardSyncHelper.getCallback(this.bleRemoteCardSyncHelper) != null) {
                BleRemoteCardSyncHelper.getCallback(this.bleRemoteCardSyncHelper).onError(String.valueOf(msg.obj));
            }
        }
    }
}
