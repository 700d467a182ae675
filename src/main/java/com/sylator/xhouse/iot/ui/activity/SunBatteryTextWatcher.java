/*
 * Rebuilds the battery reminder text on every edit of the voltage field. It puts the typed value
 * plus V into the reminder template in place of XXX, then appends the allowed range and the
 * default.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.sylator.xhouse.iot.R;

public final class SunBatteryTextWatcher implements TextWatcher {

    public SunBatteryTextWatcher(SmartSetSunBatterActivity activity) {
        this.outer = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // battermode 1 uses the 26-28 range with a default of 27V, and any other mode uses 13-14
        // with a default of 13.5V. For example, typing 27 in mode 1 replaces XXX with 27V. The
        // typed text is not checked against the range here.
        if (outer.battermode == 1) {
            outer.tv_remind.setText(outer.getString(R.string.batter_setremind).replace("XXX", s.toString() + "V")
                    + "(" + outer.getResources().getString(R.string.parameters_msg) + "26-28," +
                    outer.getResources().getString(R.string.batter_setdefult) + "27V)");
        } else {
            outer.tv_remind.setText(outer.getString(R.string.batter_setremind).replace("XXX", s.toString() + "V")
                    + "(" + outer.getResources().getString(R.string.parameters_msg) + "13-14," +
                    outer.getResources().getString(R.string.batter_setdefult) + "13.5V)");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    final SmartSetSunBatterActivity outer;
}
