package com.xm.ui.dialog;

import android.content.DialogInterface;
import android.text.Spanned;

import com.xm.ui.widget.dialog.PromptDlg;

/**
 * Clears the record of a prompt with Spanned content when it closes: kind 0 XMPromptDlg's, kind 1
 * PromptDlg's.
 */
public final class SpannedDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Spanned content;

    public SpannedDismissListener(int kind, Spanned content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (kind == 0) {
            XMPromptDlg.clearRecord(content);
        } else {
            PromptDlg.clearRecord(content);
        }
    }
}
