/*
 * Turns messages posted to an RF device's detail screen into screen updates, and is the point
 * where network replies reach that screen. The message's what code picks the branch. Code 0 loads
 * the full device record. Code 4 refreshes only the switch and open-percentage properties. Code 2
 * confirms a control command, and code 12 stores camera info. Codes 1, 3 and 13 show text, and
 * code 10000123 clears the saved login and logs out. Every branch reads and writes state held by
 * the owning activity through its static accessors, so the activity must still be alive when a
 * message is handled.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.facebook.appevents.iap.ValueAndMediaSteps;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.entity.PropertyVo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import firmware.update.FirmwareUtils;

/**
 * Handler bound to one detail activity. The no-argument super() attaches it to the Looper of the
 * constructing thread, so it must be built on a thread with a Looper, normally the UI thread,
 * because every branch touches views.
 */
public final class RfRghDeviceDetailHandler extends Handler {
    /**
     * Activity whose fields, views, preferences editor and Gson instance each branch reads or
     * changes through its static accessors.
     */
    final RfRghDeviceDetailActivity rfActivity;

    public RfRghDeviceDetailHandler(RfRghDeviceDetailActivity activity) {
        super();
        this.rfActivity = activity;
    }

    /**
     * Dispatches on message.what and expects message.obj to be a String for every handled code.
     * Codes 0, 4 and 12 return early when parsing throws, which skips the final super call. Codes
     * not listed fall straight through to super.handleMessage.
     */
    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        String text;
        if (what != 0) {
            Object messageObj;
            JSONObject jsonObject;
            if (what != 1) {
                if (what != 2) {
                    if (what != 3) {
                        if (what != 4) {
                            if (what != 12) {
                                if (what != 13) {
                                    // Clears the stored token and userId to empty strings and
                                    // commits them before calling CommonUtils.logout, so the saved
                                    // session is already wiped when logout runs.
                                    if (what == 10000123) {
                                        messageObj = message.obj;
                                        Toast.makeText(this.rfActivity, (String)messageObj, Toast.LENGTH_SHORT).show();
                                        RfRghDeviceDetailActivity.getEditor(this.rfActivity).putString("token", "");
                                        RfRghDeviceDetailActivity.getEditor(this.rfActivity).putString("userId", "");
                                        RfRghDeviceDetailActivity.getEditor(this.rfActivity).commit();
                                        CommonUtils.logout(this.rfActivity);
                                    }
                                } else {
                                    // Code 13 only shows the text in obj as a status toast, the
                                    // same as code 1.
                                    text = (String)message.obj;
                                    RfRghDeviceDetailActivity.showStatusToast(this.rfActivity, text);
                                }
                            } else {
                                // Code 12 parses the reply, maps its "result" string to a
                                // CameraInfoVo and stores it on the activity. The camera button is
                                // made visible only when that string is non-empty and not the
                                // literal "null". A reply without a "result" key throws, which
                                // leads to the logging path and leaves the button unchanged.
                                try {
                                    text = (String)message.obj;
                                    jsonObject = new JSONObject(text);
                                    String result = jsonObject.getString("result");
                                    RfRghDeviceDetailActivity.setCameraInfo(this.rfActivity, (CameraInfoVo)RfRghDeviceDetailActivity.getGson(this.rfActivity).fromJson(result, CameraInfoVo.class));
                                    if (result != null && !"".equals(result) && !"null".equals(result)) {
                                        String gwellUserId = RfRghDeviceDetailActivity.getSp(this.rfActivity).getString("gwellUserId", "");
                                        if (gwellUserId == null || "".equals(gwellUserId) || "null".equals(gwellUserId)) {
                                            ;
                                        }

                                        CameraInfoVo cameraInfo = (CameraInfoVo)RfRghDeviceDetailActivity.getGson(this.rfActivity).fromJson(result, CameraInfoVo.class);
                                        RfRghDeviceDetailActivity.setCameraInfo(this.rfActivity, cameraInfo);
                                        RfRghDeviceDetailActivity.getImgBtnCamera(this.rfActivity).setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Logs the exception under the activity's TAG with a
                                    // "handleMessage: " prefix, then returns so the final super
                                    // call is skipped.
                                    String tag = ((BaseActivity) this.rfActivity).TAG;
                                    StringBuilder builder = new StringBuilder();
                                    String prefix = "handleMessage: ";
                                    StringBuilder prefixedBuilder = builder.append(prefix);
                                    CameraLogUtils.appendErrorAndLog(e, prefixedBuilder, tag);
                                    return;
                                }
                            }
                        } else {
                            // Code 4 reads result.properties as a JSON array string and applies
                            // only the Switch_1 and openProgress entries to the controls. On
                            // success it restarts the activity's countdown.
                            try {
                                text = (String)message.obj;
                                JSONObject rootJson = new JSONObject(text);
                                String properties = rootJson.getJSONObject("result").getString("properties");
                                // An empty properties string returns here, before the countdown
                                // restart below, so the countdown is not restarted for an empty
                                // refresh.
                                if (properties == null || "".equals(properties)) {
                                    return;
                                }

                                List propertyList = new ArrayList();
                                // The anonymous TypeToken subclass keeps the generic element type,
                                // so Gson builds PropertyVo objects instead of untyped maps. The
                                // ArrayList assigned just above is replaced by this result.
                                propertyList = (List)RfRghDeviceDetailActivity.getGson(this.rfActivity).fromJson(properties, new com.google.gson.reflect.TypeToken<List<PropertyVo>>() {}.getType());
                                if (propertyList != null && propertyList.size() > 0) {
                                    for(int index = 0; index < propertyList.size(); ++index) {
                                        int value;
                                        // Switch_1 picks which of the open and close buttons looks
                                        // pressed. With 0, close is shown pressed and open
                                        // released. With 2, the choice depends on the seekbar. Any
                                        // other number shows open pressed and close released.
                                        if (TextUtils.equals(((PropertyVo)propertyList.get(index)).key, "Switch_1")) {
                                            value = ValueAndMediaSteps.parseInt(((PropertyVo)propertyList.get(index)).value);
                                            if (value == 0) {
                                                RfRghDeviceDetailActivity.getImgOpen(this.rfActivity).setImageResource(R.mipmap.rf_detail_open_n);
                                                RfRghDeviceDetailActivity.getImgClose(this.rfActivity).setImageResource(R.mipmap.rf_detail_close_p);
                                            } else if (value == 2) {
                                                // For value 2 the seekbar is read as it stands when
                                                // Switch_1 is reached. An openProgress entry later
                                                // in the same list has not been applied yet, so the
                                                // list order decides which percentage is checked. A
                                                // full 100 shows close pressed; anything else shows
                                                // open pressed.
                                                if (RfRghDeviceDetailActivity.getSeekbarWindows(this.rfActivity).getProgress() == 100) {
                                                    RfRghDeviceDetailActivity.getImgOpen(this.rfActivity).setImageResource(R.mipmap.rf_detail_open_n);
                                                    RfRghDeviceDetailActivity.getImgClose(this.rfActivity).setImageResource(R.mipmap.rf_detail_close_p);
                                                } else {
                                                    RfRghDeviceDetailActivity.getImgOpen(this.rfActivity).setImageResource(R.mipmap.rf_detail_open_p);
                                                    RfRghDeviceDetailActivity.getImgClose(this.rfActivity).setImageResource(R.mipmap.rf_detail_close_n);
                                                }
                                            } else {
                                                RfRghDeviceDetailActivity.getImgOpen(this.rfActivity).setImageResource(R.mipmap.rf_detail_open_p);
                                                RfRghDeviceDetailActivity.getImgClose(this.rfActivity).setImageResource(R.mipmap.rf_detail_close_n);
                                            }
                                        }

                                        // openProgress sets the seekbar and the percentage label
                                        // to the parsed integer, then chooses one of six device
                                        // images. For example, a value of 60 sets the bar to 60,
                                        // shows "60%" and selects image 3.
                                        if (TextUtils.equals(((PropertyVo)propertyList.get(index)).key, "openProgress")) {
                                            value = ValueAndMediaSteps.parseInt(((PropertyVo)propertyList.get(index)).value);
                                            RfRghDeviceDetailActivity.getSeekbarWindows(this.rfActivity).setProgress(value);
                                            RfRghDeviceDetailActivity.getTvProcessNum(this.rfActivity).setText(value + "%");
                                            // RF_RSW devices use the rsw image set and every other
                                            // type uses the row set, with the same buckets: 0 is
                                            // image 0, 1 to 25 image 1, 26 to 50 image 2, 51 to 75
                                            // image 3, 76 to 99 image 4 and 100 image 5. A value
                                            // below 0 or above 100 matches no bucket and leaves
                                            // the image unchanged.
                                            if (TextUtils.equals(RfRghDeviceDetailActivity.getDeviceType(this.rfActivity), "RF_RSW")) {
                                                if (value == 0) {
                                                    RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_rsw_bg0);
                                                } else if (value > 0 && value <= 25) {
                                                    RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_rsw_bg1);
                                                } else if (value > 25 && value <= 50) {
                                                    RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_rsw_bg2);
                                                } else if (value > 50 && value <= 75) {
                                                    RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_rsw_bg3);
                                                } else if (value > 75 && value <= 99) {
                                                    RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_rsw_bg4);
                                                } else if (value == 100) {
                                                    RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_rsw_bg5);
                                                }
                                            } else if (value == 0) {
                                                RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_row_bg0);
                                            } else if (value > 0 && value <= 25) {
                                                RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_row_bg1);
                                            } else if (value > 25 && value <= 50) {
                                                RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_row_bg2);
                                            } else if (value > 50 && value <= 75) {
                                                RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_row_bg3);
                                            } else if (value > 75 && value <= 99) {
                                                RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_row_bg4);
                                            } else if (value == 100) {
                                                RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_row_bg5);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                String tag = ((BaseActivity) this.rfActivity).TAG;
                                StringBuilder builder = new StringBuilder();
                                String prefix = "handleMessage: ";
                                StringBuilder prefixedBuilder = builder.append(prefix);
                                CameraLogUtils.appendErrorAndLog(e, prefixedBuilder, tag);
                                return;
                            }

                            Log.e("ssss", "dddddd");
                            // Reached only when the whole property list was applied without an
                            // exception.
                            RfRghDeviceDetailActivity.restartCountdown(this.rfActivity);
                        }
                    } else {
                        // Code 3 is the failure path for a control command. It clears isControl so
                        // another command can be sent, restarts the countdown and shows the error
                        // text from obj. The code 2 branch below posts this code when its reply
                        // cannot be parsed.
                        this.rfActivity.isControl = false;
                        messageObj = message.obj;
                        RfRghDeviceDetailActivity.restartCountdown(this.rfActivity);
                        RfRghDeviceDetailActivity.showInfoToast(this.rfActivity, (String)messageObj);
                    }
                } else {
                    // Code 2 handles the reply to a control command. It treats the reply as
                    // successful when it parses and holds a "result" key.
                    text = (String)message.obj;

                    try {
                        jsonObject = new JSONObject(text);
                        // The value is discarded. getString is called only so that a missing key
                        // throws and sends the flow to the code 3 message instead of the
                        // confirmation.
                        jsonObject.getString("result");
                        // Shows the rf_remote_txt_control_msg_s string, clears isControl, then
                        // asks the activity to refresh the device status.
                        RfRghDeviceDetailActivity.showErrorToast(this.rfActivity, this.rfActivity.getString(R.string.rf_remote_txt_control_msg_s));
                        this.rfActivity.isControl = false;
                        RfRghDeviceDetailActivity.refreshStatus(this.rfActivity);
                    } catch (Exception e) {
                        // Posts code 3 with the exception message to the activity's own handler.
                        // That handler shows the message and clears isControl on a later turn of
                        // the message loop.
                        CommonUtils.sendHandlerMessage(RfRghDeviceDetailActivity.getHandler(this.rfActivity), e.getMessage(), 3);
                    }

                    // Runs on both the success and the failure path of code 2.
                    RfRghDeviceDetailActivity.restartCountdown(this.rfActivity);
                }
            } else {
                // Code 1 only shows the text in obj as a status toast.
                text = (String)message.obj;
                RfRghDeviceDetailActivity.showStatusToast(this.rfActivity, text);
            }
        } else {
            // Code 0 handles the full device-detail reply. It saves primaryUser, builds the
            // AliDeviceVo and sets the bar title to its alias. It then reads the flag and battery
            // properties, runs the firmware check for primary users, syncs and restarts the
            // countdown, and finally draws the switch and progress controls.
            text = (String)message.obj;

            try {
                JSONObject jsonObject = new JSONObject(text);
                JSONObject resultJson = jsonObject.getJSONObject("result");
                // getInt throws when primaryUser is absent. The catch below then returns before
                // anything else in this branch runs.
                int primaryUser = resultJson.getInt("primaryUser");
                // Committed at once, so the primaryUser value is on disk before the firmware check
                // below reads it again as an argument.
                RfRghDeviceDetailActivity.getEditor(this.rfActivity).putInt("primaryUser", primaryUser);
                RfRghDeviceDetailActivity.getEditor(this.rfActivity).commit();
                String deviceJson = resultJson.getString("device");
                // The device JSON is kept as a string and deserialized by Gson. The hostAlias from
                // the outer result is then copied onto the new object, because it is read
                // separately from the device JSON.
                RfRghDeviceDetailActivity.setRfDeviceInfo(this.rfActivity, (AliDeviceVo)RfRghDeviceDetailActivity.getGson(this.rfActivity).fromJson(deviceJson, AliDeviceVo.class));
                RfRghDeviceDetailActivity.getRfDeviceInfo(this.rfActivity).setHostAlias(resultJson.getString("hostAlias"));
                // Appending to an empty string turns a null alias into the text "null" instead of
                // passing null to setBarTitle.
                StringBuilder titleBuilder = (new StringBuilder()).append("");
                AliDeviceVo deviceInfo = RfRghDeviceDetailActivity.getRfDeviceInfo(this.rfActivity);
                String title = deviceInfo.getDeviceAlias();
                titleBuilder = titleBuilder.append(title);
                title = titleBuilder.toString();
                this.rfActivity.setBarTitle(title);
                String value;
                // A device with no properties list, or an empty one, skips both property loops.
                // Only its title, the firmware check, sync and countdown are applied.
                if (RfRghDeviceDetailActivity.getRfDeviceInfo(this.rfActivity).properties != null && RfRghDeviceDetailActivity.getRfDeviceInfo(this.rfActivity).properties.size() > 0) {
                    for(int index = 0; index < RfRghDeviceDetailActivity.getRfDeviceInfo(this.rfActivity).getProperties().size(); ++index) {
                        PropertyVo property;
                        // A resetStatus of "1" shows the rf_txt_device_init_need_add hint and sets
                        // the activity's resetStatus to 1. Any other value, including null, sets
                        // it to 0.
                        if (((PropertyVo) RfRghDeviceDetailActivity.getRfDeviceInfo(this.rfActivity).getProperties().get(index)).getKey().equals("resetStatus")) {
                            property = (PropertyVo) RfRghDeviceDetailActivity.getRfDeviceInfo(this.rfActivity).getProperties().get(index);
                            value = property.getValue();
                            if ("1".equals(value)) {
                                String initHint = this.rfActivity.getResources().getString(R.string.rf_txt_device_init_need_add);
                                RfRghDeviceDetailActivity.showShortToast(this.rfActivity, initHint);
                                this.rfActivity.resetStatus = 1;
                            } else {
                                this.rfActivity.resetStatus = 0;
                            }
                        }

                        // Battery chooses the battery icon. "0" gives the low icon, "1" power1,
                        // "2" power2 and any other non-null value power3. A null value leaves the
                        // icon as it was.
                        if (((PropertyVo) RfRghDeviceDetailActivity.getRfDeviceInfo(this.rfActivity).getProperties().get(index)).getKey().equals("Battery")) {
                            property = (PropertyVo) RfRghDeviceDetailActivity.getRfDeviceInfo(this.rfActivity).getProperties().get(index);
                            value = property.getValue();
                            if (value != null) {
                                property = (PropertyVo) RfRghDeviceDetailActivity.getRfDeviceInfo(this.rfActivity).getProperties().get(index);
                                value = property.getValue();
                                if (value.equals("0")) {
                                    RfRghDeviceDetailActivity.getImgBattery(this.rfActivity).setImageResource(R.mipmap.lora_battery_low);
                                } else {
                                    property = (PropertyVo) RfRghDeviceDetailActivity.getRfDeviceInfo(this.rfActivity).getProperties().get(index);
                                    value = property.getValue();
                                    if (value.equals("1")) {
                                        RfRghDeviceDetailActivity.getImgBattery(this.rfActivity).setImageResource(R.mipmap.power1);
                                    } else {
                                        property = (PropertyVo) RfRghDeviceDetailActivity.getRfDeviceInfo(this.rfActivity).getProperties().get(index);
                                        value = property.getValue();
                                        if (value.equals("2")) {
                                            RfRghDeviceDetailActivity.getImgBattery(this.rfActivity).setImageResource(R.mipmap.power2);
                                        } else {
                                            RfRghDeviceDetailActivity.getImgBattery(this.rfActivity).setImageResource(R.mipmap.power3);
                                        }
                                    }
                                }
                            }
                        }

                        // reverseStatus is copied as the raw string, with no parsing, so later
                        // code on the activity sees exactly what the server sent.
                        if (TextUtils.equals("reverseStatus", ((PropertyVo) RfRghDeviceDetailActivity.getRfDeviceInfo(this.rfActivity).getProperties().get(index)).getKey())) {
                            this.rfActivity.reverseStatus = ((PropertyVo) RfRghDeviceDetailActivity.getRfDeviceInfo(this.rfActivity).getProperties().get(index)).getValue();
                        }
                    }
                }

                // Only a primary user (primaryUser == 1) triggers the firmware check. It receives
                // the upgrade info string, the host id rendered as a string and the host type. A
                // missing key for any of these throws and skips the sync and the control drawing
                // below.
                if (primaryUser == 1) {
                    String upgradeInfo = resultJson.getString("getUpgradeVersionInfoResult");
                    deviceInfo = RfRghDeviceDetailActivity.getRfDeviceInfo(this.rfActivity);
                    String hostId = "" + deviceInfo.getHostId();
                    FirmwareUtils.checkVersionUpdate(this.rfActivity, primaryUser, upgradeInfo, hostId, resultJson.getString("hostType"));
                }

                // Sync and the countdown restart run before the controls are drawn, so they go
                // ahead even if drawing the switch or progress later throws.
                RfRghDeviceDetailActivity.syncDevice(this.rfActivity);
                RfRghDeviceDetailActivity.restartCountdown(this.rfActivity);
                // Second pass over the same properties, drawing the controls with the same rules
                // as the code 4 branch.
                if (RfRghDeviceDetailActivity.getRfDeviceInfo(this.rfActivity).properties != null && RfRghDeviceDetailActivity.getRfDeviceInfo(this.rfActivity).properties.size() > 0) {
                    for(int propertyIndex = 0; propertyIndex < RfRghDeviceDetailActivity.getRfDeviceInfo(this.rfActivity).getProperties().size(); ++propertyIndex) {
                        // Same Switch_1 mapping as code 4: 0 shows close pressed, any value other
                        // than 0 or 2 shows open pressed, and 2 defers to the seekbar.
                        if (TextUtils.equals(RfRghDeviceDetailActivity.getRfDeviceInfo(this.rfActivity).properties.get(propertyIndex).key, "Switch_1")) {
                            int switchValue = ValueAndMediaSteps.parseInt(RfRghDeviceDetailActivity.getRfDeviceInfo(this.rfActivity).properties.get(propertyIndex).value);
                            if (switchValue == 0) {
                                RfRghDeviceDetailActivity.getImgOpen(this.rfActivity).setImageResource(R.mipmap.rf_detail_open_n);
                                RfRghDeviceDetailActivity.getImgClose(this.rfActivity).setImageResource(R.mipmap.rf_detail_close_p);
                            } else if (switchValue == 2) {
                                // The seekbar still holds its earlier value unless an openProgress
                                // entry came before Switch_1 in this list, because both keys are
                                // handled in one pass.
                                if (RfRghDeviceDetailActivity.getSeekbarWindows(this.rfActivity).getProgress() == 100) {
                                    RfRghDeviceDetailActivity.getImgOpen(this.rfActivity).setImageResource(R.mipmap.rf_detail_open_n);
                                    RfRghDeviceDetailActivity.getImgClose(this.rfActivity).setImageResource(R.mipmap.rf_detail_close_p);
                                } else {
                                    RfRghDeviceDetailActivity.getImgOpen(this.rfActivity).setImageResource(R.mipmap.rf_detail_open_p);
                                    RfRghDeviceDetailActivity.getImgClose(this.rfActivity).setImageResource(R.mipmap.rf_detail_close_n);
                                }
                            } else {
                                RfRghDeviceDetailActivity.getImgOpen(this.rfActivity).setImageResource(R.mipmap.rf_detail_open_p);
                                RfRghDeviceDetailActivity.getImgClose(this.rfActivity).setImageResource(R.mipmap.rf_detail_close_n);
                            }
                        }

                        // Sets the seekbar and the percentage label, then picks the device image
                        // by the same six buckets as code 4.
                        if (TextUtils.equals(RfRghDeviceDetailActivity.getRfDeviceInfo(this.rfActivity).properties.get(propertyIndex).key, "openProgress")) {
                            int progress = ValueAndMediaSteps.parseInt(RfRghDeviceDetailActivity.getRfDeviceInfo(this.rfActivity).properties.get(propertyIndex).value);
                            RfRghDeviceDetailActivity.getSeekbarWindows(this.rfActivity).setProgress(progress);
                            RfRghDeviceDetailActivity.getTvProcessNum(this.rfActivity).setText(progress + "%");
                            // RF_RSW selects the rsw images and any other device type the row
                            // images. For example, a progress of 25 falls in the 1 to 25 bucket
                            // and shows image 1.
                            if (TextUtils.equals(RfRghDeviceDetailActivity.getDeviceType(this.rfActivity), "RF_RSW")) {
                                if (progress == 0) {
                                    RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_rsw_bg0);
                                } else if (progress > 0 && progress <= 25) {
                                    RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_rsw_bg1);
                                } else if (progress > 25 && progress <= 50) {
                                    RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_rsw_bg2);
                                } else if (progress > 50 && progress <= 75) {
                                    RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_rsw_bg3);
                                } else if (progress > 75 && progress <= 99) {
                                    RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_rsw_bg4);
                                } else if (progress == 100) {
                                    RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_rsw_bg5);
                                }
                            } else if (progress == 0) {
                                RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_row_bg0);
                            } else if (progress > 0 && progress <= 25) {
                                RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_row_bg1);
                            } else if (progress > 25 && progress <= 50) {
                                RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_row_bg2);
                            } else if (progress > 50 && progress <= 75) {
                                RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_row_bg3);
                            } else if (progress > 75 && progress <= 99) {
                                RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_row_bg4);
                            } else if (progress == 100) {
                                RfRghDeviceDetailActivity.getImgDeviceIcon(this.rfActivity).setImageResource(R.mipmap.rf_row_bg5);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any parse or lookup failure in the code 0 branch is only printed, and the return
                // skips the super call. Steps already done before the failure, such as the
                // committed primaryUser, stay in place.
                e.printStackTrace();
                return;
            }
        }

        // Reached by codes 1, 2, 3 and 13, by unlisted codes, and by codes 0, 4 and 12 when they
        // finish without an early return.
        super.handleMessage(message);
    }
}
