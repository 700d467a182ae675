/*
 * Limits a DeviceOptionDialog's edtName to 32 by the utf8Length of its trimmed text. onTextChanged
 * freezes the field's length once the limit is reached. afterTextChanged then cuts text from the
 * end until the measure is back within 32.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

/**
 * Once the measured length reaches 32, edtName is capped at its current length, blocking
 * further typing. The cap stays even after characters are deleted.
 */
public final class NameByteLengthWatcher implements TextWatcher {
    final DeviceOptionDialog dialog;

    public NameByteLengthWatcher(DeviceOptionDialog deviceOptionDialog) {
        dialog = deviceOptionDialog;
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        String textEd = dialog.edtName.getText().toString().trim();
        //字节数达到32后把输入长度限制为当前长度
        if (com.facebook.appevents.iap.ValueAndMediaSteps.utf8Length(textEd + "") >= 32){
            // The cap counts UTF-16 chars of the untrimmed text, not the measured length.
            InputFilter[] filters = {new InputFilter.LengthFilter(dialog.edtName.getText().length())};
            dialog.edtName.setFilters(filters);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // Each pass removes one whole code point, so a two-char emoji is deleted in one step and
        // never split. Trailing spaces are ignored by trim, so they are deleted without lowering
        // the measure until a non-space goes.
        while (com.facebook.appevents.iap.ValueAndMediaSteps.utf8Length(arg0.toString().trim()) > 32) {
            int end = arg0.length();
            arg0.delete(end - Character.charCount(Character.codePointBefore(arg0, end)), end);
        }
    }
}
