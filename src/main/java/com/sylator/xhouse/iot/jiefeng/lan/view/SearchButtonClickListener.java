/*
 * Restarts a LAN search when the refresh button is clicked, repeating the steps onCreate runs at
 * start.
 */
package com.sylator.xhouse.iot.jiefeng.lan.view;

import android.os.Handler;
import android.view.View;

public final class SearchButtonClickListener implements View.OnClickListener {
    final DevLanConnectActivity lanActivity;

    public SearchButtonClickListener(DevLanConnectActivity lanActivity) {
        this.lanActivity = lanActivity;
    }

    @Override
    public final void onClick(View v) {
        lanActivity.showProDialog();
        lanActivity.presenter.searchLanDevice();
        lanActivity.isSeacher = true;
        // Each click posts a new 3000 ms timeout. Earlier timeouts still fire, and each closes the
        // dialog only if isSeacher is still true then.
        Handler handler = new Handler();
        handler.postDelayed(new SearchTimeoutTask(lanActivity), 3000);
    }

}
