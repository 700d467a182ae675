/*
 * Ends a card copy after deletion: hides the progress dialog, closes every stacked activity except
 * the main one, then finishes the copy activity itself.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.base.ActivityStackManager;

public final class DeleteFinishTask implements Runnable {
     final CopyCardHandler copyCardHandler;

    public DeleteFinishTask(CopyCardHandler copyCardHandler) {
        this.copyCardHandler = copyCardHandler;
    }

    @Override
    public void run() {
        copyCardHandler.activity.hindProDialog();

        ActivityStackManager.getInstance().finishAllExceptMain();

        copyCardHandler.activity.finish();
    }
}
