/*
 * Makes four radio groups behave as a single choice of output route for a timer. On every check
 * change it first saves the time picker's hour and minute into the times map. It then clears the
 * other three groups. Next it maps the checked button to a route name and, for WIFI_RF_CONTROL
 * devices, to a data value of 0 or 1. Finally it refreshes the timing views.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;

public final class TimerModeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final WifiRemoteProTimerActivity activity;

    public TimerModeCheckedListener(WifiRemoteProTimerActivity wifiRemoteProTimerActivity) {
        this.activity = wifiRemoteProTimerActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Focus is cleared before the hour and minute are read, so the picker's current values are
        // taken. Storing them on each change keeps the chosen time when the route changes.
        WifiRemoteProTimerActivity.getTpTime(this.activity).clearFocus();
        WifiRemoteProTimerActivity.getTimesMap(this.activity).setHou(WifiRemoteProTimerActivity.getTpTime(this.activity).getCurrentHour());
        WifiRemoteProTimerActivity.getTimesMap(this.activity).setMin(WifiRemoteProTimerActivity.getTpTime(this.activity).getCurrentMinute());
        // clearCheck fires the checked-change listener of each group it clears. When that listener
        // is this one, the changeedGroup flag makes the nested calls skip this block, so they do
        // not clear the group the user just picked. The flag is reset afterwards so the next real
        // selection clears the others again.
        if (!WifiRemoteProTimerActivity.getChangeedGroup(this.activity)) {
            WifiRemoteProTimerActivity.setChangeedGroup(this.activity, true);
            if (radioGroup == WifiRemoteProTimerActivity.getRgSelectRoute(this.activity)) {
                WifiRemoteProTimerActivity.getRgSelectRoute2(this.activity).clearCheck();
                WifiRemoteProTimerActivity.getRgSelectRoute3(this.activity).clearCheck();
                WifiRemoteProTimerActivity.getRgSelectRoute4(this.activity).clearCheck();
            } else if (radioGroup == WifiRemoteProTimerActivity.getRgSelectRoute2(this.activity)) {
                WifiRemoteProTimerActivity.getRgSelectRoute(this.activity).clearCheck();
                WifiRemoteProTimerActivity.getRgSelectRoute3(this.activity).clearCheck();
                WifiRemoteProTimerActivity.getRgSelectRoute4(this.activity).clearCheck();
            } else if (radioGroup == WifiRemoteProTimerActivity.getRgSelectRoute3(this.activity)) {
                WifiRemoteProTimerActivity.getRgSelectRoute(this.activity).clearCheck();
                WifiRemoteProTimerActivity.getRgSelectRoute2(this.activity).clearCheck();
                WifiRemoteProTimerActivity.getRgSelectRoute4(this.activity).clearCheck();
            } else if (radioGroup == WifiRemoteProTimerActivity.getRgSelectRoute4(this.activity)) {
                WifiRemoteProTimerActivity.getRgSelectRoute(this.activity).clearCheck();
                WifiRemoteProTimerActivity.getRgSelectRoute2(this.activity).clearCheck();
                WifiRemoteProTimerActivity.getRgSelectRoute3(this.activity).clearCheck();
            }
            WifiRemoteProTimerActivity.setChangeedGroup(this.activity, false);
        }
        // For WIFI_RF_CONTROL devices the buttons pair up onto three routes, with data alternating
        // 0 then 1. rb_btn1 and rb_btn2 give Switch_1, rb_btn3 and rb_btn4 give Switch_2, and
        // rb_btn5 and rb_btn6 give Switch_3. Other device types map rb_btnN to Switch_N and leave
        // data unchanged.
        if (i == R.id.rb_btn1) {
            if (TextUtils.equals(WifiRemoteProTimerActivity.getDeviceType(this.activity), "WIFI_RF_CONTROL")) {
                this.activity.data = 0;
            }
            WifiRemoteProTimerActivity.setRoute(this.activity, "Switch_1");
        } else if (i == R.id.rb_btn2) {
            if (TextUtils.equals(WifiRemoteProTimerActivity.getDeviceType(this.activity), "WIFI_RF_CONTROL")) {
                this.activity.data = 1;
                WifiRemoteProTimerActivity.setRoute(this.activity, "Switch_1");
            } else {
                WifiRemoteProTimerActivity.setRoute(this.activity, "Switch_2");
            }
        } else if (i == R.id.rb_btn3) {
            if (TextUtils.equals(WifiRemoteProTimerActivity.getDeviceType(this.activity), "WIFI_RF_CONTROL")) {
                this.activity.data = 0;
                WifiRemoteProTimerActivity.setRoute(this.activity, "Switch_2");
            } else {
                WifiRemoteProTimerActivity.setRoute(this.activity, "Switch_3");
            }
        } else if (i == R.id.rb_btn4) {
            if (TextUtils.equals(WifiRemoteProTimerActivity.getDeviceType(this.activity), "WIFI_RF_CONTROL")) {
                this.activity.data = 1;
                WifiRemoteProTimerActivity.setRoute(this.activity, "Switch_2");
            } else {
                WifiRemoteProTimerActivity.setRoute(this.activity, "Switch_4");
            }
        } else if (i == R.id.rb_btn5) {
            if (TextUtils.equals(WifiRemoteProTimerActivity.getDeviceType(this.activity), "WIFI_RF_CONTROL")) {
                this.activity.data = 0;
                WifiRemoteProTimerActivity.setRoute(this.activity, "Switch_3");
            } else {
                WifiRemoteProTimerActivity.setRoute(this.activity, "Switch_5");
            }
        } else if (i == R.id.rb_btn6) {
            if (TextUtils.equals(WifiRemoteProTimerActivity.getDeviceType(this.activity), "WIFI_RF_CONTROL")) {
                this.activity.data = 1;
                WifiRemoteProTimerActivity.setRoute(this.activity, "Switch_3");
            } else {
                WifiRemoteProTimerActivity.setRoute(this.activity, "Switch_6");
            }
        }
        // This runs on every call, including the nested calls from clearCheck. Those carry the id
        // -1, which matches no button, so the route stays as it was.
        this.activity.updateTimingViews();
    }
}
