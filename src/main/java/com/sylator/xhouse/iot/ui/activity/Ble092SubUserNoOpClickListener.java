/*
 * A dialog button listener whose onClick ignores both the dialog and the pressed button and does
 * nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class Ble092SubUserNoOpClickListener implements DialogInterface.OnClickListener {

  final Ble092SubUserListActivity ble092SubUserListActivity;

  public Ble092SubUserNoOpClickListener(Ble092SubUserListActivity subUserListActivity) {
    ble092SubUserListActivity = subUserListActivity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
