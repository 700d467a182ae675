/*
 * When run, calls onLineChanged on the line switch helper's listener; the listener is fetched
 * without a null check, so it must be set before this runs.
 */
package com.sylator.xhouse.iot.common.utils;

public final class LineChangedRunnable implements Runnable {
    final LineSwitchHelper helper;

    public LineChangedRunnable(LineSwitchHelper lineSwitchHelper) {
        this.helper = lineSwitchHelper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LineSwitchHelper lineSwitchHelper = this.helper;
        LineSwitchHelper.getListener(lineSwitchHelper).onLineChanged();
    }
}
