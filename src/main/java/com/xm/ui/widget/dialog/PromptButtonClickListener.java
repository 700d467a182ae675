package com.xm.ui.widget.dialog;

import android.view.View;

/**
 * Button of a PromptDlg prompt: the caller's listener runs while the dialog still shows, then the
 * dialog closes and the prompt's record is cleared.
 */
public final class PromptButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final View.OnClickListener listener;
    public final MyAlertDialog dialog;
    public final Object recordKey;

    public PromptButtonClickListener(View.OnClickListener listener, MyAlertDialog dialog, Object recordKey, int kind) {
        this.listener = listener;
        this.dialog = dialog;
        this.recordKey = recordKey;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
        dialog.dismiss();
        PromptDlg.clearRecord(recordKey);
    }
}
