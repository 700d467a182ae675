/*
 * Delayed task posted by AddDevAccountListener.onSuccess. It hands the listener's XMDevInfo to the
 * presenter view's onAddDevResult.
 */
package com.sylator.xhouse.iot.jiefeng.quick.presenter;

public final class AddDevResultTask implements Runnable {

    final AddDevAccountListener listener;

    public AddDevResultTask(AddDevAccountListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        DevQuickConnectPresenter.getView(listener.presenter).onAddDevResult(listener.xmDevInfo);
    }
}
