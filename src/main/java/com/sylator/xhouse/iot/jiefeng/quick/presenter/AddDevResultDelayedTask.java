/*
 * Delayed task posted by AddDevAccountListener for the two accepted failure codes. It passes the
 * listener's stored XMDevInfo to the presenter view's onAddDevResult.
 */
package com.sylator.xhouse.iot.jiefeng.quick.presenter;

public final class AddDevResultDelayedTask implements Runnable {

    final AddDevAccountListener listener;

    public AddDevResultDelayedTask(AddDevAccountListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        DevQuickConnectPresenter.getView(listener.presenter).onAddDevResult(listener.xmDevInfo);
    }
}
