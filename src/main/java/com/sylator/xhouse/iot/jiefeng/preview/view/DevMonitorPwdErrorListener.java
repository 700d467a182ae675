/*
 * When the password-error manager asks to send again, shows the wait dialog and retries device
 * login through the presenter; the code argument is not used.
 */
package com.sylator.xhouse.iot.jiefeng.preview.view;

import com.sylator.xhouse.iot.jiefeng.preview.presenter.DevMonitorPresenter;
import com.manager.device.config.PwdErrorManager;

public final class DevMonitorPwdErrorListener implements PwdErrorManager.OnRepeatSendMsgListener {
    final DevMonitorActivity activity;

    public DevMonitorPwdErrorListener(DevMonitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSendMsg(int code) {
        activity.showWaitDialog();
        ((DevMonitorPresenter) DevMonitorActivity.presenterOf(activity)).loginDev();
    }
}
