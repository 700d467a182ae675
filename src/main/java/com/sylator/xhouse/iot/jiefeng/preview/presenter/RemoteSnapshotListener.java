/*
 * Reports the result of a remote snapshot request as a long toast, with fixed Chinese texts for
 * success, where the image is kept in the device's own storage, and for failure.
 */
package com.sylator.xhouse.iot.jiefeng.preview.presenter;

import android.widget.Toast;

import com.manager.device.DeviceManager;

public final class RemoteSnapshotListener implements DeviceManager.OnDevManagerListener {
    final DevMonitorPresenter presenter;

    public RemoteSnapshotListener(DevMonitorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(String arg0, int arg1, Object arg2) {
        // Both branches take the view's context with no null check, so a view must be attached
        // when the callback runs.
        Toast.makeText(DevMonitorPresenter.getView(this.presenter).getContext(), "远程抓图成功并且保存到设备本地存储", Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onFailed(String arg0, int arg1, String arg2, int arg3) {
        Toast.makeText(DevMonitorPresenter.getView(this.presenter).getContext(), "远程抓图失败", Toast.LENGTH_LONG).show();
    }

}
