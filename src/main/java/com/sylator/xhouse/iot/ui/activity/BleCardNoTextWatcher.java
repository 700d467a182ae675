/*
 * Mirrors the card-number input into the activity's digit views on every text change; the before
 * and after callbacks are left empty.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class BleCardNoTextWatcher implements TextWatcher {
    final BleCamerCardNoAddActivity owner;

    public BleCardNoTextWatcher(BleCamerCardNoAddActivity activity) {
        owner = activity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // A null sequence is passed on as the empty string, so setDigitViews always gets a
        // non-null String holding the full current text.
        if (charSequence == null) {
            BleCamerCardNoAddActivity.setDigitViews(owner, "");
        } else {
            BleCamerCardNoAddActivity.setDigitViews(owner, charSequence.toString());
        }
    }
}
