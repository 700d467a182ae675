package util;

import android.view.View;

/**
 * Button of a MonthPickerDialog: action 0 steps to the previous year, 1 to the next year, 2 cancels.
 */
public final class DialogButtonListener implements View.OnClickListener {

    private final MonthPickerDialog dialog;
    private final int action;

    public DialogButtonListener(MonthPickerDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                MonthPickerDialog.decrementYear(dialog);
                break;
            case 1:
                MonthPickerDialog.incrementYear(dialog);
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
