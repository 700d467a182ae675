/*
 * Starts a network test run. It resets the attempt counter and the summed ping time, disables the
 * test button, records the start time, shows the animation and sends the first ping request.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class NetTestClickListener implements View.OnClickListener {

    public NetTestClickListener(NetConecctTestActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        // Both counters are cleared before the request goes out, so replies from this run start
        // from zero.
        outer.testnum = 0;
        outer.allPingTime = 0L;
        outer.login_test.setEnabled(false);
        outer.lastTime = System.currentTimeMillis();
        outer.animationView.setVisibility(View.VISIBLE);
        outer.animationView.playAnimation();
        ApiRequests.pingApp(0, 1, outer, outer.mHandler, NetConecctTestActivity.getUserId(outer),
                NetConecctTestActivity.getToken(outer), outer.TAG);
    }

    final NetConecctTestActivity outer;
}
