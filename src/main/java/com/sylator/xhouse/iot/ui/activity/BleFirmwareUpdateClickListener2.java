package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;

// 获取新固件升级按钮
public final class BleFirmwareUpdateClickListener2 implements View.OnClickListener {
    final BleFirmwareUpdatesActivity bleFirmwareUpdatesActivity;

    /**
     * The progress dialog is shown before startUpdateOrConnect starts, so it is already up for the
     * whole reconnect or update.
     */
    public BleFirmwareUpdateClickListener2(BleFirmwareUpdatesActivity activity) {
        this.bleFirmwareUpdatesActivity = activity;
    }

    // Listener to Firmvare Update button
    @Override
    public final void onClick(View view) {
        // 显示固件升级提示
        bleFirmwareUpdatesActivity.showProDialog(this.bleFirmwareUpdatesActivity.getString(R.string.firmvare_update_txt_firmvare_update));
        // 重连并更新固件
        BleFirmwareUpdatesActivity.startUpdateOrConnect(bleFirmwareUpdatesActivity);
    }
}
