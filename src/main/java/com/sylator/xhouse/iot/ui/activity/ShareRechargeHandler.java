/*
 * Dispatches main-thread messages for ShareRechargeActivity by msg.what, each with a String
 * payload in msg.obj. Code 0 fills the device card with icon, name, number and online status; code
 * 6 shows only ACTIVE packages in the package adapter with their count; code 8 shows the first
 * available plan whose amount is not "0" and refreshes the plan view. Payment runs through codes
 * 33 and 37: 33 extracts a PayPal order id and hands it to an ActionTask on the UI thread, and 37
 * reads the order status, restarting the activity's connect timer while it is pending and
 * cancelling it on success, failure or a malformed reply. Codes 1, 35 and 36 only toast or log
 * their text. A branch that throws returns without calling super.handleMessage.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.PayPackageEntity;
import com.sylator.xhouse.iot.entity.WifiDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the activity as a final field; each branch updates that activity through its fields and
 * static accessors.
 */
public final class ShareRechargeHandler extends Handler {
    final ShareRechargeActivity owner;

    /**
     * The no-argument Handler constructor binds to the Looper of the creating thread, so messages
     * are handled on that thread.
     */
    public ShareRechargeHandler(ShareRechargeActivity owner) {
        super();
        this.owner = owner;
    }

