/*
 * Handles the connection-type dialog of XH_S6_DetailActivity. Radio clicks record the pick in
 * radioChoose. OK reads which radio button is checked into chooseType, saves it as a preference
 * keyed by user and device, asks for fresh device detail when a network is available and closes
 * the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.ui.dialog.SmartChangeTypeDialog$DialogListener;

public final class ChangeTypeDialogListener implements SmartChangeTypeDialog$DialogListener {
    final XH_S6_DetailActivity activity;

    public ChangeTypeDialogListener(XH_S6_DetailActivity s6DetailActivity) {
        this.activity = s6DetailActivity;
    }

    @Override
    public final void onClick(View view) {
        // The three buttons are looked up on every click, before the switch, so the dialog must be
        // created before any button is pressed.
        RadioButton radioButton = (RadioButton) XH_S6_DetailActivity.getSetTypeDialog(this.activity).findViewById(R.id.radio1);
        RadioButton radioButton2 = (RadioButton) XH_S6_DetailActivity.getSetTypeDialog(this.activity).findViewById(R.id.radio2);
        RadioButton radioButton3 = (RadioButton) XH_S6_DetailActivity.getSetTypeDialog(this.activity).findViewById(R.id.radio3);
        switch (view.getId()) {
            case R.id.dialog_cancel:
                XH_S6_DetailActivity.getSetTypeDialog(this.activity).dismiss();
                return;
            case R.id.radio1:
                this.activity.radioChoose = 0;
                return;
            case R.id.radio2:
                this.activity.radioChoose = 1;
                return;
            case R.id.radio3:
                this.activity.radioChoose = 2;
                return;
            case R.id.dialog_ok:
                // If no button is checked, chooseType keeps its previous value, and that value is
                // the one saved.
                if (radioButton.isChecked()) {
                    this.activity.chooseType = 0;
                } else if (radioButton2.isChecked()) {
                    this.activity.chooseType = 1;
                } else if (radioButton3.isChecked()) {
                    this.activity.chooseType = 2;
                }
                util.LogUtils2.appendIntAndLog(new StringBuilder(), this.activity.chooseType, "", "chooseType");
                // Key example: user id 12 and device id 34 give "1234connectType".
                String connectTypeKey = "" + XH_S6_DetailActivity.getUserId(this.activity) + XH_S6_DetailActivity.getDeviceId(this.activity) + "connectType";
                util.PrefsUtils.putPreference(this.activity, this.activity.chooseType, connectTypeKey);
                // A network type of -1 skips the detail request; the choice is still saved and the
                // dialog still closes.
                if (NetworkUtil.getNetworkType(this.activity) != -1) {
                    this.activity.requestDeviceDetail();
                }
                XH_S6_DetailActivity.getSetTypeDialog(this.activity).dismiss();
                return;
            default:
                return;
        }
    }
}
