/*
 * Deferred report, run on the main thread after the delay set in AddDevAccountListener, that tells
 * the view the add succeeded and passes on the stored error code.
 */
package com.sylator.xhouse.iot.jiefeng.qrcode.presenter;

public final class AddDevResultTask implements Runnable {

    final AddDevAccountListener listener;

    final int errorId;

    public AddDevResultTask(AddDevAccountListener addDevAccountListener, int errorId) {
        this.listener = addDevAccountListener;
        this.errorId = errorId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DevQrPresenter.getView(this.listener.presenter).onAddDevToAccountResult(true, this.errorId);
    }
}
