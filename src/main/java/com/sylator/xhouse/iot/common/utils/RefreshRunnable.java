/*
 * Runs once posted after a ping result and asks the line switch helper, reached through the ping
 * handler, to refresh its delay values.
 */
package com.sylator.xhouse.iot.common.utils;

public final class RefreshRunnable implements Runnable {
    final PingResultHandler handler;

    public RefreshRunnable(PingResultHandler pingResultHandler) {
        this.handler = pingResultHandler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PingResultHandler pingResultHandler = this.handler;
        pingResultHandler.helper.refreshDelays();
    }
}
