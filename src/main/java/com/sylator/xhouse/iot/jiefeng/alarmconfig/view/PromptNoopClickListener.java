package com.sylator.xhouse.iot.jiefeng.alarmconfig.view;

import android.view.View;

/**
 * Implementation of {@link View.OnClickListener} passed to the delete
 * XMPromptDlg; it does nothing.
 */
public final class PromptNoopClickListener implements View.OnClickListener {
    /**
     * Handed to XMPromptDlg as its button listener. A click on it starts no action of its own.
     */
    final DeleteClickListener deleteListener;

    /**
     * @param deleteListener enclosing listener
     */
    public PromptNoopClickListener(DeleteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }


    /**
     * Ignore the click on the prompt dialog.
     *
     * @param v unused view
     */
    @Override
    public void onClick(View v) {
    }
}
