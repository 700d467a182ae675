/*
 * Main-thread handler for the Wi-Fi control pro settings screen. It turns message codes posted by
 * API calls into UI changes: delete success and failure, rename success and failure, loading and
 * clearing PIN settings, and showing a server message. One further code clears stored credentials
 * and logs out. Every message, handled or not, then goes on to the base handleMessage.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class WifiControlProSetHandler extends Handler {
    final WifiControlProSetActivity this$0;

    public WifiControlProSetHandler(WifiControlProSetActivity activity) {
        super();
        this.this$0 = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            case 2: {
                String result = (String)message.obj;
                this.this$0.showToastShort(this.this$0.getString(R.string.device_set_txt_delete_s));
                // The dialog may be null here, so it is checked before it is dismissed.
                if(WifiControlProSetActivity.getSetDialog(this.this$0) != null) {
                    WifiControlProSetActivity.getSetDialog(this.this$0).dismiss();
                }

                // After a delete, every activity except the main one is finished, and then this
                // one is finished too.
                ActivityStackManager.getInstance().finishAllExceptMain();
                this.this$0.finish();
                break;
            }
            case 3: {
                String result = (String)message.obj;
                this.this$0.showToastShort(this.this$0.getString(R.string.device_set_txt_delete_f));
                break;
            }
            case 8: {
                if(WifiControlProSetActivity.getSetDialog(this.this$0) != null) {
                    WifiControlProSetActivity.getSetDialog(this.this$0).dismiss();
                }

                // Copies the alias held by the activity into the cached device vo after a
                // successful rename.
                WifiControlProSetActivity.getWifiDevice(this.this$0).getAliDeviceVo().setDeviceAlias(WifiControlProSetActivity.getAlertName(this.this$0));
                this.this$0.showToastShort(this.this$0.getString(R.string.rf_device_set_txt_alert_s));
                break;
            }
            case 9: {
                String result = (String)message.obj;
                this.this$0.showToastShort(this.this$0.getString(R.string.device_set_txt_modify_f));
                break;
            }
            case 17: {
                try {
                    // obj must be a JSON string with a result object. A parse error or a missing
                    // result only prints a stack trace and changes no settings.
                    JSONObject jsonObject = new JSONObject((String)message.obj).getJSONObject("result");
                    // optBoolean and optString return false and an empty string for absent keys,
                    // so a partial result turns the PIN flags off.
                    WifiControlProSetActivity.setUsePinForClosing(this.this$0, jsonObject.optBoolean("usePinForClosing"));
                    WifiControlProSetActivity.setPin(this.this$0, jsonObject.optString("pin"));
                    WifiControlProSetActivity.setUsePin(this.this$0, jsonObject.optBoolean("usePin"));
                    if(WifiControlProSetActivity.getUsePin(this.this$0)) {
                        WifiControlProSetActivity.getImgPinSet(this.this$0).setImageResource(R.mipmap.open);
                    } else {
                        WifiControlProSetActivity.getImgPinSet(this.this$0).setImageResource(R.mipmap.close);
                    }
                } catch(JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 18: {
                this.this$0.showToastShort((String)message.obj);
                break;
            }
            case 19: {
                // Code 19 turns usePin off and sets the closed icon without reading obj.
                WifiControlProSetActivity.setUsePin(this.this$0, Boolean.valueOf(false));
                WifiControlProSetActivity.getImgPinSet(this.this$0).setImageResource(R.mipmap.close);
                break;
            }
            case 10000123: {
                String msg = (String)message.obj;
                this.this$0.showToastShort(msg);
                // The stored token and userId are blanked and committed before CommonUtils.logout
                // runs.
                WifiControlProSetActivity.getEditor(this.this$0).putString("token", "");
                WifiControlProSetActivity.getEditor(this.this$0).putString("userId", "");
                WifiControlProSetActivity.getEditor(this.this$0).commit();
                CommonUtils.logout(this.this$0);
                break;
            }
        }

        // This runs for every code, including codes that no case matches.
        super.handleMessage(message);
    }
}
