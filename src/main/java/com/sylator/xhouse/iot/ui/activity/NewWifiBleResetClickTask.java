/*
 * Runnable that sets the door detail activity's isclicked flag back to false each time it runs and
 * keeps no other state.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class NewWifiBleResetClickTask implements Runnable {
   final NewWifiBleSmartDoorDetailActivity activity;

   public NewWifiBleResetClickTask(NewWifiBleSmartDoorDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void run() {
      activity.isclicked = false;
   }
}
