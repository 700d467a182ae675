/*
 * Takes the result of an account add-device request and reports it to the view held by the shared
 * DevQrPresenter. On success the presenter first records the device id from the stored XMDevInfo.
 * Error codes -604101 and -604126 are handed to an AddDevResultTask on the main thread. Any other
 * failure reports false with the code and shows a toast.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;
import com.manager.db.XMDevInfo;

public final class AddDevAccountListener implements BaseAccountManager.OnAccountManagerListener {

    final DevQrPresenter presenter;

    final XMDevInfo xmDevInfo;

    public AddDevAccountListener(DevQrPresenter devQrPresenter, XMDevInfo xmDevInfo) {
        this.presenter = devQrPresenter;
        this.xmDevInfo = xmDevInfo;
    }

    @Override // com.manager.account.BaseAccountManager.OnAccountManagerListener
    public final void onFailed(int msgId, int errorId) {
        // These two error codes are reported as a successful add after a short delay.
        if (errorId == -604101 || errorId == -604126) {
            // The main-looper Handler runs the task on the UI thread one second later, and the
            // early return means no failure result or toast is produced for these two codes.
            new Handler(Looper.getMainLooper()).postDelayed(new AddDevResultTask(this, errorId), 1000L);
            return;
        }
        // The view is told first, then the toast text is built from the add_f string, a colon and
        // the code, so error -5 shows as "<add_f>:-5".
        DevQrPresenter.getView(this.presenter).onAddDevToAccountResult(false, errorId);
        Toast.makeText(DevQrPresenter.getView(this.presenter).getContext(), DevQrPresenter.getView(this.presenter).getContext().getString(R.string.add_f) + ":" + errorId, Toast.LENGTH_LONG).show();
    }

    @Override // com.manager.account.BaseAccountManager.OnAccountManagerListener
    public final void onFunSDKResult(Message message, MsgContent msgContent) {
        // A raw SDK result is always reported as a failure with code -1, whatever the message or
        // content holds.
        DevQrPresenter.getView(this.presenter).onAddDevToAccountResult(false, -1);
    }

    @Override // com.manager.account.BaseAccountManager.OnAccountManagerListener
    public final void onSuccess(int msgId) {
        // setDevId runs before the view callback, so the presenter already holds the new id when
        // the view reacts to success.
        this.presenter.setDevId(this.xmDevInfo.getDevId());
        DevQrPresenter.getView(this.presenter).onAddDevToAccountResult(true, 0);
    }
}
