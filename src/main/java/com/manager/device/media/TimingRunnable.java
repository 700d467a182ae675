/*
 * Runnable for record clip timing: each run advances the media manager's clip counter and reports
 * the new value to its timing listener.
 */
package com.manager.device.media;

import task.TaskRunner;

/**
 * @description  录像片段计时，每次执行计时加一并回调
 */
public final class TimingRunnable implements Runnable {
    public final TaskRunner owner;

    public TimingRunnable(TaskRunner taskRunner) {
        owner = taskRunner;
    }

    @Override
    public void run() {
        MediaManager.OnRecordClipTimingListener onRecordClipTimingListener = owner.mediaManager.onRecordClipTimingListener;
        if (onRecordClipTimingListener != null) {
            MediaManager mediaManager = owner.mediaManager;
            // Pre-increment reports the updated count, e.g. 4 becomes 5 and 5 is passed; with no
            // listener set the counter is not advanced.
            onRecordClipTimingListener.onTiming(++mediaManager.recordClipTiming);
        }
    }
}
