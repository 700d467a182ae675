/*
 * Turns result messages from the GSM device settings screen's network requests, keyed by msg.what,
 * into UI updates on GsmDevicesSetActivity. Dialog listeners and request helpers post these codes;
 * for example, the rename dialog's request uses 8 for success and 9 for failure. The push flag,
 * the dial flag and the shared settings dialog live on the activity and are read and written
 * through its static accessors.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.jiguang.a.LogAndViewSteps;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

public final class GsmDevicesSetHandler extends Handler {
    final GsmDevicesSetActivity activity;

    public GsmDevicesSetHandler(GsmDevicesSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // Deletion succeeded: every activity except the main one is finished along with this
            // screen, so the user cannot navigate back to a deleted device.
            case 2:
                String mgsDel = (String) msg.obj;
                activity.showToastShort(activity.getString(R.string.device_set_txt_delete_s));
                if (GsmDevicesSetActivity.getSetDialog(activity) != null) {
                    GsmDevicesSetActivity.getSetDialog(activity).dismiss();
                }
                ActivityStackManager.getInstance().finishAllExceptMain();
                activity.finish();
                break;
            case 3:
                String msgSc = (String) msg.obj;
                activity.showToastShort(activity.getString(R.string.device_set_txt_delete_f));
                break;
            case 4:
                // Result of the remaining-control query; it builds the intent for
                // GsmControlRemainsActivity, with isAdd true when no timer is configured yet.
                try {
                    String jsonstr1 = (String) msg.obj;
                    JSONObject jsonObject = new JSONObject(jsonstr1);
                    String result = jsonObject.optString("result");
                    Intent intent = new Intent(activity, GsmControlRemainsActivity.class);
                    // optString turns a JSON null into the text "null", so both this and null mean
                    // there are no stored settings.
                    if (result == null || result.equals("null")) {
                        Log.e("jsonstr", "ss");
                        intent.putExtra("isAdd", true);
                    } else {
                        JSONObject jsonObject1 = new JSONObject(result);
                        // getString throws when the key is missing, which lands in the catch and
                        // skips the navigation.
                        String timingTime = jsonObject1.getString("timingTime");

                        if (timingTime == null || "".equals(timingTime) || "null".equals(timingTime)) {
                            intent.putExtra("isAdd", true);
                        } else {
                            String enableAlarm = jsonObject1.getString("enableAlarm");
                            intent.putExtra("isAdd", false);
                            intent.putExtra("timingTime", timingTime);
                            intent.putExtra("enableAlarm", enableAlarm);
                        }
                    }
                    intent.putExtra("deviceId", GsmDevicesSetActivity.getGsmDevice(activity).getId());
                    intent.putExtra("deviceType", GsmDevicesSetActivity.getDeviceType(activity));
                    intent.putExtra("keyCode", GsmDevicesSetActivity.getKeyCode(activity));
                    activity.startActivity(intent);
                    // This is reset both here and on failure code 5, but not when parsing throws.
                    GsmDevicesSetActivity.resetGetRemain(activity);
                } catch (Exception e) {
                    // Returning from the catch also skips super.handleMessage.
                    LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), ((BaseActivity) activity).TAG);
                    return;
                }
                break;
            case 5:
                GsmDevicesSetActivity.resetGetRemain(activity);
                String msgSo = (String) msg.obj;
                activity.showToastShort(msgSo);
                break;
            case 6:
                String msgTimer = (String) msg.obj;
                activity.showToastShort(activity.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                break;
            case 7:
                String msgNs = (String) msg.obj;
                activity.showToastShort(msgNs);

                // The server's message is shown first, then the local push flag and its icon flip
                // between 0 (close) and 1 (open).
                if (GsmDevicesSetActivity.getCurPush(activity) == 0) {
                    GsmDevicesSetActivity.setCurPush(activity, 1);
                    GsmDevicesSetActivity.getImgNotifySet(activity).setImageResource(R.mipmap.open);
                } else {
                    GsmDevicesSetActivity.setCurPush(activity, 0);
                    GsmDevicesSetActivity.getImgNotifySet(activity).setImageResource(R.mipmap.close);
                }
                break;
            case 8:
                // The rename dialog stores alertName before sending its request, so it holds the
                // alias that the server just accepted.
                GsmDevicesSetActivity.getGsmDevice(activity).setDeviceAlias(GsmDevicesSetActivity.getAlertName(activity));
                if (GsmDevicesSetActivity.getSetDialog(activity) != null) {
                    GsmDevicesSetActivity.getSetDialog(activity).dismiss();
                }
                activity.showToastShort(activity.getString(R.string.rf_device_set_txt_alert_s));
                break;
            case 9:

                String msgSr = (String) msg.obj;
                activity.showToastShort(activity.getString(R.string.device_set_txt_modify_f));
                break;
            case 10000123:
                String msg10002 = (String) msg.obj;
                activity.showToastShort(msg10002);
                // The saved token and userId are blanked and committed before CommonUtils.logout
                // runs.
                GsmDevicesSetActivity.getEditor(activity).putString("token", "");
                GsmDevicesSetActivity.getEditor(activity).putString("userId", "");
                GsmDevicesSetActivity.getEditor(activity).commit();
                CommonUtils.logout(activity);
                break;
            case 26:
                try {
                    String result = (String) msg.obj;
                    JSONObject jsonObject = new JSONObject(result);
                    String data = jsonObject.optString("result");
                    // Only the exact text "0" means dialing is off; any other value, including the
                    // empty string optString gives for a missing key, sets the open icon and
                    // dialControl 1.
                    if (TextUtils.equals(data, "0")) {
                        GsmDevicesSetActivity.getImgPhonecallSet(activity).setImageResource(R.mipmap.close);
                        GsmDevicesSetActivity.setDialControl(activity, 0);
                    } else {
                        GsmDevicesSetActivity.getImgPhonecallSet(activity).setImageResource(R.mipmap.open);
                        GsmDevicesSetActivity.setDialControl(activity, 1);
                    }
                } catch (Exception e) {
                    LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), ((BaseActivity) activity).TAG);
                    return;
                }
                break;
        }
        // Reached for every code except when one of the catch blocks returns early.
        super.handleMessage(msg);
    }
}
