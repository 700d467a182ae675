/*
 * Answers the share-device dialog for the share ids given at construction. Both buttons send the
 * same ids through ApiRequests.handleShareDevice with the fragment's userId, token and mHandler,
 * then dismiss mSetShareDialog.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialogShare$DialogListener;

import org.json.JSONArray;

/**
 * 分享设备弹框的处理逻辑
 */
public final class HomeDeviceShareDialogListener implements DeviceSetDialogShare$DialogListener {
    final HomeDeviceFragment fragment;
    final JSONArray shareIds;
    public HomeDeviceShareDialogListener(HomeDeviceFragment homeDeviceFragment, JSONArray shareIds) {
        this.fragment = homeDeviceFragment;
        this.shareIds = shareIds;
    }
    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.dialog_cancel) {
            // Cancel passes false and message code 40, so its reply reaches mHandler under a
            // different what than the OK path, which passes true and 29.
            ApiRequests.handleShareDevice(this.fragment.getActivity(), this.fragment.userId, this.fragment.token, this.shareIds, false, this.fragment.mHandler, 40);
            this.fragment.mSetShareDialog.dismiss();
        } else if (view.getId() == R.id.dialog_ok) {
            ApiRequests.handleShareDevice(this.fragment.getActivity(), this.fragment.userId, this.fragment.token, this.shareIds, true, this.fragment.mHandler, 29);
            this.fragment.mSetShareDialog.dismiss();
        }
    }
}
