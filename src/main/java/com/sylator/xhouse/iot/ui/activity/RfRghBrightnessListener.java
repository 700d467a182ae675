/*
 * Drives the brightness seek bar on the RF device detail screen. While the bar moves, it shows the
 * percentage and picks one of six icons. When the user lets go, it builds a label from the switch
 * texts and sends the progress as an openProgress command. isTouching is true from the first touch
 * until release, and isControl is set just before the command is sent.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.SeekBar;

import com.sylator.xhouse.iot.R;

public final class RfRghBrightnessListener implements SeekBar.OnSeekBarChangeListener {

    public RfRghBrightnessListener(RfRghDeviceDetailActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        RfRghDeviceDetailActivity.getTvProcessNum(outer).setText(seekBar.getProgress() + "%");
        int bgNum = seekBar.getProgress();
        // RF_RSW devices use the rf_rsw icon set; every other type uses the rf_row set with the
        // same bands.
        if (TextUtils.equals(RfRghDeviceDetailActivity.getDeviceType(outer), "RF_RSW")) {
            // Progress maps to six bands: 0, 1-25, 26-50, 51-75, 76-99 and 100. For example, 60
            // falls in 51-75 and shows bg3. A value outside 0-100 changes no icon.
            if (bgNum == 0) {
                RfRghDeviceDetailActivity.getImgDeviceIcon(outer).setImageResource(R.mipmap.rf_rsw_bg0);
            } else if (bgNum > 0 && bgNum <= 25) {
                RfRghDeviceDetailActivity.getImgDeviceIcon(outer).setImageResource(R.mipmap.rf_rsw_bg1);
            } else if (bgNum > 25 && bgNum <= 50) {
                RfRghDeviceDetailActivity.getImgDeviceIcon(outer).setImageResource(R.mipmap.rf_rsw_bg2);
            } else if (bgNum > 50 && bgNum <= 75) {
                RfRghDeviceDetailActivity.getImgDeviceIcon(outer).setImageResource(R.mipmap.rf_rsw_bg3);
            } else if (bgNum > 75 && bgNum <= 99) {
                RfRghDeviceDetailActivity.getImgDeviceIcon(outer).setImageResource(R.mipmap.rf_rsw_bg4);
            } else if (bgNum == 100) {
                RfRghDeviceDetailActivity.getImgDeviceIcon(outer).setImageResource(R.mipmap.rf_rsw_bg5);
            }
        } else {
            if (bgNum == 0) {
                RfRghDeviceDetailActivity.getImgDeviceIcon(outer).setImageResource(R.mipmap.rf_row_bg0);
            } else if (bgNum > 0 && bgNum <= 25) {
                RfRghDeviceDetailActivity.getImgDeviceIcon(outer).setImageResource(R.mipmap.rf_row_bg1);
            } else if (bgNum > 25 && bgNum <= 50) {
                RfRghDeviceDetailActivity.getImgDeviceIcon(outer).setImageResource(R.mipmap.rf_row_bg2);
            } else if (bgNum > 50 && bgNum <= 75) {
                RfRghDeviceDetailActivity.getImgDeviceIcon(outer).setImageResource(R.mipmap.rf_row_bg3);
            } else if (bgNum > 75 && bgNum <= 99) {
                RfRghDeviceDetailActivity.getImgDeviceIcon(outer).setImageResource(R.mipmap.rf_row_bg4);
            } else if (bgNum == 100) {
                RfRghDeviceDetailActivity.getImgDeviceIcon(outer).setImageResource(R.mipmap.rf_row_bg5);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.e("ssss", "Start" + seekBar.getProgress());
        outer.isTouching = true;
        Log.e("按动====", seekBar.getProgress() + "");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        outer.isTouching = false;
        Log.e("ssss", "Stop" + seekBar.getProgress());
        // This first value is always replaced by one of the three branches below.
        String switchName = RfRghDeviceDetailActivity.getTvSwitch1(outer).getText().toString();
        // At 100 the label is the third switch's trimmed text, and at 0 it is the first switch's.
        // Any other value adds the percentage to the first switch's text, so text T at 40 gives
        // T40%.
        if (seekBar.getProgress() == 100) {
            switchName = RfRghDeviceDetailActivity.getTvSwitch3(outer).getText().toString().trim();
        } else if (seekBar.getProgress() == 0) {
            switchName = RfRghDeviceDetailActivity.getTvSwitch1(outer).getText().toString().trim();
        } else {
            switchName = RfRghDeviceDetailActivity.getTvSwitch1(outer).getText().toString().trim()+seekBar.getProgress()+"%";
        }
        outer.isControl = true;
        // The command goes out only on release, not on each progress change, so one drag sends a
        // single command.
        outer.sendSwitchCommand(seekBar.getProgress(),switchName, "openProgress");
    }

    final RfRghDeviceDetailActivity outer;
}
