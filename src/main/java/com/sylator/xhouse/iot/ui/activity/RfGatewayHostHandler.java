/*
 * Handler for RfGatewayHostActivity's server responses. Message 12 parses the "result" of a JSON
 * body as a CameraInfoVo and stores it on the activity; when a result is present it also shows the
 * camera button. Message 10000123 clears the saved token and userId and logs out. Any other what
 * value only reaches super.handleMessage.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

public final class RfGatewayHostHandler extends Handler {
    final RfGatewayHostActivity rfGatewayHostActivity;

    public RfGatewayHostHandler(RfGatewayHostActivity rfGatewayHostActivity) {
        this.rfGatewayHostActivity = rfGatewayHostActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 12: {
                try {
                    String s = (String) msg.obj;
                    JSONObject jsonObject = new JSONObject(s);
                    // getString throws when "result" is missing, which lands in the catch. A JSON
                    // null comes back as the text "null", hence the check below.
                    String result = jsonObject.getString("result");
                    // The info is stored before the emptiness check, so an empty or "null" result
                    // still replaces earlier info; Gson returns null for both inputs.
                    RfGatewayHostActivity.setCameraInfo(this.rfGatewayHostActivity, (CameraInfoVo) RfGatewayHostActivity.getGson(this.rfGatewayHostActivity).fromJson(result, CameraInfoVo.class));
                    if (result != null && !"".equals(result) && !"null".equals(result)) {
                        String gwellUserId = RfGatewayHostActivity.getSp(this.rfGatewayHostActivity).getString("gwellUserId", "");
                        if (gwellUserId != null && !"".equals(gwellUserId) && !"null".equals(gwellUserId)) {
                        }
                        RfGatewayHostActivity.setCameraInfo(this.rfGatewayHostActivity, (CameraInfoVo) RfGatewayHostActivity.getGson(this.rfGatewayHostActivity).fromJson(result, CameraInfoVo.class));
                        // This handler only ever shows the camera button; it never hides it.
                        RfGatewayHostActivity.getImgBtnCamera(this.rfGatewayHostActivity).setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    String appHandlerMessageName = ((BaseActivity) this.rfGatewayHostActivity).TAG;
                    Log.e(appHandlerMessageName, "handleMessage: " + e.getMessage());
                    // Returning from the catch skips super.handleMessage when the parse fails.
                    return;
                }
                break;
            }
            case 10000123: {
                String s = (String) msg.obj;
                Toast.makeText(this.rfGatewayHostActivity, s, Toast.LENGTH_SHORT).show();
                SharedPreferences.Editor editor = RfGatewayHostActivity.getEditor(this.rfGatewayHostActivity);
                editor.putString("token", "");
                editor.putString("userId", "");
                // commit writes synchronously, so the cleared session is saved before logout runs.
                editor.commit();
                CommonUtils.logout(this.rfGatewayHostActivity);
                break;
            }
        }
        super.handleMessage(msg);
    }
}
