/*
 * Last step of the chain: receives the result of the addDev issued by DeleteDevAccountListener.
 * Success matches AddDeviceAccountListener, closing the loading dialog and opening
 * CameraSetPwdActivity with the device id; failure shows ykwificonfig_txt_activity_f rather than
 * add_f and logs the code.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.jiefeng.CameraSetPwdActivity;
import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;

/**
 * 重新添加设备的逻辑
 */
public final class ReAddDeviceAccountListener implements BaseAccountManager.OnAccountManagerListener {
    final DeleteDevAccountListener deleteListener;

    @Override
    public final void onFunSDKResult(Message message, MsgContent msgContent) {
    }

    public ReAddDeviceAccountListener(DeleteDevAccountListener deleteDevAccountListener) {
        this.deleteListener = deleteDevAccountListener;
    }

    @Override
    public final void onSuccess(int i) {
        // Fragment and device are reached through deleteListener.addListener, the objects built at
        // the start of the chain.
        this.deleteListener.addListener.fragment.dismissLoadingDialog();
        Log.e("成功", "成功");
        // startActivity is not wrapped in a try here, so an exception from it is not swallowed.
        Intent intent = new Intent(this.deleteListener.addListener.fragment.getActivity(), CameraSetPwdActivity.class);
        intent.putExtra("devId", this.deleteListener.addListener.xmDevInfo.getDevId());
        this.deleteListener.addListener.fragment.startActivity(intent);
    }

    @Override
    public final void onFailed(int i, int errorId) {
        AddWifiDeviceBleFragment addWifiDeviceBleFragment = this.deleteListener.addListener.fragment;
        addWifiDeviceBleFragment.showToast(addWifiDeviceBleFragment.getResources().getString(R.string.ykwificonfig_txt_activity_f));
        Log.e("失败", "errorId=" + errorId);
    }
}
