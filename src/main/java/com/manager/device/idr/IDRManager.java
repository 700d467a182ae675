/*
 * Holds the device serial and a weakly held context for a low-power device. It sends an immediate
 * sleep request through IDRSleepService.
 */
package com.manager.device.idr;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * 低功耗设备（门铃、猫眼）管理
 */
public class IDRManager {

    /**
     * A weak reference, so this manager does not keep the context alive. get() can return null
     * once the context is gone.
     */
    public final WeakReference<Context> contextRef;
    public final String sn;
    /**
     * 界面在前台时为true，电量等更新只在这时转发
     */
    public boolean isActive;

    public IDRManager(Context context, String sn) {
        this.contextRef = new WeakReference<>(context);
        this.sn = sn;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * 让设备立即休眠（由休眠服务执行）
     */
    public static void sleepNow(Context context, String sn) {
        // Static, so it needs no manager instance. It starts the sleep service with the SLEEP_NOW
        // action for this serial.
        IDRSleepService.start(context, sn, IDRSleepService.SLEEP_NOW);
    }
}
