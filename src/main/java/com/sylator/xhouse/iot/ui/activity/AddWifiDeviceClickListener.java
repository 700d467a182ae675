/*
 * Starts Wi-Fi device provisioning from a button tap. It reads the SSID shown and the typed
 * password, and rejects empty values or taps less than 500 ms apart. It then resets the timeout
 * flag, starts the activity's timer and records the current BSSID. Finally it saves the password
 * under the SSID in preferences and launches an EsptouchAsyncTask with those values.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;

public final class AddWifiDeviceClickListener implements View.OnClickListener {

    final AddWifiDeviceActivity owner;

    public AddWifiDeviceClickListener(AddWifiDeviceActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        String apSsid = AddWifiDeviceActivity.getTvSsid(owner).getText().toString();
        String password = AddWifiDeviceActivity.getEdtWifiPassword(owner).getText().toString();
        if (apSsid == null || "".equals(apSsid)) {
            owner.showToastShort(owner.getString(R.string.register_toas_account_empty));
            return;
        }
        if (password == null || "".equals(password)) {
            owner.showToastShort(owner.getString(R.string.password_can_not_empty_txt));
            return;
        }
        // The last-click time is read and written through the class rather than the owner, so the
        // 500 ms debounce covers every instance. For example, a tap 300 ms after the previous one
        // is refused and leaves the stored time unchanged.
        if (System.currentTimeMillis() - AddWifiDeviceActivity.getLastClickTime() < 500) {
            owner.showToastShort(owner.getString(R.string.return_error_no_opt_often_frequently));
            return;
        } else {
            AddWifiDeviceActivity.setLastClickTime(System.currentTimeMillis());
        }
        AddWifiDeviceActivity.setAddTimeOut(owner, false);
        owner.isStartTimer();
        AddWifiDeviceActivity.setWifiConnectedBssid(owner, AddWifiDeviceActivity.getWifiAdmin(owner).getBssid());
        // The password is stored with the SSID as its key, and commit() writes it synchronously
        // before the task starts.
        AddWifiDeviceActivity.getEditor(owner).putString(apSsid, password);
        AddWifiDeviceActivity.getEditor(owner).commit();
        EsptouchAsyncTask esptouchAsyncTask = new EsptouchAsyncTask(owner);
        // The BSSID is read back after being set above, so the task receives the router captured
        // on this tap.
        esptouchAsyncTask.execute(apSsid, AddWifiDeviceActivity.getWifiConnectedBssid(owner), password, "1");
    }

}
