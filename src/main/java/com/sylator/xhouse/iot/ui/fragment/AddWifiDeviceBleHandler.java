/*
 * Reacts to messages posted to the Bluetooth add-device fragment's handler, choosing a step by
 * msg.what. Code 2 carries a Bluetooth reply as hex text, and its command prefix moves a pairing
 * exchange forward: 0D and 0E start or finish adding, 2E carries hex-encoded JSON with version and
 * type, and 2F carries the menu code that is sent to the server. The other codes react to server
 * or SDK results: success, failure, logout, search progress and camera follow-ups. State shared
 * across steps (random, randomSpace, device type, model, version, dialogs) lives on the fragment
 * and is read and written through its static accessors. Follow-up commands are posted with short
 * delays through runnable classes that hold the fragment or this handler.
 */
package com.sylator.xhouse.iot.ui.fragment;

import static com.sylator.xhouse.iot.ui.fragment.AddWifiDeviceBleFragment.getBleModel;
import static com.sylator.xhouse.iot.ui.fragment.AddWifiDeviceBleFragment.getBleViesion;
import static com.sylator.xhouse.iot.ui.fragment.AddWifiDeviceBleFragment.getConnectAddress;
import static com.sylator.xhouse.iot.ui.fragment.AddWifiDeviceBleFragment.getConnectName;
import static com.sylator.xhouse.iot.ui.fragment.AddWifiDeviceBleFragment.getController;
import static com.sylator.xhouse.iot.ui.fragment.AddWifiDeviceBleFragment.getDeviceType;
import static com.sylator.xhouse.iot.ui.fragment.AddWifiDeviceBleFragment.getToken;
import static com.sylator.xhouse.iot.ui.fragment.AddWifiDeviceBleFragment.getUserId;
import static com.sylator.xhouse.iot.ui.fragment.AddWifiDeviceBleFragment.onDeviceInit;
import static com.sylator.xhouse.iot.ui.fragment.AddWifiDeviceBleFragment.resetIsAdding;
import static com.sylator.xhouse.iot.ui.fragment.AddWifiDeviceBleFragment.setBleModel;
import static com.sylator.xhouse.iot.ui.fragment.AddWifiDeviceBleFragment.setBleViesion;
import static com.sylator.xhouse.iot.ui.fragment.AddWifiDeviceBleFragment.showRemindDialog;
import static com.sylator.xhouse.iot.ui.fragment.AddWifiDeviceBleFragment.showWlanChooseDialog;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.util2.PushUtils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.CameraSetPwdDialog;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.jiefeng.CameraSetPwdActivity;
import com.sylator.xhouse.iot.jiefeng.MotionDetectEnableListener;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.DeviceAddErrorDialogHelper;
import util.PrefsUtils;

/**
 * All state lives on the fragment, so this handler is only as valid as the fragment it holds.
 */
public final class AddWifiDeviceBleHandler extends Handler {
    final AddWifiDeviceBleFragment bleFragment;

