/*
 * Drives the Wi-Fi add-device screen from messages posted to the owner's handler. What 0 starts
 * the owner's count timer. Failure (1) and success (2) both cancel and clear the count timer and
 * the owner's timer field and hide the progress layout; failure relabels the button for a retry,
 * while success saves the Wi-Fi password for the shown SSID and closes the screens. What 3 carries
 * a binding status string that either restarts the count or ends the attempt like a failure, and
 * 10000123 wipes credentials and logs out. Both timers are shared with the owner, so every stop
 * path nulls them to keep later null checks valid.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;

public final class AddWifiDeviceHandler extends android.os.Handler {

    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case 1:
                String errorObj = (String) msg.obj;
                owner.showToastShort(errorObj);
                // Cancel first so a running count cannot fire after the failure, then clear so a
                // later message sees null and skips a second cancel.
                if (AddWifiDeviceActivity.getTimeCount(owner) != null) {
                    AddWifiDeviceActivity.getTimeCount(owner).cancel();
                    AddWifiDeviceActivity.clearTimeCount(owner);
                }
                if (owner.timer != null) {
                    owner.timer.cancel();
                    owner.timer = null;
                }
                // Hiding the progress layout and relabelling the button leave the screen ready for
                // another attempt.
                AddWifiDeviceActivity.getLayoutProcess(owner).setVisibility(View.GONE);
                AddWifiDeviceActivity.getBtnAdd(owner).setText(owner.getString(R.string.add_rf_txt_add_again));
                break;
            case 2:
                if (owner.timer != null) {
                    owner.timer.cancel();
                    owner.timer = null;
                }
                if (AddWifiDeviceActivity.getTimeCount(owner) != null) {
                    AddWifiDeviceActivity.getTimeCount(owner).cancel();
                    AddWifiDeviceActivity.clearTimeCount(owner);
                }
                AddWifiDeviceActivity.getLayoutProcess(owner).setVisibility(View.GONE);
                String sucjObj = (String) msg.obj;
                owner.showToastShort(owner.getString(R.string.infrared_repeater_txt_add_s));
                // The SSID and password are read from the owner's views when success arrives, so
                // the pair saved is whatever the user entered for this attempt.
                String wifiSSID =AddWifiDeviceActivity.getTvSsid(owner).getText().toString();
                String password = AddWifiDeviceActivity.getEdtWifiPassword(owner).getText().toString();
                NetworkUtil.savePassword(AddWifiDeviceActivity.getSp(owner), wifiSSID, password);
                // The owner is finished as well, since it may not be among the activities that
                // finishAllExceptMain closes.
                ActivityStackManager.getInstance().finishAllExceptMain();
                owner.finish();
                break;
            // the login token has expired
            case 10000123:
                String expireObj = (String) msg.obj;
                owner.showToastShort(expireObj);
                SharedPreferences.Editor editor = AddWifiDeviceActivity.getSp(owner).edit();
                editor.putString("token", "");
                editor.putString("userId", "");
                editor.commit();
                CommonUtils.logout(owner);
                break;
            case 0:
                // What 0 only starts counting; the stop paths in cases 1, 2 and 3 end it.
                AddWifiDeviceActivity.startTimeCount(owner);
                break;
            case 3:
                String bindingObj = (String) msg.obj;
                // Only the string "160022" while the add has not timed out keeps waiting by
                // restarting the count. Any other value, including null, since equals on the
                // literal then returns false, takes the else branch. Example: "160022" with
                // timeout false restarts the count; any other code stops both timers and shows the
                // code as a toast.
                if ("160022".equals(bindingObj) && !AddWifiDeviceActivity.isAddTimeOut(owner)) {
                    if (AddWifiDeviceActivity.isAddTimeOut(owner)) {
                        if (AddWifiDeviceActivity.getTimeCount(owner) != null) {
                            AddWifiDeviceActivity.getTimeCount(owner).cancel();
                            AddWifiDeviceActivity.clearTimeCount(owner);
                        }
                        if (owner.timer != null) {
                            owner.timer.cancel();
                            owner.timer = null;
                        }
                        return;
                    }
                    AddWifiDeviceActivity.startTimeCount(owner);
                }else {
                    if (AddWifiDeviceActivity.getTimeCount(owner) != null) {
                        AddWifiDeviceActivity.getTimeCount(owner).cancel();
                        AddWifiDeviceActivity.clearTimeCount(owner);
                    }
                    if (owner.timer != null) {
                        owner.timer.cancel();
                        owner.timer = null;
                    }
                    // The status string itself becomes the toast text.
                    owner.showToastShort(bindingObj);
                    AddWifiDeviceActivity.getLayoutProcess(owner).setVisibility(View.GONE);
                    AddWifiDeviceActivity.getBtnAdd(owner).setText(owner.getString(R.string.add_rf_txt_add_again));
                    // Resets the timeout flag so the next add attempt starts with it false.
                    AddWifiDeviceActivity.setAddTimeOut(owner,false);
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }

    private final AddWifiDeviceActivity owner;

    public AddWifiDeviceHandler(AddWifiDeviceActivity activity) {
        owner = activity;
    }
}
