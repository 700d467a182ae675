/*
 * Dispatches messages for the smart door detail screen: each message code selects a branch that
 * reads the String in message.obj, usually JSON or a hex frame, and updates fields and views on
 * the owning activity. Server replies fill the device model, the timer count, camera info and the
 * remote-assistance banner. Hex replies from the Bluetooth link drive door-status labels,
 * control-log uploads and a paged read of cards and passwords. The branches share state only
 * through the activity, such as mWifiDevice, cardList, isSignOpen and the countdown runnable. Case
 * 0 builds mWifiDevice, so it has to run before the branches that dereference it.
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
import com.sylator.xhouse.iot.camera.LogUtils2;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiCountDownTaskVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import org.json.JSONObject;

import protocol.BleProtocolHelper;
import firmware.update.FirmwareUtils;
import app.constants.AppConstants;
import format.HexStringUtils;

/**
 * Handles the messages posted to the handler of {@link RfBleSmartDoorDetailActivity}.
 */
public final class RfBleSmartDoorDetailHandler extends Handler {
    /**
     * Every branch reads and writes its state through this activity reference. The handler keeps
     * no state of its own, so changing what an activity field means affects the branches here.
     */
    final RfBleSmartDoorDetailActivity detailActivity;

    /**
     * Every message is applied to this one activity instance's views and fields, so the handler
     * has to be built with the activity it serves.
     */
    public RfBleSmartDoorDetailHandler(RfBleSmartDoorDetailActivity activity) {
        this.detailActivity = activity;
    }

