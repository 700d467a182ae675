/*
 * Handles a MonthPickerDialog's header controls by action code. Code 0 moves to the previous year,
 * 1 moves to the next year, and any other code dismisses the dialog.
 */
package util;

import android.view.View;

public final class MonthCalendarAdapter implements View.OnClickListener {

    public final MonthPickerDialog dialog;
    public final int action;

    public MonthCalendarAdapter(MonthPickerDialog monthPickerDialog, int value) {
        this.action = value;
        this.dialog = monthPickerDialog;
    }


    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                MonthPickerDialog.decrementYear(this.dialog);
                break;
            case 1:
                MonthPickerDialog.incrementYear(this.dialog);
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
