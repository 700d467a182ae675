/*
 * Handles the bind-account submit button by reading the account and the verification code from the
 * screen. It rejects an empty account, and then an empty code, with short toasts. Otherwise it
 * asks ApiRequests.checkVerifyCode to check the code for BIND_ACCOUNT, and the replies go to the
 * screen's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class BindAccountClickListener2
        implements android.view.View.OnClickListener {

    public BindAccountClickListener2(BindAccountActivity bindaccountactivity) {
        super();
        outer = bindaccountactivity;
    }

    @Override
    public final void onClick(View view) {
        String s = BindAccountActivity.getEdtVerCode(outer).getText().toString().trim();
        // The trimmed account is stored on the screen before validation, so even an empty entry
        // replaces the previously stored value.
        BindAccountActivity.setBindAccount(outer, BindAccountActivity.getEdtAccount(outer).getText().toString().trim());
        if (BindAccountActivity.getBindAccount(outer) == null || "".equals(BindAccountActivity.getBindAccount(outer))) {
            outer.showToastShort(outer.getString(R.string.register_toas_account_empty));
        } else if (s == null || "".equals(s)) {
            outer.showToastShort(outer.getString(R.string.code_can_not_empty_txt));
        } else {
            String s1 = com.facebook.appevents.cloudbridge.AccountAndSlideSteps.accountKind(BindAccountActivity.getBindAccount(outer));
            try {
                // A thrown exception is only printed, and the user sees no message in that case.
                ApiRequests.checkVerifyCode(outer, BindAccountActivity.getHandler(outer), BindAccountActivity.getBindAccount(outer), s1, "BIND_ACCOUNT", s, 2, 3, ((BaseActivity) (outer)).TAG);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    final BindAccountActivity outer;
}
