/*
 * Receives ping delays for both server lines, stores them on the line switch helper, clears its
 * refreshing state and then posts a label refresh through RefreshRunnable.
 */
package com.sylator.xhouse.iot.common.utils;

import android.util.Log;

import util.PingCallback;

public final class PingResultHandler implements PingCallback {
    final LineSwitchHelper helper;

    public PingResultHandler(LineSwitchHelper lineSwitchHelper) {
        this.helper = lineSwitchHelper;
    }

    @Override // util.PingCallback
    public final void onPingResults(long[] delays) {
        LineSwitchHelper lineSwitchHelper = this.helper;
        // Index 0 is the global line and index 1 the China line, as the log labels show, so the
        // array must hold at least two entries.
        LineSwitchHelper.setLine1Delay(lineSwitchHelper, delays[0]);
        LineSwitchHelper.setLine2Delay(lineSwitchHelper, delays[1]);
        Log.e("PingResult", "line1(global)==" + LineSwitchHelper.getLine1Delay(lineSwitchHelper) + " line2(cn)==" + LineSwitchHelper.getLine2Delay(lineSwitchHelper));
        LineSwitchHelper.clearDelayRefreshing(lineSwitchHelper);
        // The refresh is posted only when the first delay label exists; View.post queues it on
        // that view's UI thread.
        if (LineSwitchHelper.getTvLine1Delay(lineSwitchHelper) != null) {
            LineSwitchHelper.getTvLine1Delay(lineSwitchHelper).post(new RefreshRunnable(this));
        }
    }
}
