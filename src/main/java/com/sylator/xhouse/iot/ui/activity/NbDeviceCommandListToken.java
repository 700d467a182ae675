/*
 * Captures the generic type List<NbDeviceCommandVo> so Gson can turn a JSON array into that list.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.entity.NbDeviceCommandVo;

import java.util.List;

class NbDeviceCommandListToken extends com.google.gson.reflect.TypeToken<List<NbDeviceCommandVo>> {
    final NbDeviceSyncHandler2 outer;

    public NbDeviceCommandListToken(NbDeviceSyncHandler2 outer) {
        this.outer = outer;
    }
}
