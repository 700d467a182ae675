package com.sylator.xhouse.iot.camera;

import android.text.TextUtils;
import android.widget.EditText;

/**
 * Field checks for the input dialogs.
 */
public abstract class EditTextUtils {
    /**
     * Whitespace-only input counts as empty.
     */
    public static boolean isTextEmpty(EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }
}
