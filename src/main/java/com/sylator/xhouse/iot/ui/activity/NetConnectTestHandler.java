/*
 * Measures the average round-trip time of the app's ping request over five rounds and shows it on
 * the test screen. Code 0 adds the time since lastTime to a running total, counts the round and
 * either fires the next ping or prints the result. Code 1 re-enables the test button and stops the
 * Lottie animation.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.airbnb.lottie.LottieAnimationView;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class NetConnectTestHandler extends Handler {
    final NetConecctTestActivity outer;

    public NetConnectTestHandler(NetConecctTestActivity outer) {
        this.outer = outer;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        int i = msg.what;
        if (i == 0) {
            long estimatedTime = System.currentTimeMillis() - this.outer.lastTime;
            NetConecctTestActivity netConecctTestActivity = this.outer;
            netConecctTestActivity.allPingTime += estimatedTime;
            netConecctTestActivity.testnum++;
            // lastTime is reset after the reading, so the next round measures only its own
            // request.
            netConecctTestActivity.lastTime = System.currentTimeMillis();
            NetConecctTestActivity netConecctTestActivity2 = this.outer;
            // Pings repeat while testnum is below 5, and the total is then divided by 5.
            if (netConecctTestActivity2.testnum < 5) {
                // The ping is sent with 0 and 1, the same two codes this handler branches on.
                ApiRequests.pingApp(0, 1, netConecctTestActivity2, netConecctTestActivity2.mHandler, NetConecctTestActivity.getUserId(netConecctTestActivity2), NetConecctTestActivity.getToken(this.outer), this.outer.TAG);
            } else {
                // The test button is enabled again only once the rounds are done.
                netConecctTestActivity2.login_test.setEnabled(true);
                NetConecctTestActivity netConecctTestActivity3 = this.outer;
                // Integer result; e.g. rounds of 120, 80, 100, 90 and 110 ms total 500 and give
                // 100, shown as "100ms".
                int averagePingTime = (int) (netConecctTestActivity3.allPingTime / 5);
                // The unit follows the last round's time, not the average: a final round of 1200
                // ms with an average of 900 prints "0.9s".
                if (estimatedTime < 1000) {
                    netConecctTestActivity3.textresult.setText("" + averagePingTime + "ms");
                } else {
                    netConecctTestActivity3.textresult.setText("" + (averagePingTime / 1000.0d) + "s");
                }
            }
        } else if (i == 1) {
            this.outer.login_test.setEnabled(true);
            this.outer.animationView.cancelAnimation();
        }
        super.handleMessage(msg);
    }
}
