/*
 * Handles the request-code tap on the account binding screen. If the trimmed account text is not
 * empty, it starts the activity's countdown and requests a verification code. Otherwise it shows
 * an empty-account toast.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class BindAccountClickListener implements View.OnClickListener {

    final BindAccountActivity owner;

    public BindAccountClickListener(BindAccountActivity activity) {
        owner = activity;
    }

    @Override
    public final void onClick(View v) {
        // The trimmed account is stored on the activity first, so the checks and the request below
        // all read the same value.
        BindAccountActivity.setBindAccount(owner, owner.edtAccount.getText().toString().trim());
        owner.edtVerCode.getText().toString();
        if (BindAccountActivity.getBindAccount(owner) != null && !"".equals(BindAccountActivity.getBindAccount(owner))) {
            BindAccountActivity.getTimeCount(owner).start();
            // The reply is delivered to the activity's handler, and the country code is fixed at
            // 86.
            ApiRequests.getVerifyCode(owner, "86", BindAccountActivity.getBindAccount(owner), "BIND_ACCOUNT", BindAccountActivity.getHandler(owner), 0, 1, owner.TAG);
            return;
        }
        owner.showToastShort(owner.getString(R.string.register_toas_account_empty));

    }
}
