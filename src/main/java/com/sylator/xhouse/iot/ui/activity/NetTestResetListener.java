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
        activity.animationView.cancelAnimation();
    }
}
