/*
 * Turns replies from network and Bluetooth requests into screen updates and state changes on a
 * smart door detail activity. A request posts a Message: its what code picks a case, and its obj
 * usually carries a JSON reply string. handleMessage parses that string and writes views and
 * fields on the activity it was built with. Some cases chain more work: the device-info reply (0)
 * starts a hardware-info request and calls requestDeviceInfo, the property reply (4) calls
 * requestDeviceInfo again, and a failed control reply (2) re-posts its error as code 31 so it
 * shows as a toast. Views are changed directly, so the handler must run on the UI thread's Looper.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiCountDownTaskVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import cn.jiguang.a.LogAndViewSteps;
import app.constants.AppConstants;
import protocol.BleProtocolHelper;
import firmware.update.FirmwareUtils;
import util.DateUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * Handler bound to one detail activity. Every case reads or writes that activity's views and
 * public fields, so the activity must outlive any message still queued for it.
 */
public final class DoorDetailHandler extends Handler {
        /**
         * Strong reference to the screen. Cases write its fields (isSynAssisten, menuCodeList,
         * vlidStartTime and others), which the activity's other code reads.
         */
        final CatSmartDoorDetailActivity detailActivity;

        /**
         * Uses the Handler no-argument constructor, so the handler attaches to the Looper of the
         * thread that builds it.
         */
        public DoorDetailHandler(CatSmartDoorDetailActivity activity) {
            this.detailActivity = activity;
        }

