package com.xm.ui.dialog;

import android.view.View;

import com.xm.ui.widget.dialog.MyAlertDialog;

/**
 * Button of a prompt that keeps no record: the caller's listener runs, then the dialog closes.
 */
public final class IconClickHandler implements View.OnClickListener {
    public final int kind;
    public final View.OnClickListener listener;
    public final MyAlertDialog dialog;

    public IconClickHandler(View.OnClickListener listener, MyAlertDialog dialog, int kind) {
        this.listener = listener;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
        dialog.dismiss();
    }
}
