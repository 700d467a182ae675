/*
 * Account-manager callback given to XMAccountManager.deleteDev after the device-manager delete
 * succeeded. Its three callbacks have empty bodies, so the outcome of that account-side delete
 * causes no action.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.os.Message;

import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;

public final class DeviceDeleteSuccessListener implements BaseAccountManager.OnAccountManagerListener {
    final HomeDeviceDeleteDevListener deleteListener;

    public DeviceDeleteSuccessListener(HomeDeviceDeleteDevListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public final void onFailed(int code, int errorCode) {
    }

    @Override
    public final void onFunSDKResult(Message message, MsgContent content) {
    }

    @Override
    public final void onSuccess(int code) {
    }
}
