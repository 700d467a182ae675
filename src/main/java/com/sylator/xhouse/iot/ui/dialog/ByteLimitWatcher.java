/*
 * Keeps the trimmed text of the dialog's edtName field at no more than 32, measured by utf8Length.
 * onTextChanged caps the field's character count once that measure reaches 32. afterTextChanged
 * then strips whole code points off the end until the measure is 32 or less.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

/** 输入达到32时限制长度 */
public final class ByteLimitWatcher implements TextWatcher {
    final MessageInputDialog dialog;

    public ByteLimitWatcher(MessageInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String content = "" + dialog.edtName.getText().toString().trim();
        int length = com.facebook.appevents.iap.ValueAndMediaSteps.utf8Length(content);
        // Once the count reaches 32, the cap freezes at the current character count. This
        // watcher never lifts it, even after deletions.
        if (length >= 32) {
            // The cap is the field's current character count, not 32. For example, 20 characters
            // measuring 32 give a filter of 20.
            InputFilter[] filters = {new InputFilter.LengthFilter(dialog.edtName.getText().length())};
            dialog.edtName.setFilters(filters);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        while (com.facebook.appevents.iap.ValueAndMediaSteps.utf8Length(s.toString().trim()) > 32) {
            int end = s.length();
            // Removes only the last code point: two chars when the text ends in a surrogate pair,
            // so no lone surrogate is left behind.
            s.delete(end - Character.charCount(Character.codePointBefore(s, end)), end);
        }
    }
}
