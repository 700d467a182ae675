/*
 * Flips the activity's usePinForClosing flag on each click and swaps the switch image to match.
 * The image is set to open when the flag becomes true and to close when it becomes false.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.R;

public final class PinClosingToggleListener implements android.view.View.OnClickListener {
        private final LoraSetSmsAlarmActivity this$0;

        public PinClosingToggleListener(LoraSetSmsAlarmActivity activity) {
            this.this$0 = activity;
        }

        @Override
        public final void onClick(android.view.View view) {
            // The image is always set from the new flag value, so any mismatch between flag and
            // image is corrected by the next click.
            if (this$0.usePinForClosing) {
                this$0.usePinForClosing = false;
                LoraSetSmsAlarmActivity.getPinSwitchView(this$0).setImageResource(R.mipmap.close);
            } else {
                this$0.usePinForClosing = true;
                LoraSetSmsAlarmActivity.getPinSwitchView(this$0).setImageResource(R.mipmap.open);
            }
        }
    }
