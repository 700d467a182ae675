/*
 * Runs once a second on a Timer thread, counting down the activity's secondLeft and turning
 * elapsed seconds into a 0–100 progress value. The outcome depends on isChangeNet, which
 * SetWifiResultListener sets after the device answers. Results are shown through the activity's
 * handler as code 105 toasts.
 */
package com.sylator.xhouse.iot.jiefeng.quick.view;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.TimerTask;

public final class ConnectProgressTask extends TimerTask {
    final XmSmartChangeNetWorkActivity changeNetActivity;

    public ConnectProgressTask(XmSmartChangeNetWorkActivity activity) {
        this.changeNetActivity = activity;
    }


    @Override
    public void run() {
        --changeNetActivity.secondLeft;
        // secondLeft starts at 60, so progress is elapsed seconds times 5/3. Tick 1 gives 1, tick
        // 33 gives 55, tick 34 gives 56, tick 60 gives 100, and tick 61 gives 101, which takes the
        // else branch.
        int progress = (int) ((60 - changeNetActivity.secondLeft) * 1.6666666666666667);
        if (progress <= 100) {
            changeNetActivity.roundProcess.setProgress(progress);
            // 换网成功
            if (progress > 55) {
                // From tick 34 on, a confirmed change ends the flow early. Without one, nothing
                // happens here until the countdown runs out.
                if (changeNetActivity.isChangeNet) {
                    CommonUtils.sendHandlerMessage(XmSmartChangeNetWorkActivity.getHandler(changeNetActivity), changeNetActivity.getResources().getString(R.string.nbdevice_set_psw_txt_set_success), 105);
                    ActivityStackManager.getInstance().finishAllExceptMain();
                }
            }
        } else {
            // 换网成功
            if (changeNetActivity.isChangeNet) {
                // Once the countdown is past 100, a confirmed change clears the stack down to the
                // main activity. Otherwise the fail string is shown and only this screen closes.
                CommonUtils.sendHandlerMessage(XmSmartChangeNetWorkActivity.getHandler(changeNetActivity), changeNetActivity.getResources().getString(R.string.nbdevice_set_psw_txt_set_success), 105);
                ActivityStackManager.getInstance().finishAllExceptMain();
            } else {
                CommonUtils.sendHandlerMessage(XmSmartChangeNetWorkActivity.getHandler(changeNetActivity), changeNetActivity.getResources().getString(R.string.nbdevice_set_psw_txt_set_fail), 105);
                changeNetActivity.finish();
            }
        }
    }
}
