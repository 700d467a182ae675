/*
 * Builds a WeChat pay request from the helper's builder values and sends it through the helper's
 * API. It runs on the thread that WXPayHelper.startPay starts after creating and registering that
 * API.
 */
package com.sylator.xhouse.iot.wxapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public final class PayRequestRunnable implements Runnable {
    final WXPayHelper helper;

    public PayRequestRunnable(WXPayHelper wXPayHelper) {
        helper = wXPayHelper;
    }

    @Override
    public final void run() {
        PayReq payReq = new PayReq();
        payReq.appId = WXPayHelper.getBuilder(helper).getAppId();
        payReq.partnerId = WXPayHelper.getBuilder(helper).getPartnerId();
        payReq.prepayId = WXPayHelper.getBuilder(helper).getPrepayId();
        payReq.packageValue = WXPayHelper.getBuilder(helper).getPackageValue();
        payReq.nonceStr = WXPayHelper.getBuilder(helper).getNonceStr();
        payReq.timeStamp = WXPayHelper.getBuilder(helper).getTimeStamp();
        payReq.sign = WXPayHelper.getBuilder(helper).getSign();
        // The API is assigned in startPay before this runnable is created, so running it any other
        // way first would find it unset.
        WXPayHelper.getApi(helper).sendReq(payReq);
    }
}
