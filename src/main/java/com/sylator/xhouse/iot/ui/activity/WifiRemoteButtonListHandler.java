/*
 * Drives the remote button list screen from message codes. Code 0 parses the device JSON and
 * stores primaryUser through the activity's editor. It builds a WifiDevice with Gson and publishes
 * it as AppConstants.currWifiDevice. It then fills the activity's group list with the buttons of
 * the remote whose id matches remoteId and hands that list to the adapter. Code 10 refetches and
 * leaves selection mode, code 11 posts a RemoteRelayEvent and finishes, codes 1 and 31 toast the
 * string in obj, and code 10000123 logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.RemoteRelayEvent;
import com.sylator.xhouse.iot.entity.WifiDevice;

import app.constants.AppConstants;

import org.json.JSONObject;

public final class WifiRemoteButtonListHandler extends Handler {
    final WifiRemoteButtonListActivity wifiRemoteButtonListActivity;

    public WifiRemoteButtonListHandler(WifiRemoteButtonListActivity wifiRemoteButtonListActivity) {
        this.wifiRemoteButtonListActivity = wifiRemoteButtonListActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10000123:
                String mm = (String) msg.obj;
                // This logout toast uses the fixed login_txt_login_out resource rather than the
                // message text.
                Toast.makeText(wifiRemoteButtonListActivity, wifiRemoteButtonListActivity.getResources().getString(R.string.login_txt_login_out), Toast.LENGTH_SHORT).show();
                WifiRemoteButtonListActivity.getEditor(wifiRemoteButtonListActivity).putString("userId", "");
                WifiRemoteButtonListActivity.getEditor(wifiRemoteButtonListActivity).putString("token", "");
                WifiRemoteButtonListActivity.getEditor(wifiRemoteButtonListActivity).commit();
                CommonUtils.logout(wifiRemoteButtonListActivity);
                break;

            case 0:
                String ms = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(ms);
                    // getJSONObject and getInt throw when "result" or "primaryUser" is missing,
                    // which lands in the catch before any device state changes.
                    JSONObject result = jsonObject.getJSONObject("result");
                    int primary_user = result.getInt("primaryUser");
                    WifiRemoteButtonListActivity.getEditor(wifiRemoteButtonListActivity).putInt("primaryUser", primary_user);
                    WifiRemoteButtonListActivity.getEditor(wifiRemoteButtonListActivity).commit();
                    // getString on the nested object returns its JSON text, which Gson parses into
                    // the WifiDevice; the parsed primaryUser is then overwritten with the value
                    // read above.
                    String resultDev = jsonObject.getString("result");
                    WifiRemoteButtonListActivity.setWifiDevice(wifiRemoteButtonListActivity, WifiRemoteButtonListActivity.getGson(wifiRemoteButtonListActivity).fromJson(resultDev, WifiDevice.class));
                    WifiRemoteButtonListActivity.getWifiDevice(wifiRemoteButtonListActivity).setPrimaryUser(primary_user);
                    // A missing aliDeviceVo throws here, landing in the catch after the device was
                    // stored but before currWifiDevice is set.
                    wifiRemoteButtonListActivity.deviceId = WifiRemoteButtonListActivity.getWifiDevice(wifiRemoteButtonListActivity).aliDeviceVo.getId();
                    AppConstants.currWifiDevice = WifiRemoteButtonListActivity.getWifiDevice(wifiRemoteButtonListActivity);
                    if (WifiRemoteButtonListActivity.getWifiDevice(wifiRemoteButtonListActivity) != null && WifiRemoteButtonListActivity.getWifiDevice(wifiRemoteButtonListActivity).getAliDeviceVo().getRemoteControlList()
                            != null) {
                        // Clearing first means only the matched remote's buttons remain, not those
                        // from an earlier message.
                        WifiRemoteButtonListActivity.getGroupVoList(wifiRemoteButtonListActivity).clear();
                        for (int i = 0; i < WifiRemoteButtonListActivity.getWifiDevice(wifiRemoteButtonListActivity).getAliDeviceVo().getRemoteControlList().size(); i++) {
                            // Both ids are turned into text before comparing, so the remote id 5
                            // and the stored id 5 both become "5" whatever their numeric types,
                            // and two nulls match as "null".
                            if (TextUtils.equals(wifiRemoteButtonListActivity.remoteId + "", WifiRemoteButtonListActivity.getWifiDevice(wifiRemoteButtonListActivity).getAliDeviceVo().getRemoteControlList().get(i).getRemoteId() + "")) {
                                Log.e("getRemoteId", WifiRemoteButtonListActivity.getWifiDevice(wifiRemoteButtonListActivity).getAliDeviceVo().getRemoteControlList().get(i).getRemoteId() + "===" + wifiRemoteButtonListActivity.remoteId);
                                // A null isCustomRC, or any value other than 1, hides the reminder
                                // view.
                                if ((WifiRemoteButtonListActivity.getWifiDevice(wifiRemoteButtonListActivity).getAliDeviceVo().getRemoteControlList().get(i).isCustomRC != null && WifiRemoteButtonListActivity.getWifiDevice(wifiRemoteButtonListActivity).getAliDeviceVo().getRemoteControlList().get(i).isCustomRC == 1)) {
                                    WifiRemoteButtonListActivity.getTvRemindButtom(wifiRemoteButtonListActivity).setVisibility(View.VISIBLE);
                                } else {
                                    WifiRemoteButtonListActivity.getTvRemindButtom(wifiRemoteButtonListActivity).setVisibility(View.GONE);
                                }
                                // If several remotes share the id, their button lists are appended
                                // together in list order.
                                WifiRemoteButtonListActivity.getGroupVoList(wifiRemoteButtonListActivity).addAll(WifiRemoteButtonListActivity.getWifiDevice(wifiRemoteButtonListActivity).getAliDeviceVo().getRemoteControlList().get(i).getRemoteControlButtonList());
                                WifiRemoteButtonListActivity.getAdapter(wifiRemoteButtonListActivity).setData(WifiRemoteButtonListActivity.getGroupVoList(wifiRemoteButtonListActivity));
                            }
                        }
                        // Setting the data again after the loop means that when no remote matches,
                        // the adapter receives the just-cleared, empty list.
                        if (WifiRemoteButtonListActivity.getAdapter(wifiRemoteButtonListActivity) != null) {
                            WifiRemoteButtonListActivity.getAdapter(wifiRemoteButtonListActivity).setData(WifiRemoteButtonListActivity.getGroupVoList(wifiRemoteButtonListActivity));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), wifiRemoteButtonListActivity.TAG);
                    // Returning skips super.handleMessage; the error goes to the logging helper
                    // with the activity's TAG.
                    return;
                }
                break;
            case 10:
                // After the refetch is requested, the adapter's isSelect flag is cleared and the
                // list redrawn so it leaves selection mode.
                wifiRemoteButtonListActivity.fetchButtonList();
                if (WifiRemoteButtonListActivity.getAdapter(wifiRemoteButtonListActivity) != null) {
                    WifiRemoteButtonListActivity.getAdapter(wifiRemoteButtonListActivity).isSelect = false;
                    WifiRemoteButtonListActivity.getAdapter(wifiRemoteButtonListActivity).notifyDataSetChanged();
                }
                break;
            case 11:
                // The event is posted on the default EventBus before finish, so registered
                // subscribers receive it while this screen closes.
                RemoteRelayEvent remoteRelayEvent = new RemoteRelayEvent(1, true);
                org.greenrobot.eventbus.EventBus.getDefault().post(remoteRelayEvent);
                wifiRemoteButtonListActivity.finish();
                break;

            case 1:
                String mj = (String) msg.obj;
                Toast.makeText(wifiRemoteButtonListActivity, mj, Toast.LENGTH_SHORT).show();
                break;

            case 31:
                String m = (String) msg.obj;
                Toast.makeText(wifiRemoteButtonListActivity, m, Toast.LENGTH_SHORT).show();
                break;
        }
        super.handleMessage(msg);
    }
}
