/*
 * Handles the cancel and OK buttons of the activity's scene-name dialog. Cancel closes the dialog.
 * OK checks the name field and, if it is empty, shows a hint toast; otherwise it copies the typed
 * text into the activity's scene-name view and closes the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class AddSceneNameDialogListener implements DeviceSetDialog.DialogListener {
    final AddScenesActivity activity;

    public AddSceneNameDialogListener(AddScenesActivity addScenesActivity) {
        this.activity = addScenesActivity;
    }

    @Override
    public final void onClick(View view) {
        // The field is looked up on every click, before the button is known, so cancel clicks also
        // do this lookup.
        EditText editText = (EditText) AddScenesActivity.getSetDialog(this.activity).findViewById(R.id.dialog_edt_name);
        switch (view.getId()) {
            case R.id.dialog_cancel:
                AddScenesActivity.getSetDialog(this.activity).dismiss();
                return;
            case R.id.dialog_ok:
                // An empty field leaves the dialog open so a name can still be typed.
                if (CameraLogUtils.isTextEmpty(editText)) {
                    this.activity.showToastShort(this.activity.getString(R.string.add_scene_name_hint));
                    return;
                } else {
                    cn.jiguang.a.LogAndViewSteps.copyTypedText(editText, this.activity.tvSceneName);
                    AddScenesActivity.getSetDialog(this.activity).dismiss();
                    return;
                }
            // Clicks from any other view are ignored.
            default:
                return;
        }
    }
}
