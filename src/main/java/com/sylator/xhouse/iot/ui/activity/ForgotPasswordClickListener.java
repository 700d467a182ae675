/*
 * Click listener tied to the forgot-password activity whose onClick does nothing, so a view using
 * it reacts to taps with no action.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    final ForgotPasswordActivity activity;


    public ForgotPasswordClickListener(ForgotPasswordActivity activity1) {
        activity = activity1;
    }
    @Override
    public void onClick(View view) {
        // 点击不做任何处理
    }

}
