/*
 * Caps the dialog's name field at 16 characters by installing a LengthFilter once the trimmed text
 * reaches that length.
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
        if (dialog.edtName.getText().toString().trim().length() >= 16) {
            // For example, typing the 16th character sets a filter of 16, so further input is
            // rejected; this filter replaces all others and stays after deletions.
            InputFilter[] filters = {new InputFilter.LengthFilter(dialog.edtName.getText().toString().trim().length())};
            dialog.edtName.setFilters(filters);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
