/*
 * Click callback passing the tapped view and a list of chosen type strings.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.view.View;

import java.util.List;

public interface DeviceChooseSetDialog$DialogListener1 {
   void onClick(View btn, List<String> type);
}
