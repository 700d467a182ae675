package com.manager.sysability;

/**
 * 设备能力集查询的结果
 * @param <T> 结果类型：能力集、能力映射或是否支持
 */
public interface OnSysAbilityResultListener<T> {

    /**
     * @param isNotify 是否为服务器返回的结果（false 为缓存）
     */
    void onSupportResult(T result, boolean isNotify);

    /**
     * 是否有设备支持云存储
     */
    interface OnHasDevSupportCloudListener {

        void onHasDevSupportCloud(boolean hasDevSupportCloud);
    }

    /**
     * 所有设备的能力集已更新
     */
    interface OnAllPellaNiaResultListener {

        /**
         * @param devIds 需要刷新的设备
         */
        void onUpdateAllPellaNiaResult(java.util.List<String> devIds);
    }
}
