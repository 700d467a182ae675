package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Resets the animation view of NetConecctTestActivity when clicked.
 */
public final class NetTestResetListener implements View.OnClickListener{
    final NetConecctTestActivity activity;

    /**
     * Constructs the reset listener.
     *
     * @param activity the containing activity
     */
    public NetTestResetListener(NetConecctTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The three flags, the e.h list and e.c are all reset before d() is called, so d() runs
        // from the cleared state.
        activity.animationView.k = false;
        activity.animationView.j = false;
        activity.animationView.i = false;
        activity.animationView.e.h.clear();
        activity.animationView.e.c.cancel();
        activity.animationView.d();
    }
}
