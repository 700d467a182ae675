/*
 * One-shot timer that queries a PayPal payment about one second after it starts. When it finishes,
 * it posts userId and the order id as transactionId to the payment lookup endpoint. Replies go to
 * the activity handler as codes 37 and 38. Ticks do nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.CountDownTimer;
import android.os.Handler;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

import org.json.JSONObject;

/**
 * 延时查询PayPal支付结果
 */
public final class PaypalOrderPollTimer extends CountDownTimer {

    final ShareRechargeActivity this$0;

    final String paypalOrderId;

    @Override
    public final void onFinish() {
        ShareRechargeActivity activity = this$0;
        String token = ShareRechargeActivity.getToken(activity);
        Long userId = ShareRechargeActivity.getUserId(this$0);
        String transactionId = paypalOrderId;
        Handler handler = ShareRechargeActivity.getHandler(this$0);
        String tag = ((BaseActivity) this$0).TAG;
        // Body sent: {"userId": <id>, "transactionId": <order id>}. With org.json, putting a null
        // value removes that key.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("transactionId", transactionId);
            ApiRequests.sendRequest(userId, token, handler, activity,
                    "device/plan/api/getPaymentByTransactionId", 37, 38, object.toString(), tag);
        } catch (Exception e) {
            // A failure is only printed; no request is sent and no retry is scheduled.
            e.printStackTrace();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    public PaypalOrderPollTimer(ShareRechargeActivity sharerechargeactivity, String paypalOrderId) {
        // Total length and tick interval are both 1000 ms, so the query fires about one second
        // after start().
        super(1000L, 1000L);
        this$0 = sharerechargeactivity;
        this.paypalOrderId = paypalOrderId;
    }
}
