/*
 * Waits for the first layout pass to read the first icon's measured height. It stores the negative
 * of that height as icon1Hight and then plays the door animation from step 0.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.ViewTreeObserver;

public final class XHS6DetailLayoutListener  implements ViewTreeObserver.OnGlobalLayoutListener {

    final XH_S6_DetailActivity owner;

    public XHS6DetailLayoutListener(XH_S6_DetailActivity activity) {
        owner = activity;
    }

    @Override
    public final void onGlobalLayout() {
        ViewTreeObserver obs = XH_S6_DetailActivity.getIvIcon1(owner).getViewTreeObserver();
        // The listener is removed first, so later layout passes don't repeat the measurement and
        // the animation.
        obs.removeOnGlobalLayoutListener(this);
        owner.icon1Hight = -XH_S6_DetailActivity.getIvIcon1(owner).getMeasuredHeight();
        owner.playDoorAnimation(0);
        Log.e("icon1Hight", owner.icon1Hight+"");

    }
}
