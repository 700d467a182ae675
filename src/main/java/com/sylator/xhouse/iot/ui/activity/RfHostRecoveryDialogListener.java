/*
 * Reacts to the two buttons of RfHostRecoveryActivity's confirmation dialog. OK marks the activity
 * as deleting and recovering, shows a progress dialog and, for supported host types, posts a host
 * data-migration request for the host selected in the list. It passes codes 10 and 11 to
 * ApiRequests along with the activity's handler. Cancel closes the dialog and clears both flags.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import org.json.JSONObject;

public final class RfHostRecoveryDialogListener implements DeviceSetDialog.DialogListener {
    final RfHostRecoveryActivity rfActivity;

    public RfHostRecoveryDialogListener(RfHostRecoveryActivity activity) {
        this.rfActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id != R.id.dialog_cancel) {
            if (id == R.id.dialog_ok) {
                // Both flags are set before any request is sent, so they are already true when the
                // handler later sees code 10 or 11.
                RfHostRecoveryActivity.setDeleting(this.rfActivity, true);
                RfHostRecoveryActivity.setRecovery(this.rfActivity, true);
                this.rfActivity.showProDialog(this.rfActivity.getString(R.string.rf_host_list_recoverying));
                // RF_GH hosts use the rfHost endpoint, and LORA_HOST, LORA_GSM_HOST and XH_LR005
                // use the lora endpoint. Any other deviceType sends nothing, yet the flags stay
                // true and the dialog is still dismissed.
                if (TextUtils.equals(this.rfActivity.deviceType, "RF_GH")) {
                    RfHostRecoveryActivity hostActivity = this.rfActivity;
                    String token = RfHostRecoveryActivity.getToken(hostActivity);
                    Long userId = RfHostRecoveryActivity.getUserId(this.rfActivity);
                    // The old host is the DeviceInfo at the adapter's current position in the
                    // device list. That position must be valid, because this lookup sits outside
                    // the try and an out-of-range get would throw from onClick.
                    Long deviceId = ((DeviceInfo) RfHostRecoveryActivity.getDeviceList(this.rfActivity).get(RfHostRecoveryActivity.getRfHostrecoveryListAdapter(this.rfActivity).getthisPosition())).getId();
                    RfHostRecoveryActivity rfHostRecoveryActivity = this.rfActivity;
                    Long id2 = rfHostRecoveryActivity.deviceId;
                    Handler handler = RfHostRecoveryActivity.getHandler(rfHostRecoveryActivity);
                    String tag = ((BaseActivity) this.rfActivity).TAG;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The body names this screen's deviceId as the new host and the selected
                        // list entry as the old one, together with the user id.
                        jsonObject.put("newHostId", id2);
                        jsonObject.put("oldHostId", deviceId);
                        jsonObject.put("userId", userId);
                        ApiRequests.postJsonRequest(userId, token, handler, hostActivity, "rfHost/hostDataMigration", 10, 11, jsonObject.toString(), tag);
                    } catch (Exception e) {
                        // A failure while building the body or calling postJsonRequest is reported
                        // as code 11, the second code handed to postJsonRequest, so the activity
                        // takes it down that path.
                        CommonUtils.sendHandlerMessage(handler, e.getMessage(), 11);
                    }
                } else {
                    if (TextUtils.equals(this.rfActivity.deviceType, "LORA_HOST") || TextUtils.equals(this.rfActivity.deviceType, "LORA_GSM_HOST") || TextUtils.equals(this.rfActivity.deviceType, "XH_LR005")) {
                        RfHostRecoveryActivity hostActivity2 = this.rfActivity;
                        String token2 = RfHostRecoveryActivity.getToken(hostActivity2);
                        Long userId2 = RfHostRecoveryActivity.getUserId(this.rfActivity);
                        // Same lookup as the RF_GH branch, with the same need for a valid adapter
                        // position.
                        Long deviceId2 = ((DeviceInfo) RfHostRecoveryActivity.getDeviceList(this.rfActivity).get(RfHostRecoveryActivity.getRfHostrecoveryListAdapter(this.rfActivity).getthisPosition())).getId();
                        RfHostRecoveryActivity rfHostRecoveryActivity2 = this.rfActivity;
                        Long id3 = rfHostRecoveryActivity2.deviceId;
                        Handler handler2 = RfHostRecoveryActivity.getHandler(rfHostRecoveryActivity2);
                        String tag2 = ((BaseActivity) this.rfActivity).TAG;
                        JSONObject jsonObject2 = new JSONObject();
                        try {
                            jsonObject2.put("newHostId", id3);
                            jsonObject2.put("oldHostId", deviceId2);
                            jsonObject2.put("userId", userId2);
                            // Same body layout as the RF_GH request; only the endpoint differs.
                            ApiRequests.postJsonRequest(userId2, token2, handler2, hostActivity2, "lora/hostDataMigration", 10, 11, jsonObject2.toString(), tag2);
                        } catch (Exception e2) {
                            CommonUtils.sendHandlerMessage(handler2, e2.getMessage(), 11);
                        }
                    }
                }
                // On OK the confirmation dialog closes for every deviceType, after the request
                // call has returned or failed.
                RfHostRecoveryActivity.getSetDialog(this.rfActivity).dismiss();
            }
        } else {
            // Nothing has been sent at this point, so cancel only closes the dialog and resets
            // both flags to false.
            RfHostRecoveryActivity.getSetDialog(this.rfActivity).dismiss();
            RfHostRecoveryActivity.setDeleting(this.rfActivity, false);
            RfHostRecoveryActivity.setRecovery(this.rfActivity, false);
        }
    }
}
