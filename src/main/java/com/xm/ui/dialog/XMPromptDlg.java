/*
 * The plain prompts and record clearing pass straight to PromptDlg. The password error prompt is
 * built here on EditDialog. Confirming it hands the typed text to a DevPasswordInputListener,
 * which stores it as the device's local password under the login name, or "admin" when there is
 * none. That listener then asks the caller's listener to resend the request with msgId.
 */
package com.xm.ui.dialog;

import android.content.Context;
import android.view.View;

import com.basic.G;
import com.lib.sdk.struct.SDBDeviceInfo;
import com.manager.device.config.PwdErrorManager;
import com.xm.ui.widget.dialog.EditDialog;
import com.xm.ui.widget.dialog.PromptDlg;
import com.xm.uilibrary.R;

/**
 * 提示对话框：普通提示与PromptDlg相同，另有设备密码错误时输入密码的对话框
 */
public class XMPromptDlg {

    public static void clearRecord(Object key) {
        PromptDlg.clearRecord(key);
    }

    public static final void onShow(Context context, String content, View.OnClickListener positiveListener) {
        PromptDlg.onShow(context, content, positiveListener);
    }

    public static final void onShow(Context context, String content, View.OnClickListener positiveListener,
                                    View.OnClickListener negativeListener) {
        PromptDlg.onShow(context, content, positiveListener, negativeListener);
    }

    /**
     * 设备密码错误：输入新密码后本地保存，再让listener重发msgId的请求
     */
    public static final void onShowPasswordErrorDialog(Context context, SDBDeviceInfo devInfo, int msgId,
                                                       PwdErrorManager.OnRepeatSendMsgListener listener) {
        // Without a context or device info nothing is shown, and the resend listener is never
        // called.
        if (context == null || devInfo == null) {
            return;
        }
        EditDialog dialog = EditDialog.getInstance(context);
        dialog.setTitle(context.getString(R.string.camera_add_txt_pwd_error));
        dialog.setInputText("");
        dialog.setNegativeButton(new EditDialogDismissClickListener(dialog));
        dialog.setPositiveButton(new EditDialogConfirmClickListener(dialog,
                new DevPasswordInputListener(G.ToString(devInfo.st_0_Devmac), G.ToString(devInfo.st_4_loginName),
                        msgId, listener)));
        dialog.setCancelable(true);
        dialog.show();
    }
}
