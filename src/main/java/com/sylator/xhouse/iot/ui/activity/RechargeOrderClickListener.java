/*
 * Starts a recharge payment order when the payment app check on the activity passes, and otherwise
 * shows a toast. It builds a parameter map, serializes it with the application's Gson to a UTF-8
 * JSON body, and POSTs it with auth headers built from the application user id and the stored
 * token. The call is enqueued on an OkHttp client created per click, and the response is passed
 * through ActivityHttpCallback into a RechargeWxPayCallback bound to the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.common.utils.ActivityHttpCallback;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;

public final class RechargeOrderClickListener implements View.OnClickListener {
    final RechargeCenterActivity activity;

    public RechargeOrderClickListener(RechargeCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The installation check gates the whole request; without it only a toast is shown and
        // nothing is sent.
        boolean installed = activity.isWeChatInstalled(activity);
        if (installed) {
            HashMap<String, Object> map = new HashMap<>();
            // userId and clientUserId both carry the application's user id.
            map.put("userId", XHouseApplication.instances.getAppUserId());
            map.put("appId", "");
            map.put("body", "智能温控-充值");
            map.put("clientUserId", XHouseApplication.instances.getAppUserId());
            map.put("", "");
            map.put("iccid", "");
            map.put("saasCode", "JUJIANG");
            map.put("", activity.msisdn);
            Log.e("params", map.toString());
            RechargeWxPayCallback callback = new RechargeWxPayCallback(activity);
            SharedPreferences sharedPreferences = activity.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
            String token = sharedPreferences.getString("token", "");
            String savedUserId = sharedPreferences.getString("userId", "");
            if (!"".equals(savedUserId)) {
                Long.parseLong(savedUserId);
            }
            // The header user id comes from the application instance, not from the preferences
            // read above.
            long userId = XHouseApplication.instances.getAppUserId();
            okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    XHouseApplication.instances.getGson().toJson(map));
            // A new client is built on each click with a 20-second read timeout; other timeouts
            // keep OkHttp's defaults.
            okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
            clientBuilder.readTimeout(20L, TimeUnit.SECONDS);
            okhttp3.OkHttpClient client = clientBuilder.build();
            Log.e("start,", XHouseApplication.instances.getGson().toJson(map));
            String url = ApiRequests.buildRequestUrl("", ":9022/temperatureControl/wxPay/unifiedOrder");
            Log.e("urlUpLoad,", url);
            okhttp3.Request.Builder requestBuilder = ApiRequests.buildAuthHeaders(userId, token);
            requestBuilder.url(url);
            requestBuilder.method("POST", body);
            okhttp3.Request request = requestBuilder.build();
            // enqueue returns at once; the response or failure arrives later on an OkHttp worker
            // thread through the wrapped callback.
            client.newCall(request).enqueue(new ActivityHttpCallback(callback));
        } else {
            com.facebook.appevents.codeless.DateAndToastSteps.showShortToast(activity, "");
        }
    }
}
