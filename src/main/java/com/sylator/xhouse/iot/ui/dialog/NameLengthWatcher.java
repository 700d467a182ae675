package com.sylator.xhouse.iot.ui.dialog;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

/**
 * Caps edtName at its character count once its trimmed count reaches 16. The cap is not lifted when
 * text is deleted.
 */
public final class NameLengthWatcher implements TextWatcher {
    final DeviceOptionDialog dialog;

    public NameLengthWatcher(DeviceOptionDialog deviceOptionDialog) {
        dialog = deviceOptionDialog;
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            //长度达到16后把输入长度限制为当前长度
            if (dialog.edtName.getText().toString().trim().length() >= 16){
                // setFilters replaces every filter on edtName, including any set in the layout.
                InputFilter[] filters = {new InputFilter.LengthFilter(dialog.edtName.getText().length())};
                dialog.edtName.setFilters(filters);
            }

    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable arg0) {

    }
}
