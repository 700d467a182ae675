/*
 * Receives WeChat OpenSDK callbacks: the intent that starts or re-enters the activity goes to
 * IWXAPI.handleIntent, which calls onReq or onResp. A successful login authorization starts
 * AccessTokenTask to trade the code for an access token and report to LoginHandler. The activity
 * finishes after either callback.
 */
package com.sylator.xhouse.iot.beta.wxapi;

import U2.LoginHandler;
import C2.LogUtils2;
import util.AccessTokenTask;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public final void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        this.api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // Created before handleIntent because onResp passes this handler to AccessTokenTask.
        this.handler = new LoginHandler(this);
        try {
            Intent intent = getIntent();
            this.api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getTag() {
        return TAG;
    }

    private LoginHandler handler;
    private static String TAG = "MicroMsg.WXEntryActivity";


    /**
     * A new intent for the running activity is stored with setIntent and dispatched the same way;
     * unlike in onCreate, an exception here is not caught.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat are only logged, then the activity closes.
     */
    @Override
    public final void onReq(BaseReq req) {
        req.getType();
        Log.e("req,,,", "" + req.getType());
        Log.e("req,,,1", "" + req.openId);
        Log.e("req,,,2", "" + req.getType());
        this.finish();
    }


    /**
     * Any other response type or error code, a cancelled login included, just closes the activity.
     * On success the code goes into an authorization_code token request, and AccessTokenTask gets
     * 1 as its last argument.
     */
    @Override
    public final void onResp(BaseResp resp) {
        int result = resp.errCode;
        // 1: authorization (SendAuth) response
        if (resp.getType() == 1 && result == BaseResp.ErrCode.ERR_OK) {
            String code = ((SendAuth.Resp) resp).code;

            String url = LogUtils2.concat("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=",
                    code, "&grant_type=authorization_code");
            new AccessTokenTask(this.handler, url, 1).start();
        }
        this.finish();
    }

}
