/*
 * Receives add-lock results on the host activity's message queue and acts by message code. Code 0
 * shows the success text, closes every activity except the main one and finishes the host. Code 1
 * shows the failure reason. Code 10000123 shows the message, blanks the stored token and user id,
 * then logs out. Codes 0 and 1 both clear isClickAdd so the add action can be used again.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class AddNbLockHandler extends Handler {
    final AddNbLockActivity host;

    public AddNbLockHandler(AddNbLockActivity host) {
        this.host = host;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                String response0 = (String) msg.obj;
                host.showToastShort(host.getString(R.string.infrared_repeater_txt_add_s));
                ActivityStackManager.getInstance().finishAllExceptMain();
                host.isClickAdd = false;
                host.finish();
                break;
            case 1:
                host.isClickAdd = false;
                String response1 = (String) msg.obj;
                // The JSON parse error string is replaced by the generic add-failed text; any
                // other text is shown as received.
                if (response1.equals(host.getString(R.string.json_parse_error))) {
                    host.showToastShort(host.getString(R.string.add_f));
                } else {
                    host.showToastShort(response1);
                }
                break;
            case 10000123:
                String response2 = (String) msg.obj;
                host.showToastShort(response2);
                SharedPreferences share = AddNbLockActivity.getSharedPrefs(host);
                SharedPreferences.Editor editor = share.edit();
                editor.putString("token", "");
                editor.putString("userId", "");
                // commit writes synchronously, so the blanked credentials are stored before logout
                // runs.
                editor.commit();
                CommonUtils.logout(host);
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
