/*
 * Receives the result of adding one XMDevInfo through the account manager and reports it through
 * the DevQuickConnectPresenter's view. A success, or either of the two error codes treated as
 * success, shows the success toast and posts a task to the main looper 1000 ms later. Any other
 * error shows the add-failure text with the code appended and passes the code to
 * onAddDevResultError. onFunSDKResult does nothing.
 */
package com.sylator.xhouse.iot.jiefeng.quick.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;
import com.manager.db.XMDevInfo;

// ===== addDevAccount callback =====

public final class AddDevAccountListener implements BaseAccountManager.OnAccountManagerListener {

    final DevQuickConnectPresenter presenter;
    final XMDevInfo xmDevInfo;

    public AddDevAccountListener(DevQuickConnectPresenter presenter, XMDevInfo info) {
        this.presenter = presenter;
        this.xmDevInfo = info;
    }

    @Override
    public void onSuccess(int msgId) {
        // delayed callback with 1000ms
        Toast.makeText(DevQuickConnectPresenter.getView(presenter).getContext(),
                R.string.infrared_repeater_txt_add_s, Toast.LENGTH_LONG).show();
        // It is posted to the main looper so onAddDevResult runs on the UI thread, 1000 ms after
        // the success toast.
        new Handler(Looper.getMainLooper()).postDelayed(new AddDevResultTask(this), 1000L);
    }

    @Override
    public void onFailed(int msgId, int error) {
        CameraLogUtils.logIntPair(msgId, error, "Errorid", "msgId");
        // error codes -604101 and -604126 are treated as a successful add (delayed 1000ms)
        // Otherwise -> error toast
        if (error == -604101 || error == -604126) {
            Toast.makeText(DevQuickConnectPresenter.getView(presenter).getContext(),
                    R.string.infrared_repeater_txt_add_s, Toast.LENGTH_LONG).show();
            Log.e("msgId", "添加成功");
            // The success-like error path posts AddDevResultDelayedTask rather than the
            // AddDevResultTask used in onSuccess, with the same 1000 ms delay on the main looper.
            new Handler(Looper.getMainLooper())
                    .postDelayed(new AddDevResultDelayedTask(this), 1000L);
        } else {
            // For example, error -1 gives the add_f text followed by ":-1" in a long toast.
            Toast.makeText(DevQuickConnectPresenter.getView(presenter).getContext(),
                    DevQuickConnectPresenter.getView(presenter).getContext().getString(R.string.add_f)
                            + ":" + error, Toast.LENGTH_LONG).show();
            // The raw error code goes to the view, so it receives the same number the toast shows.
            DevQuickConnectPresenter.getView(presenter).onAddDevResultError(error);
        }
    }

    @Override
    public void onFunSDKResult(Message arg0, MsgContent arg1) {
        // No-op
    }
}
