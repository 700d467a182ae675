package com.sylator.xhouse.iot.wifi.task;

import android.content.Context;

import com.sylator.xhouse.iot.wifi.EsptouchCallback;
import com.sylator.xhouse.iot.wifi.EsptouchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ESP-Touch library's provisioning task (EsptouchTask). The library broadcasts
 * the Wi-Fi name and password in UDP packet lengths until devices answer; this stand-in sends
 * nothing, so no device ever answers and a run ends as the library's does after its timeout: one
 * failed result, and the listener is not called.
 */
public class EsptouchTask {
    private EsptouchCallback listener;

    public EsptouchTask(String apSsid, String apPassword, String apBssid, Context context, DefaultTaskParameter parameter) {
    }

    /**
     * Called by the library for each device that answers.
     */
    public void setEsptouchListener(EsptouchCallback listener) {
        this.listener = listener;
    }

    /**
     * The library returns the answers of up to expectTaskResultCount devices, or a single failed
     * result when none came; with nothing sent, the stand-in returns that failed result at once.
     */
    public List<EsptouchResult> executeForResults(int expectTaskResultCount) {
        List<EsptouchResult> results = new ArrayList<>();
        results.add(new EsptouchResult(false, null, null));
        return results;
    }
}
