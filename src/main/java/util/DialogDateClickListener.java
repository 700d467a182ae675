/*
 * Carries the dialog that CalendarAdapter.handleDateClick casts to CalendarPickerDialog.
 */
package util;

import android.app.Dialog;

public final class DialogDateClickListener implements Tag2, MonthClickListener {
    public final Dialog dialog;

    public DialogDateClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
