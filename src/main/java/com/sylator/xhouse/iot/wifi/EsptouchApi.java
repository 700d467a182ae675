/*
 * Empty interface that declares no methods; EsptouchClient implements it without gaining any
 * required behavior.
 */
package com.sylator.xhouse.iot.wifi;

public interface EsptouchApi {
}
