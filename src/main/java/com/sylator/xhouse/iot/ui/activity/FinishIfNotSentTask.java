/*
 * Hides the owner activity's progress dialog and finishes the activity unless its isSend flag is
 * set.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class FinishIfNotSentTask implements Runnable {
  final Ble092AddPwdCardHandler handler;

  public FinishIfNotSentTask(Ble092AddPwdCardHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void run() {
    this.handler.owner.hindProDialog();
    // With isSend true the activity stays open; otherwise it is closed.
    if (!this.handler.owner.isSend) {
      this.handler.owner.finish();
    }

  }
}
