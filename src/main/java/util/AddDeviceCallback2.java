/*
 * Confirm-button click handler for MonthPickerDialog; onClick only reads
 * MonthPickerDialog.DEFAULT_VALUE into a local.
 */
package util;

import android.view.View;

public final class AddDeviceCallback2 implements View.OnClickListener
{
    @Override
    public final void onClick(View v)
    {
        int selectedYear = MonthPickerDialog.DEFAULT_VALUE;
    }
}
