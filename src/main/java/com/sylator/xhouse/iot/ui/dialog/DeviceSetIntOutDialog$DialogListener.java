/*
 * Callback used by SetInOutDialog to report which of its views was tapped.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.view.View;

public interface DeviceSetIntOutDialog$DialogListener {
   void onClick(View btn);
}
