/*
 * Click callback that receives just the tapped button view.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.view.View;

public interface DeviceSetAngleDialog$DialogListener {
   void onClick(View btn);
}
