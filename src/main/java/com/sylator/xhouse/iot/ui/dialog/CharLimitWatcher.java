/*
 * Keeps the trimmed text of the dialog's edtName field to 16 chars. onTextChanged installs a
 * 16-char length filter, and afterTextChanged cuts off anything beyond that.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

/** 限制16个字符 */
public final class CharLimitWatcher implements TextWatcher {
    final MessageInputDialog dialog;

    public CharLimitWatcher(MessageInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // At 16 trimmed characters the cap is set to 16. Once set, it
        // stays 16 after deletions.
        if (dialog.edtName.getText().toString().trim().length() >= 16) {
            InputFilter[] filters = {new InputFilter.LengthFilter(16)};
            dialog.edtName.setFilters(filters);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().trim().length() > 16) {
            // Trimmed length above 16 means s holds at least 17 chars, so charAt(15) exists. The
            // text is cut at 16, or at 15 when char 15 starts a surrogate pair, so a pair never
            // splits; for example, a high surrogate at index 15 leaves 15 chars.
            s.delete(Character.isHighSurrogate(s.charAt(15)) ? 15 : 16, s.length());
        }
    }
}
