/*
 * Clears a prompt record when a dialog closes. Kind 0 uses XMPromptDlg and casts target to
 * Spanned, kind 1 passes target to PromptDlg unchanged, and any other kind does nothing.
 */
package com.xm.ui.dialog;

import android.content.DialogInterface;
import android.text.Spanned;

import com.xm.ui.widget.dialog.PromptDlg;

public final class PromptDismissListener implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;

    public PromptDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * PromptDlg's prompts: the record of target is cleared (kind 1).
     */
    public PromptDismissListener(Object target, int promptKind) {
        // promptKind is not stored, so this constructor always produces kind 1, whatever value is
        // passed.
        this(1, target);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0:
                XMPromptDlg.clearRecord((Spanned) target);
                break;
            case 1:
                PromptDlg.clearRecord(target);
                break;
            default:
                break;
        }
    }
}
