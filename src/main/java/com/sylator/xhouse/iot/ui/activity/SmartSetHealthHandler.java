/*
 * Turns device replies carrying health counters into text on SmartSetHealthActivity. Message 6
 * carries a raw hex frame string, and message 7 carries a JSON body whose "result" field holds the
 * same kind of frame. Both pass the same prefix checks and the same field layout. Frames starting
 * with 0F end the connection attempt with a toast, AA or FF frames are ignored, and 54 frames fill
 * eight views. Messages 11, 14 and 30 close the activity, 11 after showing a toast, and 13 only
 * shows its text.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

public final class SmartSetHealthHandler extends Handler {
    final SmartSetHealthActivity owner;

    public SmartSetHealthHandler(SmartSetHealthActivity healthActivity) {
        this.owner = healthActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        int what = msg.what;
        switch (what) {
            case 6:
                // 原始十六进制数据帧
                String str = (String) msg.obj;
                try {
                    owner.bleId.replace(" ", "");
                    if (str != null) {
                        if (!"".equals(str)) {
                            // The prefix comparisons are case-sensitive, so both letter cases of
                            // 0F, AA and FF are listed. A frame beginning with 0F takes the else
                            // branch further down.
                            if (!str.startsWith("0F") && !str.startsWith("0f")) {
                                // Frames starting with AA or FF pass these checks without any
                                // action, and so does any prefix other than 54.
                                if (!str.startsWith("AA") && !str.startsWith("aa") && !str.startsWith("FF") && !str.startsWith("ff")) {
                                    if (str.startsWith("54")) {
                                        // The progress dialog is hidden as soon as a 54 frame
                                        // arrives, even when that frame is too short to parse.
                                        owner.hindProDialog();
                                        // Both branches run the same parsing, so the device type
                                        // does not change what is shown.
                                        if (TextUtils.equals(owner.deviceType, "WIFIANDBLE_PGA")) {
                                            // The layout is a 10-character header followed by
                                            // eight 8-character hex fields, so 10 + 8 × 8 = 74
                                            // characters are needed. A shorter frame updates
                                            // nothing and never reaches substring.
                                            if (str.length() >= 74) {
                                                // Characters 10–17 and 18–25 are durations turned
                                                // into text by CommonUtils.formatDuration. The six
                                                // fields from 26 to 73 are counts, and in this case
                                                // each is shown with the health_number suffix.
                                                String time1 = CommonUtils.formatDuration(owner, CommonUtils.hexToInt(str.substring(10, 18)));
                                                String time2 = "" + CommonUtils.formatDuration(owner, CommonUtils.hexToInt(str.substring(18, 26)));
                                                String state1 = CommonUtils.hexToInt(str.substring(26, 34)) + owner.getResources().getString(R.string.health_number);
                                                String state2 = CommonUtils.hexToInt(str.substring(34, 42)) + owner.getResources().getString(R.string.health_number);
                                                String state3 = CommonUtils.hexToInt(str.substring(42, 50)) + owner.getResources().getString(R.string.health_number);
                                                String state4 = CommonUtils.hexToInt(str.substring(50, 58)) + owner.getResources().getString(R.string.health_number);
                                                String temp = CommonUtils.hexToInt(str.substring(58, 66)) + owner.getResources().getString(R.string.health_number);
                                                String airCount = CommonUtils.hexToInt(str.substring(66, 74)) + owner.getResources().getString(R.string.health_number);

                                                // The views are set only after all eight fields are
                                                // decoded, so an exception while decoding any field
                                                // leaves every view as it was.
                                                owner.tv_aircount.setText(airCount);
                                                owner.tv_all_opentime.setText(time1);
                                                owner.tv_alltime.setText(time2);
                                                owner.tv_opencount.setText(state1);
                                                owner.tv_closecount.setText(state2);
                                                owner.tv_loadcount_p.setText(state3);
                                                owner.tv_loadcount_c.setText(state4);
                                                owner.tv_temp.setText(temp);
                                            }
                                        } else {
                                            if (str.length() >= 74) {
                                                String time1 = CommonUtils.formatDuration(owner, CommonUtils.hexToInt(str.substring(10, 18)));
                                                String time2 = "" + CommonUtils.formatDuration(owner, CommonUtils.hexToInt(str.substring(18, 26)));
                                                String state1 = CommonUtils.hexToInt(str.substring(26, 34)) + owner.getResources().getString(R.string.health_number);
                                                String state2 = CommonUtils.hexToInt(str.substring(34, 42)) + owner.getResources().getString(R.string.health_number);
                                                String state3 = CommonUtils.hexToInt(str.substring(42, 50)) + owner.getResources().getString(R.string.health_number);
                                                String state4 = CommonUtils.hexToInt(str.substring(50, 58)) + owner.getResources().getString(R.string.health_number);
                                                String temp = CommonUtils.hexToInt(str.substring(58, 66)) + owner.getResources().getString(R.string.health_number);
                                                String airCount = CommonUtils.hexToInt(str.substring(66, 74)) + owner.getResources().getString(R.string.health_number);

                                                owner.tv_aircount.setText(airCount);
                                                owner.tv_all_opentime.setText(time1);
                                                owner.tv_alltime.setText(time2);
                                                owner.tv_opencount.setText(state1);
                                                owner.tv_closecount.setText(state2);
                                                owner.tv_loadcount_p.setText(state3);
                                                owner.tv_loadcount_c.setText(state4);
                                                owner.tv_temp.setText(temp);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A 0F frame stops the connection attempt: it shows a toast,
                                // cancels the activity's connect timer, and dismisses the connect
                                // dialog when one exists.
                                owner.showToastShort(owner.getString(R.string.bluetooth_txt_device_init_need_add));
                                owner.cancelConnectTimer();
                                if (SmartSetHealthActivity.getConnectDialog(owner) != null)
                                    SmartSetHealthActivity.getConnectDialog(owner).dismiss();
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any exception here is reposted through owner.mHandler as what 7 with the
                    // exception text. If that text is not valid JSON, case 7 fails in turn and
                    // reposts it as 13, which shows it as a toast.
                    CommonUtils.sendHandlerMessage(owner.mHandler, e.getMessage(), 7);
                    return;
                }
                return;
            case 7:
                // JSON 数据，帧内容在 "result" 中
                String body = (String) msg.obj;
                try {
                    // The body must parse as a JSON object. optString yields an empty string when
                    // "result" is absent, and the empty check below then skips it.
                    JSONObject jsonObject = new JSONObject(body);
                    String result = jsonObject.optString("result");
                    owner.bleId.replace(" ", "");
                    if (result != null) {
                        if (!"".equals(result)) {
                            // The prefix rules match case 6: 0F closes the attempt, AA and FF are
                            // ignored, and only 54 is parsed.
                            if (!result.startsWith("0F") && !result.startsWith("0f")) {
                                if (!result.startsWith("AA") && !result.startsWith("aa") && !result.startsWith("FF") && !result.startsWith("ff")) {
                                    if (result.startsWith("54")) {
                                        owner.hindProDialog();
                                        if (TextUtils.equals(owner.deviceType, "WIFIANDBLE_PGA")) {
                                            // This uses the same 74-character layout as case 6,
                                            // except that here the six counts are shown as bare
                                            // numbers without the health_number suffix.
                                            if (result.length() >= 74) {
                                                String time1 = CommonUtils.formatDuration(owner, CommonUtils.hexToInt(result.substring(10, 18)));
                                                String time2 = "" + CommonUtils.formatDuration(owner, CommonUtils.hexToInt(result.substring(18, 26)));
                                                String state1 = "" + CommonUtils.hexToInt(result.substring(26, 34));
                                                String state2 = "" + CommonUtils.hexToInt(result.substring(34, 42));
                                                String state3 = "" + CommonUtils.hexToInt(result.substring(42, 50));
                                                String state4 = "" + CommonUtils.hexToInt(result.substring(50, 58));
                                                String temp = "" + CommonUtils.hexToInt(result.substring(58, 66));
                                                String airCount = "" + CommonUtils.hexToInt(result.substring(66, 74));

                                                owner.tv_aircount.setText(airCount);
                                                owner.tv_all_opentime.setText(time1);
                                                owner.tv_alltime.setText(time2);
                                                owner.tv_opencount.setText(state1);
                                                owner.tv_closecount.setText(state2);
                                                owner.tv_loadcount_p.setText(state3);
                                                owner.tv_loadcount_c.setText(state4);
                                                owner.tv_temp.setText(temp);
                                            }
                                        } else {
                                            if (result.length() >= 74) {
                                                String time1 = CommonUtils.formatDuration(owner, CommonUtils.hexToInt(result.substring(10, 18)));
                                                String time2 = "" + CommonUtils.formatDuration(owner, CommonUtils.hexToInt(result.substring(18, 26)));
                                                String state1 = "" + CommonUtils.hexToInt(result.substring(26, 34));
                                                String state2 = "" + CommonUtils.hexToInt(result.substring(34, 42));
                                                String state3 = "" + CommonUtils.hexToInt(result.substring(42, 50));
                                                String state4 = "" + CommonUtils.hexToInt(result.substring(50, 58));
                                                String temp = "" + CommonUtils.hexToInt(result.substring(58, 66));
                                                String airCount = "" + CommonUtils.hexToInt(result.substring(66, 74));

                                                owner.tv_aircount.setText(airCount);
                                                owner.tv_all_opentime.setText(time1);
                                                owner.tv_alltime.setText(time2);
                                                owner.tv_opencount.setText(state1);
                                                owner.tv_closecount.setText(state2);
                                                owner.tv_loadcount_p.setText(state3);
                                                owner.tv_loadcount_c.setText(state4);
                                                owner.tv_temp.setText(temp);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // As in case 6, a 0F frame shows a toast, cancels the connect
                                // timer and closes any connect dialog.
                                owner.showToastShort(owner.getString(R.string.bluetooth_txt_device_init_need_add));
                                owner.cancelConnectTimer();
                                if (SmartSetHealthActivity.getConnectDialog(owner) != null)
                                    SmartSetHealthActivity.getConnectDialog(owner).dismiss();
                            }
                        }
                    }
                } catch (Exception e) {
                    // A malformed body or a decoding error ends in what 13, so the exception text
                    // is shown as a toast rather than parsed again.
                    CommonUtils.sendHandlerMessage(owner.mHandler, e.getMessage(), 13);
                    return;
                }
                return;
            case 11:
                // Shows the supplied text first, then finishes the activity.
                String text = (String) msg.obj;
                owner.showToastShort(text);
                owner.finish();
                return;
            case 13:
                owner.showToastShort((String) msg.obj);
                return;
            case 14:
            // Codes 14 and 30 share one path that closes the activity without a message.
            case 30:
                owner.finish();
                return;
            // Any other code is ignored.
            default:
                return;
        }
    }
}