    public AddWifiDeviceBleHandler(AddWifiDeviceBleFragment fragment) {
        // The no-argument Handler constructor binds to the Looper of the creating thread, so every
        // case below runs on that thread and may touch views.
        super();
        bleFragment = fragment;
    }
    @Override
    public final void handleMessage(Message msg) {
        int i = msg.what;
        // Any what value not listed below is ignored without feedback.
        switch (i) {
        // Success path: stop the timeout timer, hide the loader, clear the adding flag, then show
        // the added toast before leaving the add screens.
        case 0:
            bleFragment.cancelTimer();
            bleFragment.dismissLoadingDialog();
            String addInfo = (String) msg.obj;
            resetIsAdding(bleFragment);
            Toast.makeText(bleFragment.getActivity(), bleFragment.getString(R.string.infrared_repeater_txt_add_s),
                    Toast.LENGTH_SHORT).show();
            ActivityStackManager.getInstance().finishAllExceptMain();
            break;
        case 2:
            // 按蓝牙回复数据的命令前缀分别处理
            String data = (String) msg.obj;
            // The timeout is cancelled for every reply, including a null one, before the prefix is
            // checked.
            bleFragment.cancelTimer();
            if (data != null) {
                // Prefixes are compared in both cases because the reply is hex text that may come
                // in either case.
                if (data.startsWith("0D") || data.startsWith("0d")) {
                    // For these types the first 0D reply is answered with a 2E command carrying
                    // the random code, instead of registering with the server right away.
                    if ("RF_BLE_EGA".equals(getDeviceType(bleFragment))||"RF_BLE_EGB".equals(getDeviceType(bleFragment))
                        || "WIFIANDBLE_EGC".equals(getDeviceType(bleFragment))
                        || TextUtils.equals(getDeviceType(bleFragment), "BLUETOOTH_EGA14")||TextUtils.equals(getDeviceType(bleFragment),"BLUETOOTH_EGA17") ||
                        TextUtils.equals(getDeviceType(bleFragment), "BLUETOOTH_EGB18")||TextUtils.equals(getDeviceType(bleFragment),"BLUETOOTH_RD")||TextUtils.equals(getDeviceType(bleFragment),"BLUETOOTH_AW08")
                        || TextUtils.equals(getDeviceType(bleFragment), "BLUETOOTH_092BLE1")) {
                        // randomSpace is kept on the fragment because the 2E reply branch later
                        // appends it to a 2f command.
                        bleFragment.randomSpace = CommonUtils.spaceHexPairs(bleFragment.random);
                        Log.e(bleFragment.TAG,"randomSpace: "+bleFragment.randomSpace);
                        String datas = "2E" + bleFragment.randomSpace;
                        // The command is sent 300 ms later from a fresh Handler on this thread,
                        // which gives the device time before the next write.
                        new Handler().postDelayed(new BleCommandSendRunnable(bleFragment, datas), 300);

                    }else{
                        Log.e("connectName==",getConnectName(bleFragment));
                        // Stores an empty string under the connect name plus "bleCodeInit"; for
                        // example the name ABC gives the key ABCbleCodeInit.
                        PrefsUtils.putPreference(bleFragment.getActivity(), "", getConnectName(bleFragment)+"bleCodeInit");
                        // The 0D path passes 0 in the argument where the 0E path passes 1, so the
                        // server call tells the two replies apart.
                        ApiRequests.addBluetoothControl(bleFragment.getActivity(), getUserId(bleFragment),
                                getToken(bleFragment), bleFragment.random, getDeviceType(bleFragment), getConnectAddress(bleFragment),getConnectName(bleFragment), 0, bleFragment.mHandler, 0, bleFragment.TAG);
                    }
                } else if (data.startsWith("0E") || data.startsWith("0e")) {
                    // For the RF types a 0E reply ends the flow with a toast and no server call.
                    if ("RF_BLE_EGA".equals(getDeviceType(bleFragment)) || "RF_BLE_EGB".equals(getDeviceType(bleFragment))) {
                        bleFragment.showToast(bleFragment.getResources()
                                .getString(R.string.bluetooth_txt_device_init_need_add));
                        bleFragment.dismissLoadingDialog();
                    } else if ("WIFIANDBLE_EGC".equals(getDeviceType(bleFragment))) {
                        // The EGC type asks the server for the primary user of the device number
                        // instead of adding, and clears the adding flag at once.
                        ApiRequests.queryPrimaryUserByDeviceNo(bleFragment.getActivity(), getUserId(bleFragment),
                                getToken(bleFragment), getConnectName(bleFragment), getDeviceType(bleFragment), false,
                                bleFragment.mHandler, bleFragment.TAG);
                        resetIsAdding(bleFragment);
                    } else {
                        ApiRequests.addBluetoothControl(bleFragment.getActivity(),
                                getUserId(bleFragment), getToken(bleFragment), bleFragment.random,
                                getDeviceType(bleFragment), getConnectAddress(bleFragment),
                                getConnectName(bleFragment), 1, bleFragment.mHandler, 0, bleFragment.TAG);
                    }
                } else if (data.startsWith("2E") || data.startsWith("2e")) {//2e
                     // The JSON payload starts after the first 10 characters; a reply of 10
                     // characters or fewer does nothing more, and the timer is already cancelled.
                     if (data.length() > 10) {
                        String dataNew = data.substring(10);
                        // The remaining hex is turned into text and parsed as a JSON object; if
                        // parsing fails the stack trace is printed and the exchange stops here.
                        String hexStr = PushUtils.hexToString(dataNew);
                        Log.e("接收的数据111", "接收数据111" + hexStr);
                        try {
                            JSONObject jsonObject = new JSONObject(hexStr);
                            // optString yields an empty string for a missing key, so a payload
                            // without type leaves the model empty, and the later 2F step then
                            // takes the properties call without a model.
                            String version = jsonObject.optString("version");
                            String type = jsonObject.optString("type");
                            setBleViesion(bleFragment, version);
                            setBleModel(bleFragment, type);
                            // The 092BLE1 type registers now with null properties and version
                            // only, skipping the 2f menu-code exchange.
                            if ("BLUETOOTH_092BLE1".equals(getDeviceType(bleFragment))){
                                ApiRequests.addBluetoothControlWithProperties(bleFragment.getActivity(),
                                        getUserId(bleFragment), getToken(bleFragment), bleFragment.random,
                                        getDeviceType(bleFragment), getConnectAddress(bleFragment),
                                        getConnectName(bleFragment),null,getBleViesion(bleFragment), bleFragment.mHandler, bleFragment.TAG);
                            }else {
                                // The other types ask for the menu code with a lowercase 2f
                                // command plus the randomSpace set in the 0D step.
                                String datas = "2f" + bleFragment.randomSpace;
                                new Handler().postDelayed(new BleCommandSendRunnable(bleFragment, datas), 300);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } else if (data.startsWith("2f") || data.startsWith("2F")) {
                    Log.e("接收的数据111", "接收数据111" + data);
                    try {
                        // Builds a one-element property array whose value is the whole raw reply,
                        // prefix included, tagged with the current device type.
                        JSONArray jsonArray = new JSONArray();
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("key", "menuCode");
                        jsonObject.put("value", data);
                        jsonObject.put("type", getDeviceType(bleFragment));
                        jsonObject.put("name", "menuCode");
                        jsonArray.put(jsonObject);

                        Log.e("deviceType==", getDeviceType(bleFragment));
                        // EGC sends an ADD_BLE JSON with the random code over BLE, then runs
                        // WifiBleAddRunnable after 400 ms.
                        if ("WIFIANDBLE_EGC".equals(getDeviceType(bleFragment))) {
                            JSONObject rfInitRequest = new JSONObject();
                            try {
                                rfInitRequest.put("bleCode", bleFragment.random);
                                rfInitRequest.put("type", "ADD_BLE");
                                rfInitRequest.put("object", new JSONObject());
                                final String rfInitRequestString = rfInitRequest.toString();
                                Log.e("message", rfInitRequestString);
                                bleFragment.sendBleData(rfInitRequestString);
                            } catch (Exception e) {
                            }
                            // The delayed add runs even when building or sending the JSON above
                            // threw, because that catch is empty.
                            new Handler().postDelayed(new WifiBleAddRunnable(this), 400);
                        } else if ("RF_BLE_EGA".equals(getDeviceType(bleFragment))
                                || "RF_BLE_EGB".equals(getDeviceType(bleFragment))) {
                            // The RF types hand the raw reply to a WLAN chooser dialog instead of
                            // calling the server here.
                            bleFragment.dismissLoadingDialog();
                            showWlanChooseDialog(bleFragment, data);
                        } else if (TextUtils.isEmpty(getBleModel(bleFragment))) {
                            ApiRequests.addBluetoothControlWithProperties(bleFragment.getActivity(), getUserId(bleFragment),
                                    getToken(bleFragment), bleFragment.random, getDeviceType(bleFragment),
                                    getConnectAddress(bleFragment), getConnectName(bleFragment), jsonArray,
                                    getBleViesion(bleFragment), bleFragment.mHandler, bleFragment.TAG);
                        } else {
                            ApiRequests.addBluetoothControlWithModel(bleFragment.getActivity(), getUserId(bleFragment),
                                    getToken(bleFragment), bleFragment.random, getDeviceType(bleFragment),
                                    getConnectAddress(bleFragment), getConnectName(bleFragment), getBleModel(bleFragment),
                                    jsonArray, getBleViesion(bleFragment), bleFragment.mHandler, bleFragment.TAG);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Scanning is stopped after every 2F reply, whichever branch ran and even if
                    // building the request threw.
                    if (getController(bleFragment) != null) {
                        getController(bleFragment).stopScan();
                    }

                }
            }else{
                // A null reply means no matching device answered, so scanning starts again.
                bleFragment.showToast(bleFragment.getString(R.string.add_blue_txt_no_xhouse_device));
                bleFragment.startBleScan();
            }
            break;
        case 3:
            // Failure path: the timer is stopped and a new scan starts after the failure toast.
            bleFragment.cancelTimer();
            bleFragment.showToast(bleFragment.getString(R.string.add_f));
            bleFragment.startBleScan();
            break;
        case 9:
            String adddInfo = (String) msg.obj;
            try {
                // A reply that is not valid JSON is only logged, and the delayed failure runnable
                // below is then never posted.
                JSONObject jsonObject = new JSONObject(adddInfo);
                // 解析结果
                String jsonResult = jsonObject.optString("result");
                // Android's optString turns a JSON null into the text "null", so both an absent
                // result and an explicit null take this branch.
                if (TextUtils.isEmpty(jsonResult) || TextUtils.equals(jsonResult, "null")) {
                    Log.e("aaaa", "daozhele" + getDeviceType(bleFragment));
                    if ("BLUETOOTH_EGB18".equals(getDeviceType(bleFragment))||"BLUETOOTH_RD".equals(getDeviceType(bleFragment))||"BLUETOOTH_EGA14".equals(getDeviceType(bleFragment))||"BLUETOOTH_EGA17".equals(getDeviceType(bleFragment))) {
                        bleFragment.showToast(bleFragment.getResources()
                                .getString(R.string.bluetooth_txt_device_init_need_add));

                    } else if (TextUtils.equals(getDeviceType(bleFragment), "BLUETOOTH_CAMERA") ||
                        TextUtils.equals(getDeviceType(bleFragment), "BLUETOOTH_SM18BLE")||TextUtils.equals(getDeviceType(bleFragment),"BLUETOOTH_AW08")
                        || TextUtils.equals(getDeviceType(bleFragment), "BLUETOOTH_092BLE1")
                        || TextUtils.equals(getDeviceType(bleFragment), "BLUETOOTH_CONTROL_092")
                        || TextUtils.equals(getDeviceType(bleFragment), "BLUETOOTH_CONTROL")
                    ) {
                        bleFragment.showToast(bleFragment.getResources()
                                .getString(R.string.bluetooth_txt_device_init_need_add));
                    } else if ("CAMERA".equals(getDeviceType(bleFragment))) {
                        // Any earlier password dialog is dismissed and dropped first, so only one
                        // is shown.
                        if (bleFragment.dialogPwd != null) {
                            bleFragment.dialogPwd.dismiss();
                            bleFragment.dialogPwd = null;
                        }
                        bleFragment.dialogPwd = new CameraSetPwdDialog(bleFragment.getActivity(), new CameraSetPwdClickListener(bleFragment));
                        // Touches outside cannot close the dialog, but the back key can still
                        // cancel it.
                        bleFragment.dialogPwd.setCanceledOnTouchOutside(false);
                        bleFragment.dialogPwd.setCancelable(true);
                        bleFragment.dialogPwd.show();
                    } else if ("WIFI_CONTROL".equals(getDeviceType(bleFragment)) || "WIFI_SM18_03".equals(getDeviceType(bleFragment))|| "WIFI_S6_PRO".equals(getDeviceType(bleFragment))) {
                        // The numbers passed to showAddDeviceError choose which error dialog
                        // appears for each group of device types.
                        DeviceAddErrorDialogHelper.showAddDeviceError(bleFragment.getActivity(), 2);
                    } else if ("WIFI_SM05_02".equals(getDeviceType(bleFragment))) {
                        DeviceAddErrorDialogHelper.showAddDeviceError(bleFragment.getActivity(), 3);
                    } else {
                        Log.e("deviceMode", bleFragment.deviceMode+"..");
                        if (!TextUtils.isEmpty(bleFragment.deviceMode)) {
                            // Checks run in order on the upper-cased mode: contains CN gives 5,
                            // starts with EGA13 gives 6, contains EGE gives 7, otherwise 1. For
                            // example ega13-cn becomes EGA13-CN and gives 5, because the CN check
                            // comes first.
                            if (bleFragment.deviceMode.toUpperCase().contains("CN")) {
                                DeviceAddErrorDialogHelper.showAddDeviceError(bleFragment.getActivity(), 5);
							}else if(bleFragment.deviceMode.toUpperCase().startsWith("EGA13")) {
						    	DeviceAddErrorDialogHelper.showAddDeviceError(bleFragment.getActivity(), 6);
						    }else if(bleFragment.deviceMode.toUpperCase().contains("EGE")) {
						    	DeviceAddErrorDialogHelper.showAddDeviceError(bleFragment.getActivity(), 7);
                            }else{
                                DeviceAddErrorDialogHelper.showAddDeviceError(bleFragment.getActivity(), 1);
                            }
                        } else {
                             // With no device mode known, a plain toast is shown instead of an
                             // error dialog.
                             bleFragment.showToast(bleFragment.getResources()
                                    .getString(R.string.bluetooth_txt_device_init_need_add));
                        }
                    }

                } else {
                    // 返回结果
                    JSONObject jsonObjectResult = jsonObject.getJSONObject("result");
                    // getJSONObject above throws if result is not an object, and that throw is
                    // caught below; a missing nickName shows as empty text between the two
                    // strings.
                    String nickName = jsonObjectResult.optString("nickName");
                    bleFragment.showToast(bleFragment.getResources().getString(R.string.wifiblef50)+ nickName + bleFragment.getResources().getString(R.string.wifiblef51));
                }
                // After either branch the failure runnable is posted 300 ms later, so the dialog
                // or toast appears first.
                new Handler().postDelayed(new AddFailureRunnable(this), 300);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;
        case 10000123:
            // A session-expired style reply clears the adding flag, shows the message and logs the
            // user out.
            resetIsAdding(bleFragment);
            String info = (String) msg.obj;
            bleFragment.showToast(info);
            CommonUtils.logout(bleFragment.getActivity());
            break;
        case 18:
            String adInfo = (String) msg.obj;
            // Progress text is appended only while the fragment is attached, because getResources
            // needs an attached fragment.
            if (bleFragment.isAdded()) {
                bleFragment.tvSeacher.setText(bleFragment.getResources().getString(R.string.auth_searching_device)
                        + adInfo);
            }
            break;
        case 21:// 添加设备成功
            resetIsAdding(bleFragment);
                Log.e(bleFragment.TAG,"添加设备成功");
                // The host activity is finished before the reply is read; the remaining steps run
                // only for a device that has xmDevInfo.
                bleFragment.getActivity().finish();
            String addReply = (String) msg.obj;
            try {
                if (bleFragment.xmDevInfo == null) {
                    // This return leaves handleMessage entirely, so no loader dismissal happens on
                    // this path.
                    return;
                }
                JSONObject jsonObject = new JSONObject(addReply);
                // optLong yields 0 when result is missing or not numeric, and that value is passed
                // on as the deviceId extra.
                Long result = jsonObject.optLong("result");
                // CameraSetPwdActivity receives both the SDK device id and the server-side id.
                Intent intent = new Intent(bleFragment.getActivity(), CameraSetPwdActivity.class);
                intent.putExtra("devId", bleFragment.xmDevInfo.getDevId());
                intent.putExtra("deviceId", result);
                bleFragment.startActivity(intent);
                bleFragment.dismissLoadingDialog();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            break;
        case 22:
            if (bleFragment.xmDevInfo != null) {
                // When device info exists, the motion-detect config on channel 0 is requested
                // through MotionDetectEnableListener; the activity is finished either way.
                String devID = bleFragment.xmDevInfo.getDevId();
                // 请求报警功能是否开启
                DevConfigInfo devConfigInfo = DevConfigInfo.create(new MotionDetectEnableListener());
                devConfigInfo.setJsonName("Detect.MotionDetect");
                devConfigInfo.setChnId(0);
                DeviceManager.getInstance().getDevConfigManager(devID).getDevConfig(devConfigInfo);
            }
            bleFragment.getActivity().finish();
            break;
        case 23:// 添加设备失败
            resetIsAdding(bleFragment);
            bleFragment.dismissLoadingDialog();
            String info2 = (String) msg.obj;
            // The failure text shown is whatever string the sender put in msg.obj.
            bleFragment.showToast(info2);
            break;
        case 60:
            String fail = (String) msg.obj;
            Log.e("failAdd", fail);
            bleFragment.dismissLoadingDialog();
            // The reminder dialog shows the failure text, and the retry runnable is posted 300 ms
            // later.
            showRemindDialog(bleFragment, fail);
            new Handler().postDelayed(new AddFailureRetryRunnable(this), 300);
            break;
        case 100:
            // The camera init path first stops the timer, hides the loader and clears the adding
            // flag, then shows the init dialog.
            bleFragment.cancelTimer();
            bleFragment.dismissLoadingDialog();
            resetIsAdding(bleFragment);
            bleFragment.showInitDialog();
            onDeviceInit(bleFragment);
            // isInitBlecamera is cleared before BleCameraInitRunnable is posted to run 4 s later.
            bleFragment.isInitBlecamera = false;
            new Handler().postDelayed(new BleCameraInitRunnable(this), 4000);
            break;
        }
    }
}
