package colorpicker;

import android.app.Dialog;

/**
 * Holds the colour picker dialog, so that its confirm button can close it.
 */
public final class PickerDialogHolder {
    public Dialog dialog;
}
