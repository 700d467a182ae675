/*
 * Click callback that hands back only the tapped view.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.view.View;

public interface DeviceAddBleDialog$DialogListener {
   void onClick(View btn);
}
