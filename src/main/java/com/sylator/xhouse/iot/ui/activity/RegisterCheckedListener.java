/*
 * Listens for check changes on a compound button on the register screen; the callback takes no
 * action.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.CompoundButton;

public final class RegisterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterActivity owner;

    public RegisterCheckedListener(RegisterActivity registerActivity) {
        this.owner = registerActivity;
    }

    @Override 
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    }
}
