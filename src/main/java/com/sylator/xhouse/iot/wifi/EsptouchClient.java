/*
 * Wraps the construction of an EsptouchTask from an SSID, password, BSSID and Android context,
 * paired with a DefaultTaskParameter.
 */
package com.sylator.xhouse.iot.wifi;

import android.content.Context;

import com.sylator.xhouse.iot.wifi.task.DefaultTaskParameter;
import com.sylator.xhouse.iot.wifi.task.EsptouchTask;
import com.sylator.xhouse.iot.wifi.task.TaskParameter;

public final class EsptouchClient implements EsptouchApi {
    public EsptouchTask _mEsptouchTask;
    private TaskParameter mParameter = new DefaultTaskParameter();

    public EsptouchClient(Context context, String ssid, String password, String bssid) {
        // Field initializers run before the constructor body, so mParameter already holds a
        // DefaultTaskParameter here and the cast succeeds.
        _mEsptouchTask = new EsptouchTask(ssid, password, bssid, context,(DefaultTaskParameter) mParameter);

    }

}
