/*
 * Chooses a server region from two ping times, stores the choice under the "ping" preference, then
 * hands it to ServerIpSwitchRunnable on the UI thread.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;

import format.HexStringUtils;
import util.PingCallback;
import util.PrefsUtils;

public final class PingResultCallback implements PingCallback {

    public PingResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPingResults(long[] results) {
        // results[0] : pingGlobal
        // results[1] : pingCn
        long pingGlobal = results[0];
        long pingCn = results[1];

        Log.e("PingResult", HexStringUtils.formatPingPair(pingGlobal, "pingGlobal==", " pingCn==").append(pingCn).toString());

        // A ping of -1 counts as failed. For global and CN times, 80 and 40 give "zh", -1 and 50
        // give "zh", 30 and 30 give "en" because a tie is not faster, and 20 and -1 give "en".
        String serverIp;

        // both pings failed
        if (pingGlobal == -1 && pingCn == -1) {
            serverIp = "ip";
        }
        // the CN server answered and was faster or the only one
        else if (pingCn != -1 && (pingGlobal == -1 || pingCn < pingGlobal)) {
            serverIp = "zh";
        } else {
            serverIp = "en";
        }

        PrefsUtils.putPreference(activity, serverIp, "ping");

        activity.runOnUiThread(new ServerIpSwitchRunnable(this, serverIp));
    }

    final LoginActivity activity;
}
