package com.sylator.xhouse.iot.ui.dialog;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

public final class ByteLimitNameWatcher implements TextWatcher {
    final NameInputDialog dialog;

    public ByteLimitNameWatcher(NameInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Once ValueAndMediaSteps.utf8Length of the trimmed name reaches 32, the field is capped at its current
        // length. setFilters replaces earlier filters, and the cap stays even if text is later
        // deleted.
        if (com.facebook.appevents.iap.ValueAndMediaSteps.utf8Length(dialog.edtName.getText().toString().trim() + "") >= 32) {
            InputFilter[] filters = {new InputFilter.LengthFilter(dialog.edtName.getText().length())};
            dialog.edtName.setFilters(filters);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        while (com.facebook.appevents.iap.ValueAndMediaSteps.utf8Length(s.toString().trim()) > 32) {
            int end = s.length();
            s.delete(end - Character.charCount(Character.codePointBefore(s, end)), end);
        }
    }
}
