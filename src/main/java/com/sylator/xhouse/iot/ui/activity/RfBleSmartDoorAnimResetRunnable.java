/*
 * Sets the smart door detail activity's isAnim1 flag back to false each time it runs, holding no
 * other state.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class RfBleSmartDoorAnimResetRunnable implements Runnable {
  final RfBleSmartDoorDetailActivity outer;

  public RfBleSmartDoorAnimResetRunnable(RfBleSmartDoorDetailActivity activity) {
    this.outer = activity;
  }
  
  @Override
  public final void run() {
    this.outer.isAnim1 = false;
  }
}
