/*
 * Each click flips SetRelayTimeActivity's mode between "1" and "0", then at once sends the new
 * mode through sendSwitchCommand.
 */
package com.sylator.xhouse.iot.gsm;

import android.view.View;

public final class RelayModeToggleListener implements View.OnClickListener
{
    final SetRelayTimeActivity relayActivity;

    public RelayModeToggleListener(final SetRelayTimeActivity activity)
    {
        this.relayActivity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        // Any value other than "1", including null, becomes "1".
        if ("1".equals(SetRelayTimeActivity.getMode(relayActivity)))
        {
            SetRelayTimeActivity.setMode(relayActivity, "0");
        }
        else
            SetRelayTimeActivity.setMode(relayActivity, "1");
        SetRelayTimeActivity.sendSwitchCommand(relayActivity);
    }
}
