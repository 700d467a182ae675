/*
 * Waits for a layout pass, then records the measured height of the activity's first icon in
 * icon1Hight, starts the door animation at 0 and logs the height.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.ViewTreeObserver;

public final class IconHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final XH_S6_DetailActivity owner;

    public IconHeightLayoutListener(XH_S6_DetailActivity xH_S6_DetailActivity) {
        this.owner = xH_S6_DetailActivity;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // The listener removes itself first so it runs once; otherwise every later layout pass
        // would re-measure and restart the animation.
        XH_S6_DetailActivity.getIvIcon1(this.owner).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        XH_S6_DetailActivity xH_S6_DetailActivity = this.owner;
        xH_S6_DetailActivity.icon1Hight = XH_S6_DetailActivity.getIvIcon1(xH_S6_DetailActivity).getMeasuredHeight();
        this.owner.playDoorAnimation(0);
        debuglog.BleCommandIdWriter.appendAndLog(new StringBuilder(), this.owner.icon1Hight, "", "icon1Hight");
    }
}
