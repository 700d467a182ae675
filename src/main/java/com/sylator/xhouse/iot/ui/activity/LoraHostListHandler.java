/*
 * Dispatches messages for the Lora host list screen by msg.what, reading a String payload from
 * msg.obj and writing results into the owning LoraHostListActivity's fields. The host list reply
 * is parsed with org.json and Gson into deviceInfoList, filtered by the activity's deviceType,
 * then bound to a new LoraHostAdapter with the row matching loraHostId preselected. The bind reply
 * either finishes the screen or opens LoraDeviceListActivity with the returned hornId, depending
 * on whether the activity already has a Lora device id. Other codes show toasts, open image
 * selection, schedule an exit or log the user out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.adapter.LoraHostAdapter;

import java.util.ArrayList;

import org.json.JSONObject;

public final class LoraHostListHandler extends Handler {
        final LoraHostListActivity owner;
        /**
         * Holds the same activity as owner, since both are assigned the single constructor
         * argument.
         */
        final LoraHostListActivity activity;

        public LoraHostListHandler(LoraHostListActivity owner) {
            super();
            this.owner = owner;
            this.activity = owner;
        }

        @Override
        public final void handleMessage(Message msg) {
            String object;
            switch (msg.what) {

                case 4:
                    object = (String) msg.obj;
                    // The old hosts are cleared before parsing so a failed or empty reply leaves
                    // no stale entries; on success the Gson result replaces this list object
                    // entirely.
                    if (owner.deviceInfoList == null) {
                        owner.deviceInfoList = new ArrayList<>();
                    } else {
                        owner.deviceInfoList.clear();
                    }
                    try {
                        JSONObject data = new JSONObject(object);
                        JSONObject resultObj = data.getJSONObject("result");
                        // getString throws when result or aliDevices is missing, which lands in
                        // the catch below and shows the parse-error toast.
                        String devices = resultObj.getString("aliDevices");
                        if (devices != null && !"".equals(devices)) {
                            owner.deviceInfoList = owner.mGson.fromJson(devices, new LoraHostListTypeToken3(this).getType());
                            if (owner.deviceInfoList != null && owner.deviceInfoList.size() > 0) {
                                // LORA_WC keeps only XH_LR005 hosts, every other type drops them
                                if (TextUtils.equals(owner.deviceType, "LORA_WC")) {
                                    // Removing at j shifts the next element into j, so j is
                                    // stepped back to recheck that index; with [A(XH_LR005), B, C]
                                    // under LORA_WC, B is removed at j=1, j returns to 1 after the
                                    // increment and C is checked there.
                                    for (int j = 0; j < owner.deviceInfoList.size(); j++) {
                                        if (!TextUtils.equals(owner.deviceInfoList.get(j).getDeviceType(), "XH_LR005")) {
                                            owner.deviceInfoList.remove(j);
                                            j--;
                                        }
                                    }
                                } else {
                                    for (int j = 0; j < owner.deviceInfoList.size(); j++) {
                                        if (TextUtils.equals(owner.deviceInfoList.get(j).getDeviceType(), "XH_LR005")) {
                                            owner.deviceInfoList.remove(j);
                                            j--;
                                        }
                                    }
                                }
                            }
                            // Checked again because filtering can empty the list; a null or empty
                            // result asks the user to add a host and closes the screen.
                            if (owner.deviceInfoList != null && owner.deviceInfoList.size() > 0) {
                                owner.adapter = new LoraHostAdapter(owner, owner.deviceInfoList, owner.isLoraAH);
                                // Each host is logged, and the last one whose id equals loraHostId
                                // sets curPosition; if none matches, curPosition keeps its earlier
                                // value, so that value must already be a valid index into this
                                // list.
                                for (int k = 0; k < owner.deviceInfoList.size(); k++) {
                                    Log.e("deviceInfoList", owner.deviceInfoList.get(k).getDeviceNo() + "");
                                    if (owner.deviceInfoList.get(k).getId().equals(owner.loraHostId)) {
                                        owner.curPosition = k;
                                    }
                                }

                                // The preselected host's id and object are copied to the activity
                                // so later actions have a chosen host before the user taps any
                                // row.
                                owner.chooseLoraDeviceId = owner.deviceInfoList.get(owner.curPosition).getId();
                                owner.adapter.setThisPosition(owner.curPosition);
                                owner.checkDevice = owner.deviceInfoList.get(owner.curPosition);
                                owner.recycleHosts.setAdapter(owner.adapter);
                                owner.adapter.setOnItemClickListener(new LoraHostItemClickListener(this));
                                owner.adapter.notifyDataSetChanged();
                            } else {
                                owner.showToastShort(owner.getString(R.string.add_device_txt_pls_add_host));
                                owner.finish();
                            }
                        } else {
                            owner.showToastShort(owner.getString(R.string.add_device_txt_pls_add_host));
                            owner.finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        owner.showToastShort(owner.getString(R.string.json_parse_error));
                        // Returning here skips super.handleMessage for this message.
                        return;
                    }
                    break;

                case 5:
                    object = (String) msg.obj;
                    owner.showToastShort(object);
                    break;

                case 1:
                    owner.hindProDialog();
                    object = (String) msg.obj;
                    // A reply text equal to the JSON parse error string is replaced by the generic
                    // add-failure message; any other text is shown as is.
                    String jsonParseError = owner.getString(R.string.json_parse_error);
                    if (object.equals(jsonParseError)) {
                        owner.showToastShort(owner.getString(R.string.add_f));
                    } else {
                        owner.showToastShort(object);
                    }
                    break;
                case 10:
                    owner.hindProDialog();
                    object = (String) msg.obj;
                    try {
                        JSONObject json = new JSONObject(object);
                        // Code "0" takes the path that confirms the bind or opens the device list,
                        // and its result is read as the horn id.
                        String codes = json.getString("code");
                        if ("0".equals(codes)) {
                            String hornId = json.getString("result");
                            // With a non-null, non-zero Lora device id the screen only confirms
                            // and closes; without one the flow moves to LoraDeviceListActivity for
                            // the returned hornId and clears every activity except the main one.
                            if (LoraHostListActivity.getLoraDeviceId(owner) != null && LoraHostListActivity.getLoraDeviceId(owner) != 0) {
                                owner.showToastShort(owner.getString(R.string.lora_horn_txt_bind_success));
                                owner.finish();
                            } else {
                                if (!TextUtils.isEmpty(hornId)) {
                                    Intent intent = new Intent(owner, LoraDeviceListActivity.class);

                                    intent.putExtra("hornId", hornId);
                                    owner.startActivity(intent);
                                    ActivityStackManager.getInstance().finishAllExceptMain();
                                } else {
                                    owner.showToastShort(owner.getString(R.string.infrared_repeater_txt_add_s));
                                    ActivityStackManager.getInstance().finishAllExceptMain();
                                }
                            }
                        } else {
                            // For this code the result text is inserted between two string
                            // resources; an empty result selects a different, single message
                            // instead.
                            if ("901000020004".equals(codes)) {
                                String result = json.getString("result");
                                if (result == null || "".equals(result)) {
                                    owner.showToastShort(owner.getResources().getString(R.string.return_error_txt_no_admin_not_add));
                                } else {
                                    owner.showToastShort(owner.getResources().getString(R.string.return_error_txt_has_main_user)
                                            + result + owner.getResources().getString(R.string.return_error_txt_unadd_rf));
                                }
                            } else {
                                if (LoraHostListActivity.getLoraDeviceId(owner) != null && LoraHostListActivity.getLoraDeviceId(owner) != 0) {
                                    if (!TextUtils.isEmpty(json.getString("msg"))) {
                                        owner.showToastShort(json.getString("msg"));
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(json.getString("msg"))) {
                                        owner.showToastShort(json.getString("msg"));
                                        String result = json.getString("result");
                                        Log.e("result", result + "==");
                                        // The literal text "null" is excluded as well, because
                                        // org.json's getString returns "null" when the JSON value
                                        // is null.
                                        if (!TextUtils.isEmpty(result) && !result.equals("null")) {
                                            Intent intent = new Intent(owner, LoraDeviceListActivity.class);
                                            intent.putExtra("hornId", result);
                                            owner.startActivity(intent);
                                            ActivityStackManager.getInstance().finishAllExceptMain();
                                            owner.finish();
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        // Missing keys or a malformed reply anywhere in this branch end up here
                        // and show the add-failure message.
                        owner.showToastShort(owner.getString(R.string.add_f));
                    }
                    break;
                case 20:
                    String data = (String) msg.obj;
                    // The raw payload string is passed through unchanged to the image selection
                    // helper.
                    CommonUtils.openLoraDeviceImageSelect(owner, data);
                    break;
                case 0:
                    String appObject = (String) msg.obj;
                    owner.showToastShort(owner.getString(R.string.infrared_repeater_txt_add_s));
                    // The toast stays visible for 1.5 s before ExitRunnable runs; new Handler()
                    // binds to the current thread's Looper, which is the thread running this
                    // handler.
                    new Handler().postDelayed(new ExitRunnable(this), 1500);
                    break;

                case 10000123:
                    object = (String) msg.obj;
                    owner.showToastShort(object);
                    // The server text is shown first, then CommonUtils.logout ends the session.
                    CommonUtils.logout(owner);
                    break;

            }
            // Reached by every code except the catch path in case 4, which returns early.
            super.handleMessage(msg);
        }
    }
