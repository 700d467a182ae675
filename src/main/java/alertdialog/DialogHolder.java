package alertdialog;

import android.app.Dialog;

/**
 * Holds the dialog an item-list alert shows.
 */
public class DialogHolder {
    public Dialog dialog;
}
