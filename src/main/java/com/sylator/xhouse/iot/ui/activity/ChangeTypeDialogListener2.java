/*
 * Drives the connect-type dialog of WifiBleEGEDetailActivity. Tapping a radio records a pending
 * index on the activity. OK saves that index under a per-user, per-device preference key and
 * re-queries status when a network is present; cancel only dismisses. The dialog belongs to the
 * activity and is fetched through getSetTypeDialog on each use.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.ui.dialog.SmartChangeTypeDialog$DialogListener;

import util.PrefsUtils;

public final class ChangeTypeDialogListener2 implements SmartChangeTypeDialog$DialogListener {
    final WifiBleEGEDetailActivity wifiBleEGEDetailActivity;

    public ChangeTypeDialogListener2(WifiBleEGEDetailActivity wifiBleEGEDetailActivity) {
        this.wifiBleEGEDetailActivity = wifiBleEGEDetailActivity;
    }

    @Override
    public final void onClick(View v) {
        // The three buttons are looked up on every click, including cancel, because the OK branch
        // reads their checked state.
        RadioButton radio1 = (RadioButton) WifiBleEGEDetailActivity.getSetTypeDialog(wifiBleEGEDetailActivity).findViewById(R.id.radio1);
        RadioButton radio2 = (RadioButton) WifiBleEGEDetailActivity.getSetTypeDialog(wifiBleEGEDetailActivity).findViewById(R.id.radio2);
        RadioButton radio3 = (RadioButton) WifiBleEGEDetailActivity.getSetTypeDialog(wifiBleEGEDetailActivity).findViewById(R.id.radio3);
        int id = v.getId();
        if (id == R.id.dialog_cancel) {
            WifiBleEGEDetailActivity.getSetTypeDialog(wifiBleEGEDetailActivity).dismiss();
            return;
        }
        // A radio tap only sets radioChoose to 0, 1 or 2 and leaves the dialog open; ids not
        // matched by any branch do nothing.
        if (id == R.id.radio1) {
            wifiBleEGEDetailActivity.radioChoose = 0;
        } else if (id == R.id.radio2) {
            wifiBleEGEDetailActivity.radioChoose = 1;
        } else if (id == R.id.radio3) {
            wifiBleEGEDetailActivity.radioChoose = 2;
        } else if (id == R.id.dialog_ok) {
            if (radio1.isChecked()) {
                wifiBleEGEDetailActivity.chooseType = 0;
            } else if (radio2.isChecked()) {
                wifiBleEGEDetailActivity.chooseType = 1;
            } else if (radio3.isChecked()) {
                wifiBleEGEDetailActivity.chooseType = 2;
            }
            // The saved chooseType is radioChoose, the index of the radio last tapped through this
            // listener, whatever the checked-state branches above assigned.
            wifiBleEGEDetailActivity.chooseType = wifiBleEGEDetailActivity.radioChoose;

            // Example: user id 7 and device id 12 give the key "712connectType".
            String connectTypeField = "" + WifiBleEGEDetailActivity.getUserId(wifiBleEGEDetailActivity) + WifiBleEGEDetailActivity.getDeviceId(wifiBleEGEDetailActivity) + "connectType";

            PrefsUtils.putPreference(wifiBleEGEDetailActivity, wifiBleEGEDetailActivity.chooseType, connectTypeField);
            // The choice is saved either way; status is re-queried only when getNetworkType does
            // not return -1.
            if (NetworkUtil.getNetworkType(wifiBleEGEDetailActivity) != -1) {
                wifiBleEGEDetailActivity.queryStatus();
            }

            WifiBleEGEDetailActivity.getSetTypeDialog(wifiBleEGEDetailActivity).dismiss();
        }
    }
}
