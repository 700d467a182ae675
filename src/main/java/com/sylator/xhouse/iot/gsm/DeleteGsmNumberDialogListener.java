/*
 * Handles the two buttons of the confirm dialog for removing one GSM whitelist entry: cancel
 * dismisses the dialog, and OK posts a JSON delete request carrying the device, user and entry
 * ids. The dialog is left open on OK; GsmAuthPhotoHandler's case 2 is what dismisses and clears
 * it, then reloads the list.
 */
package com.sylator.xhouse.iot.gsm;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.GsmPhoneWhiterVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import org.json.JSONObject;

public final class DeleteGsmNumberDialogListener implements DeviceSetDialog.DialogListener {
    /**
     * The whitelist entry chosen when the dialog was opened; its id is sent as "gsmWhitelistId".
     */
    final GsmPhoneWhiterVo bindUserVo;
    final GsmAuthPhotoActivity owner;

    public DeleteGsmNumberDialogListener(GsmAuthPhotoActivity gsmAuthPhotoActivity, GsmPhoneWhiterVo gsmPhoneWhiterVo) {
        this.owner = gsmAuthPhotoActivity;
        this.bindUserVo = gsmPhoneWhiterVo;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.dialog_cancel) {
            GsmAuthPhotoActivity.getSetDialog(this.owner).dismiss();
        } else if (view.getId() == R.id.dialog_ok) {
            Long userId = GsmAuthPhotoActivity.getUserId(this.owner);
            String token = GsmAuthPhotoActivity.getToken(this.owner);
            Long id = this.bindUserVo.id;
            Long deviceId = GsmAuthPhotoActivity.getDeviceId(this.owner);
            // The request is built only when checkRateLimit returns false; on true nothing is sent
            // and the dialog stays open.
            if (!ApiRequests.checkRateLimit(this.owner.mHandler, this.owner, 3)) {
                JSONObject jObject = new JSONObject();
                try {
                    jObject.put("deviceId", deviceId);
                    jObject.put("userId", userId);
                    jObject.put("gsmWhitelistId", id);
                    String postData = jObject.toString();
                    // The values 2 and 3 match GsmAuthPhotoHandler's cases for a finished delete
                    // and for a toast of msg.obj.
                    ApiRequests.postJsonRequest(userId, token, this.owner.mHandler, this.owner, "gsm/deleteAuthorizeGsmNumber", 2, 3, postData, this.owner.TAG);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
