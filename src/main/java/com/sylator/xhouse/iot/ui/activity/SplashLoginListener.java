/*
 * Receives the GW login result through the subscriber callbacks. On error code 0 it saves both
 * verify codes, both session ids and the user id through the activity's shared editor and commits
 * them. It then sets the P2P library version and starts GWellService. Codes 10902003 and 10902011
 * show toasts, and any other code is only logged. onError shows the message text as a toast, and
 * onStart does nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.service.GWellService;
import com.cydara.entity.LoginGResult;
import com.cydara.subscribers.SubscriberListener;
import com.p2p.core.MediaPlayer;

/**
 * GW登录结果回调，成功后保存登录信息并启动GWellService*/
 public final class SplashLoginListener implements SubscriberListener {
     final SplashDeskTopActivity activity;

     public SplashLoginListener(SplashDeskTopActivity activity) {
         this.activity = activity;
     }

     public void onStart() {
     }

     public void onNext(Object param) {
         // onNext expects a LoginGResult with a non-null error code, since both the cast and the
         // string switch require them.
         LoginGResult loginGResult = (LoginGResult) param;
         String error_code = loginGResult.getError_code();
         switch (error_code) {
             case "0":
                 Log.e("GwUSerID111", loginGResult.toString());
                 // Both verify codes must be decimal integer strings, or Integer.parseInt throws
                 // NumberFormatException before anything is stored.
                 int code1 = Integer.parseInt(loginGResult.getP2PVerifyCode1());
                 int code2 = Integer.parseInt(loginGResult.getP2PVerifyCode2());
                 String sessionId = loginGResult.getSessionID();
                 String sessionID2 = loginGResult.getSessionID2();
                 SplashDeskTopActivity.editorOf(this.activity).putInt("code1", code1);
                 SplashDeskTopActivity.editorOf(this.activity).putInt("code2", code2);
                 SplashDeskTopActivity.editorOf(this.activity).putString("sessionId", sessionId);
                 SplashDeskTopActivity.editorOf(this.activity).putString("sessionId2", sessionID2);
                 SplashDeskTopActivity.editorOf(this.activity).putString("gwellUserId", loginGResult.getUserID());
                 Log.e("GwUSerID111", loginGResult.getUserID());
                 // The five values are staged on one editor and written in a single synchronous
                 // commit before the service is started.
                 SplashDeskTopActivity.editorOf(this.activity).commit();
                 // The library takes the version and the id code as one-element arrays.
                 int[] versioncode = new int[1];
                 short[] idCode = new short[1];
                 versioncode[0] = 9082821;
                 idCode[0] = 1284;
                 MediaPlayer.setP2PLibVersion(versioncode, idCode, 1);
                 Intent intent = new Intent(this.activity, GWellService.class);
                 this.activity.startService(intent);
                 break;
             case "10902003":
                 Toast.makeText(this.activity, "GW密码错误", Toast.LENGTH_SHORT).show();
                 break;
             case "10902011":
                 Toast.makeText(this.activity, "GW用户不存在", Toast.LENGTH_SHORT).show();
                 break;
             default:
                 String po = loginGResult.getError_code();
                 // Unknown codes are only logged, with the code wrapped in the message text, and
                 // no toast is shown.
                 String size = debuglog.BleCommandIdWriter.concat("GW登录失败测试版(", po, ")");
                 Log.e(SplashDeskTopActivity.TAG, size);
                 break;
         }
     }

     public void onError(String string, Throwable throwable) {
         Toast.makeText(this.activity, string, Toast.LENGTH_SHORT).show();
     }
 }
