/*
 * Sets the new smart door detail activity's isAnim1 flag back to false each time it runs, holding
 * no other state.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class SmartDoorAnimResetRunnable implements Runnable {
  final NewWifiBleSmartDoorDetailActivity outer;

  public SmartDoorAnimResetRunnable(NewWifiBleSmartDoorDetailActivity activity) {
    this.outer = activity;
  }
  
  @Override
  public final void run() {
    this.outer.isAnim1 = false;
  }
}
