/*
 * Registers the app with the WeChat open SDK on any broadcast this receiver gets, building a new
 * API handle each time.
 */
package com.sylator.xhouse.iot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // No app id is given here, so registration below supplies it; signature checking is off.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, null, false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

}
