/*
 * Runnable that calls ApiRequests.getWifiProperties for the host's device. It passes the host's
 * handler, token, user id and device id, the fixed values 4 and 5, and the host's log tag.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class XhS6RefreshRunnable implements Runnable {
    final XH_S6_DetailActivity host;

    public XhS6RefreshRunnable(XH_S6_DetailActivity xH_S6_DetailActivity) {
        this.host = xH_S6_DetailActivity;
    }

    @Override 
    public final void run() {
        XH_S6_DetailActivity xH_S6_DetailActivity = this.host;
        // The handler, token, user id and device id are read from the host each time run is
        // called, not captured at construction.
        ApiRequests.getWifiProperties(xH_S6_DetailActivity, XH_S6_DetailActivity.getHandler(xH_S6_DetailActivity), XH_S6_DetailActivity.getToken(this.host), XH_S6_DetailActivity.getUserId(this.host), XH_S6_DetailActivity.getDeviceId(this.host), 4, 5, ((BaseActivity) this.host).TAG);
    }
}
