/*
 * Handles the buttons of the delete-confirmation dialog for one device on the home device
 * fragment. Cancel dismisses the dialog and clears the fragment's flags. OK marks a deletion as in
 * progress, shows a loading dialog and picks a delete request from the device's type string. Most
 * branches pass the fragment's activity, handler, user id and token to an ApiRequests call with a
 * pair of message codes, so the outcome returns as a handler message for the fragment to process.
 * Cameras instead go through the camera libraries and delayed tasks. The listener reads and writes
 * the fragment's fields directly, so it must be built with the fragment that owns the dialog.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;
import com.manager.device.DeviceManager;
import com.p2p.core.P2PSpecial.HttpSend;
import com.google.gson.JsonSyntaxException;

import java.util.List;

import org.json.JSONObject;

    /**
     * Holds no state of its own beyond the two references below; every flag it changes lives on
     * the fragment, so the fragment sees the result as soon as onClick returns.
     */
    public final class DeleteDeviceClickListener implements DeviceSetDialog.DialogListener {
        /**
         * Source of the token, user id, handler, activity, Gson instance and dialog used by every
         * branch.
         */
        final HomeDeviceFragment fragment;
        final DeviceInfo deviceInfo;

        /**
         * Both arguments are stored as given and are dereferenced on every click, so neither may
         * be null.
         */
        public DeleteDeviceClickListener(HomeDeviceFragment homeDeviceFragment, DeviceInfo deviceInfo) {
            this.fragment = homeDeviceFragment;
            this.deviceInfo = deviceInfo;
        }

        @Override
        public final void onClick(View v) {
            // The cancel path resets isNock and isDeleting as well as closing the dialog, so a
            // cancelled delete leaves the fragment with no deletion in progress.
            if (v.getId() == R.id.dialog_cancel) {
                this.fragment.mSetDialog.dismiss();
                this.fragment.isNock = false;
                this.fragment.isDeleting = false;
            } else if (v.getId() == R.id.dialog_ok) {
                //调用删除设备api
                this.fragment.isDeleting = true;
                // isDeleting is set before the loading text is fetched. Fetching it goes through
                // getActivity(), so the fragment must still be attached when OK is pressed.
                this.fragment.showLoadingDialog(fragment.getActivity().getResources().getString(R.string.deling_device));
                // Every branch calls equals on getDeviceType(), so the type must be non-null.
                // Branches are tested in order, and the first list containing the type decides the
                // request.
                if (this.deviceInfo.getDeviceType().equals("RF_GH") || this.deviceInfo.getDeviceType().equals("RF_RGH") || this.deviceInfo.getDeviceType().equals("RF_HOST")) {
                    Long deviceId = this.deviceInfo.getId();
                    try {
                        // Gateway and host devices use codes 8 and 9, unlike the 10 and 11 used by
                        // every other branch, so the fragment's handler can tell a gateway delete
                        // apart.
                        ApiRequests.deleteUserRfGateway(this.fragment.mActivity, this.fragment.token, this.fragment.userId, this.fragment.userId, deviceId, this.fragment.mHandler, 8, 9, "HomeDeviceFragment");
                    } catch (Exception e) {
                        this.fragment.isDeleting = false;
                        // A thrown exception is turned into a message on code 9, the same code the
                        // request's own failure uses, so the handler has one failure path.
                        CommonUtils.sendHandlerMessage(this.fragment.mHandler, this.fragment.getString(R.string.device_set_txt_delete_f), 9);
                    }
                } else if (this.deviceInfo.getDeviceType().equals("RF_RC") || this.deviceInfo.getDeviceType().equals("RF_LRC")) {
                    Long deviceId = this.deviceInfo.getId();
                    JSONObject object = new JSONObject();
                    try {
                        object.put("deviceId", deviceId);
                        object.put("userId", this.fragment.userId);
                        // The body is the JSON text of deviceId and userId, posted to the
                        // remote-control delete endpoint with codes 10 and 11.
                        ApiRequests.postJsonRequest(this.fragment.userId, this.fragment.token, this.fragment.mHandler, this.fragment.mActivity, "rfRemote/deleteRfRemoteControl", 10, 11, object.toString(), "deviceAll");
                    } catch (Exception e) {
                        this.fragment.isDeleting = false;
                        // The failure message carries the exception text rather than a string
                        // resource.
                        CommonUtils.sendHandlerMessage(this.fragment.mHandler, e.getMessage(), 11);
                    }
                } else if (this.deviceInfo.getDeviceType().equals("RF_ONE_LCP") || this.deviceInfo.getDeviceType().equals("RF_TWO_LCP") || this.deviceInfo.getDeviceType().equals("RF_THREE_LCP")
                        || this.deviceInfo.getDeviceType().equals("RF_DP") || this.deviceInfo.getDeviceType().equals("RF_CC")
                        || this.deviceInfo.getDeviceType().equals("RF_OW") || this.deviceInfo.getDeviceType().equals("RF_SW") || this.deviceInfo.getDeviceType().equals("RF_RSW") || this.deviceInfo.getDeviceType().equals("RF_ROW")
                        || this.deviceInfo.getDeviceType().equals("RF_WS") || this.deviceInfo.getDeviceType().equals("RF_SDC")
                        || this.deviceInfo.getDeviceType().equals("RF_ODC") || this.deviceInfo.getDeviceType().equals("RF_SS") || this.deviceInfo.getDeviceType().equals("ZIGBEE_SS")
                        || this.deviceInfo.getDeviceType().equals("ZIGBEE_ONE_LCP") || this.deviceInfo.getDeviceType().equals("ZIGBEE_TWO_LCP") ||
                        this.deviceInfo.getDeviceType().equals("RF_BLE_EGB") || this.deviceInfo.getDeviceType().equals("RF_BLE_EGA")||
                        this.deviceInfo.getDeviceType().equals("ZIGBEE_THREE_LCP")
                ) {
                    // BLE gate devices without a host are deleted as bluetooth devices
                    if (!this.deviceInfo.getDeviceType().equals("RF_BLE_EGB") && !this.deviceInfo.getDeviceType().equals("RF_BLE_EGA")
                            || !TextUtils.isEmpty(this.deviceInfo.getHostId())) {
                        // Reached for RF and ZigBee sub-devices, and for RF_BLE_EGB or RF_BLE_EGA
                        // only when they have a host id. For example, RF_BLE_EGA with host id ""
                        // fails both tests and goes to the bluetooth delete below, while RF_SW
                        // passes the first test whatever its host id.
                        Long deviceId = this.deviceInfo.getId();
                        JSONObject object = new JSONObject();
                        try {
                            object.put("deviceId", deviceId);
                            object.put("userId", this.fragment.userId);
                            // Same JSON body as the remote-control branch, sent to the RF device
                            // delete endpoint.
                            ApiRequests.postJsonRequest(this.fragment.userId, this.fragment.token, this.fragment.mHandler, this.fragment.mActivity, "rfDevice/deleteRfDevice", 10, 11, object.toString(), "deviceAll");
                        } catch (Exception e) {
                            // This catch posts the failure on code 11 and leaves isDeleting
                            // unchanged.
                            CommonUtils.sendHandlerMessage(this.fragment.mHandler, this.fragment.getString(R.string.device_set_txt_delete_f), 11);
                        }
                    } else {
                        // A BLE gate device with no host is removed the same way as a standalone
                        // bluetooth device.
                        ApiRequests.deleteBluetoothDevice(10, 11, this.fragment.mActivity, this.fragment.mHandler, this.fragment.userId, this.deviceInfo.getId(), this.fragment.token, "HomeDeviceFragment");
                    }
                } else if (this.deviceInfo.getDeviceType().equals("SMART_LOCK")) {
                    // Smart locks have their own delete call but share codes 10 and 11 with the
                    // other branches.
                    ApiRequests.deleteSmartLock(10, 11, this.fragment.mActivity, this.fragment.mHandler, this.fragment.userId, this.deviceInfo.getId(), this.fragment.token, "HomeDeviceFragment");
                } else if (this.deviceInfo.getDeviceType().equals("BLUETOOTH_CONTROL") || this.deviceInfo.getDeviceType().equals("BLUETOOTH_CAMERA")) {
                    // These two bluetooth types and the longer bluetooth list below both go to
                    // deleteBluetoothDevice with the same arguments.
                    ApiRequests.deleteBluetoothDevice(10, 11, this.fragment.mActivity, this.fragment.mHandler, this.fragment.userId, this.deviceInfo.getId(), this.fragment.token, "HomeDeviceFragment");
                } else if (this.deviceInfo.getDeviceType().equals("BLUETOOTH_RD") ||
                        this.deviceInfo.getDeviceType().equals("BLUETOOTH_CONTROL_092") || this.deviceInfo.getDeviceType().equals("BLUETOOTH_SM18BLE") ||
                        this.deviceInfo.getDeviceType().equals("BLUETOOTH_CONTROL_092") || this.deviceInfo.getDeviceType().equals("BLUETOOTH_AW08")||
                        this.deviceInfo.getDeviceType().equals("BLUETOOTH_092BLE1")||this.deviceInfo.getDeviceType().equals("BLUETOOTH_BleTKM") ||
                        this.deviceInfo.getDeviceType().equals("BLUETOOTH_EGB18")||this.deviceInfo.getDeviceType().equals("BLUETOOTH_EGA14") ||this.deviceInfo.getDeviceType().equals("BLUETOOTH_EGA17")||
                        this.deviceInfo.getDeviceType().equals("WIFIANDBLE_EGC")) {
                    ApiRequests.deleteBluetoothDevice(10, 11, this.fragment.mActivity, this.fragment.mHandler, this.fragment.userId, this.deviceInfo.getId(), this.fragment.token, "HomeDeviceFragment");
                } else if (this.deviceInfo.getDeviceType().equals("WIFI_SS") || this.deviceInfo.getDeviceType().equals("WIFI_SS86") ||this.deviceInfo.getDeviceType().equals("WIFI_SSMINI") || this.deviceInfo.getDeviceType().equals("WIFI_SSUS")) {
                    // The four WIFI_SS variants share the wifi delete call used by the larger wifi
                    // list below.
                    ApiRequests.deleteWifiDevice(10, 11, this.fragment.mActivity, this.fragment.mHandler, this.fragment.userId, this.deviceInfo.getId(), this.fragment.token, "HomeDeviceFragment");
                } else if (this.deviceInfo.getDeviceType().equals("NB_LOCK")) {
                    // NB locks have their own delete call with the shared codes.
                    ApiRequests.deleteNbDevice(10,11, this.fragment.mActivity, this.fragment.mHandler, this.fragment.userId, this.deviceInfo.getId(), this.fragment.token, "HomeDeviceFragment");
                } else if (this.deviceInfo.getDeviceType().equals("WIFI_ONE_LCP") || this.deviceInfo.getDeviceType().equals("WIFI_TWO_LCP") ||this.deviceInfo.getDeviceType().equals("WIFI_THREE_LCP") || this.deviceInfo.getDeviceType().equals("WIFI_CONTROL")
                        || this.deviceInfo.getDeviceType().equals("WIFI_REMOTE_CONTROL") || this.deviceInfo.getDeviceType().equals("WIFI_RC_MINI")|| this.deviceInfo.getDeviceType().equals("WIFI_RF_CONTROL") ||this.deviceInfo.getDeviceType().equals("WIFI_ROLLING_DOOR")
                        ||this.deviceInfo.getDeviceType().equals("WIFIANDBLE_EGB18") ||this.deviceInfo.getDeviceType().equals("WIFIANDBLE_EGA15")||this.deviceInfo.getDeviceType().equals("WIFIANDBLE_EGA13") || this.deviceInfo.getDeviceType().equals("WIFIANDBLE_EGB")|| this.deviceInfo.getDeviceType().equals("WIFIANDBLE_PGB")||
                        this.deviceInfo.getDeviceType().equals("WIFIANDBLE_EGA")|| this.deviceInfo.getDeviceType().equals("WIFIANDBLE_PGA")|| this.deviceInfo.getDeviceType().equals("WIFI_TRANSPONDER")||

                        this.deviceInfo.getDeviceType().equals("WIFI_SM05_02")||this.deviceInfo.getDeviceType().equals("WIFI_SM18_03")
                        ||this.deviceInfo.getDeviceType().equals("WIFI_S6_PRO") ||this.deviceInfo.getDeviceType().equals("WIFIANDBLE_EGC") || this.deviceInfo.getDeviceType().equals("PARK")||
                        this.deviceInfo.getDeviceType().equals("CAT1_PGB")|| this.deviceInfo.getDeviceType().equals("CAT1_PGA")|| this.deviceInfo.getDeviceType().equals("CAT1_EGB")|| this.deviceInfo.getDeviceType().equals("CAT1_EGA")||
                        this.deviceInfo.getDeviceType().equals("CAT1_EGB18")|| this.deviceInfo.getDeviceType().equals("CAT1_EGA15")||this.deviceInfo.getDeviceType().equals("WIFIANDBLE_EGE")) {
                    // Wifi, wifi-and-BLE, CAT1 and PARK types all use one wifi delete call.
                    ApiRequests.deleteWifiDevice(10, 11, this.fragment.mActivity, this.fragment.mHandler, this.fragment.userId, this.deviceInfo.getId(), this.fragment.token, "HomeDeviceFragment");
                } else if (this.deviceInfo.getDeviceType().equals("CAMERA")) {
                    // Seconds since the epoch as a decimal string. For example, 12345678 ms
                    // becomes "12345". It is only passed to the non-XM delete.
                    String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
                    // For the XM and XM_RF models, a device-side password change runs only when
                    // getPrimaryUser() is 1. Other users of an XM camera start no request here and
                    // rely on the delayed task below.
                    if ("XM".equals(this.deviceInfo.getModel()) || "XM_RF".equals(this.deviceInfo.getModel())) {
                        if(this.deviceInfo.getPrimaryUser()==1) {
                            // the current device password is stored as JSON in the "Content" property
                            String devicePwd = "";
                            // The loop keeps the last "Content" entry that parses. An entry that
                            // fails to parse is logged and leaves devicePwd as it was, which stays
                            // "" when no entry parses.
                            List<PropertyVo> properties = this.deviceInfo.getProperties();
                            if (properties != null) {
                                for (int i = 0; i < this.deviceInfo.getProperties().size(); i++) {
                                    if (TextUtils.equals(this.deviceInfo.getProperties().get(i).key, "Content")) {
                                        String value = this.deviceInfo.getProperties().get(i).value;
                                        if (value != null) {
                                            try {
                                                // Gson maps the JSON text onto CameraContentVo and
                                                // yields null for an empty value, which the next
                                                // check guards.
                                                CameraContentVo contentVo = (CameraContentVo) this.fragment.mGson.fromJson(value, CameraContentVo.class);
                                                if (contentVo != null) {
                                                    devicePwd = contentVo.getDevicePwd();
                                                }
                                            } catch (JsonSyntaxException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                            // Password change for the "admin" account using the stored password;
                            // HomeDeviceDeleteDevListener receives the outcome.
                            DeviceManager.getInstance().modifyDevPwd(this.deviceInfo.getDeviceNo(), "admin", devicePwd, "",
                                    new HomeDeviceDeleteDevListener(this.fragment, this.deviceInfo));
                            // The reset task is posted 15600 ms (15.6 s) after the password
                            // request starts. It does not wait for HomeDeviceDeleteDevListener to
                            // report.
                            new Handler().postDelayed(new ResetDevConfigTask(this.fragment,this.deviceInfo), 15600);
                        }
                    } else {
                        // Non-XM cameras are deleted through the P2P HTTP client with the device
                        // number and timestamp. DeviceOptionSubscriber receives this listener so
                        // it can reach the fragment and device.
                        HttpSend.getInstance().deleteDevice(this.deviceInfo.getDeviceNo(), timestamp, new DeviceOptionSubscriber(this));
                    }
                    // Runs for every camera, whatever its model or user, one second after the
                    // click. The Handler is bound to the looper of the clicking thread.
                    new Handler().postDelayed(new DelayedDeviceDeleteTask(this), 1000);
                }
                else if (this.deviceInfo.getDeviceType().equals("LORA_BD") || this.deviceInfo.getDeviceType().equals("LORA_AH")|| this.deviceInfo.getDeviceType().equals("LORA_JS_SM18L") ||
                        this.deviceInfo.getDeviceType().equals("LORA_DM") || this.deviceInfo.getDeviceType().equals("LORA_EB")
                        || this.deviceInfo.getDeviceType().equals("LORA_IC") || this.deviceInfo.getDeviceType().equals("LORA_SA") || this.deviceInfo.getDeviceType().equals("LORA_WC")) {
                    // LoRa sub-devices share one delete call with codes 10 and 11.
                    ApiRequests.deleteLoraDevice(10, 11, this.fragment.mActivity, this.fragment.mHandler, this.fragment.userId, this.deviceInfo.getId(), this.fragment.token, "HomeDeviceFragment");
                } else if (this.deviceInfo.getDeviceType().equals("LORA_HOST") ||this.deviceInfo.getDeviceType().equals("XH_LR005")) {
                    // LoRa hosts and XH_LR005 are removed as hosts rather than as sub-devices.
                    ApiRequests.deleteLoraHost(10, 11, this.fragment.mActivity, this.fragment.mHandler, this.fragment.userId, this.deviceInfo.getId(), this.fragment.token, "HomeDeviceFragment");
                } else if (this.deviceInfo.getDeviceType().equals("LORA_GSM_HOST")) {
                    // The GSM host variant uses the same host delete call and arguments as the
                    // branch above.
                    ApiRequests.deleteLoraHost(10, 11, this.fragment.mActivity, this.fragment.mHandler, this.fragment.userId, this.deviceInfo.getId(), this.fragment.token, "HomeDeviceFragment");
                } else if (this.deviceInfo.getDeviceType().equals("GSM_CONTROL")) {
                    // GSM control devices have their own delete call.
                    ApiRequests.deleteGsmDevice(10, 11, this.fragment.mActivity, this.fragment.mHandler, this.fragment.userId, this.deviceInfo.getId(), this.fragment.token, "HomeDeviceFragment");
                } else if(this.deviceInfo.getDeviceType().equals("WIFI_SMART_GATE") ||this.deviceInfo.getDeviceType().equals("GSM_SMART_GATE")) {
                    // Wifi and GSM smart gates share one call. A type matching none of these lists
                    // sends no request, so no result message arrives for it.
                    ApiRequests.deleteWifiAndGsmDevice(10, 11, this.fragment.mActivity, this.fragment.mHandler, this.fragment.userId, this.deviceInfo.getId(), this.fragment.token, "HomeDeviceFragment");
                }

            }
        }
    }
