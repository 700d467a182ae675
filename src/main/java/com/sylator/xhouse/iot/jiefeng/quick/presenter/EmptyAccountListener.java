/*
 * Account-manager listener whose three callbacks all ignore their arguments. A request given this
 * listener produces no reaction to success, failure or raw FunSDK messages.
 */
package com.sylator.xhouse.iot.jiefeng.quick.presenter;

import android.os.Message;

import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;

public final class EmptyAccountListener implements BaseAccountManager.OnAccountManagerListener {

    final DevQuickConnectPresenter presenter;

    public EmptyAccountListener(DevQuickConnectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(int msgId) {
        // No-op
    }

    @Override
    public void onFailed(int msgId, int error) {
        // No-op
    }

    @Override
    public void onFunSDKResult(Message msg, MsgContent arg1) {
        // No-op
    }
}
