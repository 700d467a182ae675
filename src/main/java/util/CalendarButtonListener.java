/*
 * Carries out one action of CalendarPickerDialog, chosen by the code given at construction: 0
 * shows the previous month, 1 the next month, 2 dismisses, and any other value (3 in onCreate)
 * confirms the selection.
 */
package util;

import android.view.View;

public final class CalendarButtonListener implements View.OnClickListener {
    public final int position;
    public final CalendarPickerDialog dialog;

    public CalendarButtonListener(CalendarPickerDialog dialog, int position) {
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (position) {
            case 0:
                CalendarPickerDialog.goToPreviousMonth(dialog);
                break;

            case 1:
                CalendarPickerDialog.goToNextMonth(dialog);
                break;

            case 2:
                dialog.dismiss();
                break;

            default:
                CalendarPickerDialog.confirmSelection(dialog);
                break;
        }
    }
}
