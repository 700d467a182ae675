package com.xm.ui.dialog;

import com.manager.device.DeviceManager;
import com.manager.device.config.PwdErrorManager;
import com.xm.ui.widget.dialog.EditDialog;

/**
 * The password typed after a password error is stored for the device (user "admin" when the
 * device names none); then the failed request is sent again.
 */
final class DevPasswordInputListener implements EditDialog.OnEditContentListener {
    final String devId;
    final String userName;
    final int msgId;
    final PwdErrorManager.OnRepeatSendMsgListener listener;

    DevPasswordInputListener(String devId, String userName, int msgId, PwdErrorManager.OnRepeatSendMsgListener listener) {
        this.devId = devId;
        this.userName = userName == null || userName.isEmpty() ? "admin" : userName;
        this.msgId = msgId;
        this.listener = listener;
    }

    @Override
    public void onResult(String content) {
        DeviceManager.getInstance().setLocalDevUserPwd(devId, userName, content);
        if (listener != null) {
            listener.onSendMsg(msgId);
        }
    }
}
