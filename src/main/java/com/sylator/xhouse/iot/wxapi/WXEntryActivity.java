/*
 * Receives callbacks from the WeChat SDK. onCreate and onNewIntent pass the launching intent to
 * the IWXAPI, which calls back onReq or onResp on this activity. A successful auth response
 * carries a code, which is put into an OAuth access-token URL and handed, together with a
 * LoginResultHandler, to a started AccessTokenTask. Both callbacks end with finish().
 */
package com.sylator.xhouse.iot.wxapi;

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

import util.AccessTokenTask;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static String TAG = "MicroMsg.WXEntryActivity";
    private IWXAPI api;
    private LoginResultHandler handler;

    public static String getTag() {
        return TAG;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The api is built here, before any handleIntent call, because onNewIntent depends on this
        // field already being set.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        handler = new LoginResultHandler(this);
        try {
            Intent intent = this.getIntent();
            this.api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This makes later getIntent calls return the newest intent rather than the one that first
        // launched the activity.
        this.setIntent(intent);
        this.api.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {
        req.getType();
        Log.e("req,,,", req.getType() + "");
        Log.e("req,,,1", req.openId + "");
        Log.e("req,,,2", req.getType() + "");
        this.finish();
    }

    @Override
    public final void onResp(BaseResp BaseResp) {
        int code = BaseResp.errCode;
        // Only successful responses of type 1 are cast to SendAuth.Resp; any other response,
        // including an error or a cancel, falls through to finish.
        if (BaseResp.getType() == 1 && code == com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_OK) {
            String code2 = ((SendAuth.Resp) BaseResp).code;
            LoginResultHandler loginResultHandler = this.handler;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=");
            stringBuilder.append(code2);
            stringBuilder.append("&grant_type=authorization_code");
            new AccessTokenTask(loginResultHandler, stringBuilder.toString(), 1).start();
        }

        // finish runs whether or not a token request was started, so the AccessTokenTask thread
        // can outlive this activity.
        this.finish();
    }
}
