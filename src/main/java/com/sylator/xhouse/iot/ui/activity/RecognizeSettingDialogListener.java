/*
 * Handles clicks in the dialog that sets the recognition interval. Cancel dismisses the dialog. OK
 * requires non-empty input, copies it to the interval label, stores the parsed value in
 * plate_interval and then dismisses.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class RecognizeSettingDialogListener implements DeviceSetDialog.DialogListener {
    final BleCamreaRecognizeActivity owner;

    @Override
    public final void onClick(View v) {
        EditText name = (EditText) BleCamreaRecognizeActivity.getSetDialog(owner).findViewById(R.id.dialog_edt_name);
        // The numeric input type is applied again on every click, before the button is checked.
        name.setInputType(InputType.TYPE_CLASS_NUMBER);
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            BleCamreaRecognizeActivity.getSetDialog(owner).dismiss();
        } else if (id == R.id.dialog_ok) {

            // Empty input shows a toast and leaves the dialog open so the user can correct it.
            if (CameraLogUtils.isTextEmpty(name)) {
                owner.showToastShort(owner.getString(R.string.device_set_txt_enter_name));
                return;
            }

            cn.jiguang.a.LogAndViewSteps.copyTypedText(name, owner.tv_recog_interval);
            // The trimmed text is converted by BleProtocolHelper.parseValue; the label above
            // receives the text as typed.
            owner.plate_interval = protocol.BleProtocolHelper.parseValue(name.getText().toString().trim());
            BleCamreaRecognizeActivity.getSetDialog(owner).dismiss();
        }
    }

    public RecognizeSettingDialogListener(BleCamreaRecognizeActivity this$0) {
        this.owner = this$0;
    }
}
