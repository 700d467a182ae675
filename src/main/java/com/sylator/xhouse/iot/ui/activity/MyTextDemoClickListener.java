/*
 * Pauses the demo's flip animation when the view is clicked, and does nothing while no animator
 * has been created.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class MyTextDemoClickListener implements View.OnClickListener {
    final MyTextDemo outer;

    public MyTextDemoClickListener(MyTextDemo outer) {
        this.outer = outer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        if (this.outer.flipAnimator != null) {
            this.outer.flipAnimator.pause();
        }
    }
}
