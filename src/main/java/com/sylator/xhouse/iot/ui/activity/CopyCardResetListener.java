/*
 * Handles a dialog button for CopyCardListActivity: it closes the disconnect dialog if one exists,
 * disconnects the activity's controller and cancels the connect timer, in that order.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class CopyCardResetListener implements DialogInterface.OnClickListener {
  public CopyCardResetListener(CopyCardListActivity copyCardListActivity) {
    this.activity = copyCardListActivity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if(CopyCardListActivity.getDialogDeConnectd(activity) != null) {
      CopyCardListActivity.getDialogDeConnectd(activity).dismiss();
    }
    CopyCardListActivity.disconnectController(activity);
    activity.cancelConnectTimer();
  }

  final CopyCardListActivity activity;
}
