/*
 * Click handler that gives haptic feedback and then opens ChooseRemortBrandActivity for the relay
 * fragment's device, passing the device id as a string extra named "deviceId".
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.sylator.xhouse.iot.ui.activity.ChooseRemortBrandActivity;

public final class RemoteBrandClickListener implements View.OnClickListener {
    final WifiRemoteRelayFragment relayFragment;

    public RemoteBrandClickListener(WifiRemoteRelayFragment relayFragment) {
        this.relayFragment = relayFragment;
    }

    @Override
    public final void onClick(View view) {
        // Before API 26 the vibrate(long) overload is used with a 70 ms pulse. From API 26 on, the
        // fragment's vibe value is passed instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            relayFragment.vibrator.vibrate(70L);
        } else {
            relayFragment.vibrator.vibrate(relayFragment.vibe);
        }

        Intent intent = new Intent(relayFragment.getActivity(), ChooseRemortBrandActivity.class);
        intent.putExtra("deviceId", String.valueOf(relayFragment.deviceId));
        relayFragment.startActivity(intent);
    }
}
