/*
 * Finishes a card-deletion flow: when the owner activity is in delete-card mode it resets the
 * device name and the pending delete list, then hides the progress dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class ClearDeleteCardTask implements Runnable {
  final BleCamerCardNoDialogListener listener;

  public ClearDeleteCardTask(BleCamerCardNoDialogListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    if (this.listener.owner.isdelcard) {
      this.listener.owner.deviceName = "";
      this.listener.owner.delList.clear();
    }

    // Runs whether or not isdelcard is set, so the dialog never stays open.
    this.listener.owner.hindProDialog();
  }
}
