/*
 * Routes each incoming Message by its what code to updates of one HomeDeviceFragment, reading the
 * payload from message.obj, which is usually a JSON reply string. Most codes show a toast, dismiss
 * dialogs or reload a list. Code 6 rebuilds the device list, the static host lists in AppConstants
 * and an offline cache in preferences. Code 2 drives a Bluetooth pairing exchange: each reply
 * prefix decides the next command sent or the server call made. Every message first clears the
 * host's isNock and isDeleting flags. State is shared by writing the host's package-visible fields
 * directly and through AppConstants statics such as currUser.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.TimeZoneUtil;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.GroupVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.User;
import com.sylator.xhouse.iot.ui.activity.WifiControlImgSelectActivity;
import com.sylator.xhouse.iot.ui.adapter.AreaTitleAdapter;
import com.sylator.xhouse.iot.ui.adapter.DeviceAddAdapter;
import com.sylator.xhouse.iot.ui.dialog.BarrierDeviceDialog;
import com.squareup.picasso.Picasso;

import app.constants.AppConstants;
import app.util2.PushUtils;
import push.NotifyUtils;
import firmware.update.HexUtils;
import util.PrefsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Works only through the fragment it was built with. Every branch reads or writes host fields
 * directly, so those fields must stay visible to this package.
 */
public final class HomeDeviceHandler extends Handler {
    private final HomeDeviceFragment host;

    /**
     * The implicit super() is Handler's no-Looper constructor, which binds this handler to the
     * calling thread's Looper. It must therefore be built on a thread that has one, normally the
     * main thread, and handleMessage then runs on that thread.
     */
    public HomeDeviceHandler(HomeDeviceFragment homeDeviceFragment) {
        this.host = homeDeviceFragment;
    }

