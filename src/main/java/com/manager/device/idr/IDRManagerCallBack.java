package com.manager.device.idr;

/**
 * 低功耗设备唤醒与状态查询的回调
 */
public interface IDRManagerCallBack {

    /**
     * @param state 设备的休眠状态
     */
    void onSuccess(int state);

    void onFail(int state);
}
