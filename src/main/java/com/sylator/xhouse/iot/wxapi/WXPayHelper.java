/*
 * Keeps a pay builder. On startPay it creates a WeChat API and registers it with the builder's app
 * id, then sends the request on a new thread via PayRequestRunnable, which reads both through the
 * static getters.
 */
package com.sylator.xhouse.iot.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public final class WXPayHelper {

    private WXPayUtils.WXPayBuilder builder;

    private IWXAPI iwxapi;

    public WXPayHelper(WXPayUtils.WXPayBuilder builder) {
        this.builder = builder;
    }

    public static WXPayUtils.WXPayBuilder getBuilder(WXPayHelper helper) {
        return helper.builder;
    }

    public static IWXAPI getApi(WXPayHelper helper) {
        return helper.iwxapi;
    }

    public final void startPay(Context context) {
        // The API is created here, not in the constructor, so getApi returns null until startPay
        // has run.
        this.iwxapi = WXAPIFactory.createWXAPI(context, null);
        this.iwxapi.registerApp(builder.getAppId());
        PayRequestRunnable payRequestRunnable = new PayRequestRunnable(this);
        new Thread(payRequestRunnable).start();
    }
}
