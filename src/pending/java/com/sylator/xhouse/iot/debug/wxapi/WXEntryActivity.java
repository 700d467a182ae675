/*
 * Activity that the WeChat SDK delivers its requests and responses to. onCreate and onNewIntent
 * pass the intent to handleIntent, which calls back onReq or onResp. Both callbacks finish the
 * activity. For a successful authorization response, onResp builds an access-token URL from the
 * returned code and starts an AccessTokenTask, which posts the body to the WxAuthHandler as
 * message 1.
 */
package com.sylator.xhouse.iot.debug.wxapi;

import handler.WxAuthHandler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import util.AccessTokenTask;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
   
  public static String getTag() {
    return TAG;
  }

  private static  String TAG = "MicroMsg.WXEntryActivity";
	
    private IWXAPI api;
	private WxAuthHandler handler;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		// The handler has to exist before handleIntent runs, because an onResp dispatched from
		// that call passes it to the token task.
		handler = new WxAuthHandler(this);
		
		try {
			Intent intent = getIntent();
			api.handleIntent(intent, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent in step with the latest delivery when the activity is reused.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public final void onReq(BaseReq req) {
		int type= req.getType();
		Log.e("req,,,",""+type);
		Log.e("req,,,1",""+req.openId);
		Log.e("req,,,2",""+req.getType());
		finish();
	}

	@Override
	public final void onResp(BaseResp resp) {
		int code = resp.errCode;
		switch (resp.getType()) {
		case ConstantsAPI.COMMAND_SENDAUTH:
			// A cancelled or refused authorization starts no token request, but the activity still
			// finishes below.
			if (code != BaseResp.ErrCode.ERR_OK) {
				break;
			}
			SendAuth.Resp resp2 = (SendAuth.Resp)resp;
			//code返回用于后面换accessToken的
			String code2 = resp2.code;
			StringBuilder stringBuilder2 = new StringBuilder("https://api.weixin.qq.com/sns/oauth2/access_token?");
			stringBuilder2.append("appid=");
			stringBuilder2.append("YOUR_WECHAT_APP_ID");
			stringBuilder2.append("&secret=YOUR_WECHAT_APP_SECRET");
			stringBuilder2.append("&code=");
			stringBuilder2.append(code2);
			stringBuilder2.append("&grant_type=authorization_code");
			// The task runs on its own thread. It posts message 1 with the body under "result", or
			// an empty string if the request failed.
			new AccessTokenTask(handler,stringBuilder2.toString(),1).start();
			break;
		}
		
		// Reached for every response type, so the activity never stays open after a response.
		finish();
	}
}
