/*
 * Handles the buttons of the memory card format confirmation dialog. Cancel only dismisses the
 * dialog. OK tells the user that formatting has started, sends an "OPStorageManager" clear request
 * for the device, shows a loading dialog kept in the activity's dialog field, and then dismisses
 * the confirmation. ClearStorageListener later receives the request's result and closes that
 * loading dialog.
 */
package com.sylator.xhouse.iot.jiefeng.videoconfig.view;

import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;
import com.lib.sdk.bean.HandleConfigData;
import com.lib.sdk.bean.OPStorageManagerBean;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;

import cn.jiguang.a.LogAndViewSteps;
import util.LoadingDialog2;

public final class FormatDialogListener implements DeviceSetDialog.DialogListener {
    final DevRecordSetActivity activity;

    public FormatDialogListener(DevRecordSetActivity devRecordSetActivity) {
        this.activity = devRecordSetActivity;
    }

    @Override 
    public final void onClick(View view) {
        if (view.getId() == R.id.dialog_cancel) {
        	DevRecordSetActivity.getSetDialog(activity).dismiss();
        } else if (view.getId() == R.id.dialog_ok) {
            Toast.makeText(this.activity, this.activity.getString(R.string.recode_quality_txt_formating_sd_wait), Toast.LENGTH_SHORT).show();
            final DevRecordSetActivity devRecordSetActivity = this.activity;
            // The request asks to clear type "Data" at serial number 0 and partition number 0.
            // HandleConfigData wraps it with the config name and the given code to form the JSON
            // payload.
            OPStorageManagerBean storageManagerBean = new OPStorageManagerBean();
            storageManagerBean.setAction("Clear");
            storageManagerBean.setSerialNo(0);
            storageManagerBean.setType("Data");
            storageManagerBean.setPartNo(0);
            DevConfigInfo devConfigInfo = DevConfigInfo.create(new ClearStorageListener(activity));
            devConfigInfo.setJsonName("OPStorageManager");
            // A timeout of 10000 is passed to the device manager, and channel -1 matches the one
            // the storage info request uses.
            devConfigInfo.setTimeOut(10000);
            devConfigInfo.setChnId(-1);
            devConfigInfo.setJsonData(HandleConfigData.getSendData("OPStorageManager", "0x08", storageManagerBean));
            DeviceManager.getInstance().getDevConfigManager(devRecordSetActivity.devId).setDevConfig(devConfigInfo);
            DevRecordSetActivity hostActivity = this.activity;
            // The loading dialog is stored on the activity rather than here, because
            // ClearStorageListener dismisses it through that field when the reply arrives.
            hostActivity.dialog = LoadingDialog2.create(hostActivity);
            LogAndViewSteps.setLoadingMessage(hostActivity.getResources(), R.string.foot_view_loading, hostActivity.dialog);
            hostActivity.dialog.show();
            // This is the dialog the activity's onClick created with this listener attached.
            DevRecordSetActivity.getSetDialog(activity).dismiss();
        }
    }
}
