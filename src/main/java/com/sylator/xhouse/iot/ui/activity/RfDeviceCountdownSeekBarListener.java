/*
 * Shows the seek bar value as a percentage while it moves, and hands the value to the activity
 * only when the drag stops.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.widget.SeekBar;

public final class RfDeviceCountdownSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final RfDeviceCountdownActivity rfDeviceCountdownActivity;
    public RfDeviceCountdownSeekBarListener(RfDeviceCountdownActivity rfDeviceCountdownActivity) {
        this.rfDeviceCountdownActivity = rfDeviceCountdownActivity;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // Uses seekBar.getProgress() rather than the progress argument; both hold the same value,
        // so a value of 40 shows "40%".
        RfDeviceCountdownActivity.getTvProcessNum(rfDeviceCountdownActivity).setText(seekBar.getProgress()+"%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.e("ssss", "Start" + seekBar.getProgress());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // 停止拖动时记录进度
        int progress_int = seekBar.getProgress();
        // 开关信息赋值
        RfDeviceCountdownActivity.setOpenProcess(rfDeviceCountdownActivity, progress_int);
    }
}
