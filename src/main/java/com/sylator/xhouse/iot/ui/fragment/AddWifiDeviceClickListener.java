/*
 * Handles the two buttons of the BLE add-device dialog for AddWifiDeviceBleFragment, reading that
 * fragment's mode, random and deviceNo fields and driving its dialog and mSetDialog. OK shows a
 * loading dialog, then branches on how many hosts AppConstants.rfHostListSmart holds. If there are
 * none, it shows a toast. If there are several, it opens RfHostListActivity so the user can pick
 * one. If there is exactly one, it binds the device to that host directly. Both buttons end by
 * dismissing mSetDialog.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.activity.RfHostListActivity;
import com.sylator.xhouse.iot.ui.dialog.DeviceAddBleDialog$DialogListener;

import app.constants.AppConstants;
import util.LoadingDialog2;

import org.json.JSONObject;

public final class AddWifiDeviceClickListener implements
        DeviceAddBleDialog$DialogListener {

    final AddWifiDeviceBleFragment addWifiDeviceBleFragment;

    /**
     * Passed on unchanged, as the "menuCode" extra to RfHostListActivity or as the last argument
     * of requestAddRfDevice.
     */
    final String receivedData;

    public AddWifiDeviceClickListener(AddWifiDeviceBleFragment addWifiDeviceBleFragment, String str)
    {
        this.addWifiDeviceBleFragment = addWifiDeviceBleFragment;
        this.receivedData = str;
    }

    @Override
    public void onClick(View view) {
        // Only dialog_cancel and dialog_ok are handled, so a click from any other view does
        // nothing.
        int viewId = view.getId();
        if (viewId == R.id.dialog_cancel) {//取消

            // Cancel does not abandon the add. It still sends addWifiDeviceWithBoard with the
            // fragment's current mode, random and deviceNo, and the reply goes to mHandler.
            ApiRequests.addWifiDeviceWithBoard(addWifiDeviceBleFragment.getActivity(), AddWifiDeviceBleFragment.getUserId(addWifiDeviceBleFragment),
                    AddWifiDeviceBleFragment.getToken(addWifiDeviceBleFragment), this.addWifiDeviceBleFragment.mode,this.addWifiDeviceBleFragment.random,this.addWifiDeviceBleFragment.deviceNo,
                    AddWifiDeviceBleFragment.getDeviceType(this.addWifiDeviceBleFragment),AddWifiDeviceBleFragment.getBleViesion(addWifiDeviceBleFragment),this.addWifiDeviceBleFragment.mHandler,this.addWifiDeviceBleFragment.TAG);
            this.addWifiDeviceBleFragment.mSetDialog.dismiss();
        } else if (viewId == R.id.dialog_ok) {//确定

            // The loading dialog goes into the fragment's dialog field. In this method only the
            // no-gateway branch dismisses it; the picker and direct-bind branches leave it
            // showing.
            this.addWifiDeviceBleFragment.dialog = LoadingDialog2.create(this.addWifiDeviceBleFragment.getActivity());//开始显示弹框
            cn.jiguang.a.LogAndViewSteps.setLoadingMessage(this.addWifiDeviceBleFragment.getResources(), R.string.foot_view_loading, this.addWifiDeviceBleFragment.dialog);
            this.addWifiDeviceBleFragment.dialog.show();

            JSONObject param = new JSONObject();
            try {

                // With no gateway, nothing is bound. Only the toast is shown and both dialogs are
                // closed.
                if (AppConstants.rfHostListSmart == null || AppConstants.rfHostListSmart.size() == 0) {
                    Toast.makeText(this.addWifiDeviceBleFragment.getActivity(), R.string.device_add_txt_msg_ungateway, Toast.LENGTH_SHORT).show();
                    this.addWifiDeviceBleFragment.dialog.dismiss();
                    this.addWifiDeviceBleFragment.mSetDialog.dismiss();
                    return;
                }

                // With two or more hosts, for example a size of 3, the user chooses the host in
                // RfHostListActivity. The device fields travel as extras, with intentType set to
                // "add".
                if (AppConstants.rfHostListSmart != null && AppConstants.rfHostListSmart.size() > 1) {
                    Intent intent = new Intent(this.addWifiDeviceBleFragment.getActivity(), RfHostListActivity.class);
                    intent.putExtra("type", AddWifiDeviceBleFragment.getDeviceType(this.addWifiDeviceBleFragment));
                    intent.putExtra("menuCode", receivedData);
                    intent.putExtra("deviceNo", this.addWifiDeviceBleFragment.deviceNo);
                    intent.putExtra("bleCode", this.addWifiDeviceBleFragment.random);

                    // The extra keys here, including "modle" spelled as written, must match the
                    // keys the receiving activity reads.
                    intent.putExtra("modle", this.addWifiDeviceBleFragment.mode);
                    intent.putExtra("intentType", "add");
                    this.addWifiDeviceBleFragment.startActivity(intent);
                } else if (AppConstants.rfHostListSmart != null && AppConstants.rfHostListSmart.size() == 1) {
                    // With exactly one host, its id is turned into a string by appending "" and
                    // binding starts at once, with no picker.
                    AddWifiDeviceBleFragment.requestAddRfDevice(this.addWifiDeviceBleFragment, AppConstants.rfHostListSmart.get(0).getId() + "", this.addWifiDeviceBleFragment.deviceNo, receivedData);//绑定

                }
            } catch (Exception e) {
            }
            // Reached after the picker launch or the direct bind, and also after an exception in
            // the block above, because the catch does nothing.
            this.addWifiDeviceBleFragment.mSetDialog.dismiss();
        }

    }
}
