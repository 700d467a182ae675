package com.sylator.xhouse.iot.common.utils;

/**
 * Message codes of the LoRa host screen's handler. The request codes that screen hands to
 * ApiRequests fix HOST_INFO_* (getLoraHostInfo), HOST_GET_DEFENCE_STATES_* (the bound camera
 * query), HOST_DEFENSE_SUCCESS (loraSetDefence) and CHECK_* (the door sensor check, whose failure
 * code loraSetDefence shares); the other codes only need to differ from these.
 */
public final class ProtocolUtil {
    public static final int HOST_INFO_SUCCESS = 0;
    public static final int HOST_INFO_FAIL = 1;
    public static final int HOST_DEVICES_SUCCESS = 2;
    public static final int HOST_DEVICES_FAIL = 3;
    public static final int HOST_DEVICES_REFRESH = 4;
    public static final int HOST_DEFENSE_FAIL = 5;
    public static final int DELETE_DEVICES_SUCCESS = 6;
    public static final int DELETE_DEVICES_FAIL = 7;
    public static final int FAIL_OF_DEVICE_OFFLINE = 8;
    public static final int ERROR = 9;
    public static final int HOST_INFO_DISCONNECT = 10;
    public static final int HOST_GET_DEFENCE_STATES_SUCCESS = 12;
    public static final int HOST_GET_DEFENCE_STATES_FAIL = 13;
    public static final int LORA_DISARM_SUCCESS = 14;
    public static final int LORA_DISARM_FAIL = 15;
    public static final int NETMODIFY = 16;
    public static final int HOST_DEFENSE_SUCCESS = 22;
    public static final int CHECK_FAIL = 23;
    public static final int CHECK_SUCCESS = 24;
}
