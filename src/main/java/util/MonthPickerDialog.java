/*
 * Month picker dialog showing a year label above a grid of months. onCreate seeds the year and
 * month from the current calendar, binds the views, wires the buttons and calls refreshGrid. The
 * static helpers then change selectedYear or selectedMonth and call refreshGrid again, which
 * rebuilds the adapter each time. Picking a month reports the year and month to the registered
 * callback and dismisses the dialog.
 */
package util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.activity.MonthDatePickerCallback;

import java.util.Calendar;

public final class MonthPickerDialog extends Dialog
{
    
    private GridView gridViewMonths;
    private Button btnCancel, btnConfirm, btnPrevYear, btnNextYear;
    private TextView tvYear;
    
    private Calendar currentCalendar;
    /**
     * selectedMonth follows Calendar.MONTH numbering, which starts at 0, so in March it holds 2.
     */
    private int selectedYear, selectedMonth;
    
    private OnMonthSelectedListener onMonthSelectedListener;
    
    private MonthAdapter adapter;
    
    Context mContext;
    
    public static final int DEFAULT_VALUE = 0;
    
    public MonthPickerDialog(Context context) {
        super(context);
        mContext = context;
    }
    
    public static void decrementYear(MonthPickerDialog dialog) {
        dialog.selectedYear--;
        dialog.refreshGrid();
    }
    
    public static void incrementYear(MonthPickerDialog dialog) {
        dialog.selectedYear++;
        dialog.refreshGrid();
    }
    
    /**
     * Stores the month and redraws the grid so it reflects the choice, then notifies and closes; a
     * null listener only skips the notification.
     */
    public static void onMonthClicked(MonthPickerDialog dialog, int month) {
        dialog.selectedMonth = month;
        dialog.refreshGrid();
        
        OnMonthSelectedListener listener = dialog.onMonthSelectedListener;
        // The setter only accepts MonthDatePickerCallback, so any listener stored through it
        // survives this cast.
        if(listener != null) {
            ((MonthDatePickerCallback)listener).onMonthPicked(dialog.selectedYear, dialog.selectedMonth);
        }
        
        // Close dialog immediately after picking month
        dialog.dismiss();
    }
    
    public final void setOnMonthSelectedListener(MonthDatePickerCallback listener) {
        this.onMonthSelectedListener = listener;
    }
    
    /**
     * Uses tvYear and gridViewMonths, so it may only run after onCreate has bound them; each call
     * replaces the adapter with one built from the current year and month.
     */
    public final void refreshGrid() {
        tvYear.setText(String.valueOf(selectedYear));
        
        adapter = new MonthAdapter(mContext, selectedYear, selectedMonth);
        adapter.setMonthClickListener(new DialogDateClickListener(this));
        gridViewMonths.setAdapter(adapter);
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_month_picker);
        
        currentCalendar = Calendar.getInstance();
        
        selectedYear = currentCalendar.get(Calendar.YEAR);
        selectedMonth = currentCalendar.get(Calendar.MONTH);
        
        
        // Initialize controls and buttons
        tvYear = (TextView)findViewById(R.id.tv_year);
        gridViewMonths = (GridView)findViewById(R.id.gridview_months);
        btnCancel = (Button)findViewById(R.id.btn_cancel);
        btnConfirm = (Button)findViewById(R.id.btn_confirm);
        btnPrevYear = (Button)findViewById(R.id.btn_prev_year);
        btnNextYear = (Button)findViewById(R.id.btn_next_year);
        
        // Set listeners for the buttons
        btnPrevYear.setOnClickListener(new DialogButtonListener(this, 0));
        btnNextYear.setOnClickListener(new DialogButtonListener(this, 1));
        btnCancel.setOnClickListener(new DialogButtonListener(this, 2));
        btnConfirm.setOnClickListener(new AddDeviceCallback2());
        
        refreshGrid();
    }
}
