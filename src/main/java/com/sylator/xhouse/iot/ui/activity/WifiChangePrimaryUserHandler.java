/*
 * Handles server replies for the change-primary-user screen, keyed by msg.what with text in
 * msg.obj. Reply 0 carries the bound-user list: it is parsed with Gson into the activity and shown
 * through a new BindUserAdapter with a selection listener and any saved position, or, if the list
 * is empty, a toast is shown and the screen closes. Reply 2 reports success, clears the clickAdd
 * flag and closes all activities except the main one. Reply 3 clears the flag and shows any error
 * text. Reply 1 shows a toast, and 10000123 shows a toast and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.adapter.BindUserAdapter;

import java.util.List;

import org.json.JSONObject;

public final class WifiChangePrimaryUserHandler extends Handler {

    final WifiChangePrimaryUserActivity wifiChangePrimaryUserActivity;

    public WifiChangePrimaryUserHandler(WifiChangePrimaryUserActivity wifiChangePrimaryUserActivity) {
        this.wifiChangePrimaryUserActivity = wifiChangePrimaryUserActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        String resultString;
        switch (msg.what) {
            case 0:
                resultString = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    // resultString is reused to hold the "result" member, which is itself JSON
                    // text for the list.
                    resultString = jsonObject.getString("result");
                    // The list is stored on the activity before the checks below, so it holds null
                    // or an empty list when no users came back.
                    WifiChangePrimaryUserActivity.setBindUserVoList(wifiChangePrimaryUserActivity, (List) WifiChangePrimaryUserActivity.getGson(wifiChangePrimaryUserActivity).fromJson(resultString, (new BindUserListTypeToken2(this)).getType()));

                    // A null or empty list closes the screen, since there is no user to pick.
                    if (WifiChangePrimaryUserActivity.getBindUserVoList(wifiChangePrimaryUserActivity) != null && WifiChangePrimaryUserActivity.getBindUserVoList(wifiChangePrimaryUserActivity).size() > 0) {
                        // A new adapter is built on each reply, so its click listener and
                        // selection must be set again each time.
                        WifiChangePrimaryUserActivity.setAdapter(wifiChangePrimaryUserActivity, new BindUserAdapter(wifiChangePrimaryUserActivity, WifiChangePrimaryUserActivity.getBindUserVoList(wifiChangePrimaryUserActivity)));
                        wifiChangePrimaryUserActivity.recycleUserList.setAdapter(WifiChangePrimaryUserActivity.getAdapter(wifiChangePrimaryUserActivity));
                        WifiChangePrimaryUserActivity.getAdapter(wifiChangePrimaryUserActivity).setOnItemClickListener(new WifiPrimaryUserSelectListener(this));
                        // -1 stands for no earlier choice; any other value is applied as the
                        // adapter's selected row.
                        if (WifiChangePrimaryUserActivity.getCurPosition(wifiChangePrimaryUserActivity) != -1) {
                            WifiChangePrimaryUserActivity.getAdapter(wifiChangePrimaryUserActivity).setThisPosition(WifiChangePrimaryUserActivity.getCurPosition(wifiChangePrimaryUserActivity));
                        }
                    } else {
                        wifiChangePrimaryUserActivity.showToastShort(wifiChangePrimaryUserActivity.getString(R.string.scene_share_not_uses));
                        wifiChangePrimaryUserActivity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.logException(e, new StringBuilder("Exception: "), wifiChangePrimaryUserActivity.TAG);
                    return;
                }
                break;
            case 2:
                WifiChangePrimaryUserActivity.setClickAdd(wifiChangePrimaryUserActivity, false);
                wifiChangePrimaryUserActivity.showToastShort(wifiChangePrimaryUserActivity.getString(R.string.change_primary_user_sucess));
                // All other activities are finished first, and then this one, leaving only the
                // main activity.
                ActivityStackManager.getInstance().finishAllExceptMain();
                wifiChangePrimaryUserActivity.finish();
                break;
            case 3:
                WifiChangePrimaryUserActivity.setClickAdd(wifiChangePrimaryUserActivity, false);
                resultString = (String) msg.obj;
                // A null msg.obj shows nothing here, while case 1 passes msg.obj to the toast
                // without a check.
                if (resultString != null) {
                    wifiChangePrimaryUserActivity.showToastShort(resultString);
                }
                break;
            case 1:
                resultString = (String) msg.obj;
                wifiChangePrimaryUserActivity.showToastShort(resultString);
                break;
            case 10000123:
                resultString = (String) msg.obj;
                wifiChangePrimaryUserActivity.showToastShort(resultString);
                // The toast is shown before logout runs, so the text appears as the session ends.
                CommonUtils.logout(wifiChangePrimaryUserActivity);
                break;
            default:
                break;
        }

        super.handleMessage(msg);
    }
}
