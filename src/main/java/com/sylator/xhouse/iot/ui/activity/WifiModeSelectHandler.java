/*
 * Handles replies for the Wi-Fi mode selection screen by message.what. Code 2 parses a JSON reply
 * and acts on its code. Failures, both a non-zero code and parse errors, are re-posted as message
 * 3, which only shows a toast with the text. Code 10000123 shows its text, clears the saved token
 * and userId, and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import org.json.JSONObject;

public final class WifiModeSelectHandler extends Handler {
    final WifiModeSelectActivity owner;

    public WifiModeSelectHandler(WifiModeSelectActivity wifiModeSelectActivity) {
        this.owner = wifiModeSelectActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        String reply;
        switch (message.what) {
            case 2:
                reply = (String) message.obj;
                try {
                    // For example, {"code":"0"} shows success, closes WifiRfModeSetActivity and
                    // WifiControlProSetActivity through the stack manager, and finishes.
                    // {"code":"1"} posts the set-failed text as message 3. A reply without "code"
                    // throws and posts the exception message instead.
                    if (new JSONObject(reply).getString("code").equals("0")) {
                        this.owner.showToastShort(this.owner.getString(R.string.nbdevice_set_psw_txt_set_success));
                        ActivityStackManager.getInstance().finishActivity(WifiRfModeSetActivity.class);
                        ActivityStackManager.getInstance().finishActivity(WifiControlProSetActivity.class);
                        this.owner.finish();
                        break;
                    }
                    CommonUtils.sendHandlerMessage(this.owner.mHandler, this.owner.getString(R.string.nbdevice_set_psw_txt_set_fail), 3);
                    break;
                } catch (Exception e) {
                    // This branch returns instead of breaking, so super.handleMessage is skipped
                    // for a reply that failed to parse.
                    CommonUtils.sendHandlerMessage(this.owner.mHandler, e.getMessage(), 3);
                    return;
                }
            case 3:
                this.owner.showToastShort((String) message.obj);
                break;
            case 10000123:
                reply = (String) message.obj;
                Toast.makeText(this.owner, reply, Toast.LENGTH_SHORT).show();
                // The activity's shared editor is reused here, and commit stores the emptied
                // values synchronously before logout.
                this.owner.editor.putString("token", "");
                this.owner.editor.putString("userId", "");
                this.owner.editor.commit();
                CommonUtils.logout(this.owner);
                break;
        }
        super.handleMessage(message);
    }
}
