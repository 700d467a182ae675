/*
 * Handles the buttons of the learning-mode dialog on the LoRa device settings screen. OK shows a
 * progress dialog, sends an enter-remote-learn request through ApiRequests with the owner's
 * handler, user id and token, then dismisses the dialog. Cancel only dismisses it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog1;

public final class LoraLearnDialogListener implements DeviceSetDialog1.DialogListener {

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_ok:
                owner.showProDialog(owner.getResources().getString(R.string.learn_rf_txt_msg_learnning) + "...");
                // For XH_LR005 the numeric device argument is 0 and a string built from deviceId
                // goes where other types send loraHostId. Every other type passes deviceId
                // numerically together with loraHostId.
                if (TextUtils.equals(XHLoraDeviceSetActivity.getCurrDeviceType(owner), "XH_LR005")) {
                    ApiRequests.enterRemoteLearn(owner,XHLoraDeviceSetActivity.getHandler(owner), XHLoraDeviceSetActivity.getUserId(owner),
                            0L, XHLoraDeviceSetActivity.getToken(owner),CameraUtils.appendAndBuild(new StringBuilder(), owner.deviceId, ""),owner.TAG);
                }else {
                    ApiRequests.enterRemoteLearn(owner,XHLoraDeviceSetActivity.getHandler(owner), XHLoraDeviceSetActivity.getUserId(owner),
                            owner.deviceId, XHLoraDeviceSetActivity.getToken(owner),owner.loraHostId,owner.TAG);
                }

                // The dialog is dismissed only after the request call, in both branches.
                owner.mSetDialog1.dismiss();
                break;
            case R.id.dialog_cancel:
                owner.mSetDialog1.dismiss();
                break;
            default:
                break;
        }
    }

    private final com.sylator.xhouse.iot.ui.activity.XHLoraDeviceSetActivity owner;

    public LoraLearnDialogListener(XHLoraDeviceSetActivity activity) {
        owner = activity;
    }
}
