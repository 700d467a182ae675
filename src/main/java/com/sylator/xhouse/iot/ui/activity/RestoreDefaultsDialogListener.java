/*
 * Handles the two buttons of the restore-factory-defaults confirmation dialog on the NB device
 * settings screen. Cancel only dismisses the dialog. OK reads the handler, user id, token and
 * device id from NbDeviceSetActivity through its static accessors, then posts a JSON body to
 * nb/restoreNbDeviceFactoryDefaults through ApiRequests. After that it dismisses the dialog.
 * Handling of the reply is left to ApiRequests and the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import org.json.JSONObject;

import cn.jiguang.a.LogAndViewSteps;

public final class RestoreDefaultsDialogListener implements DeviceSetDialog.DialogListener {
    final NbDeviceSetActivity activity;

    public RestoreDefaultsDialogListener(NbDeviceSetActivity nbDeviceSetActivity) {
        this.activity = nbDeviceSetActivity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            NbDeviceSetActivity.getSetDialog(this.activity).dismiss();
        } else if (id == R.id.dialog_ok) {
            try {
                NbDeviceSetActivity nbDeviceSetActivity = this.activity;
                Handler handler = NbDeviceSetActivity.getHandler(nbDeviceSetActivity);
                Long userId = NbDeviceSetActivity.getUserId(this.activity);
                String token = NbDeviceSetActivity.getToken(this.activity);
                // If getDeviceVo returns null, this throws and the outer catch below handles it,
                // so no request is sent.
                Long deviceId = NbDeviceSetActivity.getDeviceVo(this.activity).getId();
                String tag = this.activity.TAG;
                JSONObject object = new JSONObject();
                // A failure while building the JSON or sending is only printed, and control still
                // reaches the dismiss after the outer try.
                try {
                    object.put("userId", userId);
                    object.put("deviceId", deviceId);
                    // The body carries userId, deviceId and the current language code from
                    // MultiLanguageUtil.
                    object.put("language", MultiLanguageUtil.getLanguageCode());
                    ApiRequests.postJsonRequest(userId, token, handler, nbDeviceSetActivity, "nb/restoreNbDeviceFactoryDefaults", 4, 5, object.toString(), tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                String tag = this.activity.TAG;
                LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), tag);
                return;
            }
            NbDeviceSetActivity.getSetDialog(this.activity).dismiss();
        }
    }
}
