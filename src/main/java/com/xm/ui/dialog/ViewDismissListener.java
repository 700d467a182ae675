package com.xm.ui.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

/**
 * Dialog around a caller's view: when it closes the view leaves the dialog, so it can be shown
 * again, and the caller's dismiss listener (may be null) is told.
 */
public final class ViewDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final DialogInterface.OnDismissListener listener;
    public final View contentView;

    public ViewDismissListener(DialogInterface.OnDismissListener listener, View contentView, int kind) {
        this.listener = listener;
        this.contentView = contentView;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (contentView != null && contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }
}
