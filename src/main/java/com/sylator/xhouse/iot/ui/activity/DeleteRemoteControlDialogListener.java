/*
 * Handles the buttons of the delete-remote-control dialog on the device card list. Cancel closes
 * the dialog, and OK sends a delete request for the one card this listener was built with, with
 * the outcome delivered through the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.DeviceCardListVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeleteRemoteControlDialogListener implements DeviceSetDialog.DialogListener {
    final DeviceCardListActivity outer;
    final DeviceCardListVo cardListVo;

    public DeleteRemoteControlDialogListener(DeviceCardListActivity activity, DeviceCardListVo deviceCardListVo) {
        this.outer = activity;
        cardListVo = deviceCardListVo;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // View ids other than cancel and OK are ignored.
        if (i == R.id.dialog_cancel) {
            DeviceCardListActivity.getSetDialog(outer).dismiss();

        } else if (i == R.id.dialog_ok) {
            try {
                // The body takes the form {"ids":[id]}, a one-element array, so each confirm
                // deletes one card.
                JSONObject jso = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                jsonArray.put(cardListVo.getId());
                jso.put("ids", jsonArray);
                // Within the 500 ms click throttle, nothing is sent. The check uses the same code 3 that the request
                // below receives.
                if (ApiRequests.checkRateLimit(outer.mHandler, outer, 3)) {
                    return;
                }
                // The outcome reaches outer.mHandler as code 2 or 3. This branch does not dismiss
                // the dialog itself.
                ApiRequests.postJsonRequest(
                        DeviceCardListActivity.getUserId(outer),
                        DeviceCardListActivity.getToken(outer),
                        outer.mHandler,
                        outer,
                        "rfDevice/delRemoteControl",
                        2,
                        3,
                        jso.toString(),
                        outer.TAG);
            } catch (Exception e) {
                // An exception thrown here is only printed, so the handler gets no message for it.
                e.printStackTrace();
            }
        }
    }
}
