/*
 * Keeps the dialog's name field to 16 characters. Once the trimmed text reaches 16, onTextChanged
 * installs a LengthFilter of 16, and afterTextChanged cuts back any longer text.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

public final class CharLimitNameWatcher implements TextWatcher {
    final NameInputDialog dialog;

    public CharLimitNameWatcher(NameInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (dialog.edtName.getText().toString().trim().length() >= 16) {
            InputFilter[] filters = {new InputFilter.LengthFilter(16)};
            dialog.edtName.setFilters(filters);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().trim().length() > 16) {
            // Cutting at 16 when index 15 holds a high surrogate would split a pair, so the cut
            // starts at 15 instead and leaves 15 chars.
            s.delete(Character.isHighSurrogate(s.charAt(15)) ? 15 : 16, s.length());
        }
    }
}
