/*
 * Handles the two buttons of the add-RF/BLE dialog. Cancel sends the device-add request through
 * ApiRequests.addWifiDeviceWithBoard, built from fields of the host fragment reached via
 * DeviceAddHelper.getHost, with the fragment's handler passed along. OK shows a loading dialog and
 * branches on the size of the static AppConstants.rfHostListSmart. With several hosts it opens
 * RfHostListActivity, and with one it hands that host to helper.addRfDevice.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.activity.RfHostListActivity;
import com.sylator.xhouse.iot.ui.dialog.DeviceAddBleDialog$DialogListener;

import app.constants.AppConstants;

import org.json.JSONObject;

import util.LoadingDialog2;

public final class RfHostDialogClickListener implements DeviceAddBleDialog$DialogListener {
    private final DeviceAddHelper helper;
    /**
     * Passed unchanged to addRfDevice, and only on the single-host path.
     */
    private final String receivedData;

    public RfHostDialogClickListener(DeviceAddHelper helper, String receivedData) {
        this.helper = helper;
        this.receivedData = receivedData;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel) {
            ApiRequests.addWifiDeviceWithBoard(DeviceAddHelper.getHost(helper).getActivity(), DeviceAddHelper.getHost(helper).userId, DeviceAddHelper.getHost(helper).token,
                    DeviceAddHelper.getHost(helper).mode, DeviceAddHelper.getHost(helper).random, DeviceAddHelper.getHost(helper).deviceNo, DeviceAddHelper.getHost(helper).deviceType, DeviceAddHelper.getHost(helper).bleViesion, DeviceAddHelper.getHost(helper).mHandler, "HomeDeviceFragment");

            // Cancel closes the dialog right after the request is sent, without waiting for the
            // handler's reply.
            helper.mSetDialogAddRfBle.dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            HomeDeviceFragment fragment = DeviceAddHelper.getHost(helper);
            // The loading dialog is kept in the fragment's field, so the empty-list branch below
            // dismisses it through that same field.
            fragment.dialog = LoadingDialog2.create(fragment.getActivity());
            cn.jiguang.a.LogAndViewSteps.setLoadingMessage(fragment.getResources(), R.string.foot_view_loading, fragment.dialog);
            fragment.dialog.show();
            JSONObject jo = new JSONObject();
            try {
                // With a null or empty host list, this shows a toast, closes this dialog and the
                // loading dialog, and returns early.
                if (AppConstants.rfHostListSmart == null || AppConstants.rfHostListSmart.size() == 0) {
                    DeviceAddHelper.getHost(helper).showToast(DeviceAddHelper.getHost(helper).getResources().getString(R.string.device_add_txt_msg_ungateway));
                    fragment.dialog.dismiss();
                    helper.mSetDialogAddRfBle.dismiss();
                    return;
                } else {
                    if (AppConstants.rfHostListSmart.size() > 1) {
                        Intent intent = new Intent(DeviceAddHelper.getHost(helper).getActivity(), RfHostListActivity.class);
                        // With more than one host, the user picks one in RfHostListActivity, which
                        // gets the device type under the "type" extra.
                        intent.putExtra("type", DeviceAddHelper.getHost(helper).deviceType);
                        DeviceAddHelper.getHost(helper).startActivity(intent);
                    } else if (AppConstants.rfHostListSmart.size() == 1) {
                        // Concatenation turns the id into a string, so an id of 7 becomes "7". The
                        // fragment's deviceNo is sent as the barcode data.
                        String hostId = "" + AppConstants.rfHostListSmart.get(0).getId();
                        String barcodeData = DeviceAddHelper.getHost(helper).deviceNo;
                        helper.addRfDevice(hostId, barcodeData, receivedData);
                    }
                }
            } catch (Exception e) {
            }
            // Reached after either non-empty branch and after any exception, because the catch
            // above discards errors without acting.
            helper.mSetDialogAddRfBle.dismiss();
        }
    }
}
