/*
 * Handles clicks inside the parameter dialog of BleParametersSetActivity. Radio clicks record an
 * index in the owner's radioChoose field, and cancel dismisses the dialog. OK acts only for
 * operation 1: it checks that the value is within 0-20, sends a command prefixed "21" to
 * owner.bleId, and then dismisses. The dialog's views are looked up again on every click through
 * getParametersDialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.dialog.BleParametersSetDialog;

public final class ParameterDialogClickListener implements BleParametersSetDialog.DialogListener {
    /**
     * The activity whose dialog, device id and radioChoose state this listener reads and writes.
     */
    final BleParametersSetActivity owner;
    /**
     * Selects what OK applies; only the value 1 does anything.
     */
    final int opt;

    public ParameterDialogClickListener(BleParametersSetActivity owner, int opt) {
        this.owner = owner;
        this.opt = opt;
    }

    @Override
    public final void onClick(View v) {
        // These lookups and the text read below run before the id dispatch, so they happen on
        // every click, including radio and cancel clicks.
        RadioGroup radioGroup = (RadioGroup) BleParametersSetActivity.getParametersDialog(this.owner).findViewById(R.id.group_select_cycle);
        RadioButton radio1 = (RadioButton) BleParametersSetActivity.getParametersDialog(this.owner).findViewById(R.id.radio1);
        RadioButton radio2 = (RadioButton) BleParametersSetActivity.getParametersDialog(this.owner).findViewById(R.id.radio2);
        EditText editText = (EditText) BleParametersSetActivity.getParametersDialog(this.owner).findViewById(R.id.dialog_edt_name);
        // An empty field falls back to the hint text
        String edtNameStr = CameraLogUtils.isTextEmpty(editText) ? editText.getHint().toString().trim() : CameraLogUtils.getTrimmedText(editText);
        Log.e("edtNameStr==", edtNameStr);
        String edtNamehint = editText.getHint().toString().trim();
        Log.e("edtNamehint==", edtNamehint);
        Log.e("edtName==", edtNameStr);
        String str = edtNameStr;
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            BleParametersSetActivity.getParametersDialog(this.owner).dismiss();
        } else if (id == R.id.radio1) {
            // Buttons radio1 through radio7 map to 0 through 6; the index is only stored here, not
            // sent.
            this.owner.radioChoose = 0;
        } else if (id == R.id.radio2) {
            this.owner.radioChoose = 1;
        } else if (id == R.id.radio3) {
            this.owner.radioChoose = 2;
        } else if (id == R.id.radio4) {
            this.owner.radioChoose = 3;
        } else if (id == R.id.radio5) {
            this.owner.radioChoose = 4;
        } else if (id == R.id.radio6) {
            this.owner.radioChoose = 5;
        } else if (id == R.id.radio7) {
            this.owner.radioChoose = 6;
        } else if (id == R.id.dialog_ok) {
            switch (this.opt) {
                case 1:
                    // Since a blank field falls back to its hint, str is empty only when the hint
                    // is also blank.
                    if (TextUtils.isEmpty(str)) {
                        BleParametersSetActivity.toastInputEmptyOpt1(this.owner, this.owner.getResources().getString(R.string.parameters_input));
                        return;
                    } else if (protocol.BleProtocolHelper.toInt(str) >= 0 && protocol.BleProtocolHelper.toInt(str) <= 20) {
                        if (this.owner.hasBleControl) {
                            // The mapped form gets the prefix "21 " and a " " separator, while the
                            // encoded form gets "21" with no separator.
                            ActivityCommandHelper.sendMappedCommand(this.owner.bleId, new StringBuilder("21 "), " ", str, this.owner);
                        } else {
                            ActivityCommandHelper.sendEncodedCommand(this.owner.bleId, new StringBuilder("21"), str, this.owner);
                        }
                        BleParametersSetActivity.getParametersDialog(this.owner).dismiss();
                        return;
                    } else {
                        BleParametersSetActivity.toastOutOfRangeOpt1(this.owner, this.owner.getResources().getString(R.string.parameters_msg) + "0-20");
                        return;
                    }
                // Any other operation leaves the dialog open and sends nothing.
                default:
                    return;
            }
        }
    }
}