    /**
     * Nested ifs followed by a switch dispatch on msg.what; the switch has no default, so an
     * unmatched code reaches super.handleMessage untouched.
     */
    public final void handleMessage(Message msg) {
        int i;
        int what = msg.what;
        String bodys;
        if (what != 0) {
            if (what != 1) {
                if (what != 6) {
                    if (what != 8) {
                        if (what == 33) {
                            String paypalResult = (String) msg.obj;

                            try {
                                JSONObject obj = new JSONObject(paypalResult);
                                // optString does not throw for a missing paypalOrderId, so only
                                // malformed JSON or a missing "result" object reaches the failure
                                // branch.
                                paypalResult = obj.getJSONObject("result").optString("paypalOrderId");
                                Log.e("orderId", paypalResult);
                                owner.hindProDialog();
                                // The dialog is hidden before ActionTask receives action 3, this
                                // handler and the order id; runOnUiThread runs it at once when
                                // already on the UI thread and posts it otherwise.
                                owner.runOnUiThread(new ActionTask(3, this, paypalResult));
                            } catch (JSONException e) {
                                owner.hindProDialog();
                                // Hides the progress dialog first, then reports the payment as
                                // failed and skips super.handleMessage.
                                e.printStackTrace();
                                owner.showToastShort(owner.getResources()
                                        .getString(R.string.share_recharge_pay_fail));
                                return;
                            }

                        } else {
                            switch (what) {
                                case 35:
                                    // Capture replies 35 and 36 are only logged; the dialog and
                                    // the timer are left untouched.
                                    bodys = (String) msg.obj;
                                    Log.e("captureSuccess", bodys);
                                    break;
                                case 36:
                                    bodys = (String) msg.obj;

                                    Log.e("captureFail", bodys);
                                    break;
                                case 37:
                                    String orderReply = (String) msg.obj;

                                    try {
                                        JSONObject obj = new JSONObject(orderReply);
                                        JSONObject orderResult = obj.getJSONObject("result");
                                        // optInt returns 0 for a missing status, so a reply like
                                        // {"result":{}} counts as pending and restarts polling
                                        // with an empty transactionId.
                                        i = orderResult.optInt("status");
                                        String transactionId = orderResult.optString("transactionId");
                                        // Status 1 ends the flow: hide the dialog, toast success,
                                        // stop polling and reload the screen data with loadData.
                                        if (i == 1) {
                                            owner.hindProDialog();
                                            owner.showToastShort(owner.getResources()
                                                    .getString(R.string.share_recharge_pay_success));
                                            ShareRechargeActivity.cancelConnectTimer(owner);
                                            owner.loadData();
                                        } else if (i == 0) {
                                            // Payment still pending: keep polling the order status
                                            owner.startConnectTimer(transactionId);
                                        } else {
                                            // Any status other than 0 or 1, such as 2 or -1, stops
                                            // polling and reports failure.
                                            owner.hindProDialog();
                                            ShareRechargeActivity.cancelConnectTimer(owner);
                                            owner.showToastShort(owner.getResources()
                                                    .getString(R.string.share_recharge_pay_fail));
                                        }
                                    } catch (JSONException e) {
                                        owner.hindProDialog();
                                        ShareRechargeActivity.cancelConnectTimer(owner);
                                        // The timer is cancelled before reporting the failure, so
                                        // polling does not continue after a malformed reply.
                                        e.printStackTrace();
                                        owner.showToastShort(owner.getResources()
                                                .getString(R.string.share_recharge_pay_fail));
                                        return;
                                    }
                            }
                        }
                    } else {
                        bodys = (String) msg.obj;

                        try {
                            JSONObject result = new JSONObject(bodys);
                            // getString returns the "result" value as text even when it holds an
                            // array, and that text is what Gson then parses.
                            String bodysAvailablePlans = result.getString("result");
                            Log.e("bodysAvailablePlans", bodys);
                            // PayPackageListType supplies the generic list type Gson needs for a
                            // typed package list.
                            List<PayPackageEntity> listPayPackageAvailable = (List<PayPackageEntity>) ShareRechargeActivity.getGson(owner).fromJson(bodysAvailablePlans, new PayPackageListType(this).getType());
                            ShareRechargeActivity.setAvailablePlans(owner, listPayPackageAvailable);
                            if (ShareRechargeActivity.getAvailablePlans(owner) != null) {
                                // Only the first non-null plan whose amount is not "0" is shown,
                                // then the loop stops; with amounts "0" and "9.99" the second plan
                                // fills the labels, and if none qualifies they keep their old
                                // text.
                                for (int l = 0; l < ShareRechargeActivity.getAvailablePlans(owner).size(); ++l) {
                                    PayPackageEntity entity = (PayPackageEntity) ShareRechargeActivity.getAvailablePlans(owner).get(l);
                                    if (entity != null && !Objects.equals(entity.getAmount(), "0")) {
                                        ShareRechargeActivity.getTvPackageName(owner).setText(entity.getName());
                                        ShareRechargeActivity.getTvPackageDesc(owner).setText(entity.getDescription());
                                        if (Objects.equals(entity.getAmount(), "0")) {
                                            ShareRechargeActivity.getTvPackagePrice(owner).setText(owner.getResources()
                                                    .getString(R.string.txt_free));
                                        } else if (TextUtils.equals(owner.language, "zh")) {
                                            // The currency sign follows owner.language: "zh" gives
                                            // "￥", any other value gives "$", so amount 9.99 shows
                                            // as "$9.99/" followed by the validity unit.
                                            ShareRechargeActivity.getTvPackagePrice(owner).setText("￥" + entity.getAmount() + "/" + entity.getValidityUnit());
                                        } else {
                                            ShareRechargeActivity.getTvPackagePrice(owner).setText("$" + entity.getAmount() + "/" + entity.getValidityUnit());
                                        }
                                        break;
                                    }
                                }
                            }

                            // Runs whether or not a plan matched, as long as parsing succeeded.
                            ShareRechargeActivity.refreshPlanView(owner);
                        } catch (Exception e) {
                            e.printStackTrace();
                            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), ((BaseActivity) owner).TAG);
                            return;
                        }
                    }
                } else {
                    bodys = (String) msg.obj;

                    try {
                        JSONObject result = new JSONObject(bodys);
                        String bodysAvailablePlans = result.getString("result");
                        Log.e("bodysAvailablePlans", bodysAvailablePlans);
                        // PayPackageListTypeToken gives Gson the list type for the full package
                        // list.
                        List<PayPackageEntity> listPayPackage = (List<PayPackageEntity>) ShareRechargeActivity.getGson(owner).fromJson(bodysAvailablePlans, new PayPackageListTypeToken(this).getType());
                        ShareRechargeActivity.setPackageList(owner, listPayPackage);
                        // A null parse result becomes an empty list, so the filter loop and
                        // adapter still get a list and the topic shows "(0)".
                        if (ShareRechargeActivity.getPackageList(owner) == null) {
                            ShareRechargeActivity.setPackageList(owner, new ArrayList());
                        }

                        List<PayPackageEntity> listActivityPackage = new ArrayList();

                        // TextUtils.equals matches "ACTIVE" exactly and handles a null status;
                        // statuses ACTIVE, EXPIRED, ACTIVE give two packages and a topic ending in
                        // "(2)".
                        for (i = 0; i < ShareRechargeActivity.getPackageList(owner).size(); ++i) {
                            if (TextUtils.equals(((PayPackageEntity) ShareRechargeActivity.getPackageList(owner).get(i)).getStatus(), "ACTIVE")) {
                                listActivityPackage.add((PayPackageEntity) ShareRechargeActivity.getPackageList(owner).get(i));
                            }
                        }

                        ShareRechargeActivity.getTvPackageTopic(owner).setText(owner.getString(R.string.share_recharge_package_topic1) + "(" + listActivityPackage.size() + ")");
                        // The adapter receives only the filtered list, and notifyDataSetChanged
                        // then redraws it.
                        ShareRechargeActivity.getPackageAdapter(owner).setData(listActivityPackage);
                        ShareRechargeActivity.getPackageAdapter(owner).notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                        cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), ((BaseActivity) owner).TAG);
                        return;
                    }
                }
            } else {
                bodys = (String) msg.obj;
                owner.hindProDialog();
                owner.showToastShort(bodys);
            }
        } else {
            bodys = (String) msg.obj;
            try {
                JSONObject result = new JSONObject(bodys);
                JSONObject deviceInfo = result.getJSONObject("result");
                // getInt throws when primaryUser is missing, which skips the whole device card
                // update.
                i = deviceInfo.getInt("primaryUser");
                ShareRechargeActivity.getEditor(owner).putInt("primaryUser", i);
                ShareRechargeActivity.getEditor(owner).commit();
                // The same "result" object is read again as text so Gson can map it into a
                // WifiDevice.
                bodys = result.getString("result");
                WifiDevice wifiDevice = (WifiDevice) ShareRechargeActivity.getGson(owner).fromJson(bodys, WifiDevice.class);
                Log.e("deviceType", owner.deviceType);
                // The icon depends on the activity's deviceType, not on the reply, and is set even
                // when Gson yields null.
                ShareRechargeActivity.getIvDeviceIcon(owner).setImageResource(CommonUtils.getDeviceCardIconRes(owner.deviceType));
                if (wifiDevice != null) {
                    String deviceAlias = wifiDevice.getAliDeviceVo().getDeviceAlias();
                    ShareRechargeActivity.getTvDeviceName(owner).setText(deviceAlias);
                    ShareRechargeActivity.getTvDeviceNo(owner).setText(owner.getResources()
                            .getString(R.string.lora_device_detail_txt_device_no) + wifiDevice.getAliDeviceVo().getDeviceNo());
                    // A status of 1 shows online; every other value shows off.
                    if (wifiDevice.getAliDeviceVo().getStatus().intValue() == 1) {
                        ShareRechargeActivity.getTvDeviceStatus(owner).setText(owner.getResources()
                                .getString(R.string.lock_or_bluetooth_txt_status) + ":" + owner.getResources()
                                .getString(R.string.txt_device_status_online));
                    } else {
                        ShareRechargeActivity.getTvDeviceStatus(owner).setText(owner.getResources()
                                .getString(R.string.lock_or_bluetooth_txt_status) + ":" + owner.getResources()
                                .getString(R.string.txt_device_status_off));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("handleMessage: "), ((BaseActivity) owner).TAG);
                return;
            }
        }

        // Reached by matched codes whose handling did not throw and by every unmatched code.
        super.handleMessage(msg);
    }

}
