/*
 * Handles the confirm dialog on the firmware update screen, and both buttons close it. On OK, the
 * activity's updata field picks the request: 1 sends a device upgrade through
 * ApiRequests.sendDeviceUpgrade, and 2 builds a JSON body for a board upgrade and posts it to
 * device/sendUpgrade. Results and failures both reach the activity through its handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import org.json.JSONObject;

public final class FirmwareUpgradeDialogListener implements DeviceSetDialog.DialogListener {
    final CatFirmwareUpdatesActivity this$0;

    public FirmwareUpgradeDialogListener(CatFirmwareUpdatesActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.dialog_cancel) {
            this.this$0.updaDialog.dismiss();
        } else if (view.getId() == R.id.dialog_ok) {
            this.this$0.updaDialog.dismiss();
            // Any updata value other than 1 or 2 makes OK just close the dialog.
            int i = this.this$0.updata;
            if (i == 1) {
                CatFirmwareUpdatesActivity.getCurrDeviceType(this.this$0);
                ApiRequests.sendDeviceUpgrade(this.this$0, CatFirmwareUpdatesActivity.getHandler(this.this$0), CatFirmwareUpdatesActivity.getToken(this.this$0), CatFirmwareUpdatesActivity.getUserId(this.this$0), CatFirmwareUpdatesActivity.getDeviceInfo(this.this$0).getId(), this.this$0.TAG);
            } else if (i == 2) {
                Handler handler = CatFirmwareUpdatesActivity.getHandler(this.this$0);
                String token = CatFirmwareUpdatesActivity.getToken(this.this$0);
                long userId = CatFirmwareUpdatesActivity.getUserId(this.this$0);
                Long deviceId = CatFirmwareUpdatesActivity.getDeviceInfo(this.this$0).getId();
                String tag = this.this$0.TAG;
                try {
                    // For device id 12 and user 5 the body is
                    // {"deviceId":12,"userId":5,"upgradeType":"BOARD_UPGRADE"}; a null deviceId is
                    // left out, since JSONObject.put with null removes the key.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("deviceId", deviceId);
                    jsonObject.put("userId", userId);
                    jsonObject.put("upgradeType", "BOARD_UPGRADE");
                    // The numbers 5 and 3 are passed to ApiRequests unchanged, and 3 is also the
                    // code used below, so a failure while building the body reaches the handler
                    // under that same code.
                    ApiRequests.postJsonRequest(userId, token, handler, this.this$0, "device/sendUpgrade", 5, 3, jsonObject.toString(), tag);
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.sendHandlerMessage(handler, e.getMessage(), 3);
                }
            }
        }
    }
}