        /**
         * Picks a case by msg.what. For most codes msg.obj must be a String holding JSON; codes 5,
         * 16 and 22 ignore obj. Any case that returns early skips the super call at the end.
         */
        @Override
        public final void handleMessage(Message msg) {
            String json;
            switch (msg.what) {
                // Reply for an online device: always marks the status label online and green, then
                // picks a signal icon and a network-type label from "result".
                case 10:
                    json = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        JSONObject jo = jsonObject.getJSONObject("result");

                        // optInt yields 0 when the key is missing, so a reply without rssi falls
                        // in the lowest band and one without act is shown as 2G.
                        int signal = jo.optInt("rssi");
                        int netType = jo.optInt("act");
                        detailActivity.getTvBluetoothStatus().setText(detailActivity.getString(R.string.txt_device_status_online));
                        detailActivity.getTvBluetoothStatus().setTextColor(detailActivity.getResources().getColor(R.color.green));
                        detailActivity.getImgRssId().setVisibility(View.VISIBLE);
                        detailActivity.tvNetType.setVisibility(View.VISIBLE);
                        // Bands are checked in order and the first match wins. Example: rssi 15
                        // fails the first two tests and passes "signal <= 18", so ic_rss3g is
                        // shown; rssi 30 reaches the last branch and shows ic_rss5g.
                        if (signal <= 3) {
                            detailActivity.getImgRssId().setImageResource(R.mipmap.ic_rss1g);
                        } else if (signal > 3 && signal <= 11) {
                            detailActivity.getImgRssId().setImageResource(R.mipmap.ic_rss2g);
                        } else if (signal > 1 && signal <= 18) {
                            detailActivity.getImgRssId().setImageResource(R.mipmap.ic_rss3g);
                        } else if (signal > 18 && signal <= 25) {
                            detailActivity.getImgRssId().setImageResource(R.mipmap.ic_rss4g);
                        } else if (signal > 25) {
                            detailActivity.getImgRssId().setImageResource(R.mipmap.ic_rss5g);
                        }
                        // Maps the act value onto a label. Example: act 7 gives "4G" and act 9
                        // gives "3G". A value in none of the three groups leaves the earlier text
                        // in place.
                        if (netType == 0 || netType == 1 || netType == 8 || netType == 3) {
                            detailActivity.tvNetType.setText("2G");
                        } else if (netType == 2 || netType == 9 || netType == 10 || netType == 4 || netType == 5 || netType == 6) {
                            detailActivity.tvNetType.setText("3G");
                        } else if (netType == 7) {
                            detailActivity.tvNetType.setText("4G");
                        }
                    } catch (Exception e) {
                    }
                    break;
                case 19:
                    json = (String) msg.obj;
                    break;
                // Stops the countdown. leftTime is set to 0 and the queued update runnable is
                // removed, so the countdown text is not written again until case 0 starts a new
                // countdown.
                case 22:
                    detailActivity.setLeftTime(0L);
                    detailActivity.getHandler().removeCallbacks(detailActivity.getUpdateThread());
                    detailActivity.getTvCountdownTimes().setText("");
                    break;
                // Hands the firmware reply to FirmwareUtils together with the current device's
                // owner flag, Bluetooth link state, id, type and key. The device must already be
                // loaded by case 0, or getWifiDevice() has nothing to read.
                case 18:
                    json = (String) msg.obj;
                    Log.e("uodataBodys", json);
                    FirmwareUtils.checkBleFirmwareUpdate(detailActivity, json, detailActivity.getWifiDevice().getPrimaryUser(), detailActivity.isBleConnected(), "" + CatSmartDoorDetailActivity.getDeviceId(detailActivity), detailActivity.getDeviceType(), detailActivity.hasBleControl, detailActivity.bleId, detailActivity.getBleKey());
                    break;
                // Reply for a pending sync request. A non-null "result" means there is work to
                // sync: the label is shown and isSynAssisten is set. A missing result hides the
                // label and clears the flag.
                case 15:
                    json = (String) msg.obj;
                    try {

                        JSONObject jsonObject = new JSONObject(json);
                        // Any missing field here, including "propertyList", ends in the catch,
                        // which hides the assistance label and clears its flag.
                        JSONObject jo = jsonObject.optJSONObject("result");
                        if (jo != null) {
                            detailActivity.getTvSycnAssistance().setVisibility(View.VISIBLE);
                            detailActivity.isSynAssisten = true;

                            detailActivity.engineerUser = jo.getString("engineerUser");
                            detailActivity.engineerCreateTime = jo.getString("createTime");

                            String propertyList = jo.getString("propertyList");
                            // An empty list returns at once. The label stays visible and the flag
                            // stays true, but assistenValue is not updated.
                            if (propertyList == null || "".equals(propertyList)) return;
                            List<PropertyVo> list = (List<PropertyVo>) detailActivity.getGson().fromJson(propertyList, new PropertyListTypeToken6(this).getType());
                            // Scans every property. If more than one has key "menuCode", the last
                            // one's value is kept.
                            for (int i = 0; i < list.size(); i++) {
                                if (TextUtils.equals(list.get(i).key, "menuCode")) {
                                    detailActivity.assistenValue = list.get(i).value;
                                }
                            }
                        } else {
                            detailActivity.getTvSycnAssistance().setVisibility(View.GONE);
                            detailActivity.isSynAssisten = false;
                        }
                    } catch (Exception e) {
                        detailActivity.getTvSycnAssistance().setVisibility(View.GONE);
                        detailActivity.isSynAssisten = false;
                    }
                    break;
                // Reply to a Bluetooth control command. "result" holds a hex frame. The door state
                // is read from it, turned into a localized action name, shown as a toast and
                // uploaded as a control log. Any exception is re-posted as code 31.
                case 2:
                    json = (String) msg.obj;
                    // Stays empty unless a branch below sets it, so a frame that is not a "3A"
                    // frame reaches the log line at the end with an empty name.
                    String controlName = "";
                    try {

                        JSONObject jsonObject = new JSONObject(json);
                        String result = jsonObject.getString("result");

                        // "3A" status frame: characters 10..12 carry the door state
                        if (!TextUtils.isEmpty(result) && result.toUpperCase().startsWith("3A") && result.length() >= 12) {

                            int peopestatus = BleProtocolHelper.parseHex(result.substring(10, 12));
                            // "FF" in the state field means the command was refused. The limit
                            // label is shown, an error toast is posted, and the method returns
                            // without logging or uploading.
                            if (TextUtils.equals(result.substring(10, 12).toUpperCase(), "FF")) {
                                detailActivity.getTvLimitStatus().setVisibility(View.VISIBLE);
                                CatSmartDoorDetailActivity.forwardToast7(detailActivity, detailActivity.getResources().getString(R.string.wifible_control_error));
                                return;
                            } else {
                                detailActivity.getTvLimitStatus().setVisibility(View.GONE);
                            }
                        }

                        // Both CAT1_EGB types go to the else branch, which also checks scene
                        // status and records the animation fraction. Every other device type takes
                        // this branch, which knows one-key labels and state 7.
                        if (!"CAT1_EGB18".equals(detailActivity.getDeviceType()) && !"CAT1_EGB".equals(detailActivity.getDeviceType())) {
                            if (!TextUtils.isEmpty(result) && result.toUpperCase().startsWith("3A") && result.length() >= 12) {

                                // While lastAirStatus is 1, the frame is answered only with the
                                // air-status warning. No state is parsed and nothing is uploaded.
                                if ((detailActivity.lastAirStatus) == 1) {
                                    CatSmartDoorDetailActivity.forwardToast13(detailActivity, detailActivity.getResources().getString(R.string.ble_door_air_status));
                                    return;
                                }
                                // Only the last hex digit is parsed, so the state is 0 to 15.
                                // Example: frame field "04" gives 4, which maps to bleopt_open.
                                // Codes not in the chain (8 to 15) leave controlName empty.
                                int peopestatus = BleProtocolHelper.parseHex(result.substring(11, 12));
                                if (peopestatus == 1) {//打开状态
                                    // isSignOpen picks the one-key text instead of the normal
                                    // text. It is set by code outside this handler and reset at
                                    // the end of this case.
                                    if (!detailActivity.isSignOpen) {
                                        controlName = detailActivity.getResources().getString(R.string.wifi_rolling_door_open);
                                    } else {
                                        controlName = detailActivity.getResources().getString(R.string.device_wifible_door_onekey_open);
                                    }

                                } else if (peopestatus == 2) {//关闭状态

                                    if (!detailActivity.isSignOpen) {
                                        controlName = detailActivity.getResources().getString(R.string.wifi_rolling_door_closed);
                                    } else {
                                        controlName = detailActivity.getResources().getString(R.string.device_wifible_door_onekey_close);
                                    }
                                } else if (peopestatus == 3 || peopestatus == 0) {//停止状态

                                    if (!detailActivity.isSignOpen) {
                                        controlName = detailActivity.getResources().getString(R.string.wifi_rolling_door_stop);
                                    } else {
                                        controlName = detailActivity.getResources().getString(R.string.device_wifible_door_onekey_stop);
                                    }

                                    // A stop state pauses both flip animators where they exist.
                                    // Pausing is not cancelling, so the animations can be resumed
                                    // later from the same point.
                                    if (detailActivity.flipAnimator != null) {

                                        detailActivity.flipAnimator.pause();
                                    }
                                    if (detailActivity.flipAnimatorRight != null) {
                                        detailActivity.flipAnimatorRight.pause();

                                    }
                                } else if (peopestatus == 4) {//正在开门

                                    controlName = detailActivity.getResources().getString(R.string.bleopt_open);
                                } else if (peopestatus == 5) {//正在关门

                                    controlName = detailActivity.getResources().getString(R.string.bleopt_close);
                                } else if (peopestatus == 6) {//停止状态


                                    controlName = detailActivity.getResources().getString(R.string.bleopt_stop);
                                } else if (peopestatus == 7) {
                                    controlName = detailActivity.getResources().getString(R.string.parameters_one_open);
                                } else {
                                    controlName = "";

                                }
                                // getNetworkType returning -1 means no network. In that case only
                                // the toast is shown and no log is uploaded.
                                if (NetworkUtil.getNetworkType(detailActivity) != -1) {

                                    CatSmartDoorDetailActivity.forwardToast11(detailActivity, detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                                    // A "00" field still maps to the stop name above, but it is
                                    // not uploaded. The method returns after the toast.
                                    if (TextUtils.equals(result.substring(10, 12).toUpperCase(), "00")) {
                                        return;
                                    }

                                    // controlName is the text that goes into the uploaded control log. If
                                    // the state is not in the table, the log text is empty.
                                    ApiRequests.uploadBluetoothControlLog(detailActivity, detailActivity.getHandler(), CatSmartDoorDetailActivity.getUserId(detailActivity), detailActivity.getWifiDevice().getAliDeviceVo().getId(), detailActivity.getToken(), controlName, detailActivity.TAG);
                                } else {

                                    CatSmartDoorDetailActivity.forwardToast14(detailActivity, detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                                }

                            }
                        } else {
                            if (!TextUtils.isEmpty(result) && result.toUpperCase().startsWith("3A") && result.length() >= 12) {

                                if ((detailActivity.lastAirStatus) == 1) {
                                    CatSmartDoorDetailActivity.forwardToast8(detailActivity, detailActivity.getResources().getString(R.string.ble_door_air_status));
                                    return;
                                }
                                // On these device types, an active scene (lastsenceStatus 1)
                                // blocks the frame in the same way as the air status does.
                                if (detailActivity.lastsenceStatus == 1) {
                                    CatSmartDoorDetailActivity.forwardToast9(detailActivity, detailActivity.getResources().getString(R.string.ble_door_sence_status1));
                                    return;
                                }
                                // Same single-digit parse as the other branch. Here 6 shares the
                                // stop branch but uses the bleopt_stop text, and 7 is not handled,
                                // so it gives an empty name.
                                int peopestatus = BleProtocolHelper.parseHex(result.substring(11, 12));
                                if (peopestatus == 1) {//打开状态
                                    controlName = detailActivity.getResources().getString(R.string.wifi_rolling_door_open);
                                } else if (peopestatus == 2) {//关闭状态
                                    controlName = detailActivity.getResources().getString(R.string.wifi_rolling_door_closed);
                                } else if (peopestatus == 3 || peopestatus == 6 || peopestatus == 0) {//停止状态
                                    Log.e("peoplestatue", "" + peopestatus);
                                    controlName = detailActivity.getResources().getString(R.string.wifi_rolling_door_stop);
                                    if (peopestatus == 6) {
                                        controlName = detailActivity.getResources().getString(R.string.bleopt_stop);
                                    }

                                    if (detailActivity.flipAnimator != null) {

                                        detailActivity.flipAnimator.pause();
                                        // Stores how far the animation had run when it was paused,
                                        // so code elsewhere in the activity can start from that
                                        // fraction. Only flipAnimator is paused here, not
                                        // flipAnimatorRight.
                                        detailActivity.mCurrentFraction = detailActivity.flipAnimator.getAnimatedFraction();
                                        Log.e("mCurrentFraction", "" + detailActivity.mCurrentFraction);
                                    }
                                } else if (peopestatus == 4) {//正在开门

                                    controlName = detailActivity.getResources().getString(R.string.bleopt_open);
                                } else if (peopestatus == 5) {//正在关门

                                    controlName = detailActivity.getResources().getString(R.string.bleopt_close);
                                } else {
                                    controlName = "";
                                }
                                if (NetworkUtil.getNetworkType(detailActivity) != -1) {

                                    CatSmartDoorDetailActivity.forwardToast10(detailActivity, detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                                    if (TextUtils.equals(result.substring(10, 12).toUpperCase(), "00")) {
                                        return;
                                    }
                                    ApiRequests.uploadBluetoothControlLog(detailActivity, detailActivity.getHandler(), CatSmartDoorDetailActivity.getUserId(detailActivity), detailActivity.getWifiDevice().getAliDeviceVo().getId(), detailActivity.getToken(), controlName, detailActivity.TAG);
                                } else {

                                    CatSmartDoorDetailActivity.forwardToast12(detailActivity, detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                                }

                            }
                        }

                        Log.e("btn_Name", controlName);
                        // Reached for any frame that did not return early. A result starting with
                        // "33" gets an extra toast with the device_wifible_part text.
                        if (!TextUtils.isEmpty(result) && result.startsWith("33")) {
                            CatSmartDoorDetailActivity.forwardToast3(detailActivity, detailActivity.getResources().getString(R.string.device_wifible_part));
                        }
                        // Reset after each handled frame that did not return early, so a one-key
                        // label applies only to the reply that follows the one-key press.
                        detailActivity.isSignOpen = false;
                    } catch (Exception e) {
                        // Re-posts the exception message with code 31 on the activity's handler,
                        // so the error reaches the user through the toast in case 31.
                        CommonUtils.sendHandlerMessage(detailActivity.getHandler(), e.getMessage(), 31);
                        return;
                    }
                    break;
                case 5:
                    // Asks the activity to fetch device info again. This case needs no payload.
                    CatSmartDoorDetailActivity.requestDeviceInfo(detailActivity);
                    break;
                case 9:

                    json = (String) msg.obj;
                    // Any of the three "user not associated" replies closes the top screen after a
                    // toast. Other error text is shown as it is and the screen stays open.
                    if (detailActivity.getString(R.string.return_txt_user_not_associated).equals(json) || detailActivity.getString(R.string.rf_return_code_remote_unexit).equals(json) || "160002".equals(json)) {
                        CatSmartDoorDetailActivity.forwardToast1(detailActivity, detailActivity.getString(R.string.return_txt_user_not_associated));
                        ActivityStackManager.getInstance().finishTopActivity();
                    } else {
                        CatSmartDoorDetailActivity.forwardToast2(detailActivity, json);
                    }
                    break;
                // Camera-binding reply. When "result" holds camera data, it is stored on the
                // activity, the camera button is shown, isCameraInfo is set, and the camera popup
                // is toggled.
                case 12:
                    try {
                        json = (String) msg.obj;
                        JSONObject jsonObject1 = new JSONObject(json);
                        String result = jsonObject1.getString("result");
                        CameraInfoVo cameraInfo1 = (CameraInfoVo) detailActivity.getGson().fromJson(result, CameraInfoVo.class);
                        detailActivity.setCameraInfo(cameraInfo1);
                        Log.e("cameraJson", result);
                        // A literal "null" string is treated as no camera. Even so, the
                        // setCameraInfo call above has already stored whatever Gson returned for
                        // it.
                        if (result != null && !"".equals(result) && !"null".equals(result)) {
                            String cameraUserId = detailActivity.getSp().getString("gwellUserId", "");
                            if (cameraUserId == null || "".equals(cameraUserId) || "null".equals(cameraUserId)) {
                            }
                            CameraInfoVo cameraInfo = (CameraInfoVo) detailActivity.getGson().fromJson(result, CameraInfoVo.class);
                            detailActivity.setCameraInfo(cameraInfo);
                            Log.e("cameraInfo..", detailActivity.getCameraInfo().toString() + "");
                            detailActivity.getImgBtnCamera().setVisibility(View.VISIBLE);
                            detailActivity.isCameraInfo = true;

                            detailActivity.forwardToggleCameraPopup();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Failures are logged with the activity tag and the method returns, so the
                        // camera button keeps its previous visibility.
                        CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), detailActivity.TAG);
                        return;
                    }

                    break;
                // Session-ended reply. The stored token and user id are cleared and committed
                // before logout, so the next start does not reuse them.
                case 10000123:
                    json = (String) msg.obj;
                    Toast.makeText(detailActivity, json, Toast.LENGTH_SHORT).show();
                    detailActivity.getEditor().putString("token", "");
                    detailActivity.getEditor().putString("userId", "");
                    detailActivity.getEditor().commit();
                    CommonUtils.logout(detailActivity);
                    break;
                case 98://联网设备删除
                    Log.e("ssssssssss", "ssssss");
                    json = (String) msg.obj;
                    CatSmartDoorDetailActivity.forwardToast6(detailActivity, detailActivity.getString(R.string.device_set_txt_delete_s));
                    // Device deleted: every activity above the main one is closed, then this one
                    // is finished as well.
                    ActivityStackManager.getInstance().finishAllExceptMain();
                    detailActivity.finish();
                    break;
                case 30:
                    json = (String) msg.obj;
                    break;
                // Signal reply for the Wi-Fi/BLE module. rssi is read as a string and compared
                // against fixed thresholds.
                case 26:
                    try {

                        json = (String) msg.obj;
                        JSONObject jsonObject = new JSONObject(json);
                        JSONObject jo = jsonObject.getJSONObject("result");

                        String singalStr = jo.optString("rssi");

                        // Bands run from weakest to strongest. Example: -80 is at least -88 and
                        // below -77, so wifible_rssid2 is shown; -50 shows wifible_rssid4. A value
                        // of 0 or more matches no band and leaves the icon unchanged.
                        if (BleProtocolHelper.parseInt(singalStr) < -88) {
                            detailActivity.getImgRssId().setImageResource(R.mipmap.wifible_rssid1);
                        } else if (BleProtocolHelper.parseInt(singalStr) >= -88 && BleProtocolHelper.parseInt(singalStr) < -77) {
                            detailActivity.getImgRssId().setImageResource(R.mipmap.wifible_rssid2);
                        } else if (BleProtocolHelper.parseInt(singalStr) >= -77 && BleProtocolHelper.parseInt(singalStr) < -55) {
                            detailActivity.getImgRssId().setImageResource(R.mipmap.wifible_rssid3);

                        } else if (BleProtocolHelper.parseInt(singalStr) >= -55 && BleProtocolHelper.parseInt(singalStr) < 0) {
                            detailActivity.getImgRssId().setImageResource(R.mipmap.wifible_rssid4);
                        }
                    } catch (Exception e) {
                    }
                    break;
                // Sync finished: the reverse of case 15's success path. The flag is cleared and
                // the assistance label is hidden.
                case 16:
                    CatSmartDoorDetailActivity.forwardToast4(detailActivity, detailActivity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                    detailActivity.isSynAssisten = false;
                    detailActivity.getTvSycnAssistance().setVisibility(View.GONE);
                    break;
                // Full device-info reply. The owner flag is saved, WifiDevice is rebuilt from
                // "result", the countdown is restarted, the sub-user validity period is checked,
                // online status is shown, the menu command is sent, and the next requests are
                // started.
                case 0:
                    json = (String) msg.obj;
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        JSONObject jo = jsonObject.getJSONObject("result");

                        int primaryUser = jo.getInt("primaryUser");
                        detailActivity.menuCodeList = jo.optString("menuCodeList");
                        // primaryUser is committed to preferences so other screens can read it.
                        // Here 1 means the device owner and 0 a sub-user, as the branches below
                        // show.
                        detailActivity.getEditor().putInt("primaryUser", primaryUser);
                        detailActivity.getEditor().commit();

                        String result = jsonObject.getString("result");
                        // The whole result object is mapped onto WifiDevice. Later lines read
                        // getAliDeviceVo() from it, so a reply without that part throws and ends
                        // in the catch.
                        detailActivity.setWifiDevice((WifiDevice) detailActivity.getGson().fromJson(result, WifiDevice.class));
                        CatSmartDoorDetailActivity.setDeviceNo(detailActivity, detailActivity.getWifiDevice().getAliDeviceVo().getDeviceNo());
                        detailActivity.getWifiDevice().setPrimaryUser(primaryUser);
                        detailActivity.setTimingTaskCount(jo.getInt("timingTaskCount"));

                        // Any running countdown is cleared and the status texts are blanked before
                        // the new data is applied, so old values do not linger.
                        detailActivity.getHandler().removeCallbacks(detailActivity.getUpdateThread());
                        detailActivity.getTvCountdownTimes().setText("");
                        detailActivity.getTvStatus().setText("");
                        detailActivity.getLtvStatus().setText("", TextView.BufferType.NORMAL);
                        detailActivity.setBarTitle(detailActivity.getWifiDevice().getAliDeviceVo().getDeviceAlias());
                        if (detailActivity.getWifiDevice().getWifiCountDownTasks() != null && detailActivity.getWifiDevice().getWifiCountDownTasks().size() > 0) {
                            // Each countdown task overwrites leftTime, so the last task in the
                            // list wins. Example: a timeDifference of 90500 ms becomes 90 s.
                            // Switch_1 sets conuntDownData to 1 and Switch_2 sets it to 0.
                            for (int i = 0; i < detailActivity.getWifiDevice().getWifiCountDownTasks().size(); i++) {
                                WifiCountDownTaskVo wifiCountDownTaskVo = detailActivity.getWifiDevice().getWifiCountDownTasks().get(i);
                                Long timeDiffernce = wifiCountDownTaskVo.getTimeDifference();
                                detailActivity.setLeftTime(timeDiffernce / 1000);
                                String code = wifiCountDownTaskVo.getCode();
                                if (TextUtils.equals(code, "Switch_1")) {
                                    detailActivity.conuntDownData = 1;
                                } else if (TextUtils.equals(code, "Switch_2")) {
                                    detailActivity.conuntDownData = 0;
                                }
                            }

                            // Starts the countdown tick one second from now. This happens only
                            // when at least one countdown task exists.
                            detailActivity.getHandler().postDelayed(detailActivity.getUpdateThread(), 1000);
                        }


                        Log.e("ddd", "ddd" + (detailActivity.getWifiDevice().getWifiCountDownTasks() == null ? 0 : detailActivity.getWifiDevice().getWifiCountDownTasks().size()) + "");

                        detailActivity.getWifiDevice().setPrimaryUser(primaryUser);

                        // Publishes the loaded device in a static field, so other screens read the
                        // same object without fetching it again.
                        AppConstants.currWifiDevice = detailActivity.getWifiDevice();
                        detailActivity.hindProDialog();


                        // sub users only see the device inside their validity period
                        if (primaryUser == 0) {
                            detailActivity.vlidStartTime = jo.optString("validStartTime");
                            detailActivity.vlidEndTime = jo.optString("validEndTime");
                            boolean istrue = jo.optBoolean("isUsable");
                            detailActivity.getTvValidTime().setVisibility(View.VISIBLE);
                            // A missing end date or a literal "null" becomes the sentinel
                            // "2099-12-12". That sentinel makes the label below show the
                            // addcardtime2 text instead of a date range.
                            if (detailActivity.vlidEndTime == null || TextUtils.equals(detailActivity.vlidEndTime.toLowerCase(), "null")) {
                                Log.e("vlidEndTime", detailActivity.vlidEndTime + "meijin");
                                detailActivity.vlidEndTime = "2099-12-12";
                            }

                            if (detailActivity.vlidStartTime == null || TextUtils.equals(detailActivity.vlidStartTime.toLowerCase(), "null")) {
                                // A missing start date becomes today in yyyy-MM-dd format. The
                                // start check below then compares the current time against that
                                // parsed date.
                                detailActivity.vlidStartTime = DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd");
                            }
                            detailActivity.getTvValidTime().setText(detailActivity.getResources().getString(R.string.ble_validity_period) + detailActivity.vlidStartTime + "~" + detailActivity.vlidEndTime);

                            if (detailActivity.vlidEndTime.startsWith("2099")) {
                                detailActivity.getTvValidTime().setText(detailActivity.getResources().getString(R.string.addcardtime2));
                            } else {
                                detailActivity.getTvValidTime().setText(detailActivity.getResources().getString(R.string.ble_validity_period) + detailActivity.vlidStartTime + "~" + detailActivity.vlidEndTime);
                            }


                            long start = DateUtils.parseDate(detailActivity.vlidStartTime, "yyyy-MM-dd");
                            long end = DateUtils.parseDate(detailActivity.vlidEndTime, "yyyy-MM-dd");
                            // Outside the period, or while not usable, a reminder dialog is shown
                            // and the method returns. The status views, menu command, device-info
                            // request and update check below are then skipped.
                            if (System.currentTimeMillis() < start || System.currentTimeMillis() > end) {
                                detailActivity.showRemindDialog(detailActivity.getResources().getString(R.string.ble_datatimeout));
                                return;
                            } else {
                                if (!istrue) {
                                    detailActivity.showRemindDialog(detailActivity.getResources().getString(R.string.s6_door_lock_subuser));
                                    return;
                                }
                            }
                        }
                        /**
                         * status 0-->off(离线),1--->on(在线)
                         * */
                        if (detailActivity.getWifiDevice().getAliDeviceVo().getStatus() == null || detailActivity.getWifiDevice().getAliDeviceVo().getStatus() == 1) {

                            detailActivity.getTvBluetoothStatus().setText(detailActivity.getResources().getString(R.string.txt_device_status_online));
                            detailActivity.getTvBluetoothStatus().setTextColor(detailActivity.getResources().getColor(R.color.green));
                            detailActivity.getImgRssId().setVisibility(View.VISIBLE);
                            detailActivity.getImgRssId().setImageResource(R.mipmap.ic_rss1g);


                            ApiRequests.getHardwareInfo(detailActivity, detailActivity.getHandler(), CatSmartDoorDetailActivity.getUserId(detailActivity), CatSmartDoorDetailActivity.getDeviceId(detailActivity), detailActivity.getToken(), detailActivity.TAG);
                        } else {
                            detailActivity.getTvBluetoothStatus().setText(detailActivity.getResources().getString(R.string.txt_device_status_off));
                            detailActivity.getTvBluetoothStatus().setTextColor(detailActivity.getResources().getColor(R.color.red));
                            detailActivity.getImgRssId().setVisibility(View.VISIBLE);
                            detailActivity.getImgRssId().setImageResource(R.mipmap.ic_rssi0);
                            detailActivity.tvNetType.setVisibility(View.GONE);
                        }
                        detailActivity.isShowUpdata = true;
                        // isShowUpdata is set just before this call and read again further down to
                        // decide whether to run the update check.
                        detailActivity.updateProperties(detailActivity.getWifiDevice().getAliDeviceVo().getProperties());
                        // Unlike the display check above, this one needs a non-null status of 1.
                        // The SET_MENU command carries "32" followed by the trimmed bleCode.
                        if ((detailActivity.getWifiDevice().getAliDeviceVo().getStatus() != null) && (detailActivity.getWifiDevice().getAliDeviceVo().getStatus() == 1)) {
                            JSONObject jsonObject4 = new JSONObject();
                            try {
                                jsonObject4.put("type", "SET_MENU");
                                JSONObject jsonObject3 = new JSONObject();
                                jsonObject3.put("value", "32" + detailActivity.bleCode.trim());
                                jsonObject4.put("object", jsonObject3);
                                if (detailActivity.getTvPush().getText().toString().trim().equals(detailActivity.getResources().getString(R.string.wifimodule_hint_readpush_openpush))) {
                                    detailActivity.forwardSetMenu(jsonObject4);
                                } else
                                    detailActivity.forwardSetMenu(jsonObject4);
                            } catch (Exception e1) {
                            }
                        }
                        // Always requested after a successful parse. Sub-users stopped by the
                        // validity check never get here.
                        CatSmartDoorDetailActivity.requestDeviceInfo(detailActivity);
                        // Only the owner triggers the firmware update check. The flag is cleared
                        // first so that a repeat of this case cannot run a second check.
                        if (primaryUser == 1 && detailActivity.isShowUpdata == true) {
                            detailActivity.isShowUpdata = false;
                            CatSmartDoorDetailActivity.checkDeviceUpdate(detailActivity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), detailActivity.TAG);
                        return;
                    }
                    break;
                // Property and timer reply. The property list is replaced, the remaining-time data
                // is stored, the active timer count is recomputed for the badge, and device info
                // is requested again.
                case 4:
                    try {
                        json = (String) msg.obj;
                        JSONObject jsonObject = new JSONObject(json);
                        JSONObject jo = jsonObject.getJSONObject("result");
                        String properties = jo.getString("properties");
                        // An empty properties string returns before any timer data is read, so the
                        // timer badge keeps its old value.
                        if (properties == null || "".equals(properties)) {
                            return;
                        }
                        List<PropertyVo> list = (List<PropertyVo>) detailActivity.getGson().fromJson(properties, new PropertyListTypeToken8(this).getType());
                        detailActivity.getWifiDevice().getAliDeviceVo().setProperties(list);

                        String timingTasks = jo.getString("timingVo");

                        if (timingTasks != null && !"".equals(timingTasks)) {
                            detailActivity.setTimeRemains((TimingVo) detailActivity.getGson().fromJson(timingTasks, TimingVo.class));
                        }

                        // optString gives "" for a missing key, so this test always passes. An
                        // empty string makes Gson return null, and the count then stays 0.
                        String timingTasks1 = jo.optString("timingTasks");
                        if (timingTasks1 != null) {
                            List<WifiDeviceTaskVo> wifiDeviceTaskVos = (List<WifiDeviceTaskVo>) detailActivity.getGson().fromJson(timingTasks1, new WifiDeviceTaskListToken(this).getType());
                            // The count is reset before counting, so it reflects only this reply
                            // and not the value case 0 set.
                            detailActivity.setTimingTaskCount(0);

                            if (wifiDeviceTaskVos != null) {
                                for (int i = 0; i < wifiDeviceTaskVos.size(); i++) {

                                    // one-off tasks count only while their end time has not passed
                                    if (wifiDeviceTaskVos.get(i).getContent().getRepeat() == 0) {
                                        if (wifiDeviceTaskVos.get(i).getContent().endTimingTime != null) {

                                            if (wifiDeviceTaskVos.get(i).serverCurrentTime > wifiDeviceTaskVos.get(i).getContent().endTimingTime) {
                                                wifiDeviceTaskVos.get(i).isFail = 1;
                                            } else {
                                                wifiDeviceTaskVos.get(i).isFail = 0;
                                                detailActivity.getTimingTaskCount();
                                                detailActivity.setTimingTaskCount(detailActivity.getTimingTaskCount() + 1);
                                            }
                                        } else {
                                            wifiDeviceTaskVos.get(i).isFail = 1;
                                        }
                                    } else {
                                        detailActivity.getTimingTaskCount();
                                        detailActivity.setTimingTaskCount(detailActivity.getTimingTaskCount() + 1);
                                    }
                                }
                            }
                            Log.e("timingTaskCount", detailActivity.getTimingTaskCount() + "");
                            // A count of 0 or null hides the badge. Otherwise the number is shown,
                            // for example "2".
                            if (detailActivity.getTimingTaskCount() != null && detailActivity.getTimingTaskCount() > 0) {
                                detailActivity.getTvTimingQuantity().setText("" + detailActivity.getTimingTaskCount());
                                detailActivity.getTvTimingQuantity().setVisibility(View.VISIBLE);
                            } else {
                                detailActivity.getTvTimingQuantity().setVisibility(View.GONE);
                            }
                        }

                        detailActivity.updateProperties(list);
                        CatSmartDoorDetailActivity.requestDeviceInfo(detailActivity);

                    } catch (Exception e) {
                        e.printStackTrace();
                        CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), detailActivity.TAG);
                        return;
                    }
                    break;
                // Shows the error text from msg.obj. Case 2 also posts here with its exception
                // message.
                case 31://失败
                    json = (String) msg.obj;
                    CatSmartDoorDetailActivity.forwardToast5(detailActivity, json);
                    break;
            }
            // Only reached when the chosen case did not return early. Unknown codes, as well as
            // codes 19 and 30, fall straight through to this call.
            super.handleMessage(msg);
        }
    }
