/*
 * Sets the test activity's isSynSend flag back to true when run. It keeps no other state.
 */
package com.sylator.xhouse.iot.ui.activity;

// 允许再次发送测试数据
public final class TestSendEnableTask implements Runnable {
    private final BleTestDetailActivity this$0;

    public TestSendEnableTask(BleTestDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void run() {
        this$0.isSynSend = true;
    }
}
