/*
 * Handles the account manager's reply to adding a device from AddWifiDeviceBleFragment. On success
 * it closes the loading dialog and opens CameraSetPwdActivity with the device id. On two specific
 * error codes it deletes the device through XMAccountManager with a DeleteDevAccountListener,
 * which then adds it again; any other failure shows the add_f toast. The fragment and xmDevInfo
 * fields are read directly by the listeners further down that chain.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.jiefeng.CameraSetPwdActivity;
import com.lib.MsgContent;
import com.manager.account.BaseAccountManager;
import com.manager.account.XMAccountManager;
import com.manager.db.XMDevInfo;

/**
 * 添加设备请求的结果处理
 */
public final class AddDeviceAccountListener implements BaseAccountManager.OnAccountManagerListener {
    /**
     * Package-private, so DeleteDevAccountListener and ReAddDeviceAccountListener reach the
     * fragment and the device through this object.
     */
    final AddWifiDeviceBleFragment fragment;
    final XMDevInfo xmDevInfo;

    @Override
    public final void onFunSDKResult(Message message, MsgContent msgContent) {
    }

    public AddDeviceAccountListener(AddWifiDeviceBleFragment addWifiDeviceBleFragment, XMDevInfo xmDevInfo) {
        this.fragment = addWifiDeviceBleFragment;
        this.xmDevInfo = xmDevInfo;
    }

    @Override
    public final void onSuccess(int i) {
        this.fragment.dismissLoadingDialog();
        Log.e("成功", "成功");
        try {
            Intent intent = new Intent(this.fragment.getActivity(), CameraSetPwdActivity.class);
            intent.putExtra("devId", this.xmDevInfo.getDevId());
            this.fragment.startActivity(intent);
            this.fragment.dismissLoadingDialog();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onFailed(int i, int errorId) {
        // Only these two codes start the delete-then-add chain; the error code is passed to
        // CameraLogUtils in every case.
        if (errorId == -604101 || errorId == -604126) {
            XMAccountManager.getInstance().deleteDev(this.xmDevInfo.getDevId(), new DeleteDevAccountListener(this));
        } else {
            AddWifiDeviceBleFragment addWifiDeviceBleFragment = this.fragment;
            addWifiDeviceBleFragment.showToast(addWifiDeviceBleFragment.getResources().getString(R.string.add_f));
        }
        CameraLogUtils.logStringAndInt("errorId=", errorId, "失败");
    }
}
