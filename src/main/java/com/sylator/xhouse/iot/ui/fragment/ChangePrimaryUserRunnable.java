/*
 * Runnable that posts a JSON body to rfHost/changePrimaryUser with the home fragment's user id,
 * token and handler, so the server reply is delivered to that handler.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

// Change primary user for RF host management
public final class ChangePrimaryUserRunnable implements Runnable {
    final HomeDeviceFragment host;
    final String json;

    public ChangePrimaryUserRunnable(HomeDeviceFragment fragment, String json) {
        this.host = fragment;
        this.json = json;
    }

    @Override
    public void run() {
        // Exceptions from the request are caught and printed here, so they never leave run.
        try {
            ApiRequests.postJsonRequest(host.userId, host.token, host.mHandler,
                    host.getActivity(), "rfHost/changePrimaryUser", 36, 37, json, "HomeDeviceFragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
