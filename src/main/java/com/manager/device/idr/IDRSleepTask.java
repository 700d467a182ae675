package com.manager.device.idr;

/**
 * The count-down of one queued device: when it ends the device goes to sleep.
 */
final class IDRSleepTask implements Runnable {

    final IDRSleepModel model;
    final String sn;

    IDRSleepTask(IDRSleepModel model, String sn) {
        this.model = model;
        this.sn = sn;
    }

    @Override
    public void run() {
        model.sleepQueued(sn);
    }
}
