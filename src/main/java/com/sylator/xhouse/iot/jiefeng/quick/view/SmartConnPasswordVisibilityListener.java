/*
 * Switches the smart-connect screen's password field between masked and visible text, reaching the
 * field through the activity's static getPasswordEdit accessor.
 */
package com.sylator.xhouse.iot.jiefeng.quick.view;

import android.text.InputType;
import android.widget.CompoundButton;

public final class SmartConnPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final SmartConnXMActivity activity;

    public SmartConnPasswordVisibilityListener(SmartConnXMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The text length is read before setInputType so setSelection can move the cursor back to
        // the end afterwards.
        int index = SmartConnXMActivity.getPasswordEdit(activity).getText().length();
        SmartConnXMActivity.getPasswordEdit(activity).setInputType(isChecked ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD :
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        SmartConnXMActivity.getPasswordEdit(activity).setSelection(index);
    }
}
