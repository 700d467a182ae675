/*
 * Runs a two-step angle setup dialog on the Wi-Fi device settings screen by turning button clicks
 * into BLE commands. Every click vibrates first. Cancel sends the 06 command and resets the
 * dialog. OK sends 05 and shows the second-step texts when step is 1, or sends 04 and resets when
 * step is 2.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Build;
import android.view.View;
import android.widget.Button;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetAngleDialog$DialogListener;

/**
 * 设置角度弹窗的监听点击事件
 *
 */
public final class AngleDialogListener implements DeviceSetAngleDialog$DialogListener {
    final WifiDevicesSetActivity mAngleDialog;

    public AngleDialogListener(WifiDevicesSetActivity dialog) {
        mAngleDialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Button btnUp = (Button) mAngleDialog.msetAngleDialog.findViewById(R.id.btn_up);
        Button btnDown = (Button) mAngleDialog.msetAngleDialog.findViewById(R.id.btn_down);
        // These touch listeners are set again on every click, replacing any earlier ones on the up
        // and down buttons.
        btnUp.setOnTouchListener(new WifiDevicesSetTouchListener(this));
        btnDown.setOnTouchListener(new WifiAngleTouchListener(this));
        int id = v.getId();
        if (id == R.id.img_cancel) {
            // API 26 and above use the activity's vibe object; older versions fall back to a fixed
            // 200 ms vibration.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mAngleDialog.vibrator.vibrate(mAngleDialog.vibe);
            } else {
                mAngleDialog.vibrator.vibrate(200);
            }
            mAngleDialog.msetAngleDialog.dismiss();
            // Commands are space-separated tokens; for a bleId of " 0A ", the trim gives "45 0A
            // 06".
            mAngleDialog.sendBleCommand("45 " + mAngleDialog.bleId.trim() + " 06");
            mAngleDialog.msetAngleDialog.resetStep();
        } else if (id == R.id.dialog_ok) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mAngleDialog.vibrator.vibrate(mAngleDialog.vibe);
            } else {
                mAngleDialog.vibrator.vibrate(200);
            }
            // A step other than 1 or 2 vibrates and sends nothing.
            if (mAngleDialog.step == 1) {
                mAngleDialog.sendBleCommand("45 " + mAngleDialog.bleId.trim() + " 05");
                mAngleDialog.msetAngleDialog.setContentText(mAngleDialog.getResources().getString(R.string.egc_save_learn2));
                mAngleDialog.msetAngleDialog.setTitleText(mAngleDialog.getResources().getString(R.string.add_wifi_txt_title_second));
            } else if (mAngleDialog.step == 2) {
                mAngleDialog.sendBleCommand("45 " + mAngleDialog.bleId.trim() + " 04");
                mAngleDialog.msetAngleDialog.resetStep();
            }
        }
    }
}
