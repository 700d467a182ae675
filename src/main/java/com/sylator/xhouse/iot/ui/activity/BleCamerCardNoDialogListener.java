/*
 * Acts on the delete-card confirmation dialog of BleCamerCardNoActivity. Cancel, or OK with an
 * empty device name, just closes the dialog. Otherwise OK copies the name, id and card list to the
 * activity, shows progress, marks a deletion in progress and asks the server to delete the cards.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceBarrierDialog1$DialogListener;

import java.util.List;

public class BleCamerCardNoDialogListener implements DeviceBarrierDialog1$DialogListener {
    final BleCamerCardNoActivity owner;
    /**
     * Raw list of the cards to delete, captured at construction and handed to both the activity
     * and the request.
     */
    final List delList;

    public BleCamerCardNoDialogListener(BleCamerCardNoActivity owner, List delList) {
        this.owner = owner;
        this.delList = delList;
    }



    @Override
    public void onClick(View view, String deviceName, Long deviceId, String s1) {
        int id1 = view.getId();
        if (id1 == R.id.dialog_cancel) {
            owner.deviceBarrierDialog1.dismiss();

        } else if (id1 == R.id.dialog_ok) {
            if (TextUtils.isEmpty(deviceName)) {
                owner.deviceBarrierDialog1.dismiss();
                return;
            }
            owner.deviceName = deviceName;
            owner.deviceId = deviceId;
            owner.delList = delList;
            owner.showProDialog();
            owner.isdelcard = true;
            // ClearDeleteCardTask runs 10 s later on a Handler for the current looper, whether or
            // not the server has replied.
            new Handler().postDelayed(new ClearDeleteCardTask(BleCamerCardNoDialogListener.this), 10000);
            Long userId;
            userId = BleCamerCardNoActivity.getUserId(owner);
            // deviceId is sent as a string; a null deviceId becomes "null".
            ApiRequests.deleteBluetoothCards(owner, owner.getHandler(), userId, owner.getToken(), deviceId + "", owner.TAG,delList);
            owner.deviceBarrierDialog1.dismiss();
        }
    }
}
