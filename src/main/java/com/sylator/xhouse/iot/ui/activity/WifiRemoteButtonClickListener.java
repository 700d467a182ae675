/*
 * Click listener that asks the remote button list activity to show its delete dialog with the
 * arguments 2 and an empty string, whichever view is clicked.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class WifiRemoteButtonClickListener implements View.OnClickListener {
  final WifiRemoteButtonListActivity outer;

  public WifiRemoteButtonClickListener(WifiRemoteButtonListActivity activity) {
    this.outer = activity;
  }
  
  @Override
  public final void onClick(View view) {
    WifiRemoteButtonListActivity.showDeleteDialog(this.outer, 2, "");
  }
}
