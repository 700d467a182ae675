package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import java.util.List;

/**
 * Confirm dialog for deleting the chosen cards. With Bluetooth control the server deletes them;
 * otherwise the chosen cards are synced to the lock as a delete, page by page from 1.
 */
public final class DeleteCardsListener implements DeviceSetDialog.DialogListener {
    final CopyCardListActivity activity;
    /**
     * Card ids sent to the server.
     */
    final List delList;

    public DeleteCardsListener(CopyCardListActivity activity, List delList) {
        this.activity = activity;
        this.delList = delList;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.dialog_cancel) {
            CopyCardListActivity.getSetDialog(activity).dismiss();
        } else if (v.getId() == R.id.dialog_ok) {
            if (activity.hasBleControl) {
                Log.e("controll", CopyCardListActivity.getController(activity).isConnected() + "");
                if (CopyCardListActivity.getController(activity).isConnected()) {
                    activity.isDelDevice = true;
                }
                activity.showProDialog();
                ApiRequests.deleteBluetoothCards(activity, activity.mHandler, CopyCardListActivity.getUserId(activity),
                        CopyCardListActivity.getToken(activity), CopyCardListActivity.getDeviceId(activity), activity.TAG,
                        delList);
            } else {
                activity.isDelDevice = true;
                activity.sycnNum = 1;
                CopyCardListActivity.syncChosenCardPages(activity, true);
                activity.showProDialog();
            }
            CopyCardListActivity.getSetDialog(activity).dismiss();
        }
    }
}
