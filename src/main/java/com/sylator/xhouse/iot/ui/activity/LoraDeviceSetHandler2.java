/*
 * Reacts to result codes posted after a device is modified or deleted on LoraDeviceSetActivity,
 * dispatching on msg.what and reading and writing the activity through its static and instance
 * accessors. A modify success dismisses the progress dialog, shows a toast, and copies any
 * non-empty new name and remark into the activity and its text views. A delete success toasts,
 * dismisses the dialog and closes screens through ActivityStackManager and then the activity.
 * Failure codes only toast, and the session code logs out through CommonUtils.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class LoraDeviceSetHandler2 extends Handler {
    /**
     * The no-argument Handler constructor binds to the looper of the creating thread, so the view
     * updates below run on that thread.
     */
    final LoraDeviceSetActivity outer;

    public LoraDeviceSetHandler2(LoraDeviceSetActivity outer) {
        this.outer = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2: // modify succeeded
                if (LoraDeviceSetActivity.getProgressDialog(outer) != null) {
                    LoraDeviceSetActivity.getProgressDialog(outer).dismiss();

                }
                outer.showToastShort(outer.getString(R.string.rf_device_set_txt_alert_s));
                // Null and empty values are both skipped, so a field that was left blank keeps its
                // current text on screen.
                if (outer.getNewName(outer) != null) {
                    if (!"".equals(outer.getNewName(outer))) {
                        outer.setDeviceName(outer, outer.getNewName(outer));
                        LoraDeviceSetActivity.getTvDeviceName(outer).setText(LoraDeviceSetActivity.getDeviceName(outer));
                    }
                }
                if (outer.getNewRemark(outer) != null) {
                    if (!"".equals(outer.getNewRemark(outer))) {
                        outer.setRemark(outer, outer.getNewRemark(outer));
                        LoraDeviceSetActivity.getTvRemark(outer).setText(outer.getRemark(outer));
                    }
                }
                break;
            case 0: // delete succeeded
                String deleteReply = (String) msg.obj;
                outer.showToastShort(outer.getString(R.string.device_set_txt_delete_s));
                if (LoraDeviceSetActivity.getProgressDialog(outer) != null) {
                    LoraDeviceSetActivity.getProgressDialog(outer).dismiss();

                }
                ActivityStackManager.getInstance().finishAllExceptMain();
                // The activity is finished explicitly after the stack call, so this settings
                // screen closes in any case.
                outer.finish();
                break;
            case 1: // delete failed
                String deleteFailReply = (String) msg.obj;

                outer.showToastShort(outer.getString(R.string.device_set_txt_delete_f));
                break;
            case 3: // modify failed
                String modifyFailReply = (String) msg.obj;
                outer.showToastShort(outer.getString(R.string.device_set_txt_modify_f));
                break;
            case 10000123: // session no longer valid
                CommonUtils.logout(outer);
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
