/*
 * Runnable that hides the progress dialog of the activity held by the given Ble092AddCardHandler;
 * the isSend check afterwards changes nothing.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class HideProgressTask implements Runnable {
    final Ble092AddCardHandler handler;

    public HideProgressTask(Ble092AddCardHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.activity.hindProDialog(); // 隐藏指定活动的进度对话框
        if (handler.activity.isSend) { // 如果活动处于发送状态...
            return; // 直接返回，不执行后续代码
        }
    }
}
