/*
 * Click listener that moves NfcSetActivity to step 1 of its setup flow, passing null as the second
 * argument to showStep.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class NfcSetClickListener7 implements View.OnClickListener {
        final NfcSetActivity owner;

        public NfcSetClickListener7(NfcSetActivity owner) {
            super();
            this.owner = owner;
        }

        @Override
        public final void onClick(View v) {
            owner.showStep(1, null);
        }
    }
