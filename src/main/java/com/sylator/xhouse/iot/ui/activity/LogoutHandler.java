/*
 * Handles the area screen's logout result by message code. Code 102 clears the stored user id and
 * token, saves the chosen area type, commits, shows a toast and logs out. Code 103 only logs, and
 * every code still reaches the base handler afterward.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class LogoutHandler extends Handler {

    final AreaActivity activity;

    public LogoutHandler(AreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 102:
                AreaActivity.getEdit(activity).putString("userId", "");
                AreaActivity.getEdit(activity).putString("token", "");
                AreaActivity.getEdit(activity).putString("userId", "");
                AreaActivity.getEdit(activity).putInt("saveAreaType", AreaActivity.getChoosedArea(activity));
                // The commit happens before CommonUtils.logout, so the cleared values are written
                // first.
                AreaActivity.getEdit(activity).commit();
                activity.showToastShort(activity.getString(R.string.add_device_txt_select_change_msg));
                CommonUtils.logout(activity);
                break;
            case 103:
                Log.e("logut", "handleMessage: fail");
                break;
        }
        super.handleMessage(msg);
    }
}
