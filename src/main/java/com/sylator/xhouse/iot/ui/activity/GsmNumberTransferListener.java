/*
 * Handles the confirm dialog for moving a GSM number from a listed device to the current one.
 * Cancel closes the dialog and clears the activity's recovery and deleting flags. OK sets both
 * flags, shows a progress dialog and posts the transfer request. The reply goes to the activity's
 * handler as code 10 on success or 11 on error.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import org.json.JSONObject;

public final class GsmNumberTransferListener implements DeviceSetDialog.DialogListener {

    final GsmNumberRecoveryActivity activity;

    public GsmNumberTransferListener(GsmNumberRecoveryActivity gsmNumberRecoveryActivity) {
        this.activity = gsmNumberRecoveryActivity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.dialog_cancel) {
            activity.getSetDialog(activity).dismiss();
            activity.setRecovery(activity, false);
            activity.setDeleting(activity, false);
        } else if (view.getId() == R.id.dialog_ok) {
            activity.setRecovery(activity, true);
            activity.setDeleting(activity, true);
            activity.showProDialog(activity.getString(R.string.gsm_transfering));

            String token = activity.getToken(activity);
            Long userId = activity.getUserId(activity);
            // The source device is the list entry at the adapter's current position, so the list
            // and that position must be in step when OK is pressed. The target is the current
            // deviceId.
            Long iccidId = ((DeviceInfo) activity.getDeviceList(activity).get(activity.getRfHostrecoveryListAdapter(activity).getthisPosition())).getId();

            Long deviceId = activity.deviceId;
            Handler handler = activity.getHandler(activity);
            JSONObject json = new JSONObject();
            try {
                json.put("originDeviceId", iccidId);
                json.put("targetDeviceId", deviceId);
                json.put("userId", userId);
                ApiRequests.postJsonRequest(userId, token, handler, activity, "gsm/transferGsmNumber", 10, 11,
                        json.toString(), activity.TAG);
            } catch (Exception e) {
                // A failure while building the JSON is sent as code 11, the same code the request
                // uses for a failed call, so the handler processes both the same way.
                CommonUtils.sendHandlerMessage(handler, e.getMessage(), 11);
            }
            // The dialog closes after the request is queued or the error is posted. The progress
            // dialog stays up until the handler deals with the reply.
            activity.getSetDialog(activity).dismiss();
        }
    }
}
