/*
 * Reacts to the states of adding a Wi-Fi socket, posted as messages to the host activity. Message
 * 0 and the 160022 reply poll the add status again. Messages 1 and 3 end the attempt and offer to
 * add again, 2 completes it and saves the entered Wi-Fi password, and 10000123 clears the stored
 * login and logs out. Ending an attempt cancels both the countdown timer and the host's Timer and
 * hides the progress view. Every message, handled or not, is then passed on to
 * super.handleMessage.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;

import java.util.Timer;

public final class SocketAddHandler extends Handler {
    final AddWifiSocketActivity host;

    public SocketAddHandler(AddWifiSocketActivity addWifiSocketActivity) {
        this.host = addWifiSocketActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                AddWifiSocketActivity.queryAddStatus(this.host);
                break;
            case 1:
                this.host.showToastShort((String) message.obj);
                // Each timer is cancelled and then cleared, so later messages find null and skip
                // cancelling it again.
                if (AddWifiSocketActivity.getCountDownTimer(this.host) != null) {
                    AddWifiSocketActivity.getCountDownTimer(this.host).cancel();
                    AddWifiSocketActivity.clearCountDownTimer(this.host);
                }
                Timer timer = this.host.timer;
                if (timer != null) {
                    timer.cancel();
                    this.host.timer = null;
                }
                AddWifiSocketActivity.getProgressView(this.host).setVisibility(View.GONE);
                AddWifiSocketActivity.getAddButton(this.host).setText(this.host.getString(R.string.add_rf_txt_add_again));
                break;
            case 2:
                Timer timer2 = this.host.timer;
                if (timer2 != null) {
                    timer2.cancel();
                    this.host.timer = null;
                }
                if (AddWifiSocketActivity.getCountDownTimer(this.host) != null) {
                    AddWifiSocketActivity.getCountDownTimer(this.host).cancel();
                    AddWifiSocketActivity.clearCountDownTimer(this.host);
                }
                AddWifiSocketActivity.getProgressView(this.host).setVisibility(View.GONE);
                String str2 = (String) message.obj;
                this.host.showToastShort(this.host.getString(R.string.infrared_repeater_txt_add_s));
                // Name and password are trimmed before being saved through the host's preferences,
                // so surrounding spaces typed in the fields are not stored.
                String wifiName = AddWifiSocketActivity.getWifiNameEdit(this.host).getText().toString().trim();
                String wifiPassword = AddWifiSocketActivity.getWifiPwdEdit(this.host).getText().toString().trim();
                NetworkUtil.savePassword(AddWifiSocketActivity.getPrefs(this.host), wifiName, wifiPassword);
                // After saving, every activity except the main one is closed, and then this one.
                ActivityStackManager.getInstance().finishAllExceptMain();
                this.host.finish();
                break;
            case 3:
                String reply = (String) message.obj;
                // 160022 while the host is not stopped means keep waiting, so the status is
                // queried again. Any other reply, or 160022 after the host has stopped, ends the
                // attempt and shows the reply text itself.
                if (!"160022".equals(reply) || AddWifiSocketActivity.isStopped(this.host)) {
                    // Unlike message 1, this path also clears the adding flag.
                    AddWifiSocketActivity.setAdding(this.host, false);
                    if (AddWifiSocketActivity.getCountDownTimer(this.host) != null) {
                        AddWifiSocketActivity.getCountDownTimer(this.host).cancel();
                        AddWifiSocketActivity.clearCountDownTimer(this.host);
                    }
                    Timer timer3 = this.host.timer;
                    if (timer3 != null) {
                        timer3.cancel();
                        this.host.timer = null;
                    }
                    this.host.showToastShort(reply);
                    AddWifiSocketActivity.getProgressView(this.host).setVisibility(View.GONE);
                    AddWifiSocketActivity.getAddButton(this.host).setText(this.host.getString(R.string.add_rf_txt_add_again));
                    break;
                } else {
                    AddWifiSocketActivity.queryAddStatus(this.host);
                    break;
                }
            case 10000123:
                this.host.showToastShort((String) message.obj);
                // token and userId are overwritten with empty strings and committed synchronously
                // before logout runs.
                SharedPreferences.Editor edit = AddWifiSocketActivity.getPrefs(this.host).edit();
                edit.putString("token", "");
                edit.putString("userId", "");
                edit.commit();
                CommonUtils.logout(this.host);
                break;
        }
        super.handleMessage(message);
    }
}
