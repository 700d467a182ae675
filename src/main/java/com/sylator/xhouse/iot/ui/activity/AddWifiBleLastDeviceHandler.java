/*
 * Dispatches the results of adding a device, posted to the activity's handler, by message.what and
 * updates the owning AddWifiBleLastDeviceActivity. Codes 1 and 4 report failure, 2 reports
 * success, 3 reports an error reply that is only sometimes treated as final, and 10000123 clears
 * the stored token and userId before logging out. The failure and success branches stop both of
 * the activity's countdowns: the one reached through getTimeCount/clearTimeCount and the public
 * timer field. The failure branches also hide the progress layout and relabel the add button, so
 * these pieces of state are reset together. Every handled case casts message.obj to String, so
 * senders must put a String there.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.camera.CameraHelper;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddWifiBleLastDeviceHandler extends Handler {
    final AddWifiBleLastDeviceActivity owner;

    public AddWifiBleLastDeviceHandler(AddWifiBleLastDeviceActivity addWifiBleLastDeviceActivity) {
        this.owner = addWifiBleLastDeviceActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        // str first holds message.obj; in the success path it is later overwritten with the
        // properties string taken from the reply.
        String str;
        // Unlisted codes do nothing here and only reach super.handleMessage at the end.
        switch (message.what) {
            case 1:
                str = (String) message.obj;
                this.owner.showToastShort(str);
                // The countdown is nulled after cancel so the null checks in the other branches
                // see it as gone and don't cancel it twice.
                if (AddWifiBleLastDeviceActivity.getTimeCount(this.owner) != null) {
                    AddWifiBleLastDeviceActivity.getTimeCount(this.owner).cancel();
                    AddWifiBleLastDeviceActivity.clearTimeCount(this.owner);
                }
                // The timer field is cleared the same way, so a later message finds it null.
                if (this.owner.timer != null) {
                    this.owner.timer.cancel();
                    this.owner.timer = null;
                }
                AddWifiBleLastDeviceActivity.getLayoutProcess(this.owner).setVisibility(View.GONE);
                // After a failure the add button shows the try-again text from
                // add_rf_txt_add_again.
                AddWifiBleLastDeviceActivity.getBtnAdd(this.owner).setText(this.owner.getString(R.string.add_rf_txt_add_again));
                break;
            // On 2 the add succeeded. The SSID and password typed in are saved through
            // NetworkUtil.savePassword before leaving.
            case 2:
                // Both countdowns are stopped before any UI change, so the success path leaves no
                // running timer behind.
                if (this.owner.timer != null) {
                    this.owner.timer.cancel();
                    this.owner.timer = null;
                }
                if (AddWifiBleLastDeviceActivity.getTimeCount(this.owner) != null) {
                    AddWifiBleLastDeviceActivity.getTimeCount(this.owner).cancel();
                    AddWifiBleLastDeviceActivity.clearTimeCount(this.owner);
                }
                str = (String) message.obj;
                AddWifiBleLastDeviceActivity.getLayoutProcess(this.owner).setVisibility(View.GONE);
                AddWifiBleLastDeviceActivity addWifiBleLastDeviceActivity = this.owner;
                addWifiBleLastDeviceActivity.showToastShort(addWifiBleLastDeviceActivity.getString(R.string.infrared_repeater_txt_add_s));
                String ssid = AddWifiBleLastDeviceActivity.getTvSsid(this.owner).getText().toString();
                String password = AddWifiBleLastDeviceActivity.getEdtWifiPassword(this.owner).getText().toString();
                NetworkUtil.savePassword(AddWifiBleLastDeviceActivity.getSp(this.owner), ssid, password);
                // Only these three device types get the image-select step; any other type goes
                // straight to closing the activities.
                if (TextUtils.equals(AddWifiBleLastDeviceActivity.getDeviceType(this.owner), "WIFI_SMART_GATE") || TextUtils.equals(AddWifiBleLastDeviceActivity.getDeviceType(this.owner), "WIFI_CONTROL") || TextUtils.equals(AddWifiBleLastDeviceActivity.getDeviceType(this.owner), "WIFI_ROLLING_DOOR")) {
                    try {
                        // The reply must look like {"result":{"deviceId":123,"properties":"..."}};
                        // if a key is missing, the JSONException is caught and printed, no
                        // image-select screen starts, and the activity still finishes below.
                        JSONObject jSONObject = new JSONObject(str).getJSONObject("result");
                        Long valueOf = Long.valueOf(jSONObject.getLong("deviceId"));
                        str = jSONObject.getString("properties");
                        Intent intent = new Intent(this.owner, WifiControlImgSelectActivity.class);
                        intent.putExtra("deviceId", valueOf);
                        intent.putExtra("properties", str);
                        intent.putExtra("deviceType", AddWifiBleLastDeviceActivity.getDeviceType(this.owner));
                        intent.putExtra("intentType", "add");
                        this.owner.startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // finishAllActivity runs after startActivity, and the owner is also finished
                // explicitly in case the stack manager does not cover it.
                ActivityStackManager.getInstance().finishAllActivity();
                this.owner.finish();
                break;
            case 3:
                str = (String) message.obj;
                // isRepate is reset on every code-3 message, whichever branch follows.
                this.owner.isRepate = false;
                Log.e("dsdsda", "sdsdsdda" + str);
                // The reply is handled as final if it is neither that code string nor the
                // device-off text, or once the add-timeout flag is set; otherwise no branch does
                // anything visible and both timers keep running.
                if (!"901000030001".equals(str) && !this.owner.getResources().getString(R.string.return_error_txt_device_off).equals(str)
                        || AddWifiBleLastDeviceActivity.isAddTimeOut(this.owner)) {
                    CameraHelper.logConcat("sdsdsd", str, "dsdsda");
                    // The network-error text is ignored even here: no toast, and the timers are
                    // left running.
                    if (!TextUtils.equals(str, this.owner.getString(R.string.network_connect_error))) {
                        if (AddWifiBleLastDeviceActivity.getTimeCount(this.owner) != null) {
                            AddWifiBleLastDeviceActivity.getTimeCount(this.owner).cancel();
                            AddWifiBleLastDeviceActivity.clearTimeCount(this.owner);
                        }
                        if (this.owner.timer != null) {
                            this.owner.timer.cancel();
                            this.owner.timer = null;
                        }
                        this.owner.showToastShort(str);
                        AddWifiBleLastDeviceActivity.getLayoutProcess(this.owner).setVisibility(View.GONE);
                        AddWifiBleLastDeviceActivity.getBtnAdd(this.owner).setText(this.owner.getString(R.string.add_rf_txt_add_again));
                        // Resetting the timeout flag lets the next attempt start with a clean
                        // state, and the connect-failure panel is shown.
                        AddWifiBleLastDeviceActivity.setAddTimeOut(this.owner, false);
                        this.owner.rlConnectFaile.setVisibility(View.VISIBLE);
                    }
                } else if (AddWifiBleLastDeviceActivity.isAddTimeOut(this.owner)) {
                    if (AddWifiBleLastDeviceActivity.getTimeCount(this.owner) != null) {
                        AddWifiBleLastDeviceActivity.getTimeCount(this.owner).cancel();
                        AddWifiBleLastDeviceActivity.clearTimeCount(this.owner);
                    }
                    return;
                }
                break;
            case 4:
                if (AddWifiBleLastDeviceActivity.getTimeCount(this.owner) != null) {
                    AddWifiBleLastDeviceActivity.getTimeCount(this.owner).cancel();
                    AddWifiBleLastDeviceActivity.clearTimeCount(this.owner);
                }
                if (this.owner.timer != null) {
                    this.owner.timer.cancel();
                    this.owner.timer = null;
                }
                // Same cleanup as code 1, plus the add-timeout flag is reset.
                str = (String) message.obj;
                this.owner.showToastShort(str);
                AddWifiBleLastDeviceActivity.getLayoutProcess(this.owner).setVisibility(View.GONE);
                AddWifiBleLastDeviceActivity.getBtnAdd(this.owner).setText(this.owner.getString(R.string.add_rf_txt_add_again));
                AddWifiBleLastDeviceActivity.setAddTimeOut(this.owner, false);
                break;
            case 10000123:
                str = (String) message.obj;
                this.owner.showToastShort(str);
                // commit writes synchronously, so the emptied token and userId are stored before
                // CommonUtils.logout runs.
                SharedPreferences.Editor edit = AddWifiBleLastDeviceActivity.getSp(this.owner).edit();
                edit.putString("token", "");
                edit.putString("userId", "");
                edit.commit();
                CommonUtils.logout(this.owner);
                break;
        }
        // Every message, handled or not, ends in the base Handler implementation.
        super.handleMessage(message);
    }
}
