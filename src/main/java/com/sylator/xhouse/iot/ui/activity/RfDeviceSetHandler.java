/*
 * Runs on the RF device settings screen and turns each result message, chosen by msg.what, into UI
 * changes on the host activity: toasts, icon swaps, the saved device list, the device alias and
 * closing the screen. Every message first clears the host's loading flag. Success payloads arrive
 * as JSON strings in msg.obj. A parse failure in the device query is posted back through the
 * host's handler as code 11, which shows the error text. Code 10000123 blanks the stored login and
 * logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.RfDeviceVo;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class RfDeviceSetHandler extends Handler {

    /**
     * Activity whose views, Gson instance, prefs and state fields this handler reads and writes.
     */
    final RfDeviceSetActivity host;


    public RfDeviceSetHandler(RfDeviceSetActivity host) {
        this.host=host;
    }


    @Override
    public final void handleMessage(Message msg) {
        // Cleared before the switch, so every code, including unknown ones, ends the loading
        // state.
        host.setLoading(false);
        switch (msg.what) {
            // Device query result: result.rfDevices is read as a JSON array string, parsed into
            // RfDeviceVo objects, then serialized again before saving. getString throws if result
            // or rfDevices is missing, and that lands in the catch below.
            case 10:
                String queryRfDeviceSuccess = (String) msg.obj;
                try {
                    JSONObject obj = new JSONObject(queryRfDeviceSuccess);
                    JSONObject jsonObject = obj.getJSONObject("result");
                    String jsonRfDevice = jsonObject.getString("rfDevices");
                    List<RfDeviceVo> rfDeviceVos = new ArrayList<>();
                    // An empty rfDevices string skips parsing and keeps the empty list, so ""
                    // leads to onNoRfDevices.
                    if (jsonRfDevice != null && !"".equals(jsonRfDevice)) {
                        Type typeOfT = new TypeToken<List<RfDeviceVo>>() {
                        }.getType();

                        rfDeviceVos = host.getGson().fromJson(jsonRfDevice,
                                typeOfT);
                    }
                    // Gson yields null for a JSON null, so both "null" and "[]" end in
                    // onNoRfDevices; only a list with at least one device is saved.
                    if (rfDeviceVos != null && rfDeviceVos.size() > 0) {
                        String savePostJson = host.getGson().toJson(rfDeviceVos);
                        host.saveRfDevices(savePostJson);

                    } else {
                        host.onNoRfDevices();

                    }
                } catch (Exception e) {
                    // Any exception, JSON or Gson, is re-sent as code 11 with its message, so the
                    // user sees it as a toast.
                    CommonUtils.sendHandlerMessage(host.getHandler(), e.getMessage(), 11);
                }
                break;
            case 11:
                String queryRfDeviceFailed = (String) msg.obj;
                host.showToastShort(queryRfDeviceFailed);
                break;
            // Reverse toggle acknowledged: the stored status flips and the icon follows. A status
            // of "1" becomes "0" with the close icon, and any other value becomes "1" with the
            // open icon.
            case 14:
                host.showToastShort(host.getResources().getString(R.string.scene_detail_txt_action_s));
                if (TextUtils.equals(host.reverseStatus, "1")) {
                    host.getImgReverse().setImageResource(R.mipmap.close);
                    host.reverseStatus = "0";
                } else {
                    host.getImgReverse().setImageResource(R.mipmap.open);
                    host.reverseStatus = "1";
                }
                break;
            // Alias change accepted: the local device copy takes the alias typed on screen, so it
            // shows without a new query. Code 2 repeats these same steps.
            case 0:
                String alertRfDeviceSuccess = (String) msg.obj;
                host.showToastShort(host.getString(R.string.rf_device_set_txt_alert_s));
                host.getDevice().setDeviceAlias(host.getAlias());
                if (host.getProgressDialog() != null) {
                    host.getProgressDialog().dismiss();
                    host.setLoading(false);
                }
                break;

            case 1:
                String alertRfDeviceFailed = (String) msg.obj;
                host.showToastShort(alertRfDeviceFailed);
                break;
            case 2:
                host.showToastShort(host.getString(R.string.rf_device_set_txt_alert_s));
                host.getDevice().setDeviceAlias(host.getAlias());
                if (host.getProgressDialog() != null) {
                    host.getProgressDialog().dismiss();
                    host.setLoading(false);
                }
                break;
            case 3:
                String alertDeviceFailed = (String) msg.obj;
                host.showToastShort(alertDeviceFailed);
                break;
            // Deletion done: every activity except the main one is finished through the stack
            // manager, then this one, so the main screen is what remains. Code 6 does the same.
            case 4:
                host.showToastShort(host.getString(R.string.device_set_txt_delete_s));
                if (host.getProgressDialog() != null) {
                    host.getProgressDialog().dismiss();
                    host.setLoading(false);
                }
                ActivityStackManager.getInstance().finishAllExceptMain();
                host.finish();
                break;
            case 5:
                String deleteRfDeviceFailed = (String) msg.obj;
                host.showToastShort(deleteRfDeviceFailed);
                break;
            case 6:
                host.showToastShort(host.getString(R.string.device_set_txt_delete_s));
                if (host.getProgressDialog() != null) {
                    host.getProgressDialog().dismiss();
                    host.setLoading(false);
                }
                ActivityStackManager.getInstance().finishAllExceptMain();
                host.finish();
                break;
            case 7:
                String deleteDeviceFailed = (String) msg.obj;
                host.showToastShort(deleteDeviceFailed);
                break;
            // The payload is not read; only a fixed success text is shown.
            case 12:
                String updateRfVolumeSuccess = (String) msg.obj;
                host.showToastShort(host.getString(R.string.infrared_repeater_txt_add_s));
                break;
            case 13:
                String updateRfVolumeFailed = (String) msg.obj;
                host.showToastShort(updateRfVolumeFailed);
                break;
            case 18:
                String queryRfDeviceWifiFailed = (String) msg.obj;
                host.showToastShort(queryRfDeviceWifiFailed);
                break;
            // Wi-Fi query result fills the PIN settings. optBoolean and optString fall back to
            // false and "" when a key is missing, so only a missing result object throws, and that
            // is only logged.
            case 17:
                String queryRfDeviceWifiSuccess = (String) msg.obj;
                try {
                    JSONObject object = new JSONObject(queryRfDeviceWifiSuccess);
                    JSONObject result = object.getJSONObject("result");
                    host.setUsePinForClosing(result.optBoolean("usePinForClosing"));
                    host.setPin(result.optString("pin"));
                    host.setUsePin(result.optBoolean("usePin"));
                    if (host.isUsePin()) {
                        host.getImgUsePin().setImageResource(R.mipmap.open);
                    } else {
                        host.getImgUsePin().setImageResource(R.mipmap.close);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            // Turns PIN use off locally and shows the off icon without reading msg.obj.
            case 19:
                host.setUsePin(false);
                host.getImgUsePin().setImageResource(R.mipmap.close);
                break;
            // Session rejected: token and userId are blanked and committed synchronously before
            // logout, so the next start finds no stored login.
            case 10000123:
                String failed401 = (String) msg.obj;
                host.showToastShort(failed401);
                SharedPreferences.Editor editor1 = host.getPrefs().edit();
                editor1.putString("token", "");
                editor1.putString("userId", "");
                editor1.commit();

                CommonUtils.logout(host);

                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }


}
