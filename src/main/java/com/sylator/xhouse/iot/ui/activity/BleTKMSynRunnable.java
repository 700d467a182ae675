package com.sylator.xhouse.iot.ui.activity;

public final class BleTKMSynRunnable
        implements Runnable {

    final BleTKMDetailActivity activity;

    public  BleTKMSynRunnable(BleTKMDetailActivity bleTkmDetailActivity) {
        this.activity = bleTkmDetailActivity;
    }

    @Override
    public final void run() {
        // isSynSend is set before sendSyncData(0), so the send and any handling it triggers see
        // sync as active.
        activity.isSynSend = true;
        BleTKMDetailActivity.sendSyncData(activity, 0);
    }
}
