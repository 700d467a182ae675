package com.sylator.xhouse.iot.ui.activity;

/**
 * run does nothing, so posting this has no effect.
 */
public class EmptyCallbackRunnable implements Runnable {

    private final ScheduledTaskHost host;

    public EmptyCallbackRunnable(ScheduledTaskHost host) {
        this.host = host;
    }

    @Override
    public void run() {
    }
}
