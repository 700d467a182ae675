/*
 * Handles the server reply to a recharge order. A failure is shown as a short toast on the owning
 * activity. A successful result has its payment fields packed into a WeChat Pay request, which is
 * started with that activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.callback.ResultBean;
import com.sylator.xhouse.iot.common.callback.ToastCallback;
import com.sylator.xhouse.iot.entity.WxREchargeEntity;
import com.sylator.xhouse.iot.wxapi.WXPayUtils;

public final class RechargeWxPayCallback extends ToastCallback<WxREchargeEntity> {

    final RechargeCenterActivity owner;

    public RechargeWxPayCallback(RechargeCenterActivity rechargeCenterActivity) {
        this.owner = rechargeCenterActivity;
    }

    @Override
    public final void onError(long code, String message) {
        this.owner.showToastShort(message);
        // Runs after the toast so the base callback's own error handling still happens.
        super.onError(code, message);
    }

    @Override
    public final void onSuccess(ResultBean resultBean) {
        // Only a result flagged as successful starts payment; an unsuccessful one is dropped here
        // without any message.
        if (resultBean.isSuccess()) {

            // Partner id, prepay id, nonce, timestamp and signature come from the result, while
            // app id and package value are fixed strings; startPay receives the owning activity.
            new WXPayUtils.WXPayBuilder().setAppId("YOUR_WECHAT_APP_ID").setPartnerId(((WxREchargeEntity) resultBean.getResult()).partnerId).setPrepayId(((WxREchargeEntity) resultBean.getResult()).prepayId).setPackageValue("Sign=WXPay").setNonceStr(((WxREchargeEntity) resultBean.getResult()).nonceStr).setTimeStamp(((WxREchargeEntity) resultBean.getResult()).timestamp).setSign(((WxREchargeEntity) resultBean.getResult()).sign).build().startPay(this.owner);
        }
    }
}
