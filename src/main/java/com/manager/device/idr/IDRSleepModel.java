/*
 * Puts devices to sleep after a delay. Each sn has at most one pending task on a main-thread
 * handler, and adding it again restarts its 5-second countdown. When a task fires, sleepQueued
 * puts the device to sleep. Each time the queue becomes empty, an event is posted on the default
 * EventBus.
 */
package com.manager.device.idr;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 休眠队列：加入的设备在倒计时后休眠，队列空了就通知休眠服务
 */
public class IDRSleepModel {

    /**
     * 加入队列到休眠的时间（毫秒）
     */
    public static final int SLEEP_COUNT_DOWN = 5 * 1000;

    public final HashMap<String, IDRSleepTask> sleepQueue = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 加入休眠队列；已在队列中的重新开始倒计时
     */
    public synchronized void addSleepIDR(String sn) {
        // The old task is cancelled before the new one is posted, so one sn never has two pending
        // countdowns.
        IDRSleepTask old = sleepQueue.remove(sn);
        if (old != null) {
            handler.removeCallbacks(old);
        }
        IDRSleepTask task = new IDRSleepTask(this, sn);
        sleepQueue.put(sn, task);
        handler.postDelayed(task, SLEEP_COUNT_DOWN);
    }

    /**
     * 移出休眠队列，设备不再休眠
     */
    public synchronized void removeSleepIDR(String sn) {
        IDRSleepTask task = sleepQueue.remove(sn);
        if (task != null) {
            handler.removeCallbacks(task);
        }
        // The empty check runs even when sn was not queued, so the event can be posted again.
        notifyIfEmpty();
    }

    /**
     * 倒计时到了：设备休眠并移出队列
     */
    public synchronized void sleepQueued(String sn) {
        sleepQueue.remove(sn);
        sleep(sn);
        notifyIfEmpty();
    }

    public void notifyIfEmpty() {
        if (sleepQueue.isEmpty()) {
            EventBus.getDefault().post(IDRSleepService.SLEEP_QUEUE_EMPTY);
        }
    }

    /**
     * 让设备立即休眠
     */
    public static void sleep(String sn) {
        new Sleep(sn).sleep(null);
    }

    /**
     * 服务停止：取消所有倒计时并清空队列
     */
    public synchronized void onDestroy() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        sleepQueue.clear();
    }
}
