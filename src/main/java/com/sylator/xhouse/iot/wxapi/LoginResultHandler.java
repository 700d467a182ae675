/*
 * Turns a token reply carried in a message into an in-app broadcast. A message with what 1 carries
 * a "result" JSON string. It is parsed and checked for four fields, then sent again as action
 * "wxLogin" with the open id and access token, only to this application's own package.
 */
package com.sylator.xhouse.iot.wxapi;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.base.XHouseApplication;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResultHandler extends Handler {
    private final WeakReference<WXEntryActivity> wxEntryActivityWeakReference;

    public LoginResultHandler(WXEntryActivity activity) {
        this.wxEntryActivityWeakReference = new WeakReference<>(activity);
    }

    @Override
    public final void handleMessage(Message message) {
        // Messages with any other code are ignored without logging.
        if (message.what == 1) {
            BaseBundle bundle = message.getData();

            try {
                Log.e("result。。。。", "token response received");
                // A null or malformed "result" string throws JSONException, which is caught below,
                // so no broadcast goes out.
                JSONObject object = new JSONObject(bundle.getString("result"));
                String openId = object.getString("openid");
                String accessToken = object.getString("access_token");
                // required fields; a missing one throws JSONException
                object.getString("refresh_token");
                object.getString("scope");
                Intent intent = new Intent();
                intent.setAction("wxLogin");
                // Setting the package limits delivery to receivers in this app, and needs
                // XHouseApplication.instances to be set before any message arrives.
                intent.setPackage(XHouseApplication.instances.getPackageName());
                intent.putExtra("openId", openId);
                intent.putExtra("accessToken", accessToken);
                XHouseApplication.instances.sendBroadcast(intent);
            } catch (JSONException e) {
                // A parse failure or a missing field is only logged, and nothing is broadcast for
                // it.
                Log.e(WXEntryActivity.getTag(), e.getMessage());
            }
        }

    }
}
