/*
 * Handles the reply messages for WifiRemoteListAcitvity by their what code. Code 0 carries device
 * detail JSON: it stores primaryUser in preferences, turns "result" into a WifiDevice held by the
 * activity and by AppConstants.currWifiDevice, and fills the remote list adapter or shows the
 * empty view. Code 28 shows its text as a toast. Code 10000123 blanks the stored session and logs
 * out. Other codes reach only the base handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.constants.AppConstants;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;

import java.util.ArrayList;

import org.json.JSONObject;

import cn.jiguang.a.LogAndViewSteps;

public final class WifiRemoteListHandler extends Handler {
    /**
     * All state lives in the activity and is reached through its static accessors.
     */
    final WifiRemoteListAcitvity activity;

    public WifiRemoteListHandler(WifiRemoteListAcitvity wifiRemoteListAcitvity) {
        this.activity = wifiRemoteListAcitvity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int what = message.what;
        // Index for the property loop in the code-0 branch.
        int i = 0;
        if (what != 0) {
            if (what != 28) {
                if (what == 10000123) {
                    String obj = (String) message.obj;
                    WifiRemoteListAcitvity acitvity = this.activity;
                    Toast.makeText(acitvity, acitvity.getResources().getString(R.string.login_txt_login_out), Toast.LENGTH_SHORT).show();
                    // The session is cleared by writing empty strings and committing
                    // synchronously, so the values are gone before CommonUtils.logout runs.
                    WifiRemoteListAcitvity.getEditor(this.activity).putString("userId", "");
                    WifiRemoteListAcitvity.getEditor(this.activity).putString("token", "");
                    WifiRemoteListAcitvity.getEditor(this.activity).commit();
                    CommonUtils.logout(this.activity);
                }
            } else {
                String errorText = (String) message.obj;
                Toast.makeText(this.activity, errorText, Toast.LENGTH_SHORT).show();
            }
        } else {
            String detailJson = (String) message.obj;
            try {
                JSONObject detail = new JSONObject(detailJson);
                // Throws JSONException if "result" is missing or not an object, which lands in the
                // catch below before any state changes.
                int primaryUser = detail.getJSONObject("result").getInt("primaryUser");
                // primaryUser is committed before the device is parsed, so it stays saved even if
                // a later step throws.
                WifiRemoteListAcitvity.getEditor(this.activity).putInt("primaryUser", primaryUser);
                WifiRemoteListAcitvity.getEditor(this.activity).commit();
                // For an object value, getString returns the object's JSON text, which Gson turns
                // into the WifiDevice.
                String result = detail.getString("result");
                WifiRemoteListAcitvity acitvity = this.activity;
                WifiRemoteListAcitvity.setWifiDevice(acitvity,
                        WifiRemoteListAcitvity.getGson(acitvity).fromJson(result, WifiDevice.class));
                // The parsed value is written back onto the device, so the primaryUser read above
                // wins over whatever Gson produced.
                WifiRemoteListAcitvity.getWifiDevice(this.activity).setPrimaryUser(primaryUser);
                WifiRemoteListAcitvity.getWifiDevice(this.activity).setPrimaryUser(primaryUser);
                AppConstants.currWifiDevice = WifiRemoteListAcitvity.getWifiDevice(this.activity);
                // A null at any link of the chain, or an empty list, takes the else branch: the
                // adapter gets a new empty list and the empty view is shown.
                if (WifiRemoteListAcitvity.getWifiDevice(this.activity) != null
                        && WifiRemoteListAcitvity.getWifiDevice(this.activity).getAliDeviceVo() != null
                        && WifiRemoteListAcitvity.getWifiDevice(this.activity).getAliDeviceVo().getRemoteControlList() != null
                        && WifiRemoteListAcitvity.getWifiDevice(this.activity).getAliDeviceVo().getRemoteControlList().size() != 0) {
                    WifiRemoteListAcitvity.getEmptyView(this.activity).setVisibility(View.GONE);
                    WifiRemoteListAcitvity acitvity1 = this.activity;
                    WifiRemoteListAcitvity.setRemoteList(acitvity1,
                            WifiRemoteListAcitvity.getWifiDevice(acitvity1).getAliDeviceVo().getRemoteControlList());
                    // The adapter gets the same list object the activity now holds.
                    WifiRemoteListAcitvity.getAdapter(this.activity).setData(WifiRemoteListAcitvity.getRemoteList(this.activity));
                } else {
                    WifiRemoteListAcitvity.setRemoteList(this.activity, new ArrayList<>());
                    WifiRemoteListAcitvity.getAdapter(this.activity).setData(WifiRemoteListAcitvity.getRemoteList(this.activity));
                    WifiRemoteListAcitvity.getEmptyView(this.activity).setVisibility(View.VISIBLE);
                }
                if (WifiRemoteListAcitvity.getWifiDevice(this.activity) != null
                        && WifiRemoteListAcitvity.getWifiDevice(this.activity).getAliDeviceVo() != null
                        && WifiRemoteListAcitvity.getWifiDevice(this.activity).getAliDeviceVo().getProperties() != null
                        && WifiRemoteListAcitvity.getWifiDevice(this.activity).getAliDeviceVo().getProperties().size() > 0) {
                    for (; i < WifiRemoteListAcitvity.getWifiDevice(this.activity).getAliDeviceVo().getProperties().size(); i++) {
                        TextUtils.equals(((PropertyVo) WifiRemoteListAcitvity.getWifiDevice(this.activity).getAliDeviceVo().getProperties()
                                .get(i)).key, "Switch_1");
                    }
                }
            } catch (Exception e) {
                // A failure in the code-0 path is printed and logged, and the method returns
                // without calling super.handleMessage.
                e.printStackTrace();
                String tag = ((BaseActivity) this.activity).TAG;
                LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), tag);
                return;
            }
        }
        // Reached after a successful code 0, after codes 28 and 10000123, and for every code not
        // matched above.
        super.handleMessage(message);
    }
}
