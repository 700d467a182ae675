/*
 * Callback used by SetTimeDialog to report which of its views was tapped.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.view.View;

public interface DeviceSetTimeDialog$DialogListener {
   void onClick(View btn);
}
