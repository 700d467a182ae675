/*
 * Handles the two buttons of the dialog for transferring device admin rights. Cancel closes the
 * dialog. OK posts the device id and the typed account name to the transfer-admin endpoint, but
 * only when the rate-limit check allows it. The response reaches the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import org.json.JSONObject;

public final class ShareAdminDialogListener implements DeviceSetDialog.DialogListener {
    final ShareQrCodeActivity activity;

    public ShareAdminDialogListener(ShareQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int viewId = v.getId();
        // Only cancel closes the dialog; OK leaves it open.
        if (viewId == R.id.dialog_cancel) {
            ShareQrCodeActivity.getSetDialog(activity).dismiss();
        } else if (viewId == R.id.dialog_ok) {
            String token = ShareQrCodeActivity.getToken(activity);
            Long userId = ShareQrCodeActivity.getUserId(activity);
            // The account text is sent exactly as typed, with no trimming or empty check.
            String userAccount = activity.edt_account.getText().toString();
            String deviceId = activity.deviceId;
            Handler handler = ShareQrCodeActivity.getHandler(activity);
            String tag = activity.TAG;
            // The request is built only when checkRateLimit returns false.
            if (!ApiRequests.checkRateLimit(handler, activity, 3)) {
                JSONObject object = new JSONObject();
                try {
                    object.put("deviceId", deviceId);
                    object.put("userName", userAccount);
                    ApiRequests.postJsonRequest(userId, token, handler, activity, "device/transferAdmin", 2, 3,
                            object.toString(), tag);
                } catch (Exception e) {
                    // If building the JSON fails, the error is printed and no request is sent.
                    e.printStackTrace();
                }
            }
        }
    }
}
