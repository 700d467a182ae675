/*
 * Runnable that sets the host's isAnim1 flag back to false whenever it runs.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class ResetAnimRunnable2 implements Runnable {

   final New4GSmartDoorDetailActivity host;

   public ResetAnimRunnable2(New4GSmartDoorDetailActivity activity) {
      this.host = activity;
   }

   @Override
   public final void run() {
      this.host.isAnim1 = false;
   }
}
