/*
 * Resumes the demo activity's flipAnimator in case it is paused, then reverses its direction;
 * nothing happens while it is null.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class FlipClickListener implements View.OnClickListener {

    public FlipClickListener(MyTextDemo activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        if (outer.flipAnimator != null) {
            outer.flipAnimator.resume();
            outer.flipAnimator.reverse();
        }
    }

    final MyTextDemo outer;
}
