/*
 * Moves the timeline and the player to the presenter's current play time. It folds minutes and
 * seconds into one second count, stores the seconds part back, scrolls the time axis so the play
 * point sits at the matching pixel, and then seeks the player.
 */
package com.sylator.xhouse.iot.jiefeng.record.view;

import player.RecordPlayer;

public final class PlayProgressRunnable implements Runnable {
    final DevRecordActivity activity;

    public PlayProgressRunnable(DevRecordActivity devRecordActivity) {
        this.activity = devRecordActivity;
    }

    @Override
    public final void run() {
        int playTimeBySecond = (((RecordPlayer) DevRecordActivity.getPresenterForPlayMinute(this.activity)).getPlayTimeByMinute() * 60) + ((RecordPlayer) DevRecordActivity.getPresenterForPlaySecond(this.activity)).getPlayTimeBySecond();
        ((RecordPlayer) DevRecordActivity.getPresenterForSetPlaySecond(this.activity)).setPlayTimeBySecond(playTimeBySecond % 60);
        // Whole minutes of the total; dividing by the time unit gives the index of the axis cell,
        // and the remainder is the minutes inside that cell.
        int i = playTimeBySecond / 60;
        int timeUnit = i / ((RecordPlayer) DevRecordActivity.getPresenterForTimeUnit(this.activity)).getTimeUnit();
        float remainder = i % ((RecordPlayer) DevRecordActivity.getPresenterForTimeUnitRemainder(this.activity)).getTimeUnit();
        // Pixel offset of the current play time inside its time unit on the time axis
        int offset = (int) ((((RecordPlayer) DevRecordActivity.getPresenterForSecondFraction(this.activity)).getPlayTimeBySecond() / 60.0f + remainder)
                * (DevRecordActivity.getTimeScaleWidth(this.activity) / ((RecordPlayer) DevRecordActivity.getPresenterForShowCount(this.activity)).getShowCount())
                / ((RecordPlayer) DevRecordActivity.getPresenterForTimeUnitScale(this.activity)).getTimeUnit());
        // Example: 6 min 15 s, a unit of 10, width 1000 and 4 shown cells gives cell 0 and offset
        // (0.25 + 6) * 250 / 10 = 156; the negated offset shifts that cell left so the point lines
        // up.
        DevRecordActivity.getTimeLayoutManager(this.activity).scrollToPositionWithOffset(timeUnit, offset * -1);
        DevRecordActivity.setProgrammaticScroll(this.activity, true);
        ((RecordPlayer) DevRecordActivity.getPresenterForSeek(this.activity)).seekToTime(playTimeBySecond);
    }
}
