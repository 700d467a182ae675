/*
 * Single-method callback that receives one EsptouchResult through onResult.
 */
package com.sylator.xhouse.iot.wifi;

public interface EsptouchCallback {
    void onResult(EsptouchResult result);
}
