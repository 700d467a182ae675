package com.sylator.xhouse.iot.common.utils;

public interface BleRemoteCardSyncHelper$DeviceState {

    boolean isBleConnected();

    String getToken();

    /**
     * Both ids are boxed Long, so callers must allow for null.
     */
    Long getUserId();

    String getBleId();

    Long getWifiDeviceId();
}
