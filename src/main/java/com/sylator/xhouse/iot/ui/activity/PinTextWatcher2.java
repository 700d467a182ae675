/*
 * Moves input through four one-character PIN boxes. onTextChanged, which runs before
 * afterTextChanged for the same edit, makes focusable the box after the first still-focusable one.
 * afterTextChanged then locks the focused box, moves focus on, stores its character in the
 * activity's PIN array and refreshes the views with the next box number. On the fourth box it
 * stores the last character and sets the activity's pin from getPin.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class PinTextWatcher2 implements TextWatcher {
    private final WifiSetPinActivity activity;

    public PinTextWatcher2(WifiSetPinActivity activity) {
        this.activity = activity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Only a single character triggers a move; clearing a box to length 0 changes nothing
        // here. Example: typing 7 into box 1 stores "7" at index 0, focuses box 2 and calls
        // refreshPinViews(2).
        if (editable.toString().length() == 1) {
            if (WifiSetPinActivity.getEtPin1(this.activity).isFocused()) {
                // The filled box is made unfocusable before focus moves, so on the next edit
                // onTextChanged finds the following box as the first focusable one.
                WifiSetPinActivity.getEtPin1(this.activity).setFocusable(false);
                WifiSetPinActivity.getEtPin2(this.activity).requestFocus();
                WifiSetPinActivity.getPinList(this.activity)[0] = editable + "";
                this.activity.refreshPinViews(2);
                return;
            }
            if (WifiSetPinActivity.getEtPin2(this.activity).isFocused()) {
                WifiSetPinActivity.getEtPin2(this.activity).setFocusable(false);
                WifiSetPinActivity.getEtPin3(this.activity).requestFocus();
                WifiSetPinActivity.getPinList(this.activity)[1] = editable + "";
                this.activity.refreshPinViews(3);
                return;
            }
            if (WifiSetPinActivity.getEtPin3(this.activity).isFocused()) {
                WifiSetPinActivity.getEtPin3(this.activity).setFocusable(false);
                WifiSetPinActivity.getEtPin4(this.activity).requestFocus();
                WifiSetPinActivity.getPinList(this.activity)[2] = editable + "";
                this.activity.refreshPinViews(4);
                return;
            }
            if (WifiSetPinActivity.getEtPin4(this.activity).isFocused()) {
                // The fourth box is not locked, and getPin is called only after the last slot has
                // been written.
                WifiSetPinActivity.getPinList(this.activity)[3] = editable + "";
                WifiSetPinActivity wifiSetPinActivity = this.activity;
                wifiSetPinActivity.pin = wifiSetPinActivity.getPin();
                this.activity.refreshPinViews(5);
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Checks run in box order and stop at the first focusable box; its number is stored as the
        // focusable index and the next box is made focusable, in touch mode too, so the
        // requestFocus in afterTextChanged can land on it.
        if (charSequence.length() == 1) {
            if (WifiSetPinActivity.getEtPin1(this.activity).isFocusable()) {
                WifiSetPinActivity.setFocusableIndex(this.activity, 1);
                WifiSetPinActivity.getEtPin2(this.activity).setFocusable(true);
                WifiSetPinActivity.getEtPin2(this.activity).setFocusableInTouchMode(true);
            } else if (WifiSetPinActivity.getEtPin2(this.activity).isFocusable()) {
                WifiSetPinActivity.setFocusableIndex(this.activity, 2);
                WifiSetPinActivity.getEtPin3(this.activity).setFocusable(true);
                WifiSetPinActivity.getEtPin3(this.activity).setFocusableInTouchMode(true);
            } else if (WifiSetPinActivity.getEtPin3(this.activity).isFocusable()) {
                WifiSetPinActivity.setFocusableIndex(this.activity, 3);
                WifiSetPinActivity.getEtPin4(this.activity).setFocusable(true);
                WifiSetPinActivity.getEtPin4(this.activity).setFocusableInTouchMode(true);
            } else if (WifiSetPinActivity.getEtPin4(this.activity).isFocusable()) {
                WifiSetPinActivity.setFocusableIndex(this.activity, 4);
            }
        }
    }
}
