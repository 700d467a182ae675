/*
 * Lazily creates one process-wide instance and lets callers cancel whatever future is stored in
 * task.
 */
package com.utils;

import java.util.concurrent.Future;

/**
 * One shared pool; cancelTask stops its current task.
 */
public class BaseThreadPool {

    private static BaseThreadPool instance;

    /**当前任务*/
    Future<?> task;

    public static synchronized BaseThreadPool getInstance() {
        if (instance == null) {
            instance = new BaseThreadPool();
        }
        return instance;
    }

    public synchronized void cancelTask() {
        if (task != null) {
            // cancel(true) interrupts the task if it is running; clearing the field makes a second
            // call do nothing.
            task.cancel(true);
            task = null;
        }
    }
}
