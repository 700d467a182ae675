/*
 * Opens ForgotPasswordActivity from the change-password screen, passing the displayed account, a
 * type chosen from that account's content, and the current user's region code as currCountyNum
 * when a current user is set.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.sylator.xhouse.iot.entity.User;
import app.constants.AppConstants;

public final class ChangePwdForgotClickListener implements View.OnClickListener {
    final ChangeLoginPwdActivity owner;

    public ChangePwdForgotClickListener(ChangeLoginPwdActivity this$0) {
        this.owner = this$0;
    }

    @Override
    public final void onClick(View v) {
        Bundle extras = new Bundle();
        if (ChangeLoginPwdActivity.getTvAccount(this.owner).getText().toString().contains("@")) {
            extras.putInt("type", 1);
        } else {
            extras.putInt("type", 0);
        }
        extras.putString("account", ChangeLoginPwdActivity.getTvAccount(this.owner).getText().toString());
        User user = AppConstants.currUser;
        if (user != null) {
            extras.putString("currCountyNum", user.getRegionCode());
        }
        this.owner.startActivity(ForgotPasswordActivity.class, extras);
    }
}
