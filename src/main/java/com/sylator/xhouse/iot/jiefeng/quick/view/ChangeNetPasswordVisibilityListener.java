/*
 * Toggles the change-network screen's Wi-Fi password field between masked and plain text whenever
 * its checkbox flips.
 */
package com.sylator.xhouse.iot.jiefeng.quick.view;

import android.text.InputType;
import android.widget.CompoundButton;

/**
 * 是否显示密码
 */
public final class ChangeNetPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final XmSmartChangeNetWorkActivity activity;

    public ChangeNetPasswordVisibilityListener(XmSmartChangeNetWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The length is read before the input type changes so setSelection can put the cursor back
        // at the end of the text afterwards. Checked shows the password and unchecked masks it.
        int index = activity.edtWifiPassword.getText().length();
        activity.edtWifiPassword.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        activity.edtWifiPassword.setSelection(index);
    }
}
