/*
 * Item click listener with two modes chosen by the constructor. Kind 0 forwards the click to an
 * optional wrapped listener and then always dismisses the Dialog. Kind 1 calls the
 * AlertController's onClickListener with the holder's dialog and the clicked position, and
 * dismisses only when keepOpen is false.
 */
package com.xm.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import alertdialog.AlertController;
import alertdialog.DialogHolder;

public final class DialogItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object listener;
    public final Object dialog;

    public DialogItemClickListener(AdapterView.OnItemClickListener listener, Dialog dialog) {
        this.kind = 0;
        this.listener = listener;
        this.dialog = dialog;
    }

    /**
     * The field names are swapped here: the dialog field holds the controller and the listener
     * field holds the holder.
     */
    public DialogItemClickListener(AlertController dialog, DialogHolder listener) {
        this.kind = 1;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                if (listener != null) {
                    ((AdapterView.OnItemClickListener) listener).onItemClick(parent, view, position, id);
                }
                ((Dialog) dialog).dismiss();
                break;
            default:
                AlertController controller = (AlertController) dialog;
                // No null check, so kind 1 needs the controller's onClickListener to be set.
                controller.onClickListener.onClick(((DialogHolder) listener).dialog, position);
                if (!controller.keepOpen) {
                    ((DialogHolder) listener).dialog.dismiss();
                }
                break;
        }
    }
}