    /**
     * Views are changed directly, so this handler has to run on the main looper. Every branch
     * casts message.obj to String, so senders must put a String there. In cases 0, 9, 12, 19, 31
     * and 98 the cast sits outside any try block.
     */
    @Override
    public final void handleMessage(Message message) {

        // Codes that match no case go straight to the super call at the end. Cases that return
        // early skip that call, which the platform Handler implements as empty.
        switch (message.what) {

            case 0: {
                String bodyDevices = (String) message.obj;
                try {
                    // The reply must hold a result object with an int primaryUser. If either is
                    // missing, the call throws, and the catch logs the error and returns, leaving
                    // mWifiDevice as it was.
                    JSONObject jsonObject = new JSONObject(bodyDevices);
                    JSONObject result = jsonObject.getJSONObject("result");
                    int primaryUser = result.getInt("primaryUser");
                    // commit writes the preference synchronously before the device is
                    // deserialised, so the stored primaryUser is updated even if a later step
                    // throws.
                    detailActivity.editor.putInt("primaryUser", primaryUser);
                    detailActivity.editor.commit();
                    // The same result object is read again as text so Gson can map the whole
                    // payload to WifiDevice. primaryUser is then set explicitly on the model, here
                    // and again further down.
                    String devices = jsonObject.getString("result");


                    detailActivity.mWifiDevice = detailActivity.mGson.fromJson(devices, WifiDevice.class);

                    detailActivity.mWifiDevice.setPrimaryUser(primaryUser);

                    // getInt throws if timingTaskCount is absent, and the catch then skips every
                    // view update below.
                    detailActivity.timingTaskCount = result.getInt("timingTaskCount");
                    // Any pending tick is removed before the task list is inspected, so this
                    // refresh does not add a second pending post of update_thread. It is posted
                    // again below only when tasks exist.
                    detailActivity.mHandler.removeCallbacks(detailActivity.update_thread);

                    detailActivity.tvCountdownTimes.setText("");
                    detailActivity.tvStatus.setText("");
                    detailActivity.ltvStatus.setText("", TextView.BufferType.NORMAL);
                    detailActivity.setBarTitle(detailActivity.mWifiDevice.getAliDeviceVo().getDeviceAlias());
                    // When several countdown tasks exist, each pass overwrites leftTime and
                    // conuntDownData, so the last task in the list decides both. A code other than
                    // Switch_1 or Switch_2 leaves conuntDownData unchanged.
                    if (detailActivity.mWifiDevice.getWifiCountDownTasks() != null && detailActivity.mWifiDevice.getWifiCountDownTasks().size() > 0) {
                        for (int i = 0; i < detailActivity.mWifiDevice.getWifiCountDownTasks().size(); i++) {
                            WifiCountDownTaskVo wifiCountDownTaskVo = detailActivity.mWifiDevice.getWifiCountDownTasks().get(i);
                            Long execute3 = wifiCountDownTaskVo.getTimeDifference();
                            // The time difference is divided by 1000 with truncation: 90500
                            // becomes 90. A null time difference fails on unboxing, and the catch
                            // ends the branch.
                            detailActivity.leftTime = execute3 / 1000;
                            String code = wifiCountDownTaskVo.getCode();
                            if (TextUtils.equals(code, "Switch_1")) {
                                detailActivity.conuntDownData = 1;
                            } else if (TextUtils.equals(code, "Switch_2")) {
                                detailActivity.conuntDownData = 0;
                            }

                        }
                        // One post of the countdown runnable, one second later, and only when at
                        // least one task was found.
                        detailActivity.mHandler.postDelayed(detailActivity.update_thread, 1000);
                    }
                    Log.e("ddd", "ddd" + (detailActivity.mWifiDevice.getWifiCountDownTasks() == null ? 0 : detailActivity.mWifiDevice.getWifiCountDownTasks().size()));
                    detailActivity.mWifiDevice.setPrimaryUser(primaryUser);
                    // The parsed device is published through the shared AppConstants field, so
                    // other code reading that field sees this reply's state.
                    AppConstants.currWifiDevice = detailActivity.mWifiDevice;
                    detailActivity.hindProDialog();
                    Log.e("isConnect1111..", "" + detailActivity.isConnect);
                    // A non-null status other than 1 takes the Bluetooth path. Status 1, or a null
                    // status, shows the online text in green and the signal icon instead. On the
                    // Bluetooth path the adapter setup, scan and permission request happen only
                    // while isFirst is true.
                    if (detailActivity.mWifiDevice.getAliDeviceVo().getStatus() != null && detailActivity.mWifiDevice.getAliDeviceVo().getStatus() != 1) {
                        Log.e("isFirstaaa..", "" + detailActivity.isFirst);
                        if (detailActivity.isFirst) {
                            detailActivity.initBluetoothAdapter();
                            detailActivity.scanLeDevice();
                            detailActivity.applypermission();
                        }
                        // hasBleControl set here is passed later to the firmware check in case 18.
                        detailActivity.hasBleControl = true;
                        detailActivity.imgRssId.setVisibility(View.GONE);
                    } else {
                        detailActivity.imgRssId.setVisibility(View.VISIBLE);
                        detailActivity.tvBluetoothStatus.setText(detailActivity.getResources().getString(R.string.device_wifible_rfonline));
                        detailActivity.tvBluetoothStatus.setTextColor(detailActivity.getResources().getColor(R.color.green));

                    }

                    // isShowUpdata is set and tested at once. For a primary user, meaning
                    // primaryUser 1, each successful refresh reaches checkBeforeDeviceUpgrade and
                    // clears the flag; other users do not start the check from here.
                    detailActivity.isShowUpdata = true;
                    // Properties and the Bluetooth hint are redrawn after mWifiDevice and
                    // hasBleControl are set, so both see this reply's values.
                    detailActivity.updateProperties(detailActivity.mWifiDevice.getAliDeviceVo().getProperties());
                    detailActivity.updataBleHint();
                    if (primaryUser == 1) {
                        if (detailActivity.isShowUpdata) {
                            detailActivity.isShowUpdata = false;
                            detailActivity.checkBeforeDeviceUpgrade();
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    // The failure is logged with the activity TAG and the branch returns. Steps
                    // done before the failing one stay applied.
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), detailActivity.TAG);
                    return;
                }
                break;
            }
            // Handles a JSON reply whose result is a hex frame. A frame that starts with 3A, in
            // either case, and has at least 12 characters carries a status byte at characters
            // 10–11. The branch picks a label for that status, shows a toast, uploads a control
            // log and finally clears isSignOpen.
            case 2: {
                String scanBleStopJson = (String) message.obj;
                String data = "";
                try {
                    JSONObject jsonObject = new JSONObject(scanBleStopJson);
                    String result = jsonObject.getString("result");
                    // An FF status byte shows the limit label and an error toast and returns, so
                    // isSignOpen is not cleared on that path. Any other status hides the limit
                    // label.
                    if (!TextUtils.isEmpty(result) && result.toUpperCase().startsWith("3A") && result.length() >= 12) {
                        BleProtocolHelper.parseHex(result.substring(10, 12));
                        if (TextUtils.equals(result.substring(10, 12).toUpperCase(), "FF")) {
                            detailActivity.tvLimitStatus.setVisibility(View.VISIBLE);
                            detailActivity.showToastMsg(detailActivity.getResources().getString(R.string.wifible_control_error));
                            return;
                        } else {
                            detailActivity.tvLimitStatus.setVisibility(View.GONE);
                        }
                    }
                    // Device types other than RF_BLE_EGB and WIFIANDBLE_EGB use the first mapping,
                    // whose one-key variants are chosen by isSignOpen. The two EGB types use the
                    // second mapping, which also blocks on lastsenceStatus and has labels for
                    // statuses 4, 5 and 6.
                    if (!"RF_BLE_EGB".equals(detailActivity.deviceType) && !"WIFIANDBLE_EGB".equals(detailActivity.deviceType)) {
                        if (!TextUtils.isEmpty(result) && result.toUpperCase().startsWith("3A") && result.length() >= 12) {
                            //判断空气净化器
                            if (detailActivity.lastAirStatus == 1) {
                                detailActivity.showToastMsg(detailActivity.getResources().getString(R.string.ble_door_air_status));

                                return;
                            }
                            // Only the low hex digit, character 11, selects the label: status
                            // bytes 02 and 12 both give the digit 2. Values outside the listed
                            // ones leave data empty, and the upload below still runs with that
                            // empty label.
                            String switchStatus = result.substring(11, 12);
                            int switchStatusData = BleProtocolHelper.parseHex(switchStatus);
                            if (switchStatusData == 1) {
                                if (!detailActivity.isSignOpen) {
                                    data = detailActivity.getResources().getString(R.string.wifi_rolling_door_open);
                                } else {
                                    data = detailActivity.getResources().getString(R.string.device_wifible_door_onekey_open);

                                }
                            } else if (switchStatusData == 2) {
                                if (!detailActivity.isSignOpen) {
                                    data = detailActivity.getResources().getString(R.string.wifi_rolling_door_closed);
                                } else {
                                    data = detailActivity.getResources().getString(R.string.device_wifible_door_onekey_close);


                                }
                            } else if (switchStatusData == 3 || switchStatusData == 6 || switchStatusData == 0) {
                                if (!detailActivity.isSignOpen) {
                                    data = detailActivity.getResources().getString(R.string.wifi_rolling_door_stop);
                                } else {
                                    data = detailActivity.getResources().getString(R.string.device_wifible_door_onekey_stop);

                                }
                                // Stop-type statuses pause both flip animators when they exist.
                                if (null != detailActivity.flipAnimator) {
                                    detailActivity.flipAnimator.pause();
                                }
                                if (null != detailActivity.flipAnimatorRight) {
                                    detailActivity.flipAnimatorRight.pause();
                                }
                            }
                            // A network type of -1 counts as offline: the same success text then
                            // appears as a long toast and nothing is uploaded. Online, a status
                            // byte of 00 shows the toast but returns before the upload.
                            if (NetworkUtil.getNetworkType(detailActivity) != -1) {
                                detailActivity.showToastMsg(detailActivity.getString(R.string.rf_remote_txt_control_msg_s));

                                if (TextUtils.equals(result.substring(10, 12).toUpperCase(), "00")) {
                                    return;
                                }
                                // The upload reads the device id from mWifiDevice, so case 0 must
                                // have built it; the request reports back through mHandler.
                                ApiRequests.uploadBluetoothControlLog(detailActivity, detailActivity.mHandler, detailActivity.userId, detailActivity.mWifiDevice.aliDeviceVo.getId(), detailActivity.token, data,
                                        detailActivity.TAG);
                            } else {
                                detailActivity.showLongToast(detailActivity.getString(R.string.rf_remote_txt_control_msg_s));

                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(result) && result.toUpperCase().startsWith("3A") && result.length() >= 12) {
                            if (detailActivity.lastAirStatus == 1) {
                                detailActivity.showToastMsg(detailActivity.getResources().getString(R.string.ble_door_air_status));
                                return;
                            }
                            if (detailActivity.lastsenceStatus == 1) {
                                detailActivity.showToastMsg(detailActivity.getResources().getString(R.string.ble_door_sence_status1));
                                return;
                            }
                            String switchStatus = result.substring(11, 12);
                            int switchStatusData = BleProtocolHelper.parseHex(switchStatus);
                            if (switchStatusData == 1) {
                                data = detailActivity.getResources().getString(R.string.wifi_rolling_door_open);

                            } else if (switchStatusData == 2) {
                                data = detailActivity.getResources().getString(R.string.wifi_rolling_door_closed);

                            } else if (switchStatusData == 3 || switchStatusData == 6 || switchStatusData == 0) {
                                Log.e("peoplestatue", "" + switchStatusData);
                                data = detailActivity.getResources().getString(R.string.wifi_rolling_door_stop);
                                // Status 6 replaces the generic stop label with bleopt_stop. On
                                // this path only the first animator is paused, and its animated
                                // fraction at the pause is stored in mCurrentFraction.
                                if (switchStatusData == 6) {
                                    data = detailActivity.getResources().getString(R.string.bleopt_stop);
                                }
                                if (null != detailActivity.flipAnimator) {
                                    detailActivity.flipAnimator.pause();
                                    detailActivity.mCurrentFraction = detailActivity.flipAnimator.getAnimatedFraction();
                                    Log.e("mCurrentFraction", "" + detailActivity.mCurrentFraction);
                                }

                            } else if (switchStatusData == 4) {
                                data = detailActivity.getResources().getString(R.string.bleopt_open);
                            } else if (switchStatusData == 5) {
                                data = detailActivity.getResources().getString(R.string.bleopt_close);
                            }
                            if (NetworkUtil.getNetworkType(detailActivity) != -1) {
                                detailActivity.showToastMsg(detailActivity.getString(R.string.rf_remote_txt_control_msg_s));

                                if (TextUtils.equals(result.substring(10, 12).toUpperCase(), "00")) {
                                    return;
                                }
                                ApiRequests.uploadBluetoothControlLog(detailActivity, detailActivity.mHandler, detailActivity.userId, detailActivity.mWifiDevice.aliDeviceVo.getId(), detailActivity.token, data,
                                        detailActivity.TAG);
                            } else {
                                detailActivity.showLongToast(detailActivity.getString(R.string.rf_remote_txt_control_msg_s));

                            }
                        }

                    }
                    Log.e("btn_Name", data);
                    // The 33 test runs for every device type, after the 3A handling, and needs
                    // none of the 3A length checks; a 33 frame only adds the partial-control
                    // toast.
                    if (!TextUtils.isEmpty(result) && result.startsWith("33")) {
                        detailActivity.showToastMsg(detailActivity.getResources().getString(R.string.device_wifible_part));
                    }

                    // Reached only when no earlier return fired, so every completed reply clears
                    // the one-key flag.
                    detailActivity.isSignOpen = false;
                } catch (Exception e) {
                    // Parse failures are posted to mHandler as code 31 with the exception message,
                    // the same code this class turns into a toast.
                    CommonUtils.sendHandlerMessage(detailActivity.mHandler, e.getMessage(), 31);
                    return;
                }
                break;
            }
            // Refreshes properties and timers from a JSON reply. properties and timingVo are
            // required keys: getString throws when either is absent, and the catch logs the error
            // and returns.
            case 4: {
                try {
                    String bleVson = (String) message.obj;
                    JSONObject jsonObject = new JSONObject(bleVson);
                    JSONObject result = jsonObject.getJSONObject("result");
                    String properties = result.getString("properties");
                    // An empty properties string ends the branch before anything changes.
                    if (properties == null || "".equals(properties)) {
                        return;
                    }

                    // The new property list replaces the one on mWifiDevice, so mWifiDevice must
                    // already exist from case 0.
                    List<PropertyVo> bleVo = detailActivity.mGson.fromJson(properties, new PropertyListTypeToken35(this).getType());
                    detailActivity.mWifiDevice.getAliDeviceVo().setProperties(bleVo);

                    String timings = result.getString("timingVo");

                    // Timing data is passed on only when timingVo is non-empty.
                    if (timings != null && !"".equals(timings)) {
                        TimingVo devices = detailActivity.mGson.fromJson(timings, TimingVo.class);
                        detailActivity.notifyDataTimingChanged(devices);
                    }
                    // optString gives an empty string instead of null for a missing key, so this
                    // block always runs. Gson returns null for empty input, which leaves the count
                    // at zero and hides the badge.
                    String timingTasks = result.optString("timingTasks");
                    if (timingTasks != null) {
                        List<WifiDeviceTaskVo> wifiDeviceTaskVos = detailActivity.mGson.fromJson(timingTasks, new WifiDeviceTaskListTypeToken3(this).getType());
                        // The count is rebuilt from zero. Tasks whose repeat is not 0 always
                        // count. A one-shot task counts only if its end time is not before
                        // serverCurrentTime; otherwise it is marked isFail 1. Example: one
                        // repeating, one expired one-shot and one pending one-shot give 2.
                        detailActivity.timingTaskCount = 0;
                        if (wifiDeviceTaskVos != null) {
                            for (int i = 0; i < wifiDeviceTaskVos.size(); i++) {
                                if (wifiDeviceTaskVos.get(i).getContent().getRepeat() == 0) {
                                    if (wifiDeviceTaskVos.get(i).getContent().endTimingTime != null) {
                                        if (wifiDeviceTaskVos.get(i).serverCurrentTime > wifiDeviceTaskVos.get(i).getContent().endTimingTime) {
                                            wifiDeviceTaskVos.get(i).isFail = 1;
                                        } else {
                                            wifiDeviceTaskVos.get(i).isFail = 0;
                                            detailActivity.timingTaskCount++;
                                        }
                                    } else {
                                        wifiDeviceTaskVos.get(i).isFail = 1;
                                    }


                                } else {
                                    detailActivity.timingTaskCount++;


                                }
                            }

                        }

                        Log.e("timingTaskCount", "" + detailActivity.timingTaskCount);
                        // timingTaskCount is a boxed Integer, hence the null test before the
                        // comparison. A positive count shows as the badge text; zero hides the
                        // badge.
                        if (detailActivity.timingTaskCount != null && detailActivity.timingTaskCount > 0) {
                            detailActivity.tvTimingQuantity.setText("" + detailActivity.timingTaskCount);
                            detailActivity.tvTimingQuantity.setVisibility(View.VISIBLE);
                        } else {
                            detailActivity.tvTimingQuantity.setVisibility(View.GONE);
                        }
                    }
                    // The views are redrawn with the new list only after the timer work. A failure
                    // earlier in the block skips this redraw.
                    detailActivity.updateProperties(bleVo);

                    detailActivity.updataBleHint();

                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils2.logError(e, new StringBuilder("handleMessage: "), detailActivity.TAG);
                    return;
                }
                break;
            }
            case 5:
                // Redraws the Bluetooth hint from the current activity state and reads nothing
                // from the message.
                detailActivity.updataBleHint();
                break;
            // Handles a raw hex frame from the Bluetooth link. The first two characters pick the
            // command and must be followed by the device's bleId with spaces removed. The first
            // matching prefix wins, and a frame that matches none does nothing.
            case 6: {
                String cardListStatue = (String) message.obj;
                String btnName = "";
                try {
                    String bleIdData;
                    // With an empty bleId every prefix reduces to its two command characters, so
                    // any frame with a matching command is accepted.
                    if (!TextUtils.isEmpty(detailActivity.bleId)) {
                        bleIdData = detailActivity.bleId.replace(" ", "");
                    } else {
                        bleIdData = "";
                    }
                    if (cardListStatue != null && !"".equals(cardListStatue)) {
                        // The FF test comes before the bleId-prefixed commands and does not look
                        // at the bleId. Removal is requested only when online. The codes 98 and 19
                        // passed to deleteDevice are the cases below that close the screen or show
                        // the failure toast.
                        if (cardListStatue.startsWith("FF") || cardListStatue.startsWith("ff")) {
                            // FF reply: request the removal of the device
                            if (NetworkUtil.getNetworkType(detailActivity) != -1) {
                                ApiRequests.deleteDevice(98, 19, detailActivity, detailActivity.mHandler, detailActivity.userId,
                                        detailActivity.mWifiDevice.aliDeviceVo.id, detailActivity.token, detailActivity.TAG);
                            }
                        } else if (cardListStatue.startsWith("10" + bleIdData)) {
                            // A 10 frame starts a sync unless isSynSend is set. Both paths leave
                            // the flag false, so only the first 10 frame after it was set is
                            // skipped. A primary user fetches passwords from page 1; other users
                            // call sendSync(1).
                            Log.e(detailActivity.TAG, "isSynSend=" + detailActivity.isSynSend);
                            if (!detailActivity.isSynSend) {
                                detailActivity.isSynSend = false;
                                if (detailActivity.mWifiDevice.getPrimaryUser().intValue() == 1) {
                                    detailActivity.getPasswordList(1);
                                } else {
                                    detailActivity.sendSync(1);
                                }
                            } else {
                                detailActivity.isSynSend = false;
                            }
                        } else if (cardListStatue.startsWith("12" + bleIdData)) {
                            // Characters 10–13 of a 12 frame hold a count read by hexToInt. If
                            // cards are already loaded, a positive count is passed to
                            // getPasswordList; with no cards, getPasswordList(-1) is called
                            // instead. A zero count, or a frame under 14 characters, does nothing.
                            if (detailActivity.cardList != null && detailActivity.cardList.size() > 0) {
                                Log.e("sssss", cardListStatue.length() + "");

                                if (cardListStatue.length() >= 14) {
                                    //state
                                    String state = cardListStatue.substring(10, 14);
                                    Log.e("sssss", CommonUtils.hexToInt(state) + "");

                                    if (CommonUtils.hexToInt(state) > 0) {
                                        detailActivity.getPasswordList(CommonUtils.hexToInt(state));
                                    }
                                }
                            } else {
                                if (cardListStatue.length() >= 14) {
                                    String state = cardListStatue.substring(10, 14);
                                    if (CommonUtils.hexToInt(state) > 0) {
                                        detailActivity.getPasswordList(-1);

                                    }
                                }
                            }
                        } else if (cardListStatue.startsWith("13" + bleIdData) || cardListStatue.startsWith("14" + bleIdData)) {
                            // A 13 or 14 frame closes the link through dis() and clears the
                            // progress and disconnect dialogs. For frames of 14 or more characters
                            // it also increments num and sends the next sync step with it. num is
                            // not reset anywhere in this class.
                            detailActivity.dis();
                            detailActivity.hindProDialog();
                            if (detailActivity.dialogDeConnectd != null && detailActivity.dialogDeConnectd.isShowing()) {
                                detailActivity.dialogDeConnectd.dismiss();
                                detailActivity.dialogDeConnectd.cancel();
                            }
                            if (cardListStatue.length() >= 14) {
                                detailActivity.num++;
                                Log.e("发送sycnNum", "" + detailActivity.num);
                                detailActivity.sendSync(detailActivity.num);
                            }
                        } else if (cardListStatue.startsWith("0C" + bleIdData) || cardListStatue.startsWith("0c" + bleIdData)) {
                            if (cardListStatue.length() > 12) {
                                Integer.parseInt(cardListStatue.substring(10, 12), 16);
                            }
                        } else if (cardListStatue.toLowerCase().startsWith(("2f" + bleIdData).toLowerCase())) {
                            detailActivity.meauVaule = cardListStatue;
                            detailActivity.assistenValueNow = cardListStatue;
                        } else if (cardListStatue.startsWith("17" + bleIdData)) {
                            // A 17 frame is one page of type-2 cards. A nonzero count at
                            // characters 10–13 stores the page's records and requests page count+1
                            // with command 17. A zero count reads no records and starts the 18
                            // pages at page 1.
                            if (cardListStatue.length() >= 14) {
                                //state
                                String state = cardListStatue.substring(10, 14);
                                int onceNum = CommonUtils.hexToInt(state);
                                Log.e("sssss", CommonUtils.hexToInt(state) + "");
                                if (CommonUtils.hexToInt(state) != 0) {
                                    int realCount = onceNum + 1;

                                    // Records start at character 14 and are 26 characters each; a
                                    // trailing partial record is dropped by the integer division.
                                    // Each card number is characters 6–13 of its record: record 1
                                    // spans characters 26–51 of cards, and its number is
                                    // substring(32, 40).
                                    if (cardListStatue.length() > 16) {
                                        String cards = cardListStatue.substring(14);
                                        int cardCount = cards.length() / 26;
                                        for (int i = 0; i < cardCount; i++) {
                                            BleCardListVo cardVo = new BleCardListVo();
                                            cardVo.setCardNo(cards.substring(i * 26 + 6, 26 * (i + 1) - 12));
                                            cardVo.setCardType("2");
                                            // Start and end validity are both set to the same
                                            // fixed string for cards read from the lock.
                                            cardVo.setValidStartTime("2299-12-31");
                                            cardVo.setValidEndTime("2299-12-31");
                                            Log.e("卡号", cardVo.getCardNo());
                                            // A card is added unless cardList already holds the
                                            // same number with type 2; an entry with the same
                                            // number but another type does not block it. Numbers
                                            // compare with case here, unlike case 30.
                                            boolean flag = false;
                                            for (int j = 0; j < detailActivity.cardList.size(); j++) {
                                                if (TextUtils.equals(detailActivity.cardList.get(j).getCardNo(), cardVo.getCardNo())) {
                                                    if (detailActivity.cardList.get(j).getCardType() != null && detailActivity.cardList.get(j).getCardType().equals("2")) {
                                                        flag = true;
                                                    }
                                                }
                                            }
                                            if (!flag) {
                                                detailActivity.cardList.add(cardVo);
                                            }
                                        }
                                    }
                                    detailActivity.getCardList(realCount, "17");
                                } else {
                                    detailActivity.getCardList(1, "18");
                                }
                            }
                        } else if (cardListStatue.startsWith("18" + bleIdData)) {
                            // An 18 frame is one page of type-1 cards, paged like the 17 frames. A
                            // zero count ends the card pages and calls getPasswordList(0), where
                            // case 30 calls getPasswordList(1) at the same point.
                            if (cardListStatue.length() >= 14) {
                                //state
                                String state = cardListStatue.substring(10, 14);
                                int onceNum = CommonUtils.hexToInt(state);
                                Log.e("sssss", CommonUtils.hexToInt(state) + "");
                                if (CommonUtils.hexToInt(state) != 0) {
                                    int realCount = onceNum + 1;

                                    if (cardListStatue.length() > 16) {
                                        String cards = cardListStatue.substring(14);
                                        int cardCount = cards.length() / 26;
                                        for (int i = 0; i < cardCount; i++) {
                                            BleCardListVo cardVo = new BleCardListVo();
                                            cardVo.setCardNo(cards.substring(i * 26 + 6, 26 * (i + 1) - 12));
                                            cardVo.setCardType("1");
                                            cardVo.setValidStartTime("2299-12-31");
                                            cardVo.setValidEndTime("2299-12-31");
                                            Log.e("卡号", cardVo.getCardNo());
                                            boolean flag = false;
                                            for (int j = 0; j < detailActivity.cardList.size(); j++) {
                                                if (TextUtils.equals(detailActivity.cardList.get(j).getCardNo(), cardVo.getCardNo())) {
                                                    if (detailActivity.cardList.get(j).getCardType() != null) {
                                                        if (detailActivity.cardList.get(j).getCardType().equals("1")) {
                                                            flag = true;
                                                        }
                                                    }
                                                }
                                            }
                                            if (!flag) {
                                                detailActivity.cardList.add(cardVo);
                                            }

                                        }
                                    }
                                    detailActivity.getCardList(realCount, "18");
                                } else {
                                    Log.e("cardList...", detailActivity.cardList.toString());
                                    detailActivity.getPasswordList(0);
                                }
                            }


                        } else if (cardListStatue.startsWith("3a" + bleIdData) || cardListStatue.startsWith("3A" + bleIdData)) {
                            // Unlike case 2, the air and scene blocks are checked before the FF
                            // status, and they apply to every device type.
                            if (detailActivity.lastAirStatus == 1) {
                                detailActivity.showToastMsg(detailActivity.getResources().getString(R.string.ble_door_air_status));
                                return;
                            }
                            if (detailActivity.lastsenceStatus == 1) {
                                detailActivity.showToastMsg(detailActivity.getResources().getString(R.string.ble_door_sence_status1));

                                return;
                            }
                            // The length test guards substring(10, 12). A 3A frame shorter than 12
                            // characters skips the status handling but still reaches the upload
                            // below with an empty label.
                            if (!TextUtils.isEmpty(cardListStatue) && cardListStatue.toUpperCase().startsWith("3A") && cardListStatue.length() >= 12) {
                                BleProtocolHelper.parseHex(cardListStatue.substring(10, 12));
                                if (TextUtils.equals(cardListStatue.substring(10, 12).toUpperCase(), "FF")) {
                                    detailActivity.tvLimitStatus.setVisibility(View.VISIBLE);
                                    detailActivity.showLongToast(detailActivity.getResources().getString(R.string.wifible_control_error));
                                    return;
                                } else {
                                    detailActivity.tvLimitStatus.setVisibility(View.GONE);
                                }
                            }
                            if (!"RF_BLE_EGB".equals(detailActivity.deviceType) && !"WIFIANDBLE_EGB".equals(detailActivity.deviceType)) {
                                if (!TextUtils.isEmpty(cardListStatue) && cardListStatue.toUpperCase().startsWith("3A") && cardListStatue.length() >= 12) {
                                    // Here the whole status byte, characters 10–11, selects the
                                    // label, where case 2 uses only its low digit. Values outside
                                    // the listed ones leave btnName empty.
                                    String starusPeople = cardListStatue.substring(10, 12);
                                    int peoplestatue = BleProtocolHelper.parseHex(starusPeople);
                                    if (peoplestatue == 1) {
                                        Log.e("isSignOpen", detailActivity.isSignOpen + "device_wifible_door_onekey_open");
                                        if (!detailActivity.isSignOpen) {
                                            btnName = detailActivity.getResources().getString(R.string.wifi_rolling_door_open);
                                        } else {
                                            btnName = detailActivity.getResources().getString(R.string.device_wifible_door_onekey_open);

                                        }
                                    } else if (peoplestatue == 2) {
                                        if (!detailActivity.isSignOpen) {
                                            btnName = detailActivity.getResources().getString(R.string.wifi_rolling_door_closed);
                                        } else {
                                            btnName = detailActivity.getResources().getString(R.string.device_wifible_door_onekey_close);

                                        }
                                    } else if (peoplestatue == 3 || peoplestatue == 6 || peoplestatue == 0) {
                                        if (!detailActivity.isSignOpen) {
                                            btnName = detailActivity.getResources().getString(R.string.wifi_rolling_door_stop);
                                        } else {
                                            btnName = detailActivity.getResources().getString(R.string.device_wifible_door_onekey_stop);

                                        }
                                        if (null != detailActivity.flipAnimator) {
                                            detailActivity.flipAnimator.pause();
                                        }
                                        if (null != detailActivity.flipAnimatorRight) {
                                            detailActivity.flipAnimatorRight.pause();
                                        }
                                    }
                                }
                            } else if (!TextUtils.isEmpty(cardListStatue) && cardListStatue.toUpperCase().startsWith("3A") && cardListStatue.length() >= 12) {
                                String starusPeople = cardListStatue.substring(10, 12);
                                int peoplestatue = BleProtocolHelper.parseHex(starusPeople);
                                if (peoplestatue == 1) {
                                    btnName = detailActivity.getResources().getString(R.string.wifi_rolling_door_open);
                                } else if (peoplestatue == 2) {
                                    btnName = detailActivity.getResources().getString(R.string.wifi_rolling_door_closed);
                                } else if (peoplestatue == 3 || peoplestatue == 6 || peoplestatue == 0) {
                                    btnName = detailActivity.getResources().getString(R.string.wifi_rolling_door_stop);
                                    // For the EGB types, status 6 uses the people-stop label, and
                                    // only the first animator is paused.
                                    if (peoplestatue == 6) {
                                        btnName = detailActivity.getResources().getString(R.string.device_wifible_door_people_stop);
                                    }
                                    if (null != detailActivity.flipAnimator) {
                                        detailActivity.flipAnimator.pause();
                                    }

                                } else if (peoplestatue == 4) {
                                    btnName = detailActivity.getResources().getString(R.string.bleopt_open);
                                } else if (peoplestatue == 5) {
                                    btnName = detailActivity.getResources().getString(R.string.bleopt_close);
                                }
                            }
                            Log.e("btnName", btnName + NetworkUtil.getNetworkType(detailActivity));
                            // Online, the log is uploaded before the toast, with no skip for a 00
                            // byte as in case 2. Offline, only a long toast is shown.
                            if (NetworkUtil.getNetworkType(detailActivity) != -1) {
                                ApiRequests.uploadBluetoothControlLog(detailActivity, detailActivity.mHandler, detailActivity.userId, detailActivity.mWifiDevice.aliDeviceVo.getId(), detailActivity.token, btnName,
                                        detailActivity.TAG);
                                detailActivity.showToastMsg(detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                            } else {
                                detailActivity.showLongToast(detailActivity.getString(R.string.rf_remote_txt_control_msg_s));

                            }
                            // Cleared after every 3A frame that reaches this point, whichever
                            // label was chosen.
                            detailActivity.isSignOpen = false;
                        } else if (cardListStatue.startsWith("33" + bleIdData)) {


                            detailActivity.showToastMsg(detailActivity.getResources().getString(R.string.device_wifible_part));
                        } else if (cardListStatue.startsWith("36" + bleIdData)) {
                            // A 36 frame requests the remote-assistance configuration only when
                            // online. Offline, the frame is dropped with no message.
                            if (NetworkUtil.getNetworkType(detailActivity) != -1) {
                                ApiRequests.syncRemoteAssistanceConfig(detailActivity,
                                        detailActivity.mHandler,
                                        detailActivity.userId,
                                        detailActivity.mWifiDevice.aliDeviceVo.getId(),
                                        detailActivity.token,
                                        detailActivity.TAG

                                );
                            }
                        }
                    }

                } catch (Exception e) {
                    // Any failure, including a substring or parse error in the frame, is logged
                    // with the TAG and shown as the sync-failure toast.
                    StringBuilder sb = new StringBuilder();
                    Log.e(HexStringUtils.concat(detailActivity.TAG, "error111", sb), e.toString());
                    detailActivity.showToastMsg(detailActivity.getResources().getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                    return;
                }
                break;
            }
            case 9: {
                String token = (String) message.obj;
                // message.obj carries an error text or code. The two resource texts and 160002 all
                // show a long toast and finish the activity on top of the stack. Any other value
                // goes to handleTokenError.
                if (detailActivity.getString(R.string.return_txt_user_not_associated).equals(token) || detailActivity.getString(R.string.rf_return_code_remote_unexit).equals(token) || "160002".equals(token)) {
                    detailActivity.showLongToast(detailActivity.getString(R.string.return_txt_user_not_associated));
                    ActivityStackManager.getInstance().finishTopActivity();
                } else {
                    detailActivity.handleTokenError(token);

                }
                break;
            }
            case 10000123: {
                String toke = (String) message.obj;
                Toast.makeText(detailActivity, toke, Toast.LENGTH_SHORT).show();
                // The saved token and userId are cleared and committed synchronously, so the empty
                // values are stored before logout runs.
                detailActivity.editor.putString("token", "");
                detailActivity.editor.putString("userId", "");
                detailActivity.editor.commit();
                CommonUtils.logout(detailActivity);
                break;
            }
            case 15:
            case 20:
            case 23: {
                String assistanceJson = (String) message.obj;
                try {
                    // optJSONObject returns null when result is missing or null. Such a reply
                    // hides the assistance banner.
                    JSONObject result = new JSONObject(assistanceJson).optJSONObject("result");
                    if (result != null) {
                        // A present result shows the banner and sets isSynAssisten before the
                        // fields are read. A missing engineerUser, createTime or propertyList key
                        // throws, and the catch hides the banner again.
                        detailActivity.tvSycnAssistance.setVisibility(View.VISIBLE);
                        detailActivity.isSynAssisten = true;
                        detailActivity.engineerUser = result.getString("engineerUser");
                        detailActivity.engineerCreateTime = result.getString("createTime");
                        String propertyList = result.getString("propertyList");
                        // An empty propertyList returns with the banner shown and assistenValue
                        // unchanged.
                        if (propertyList == null || "".equals(propertyList)) {
                            return;
                        }
                        List<PropertyVo> propertyVos = detailActivity.mGson.fromJson(propertyList, new PropertyListTypeToken33(this).getType());
                        // If several menuCode entries exist, the last one wins.
                        for (int i = 0; i < propertyVos.size(); i++) {
                            if (TextUtils.equals(propertyVos.get(i).key, "menuCode")) {
                                detailActivity.assistenValue = propertyVos.get(i).value;
                            }
                        }
                    } else {
                        detailActivity.tvSycnAssistance.setVisibility(View.GONE);
                        detailActivity.isSynAssisten = false;
                    }
                } catch (Exception e) {
                    detailActivity.tvSycnAssistance.setVisibility(View.GONE);
                    detailActivity.isSynAssisten = false;
                }
                break;
            }
            case 16:
                //同步完成
                detailActivity.showToastMsg(detailActivity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
                // Clears the same flag and banner that the no-result path of cases 15, 20 and 23
                // clears.
                detailActivity.isSynAssisten = false;
                detailActivity.tvSycnAssistance.setVisibility(View.GONE);
                break;
            case 12: {

                try {
                    String deviceInfoData = (String) message.obj;
                    JSONObject jsonObject = new JSONObject(deviceInfoData);

                    // For a JSON null, getString returns the text null, which the test below
                    // excludes, so the camera button appears only for a non-empty payload.
                    String devices = jsonObject.getString("result");


                    // cameraInfo is assigned before the test. For a null payload Gson therefore
                    // sets it to null, while isCameraInfo keeps its previous value.
                    detailActivity.cameraInfo = detailActivity.mGson.fromJson(devices, CameraInfoVo.class);

                    Log.e("cameraJson", devices);
                    if (devices != null && !"".equals(devices) && !"null".equals(devices)) {
                        String gwellUserId = detailActivity.sp.getString("gwellUserId", "");
                        if (gwellUserId != null && !"".equals(gwellUserId) && !"null".equals(gwellUserId)) {

                        }


                        detailActivity.cameraInfo = detailActivity.mGson.fromJson(devices, CameraInfoVo.class);

                        Log.e("cameraInfo..", detailActivity.cameraInfo.toString());
                        detailActivity.imgBtnCamera.setVisibility(View.VISIBLE);
                        detailActivity.isCameraInfo = true;
                        // setMqttCamera runs after isCameraInfo and the button are set, with the
                        // second parse of cameraInfo in place.
                        detailActivity.setMqttCamera();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils2.logError(e, new StringBuilder("handleMessage: "), detailActivity.TAG);
                    return;
                }
            }
            break;
            case 18: {
                String json = (String) message.obj;
                Log.e("uodataBodys", json);

                // Reads primaryUser from mWifiDevice and the hasBleControl flag set in case 0.
                // This call sits outside any try block.
                FirmwareUtils.checkBleFirmwareUpdate(
                        detailActivity,
                        json,
                        detailActivity.mWifiDevice.getPrimaryUser(),
                        detailActivity.isShowVer,
                        "" + detailActivity.deviceId,
                        detailActivity.deviceType,
                        detailActivity.hasBleControl,
                        detailActivity.bleId,
                        detailActivity.deviceNo);

            }
            break;
            case 19: {
                String deleteDevicejson = (String) message.obj;
                // Shown for the failure code passed to deleteDevice in case 6; the screen stays
                // open.
                detailActivity.showToastMsg(detailActivity.getString(R.string.device_set_txt_delete_f));
            }
            break;
            case 22: {
                // Stops the countdown: leftTime goes to zero, the pending runnable is removed and
                // the text is cleared, the reverse of the setup in case 0.
                detailActivity.leftTime = 0L;
                detailActivity.mHandler.removeCallbacks(detailActivity.update_thread);

                detailActivity.tvCountdownTimes.setText("");
            }
            break;
            case 26: {
                try {
                    String oldDevices = (String) message.obj;
                    JSONObject obj = new JSONObject(oldDevices);
                    // optString yields an empty string when rssi is missing; toInt decides what
                    // that becomes.
                    String rssi = obj.getJSONObject("result").optString("rssi");
                    detailActivity.tvBluetoothStatus.setText(detailActivity.getResources().getString(R.string.device_wifible_rfonline));

                    // Bands: below -88 shows icon 1, -88 up to -77 shows 2, -77 up to -55 shows 3,
                    // and -55 up to 0 shows 4. Example: -80 shows icon 2. A value of 0 or above
                    // leaves the icon unchanged, although the online text is still set.
                    if (BleProtocolHelper.toInt(rssi) < -88) {
                        detailActivity.imgRssId.setImageResource(R.mipmap.wifible_rssid1);


                    } else if (BleProtocolHelper.toInt(rssi) >= -88 && BleProtocolHelper.toInt(rssi) < -77) {
                        detailActivity.imgRssId.setImageResource(R.mipmap.wifible_rssid2);

                    } else if (BleProtocolHelper.toInt(rssi) >= -77 && BleProtocolHelper.toInt(rssi) < -55) {
                        detailActivity.imgRssId.setImageResource(R.mipmap.wifible_rssid3);

                    } else if (BleProtocolHelper.toInt(rssi) >= -55 && BleProtocolHelper.toInt(rssi) < 0) {
                        detailActivity.imgRssId.setImageResource(R.mipmap.wifible_rssid4);

                    }


                } catch (Exception e) {
                    // a malformed reply is ignored
                }
            }
            break;
            case 30: {
                String cardListJson = (String) message.obj;
                try {
                    JSONObject jsonObject = new JSONObject(cardListJson);
                    String result = jsonObject.getString("result");
                    // Handles card and password pages that arrive as a JSON result instead of a
                    // raw frame, with the bleId part of each prefix built by formatBleId. The
                    // paging matches case 6, but card numbers here compare without regard to case.
                    if (result.startsWith("17" + BleProtocolHelper.formatBleId(detailActivity.bleId))) {
                        if (result.length() >= 14) {
                            //state
                            String state = result.substring(10, 14);
                            int onceNum = CommonUtils.hexToInt(state);
                            Log.e("sssss", CommonUtils.hexToInt(state) + "");
                            if (CommonUtils.hexToInt(state) != 0) {
                                int realCount = onceNum + 1;

                                if (result.length() > 16) {
                                    // From here result holds only the records, so the substring
                                    // offsets below count from the first record.
                                    result = result.substring(14);
                                    int cardCount = result.length() / 26;
                                    for (int i = 0; i < cardCount; i++) {
                                        BleCardListVo cardVo = new BleCardListVo();
                                        cardVo.setCardNo(result.substring(i * 26 + 6, 26 * (i + 1) - 12));
                                        cardVo.setCardType("2");
                                        cardVo.setValidStartTime("2299-12-31");
                                        cardVo.setValidEndTime("2299-12-31");
                                        Log.e("卡号", cardVo.getCardNo());
                                        boolean flag = false;
                                        for (int j = 0; j < detailActivity.cardList.size(); j++) {
                                            if (TextUtils.equals(detailActivity.cardList.get(j).getCardNo().toLowerCase(), cardVo.getCardNo().toLowerCase())) {
                                                if (detailActivity.cardList.get(j).getCardType() != null && detailActivity.cardList.get(j).getCardType().equals("2")) {
                                                    flag = true;
                                                }
                                            }
                                        }
                                        if (!flag) {
                                            Log.e("卡号进来", cardVo.getCardNo());
                                            detailActivity.cardList.add(cardVo);
                                        }
                                    }
                                }
                                Log.e("sssssbbbbbb", realCount + "");
                                detailActivity.getCardList(realCount, "17");
                            } else {
                                detailActivity.getCardList(1, "18");
                            }
                        }
                    } else if (result.startsWith("18" + BleProtocolHelper.formatBleId(detailActivity.bleId))) {
                        if (result.length() >= 14) {
                            //state
                            String state = result.substring(10, 14);
                            int onceNum = CommonUtils.hexToInt(state);
                            Log.e("sssss", CommonUtils.hexToInt(state) + "");
                            if (CommonUtils.hexToInt(state) != 0) {
                                int realCount = onceNum + 1;

                                if (result.length() > 16) {
                                    result = result.substring(14);
                                    int cardCount = result.length() / 26;
                                    for (int i = 0; i < cardCount; i++) {
                                        BleCardListVo cardVo = new BleCardListVo();
                                        cardVo.setCardNo(result.substring(i * 26 + 6, 26 * (i + 1) - 12));
                                        cardVo.setCardType("1");
                                        cardVo.setValidStartTime("2299-12-31");
                                        cardVo.setValidEndTime("2299-12-31");
                                        Log.e("卡号", cardVo.getCardNo());
                                        boolean flag = false;
                                        for (int j = 0; j < detailActivity.cardList.size(); j++) {
                                            if (TextUtils.equals(detailActivity.cardList.get(j).getCardNo().toLowerCase(), cardVo.getCardNo().toLowerCase())) {
                                                if (detailActivity.cardList.get(j).getCardType() != null && detailActivity.cardList.get(j).getCardType().equals("1")) {
                                                    flag = true;
                                                }
                                            }
                                        }

                                        if (!flag) {
                                            Log.e("卡号进来", cardVo.getCardNo());
                                            detailActivity.cardList.add(cardVo);
                                        }

                                    }
                                }
                                detailActivity.getCardList(realCount, "18");
                            } else {
                                Log.e("cardList...", detailActivity.cardList.toString());
                                // The card pages end here with getPasswordList(1), where case 6
                                // passes 0.
                                detailActivity.getPasswordList(1);
                            }
                        }


                    } else if (result.startsWith("12" + BleProtocolHelper.formatBleId(detailActivity.bleId))) {
                        if (detailActivity.cardList != null && detailActivity.cardList.size() > 0) {
                            Log.e("sssss", result.length() + "");

                            if (result.length() >= 14) {
                                //state
                                String state = result.substring(10, 14);
                                Log.e("sssss", CommonUtils.hexToInt(state) + "");

                                if (CommonUtils.hexToInt(state) > 0) {
                                    detailActivity.getPasswordList(CommonUtils.hexToInt(state));
                                }
                            }
                        } else {
                            if (result.length() >= 14) {
                                String state = result.substring(10, 14);
                                if (CommonUtils.hexToInt(state) > 0) {
                                    detailActivity.getPasswordList(-1);

                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // a malformed reply is ignored
                }
            }
            break;
            case 31: {
                String errorMessage = (String) message.obj;
                // Shows whatever text the sender put in message.obj, including the exception
                // messages posted by case 2.
                detailActivity.showToastMsg(errorMessage);
            }
            break;
            case 98: {
                Log.e("ssssssssss", "ssssss");
                String deleteResult = (String) message.obj;
                detailActivity.showToastMsg(detailActivity.getString(R.string.device_set_txt_delete_s));
                // Removes the activity from the stack manager and finishes this screen after the
                // removal succeeds.
                ActivityStackManager.getInstance().popActivity();
                detailActivity.finish();
            }
            break;
        }
        // Reached only by cases that break out of the switch, and by codes that match no case.
        super.handleMessage(message);
    }
}
