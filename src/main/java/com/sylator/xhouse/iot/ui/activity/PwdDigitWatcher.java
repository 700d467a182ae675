/*
 * Moves focus along three single-digit password fields as each one is filled. onTextChanged
 * records the index of the field just completed and makes the next field focusable.
 * afterTextChanged then takes focus off the filled field and requests it on the next. Both act
 * only when the text is exactly one character, testing fields in the order 1, 2, 3.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class PwdDigitWatcher implements TextWatcher {

    final BleTKMAddPwdActivity activity;

    public PwdDigitWatcher(BleTKMAddPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Edits that leave the field empty or longer than one character change nothing.
        if (s.length() == 1) {
            // Filled fields are made non-focusable in afterTextChanged, so the first focusable
            // field is the current one; for example, typing into field 1 sets index 1 and enables
            // field 2.
            if (BleTKMAddPwdActivity.getEdtPwd1(activity).isFocusable()) {//判断是否获取到焦点，如果是  下一个获取焦点
                BleTKMAddPwdActivity.setFocusableIndex(activity, 1);
                BleTKMAddPwdActivity.getEdtPwd2(activity).setFocusable(true);
                BleTKMAddPwdActivity.getEdtPwd2(activity).setFocusableInTouchMode(true);
            } else if (BleTKMAddPwdActivity.getEdtPwd2(activity).isFocusable()) {
                BleTKMAddPwdActivity.setFocusableIndex(activity, 2);
                BleTKMAddPwdActivity.getEdtPwd3(activity).setFocusable(true);
                BleTKMAddPwdActivity.getEdtPwd3(activity).setFocusableInTouchMode(true);
            } else if (BleTKMAddPwdActivity.getEdtPwd3(activity).isFocusable()) {
                // The third field has no successor, so only the index is set.
                BleTKMAddPwdActivity.setFocusableIndex(activity, 3);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Android calls this after onTextChanged for the same edit, so the next field is already
        // focusable when requestFocus runs.
        if (s.toString().length() == 1) {
            if (BleTKMAddPwdActivity.getEdtPwd1(activity).isFocused()) {
                BleTKMAddPwdActivity.getEdtPwd1(activity).setFocusable(false);
                BleTKMAddPwdActivity.getEdtPwd2(activity).requestFocus();
            } else if (BleTKMAddPwdActivity.getEdtPwd2(activity).isFocused()) {
                BleTKMAddPwdActivity.getEdtPwd2(activity).setFocusable(false);
                BleTKMAddPwdActivity.getEdtPwd3(activity).requestFocus();
            } else if (BleTKMAddPwdActivity.getEdtPwd3(activity).isFocused()) {
                BleTKMAddPwdActivity.getEdtPwd2(activity).setFocusable(false);
                BleTKMAddPwdActivity.getEdtPwd2(activity).requestFocus();
            }
        }
    }
}
