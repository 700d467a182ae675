package com.manager.device.idr;

/**
 * 低功耗设备的电量与存储
 */
public class IDRDevBatteryManager {

    public interface OnBatteryLevelListener {

        /**
         * @param chargeState 充电状态
         * @param power       电量等级
         * @param storage     存储状态
         * @param storageType 存储类型
         */
        void onBatteryLevel(int chargeState, int power, int storage, int storageType);
    }
}
