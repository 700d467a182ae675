/*
 * Click listener that moves the NFC set activity to step 1, with a null second argument, whichever
 * view was clicked.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class NfcSetClickListener8 implements View.OnClickListener {
   final NfcSetActivity activity;

   public NfcSetClickListener8(NfcSetActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      NfcSetActivity setActivity = activity;
      int step = NfcSetActivity.STEP_IDLE;
      setActivity.showStep(1, null);
   }
}
