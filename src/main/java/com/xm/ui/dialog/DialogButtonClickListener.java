/*
 * Single click listener whose behaviour is picked by kind. Kinds 0 to 3 first forward the click to
 * the wrapped View.OnClickListener, if there is one. They then dismiss the MyAlertDialog and clear
 * the prompt record keyed by the Spanned text, through XMPromptDlg for 0 and 1 and through
 * PromptDlg for 2 and 3. The color picker constructor sets kind 4, which dismisses the picker and
 * then reports the view's current color.
 */
package com.xm.ui.dialog;

import android.text.Spanned;
import android.view.View;

import com.xm.ui.widget.dialog.MyAlertDialog;
import com.xm.ui.widget.dialog.PromptDlg;

import colorpicker.ColorCallback;
import colorpicker.PickerDialogHolder;
import top.defaults.colorpicker.ColorPickerView;

public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * Taken from the caller by the first constructor, which must pass 0 to 3 because the default
     * branch casts value to PickerDialogHolder.
     */
    public final int kind;
    /**
     * The three fields are typed Object so both constructors can share them, and onClick casts
     * them back according to kind.
     */
    public final Object listener;
    public final Object dialog;
    public final Object value;

    public DialogButtonClickListener(View.OnClickListener listener, MyAlertDialog dialog, Spanned value, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.dialog = dialog;
        this.value = value;
    }

    /**
     * Confirm button of the color picker dialog.
     */
    public DialogButtonClickListener(PickerDialogHolder value, ColorCallback listener, ColorPickerView dialog) {
        this.kind = 4;
        this.value = value;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                if (listener != null) {
                    ((View.OnClickListener) listener).onClick(v);
                }
                ((MyAlertDialog) dialog).dismiss();
                // The record is cleared only after the wrapped listener has run and the dialog has
                // been dismissed.
                XMPromptDlg.clearRecord(((Spanned) value));
                break;
            case 1:
                if (listener != null) {
                    ((View.OnClickListener) listener).onClick(v);
                }
                ((MyAlertDialog) dialog).dismiss();
                XMPromptDlg.clearRecord(((Spanned) value));
                break;
            case 2:
                if (listener != null) {
                    ((View.OnClickListener) listener).onClick(v);
                }
                ((MyAlertDialog) dialog).dismiss();
                PromptDlg.clearRecord(((Spanned) value));
                break;
            case 3:
                if (listener != null) {
                    ((View.OnClickListener) listener).onClick(v);
                }
                ((MyAlertDialog) dialog).dismiss();
                PromptDlg.clearRecord(((Spanned) value));
                break;
            // Kind 4 dismisses the picker before the color is reported, so the dialog still closes
            // when the callback is null.
            default:
                ((PickerDialogHolder) value).dialog.dismiss();
                if (listener != null) {
                    ((ColorCallback) listener).onColorSelected(((ColorPickerView) dialog).getColor());
                }
                break;
        }
    }
}
