/*
 * Handles the two buttons of the dialog for renaming an NB device. Cancel only closes the dialog.
 * OK rejects an empty name with a toast; otherwise it copies the name to the screen, stores the
 * trimmed alias on the activity, and posts a JSON body of userId, deviceId and alias to the
 * modify-device endpoint. The response goes to the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import org.json.JSONObject;

public final class NbDeviceAliasDialogListener implements DeviceSetDialog.DialogListener {
    final NbDeviceSetActivity activity;

    public NbDeviceAliasDialogListener(NbDeviceSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The edit field is looked up in the dialog on every click, so it always reflects the
        // dialog currently held by the activity.
        final EditText edtName = (EditText) NbDeviceSetActivity.getSetDialog(activity).findViewById(R.id.dialog_edt_name);
        int viewId = v.getId();
        if (viewId == R.id.dialog_cancel) {
            NbDeviceSetActivity.getSetDialog(activity).dismiss();
        } else if (viewId == R.id.dialog_ok) {
            // An empty field stops here, before the alias is stored or any request is sent.
            if (CameraLogUtils.isTextEmpty(edtName)) {
                activity.showToastShort(activity.getString(R.string.device_set_txt_enter_name));
                return;
            }
            cn.jiguang.a.LogAndViewSteps.copyTypedText(edtName, NbDeviceSetActivity.getTvSetDeviceName(activity));
            // The alias is trimmed before it is stored, so "  Door 1 " is saved and sent as "Door
            // 1".
            NbDeviceSetActivity.setAlertName(activity, edtName.getText().toString().trim());
            try {
                Handler handler = NbDeviceSetActivity.getHandler(activity);
                Long userId = NbDeviceSetActivity.getUserId(activity);
                String token = NbDeviceSetActivity.getToken(activity);
                Long deviceId = NbDeviceSetActivity.getDeviceVo(activity).getId();
                String alias = NbDeviceSetActivity.getAlertName(activity);
                String tag = activity.TAG;
                JSONObject object = new JSONObject();
                // A failure while building the JSON or sending the request is only printed; the
                // handler gets no message.
                try {
                    object.put("userId", userId);
                    object.put("deviceId", deviceId);
                    object.put("alias", alias);
                    ApiRequests.postJsonRequest(userId, token, handler, activity, "nb/modifyNbDeviceInfo", 0, 1,
                            object.toString(), tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                // A failure while reading the handler, ids, token or device object is forwarded to
                // the handler as message 1 with the exception text.
                CommonUtils.sendHandlerMessage(NbDeviceSetActivity.getHandler(activity), e.getMessage(), 1);
            }
        }
    }
}
