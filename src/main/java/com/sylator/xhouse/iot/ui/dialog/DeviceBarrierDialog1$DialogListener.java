/*
 * Click callback passing the tapped view, a type string, a host id and a device name.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.view.View;

public interface DeviceBarrierDialog1$DialogListener {
   void onClick(View v, String type,Long hostId, String deviceName);
}
