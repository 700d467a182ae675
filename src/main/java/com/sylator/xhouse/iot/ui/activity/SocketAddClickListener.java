/*
 * Submit handler for adding a WiFi socket. It requires non-empty user name and password fields and
 * rejects rapid repeat taps. It then saves the password under the user name, reads the current
 * SSID and starts EsptouchAsyncTask2 with the user name, SSID, password and "1".
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;

public final class SocketAddClickListener implements View.OnClickListener {

    final AddWifiSocketActivity outer;

    public SocketAddClickListener(AddWifiSocketActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        String userName = AddWifiSocketActivity.getAccountView(this.outer).getText().toString();
        String password = AddWifiSocketActivity.getPasswordView(this.outer).getText().toString();
        if (userName != null && !"".equals(userName)) {
            if (password != null && !"".equals(password)) {
                // The last click time is read through a static accessor that takes no activity. A
                // tap 300 ms after the previous one, under the 500 ms limit, only shows a toast
                // and changes nothing.
                if (System.currentTimeMillis() - AddWifiSocketActivity.getLastClickTime() < 500L) {
                    this.outer.showToastShort(this.outer.getString(R.string.return_error_no_opt_often_frequently));
                    return;
                }

                AddWifiSocketActivity.setLastClickTime(System.currentTimeMillis());
                // Submitting is reset to false before the task starts.
                AddWifiSocketActivity.setSubmitting(this.outer,false);
                AddWifiSocketActivity.setSsid(this.outer,AddWifiSocketActivity.getConnectHelper(this.outer).getSsid());
                // The stored entry is keyed by the user name, so a later submit with the same name
                // overwrites its password.
                AddWifiSocketActivity.getSp(this.outer).putString(userName, password);
                AddWifiSocketActivity.getSp(this.outer).commit();
                (new EsptouchAsyncTask2(this.outer)).execute(new String[]{userName, AddWifiSocketActivity.getSsid(this.outer), password, "1"});
            } else {
                this.outer.showToastShort(this.outer.getString(R.string.password_can_not_empty_txt));
            }
        } else {
            this.outer.showToastShort(this.outer.getString(R.string.register_toas_account_empty));
        }

    }
}
