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
        owner.mail = owner.etAccount.getText().toString().trim();
        owner.etPwd.getText().toString();
        // An empty trimmed account shows a toast and sends no request.
        if (owner.mail != null && !"".equals(owner.mail)) {
            // The countdown starts before the verify-code request, which uses the "86" prefix and
            // the BIND_ACCOUNT purpose.
            owner.timerHelper.start();
            ApiRequests.getVerifyCode(owner, "86", owner.mail, "BIND_ACCOUNT", owner.mTimerHelperHandlers, 0, 1, owner.TAG);
            return;
        }
        owner.showToastShort(owner.getString(R.string.register_toas_account_empty));

    }
}
