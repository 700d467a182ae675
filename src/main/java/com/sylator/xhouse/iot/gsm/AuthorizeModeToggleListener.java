/*
 * Flips GsmAuthPhotoActivity's authorizeMode flag and sends the new state to the device as 1 (on)
 * or 0 (off).
 */
package com.sylator.xhouse.iot.gsm;

import android.view.View;

public final class AuthorizeModeToggleListener implements View.OnClickListener {
    final GsmAuthPhotoActivity owner;

    public AuthorizeModeToggleListener(GsmAuthPhotoActivity gsmAuthPhotoActivity) {
        this.owner = gsmAuthPhotoActivity;
    }

    @Override
    public final void onClick(View v) {
        if (this.owner.authorizeMode) {
            // The flag changes before the request is sent; GsmAuthPhotoHandler's case 22 later
            // reads it to set the icon and whitelist section.
            this.owner.authorizeMode = false;
            GsmAuthPhotoActivity.sendAuthorizeMode(this.owner, 0);
            return;
        }
        this.owner.authorizeMode = true;
        GsmAuthPhotoActivity.sendAuthorizeMode(this.owner, 1);
    }
}
