/*
 * Handles messages posted to the Bluetooth detail screen's handler: it dispatches on msg.what and
 * reads msg.obj as a String in each branch that uses it. Server replies fill the activity's
 * device, card and log state. Bluetooth replies (code 6) are matched by prefix against the
 * device's bleId to drive card and data sync. bleId is set while handling a code-0 reply. Connect
 * and sync failures share one cleanup that cancels the connect timer and dismisses the connect
 * dialog, and some branches post follow-up messages back to the same handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;

import util.DateUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no state of its own; every read and write goes to the activity's fields or its static
 * accessors.
 */
public final class BleTkmDetailHandler extends Handler {
    /**
     * The screen this handler updates; all branches act on it.
     */
    final BleTKMDetailActivity detailActivity;

    public BleTkmDetailHandler(BleTKMDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        // Code 0 carries the device detail JSON. Its "result" member is parsed with the activity's
        // Gson and replaces the activity's BluetoothControlVo. A missing "result" or bad JSON
        // lands in the catch below, which only prints the stack trace.
        if (msg.what == 0) {
            String json = (String) msg.obj;
            try {
                String result = new JSONObject(json).getString("result");
                BleTKMDetailActivity.setBluetoothControl(detailActivity, (BluetoothControlVo) BleTKMDetailActivity.getGson(detailActivity).fromJson(result, BluetoothControlVo.class));
                if (BleTKMDetailActivity.getBluetoothControl(detailActivity) != null) {
                    detailActivity.setBarTitle(BleTKMDetailActivity.getBluetoothControl(detailActivity).getDeviceAlias());
                    // A primary user (primaryUser == 1) gets the share row and loses the add-card
                    // row and validity text. Any other value gets the reverse.
                    if (BleTKMDetailActivity.getBluetoothControl(detailActivity).getPrimaryUser() == 1) {
                        BleTKMDetailActivity.getLlShare(detailActivity).setVisibility(View.VISIBLE);
                        BleTKMDetailActivity.getLlAddcard(detailActivity).setVisibility(View.GONE);
                        BleTKMDetailActivity.getTvValidTime(detailActivity).setVisibility(View.GONE);
                    } else {
                        BleTKMDetailActivity.getLlShare(detailActivity).setVisibility(View.GONE);
                        BleTKMDetailActivity.getLlAddcard(detailActivity).setVisibility(View.VISIBLE);
                        BleTKMDetailActivity.getTvValidTime(detailActivity).setVisibility(View.VISIBLE);
                        // The validity text is filled only when both bounds are present; otherwise
                        // it stays visible with whatever text it already had.
                        if (BleTKMDetailActivity.getBluetoothControl(detailActivity).getValidStartTime() != null && BleTKMDetailActivity.getBluetoothControl(detailActivity).getValidEndTime() != null) {
                            detailActivity.vlidEndTime = BleTKMDetailActivity.getBluetoothControl(detailActivity).getValidEndTime();
                            detailActivity.vlidStartTime = BleTKMDetailActivity.getBluetoothControl(detailActivity).getValidStartTime();
                            String timeStr1 = DateUtils.formatTimestamp(BleTKMDetailActivity.getBluetoothControl(detailActivity).getValidStartTime(), "yyyy-MM-dd");
                            String timeStr2 = DateUtils.formatTimestamp(BleTKMDetailActivity.getBluetoothControl(detailActivity).getValidEndTime(), "yyyy-MM-dd");
                            // With the pattern "yyyy-MM-dd" the formatted string begins with the
                            // year, so an end date in year 2099 shows the addcardtime2 string
                            // instead of a "start~end" range.
                            if (timeStr2.startsWith("2099")) {
                                BleTKMDetailActivity.getTvValidTime(detailActivity).setText(detailActivity.getResources().getString(R.string.addcardtime2));
                            } else {
                                BleTKMDetailActivity.getTvValidTime(detailActivity).setText(detailActivity.getResources().getString(R.string.ble_validity_period) + timeStr1 + "~" + timeStr2);
                            }
                            // Both comparisons are strict, so a time exactly at a bound counts as
                            // outside. With start 1000 ms and end 2000 ms, now = 1500 is green,
                            // but now = 2000 is white.
                            if (System.currentTimeMillis() > BleTKMDetailActivity.getBluetoothControl(detailActivity).getValidStartTime() && System.currentTimeMillis() < BleTKMDetailActivity.getBluetoothControl(detailActivity).getValidEndTime()) {
                                BleTKMDetailActivity.getTvValidTime(detailActivity).setTextColor(detailActivity.getResources().getColor(R.color.green));
                            } else {
                                BleTKMDetailActivity.getTvValidTime(detailActivity).setTextColor(detailActivity.getResources().getColor(R.color.white));
                            }
                        }
                    }
                    // Properties with keys "1" to "4" name the four switch labels. If a key
                    // appears twice, the later entry's name wins.
                    if (BleTKMDetailActivity.getBluetoothControl(detailActivity).getProperties() != null) {
                        for (int i = 0; i < BleTKMDetailActivity.getBluetoothControl(detailActivity).getProperties().size(); i++) {
                            if (BleTKMDetailActivity.getBluetoothControl(detailActivity).getProperties().get(i).key.equals("1")) {
                                // Only a key-"1" value longer than 16 characters yields bleId:
                                // substring(2, 15) keeps the 13 characters at indices 2 through
                                // 14. Shorter values leave bleId unchanged.
                                if (BleTKMDetailActivity.getBluetoothControl(detailActivity).getProperties().get(i).value.length() > 16) {
                                    detailActivity.bleId = BleTKMDetailActivity.getBluetoothControl(detailActivity).getProperties().get(i).value.substring(2, 15);
                                    Log.e("bleId", detailActivity.bleId);
                                }
                                BleTKMDetailActivity.getTvSwitch1(detailActivity).setText(BleTKMDetailActivity.getBluetoothControl(detailActivity).getProperties().get(i).name);
                            }
                            if (BleTKMDetailActivity.getBluetoothControl(detailActivity).getProperties().get(i).key.equals("2")) {
                                BleTKMDetailActivity.getTvSwitch2(detailActivity).setText(BleTKMDetailActivity.getBluetoothControl(detailActivity).getProperties().get(i).name);
                            }
                            if (BleTKMDetailActivity.getBluetoothControl(detailActivity).getProperties().get(i).key.equals("3")) {
                                BleTKMDetailActivity.getTvSwitch3(detailActivity).setText(BleTKMDetailActivity.getBluetoothControl(detailActivity).getProperties().get(i).name);
                            }
                            if (BleTKMDetailActivity.getBluetoothControl(detailActivity).getProperties().get(i).key.equals("4")) {
                                BleTKMDetailActivity.getTvSwitch4(detailActivity).setText(BleTKMDetailActivity.getBluetoothControl(detailActivity).getProperties().get(i).name);
                            }
                        }
                    }
                    // This runs after bleId and the labels are set, so replies arriving over the
                    // new connection are compared against the current bleId. It connects only when
                    // the activity reports no live connection.
                    if (!BleTKMDetailActivity.isConnect(detailActivity)) {
                        BleTKMDetailActivity.connectDevice(detailActivity);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
        } else if (msg.what == 1) {
            String text = (String) msg.obj;
            // If the text equals the unlink message, the screen also closes after the toast.
            BleTKMDetailActivity.showToastVariant1(detailActivity, text);
            if (text != null && text.equals(detailActivity.getString(R.string.return_txt_user_unlink_the_device))) {
                detailActivity.finish();
            }
        } else if (msg.what == 3) {
            // Code 3 is also the target that the code-222 branch posts to when its JSON parse
            // fails.
            BleTKMDetailActivity.showToastVariant10(detailActivity, (String) msg.obj);
        } else if (msg.what == 6) {
            String reply = (String) msg.obj;
            // The raw marker is appended to tv2Str, not replaced, so each received reply lengthens
            // the text shown in that view.
            detailActivity.tv2Str = detailActivity.tv2Str + "receivedData===";
            BleTKMDetailActivity.getTv2(detailActivity).setText(detailActivity.tv2Str);
            try {
                // Spaces are stripped so the id compares against reply prefixes written without
                // spaces. A failure here, like any in this branch, ends in the sync-failure toast.
                String bleId = detailActivity.bleId.replace(" ", "");
                if (reply != null && !"".equals(reply)) {
                    // Prefixes are tested in order, so the fixed two-character codes "0F", "FF"
                    // and "AA" win over the id-based codes below. Case is accepted either way for
                    // these three only.
                    if (reply.startsWith("0F") || reply.startsWith("0f")) {
                        BleTKMDetailActivity.cancelConnectTimerStatic(detailActivity);
                        if (BleTKMDetailActivity.getConnectDialog(detailActivity) != null) {
                            BleTKMDetailActivity.getConnectDialog(detailActivity).dismiss();
                        }
                        Toast.makeText(detailActivity, detailActivity.getString(R.string.bluetooth_txt_device_init_need_add), Toast.LENGTH_SHORT).show();
                    } else if (reply.startsWith("FF") || reply.startsWith("ff")) {
                        if (NetworkUtil.getNetworkType(detailActivity) != -1) {
                            // The values 8 and 19 are the message codes handled below as delete
                            // success and delete failure. Without a network (type -1) nothing is
                            // sent.
                            ApiRequests.deleteBluetoothDevice(8, 19, detailActivity, BleTKMDetailActivity.getHandler(detailActivity), BleTKMDetailActivity.getUserId(detailActivity), BleTKMDetailActivity.getBluetoothControl(detailActivity).getId(), BleTKMDetailActivity.getToken(detailActivity), detailActivity.TAG);
                        }
                    } else if (reply.startsWith("AA") || reply.startsWith("aa")) {
                        // This response needs no action
                    } else if (reply.startsWith("10" + bleId) || reply.startsWith("10" + bleId)) {
                        // When isSynSend is false, the first page is pushed (data for the primary
                        // user, cards otherwise). When it is true, a status request is sent
                        // instead and the flag is cleared, so the next such reply syncs again.
                        Log.e(detailActivity.TAG, "isSynSend=" + detailActivity.isSynSend);
                        if (!detailActivity.isSynSend) {
                            detailActivity.isSynSend = false;
                            if (BleTKMDetailActivity.getBluetoothControl(detailActivity).getPrimaryUser() == 1) {
                                BleTKMDetailActivity.sendSyncData(detailActivity, 1);
                            } else {
                                BleTKMDetailActivity.sendSyncCard(detailActivity, 1);
                            }
                        } else {
                            BleTKMDetailActivity.sendStatusRequest(detailActivity);
                            detailActivity.isSynSend = false;
                        }
                    } else if (reply.startsWith("12" + bleId)) {
                        // The four characters at indices 10 to 13 go to CommonUtils.hexToInt as
                        // the page count. With a non-empty cardList, a positive count is passed to
                        // sendSyncData. With no cards, a positive count triggers sendSyncData(-1).
                        if (detailActivity.cardList != null && detailActivity.cardList.size() > 0) {
                            Log.e("sssss", "" + reply.length());
                            if (reply.length() >= 14) {
                                String pageCountStr = reply.substring(10, 14);
                                Log.e("sssss", "" + CommonUtils.hexToInt(pageCountStr));
                                if (CommonUtils.hexToInt(pageCountStr) > 0) {
                                    BleTKMDetailActivity.sendSyncData(detailActivity, CommonUtils.hexToInt(pageCountStr));
                                }
                            }
                        } else if (reply.length() >= 14 && CommonUtils.hexToInt(reply.substring(10, 14)) > 0) {
                            BleTKMDetailActivity.sendSyncData(detailActivity, -1);
                        }
                    } else if (reply.startsWith("13" + bleId) || reply.startsWith("14" + bleId)) {
                        // A "13" or "14" reply means the device answered, so the connect timer and
                        // any connect or disconnect dialogs are cleared. Replies of 14 or more
                        // characters then advance sycnNum and request the next card page.
                        BleTKMDetailActivity.cancelConnectTimerStatic(detailActivity);
                        if (BleTKMDetailActivity.getConnectDialog(detailActivity) != null) {
                            BleTKMDetailActivity.getConnectDialog(detailActivity).dismiss();
                        }
                        if (BleTKMDetailActivity.getDialogDeConnectd(detailActivity) != null && BleTKMDetailActivity.getDialogDeConnectd(detailActivity).isShowing()) {
                            BleTKMDetailActivity.getDialogDeConnectd(detailActivity).dismiss();
                            BleTKMDetailActivity.getDialogDeConnectd(detailActivity).cancel();
                        }
                        if (reply.length() >= 14) {
                            detailActivity.sycnNum++;
                            Log.e("发送sycnNum", detailActivity.sycnNum + "");
                            BleTKMDetailActivity.sendSyncCard(detailActivity, detailActivity.sycnNum);
                        }
                    } else if (reply.startsWith("16" + bleId)) {
                        // A reply shorter than 14 characters throws here and reaches the
                        // sync-failure toast.
                        String pageCountStr2 = reply.substring(10, 14);
                    } else if (reply.length() > 12) {
                        // Characters 10 and 11 are parsed as a hex number, e.g. "07" gives 7
                        // and "0A" gives 10. Non-hex pairs throw and end in the sync-failure toast.
                        String status = reply.substring(10, 12);
                        int value = Integer.parseInt(status, 16);
                        // The parsed value chooses the button name. That name is logged to the
                        // server when a network exists; otherwise a local control-success toast is
                        // shown.
                        String btnName = BleTKMDetailActivity.getSwitchStatus(detailActivity, value);
                        Log.e("btnName", btnName);
                        if (NetworkUtil.getNetworkType(detailActivity) == -1) {
                            BleTKMDetailActivity.showToastVariant2(detailActivity, detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                        } else {
                            ApiRequests.uploadBluetoothControlLog(detailActivity, BleTKMDetailActivity.getHandler(detailActivity), BleTKMDetailActivity.getUserId(detailActivity), BleTKMDetailActivity.getBluetoothDeviceId(detailActivity), BleTKMDetailActivity.getToken(detailActivity), btnName, detailActivity.TAG);
                        }
                    }
                }
            } catch (Exception ex2) {
                Log.e(detailActivity.TAG + "error111", ex2.toString());
                BleTKMDetailActivity.showToastVariant5(detailActivity, detailActivity.getResources().getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
                return;
            }
        } else if (msg.what == 7) {
            // Connect failure shares the cleanup used by codes 16 and 17, minus releaseController.
            BleTKMDetailActivity.cancelConnectTimerStatic(detailActivity);
            if (BleTKMDetailActivity.getConnectDialog(detailActivity) != null) {
                BleTKMDetailActivity.getConnectDialog(detailActivity).dismiss();
            }
            // Recorded before the toast so later connects are not treated as the first.
            BleTKMDetailActivity.markNotFirstConnected(detailActivity);
            String text = (String) msg.obj;
            BleTKMDetailActivity.showToastVariant6(detailActivity, detailActivity.getString(R.string.rf_remote_txt_control_msg_f));
        } else if (msg.what == 11) {
            BleTKMDetailActivity.showToastVariant10(detailActivity, (String) msg.obj);
        } else if (msg.what == 10) {
            String json = (String) msg.obj;
            try {
                String result = new JSONObject(json).getString("result");
                // The log list is stored on the activity first. An existing adapter is refilled
                // with it; otherwise a new RfRcLogAdapter is created around the same list.
                BleTKMDetailActivity.setOperateList(detailActivity, (List) BleTKMDetailActivity.getGson(detailActivity).fromJson(result, new RfRCOperateTypeToken(this).getType()));
                if (BleTKMDetailActivity.getAdapter(detailActivity) != null) {
                    BleTKMDetailActivity.getAdapter(detailActivity).setDatas(BleTKMDetailActivity.getOperateList(detailActivity));
                } else {
                    BleTKMDetailActivity.setAdapter(detailActivity, new RfRcLogAdapter(detailActivity, BleTKMDetailActivity.getOperateList(detailActivity)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (msg.what == 8) {
            String text = (String) msg.obj;
            BleTKMDetailActivity.showToastVariant11(detailActivity, detailActivity.getString(R.string.device_set_txt_delete_s));
            // Every activity except the main one is closed, then this one, so the deleted device's
            // screens are not left on the stack.
            ActivityStackManager.getInstance().finishAllExceptMain();
            detailActivity.finish();
        } else if (msg.what == 222) {
            try {
                // The body is parsed only to check it is valid JSON. On failure, the exception
                // message is reposted as code 3, which shows it as a toast.
                new JSONObject((String) msg.obj);
                BleTKMDetailActivity.showToastVariant9(detailActivity, detailActivity.getString(R.string.rf_remote_txt_control_msg_s));
                // After a successful control reply, Bluetooth state is rechecked and a connection
                // is attempted.
                BleTKMDetailActivity.checkBleAndConnectStatic(detailActivity);
            } catch (Exception ex3) {
                CommonUtils.sendHandlerMessage(BleTKMDetailActivity.getHandler(detailActivity), ex3.getMessage(), 3);
            }
        } else if (msg.what == 16) {
            BleTKMDetailActivity.cancelConnectTimerStatic(detailActivity);
            if (BleTKMDetailActivity.getConnectDialog(detailActivity) != null) {
                BleTKMDetailActivity.getConnectDialog(detailActivity).dismiss();
            }
            BleTKMDetailActivity.markNotFirstConnected(detailActivity);
            BleTKMDetailActivity.showToastVariant7(detailActivity, detailActivity.getString(R.string.ble_connect_failed));
            // Unlike code 7, connect and sync failures also release the controller after the
            // shared cleanup.
            detailActivity.releaseController();
        } else if (msg.what == 17) {
            BleTKMDetailActivity.cancelConnectTimerStatic(detailActivity);
            if (BleTKMDetailActivity.getConnectDialog(detailActivity) != null) {
                BleTKMDetailActivity.getConnectDialog(detailActivity).dismiss();
            }
            BleTKMDetailActivity.markNotFirstConnected(detailActivity);
            BleTKMDetailActivity.showToastVariant8(detailActivity, detailActivity.getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
            detailActivity.releaseController();
        } else if (msg.what == 19) {
            String text = (String) msg.obj;
            BleTKMDetailActivity.showToastVariant4(detailActivity, detailActivity.getString(R.string.device_set_txt_delete_f));
        } else if (msg.what == 20) {
            String json = (String) msg.obj;
            try {
                String result1 = new JSONObject(json).getJSONObject("result").getString("list");
                // The card list is stored even when Bluetooth is off, so code-6 "12" replies can
                // use it later. With Bluetooth off, enabling is requested with request code 10 and
                // sync is not started here.
                detailActivity.cardList = (List) BleTKMDetailActivity.getGson(detailActivity).fromJson(result1, new BleCardListTypeToken3(this).getType());
                if (!BleTKMDetailActivity.isBleIsOpen(detailActivity)) {
                    BleTKMDetailActivity.showToastVariant12(detailActivity, detailActivity.getString(R.string.add_device_txt_must_open_ble));
                    Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                    detailActivity.startActivityForResult(intent, 10);
                    return;
                }
                // Page 0 starts the data sync; later pages are requested from the "12" reply
                // handling in code 6.
                BleTKMDetailActivity.sendSyncData(detailActivity, 0);
            } catch (Exception e) {
                e.printStackTrace();
                CameraLogUtils.appendErrorAndLog(e, new StringBuilder("Exception: "), detailActivity.TAG);
                return;
            }
        } else if (msg.what == 23) {
            String json = (String) msg.obj;
            try {
                String bleCardListStr = new JSONObject(json).getJSONObject("result").getString("list");
                // chooseCardList is stored before the Bluetooth check, as in code 20. Card sync
                // then starts at page 0, and "13"/"14" replies request each following page.
                detailActivity.chooseCardList = (List) BleTKMDetailActivity.getGson(detailActivity).fromJson(bleCardListStr, new BleCardListTypeToken4(this).getType());
                if (!BleTKMDetailActivity.isBleIsOpen(detailActivity)) {
                    BleTKMDetailActivity.showToastVariant3(detailActivity, detailActivity.getString(R.string.add_device_txt_must_open_ble));
                    Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                    detailActivity.startActivityForResult(intent, 10);
                    return;
                }
                BleTKMDetailActivity.sendSyncCard(detailActivity, 0);
            } catch (Exception e2) {
                e2.printStackTrace();
                CameraLogUtils.appendErrorAndLog(e2, new StringBuilder("Exception: "), detailActivity.TAG);
                return;
            }
        } else if (msg.what == 10000123) {
            BleTKMDetailActivity.cancelConnectTimerStatic(detailActivity);
            if (BleTKMDetailActivity.getConnectDialog(detailActivity) != null) {
                BleTKMDetailActivity.getConnectDialog(detailActivity).dismiss();
            }
            Log.e("蓝牙连接", "连接已断开527");
            // The connection is marked down before the stored credentials are cleared and logout
            // runs.
            BleTKMDetailActivity.setConnected(detailActivity, false);
            String text = (String) msg.obj;
            Toast.makeText(detailActivity, text, Toast.LENGTH_SHORT).show();
            BleTKMDetailActivity.getEditor(detailActivity).putString("token", "");
            BleTKMDetailActivity.getEditor(detailActivity).putString("userId", "");
            // commit() writes synchronously, so the emptied token and userId are stored before
            // logout starts.
            BleTKMDetailActivity.getEditor(detailActivity).commit();
            CommonUtils.logout(detailActivity);
        }
        // Branches that return early skip this call.
        super.handleMessage(msg);
    }
}
