/*
 * Handler for the barrier-binding list screen that turns message codes into toasts, list reloads
 * or a forced logout. Codes 1, 7, 31 and 32 toast the string carried in obj. Bind and unbind
 * success (33, 35) toast a fixed message and re-query devices. Code 6 parses a JSON reply into the
 * activity's device list through Gson and pushes it to the adapter. Every path except a failed
 * case 6 ends in the base handleMessage.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.List;

import org.json.JSONObject;

public final class WifiBindBarrierHandler extends Handler {
    final WifiBindBarrierListActivity outer;

    /**
     * The no-argument super() binds to the looper of the constructing thread, so the toasts and
     * adapter updates run on that thread.
     */
    public WifiBindBarrierHandler(WifiBindBarrierListActivity activity) {
        super();
        outer = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
            case 7:
                String errorMsg = (String) msg.obj;
                Toast.makeText(outer, errorMsg, Toast.LENGTH_SHORT).show();
                break;
            // Session-ended code: shows a fixed message, blanks the stored userId and token,
            // commits them, then calls CommonUtils.logout.
            case 10000123:
                String retMsg = (String) msg.obj;
                Toast.makeText(outer, outer.getResources().getString(R.string.login_txt_login_out), Toast.LENGTH_SHORT).show();
                WifiBindBarrierListActivity.getEditor(outer).putString("userId", "");
                WifiBindBarrierListActivity.getEditor(outer).putString("token", "");
                WifiBindBarrierListActivity.getEditor(outer).commit();
                CommonUtils.logout(outer);
                break;
            case 33:
                outer.showToastShort(outer.getResources().getString(R.string.lora_horn_txt_bind_success));
                outer.queryDevices();
                break;
            case 31:
                String retBindError = (String) msg.obj;
                Toast.makeText(outer, retBindError, Toast.LENGTH_SHORT).show();
                break;
            case 35:
                outer.showToastShort(outer.getResources().getString(R.string.lora_horn_txt_unbind_success));
                outer.queryDevices();
                break;
            case 32:
                String retUnBind = (String) msg.obj;
                Toast.makeText(outer, retUnBind, Toast.LENGTH_SHORT).show();
                break;
            case 6:
                String result = (String) msg.obj;
                try {
                    // The device array is read from the result field as text, then parsed again by
                    // Gson using the TypeToken's list type.
                    JSONObject object = new JSONObject(result);
                    String query = object.getString("result");
                    WifiBindBarrierListActivity.setDeviceInfoList(outer,
                            (List) WifiBindBarrierListActivity.getGson(outer).fromJson(query, new DeviceInfoListTypeToken4(this).getType()));
                    WifiBindBarrierListActivity.getAdapter(outer).setData(WifiBindBarrierListActivity.getDeviceInfoList(outer));
                    Log.e("deviceInfoList", "" + WifiBindBarrierListActivity.getDeviceInfoList(outer).size());
                } catch (Exception e) {
                    e.printStackTrace();
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), ((BaseActivity) outer).TAG);
                    return;
                }
                break;
        }
        super.handleMessage(msg);
    }
}
