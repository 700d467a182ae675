/*
 * Maps result messages for the NB device settings screen to UI actions. Code 0 closes the settings
 * dialog and confirms the change; codes 1 and 3 show fixed failure strings, and code 5 shows the
 * error text carried in obj. Code 2 confirms the deletion, closes the dialog, finishes every
 * stacked activity except the main one and then finishes this one. Code 4 opens NbLockInitActivity
 * for the current nbDeviceId, and 10000123 clears the saved token and user id and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class NbDeviceSetHandler extends Handler {
    final NbDeviceSetActivity activity;

    public NbDeviceSetHandler(NbDeviceSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message handler) {

        switch (handler.what) {
            case 0:
                if (NbDeviceSetActivity.getSetDialog(activity)!= null) {
                    NbDeviceSetActivity.getSetDialog(activity).dismiss();
                }
                activity.showToastShort(activity.getString(R.string.rf_device_set_txt_alert_s));
                break;
            case 1:
                String modifyFailMsg = (String) handler.obj;


                // The toast uses a fixed resource string rather than the message carried in obj.
                activity.showToastShort(activity.getString(R.string.device_set_txt_modify_f));
                break;
            case 2:
                String deleteMsg = (String) handler.obj;


                activity.showToastShort(activity.getString(R.string.device_set_txt_delete_s));
                if (NbDeviceSetActivity.getSetDialog(activity) != null) {
                    NbDeviceSetActivity.getSetDialog(activity).dismiss();
                }
                // After a deletion the activity stack is cleared down to the main activity, and
                // then this screen is finished as well.
                ActivityStackManager.getInstance().finishAllExceptMain();
                activity.finish();
                break;

            case 3:
                String deleteFailMsg = (String) handler.obj;

                activity.showToastShort(activity.getString(R.string.device_set_txt_delete_f));
                break;

            case 4:
                String initMsg = (String) handler.obj;
                // Only the device id is passed on; the obj text read above is not added to the
                // intent.
                Intent intent = new Intent(activity, NbLockInitActivity.class);
                intent.putExtra("nbDeviceId", NbDeviceSetActivity.getNbDeviceId(activity));
                activity.startActivity(intent);
                break;

            case 5:
                String errorMsg = (String) handler.obj;

                activity.showToastShort(errorMsg);
                break;

            case 10000123:
                // Token lost: clear the login data and log out
                String tokenLostMsg = (String) handler.obj;
                activity.showToastShort(tokenLostMsg);
                // The editor is fetched for each call, and commit persists both blank values
                // synchronously before logout runs.
                NbDeviceSetActivity.getEditor(activity).putString("token", "");
                NbDeviceSetActivity.getEditor(activity).putString("userId", "");
                NbDeviceSetActivity.getEditor(activity).commit();
                CommonUtils.logout(activity);
                break;
        }
        super.handleMessage(handler);
    }
}
