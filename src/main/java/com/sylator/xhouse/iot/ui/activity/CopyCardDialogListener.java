/*
 * Handles the confirm dialog for copying cards. Cancel hides the progress dialog and dismisses the
 * dialog. OK requests page 1 of the card list for the device types in the long condition; for any
 * other type it shows a sync-failed toast when the BLE controller is not connected. Both OK paths
 * then reset isreceive, queue ReceiveTimeoutTask3 500 ms later and dismiss the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class CopyCardDialogListener implements DeviceSetDialog.DialogListener {
    final CopyCardListActivity copyCardListActivity;

    public CopyCardDialogListener(CopyCardListActivity activity) {
        this.copyCardListActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel) {
            this.copyCardListActivity.hindProDialog();
            CopyCardListActivity.getSetDialog(this.copyCardListActivity).dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            // Listed types go through the paged card-list request, not the BLE connection check.
            // TextUtils.equals and String.equals give the same answer here because each literal is
            // non-null, so a null type matches none. Supporting another type means adding one more
            // clause.
            if (TextUtils.equals(CopyCardListActivity.getDeviceType(this.copyCardListActivity), "WIFI_S6_PRO") ||
                    TextUtils.equals(CopyCardListActivity.getDeviceType(this.copyCardListActivity), "RF_BLE_EGA") ||
                    TextUtils.equals(CopyCardListActivity.getDeviceType(this.copyCardListActivity), "RF_BLE_EGB") ||
                    TextUtils.equals(CopyCardListActivity.getDeviceType(this.copyCardListActivity), "WIFIANDBLE_EGB") ||
                    TextUtils.equals(CopyCardListActivity.getDeviceType(this.copyCardListActivity), "WIFIANDBLE_EGA") ||
                    "WIFIANDBLE_PGA".equals(CopyCardListActivity.getDeviceType(this.copyCardListActivity)) ||
                    "WIFIANDBLE_PGB".equals(CopyCardListActivity.getDeviceType(this.copyCardListActivity)) ||
                    "WIFIANDBLE_EGC".equals(CopyCardListActivity.getDeviceType(this.copyCardListActivity)) ||
                    TextUtils.equals(CopyCardListActivity.getDeviceType(this.copyCardListActivity), "WIFIANDBLE_EGB18") ||
                    TextUtils.equals(CopyCardListActivity.getDeviceType(this.copyCardListActivity), "WIFIANDBLE_EGA15") ||
                    "WIFIANDBLE_EGA13".equals(CopyCardListActivity.getDeviceType(this.copyCardListActivity)) ||
                    TextUtils.equals(CopyCardListActivity.getDeviceType(this.copyCardListActivity), "BLUETOOTH_AW08") ||
                    TextUtils.equals(CopyCardListActivity.getDeviceType(this.copyCardListActivity), "BLUETOOTH_092BLE1") ||
                    TextUtils.equals(CopyCardListActivity.getDeviceType(this.copyCardListActivity), "BLUETOOTH_SM18BLE") ||
                    TextUtils.equals(CopyCardListActivity.getDeviceType(this.copyCardListActivity), "CAT1_EGB18") ||
                    TextUtils.equals(CopyCardListActivity.getDeviceType(this.copyCardListActivity), "CAT1_EGB") ||
                    TextUtils.equals(CopyCardListActivity.getDeviceType(this.copyCardListActivity), "CAT1_PGB") ||
                    TextUtils.equals(CopyCardListActivity.getDeviceType(this.copyCardListActivity), "CAT1_EGA15") ||
                    TextUtils.equals(CopyCardListActivity.getDeviceType(this.copyCardListActivity), "CAT1_EGA") ||
                    "CAT1_PGA".equals(CopyCardListActivity.getDeviceType(this.copyCardListActivity))) {
                CopyCardListActivity.requestCardListPage(this.copyCardListActivity, 1);
            } else if (!CopyCardListActivity.getController(this.copyCardListActivity).isConnected()) {
                Log.e("\u9519\u8bef\u56de\u8c0323232323", "232323232");
                this.copyCardListActivity.showToastShort(this.copyCardListActivity.getResources().getString(R.string.nbdevice_sycn_boot_txt_sycn_fail));
            }

            // isreceive is cleared before the delayed task is queued, so ReceiveTimeoutTask3 reads
            // the reset flag unless something sets it within those 500 ms.
            this.copyCardListActivity.isreceive = false;
            (new Handler()).postDelayed(new ReceiveTimeoutTask3(this), 500L);
            // The dialog closes in both OK paths, after the timeout is queued.
            CopyCardListActivity.getSetDialog(this.copyCardListActivity).dismiss();
        }

    }
}
