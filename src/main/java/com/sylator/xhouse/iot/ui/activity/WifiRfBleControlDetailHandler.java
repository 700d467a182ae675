/*
 * Applies the results posted to the Wi-Fi/RF/BLE control detail screen to its
 * WifiRfBleControlDetailActivity, choosing the action by message.what. Most payloads are JSON
 * strings in message.obj. They are parsed with org.json or with the activity's Gson, and the
 * values are written back through the activity's static accessors. Several cases start further
 * work: a control reply refreshes the operation log, and a device reply (15) picks Bluetooth or
 * Wi-Fi mode, then fires the info, log and status requests and restarts the round timer. Parse
 * failures are either reposted to this handler as toast messages (what 1 or 3) or only logged.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.adapter.RfDeviceLogAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import app.constants.AppConstants;

public final class WifiRfBleControlDetailHandler extends Handler {
    /**
     * The handler holds a strong reference to its activity for as long as the handler itself is
     * reachable.
     */
    final WifiRfBleControlDetailActivity owner;

    public WifiRfBleControlDetailHandler(WifiRfBleControlDetailActivity owner) {
        // The no-argument Handler constructor binds to the calling thread's Looper. The handler
        // must therefore be created on a thread that has one, and every case below runs on that
        // thread, which is why views can be touched directly.
        super();
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                String toastText = (String) message.obj;
                owner.showToastShort(toastText);
                break;
            case 2:
                String controlResponse = (String) message.obj;
                try {
                    // getString throws JSONException if "code" is absent, which falls into the
                    // catch. Only the exact string "0" counts as success; any other code, such as
                    // "1", is reposted as what 3 with the failure text.
                    if (new JSONObject(controlResponse).getString("code").equals("0")) {
                        owner.showToastShort(owner.getString(R.string.rf_remote_txt_control_msg_s));
                    } else {
                        CommonUtils.sendHandlerMessage(WifiRfBleControlDetailActivity.getHandler(owner), owner.getString(R.string.rf_remote_txt_control_msg_f), 3);
                    }
                    // The log is refreshed after both success and failure, so the new attempt
                    // shows up in the list; it is skipped only when parsing throws.
                    WifiRfBleControlDetailActivity.requestControlLog(owner);
                } catch (Exception e) {
                    CommonUtils.sendHandlerMessage(WifiRfBleControlDetailActivity.getHandler(owner), e.getMessage(), 3);
                    return;
                }
                break;
            case 3:
                String errorText = (String) message.obj;
                owner.showToastShort(errorText);
                break;
            case 4:
                try {
                    String statusResponse = (String) message.obj;
                    // getString returns the "properties" value as text even when it is a JSON
                    // array, and that text is then handed to Gson.
                    String propertiesJson = new JSONObject(statusResponse).getJSONObject("result").getString("properties");
                    // An empty properties value returns early, so the round timer is not restarted
                    // on this path.
                    if (propertiesJson == null || "".equals(propertiesJson)) {
                        return;
                    }
                    new ArrayList();
                    // The anonymous TypeToken keeps the element type List<PropertyVo>, so Gson
                    // builds PropertyVo objects rather than generic maps.
                    List propertyList = (List) WifiRfBleControlDetailActivity.getGson(owner).fromJson(propertiesJson, new com.google.gson.reflect.TypeToken<List<com.sylator.xhouse.iot.entity.PropertyVo>>() {}.getType());
                    // A reply of "[]" skips the key update but still reaches the timer restart
                    // below.
                    if (propertyList != null && propertyList.size() > 0) {
                        owner.updateKeyProperties(propertyList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Failures are only logged, with no toast, and the return also skips the timer
                    // restart.
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), ((BaseActivity) owner).TAG);
                    return;
                }
                // Polling goes on only while status replies parse cleanly, because this restart is
                // reached only after a successful parse.
                WifiRfBleControlDetailActivity.restartRoundTimer(owner);
                break;
            case 6:
                String logResponse = (String) message.obj;
                try {
                    String logJson = new JSONObject(logResponse).getString("result");
                    // The stored list is replaced on every reply, even with null or an empty list.
                    // The adapter is rebuilt only when the list is non-empty, so an empty result
                    // leaves the recycler's current adapter and rows on screen.
                    WifiRfBleControlDetailActivity.setRfDeviceOperateVoList(owner,
                            (List) WifiRfBleControlDetailActivity.getGson(owner).fromJson(logJson,
                                    new com.google.gson.reflect.TypeToken<List<com.sylator.xhouse.iot.entity.RfDeviceOperateVo>>() {}.getType()));
                    if (!(WifiRfBleControlDetailActivity.getRfDeviceOperateVoList(owner) == null ||
                            WifiRfBleControlDetailActivity.getRfDeviceOperateVoList(owner).size() <= 0)) {
                        WifiRfBleControlDetailActivity.setAdapter(owner, new RfDeviceLogAdapter(owner, WifiRfBleControlDetailActivity.getRfDeviceOperateVoList(owner)));
                        // Orientation 1 is LinearLayoutManager.VERTICAL, and false means the
                        // layout is not reversed.
                        WifiRfBleControlDetailActivity.getRecycleOptLog(owner).setLayoutManager(new LinearLayoutManager(owner, 1, false));
                        WifiRfBleControlDetailActivity.getRecycleOptLog(owner).setAdapter(WifiRfBleControlDetailActivity.getAdapter(owner));
                    }
                } catch (Exception e) {
                    // Parse errors come back through what 1, which shows the exception message as
                    // a toast.
                    CommonUtils.sendHandlerMessage(WifiRfBleControlDetailActivity.getHandler(owner), e.getMessage(), 1);
                }
                break;
            case 7:
                String messageText = (String) message.obj;
                // Unlike cases 1 and 3, this case calls Toast directly instead of showToastShort.
                Toast.makeText(owner, messageText, Toast.LENGTH_SHORT).show();
                break;
            case 8:
                String updateResponse = (String) message.obj;
                // deviceId is turned into a string by concatenating "". getWifiDevice must already
                // be set, normally by case 15, because getPrimaryUser is called on it here with no
                // null check.
                firmware.update.FirmwareUtils.checkFirmwareUpdate(owner, updateResponse, WifiRfBleControlDetailActivity.getDeviceId(owner) + "", WifiRfBleControlDetailActivity.getDeviceType(owner), WifiRfBleControlDetailActivity.getWifiDevice(owner).getPrimaryUser(), WifiRfBleControlDetailActivity.isShowVer(owner));
                break;
            case 9:
                String errorCode = (String) message.obj;
                // Three values close the screen: the not-associated string, the remote-missing
                // string and "160002". For any of them the not-associated message is shown and the
                // top activity is finished. Any other code is simply toasted as it is.
                if (!owner.getString(R.string.return_txt_user_not_associated).equals(errorCode) && !owner.getString(R.string.rf_return_code_remote_unexit).equals(errorCode) && !"160002".equals(errorCode)) {
                    owner.showToastShort(errorCode);
                    break;
                } else {
                    BaseActivity baseActivity = owner;
                    String result = baseActivity.getString(R.string.return_txt_user_not_associated);
                    baseActivity.showToastShort(result);
                    ActivityStackManager.getInstance().finishTopActivity();
                    break;
                }
            case 10:
                try {
                    String cameraResponse = (String) message.obj;
                    String cameraJson = new JSONObject(cameraResponse).getString("result");
                    // The camera info is stored before the checks below, so each reply replaces
                    // the previous value.
                    WifiRfBleControlDetailActivity.setCameraInfo(owner, (CameraInfoVo) WifiRfBleControlDetailActivity.getGson(owner).fromJson(cameraJson, CameraInfoVo.class));
                    // getString yields the text "null" for a JSON null, so both the empty string
                    // and "null" are excluded before the camera button is shown.
                    if (cameraJson != null && !"".equals(cameraJson) && !"null".equals(cameraJson)) {
                        String gwellUserId = WifiRfBleControlDetailActivity.getSp(owner).getString("gwellUserId", "");
                        if (gwellUserId != null && !"".equals(gwellUserId) && "null".equals(gwellUserId)) {
                        }
                        WifiRfBleControlDetailActivity.setCameraInfo(owner, (CameraInfoVo) WifiRfBleControlDetailActivity.getGson(owner).fromJson(cameraJson, CameraInfoVo.class));
                        // This handler only ever makes the camera button visible; it never hides
                        // it.
                        WifiRfBleControlDetailActivity.getImgBtnCamera(owner).setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), ((BaseActivity) owner).TAG);
                    return;
                }
                break;
            case 15:
                String deviceResponse = (String) message.obj;
                try {
                    JSONObject json = new JSONObject(deviceResponse);
                    // getInt throws when "primaryUser" is missing or not numeric, which skips the
                    // whole device setup.
                    int primaryUser = json.getJSONObject("result").getInt("primaryUser");
                    WifiRfBleControlDetailActivity.getEditor(owner).putInt("primaryUser", primaryUser);
                    // commit writes synchronously, so primaryUser is stored before the rest of the
                    // setup runs.
                    WifiRfBleControlDetailActivity.getEditor(owner).commit();
                    String deviceJson = json.getString("result");
                    WifiRfBleControlDetailActivity.setWifiDevice(owner, WifiRfBleControlDetailActivity.getGson(owner).fromJson(deviceJson, WifiDevice.class));
                    WifiRfBleControlDetailActivity.setDeviceAlias(owner, WifiRfBleControlDetailActivity.getWifiDevice(owner).getAliDeviceVo().getDeviceAlias());
                    owner.deviceNo = WifiRfBleControlDetailActivity.getWifiDevice(owner).getAliDeviceVo().getDeviceNo();
                    // The key properties are pushed to the UI only when the device, its inner
                    // device object and a non-empty property list are all present.
                    if (!(WifiRfBleControlDetailActivity.getWifiDevice(owner) == null || WifiRfBleControlDetailActivity.getWifiDevice(owner).getAliDeviceVo() == null || WifiRfBleControlDetailActivity.getWifiDevice(owner).getAliDeviceVo().getProperties() == null || WifiRfBleControlDetailActivity.getWifiDevice(owner).getAliDeviceVo().getProperties().size() <= 0)) {
                        owner.updateKeyProperties(WifiRfBleControlDetailActivity.getWifiDevice(owner).getAliDeviceVo().getProperties());
                    }
                    // owner.properties is assigned even when the list is null or empty.
                    owner.properties = WifiRfBleControlDetailActivity.getWifiDevice(owner).getAliDeviceVo().getProperties();
                    // Status 0: not reachable over Wi-Fi, so the device is driven over Bluetooth
                    if (WifiRfBleControlDetailActivity.getWifiDevice(owner).getAliDeviceVo().getStatus().intValue() == 0) {
                        WifiRfBleControlDetailActivity activity = owner;
                        activity.isBleWifi = true;
                        // Only the first status-0 reply sets up Bluetooth, the BLE callbacks and
                        // applypermission. Later status-0 replies just reconnect when isConnect is
                        // false.
                        if (activity.isFirst) {
                            activity.isFirst = false;
                            activity.initBluetooth();
                            owner.initBleCallback();
                            owner.applypermission();
                        } else if (!activity.isConnect) {
                            activity.isConnect = false;
                            activity.connectBle();
                        }
                    } else {
                        WifiRfBleControlDetailActivity activity = owner;
                        activity.isBleWifi = false;
                        // In Wi-Fi mode the online text and the signal icon are shown; case 26
                        // then picks which icon is displayed.
                        activity.tvBluetoothStatus.setText(activity.getResources().getString(R.string.device_wifible_wifionline));
                        WifiRfBleControlDetailActivity.getImgRssId(owner).setVisibility(View.VISIBLE);
                        owner.tvBluetoothStatus.setTextColor(owner.getResources().getColor(R.color.text_black));
                    }
                    // The parsed device gets this screen's deviceId before it is published to
                    // AppConstants.currWifiDevice.
                    WifiRfBleControlDetailActivity.getWifiDevice(owner).getAliDeviceVo().setId(WifiRfBleControlDetailActivity.getDeviceId(owner));
                    // The model string is what gets shown in the device-number view.
                    WifiRfBleControlDetailActivity.getTvDeviceNo(owner).setText(WifiRfBleControlDetailActivity.getWifiDevice(owner).getAliDeviceVo().getModel());
                    owner.setBarTitle(WifiRfBleControlDetailActivity.getDeviceAlias(owner));
                    // These requests come after the device has been stored and published, and case
                    // 8 reads getWifiDevice when its turn comes.
                    owner.requestDeviceInfo();
                    WifiRfBleControlDetailActivity.requestControlLog(owner);
                    WifiRfBleControlDetailActivity.restartRoundTimer(owner);
                    AppConstants.currWifiDevice = WifiRfBleControlDetailActivity.getWifiDevice(owner);
                    WifiRfBleControlDetailActivity.requestDeviceStatus(owner);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failure is logged but not toasted, and the follow-up requests and the
                    // timer restart are skipped.
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), ((BaseActivity) owner).TAG);
                    return;
                }
                break;
            case 26:
                try {
                    // optString returns an empty string when "rssi" is absent. Any exception from
                    // parsing it is swallowed by the empty catch below.
                    String rssi = new JSONObject((String) message.obj).getJSONObject("result").optString("rssi");
                    // Pick the signal icon by RSSI level
                    if (protocol.BleProtocolHelper.parseRssi(rssi) < -88) {
                        WifiRfBleControlDetailActivity.getImgRssId(owner).setImageResource(R.mipmap.wifible_rssid1);
                    } else if (protocol.BleProtocolHelper.parseRssi(rssi) >= -88 && protocol.BleProtocolHelper.parseRssi(rssi) < -77) {
                        WifiRfBleControlDetailActivity.getImgRssId(owner).setImageResource(R.mipmap.wifible_rssid2);
                    } else if (protocol.BleProtocolHelper.parseRssi(rssi) >= -77 && protocol.BleProtocolHelper.parseRssi(rssi) < -55) {
                        WifiRfBleControlDetailActivity.getImgRssId(owner).setImageResource(R.mipmap.wifible_rssid3);
                    } else if (protocol.BleProtocolHelper.parseRssi(rssi) >= -55 && protocol.BleProtocolHelper.parseRssi(rssi) < 0) {
                        WifiRfBleControlDetailActivity.getImgRssId(owner).setImageResource(R.mipmap.wifible_rssid4);
                    }
                } catch (Exception ignored) {
                }
                break;
            case 98:
                String deleteText = owner.getString(R.string.device_set_txt_delete_s);
                owner.showToastShort(deleteText);
                // After a delete succeeds, every activity except the main one is finished, and
                // then this screen is finished too.
                ActivityStackManager.getInstance().finishAllExceptMain();
                owner.finish();
                break;
            case 222:
                // Case 222 does nothing except re-request the control log.
                WifiRfBleControlDetailActivity.requestControlLog(owner);
                break;
            case 10000123:
                String logoutText = (String) message.obj;
                Toast.makeText(owner, logoutText, Toast.LENGTH_SHORT).show();
                // The token and userId are cleared and committed before logout, so later reads
                // from the editor's preferences find empty strings.
                WifiRfBleControlDetailActivity.getEditor(owner).putString("token", "");
                WifiRfBleControlDetailActivity.getEditor(owner).putString("userId", "");
                WifiRfBleControlDetailActivity.getEditor(owner).commit();
                CommonUtils.logout(owner);
                break;
        }
        // super.handleMessage runs only for cases that end with break. Any case that hits one of
        // the return statements in its catch or early exit skips it.
        super.handleMessage(message);
    }
}
