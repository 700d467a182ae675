/*
 * Receives the result of adding an XM camera to the XM account. On failure it shows the add-failed
 * text and logs the error id. On success it hides the loading dialog and registers the camera with
 * the app's server through ApiRequests.addCamera. Device details come from the BLE fragment's
 * xmDevInfo, which it reaches through the parent device-manager listener.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;

// XM camera - Add device success/failure callback listener
public final class XmAddDeviceListener implements BaseAccountManager.OnAccountManagerListener {
    final XmDeviceManagerListener parent;

    public XmAddDeviceListener(XmDeviceManagerListener listener) {
        this.parent = listener;
    }

    @Override
    public void onFailed(int msgId, int errorId) {
        AddWifiDeviceBleFragment fragment = this.parent.bleFragment;
        fragment.showToast(fragment.getResources().getString(R.string.add_f));
        Log.e("失败", "errorId=" + errorId);
    }

    @Override
    public void onSuccess(int msgId) {
        this.parent.bleFragment.dismissLoadingDialog();
        Log.e("成功", "成功");
        // The device id, the device password (in two argument positions) and the device IP are
        // read from xmDevInfo when this call is built, so they reflect that object's state at
        // success time; the reply goes to the fragment's handler.
        ApiRequests.addCamera(
                this.parent.bleFragment.getActivity(),
                AddWifiDeviceBleFragment.getToken(this.parent.bleFragment),
                AddWifiDeviceBleFragment.getUserId(this.parent.bleFragment),
                this.parent.bleFragment.xmDevInfo.getDevId(),
                "XM",
                "XM",
                this.parent.bleFragment.xmDevInfo.getDevPassword(),
                "123456",
                "gg123456",
                this.parent.bleFragment.xmDevInfo.getDevPassword(),
                "",
                this.parent.bleFragment.xmDevInfo.getDevIp(),
                this.parent.bleFragment.mHandler,
                22,
                this.parent.bleFragment.TAG
        );
    }

    /**
     * Raw SDK results are ignored; only onSuccess and onFailed act.
     */
    @Override
    public void onFunSDKResult(Message message, MsgContent msgContent) {
    }
}
