/*
 * Handles the replies behind a host device's detail screen, running on the handler's looper and
 * writing straight into the activity's fields and views. The message code in what picks the
 * branch: codes 0 and 20 parse a device-detail JSON reply into alias, number, firmware, flags,
 * menu codes, host properties and the sub-device list; 6 parses upgrade info; 10 updates the
 * signal and network views; 12 loads camera info; 24 handles a defence reply; the rest show
 * toasts, delegate to the activity or log out. Code 0 can chain further requests: upgrade info for
 * a shared device while isFrist is set, or hardware info while isgetNet is unset. Code 6 stores
 * cruuentVersion, which later code-0 replies test against 1.4.3.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.LoraDeviceVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.UpgradeVersionInfoVo;

import protocol.BleProtocolHelper;
import firmware.update.FirmwareUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class HostDetailHandler extends Handler {
    /**
     * Activity whose fields and views every branch reads and writes directly; the static accessors
     * on its class take it as their first argument.
     */
    final XH_LR005HostDetailActivity host;

    /**
     * Uses the no-argument Handler constructor, so messages are delivered on the looper of the
     * thread that creates this handler; because the branches change views, that must be the main
     * thread.
     */
    public HostDetailHandler(XH_LR005HostDetailActivity host) {
        this.host = host;
    }

    /**
     * Each branch reads its payload from msg.obj as a String; branches that catch a failure return
     * early, so super.handleMessage is reached only when a branch completes or breaks.
     */
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            // Full device-detail reply: the JSON text must hold a result object; getString and
            // getInt throw on any missing key, which lands in the catch and abandons the rest of
            // the branch, leaving fields already set in place.
            case 0: {
                String deviceInfo = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(deviceInfo).getJSONObject("result");
                    XH_LR005HostDetailActivity.setDeviceAlias(host, jsonObject.getString("deviceAlias"));
                    String deviceName = jsonObject.getString("deviceName");
                    XH_LR005HostDetailActivity.setDeviceNo(host, jsonObject.getString("deviceNo"));
                    // The device number label is refreshed only in this branch; code 20 stores the
                    // number without touching the label.
                    host.tv_device_no.setText(host.getResources().getString(R.string.lora_host_detail_txt_device_no) + XH_LR005HostDetailActivity.getDeviceNo(host));
                    String deviceType = jsonObject.getString("deviceType");
                    XH_LR005HostDetailActivity.setFirmwareVersion(host, jsonObject.getString("firmwareVersion"));
                    Log.e("version.", XH_LR005HostDetailActivity.getFirmwareVersion(host) + "..");
                    XH_LR005HostDetailActivity.setIsPrimary(host, jsonObject.getInt("isPrimary"));
                    XH_LR005HostDetailActivity.setIsPush(host, jsonObject.getInt("isPush"));
                    XH_LR005HostDetailActivity.setModel(host, jsonObject.getString("model"));
                    int status = jsonObject.getInt("status");
                    String properties = jsonObject.getString("properties");
                    // Kept as the raw JSON text of the menu code list, set before refreshMenuView
                    // is called further down.
                    host.menuCodeList = jsonObject.getString("menuCodeList");
                    Log.e("menuCodeList", host.menuCodeList + "...");
                    // The token supplies the generic list type the parser needs to build the
                    // PropertyVo list that the cast below expects.
                    Type valueList1 = new PropertyListTypeTokenInner(this).getType();
                    List<PropertyVo> properties0 = (List<PropertyVo>) XH_LR005HostDetailActivity.getJsonParser(host).fromJson(properties, valueList1);
                    // A null or empty properties list skips the loop and leaves defence status,
                    // gsmNumber and AlarmReceive as they were.
                    if (properties0 != null && properties0.size() > 0) {
                        for (int i = 0; i < properties0.size(); i++) {
                            String pKey = properties0.get(i).getKey();
                            String pValue = properties0.get(i).getValue();
                            // Integer.parseInt throws on a null or non-numeric value, which aborts
                            // the whole branch through the catch; a DefenceStatus value of "1"
                            // sets status 1.
                            if (pKey.equals("DefenceStatus")) {
                                XH_LR005HostDetailActivity.setDefenceStatus(host, Integer.parseInt(pValue));
                            }
                            // A null GsmNumber keeps the previous number rather than clearing it.
                            if (pKey.equals("GsmNumber") && pValue != null) {
                                host.gsmNumber = pValue;
                            }
                            // Unlike DefenceStatus, a null AlarmReceive value is tolerated and
                            // resets the field to 0.
                            if (pKey.equals("AlarmReceive")) {
                                if (pValue != null) {
                                    host.AlarmReceive = Integer.parseInt(pValue);
                                } else {
                                    host.AlarmReceive = 0;
                                }
                            }
                        }
                    }
                    // The old list object is emptied before being replaced, so anything still
                    // holding that same list object sees it empty; with no list yet, a fresh one
                    // is set.
                    if (XH_LR005HostDetailActivity.getLoraDevices(host) != null) {
                        XH_LR005HostDetailActivity.getLoraDevices(host).clear();
                    } else {
                        XH_LR005HostDetailActivity.setLoraDevices(host, new ArrayList<LoraDeviceVo>());
                    }
                    String loraDevices = jsonObject.getString("loraDevices");
                    Type valueList122 = new LoraDeviceListTypeToken(this).getType();
                    // The parsed list replaces the one cleared above; if the parser yields null,
                    // the loop and the count label below are skipped.
                    XH_LR005HostDetailActivity.setLoraDevices(host, (List<LoraDeviceVo>) XH_LR005HostDetailActivity.getJsonParser(host).fromJson(loraDevices, valueList122));
                    if (XH_LR005HostDetailActivity.getLoraDevices(host) != null) {
                        if (XH_LR005HostDetailActivity.getLoraDevices(host).size() > 0) {
                            // Copies selected sub-device properties onto each device object: Icon
                            // sets the icon text and SwitchStatus is parsed to an integer and
                            // stored as its defence status; other keys are ignored, and a null key
                            // or non-numeric SwitchStatus aborts the branch.
                            for (int i = 0; i < XH_LR005HostDetailActivity.getLoraDevices(host).size(); i++) {
                                LoraDeviceVo loraDeviceVo = (LoraDeviceVo) XH_LR005HostDetailActivity.getLoraDevices(host).get(i);
                                List<PropertyVo> loraproperties = loraDeviceVo.getProperties();
                                if (loraproperties != null && loraproperties.size() > 0) {
                                    for (int k = 0; k < loraproperties.size(); k++) {
                                        PropertyVo propertyVo = loraproperties.get(k);
                                        String loraKey = propertyVo.getKey();
                                        String loraValue = propertyVo.getValue();
                                        if (loraKey.equals("Icon")) {
                                            ((LoraDeviceVo) XH_LR005HostDetailActivity.getLoraDevices(host).get(i)).setIcon(loraValue);
                                        } else if (loraKey.equals("SwitchStatus")) {
                                            ((LoraDeviceVo) XH_LR005HostDetailActivity.getLoraDevices(host).get(i)).setDefenceStatus(Integer.parseInt(loraValue));
                                        } else if (loraKey.equals("Icon")) {
                                            ((LoraDeviceVo) XH_LR005HostDetailActivity.getLoraDevices(host).get(i)).setIcon(loraValue);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Shows the sub-device count against a fixed limit of 300, so 12 devices gives
                    // "(12/300)" after the label text.
                    if (XH_LR005HostDetailActivity.getLoraDevices(host) != null)
                        host.tv_mydevice.setText(host.getResources().getString(R.string.lora_host_detail_txt_my_device) + "(" + XH_LR005HostDetailActivity.getLoraDevices(host).size() + "/" + 300 + ")");

                    // Views are refreshed only after all the state above is stored, so they can
                    // draw from the values just set.
                    XH_LR005HostDetailActivity.refreshDefenceView(host);
                    XH_LR005HostDetailActivity.refreshMenuView(host);
                    XH_LR005HostDetailActivity.refreshDeviceList(host);
                    // For a shared device the first detail reply requests upgrade info, passing 6
                    // and 7, the codes this handler treats as the upgrade reply and its failure;
                    // isFrist is cleared first so later detail replies do not repeat the request.
                    if (XH_LR005HostDetailActivity.isShare(host) && host.isFrist) {
                        host.isFrist = false;
                        ApiRequests.getUpgradeVersionInfoV2(host, XH_LR005HostDetailActivity.getHandler(host), XH_LR005HostDetailActivity.getToken(host), XH_LR005HostDetailActivity.getFamilyId(host), XH_LR005HostDetailActivity.getDeviceId(host), 6, 7, host.TAG);
                    } else if (BleProtocolHelper.compareVersion(host.cruuentVersion, "1.4.3")) {
                        // isgetNet is set before the request, so while it stays true neither this
                        // branch nor code 6 requests again; the signal icon is reset to ic_rssi0
                        // first.
                        if (!host.isgetNet) {
                            XH_LR005HostDetailActivity.getRssiImage(host).setImageResource(R.mipmap.ic_rssi0);
                            host.isgetNet = true;
                            String token = XH_LR005HostDetailActivity.getToken(host);
                            Long family_id = XH_LR005HostDetailActivity.getFamilyId(host);
                            Long device_id = XH_LR005HostDetailActivity.getDeviceId(host);
                            ApiRequests.getHardwareInfo(host, XH_LR005HostDetailActivity.getHandler(host), family_id, device_id, token, host.TAG);
                        }
                    }
                } catch (Exception e) {
                    // Any failure, including a missing key, a bad number or a null property key,
                    // is printed and returns before super.handleMessage.
                    e.printStackTrace();
                    return;
                }
                break;
            }
            case 1:
            // Codes 1 and 3 share one error path, with a return code or message text in msg.obj.
            case 3: {
                String result = (String) msg.obj;
                // Three results close the screen: the two codes from string resources and the
                // literal 160027; each finishes every activity except the main one and then this
                // one. Any other result is shown as an error toast.
                if (host.getString(R.string.rf_return_code_user_no_connect).equals(result) || host.getString(R.string.rf_return_code_remote_unexit).equals(result) || "160027".equals(result)) {
                    XH_LR005HostDetailActivity.showDisconnectedToast(host, host.getString(R.string.rf_return_code_user_no_connect));
                    ActivityStackManager.getInstance().finishAllExceptMain();
                    host.finish();
                } else {
                    XH_LR005HostDetailActivity.showErrorToast(host, result);
                }
                break;
            }
            case 2:
                // Control command acknowledged; shows the fixed success text and ignores msg.obj.
                XH_LR005HostDetailActivity.showControlToast(host, host.getResources().getString(R.string.rf_remote_txt_control_msg_s));
                break;
            // Lighter refresh of the same detail reply as code 0: it stores the same fields and
            // rebuilds the sub-device list, but does not update the device number or device count
            // labels, refresh the menu view, or start the upgrade or hardware-info requests.
            case 20: {
                String deviceInfo = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(deviceInfo).getJSONObject("result");
                    XH_LR005HostDetailActivity.setDeviceAlias(host, jsonObject.getString("deviceAlias"));
                    String deviceName = jsonObject.getString("deviceName");
                    XH_LR005HostDetailActivity.setDeviceNo(host, jsonObject.getString("deviceNo"));
                    String deviceType = jsonObject.getString("deviceType");
                    XH_LR005HostDetailActivity.setFirmwareVersion(host, jsonObject.getString("firmwareVersion"));
                    Log.e("version.", XH_LR005HostDetailActivity.getFirmwareVersion(host) + "..");
                    XH_LR005HostDetailActivity.setIsPrimary(host, jsonObject.getInt("isPrimary"));
                    XH_LR005HostDetailActivity.setIsPush(host, jsonObject.getInt("isPush"));
                    XH_LR005HostDetailActivity.setModel(host, jsonObject.getString("model"));
                    int status = jsonObject.getInt("status");
                    String properties = jsonObject.getString("properties");
                    host.menuCodeList = jsonObject.getString("menuCodeList");
                    Log.e("menuCodeList", host.menuCodeList + "...");
                    // Separate token instance with the same role as in code 0, giving the parser
                    // the PropertyVo list type.
                    Type valueList1 = new PropertyListTypeToken29(this).getType();
                    List<PropertyVo> properties0 = (List<PropertyVo>) XH_LR005HostDetailActivity.getJsonParser(host).fromJson(properties, valueList1);
                    if (properties0 != null && properties0.size() > 0) {
                        for (int i = 0; i < properties0.size(); i++) {
                            String pKey = properties0.get(i).getKey();
                            String pValue = properties0.get(i).getValue();
                            // Same property rules as code 0: a null or non-numeric DefenceStatus
                            // aborts the branch, a null GsmNumber keeps the old number, and a null
                            // AlarmReceive becomes 0.
                            if (pKey.equals("DefenceStatus")) {
                                XH_LR005HostDetailActivity.setDefenceStatus(host, Integer.parseInt(pValue));
                            }
                            if (pKey.equals("GsmNumber") && pValue != null) {
                                host.gsmNumber = pValue;
                            }
                            if (pKey.equals("AlarmReceive")) {
                                if (pValue != null) {
                                    host.AlarmReceive = Integer.parseInt(pValue);
                                } else {
                                    host.AlarmReceive = 0;
                                }
                            }
                        }
                    }
                    // Clears the old list object before replacing it, as in code 0.
                    if (XH_LR005HostDetailActivity.getLoraDevices(host) != null) {
                        XH_LR005HostDetailActivity.getLoraDevices(host).clear();
                    } else {
                        XH_LR005HostDetailActivity.setLoraDevices(host, new ArrayList<LoraDeviceVo>());
                    }
                    String loraDevices = jsonObject.getString("loraDevices");
                    Type valueList122 = new LoraDeviceListTypeToken2(this).getType();
                    XH_LR005HostDetailActivity.setLoraDevices(host, (List<LoraDeviceVo>) XH_LR005HostDetailActivity.getJsonParser(host).fromJson(loraDevices, valueList122));
                    if (XH_LR005HostDetailActivity.getLoraDevices(host) != null) {
                        if (XH_LR005HostDetailActivity.getLoraDevices(host).size() > 0) {
                            for (int i = 0; i < XH_LR005HostDetailActivity.getLoraDevices(host).size(); i++) {
                                LoraDeviceVo loraDeviceVo = (LoraDeviceVo) XH_LR005HostDetailActivity.getLoraDevices(host).get(i);
                                List<PropertyVo> loraproperties = loraDeviceVo.getProperties();
                                if (loraproperties != null && loraproperties.size() > 0) {
                                    for (int k = 0; k < loraproperties.size(); k++) {
                                        PropertyVo propertyVo = loraproperties.get(k);
                                        String loraKey = propertyVo.getKey();
                                        String loraValue = propertyVo.getValue();
                                        if (loraKey.equals("Icon")) {
                                            ((LoraDeviceVo) XH_LR005HostDetailActivity.getLoraDevices(host).get(i)).setIcon(loraValue);
                                        } else if (loraKey.equals("SwitchStatus")) {
                                            ((LoraDeviceVo) XH_LR005HostDetailActivity.getLoraDevices(host).get(i)).setDefenceStatus(Integer.parseInt(loraValue));
                                        } else if (loraKey.equals("Icon")) {
                                            ((LoraDeviceVo) XH_LR005HostDetailActivity.getLoraDevices(host).get(i)).setIcon(loraValue);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Only the defence view and device list are refreshed here.
                    XH_LR005HostDetailActivity.refreshDefenceView(host);
                    XH_LR005HostDetailActivity.refreshDeviceList(host);
                } catch (Exception e) {
                    // As in code 0, failures return early and skip super.handleMessage.
                    e.printStackTrace();
                    return;
                }
                break;
            }
            // Password set succeeded: the toast is shown first, then the activity's onPasswordSet
            // runs.
            case 22:
                XH_LR005HostDetailActivity.showSetSuccessToast(host, host.getString(R.string.nbdevice_set_psw_txt_set_success));
                XH_LR005HostDetailActivity.onPasswordSet(host);
                break;
            case 23:
                // Password set returned other text; the activity decides how to present it.
                String resultSet = (String) msg.obj;
                XH_LR005HostDetailActivity.handlePasswordSetResult(host, resultSet);
                break;
            // Only the "wifi" entry of the result is parsed, and optString gives "" when it is
            // absent; the Wi-Fi version check receives the full response and reads the same entry.
            case 6:
                String resultSet2 = (String) msg.obj;
                try {
                    String upVersion = new JSONObject(resultSet2).getJSONObject("result").optString("wifi");
                    UpgradeVersionInfoVo upgradeVersionInfo = (UpgradeVersionInfoVo) XH_LR005HostDetailActivity.getJsonParser(host).fromJson(upVersion, UpgradeVersionInfoVo.class);
                    // Without a wifi entry there is nothing to check, and the version check below
                    // would dereference the missing entry.
                    if (upgradeVersionInfo == null) {
                        break;
                    }
                    // The device id becomes a string by concatenation, so 1024 becomes "1024"; the
                    // firmware check gets the whole reply text rather than the parsed object.
                    int deviceTypeVersion = XH_LR005HostDetailActivity.getDeviceTypeVersion(host);
                    boolean isShare = XH_LR005HostDetailActivity.isShare(host);
                    FirmwareUtils.checkWifiFirmwareUpdate(host, resultSet2, "" + XH_LR005HostDetailActivity.getDeviceId(host), host.device_type, deviceTypeVersion, isShare);
                    // Stored for later code-0 replies, which test it against 1.4.3 whenever they
                    // are not the first load of a shared device.
                    host.cruuentVersion = upgradeVersionInfo.getCurrentVersion();
                    // Same hardware-info trigger as code 0, sharing the isgetNet guard, so
                    // whichever branch sets it first stops the other from requesting while it
                    // stays true.
                    if (BleProtocolHelper.compareVersion(upgradeVersionInfo.getCurrentVersion(), "1.4.3")) {
                        if (!host.isgetNet) {
                            host.isgetNet = true;
                            XH_LR005HostDetailActivity.getRssiImage(host).setImageResource(R.mipmap.ic_rssi0);
                            String token = XH_LR005HostDetailActivity.getToken(host);
                            Long family_id = XH_LR005HostDetailActivity.getFamilyId(host);
                            Long device_id = XH_LR005HostDetailActivity.getDeviceId(host);
                            ApiRequests.getHardwareInfo(host, XH_LR005HostDetailActivity.getHandler(host), family_id, device_id, token, host.TAG);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed reply is rethrown as an unchecked exception out of handleMessage
                    // instead of being logged.
                    throw new RuntimeException(e);
                }
                break;
            case 7:
                // Upgrade-info request failed; the error text goes to the activity.
                String upgradeError = (String) msg.obj;
                XH_LR005HostDetailActivity.handleUpgradeInfoFailure(host, upgradeError);
                break;
            case 10:
                // Network info reply; a missing result object throws into the catch, while optInt
                // returns 0 for a missing or non-numeric key, so an empty result gives rssi 0, act
                // 0 and netMode 0.
                String cellData = (String) msg.obj;
                try {
                    JSONObject result2 = new JSONObject(cellData).getJSONObject("result");
                    int rssi = result2.optInt("rssi");
                    int act = result2.optInt("act");
                    host.netMode = result2.optInt("netMode");
                    // Both the signal icon and network type text are made visible first; the
                    // netMode cases then hide some of them, and an unlisted netMode leaves both
                    // visible with the wlan views untouched.
                    XH_LR005HostDetailActivity.getRssiImage(host).setVisibility(View.VISIBLE);
                    XH_LR005HostDetailActivity.getNetTypeText(host).setVisibility(View.VISIBLE);
                    int netMode = host.netMode;
                    // netMode 1 shows only the wlan views and hides the signal icon and network
                    // type; 2 and 4 show both icons with view_wlan; 3 shows the signal icon with
                    // view_rssId; 0 hides all four views but leaves the network type text visible.
                    if (netMode == 1) {
                        XH_LR005HostDetailActivity.getRssiImage(host).setVisibility(View.INVISIBLE);
                        XH_LR005HostDetailActivity.getNetTypeText(host).setVisibility(View.GONE);
                        XH_LR005HostDetailActivity.getWlanImage(host).setVisibility(View.VISIBLE);
                        host.view_wlan.setVisibility(View.VISIBLE);
                        host.view_rssId.setVisibility(View.INVISIBLE);
                        XH_LR005HostDetailActivity.getWlanImage(host).setVisibility(View.VISIBLE);
                    } else if (netMode == 2) {
                        XH_LR005HostDetailActivity.getWlanImage(host).setVisibility(View.VISIBLE);
                        XH_LR005HostDetailActivity.getRssiImage(host).setVisibility(View.VISIBLE);
                        host.view_wlan.setVisibility(View.VISIBLE);
                        host.view_rssId.setVisibility(View.INVISIBLE);
                    } else if (netMode == 3) {
                        XH_LR005HostDetailActivity.getWlanImage(host).setVisibility(View.INVISIBLE);
                        XH_LR005HostDetailActivity.getRssiImage(host).setVisibility(View.VISIBLE);
                        host.view_wlan.setVisibility(View.INVISIBLE);
                        host.view_rssId.setVisibility(View.VISIBLE);
                    } else if (netMode == 4) {
                        XH_LR005HostDetailActivity.getWlanImage(host).setVisibility(View.VISIBLE);
                        XH_LR005HostDetailActivity.getRssiImage(host).setVisibility(View.VISIBLE);
                        host.view_wlan.setVisibility(View.VISIBLE);
                        host.view_rssId.setVisibility(View.INVISIBLE);
                    } else if (netMode == 0) {
                        XH_LR005HostDetailActivity.getWlanImage(host).setVisibility(View.INVISIBLE);
                        XH_LR005HostDetailActivity.getRssiImage(host).setVisibility(View.INVISIBLE);
                        host.view_wlan.setVisibility(View.INVISIBLE);
                        host.view_rssId.setVisibility(View.INVISIBLE);
                    }
                    // Signal levels step through five icons: up to 3 gives ic_rssi1, 4 to 11
                    // ic_rssi2, 12 to 18 ic_rssi3, 19 to 25 ic_rssi4 and above 25 ic_rssi5; rssi
                    // 15 fails the first two tests and picks ic_rssi3, and a negative value gives
                    // ic_rssi1.
                    if (rssi <= 3) {
                        XH_LR005HostDetailActivity.getRssiImage(host).setImageResource(R.mipmap.ic_rssi1);
                    } else if (rssi > 3 && rssi <= 11) {
                        XH_LR005HostDetailActivity.getRssiImage(host).setImageResource(R.mipmap.ic_rssi2);
                    } else if (rssi > 1 && rssi <= 18) {
                        XH_LR005HostDetailActivity.getRssiImage(host).setImageResource(R.mipmap.ic_rssi3);
                    } else if (rssi > 18 && rssi <= 25) {
                        XH_LR005HostDetailActivity.getRssiImage(host).setImageResource(R.mipmap.ic_rssi4);
                    } else if (rssi > 25) {
                        XH_LR005HostDetailActivity.getRssiImage(host).setImageResource(R.mipmap.ic_rssi5);
                    }

                    // Maps the act code to a label: 0, 1, 3 and 8 give 2G; 2, 4, 5, 6, 9 and 10
                    // give 3G; 7 gives 4G; any other value keeps the previous text.
                    if (act == 0 || act == 1 || act == 8 || act == 3) {
                        XH_LR005HostDetailActivity.getNetTypeText(host).setText("2G");

                    } else if (act == 2 || act == 9 || act == 10 || act == 4 || act == 5 || act == 6) {
                        XH_LR005HostDetailActivity.getNetTypeText(host).setText("3G");
                    } else if (act == 7) {
                        XH_LR005HostDetailActivity.getNetTypeText(host).setText("4G");
                    }
                } catch (Exception e) {
                    // malformed network info leaves the views unchanged
                }
                break;
            // Camera info reply: the result entry is read as text and parsed into CameraInfoVo
            // before it is checked, so an empty or "null" result also goes through the parser
            // before the camera is marked absent.
            case 12:
                try {
                    String cameraJson = (String) msg.obj;
                    JSONObject jsonObjectItem = new JSONObject(cameraJson);
                    cameraJson = jsonObjectItem.getString("result");
                    XH_LR005HostDetailActivity.setCameraInfo(host, (CameraInfoVo) XH_LR005HostDetailActivity.getJsonParser(host).fromJson(cameraJson, CameraInfoVo.class));
                    // An empty or literal "null" result leaves the camera layout as it is and sets
                    // isCameraInfo to false.
                    if (cameraJson == null || "".equals(cameraJson) || "null".equals(cameraJson)) {
                        host.isCameraInfo = false;
                        break;
                    }
                    // The stored user id is read from shared preferences with an empty default and
                    // logged.
                    String gwellUserId = XH_LR005HostDetailActivity.getSharedPrefs(host).getString("gwellUserId", "");
                    Log.e("gwellUserId", gwellUserId + "");
                    if (gwellUserId != null && !"".equals(gwellUserId)) {
                        "null".equals(gwellUserId);
                    }
                    // With a result present, the flag is set, the camera info is parsed again and
                    // the camera layout is shown.
                    host.isCameraInfo = true;
                    XH_LR005HostDetailActivity.setCameraInfo(host, (CameraInfoVo) XH_LR005HostDetailActivity.getJsonParser(host).fromJson(cameraJson, CameraInfoVo.class));
                    XH_LR005HostDetailActivity.getCameraLayout(host).setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    // Failures go to the camera log with the activity tag and return before
                    // super.handleMessage.
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), host.TAG);
                    return;
                }
                break;
            // Defence reply: the result entry is read as text; an empty or "null" result calls
            // loraSetDefence with value 1 through the same handler, and anything else goes to
            // handleDefenceResult.
            case 24: {
                String result = (String) msg.obj;
                try {
                    String result2 = new JSONObject(result).getString("result");
                    if (TextUtils.isEmpty(result2) || result2.equals("null")) {
                        ApiRequests.loraSetDefence(host, XH_LR005HostDetailActivity.getToken(host), XH_LR005HostDetailActivity.getFamilyId(host), XH_LR005HostDetailActivity.getDeviceId(host), host.device_type, 1, XH_LR005HostDetailActivity.getHandler(host), host.TAG);
                    } else {
                        XH_LR005HostDetailActivity.handleDefenceResult(host, result2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                break;
            }
            // Code 102 logs the user out through CommonUtils.
            case 102:
                CommonUtils.logout(host);
                break;
            default:
                break;
        }
        // The base Handler's handleMessage runs after the switch; the early returns in the catch
        // blocks skip it.
        super.handleMessage(msg);
    }
}
