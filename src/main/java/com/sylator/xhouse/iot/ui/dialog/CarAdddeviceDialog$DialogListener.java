/*
 * Click callback carrying the tapped button plus the chosen host id and device name.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.view.View;

public interface CarAdddeviceDialog$DialogListener {
   void onClick(View btn, Long hostId, String deviceName);
}