    /**
     * The nested if and switch blocks act as one dispatch on message.what. Codes 2, 3 and 10000123
     * are tested first by if; all other codes go through the nested switches, and an unmatched
     * code does nothing. Several catch blocks and early checks return directly and so skip the
     * super call at the end; Handler's own handleMessage does nothing, so that changes nothing.
     */
    @Override
    public final void handleMessage(Message message) {
        // These flags are cleared before dispatch for every code, known or not, so any reply at
        // all ends the host's pending isNock or isDeleting state.
        this.host.isNock = false;
        this.host.isDeleting = false;
        int what = message.what;
        // Code 2 skips all the branches below and goes to the Bluetooth reply handling at the
        // bottom of the method.
        if (what != 2) {
            // Code 3 is the add-failure path: the pending timer is cancelled before the toast and
            // a new scan begins, so the user is back in scanning state.
            if (what == 3) {
                this.host.bleHelper.cancelTimer();
                this.host.showToast(this.host.getString(R.string.add_f));
                this.host.bleHelper.startBleScan();
            } else if (what != 10000123) {
                switch (what) {
                    // Code 0 ends a successful add. It disconnects the shared BleManager, reloads
                    // the list, stops the timer, closes the loading dialog and toasts. It then
                    // finishes all activities except the main one, so any add screens stacked on
                    // top close.
                    case 0:
                        BleManager.getInstance().disconnect();
                        this.host.refreshDeviceList();
                        this.host.bleHelper.cancelTimer();
                        this.host.dismissDialog();
                        this.host.showToast(this.host.getString(R.string.infrared_repeater_txt_add_s));
                        ActivityStackManager.getInstance().finishAllExceptMain();
                        break;
                    // The cast sits inside the try, so an obj that is not a String throws
                    // ClassCastException, which is printed, and the method returns.
                    case 1:
                        try {
                            this.host.showToast((String) message.obj);
                        } catch (Exception e15) {
                            e15.printStackTrace();
                            return;
                        }
                        break;
                    // Codes not matched in the outer switch fall through a chain of nested
                    // switches; each default passes to the next group.
                    default:
                        switch (what) {
                            case 5:
                                this.host.showToast((String) message.obj);
                                break;
                            // Code 6 carries the device list reply and is the only branch that
                            // rebuilds deviceInfoList, the static host lists and the offline
                            // cache.
                            case 6:
                                // The pull-to-refresh spinner is stopped first, so it stops even
                                // when the reply is empty or fails to parse.
                                if (this.host.swipeRefreshLayout.isRefreshing()) {
                                    this.host.swipeRefreshLayout.setRefreshing(false);
                                }
                                String deviceListJson = (String) message.obj;
                                // Shared devices are requested before parsing. A reply that
                                // returns early or fails to parse has therefore already started
                                // that request, unless door polling is active.
                                if (!this.host.isHomeDoorPolling()) {
                                    this.host.loadShareDevices();
                                }
                                try {
                                    // An empty reply or a code other than "0" returns at once. The
                                    // list, adapter and static lists keep their old contents, and
                                    // checkDoorPollDevice is not called. getString turns a numeric
                                    // code into text, so both 0 and "0" pass.
                                    if (TextUtils.isEmpty(deviceListJson)) {
                                        return;
                                    }
                                    JSONObject response = new JSONObject(deviceListJson);
                                    if (!TextUtils.equals(response.getString("code"), "0")) {
                                        return;
                                    }
                                    // Android's JSONObject.getString renders a JSON null as the
                                    // text "null". That is why the literal "null" is tested as
                                    // well as a Java null.
                                    String deviceInfosJson = response.getJSONObject("result").getString("deviceInfos");
                                    // A null device set empties the list and all five static host
                                    // lists here, and the checks below then show the no-data view.
                                    if (deviceInfosJson == null || TextUtils.equals(deviceInfosJson, "null")) {
                                        this.host.deviceInfoList.clear();
                                        AppConstants.rfHostList.clear();
                                        AppConstants.rfHostListSmart.clear();
                                        AppConstants.loraHostList.clear();
                                        AppConstants.XHloraHostList.clear();
                                        AppConstants.wifiS6List.clear();
                                    } else {
                                        // Gson needs the generic list type from the type token,
                                        // because a plain List.class would give untyped maps
                                        // instead of DeviceInfo objects.
                                        this.host.deviceInfoList = (List) this.host.mGson.fromJson(deviceInfosJson, new DeviceListTypeToken(this).getType());
                                    }
                                    // Camera entries are cleared on every parsed reply and are not
                                    // refilled in this handler.
                                    this.host.cameraDeviceList.clear();
                                    // Gson may return null, so null and empty are handled alike.
                                    // An empty ArrayList replaces the field so later code can
                                    // iterate it. The offline cache is overwritten with "", and
                                    // the no-data text depends on selectItem: 0 shows the
                                    // no-device text, any other value the no-host text.
                                    if (this.host.deviceInfoList == null || this.host.deviceInfoList.size() == 0) {
                                        this.host.deviceInfoList = new ArrayList();
                                        PrefsUtils.putPreference(this.host.getActivity(), "", this.host.userId + "OFFLINE_DEVICE");
                                        this.host.llNodata.setVisibility(View.VISIBLE);
                                        if (this.host.selectItem == 0) {
                                            this.host.tvContent.setText(this.host.getResources().getString(R.string.home_nodevice));
                                        } else {
                                            this.host.tvContent.setText(this.host.getResources().getString(R.string.home_nohost));
                                        }
                                    } else {
                                        this.host.llNodata.setVisibility(View.GONE);
                                    }
                                    // This is always true here, because the block above replaced a
                                    // null list. The five static lists are emptied again so that
                                    // the loop below rebuilds them from scratch rather than
                                    // appending to old entries.
                                    if (this.host.deviceInfoList != null) {
                                        AppConstants.rfHostList.clear();
                                        AppConstants.rfHostListSmart.clear();
                                        AppConstants.loraHostList.clear();
                                        AppConstants.XHloraHostList.clear();
                                        AppConstants.wifiS6List.clear();
                                        if (this.host.deviceInfoList != null && this.host.deviceInfoList.size() > 0) {
                                            // The notification prompt appears at most once while
                                            // the isPushOpen preference stays 1. The preference
                                            // defaults to 0 and is set to 1 just before the dialog
                                            // shows, and only when system notifications are off.
                                            boolean notificationEnabled = NotifyUtils.isNotificationEnabled(this.host.getActivity());
                                            int isPushOpen = ((Integer) PrefsUtils.getPreference(this.host.getActivity(), 0, "isPushOpen")).intValue();
                                            if (!notificationEnabled && isPushOpen == 0) {
                                                PrefsUtils.putPreference(this.host.getActivity(), 1, "isPushOpen");
                                                this.host.showNoDeviceDialog();
                                            }
                                            // Each device passes through three steps in order:
                                            // choose an icon, copy known properties onto the
                                            // entry, then sort it into at most one static host
                                            // list by type.
                                            for (int deviceIndex = 0; deviceIndex < this.host.deviceInfoList.size(); deviceIndex++) {
                                                DeviceInfo deviceInfo = this.host.deviceInfoList.get(deviceIndex);
                                                // Cameras take their icon from the model and other
                                                // types from the type. LORA_WC is left alone here
                                                // because its icon depends on the SwitchStatus and
                                                // Icon properties, which are read later in the loop.
                                                if (deviceInfo.getDeviceType() != null && deviceInfo.getDeviceType().equals("CAMERA")) {
                                                    deviceInfo.setResourceId(CommonUtils.getDeviceIconRes(deviceInfo.getModel()));
                                                } else if (deviceInfo.getDeviceType() != null && deviceInfo.getDeviceType().equals("LORA_WC")) {
                                                    Log.e("到这11", "===" + deviceInfo.getDeviceNo() + "===" + deviceInfo.getDeviceType());
                                                } else {
                                                    deviceInfo.setResourceId(CommonUtils.getDeviceIconRes(deviceInfo.getDeviceType()));
                                                }
                                                // These defaults apply when a device has no
                                                // SwitchStatus or Icon property; for example, a
                                                // LORA_WC with no properties gets its icon from (0,
                                                // "").
                                                int switchStatus = 0;
                                                String iconValue = "";
                                                // Each key is tested on its own rather than with
                                                // else-if, so a key appearing twice overwrites the
                                                // earlier value. The setters write to the same
                                                // object as deviceInfo, fetched again by index.
                                                if (deviceInfo.getProperties() != null && !"".equals(deviceInfo.getProperties()) && deviceInfo.getProperties().size() > 0) {
                                                    for (int propertyIndex = 0; propertyIndex < deviceInfo.getProperties().size(); propertyIndex++) {
                                                        PropertyVo propertyVo = deviceInfo.getProperties().get(propertyIndex);
                                                        // Integer.parseInt throws on a non-numeric value
                                                        // such as "1A". The catch below then empties the
                                                        // whole list rather than skipping one device. From
                                                        // this point key.equals is called on the key, so a
                                                        // null key also ends in that catch.
                                                        if (TextUtils.equals("DefenceStatus", propertyVo.key) && !TextUtils.isEmpty(propertyVo.value)) {
                                                            this.host.deviceInfoList.get(deviceIndex).setDefenceStatus(Integer.parseInt(propertyVo.value));
                                                        }
                                                        if (propertyVo.key.equals("Switch_1")) {
                                                            // Switch_1, SwitchStatus and IsUse are converted
                                                            // with HexUtils.toInt, while DefenceStatus uses
                                                            // Integer.parseInt, so the same text can give
                                                            // different numbers on the two paths.
                                                            this.host.deviceInfoList.get(deviceIndex).setSwitchs(HexUtils.toInt(propertyVo.value));
                                                        }
                                                        if (propertyVo.key.equals("Mac")) {
                                                            this.host.deviceInfoList.get(deviceIndex).setMac(propertyVo.value);
                                                        }
                                                        if (propertyVo.key.equals("DeviceSerial")) {
                                                            this.host.deviceInfoList.get(deviceIndex).setDeviceNo(propertyVo.value);
                                                        }
                                                        // SwitchStatus is kept in a local for the LORA_WC
                                                        // icon. For LORA_WC the raw value is also parsed
                                                        // with Integer.parseInt and stored as the defence
                                                        // status.
                                                        if (propertyVo.key.equals("SwitchStatus")) {
                                                            switchStatus = HexUtils.toInt(propertyVo.value);
                                                            if (TextUtils.equals("LORA_WC", deviceInfo.getDeviceType())) {
                                                                this.host.deviceInfoList.get(deviceIndex).setDefenceStatus(Integer.parseInt(propertyVo.value));
                                                            }
                                                        }
                                                        if (propertyVo.key.equals("Brand")) {
                                                            this.host.deviceInfoList.get(deviceIndex).setBrand(propertyVo.value);
                                                        }
                                                        if (propertyVo.key.equals("IsUse")) {
                                                            this.host.deviceInfoList.get(deviceIndex).setIsUse(HexUtils.toInt(propertyVo.value));
                                                        }
                                                        if (propertyVo.key.equals("Battery")) {
                                                            this.host.deviceInfoList.get(deviceIndex).setBattery(propertyVo.value);
                                                        }
                                                        // Icon is recorded only for LORA_WC entries; other
                                                        // types ignore it.
                                                        if (propertyVo.key.equals("Icon") && deviceInfo.getDeviceType() != null && deviceInfo.getDeviceType().equals("LORA_WC")) {
                                                            iconValue = propertyVo.value;
                                                        }
                                                    }
                                                }
                                                // This runs after all properties are read, so both
                                                // inputs are final. When a device has several
                                                // SwitchStatus or Icon entries, the last of each
                                                // wins.
                                                if (deviceInfo.getDeviceType() != null && deviceInfo.getDeviceType().equals("LORA_WC")) {
                                                    deviceInfo.setResourceId(CommonUtils.getXhWcIconRes(switchStatus, iconValue));
                                                }
                                                // The type tests are exclusive, so a device joins at
                                                // most one of the five static lists, and types not
                                                // named here join none. The lists are statics, so
                                                // other screens reading them see this latest reply.
                                                if ("RF_GH".equals(deviceInfo.getDeviceType()) || "RF_RGH".equals(deviceInfo.getDeviceType())) {
                                                    AppConstants.rfHostList.add(deviceInfo);
                                                } else if ("RF_HOST".equals(deviceInfo.getDeviceType())) {
                                                    AppConstants.rfHostListSmart.add(deviceInfo);
                                                } else if ("LORA_HOST".equals(deviceInfo.getDeviceType()) || "LORA_GSM_HOST".equals(deviceInfo.getDeviceType())) {
                                                    AppConstants.loraHostList.add(deviceInfo);
                                                } else if ("XH_LR005".equals(deviceInfo.getDeviceType())) {
                                                    AppConstants.XHloraHostList.add(deviceInfo);
                                                } else if ("WIFI_S6_PRO".equals(deviceInfo.getDeviceType())) {
                                                    AppConstants.wifiS6List.add(deviceInfo);
                                                }
                                            }
                                            // The bound-device count on the current user is
                                            // updated only when selectItem is 0, so a host-only
                                            // view does not overwrite it with a smaller count.
                                            if (this.host.deviceInfoList != null && this.host.selectItem == 0) {
                                                User user = AppConstants.currUser;
                                                if (user != null) {
                                                    user.setBindDevices(this.host.deviceInfoList.size());
                                                }
                                            }
                                            // The whole parsed list is cached as JSON under userId
                                            // followed by "OFFLINE_DEVICE"; for example, userId 42
                                            // gives the key "42OFFLINE_DEVICE". It is cached after
                                            // icons and properties are applied, so the cached
                                            // entries carry them.
                                            String json = this.host.mGson.toJson(this.host.deviceInfoList);
                                            PrefsUtils.putPreference(this.host.getActivity(), json, this.host.userId + "OFFLINE_DEVICE");
                                        }
                                        // The adapter gets the new list, then code 15 is posted to
                                        // mHandler with obj "". In this handler code 15 runs
                                        // refreshHomeView.
                                        if (this.host.mAdapter != null) {
                                            this.host.mAdapter.setData(this.host.deviceInfoList);
                                            CommonUtils.sendHandlerMessage(this.host.mHandler, "", 15);
                                        }
                                    }
                                    // Reached on every successful parse, including the empty-list
                                    // case; the early returns and the catch skip it.
                                    this.host.checkDoorPollDevice();
                                    break;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (this.host.mAdapter == null || this.host.deviceInfoList == null) {
                                        return;
                                    }
                                    this.host.deviceInfoList.clear();
                                    this.host.mAdapter.setData(this.host.deviceInfoList);
                                    this.host.mAdapter.notifyDataSetChanged();
                                    return;
                                }
                            // Code 7 is the list-load failure: it shows the server text and
                            // empties the visible list, so stale devices are not left on screen.
                            case 7:
                                if (this.host.swipeRefreshLayout.isRefreshing()) {
                                    this.host.swipeRefreshLayout.setRefreshing(false);
                                }
                                try {
                                    this.host.showToast((String) message.obj);
                                    if (this.host.mAdapter != null && this.host.deviceInfoList != null) {
                                        this.host.deviceInfoList.clear();
                                        this.host.mAdapter.setData(this.host.deviceInfoList);
                                        this.host.mAdapter.notifyDataSetChanged();
                                    }
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                    return;
                                }
                                break;
                            // Code 8 follows a delete. Both dialogs close before the views
                            // refresh, and the reload depends on selectItem: 0 reloads devices,
                            // any other value reloads hosts.
                            case 8:
                                if (this.host.swipeRefreshLayout.isRefreshing()) {
                                    this.host.swipeRefreshLayout.setRefreshing(false);
                                }
                                if (this.host.mSetDialog != null) {
                                    this.host.mSetDialog.dismiss();
                                }
                                this.host.dismissDialog();
                                this.host.refreshHomeView();
                                String deleteReply = (String) message.obj;
                                this.host.showToast(this.host.getResources().getString(R.string.device_set_txt_delete_s));
                                if (this.host.selectItem == 0) {
                                    this.host.refreshDeviceList();
                                } else {
                                    this.host.loadHostDevices();
                                }
                                break;
                            // The loading dialog is dismissed before the cast, so it closes even
                            // when obj is not a String.
                            case 9:
                                this.host.dismissDialog();
                                if (this.host.swipeRefreshLayout.isRefreshing()) {
                                    this.host.swipeRefreshLayout.setRefreshing(false);
                                }
                                try {
                                    this.host.showToast((String) message.obj);
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                    return;
                                }
                                break;
                            // Code 10 does the same as code 8 but leaves the refresh spinner alone
                            // and reads the toast text from mActivity instead of the fragment.
                            case 10:
                                if (this.host.mSetDialog != null) {
                                    this.host.mSetDialog.dismiss();
                                }
                                this.host.dismissDialog();
                                this.host.refreshHomeView();
                                String quietDeleteReply = (String) message.obj;
                                this.host.showToast(this.host.mActivity.getString(R.string.device_set_txt_delete_s));
                                if (this.host.selectItem == 0) {
                                    this.host.refreshDeviceList();
                                } else {
                                    this.host.loadHostDevices();
                                }
                                break;
                            case 11:
                                try {
                                    this.host.dismissDialog();
                                    this.host.showToast((String) message.obj);
                                } catch (Exception e4) {
                                    e4.printStackTrace();
                                    return;
                                }
                                break;
                            case 12:
                                try {
                                    this.host.showToast((String) message.obj);
                                } catch (Exception e5) {
                                    e5.printStackTrace();
                                    return;
                                }
                                break;
                            // Code 13 handles a device-number lookup. No match shows a not-found
                            // toast, one match is added straight away, and several matches open a
                            // chooser dialog. Only JSONException is caught here.
                            case 13:
                                String devicesJson = (String) message.obj;
                                try {
                                    JSONArray matches = new JSONObject(devicesJson).getJSONArray("result");
                                    Log.e("jsonArrayresult", matches.length() + "");
                                    if (matches.length() == 0) {
                                        this.host.showToast(this.host.getString(R.string.rf_return_code_device_unexit));
                                    } else if (matches.length() == 1) {
                                        // optLong returns 0 and optString returns "" when a field
                                        // is missing, so an incomplete match still reaches the add
                                        // request, with id 0.
                                        JSONObject match = matches.getJSONObject(0);
                                        String deviceNo = match.optString("deviceNo");
                                        Long deviceId = Long.valueOf(match.optLong("id"));
                                        // A fresh random digit string is made for each add request
                                        // and passed with the device number.
                                        String randomDigits = CommonUtils.generateRandomDigits();
                                        ApiRequests.addWifiDeviceByDeviceNo(0, 1, this.host.getActivity(), this.host.mHandler, this.host.userId, deviceId, this.host.token, deviceNo, randomDigits, "HomeDeviceFragment");
                                    } else {
                                        // The candidate list is replaced, not appended to, so the
                                        // chooser shows only this reply's matches.
                                        this.host.deviceInfoListAdd = new ArrayList();
                                        for (int index = 0; index < matches.length(); index++) {
                                            DeviceInfo deviceInfo = new DeviceInfo();
                                            deviceInfo.setDeviceNo(matches.getJSONObject(index).optString("deviceNo"));
                                            deviceInfo.setId(Long.valueOf(matches.getJSONObject(index).optLong("id")));
                                            deviceInfo.setModel(matches.getJSONObject(index).optString("model"));
                                            this.host.deviceInfoListAdd.add(deviceInfo);
                                        }
                                        // Any earlier chooser is cancelled and dropped before the
                                        // new one is built, so only one is ever shown.
                                        if (this.host.carAddDialog != null) {
                                            if (this.host.carAddDialog.isShowing()) {
                                                this.host.carAddDialog.cancel();
                                            }
                                            this.host.carAddDialog = null;
                                        }
                                        // The click listener is given this handler; getHost at the
                                        // end of this class returns the fragment from a handler.
                                        this.host.carAddDialog = new BarrierDeviceDialog(this.host.getActivity(), this.host.deviceInfoListAdd, new CarAddDialogClickListener(this));
                                        this.host.carAddDialog.show();
                                    }
                                } catch (JSONException e6) {
                                    e6.printStackTrace();
                                }
                                break;
                            default:
                                switch (what) {
                                    case 15:
                                        this.host.refreshHomeView();
                                        break;
                                    // Code 16 reloads whichever list selectItem points at: 0
                                    // reloads devices, anything else reloads hosts.
                                    case 16:
                                        this.host.isNock = false;
                                        if (this.host.selectItem == 0) {
                                            this.host.refreshDeviceList();
                                        } else {
                                            this.host.loadHostDevices();
                                        }
                                        break;
                                    case 17:
                                        this.host.isNock = false;
                                        try {
                                            this.host.showToast((String) message.obj);
                                        } catch (Exception e7) {
                                            e7.printStackTrace();
                                            return;
                                        }
                                        break;
                                    // Code 18 reflects the Bluetooth scan results in devicesdatas.
                                    // The adapter and its click listener are created once, on the
                                    // first non-empty result, and later results only notify it.
                                    case 18:
                                        if (this.host.devicesdatas.size() > 0) {
                                            if (this.host.homeBleDevicesAdapter == null) {
                                                this.host.homeBleDevicesAdapter = new DeviceAddAdapter(this.host.getActivity(), this.host.devicesdatas);
                                                this.host.rv_device.setAdapter(this.host.homeBleDevicesAdapter);
                                                this.host.homeBleDevicesAdapter.setOnItemClickListener(new DeviceItemClickListener(this));
                                            } else {
                                                this.host.homeBleDevicesAdapter.notifyDataSetChanged();
                                            }
                                            // The banner and its count are shown only while
                                            // isshowDevice is false; when it is true, the banner's
                                            // visibility is left as it was. An empty result always
                                            // hides the banner through the line after this block.
                                            if (!this.host.isshowDevice) {
                                                this.host.ll_deviceble.setVisibility(View.VISIBLE);
                                                this.host.tv_add_device_num.setText(this.host.devicesdatas.size() + "");
                                            }
                                            break;
                                        }
                                        this.host.ll_deviceble.setVisibility(View.GONE);
                                        break;
                                    default:
                                        switch (what) {
                                            // Code 22 reloads the list before the toast, so the
                                            // reload starts even if the toast fails.
                                            case 22:
                                                this.host.refreshDeviceList();
                                                this.host.showToast(this.host.getString(R.string.nbdevice_set_psw_txt_set_success));
                                                break;
                                            case 23:
                                                this.host.showToast((String) message.obj);
                                                break;
                                            // Code 24 checks whether a LoRa host reply has a
                                            // result. A result that is present and not the text
                                            // "null" opens the dialog. Otherwise defence is set
                                            // straight away with value 1 for the device id and
                                            // type stored on the host.
                                            case 24:
                                                String loraHostJson = (String) message.obj;
                                                try {
                                                    String loraHost = new JSONObject(loraHostJson).getString("result");
                                                    if (!TextUtils.isEmpty(loraHost) && !loraHost.equals("null")) {
                                                        this.host.showLoraHostDialog(loraHost);
                                                    } else {
                                                        ApiRequests.loraSetDefence(this.host.getActivity(), this.host.token, this.host.userId, this.host.loraHostdeviceId, this.host.loraHostDeviceType, 1, this.host.mHandler, "HomeDeviceFragment");
                                                    }
                                                } catch (Exception e8) {
                                                    e8.printStackTrace();
                                                    return;
                                                }
                                                break;
                                            default:
                                                switch (what) {
                                                    // Share list. deviceIds is keyed and valued by device
                                                    // id, so its size counts distinct devices across all
                                                    // shares. For example, shares with deviceIds [5,7]
                                                    // and [7] give a count of 2, with 2 share ids.
                                                    case 26:
                                                        String shareJson = (String) message.obj;
                                                        try {
                                                            JSONArray shares = new JSONObject(shareJson).getJSONArray("result");
                                                            // Each share adds its id once, even when its device
                                                            // arrays are empty. A non-empty result therefore
                                                            // always reaches the dialog, even with a device
                                                            // count of 0.
                                                            if (shares != null && shares.length() > 0) {
                                                                JSONArray shareIds = new JSONArray();
                                                                HashMap deviceIds = new HashMap();
                                                                HashMap deviceLabels = new HashMap();
                                                                for (int index = 0; index < shares.length(); index++) {
                                                                    JSONObject share = (JSONObject) shares.get(index);
                                                                    shareIds.put(share.optLong("id"));
                                                                    JSONArray shareDeviceIds = share.getJSONArray("deviceIds");
                                                                    JSONArray deviceNames = share.getJSONArray("deviceNames");
                                                                    JSONArray deviceAliases = share.getJSONArray("deviceAliases");
                                                                    if (shareDeviceIds != null && shareDeviceIds.length() > 0) {
                                                                        for (int deviceIndex = 0; deviceIndex < shareDeviceIds.length(); deviceIndex++) {
                                                                            // deviceNames and deviceAliases are read at the same
                                                                            // index as deviceIds, so the three arrays must be
                                                                            // parallel. A shorter name or alias array throws,
                                                                            // and the whole dialog is skipped.
                                                                            deviceIds.put(Long.valueOf(shareDeviceIds.getLong(deviceIndex)), Long.valueOf(shareDeviceIds.getLong(deviceIndex)));
                                                                            // Labels are keyed by device id, so a device in two
                                                                            // shares keeps the label from the later share. For
                                                                            // example, alias "Door" and name "Lock" give "·
                                                                            // Door(Lock)".
                                                                            deviceLabels.put(Long.valueOf(shareDeviceIds.getLong(deviceIndex)), "· " + ((String) deviceAliases.get(deviceIndex)) + "(" + ((String) deviceNames.get(deviceIndex)) + ")");
                                                                        }
                                                                    }
                                                                }
                                                                this.host.showShareDialog(shareIds, deviceIds.size(), deviceLabels);
                                                            }
                                                        } catch (Exception e9) {
                                                            // a malformed share list shows no dialog
                                                        }
                                                        break;
                                                    // Code 27 loads the groups. A synthetic "all" group
                                                    // with id 0 is always put at position 0, ahead of
                                                    // the server groups.
                                                    case 27:
                                                        String groupsJson = (String) message.obj;
                                                        try {
                                                            String groupsResult = new JSONObject(groupsJson).getString("result");
                                                            // An empty or "null" result returns before isFrist
                                                            // is cleared, so the first-load selection still runs
                                                            // on a later reply.
                                                            if (CommonUtils.isEmptyOrNullText(groupsResult)) {
                                                                return;
                                                            }
                                                            this.host.groupVoList = (List) this.host.mGson.fromJson(groupsResult, new GroupListTypeToken2(this).getType());
                                                            if (this.host.groupVoList == null) {
                                                                this.host.groupVoList = new ArrayList();
                                                            }
                                                            GroupVo groupVo = new GroupVo();
                                                            groupVo.setIcon("");
                                                            groupVo.setName(this.host.getResources().getString(R.string.group_all));
                                                            groupVo.setId(0L);
                                                            this.host.groupVoList.add(0, groupVo);
                                                            // The adapter is created once and attached to
                                                            // rcTitle; later replies reuse it and only replace
                                                            // its data.
                                                            if (this.host.adapter == null) {
                                                                this.host.adapter = new AreaTitleAdapter(this.host.getActivity(), this.host.groupVoList);
                                                                this.host.adapter.setData(this.host.groupVoList);
                                                                this.host.rcTitle.setAdapter(this.host.adapter);
                                                            } else {
                                                                this.host.adapter.setData(this.host.groupVoList);
                                                                this.host.adapter.notifyDataSetChanged();
                                                            }
                                                            // This block runs only for the first group reply. It
                                                            // selects the group whose id equals homeGroupId,
                                                            // setting groundId and the adapter position, and
                                                            // then asks for the device list. A homeGroupId of 0
                                                            // skips the search, and the loop does not stop
                                                            // early, so with duplicate ids the last match wins.
                                                            if (this.host.isFrist) {
                                                                this.host.isFrist = false;
                                                                if (this.host.homeGroupId != 0) {
                                                                    for (int groupIndex = 0; groupIndex < this.host.groupVoList.size(); groupIndex++) {
                                                                        if (this.host.homeGroupId == this.host.groupVoList.get(groupIndex).getId().longValue()) {
                                                                            this.host.groundId = this.host.groupVoList.get(groupIndex).getId();
                                                                            this.host.adapter.setThisPosition(groupIndex);
                                                                            this.host.adapter.notifyDataSetChanged();
                                                                        }
                                                                    }
                                                                }
                                                                this.host.refreshDeviceList();
                                                            }
                                                        } catch (Exception e10) {
                                                            e10.printStackTrace();
                                                            return;
                                                        }
                                                        break;
                                                    case 28:
                                                        this.host.showToast((String) message.obj);
                                                        break;
                                                    case 29:
                                                        this.host.showToast(this.host.getResources().getString(R.string.device_accout_shares));
                                                        this.host.refreshDeviceList();
                                                        break;
                                                    // Codes 30, 32 and 38 reload the list before the
                                                    // success toast; 38 also closes the loading dialog
                                                    // first.
                                                    case 30:
                                                        this.host.refreshDeviceList();
                                                        this.host.showToast(this.host.getActivity().getString(R.string.infrared_repeater_txt_add_s));
                                                        break;
                                                    case 31:
                                                        this.host.showToast(this.host.getString(R.string.add_f));
                                                        break;
                                                    case 32:
                                                        this.host.refreshDeviceList();
                                                        this.host.showToast(this.host.getString(R.string.infrared_repeater_txt_add_s));
                                                        break;
                                                    case 33:
                                                        this.host.showToast(this.host.getString(R.string.add_f));
                                                        break;
                                                    case 34:
                                                        try {
                                                            this.host.refreshDeviceList();
                                                            if (this.host.isAdded()) {
                                                                this.host.showToast(this.host.getString(R.string.infrared_repeater_txt_add_s));
                                                            }
                                                        } catch (Exception e11) {
                                                            // the fragment may already be detached
                                                        }
                                                        break;
                                                    case 35:
                                                        this.host.showToast((String) message.obj);
                                                        break;
                                                    case 36:
                                                        this.host.refreshDeviceList();
                                                        this.host.showToast(this.host.getString(R.string.gsm_transfeed));
                                                        break;
                                                    case 37:
                                                        this.host.showToast((String) message.obj);
                                                        break;
                                                    case 38:
                                                        this.host.dismissDialog();
                                                        this.host.refreshDeviceList();
                                                        this.host.showToast(this.host.getString(R.string.infrared_repeater_txt_add_s));
                                                        break;
                                                    // Code 39 compares against the localized parse-error
                                                    // text. A reply that could not be parsed shows the
                                                    // generic add-failure text, and any other text is
                                                    // shown as it is.
                                                    case 39:
                                                        this.host.dismissDialog();
                                                        String errorText = (String) message.obj;
                                                        if (errorText.equals(this.host.getString(R.string.json_parse_error))) {
                                                            this.host.showToast(this.host.getString(R.string.add_f));
                                                        } else {
                                                            this.host.showToast(errorText);
                                                        }
                                                        break;
                                                    case 40:
                                                        this.host.showToast(this.host.getResources().getString(R.string.device_accout_sharer));
                                                        this.host.refreshDeviceList();
                                                        break;
                                                    case 44:
                                                        String uploadReply = (String) message.obj;
                                                        this.host.showToast(this.host.mActivity.getString(R.string.home_device_txt_img_upload_s));
                                                        break;
                                                    case 45:
                                                        this.host.showToast((String) message.obj);
                                                        break;
                                                    // The dialog is dismissed before parsing, so a reply
                                                    // without a msg field just logs and shows no
                                                    // message.
                                                    case 48:
                                                        this.host.dismissDialog();
                                                        String msgJson = (String) message.obj;
                                                        try {
                                                            CommonUtils.showMessageDialog(this.host.getActivity(), new JSONObject(msgJson).getString("msg"));
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                        break;
                                                    case 53:
                                                        this.host.refreshDeviceList();
                                                        break;
                                                    // Code 60 ends a failed Bluetooth step. It
                                                    // disconnects the shared BleManager before the
                                                    // toast, then stops the timer and closes the dialog.
                                                    case 60:
                                                        BleManager.getInstance().disconnect();
                                                        String toastText = (String) message.obj;
                                                        this.host.showToast(toastText);
                                                        this.host.bleHelper.cancelTimer();
                                                        this.host.dismissDialog();
                                                        break;
                                                    case 61:
                                                        // getInt accepts a numeric code or numeric text; any
                                                        // parse failure is logged under the fragment tag and
                                                        // the method returns.
                                                        String versionJson = (String) message.obj;
                                                        if (!TextUtils.isEmpty(versionJson)) {
                                                            try {
                                                                JSONObject versionResponse = new JSONObject(versionJson);
                                                                if (versionResponse.getInt("code") == 0) {
                                                                    JSONObject versionResult = versionResponse.getJSONObject("result");
                                                                    String version = versionResult.getString("version");
                                                                    boolean needsUpdate = HexUtils.needsUpdate(this.host.versionName, version);
                                                                    if (!this.host.versionName.equals(version) && needsUpdate && versionResult.getInt("forceUpdate") != 0) {
                                                                        return;
                                                                    }
                                                                }
                                                            } catch (Exception e16) {
                                                                Log.d("HomeDeviceFragment", e16.getMessage());
                                                                return;
                                                            }
                                                        }
                                                        break;
                                                    // Stores the device's current offset in hours as
                                                    // text; getTimeZoneOffsetHours gives a float, so 8
                                                    // hours is stored as "8.0".
                                                    case 88:
                                                        PrefsUtils.putPreference(this.host.getActivity(), "" + TimeZoneUtil.getTimeZoneOffsetHours(), "timezoneOffset");
                                                        break;
                                                    // Code 97 marks scanned entries by name. An entry
                                                    // whose deviceName matches gets status 2 when added
                                                    // is 0 and status 1 otherwise, and entries with no
                                                    // match keep their status. getString("code") throws
                                                    // when code is missing, so such a reply marks
                                                    // nothing.
                                                    case 97:
                                                        String addedJson = (String) message.obj;
                                                        try {
                                                            JSONObject addedResponse = new JSONObject(addedJson);
                                                            addedResponse.getString("code");
                                                            JSONArray addedResults = addedResponse.getJSONArray("result");
                                                            if (addedResults != null) {
                                                                for (int resultIndex = 0; resultIndex < addedResults.length(); resultIndex++) {
                                                                    for (int dataIndex = 0; dataIndex < this.host.datas.size(); dataIndex++) {
                                                                        JSONObject addedEntry = addedResults.getJSONObject(resultIndex);
                                                                        if (TextUtils.equals(addedEntry.optString("deviceName"), this.host.datas.get(dataIndex).getName())) {
                                                                            if (addedEntry.optInt("added") == 0) {
                                                                                this.host.datas.get(dataIndex).setIsShowStatus(2);
                                                                            } else {
                                                                                this.host.datas.get(dataIndex).setIsShowStatus(1);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } catch (Exception e17) {
                                                            // a malformed response leaves the remaining entries unchanged
                                                        }
                                                        break;
                                                    // Code 102 blanks the saved userId and token but
                                                    // keeps saveAreaType. commit writes synchronously,
                                                    // so the values are stored before logout runs.
                                                    case 102:
                                                        this.host.edt.putString("userId", "");
                                                        this.host.edt.putString("token", "");
                                                        this.host.edt.putInt("saveAreaType", this.host.saveAreaType);
                                                        this.host.edt.commit();
                                                        this.host.mSetDialog.dismiss();
                                                        CommonUtils.logout(this.host.mActivity);
                                                        break;
                                                    // Code 110 loads the user. currUser is cleared
                                                    // first, so when parsing fails it stays null rather
                                                    // than holding the previous user.
                                                    case 110:
                                                        if (AppConstants.currUser != null) {
                                                            AppConstants.currUser = null;
                                                        }
                                                        String userJson = (String) message.obj;
                                                        try {
                                                            JSONObject userResult = (JSONObject) new JSONObject(userJson).get("result");
                                                            // optDouble returns NaN when timezoneOffset is
                                                            // missing. That stores "NaN" and, since NaN equals
                                                            // nothing, always takes the mismatch path below.
                                                            double serverOffset = userResult.optDouble("timezoneOffset");
                                                            PrefsUtils.putPreference(this.host.getActivity(), "" + serverOffset, "timezoneOffsetserve");
                                                            AppConstants.currUser = CommonUtils.parseUser(userResult);
                                                            this.host.updateUserInfo();
                                                            // Only a non-null, non-zero isthird value opens the
                                                            // bind-phone dialog.
                                                            if (AppConstants.currUser.getIsthird() != null && AppConstants.currUser.getIsthird().intValue() != 0) {
                                                                this.host.showBindPhoneDialog();
                                                            }
                                                            float timeZoneOffset = TimeZoneUtil.getTimeZoneOffsetHours();
                                                            Log.e("timeZonefooSetInHouse", timeZoneOffset + "====" + serverOffset);
                                                            // The float offset is widened to double before
                                                            // comparing, so 8.0f and 8.0 are equal.
                                                            if (timeZoneOffset != serverOffset) {
                                                                String nowTimeZone = (String) PrefsUtils.getPreference(this.host.getActivity(), "", "nowTimeZone");
                                                                Log.e("nowTimeZone", nowTimeZone + "====");
                                                                // The reminder is suppressed when nowTimeZone
                                                                // already holds the server offset followed by the
                                                                // device offset as text. For example, server 8.0 and
                                                                // device -5.0 give "8.0-5.0".
                                                                if (!TextUtils.equals("" + serverOffset + timeZoneOffset, nowTimeZone)) {
                                                                    this.host.showPermissionRemindDialog(5);
                                                                }
                                                            }
                                                            User currentUser = AppConstants.currUser;
                                                            // When currUser is null, user info is requested
                                                            // again, but only when userId is set.
                                                            if (currentUser == null) {
                                                                if (this.host.userId != null) {
                                                                    this.host.loadUserInfo();
                                                                }
                                                                break;
                                                            }
                                                            String userName = CommonUtils.getUserDisplayName(currentUser);
                                                            this.host.setNickName(userName);
                                                            // An empty or "null" photo loads the bundled icon;
                                                            // otherwise Picasso loads the photo URL into the
                                                            // header.
                                                            if (CommonUtils.isEmptyOrNullText(AppConstants.currUser.getProfilePhoto())) {
                                                                Picasso.with(this.host.mActivity).load(R.mipmap.icon).into(this.host.imgHeader);
                                                                break;
                                                            }
                                                            Picasso.with(this.host.mActivity).load(AppConstants.currUser.getProfilePhoto()).into(this.host.imgHeader);
                                                            break;
                                                        } catch (Exception e18) {
                                                            Log.e("erropr", e18.toString());
                                                            return;
                                                        }
                                                    // Code 111 opens the image picker for a new
                                                    // GSM_SMART_GATE device, with its id and raw
                                                    // property text.
                                                    case 111:
                                                        String propertyJson = (String) message.obj;
                                                        try {
                                                            JSONObject propertyResult = new JSONObject(propertyJson).getJSONObject("result");
                                                            Long deviceId = propertyResult.getLong("deviceId");
                                                            String properties = propertyResult.getString("properties");
                                                            Intent intent = new Intent(this.host.getActivity(), WifiControlImgSelectActivity.class);
                                                            // deviceId is a boxed Long, so Java picks the
                                                            // Serializable overload of putExtra rather than the
                                                            // long one, and the receiver has to read it as a
                                                            // Serializable extra.
                                                            intent.putExtra("deviceId", deviceId);
                                                            intent.putExtra("properties", properties);
                                                            intent.putExtra("deviceType", "GSM_SMART_GATE");
                                                            intent.putExtra("intentType", "add");
                                                            this.host.startActivity(intent);
                                                        } catch (JSONException e19) {
                                                            e19.printStackTrace();
                                                        }
                                                        break;
                                                    // Code 221 takes an uploaded photo URL. An empty obj
                                                    // counts as an upload failure; otherwise the URL is
                                                    // stored on currUser, if present, and passed to
                                                    // updateProfilePhoto.
                                                    case 221:
                                                        String photoUrl = (String) message.obj;
                                                        if (!TextUtils.isEmpty(photoUrl)) {
                                                            if (AppConstants.currUser != null) {
                                                                AppConstants.currUser.setProfilePhoto(photoUrl);
                                                            }
                                                            this.host.updateProfilePhoto(photoUrl);
                                                        } else {
                                                            this.host.showToast(this.host.getResources().getString(R.string.home_device_txt_img_upload_f));
                                                        }
                                                        break;
                                                    // Code 311 shows the server text, then redraws the
                                                    // header from currUser. This one loads homeicon_ega
                                                    // when no photo is set, not the icon used by code
                                                    // 110.
                                                    case 311:
                                                        this.host.showToast((String) message.obj);
                                                        if (this.host.imgHeader != null) {
                                                            User currentUser = AppConstants.currUser;
                                                            if (currentUser != null) {
                                                                if (CommonUtils.isEmptyOrNullText(currentUser.getProfilePhoto())) {
                                                                    Picasso.with(this.host.mActivity).load(R.mipmap.homeicon_ega).into(this.host.imgHeader);
                                                                } else {
                                                                    Picasso.with(this.host.mActivity).load(AppConstants.currUser.getProfilePhoto()).into(this.host.imgHeader);
                                                                }
                                                            }
                                                        }
                                                        break;
                                                    // Both control replies run only while the fragment
                                                    // is attached and mActivity is set. A success
                                                    // schedules a refresh task on mHandler 2500 ms
                                                    // later.
                                                    case 901:
                                                        if (this.host.isAdded() && this.host.mActivity != null) {
                                                            this.host.showToast(this.host.mActivity.getString(R.string.rf_remote_txt_control_msg_s));
                                                            this.host.mHandler.postDelayed(new FragmentRefreshTask(this), 2500L);
                                                        }
                                                        break;
                                                    case 902:
                                                        // An empty failure text falls back to the default
                                                        // control-failure string.
                                                        if (this.host.isAdded() && this.host.mActivity != null) {
                                                            String failureText = (String) message.obj;
                                                            this.host.showToast(TextUtils.isEmpty(failureText) ? this.host.mActivity.getString(R.string.rf_remote_txt_control_msg_f) : failureText);
                                                        }
                                                        break;
                                                    default:
                                                        break;
                                                }
                                        }
                                }
                        }
                }
            } else {
                // Logout path for code 10000123. It keeps saveAreaType and commits before logging
                // out, but does not blank the userId or token as code 102 does.
                try {
                    String logoutReply = (String) message.obj;
                    this.host.showToast(this.host.getString(R.string.login_txt_login_out));
                    this.host.edt.putInt("saveAreaType", this.host.saveAreaType);
                    this.host.edt.commit();
                    CommonUtils.logout(this.host.mActivity);
                } catch (Exception e12) {
                    return;
                }
            }
        } else {
            // Bluetooth pairing path. The timer is cancelled before the reply is examined, and
            // each prefix is tested in upper and lower case. A reply with no known prefix does
            // nothing beyond cancelling the timer.
            String bleReply = (String) message.obj;
            this.host.bleHelper.cancelTimer();
            // A null reply means no usable device answered; a toast is shown and scanning
            // restarts.
            if (bleReply == null) {
                this.host.showToast(this.host.getString(R.string.add_blue_txt_no_xhouse_device));
                this.host.bleHelper.startBleScan();
            } else if (bleReply.startsWith("0D") || bleReply.startsWith("0d")) {
                // For these types a reply starting with "0D" continues the exchange. randomSpace
                // is built from random here and sent after "2E", 300 ms later, on a new Handler
                // bound to this same thread. Other types clear the connectName plus "bleCodeInit"
                // preference and register directly with flag 0.
                if ("RF_BLE_EGA".equals(this.host.deviceType) || "RF_BLE_EGB".equals(this.host.deviceType) || "WIFIANDBLE_EGC".equals(this.host.deviceType) || TextUtils.equals(this.host.deviceType, "BLUETOOTH_EGA14") || TextUtils.equals(this.host.deviceType, "BLUETOOTH_EGA17") || TextUtils.equals(this.host.deviceType, "BLUETOOTH_EGB18") || TextUtils.equals(this.host.deviceType, "BLUETOOTH_RD") || TextUtils.equals(this.host.deviceType, "BLUETOOTH_092BLE1") || TextUtils.equals(this.host.deviceType, "BLUETOOTH_AW08")) {
                    this.host.randomSpace = CommonUtils.spaceHexPairs(this.host.random);
                    new Handler().postDelayed(new SendCommandRunnable(this.host.bleHelper, "2E" + this.host.randomSpace), 300L);
                } else {
                    PrefsUtils.putPreference(this.host.getActivity(), "", this.host.connectName + "bleCodeInit");
                    ApiRequests.addBluetoothControl(this.host.getActivity(), this.host.userId, this.host.token, this.host.random, this.host.deviceType, this.host.connectAddress, this.host.connectName, 0, this.host.mHandler, 0, "HomeDeviceFragment");
                }
            } else if (bleReply.startsWith("0E") || bleReply.startsWith("0e")) {
                // A reply starting with "0E" stops the exchange for RF_BLE_EGA and RF_BLE_EGB with
                // a toast, returning before the register call. All other types register with flag
                // 1.
                if ("RF_BLE_EGA".equals(this.host.deviceType) || "RF_BLE_EGB".equals(this.host.deviceType)) {
                    this.host.showToast(this.host.getResources().getString(R.string.bluetooth_txt_device_init_need_add));
                    this.host.dismissDialog();
                    return;
                }
                ApiRequests.addBluetoothControl(this.host.getActivity(), this.host.userId, this.host.token, this.host.random, this.host.deviceType, this.host.connectAddress, this.host.connectName, 1, this.host.mHandler, 0, "HomeDeviceFragment");
            } else if (bleReply.startsWith("2E") || bleReply.startsWith("2e")) {
                // A "2E" reply of 10 or fewer characters is ignored. Longer replies have
                // everything from index 10 turned into text by PushUtils.hexToString and parsed as
                // JSON for version.
                if (bleReply.length() > 10) {
                    try {
                        this.host.bleViesion = new JSONObject(PushUtils.hexToString(bleReply.substring(10))).optString("version");
                        // BLUETOOTH_092BLE1 registers now with null properties. The other types
                        // send "2f" followed by randomSpace after 300 ms, reusing the value set by
                        // the "0D" step, so that step must come first.
                        if ("BLUETOOTH_092BLE1".equals(this.host.deviceType)) {
                            ApiRequests.addBluetoothControlWithProperties(this.host.getActivity(), this.host.userId, this.host.token, this.host.random, this.host.deviceType, this.host.connectAddress, this.host.connectName, null, this.host.bleViesion, this.host.mHandler, "HomeDeviceFragment");
                        } else {
                            new Handler().postDelayed(new SendCommandRunnable(this.host.bleHelper, "2f" + this.host.randomSpace), 300L);
                        }
                    } catch (JSONException e13) {
                        e13.printStackTrace();
                    }
                }
            } else if (bleReply.startsWith("2f") || bleReply.startsWith("2F")) {
                // The whole "2f" reply is stored as a single menuCode property. That array is sent
                // only by the last branch; WIFIANDBLE_EGC registers through the board call
                // instead, and RF_BLE_EGA and RF_BLE_EGB open a dialog with the raw reply.
                try {
                    JSONArray properties = new JSONArray();
                    JSONObject menuCodeProperty = new JSONObject();
                    menuCodeProperty.put("key", "menuCode");
                    menuCodeProperty.put("value", bleReply);
                    menuCodeProperty.put("type", this.host.deviceType);
                    menuCodeProperty.put("name", "menuCode");
                    properties.put(menuCodeProperty);
                    if ("WIFIANDBLE_EGC".equals(this.host.deviceType)) {
                        ApiRequests.addWifiDeviceWithBoard(this.host.getActivity(), this.host.userId, this.host.token, this.host.mode, this.host.random, this.host.deviceNo, this.host.deviceType, this.host.bleViesion, this.host.mHandler, "HomeDeviceFragment");
                    } else if ("RF_BLE_EGA".equals(this.host.deviceType) || "RF_BLE_EGB".equals(this.host.deviceType)) {
                        this.host.dismissDialog();
                        this.host.bleHelper.showRfBleDialog(bleReply);
                    } else {
                        ApiRequests.addBluetoothControlWithProperties(this.host.getActivity(), this.host.userId, this.host.token, this.host.random, this.host.deviceType, this.host.connectAddress, this.host.connectName, properties, this.host.bleViesion, this.host.mHandler, "HomeDeviceFragment");
                    }
                } catch (Exception e14) {
                    e14.printStackTrace();
                }
                // The host's controller is disconnected after any "2f" reply, including when
                // building or sending the properties threw.
                BleManager bleManager = this.host.controller;
                if (bleManager != null) {
                    bleManager.disconnect();
                }
            }
        }
        // Reached only when no branch returned early.
        super.handleMessage(message);
    }

    /**
     * Static accessor that returns the fragment a given handler was built with.
     */
    public static HomeDeviceFragment getHost(HomeDeviceHandler homeDeviceHandler) {
        return homeDeviceHandler.host;
    }
}
