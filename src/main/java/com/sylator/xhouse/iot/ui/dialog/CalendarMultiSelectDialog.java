/*
 * Shows a single month grid, fixed at construction to the current year and month, where days are
 * toggled on and off and then confirmed as a sorted list. The adapter owns the selection state.
 * toggleDate and submitSelection reach it through the dialog's adapter field, which exists only
 * after onCreate, so both need the dialog to have been created. Confirm hands the days to the
 * listener and closes the dialog; cancel or a touch outside closes it without reporting anything.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.activity.CustomizeTimeDateListener;
import com.sylator.xhouse.iot.ui.adapter.CalendarAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 自定义日历多选对话框
 */
public final class CalendarMultiSelectDialog extends Dialog {

    private Context context;
    private int year;
    private int month;
    private TextView tvMonthYear;
    private GridView gridViewCalendar;
    private TextView tvCancel;
    private TextView tvConfirm;
    private CalendarAdapter adapter;
    private CalendarMultiSelectDialog$OnDateSelectedListener listener;
    /**
     * Passed unchanged to the calendar adapter in onCreate.
     */
    public String selectedDates;

    public CalendarMultiSelectDialog(Context context,CustomizeTimeDateListener listener,String selectedDates) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;
        this.selectedDates=selectedDates;
        Calendar calendar = Calendar.getInstance();
        this.year = calendar.get(Calendar.YEAR);
        this.month = calendar.get(Calendar.MONTH);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_calendar_multi_select, null);
        setContentView(view);

// 宽度为屏幕宽度减去40dp，高度为WRAP_CONTENT
        int width = context.getResources().getDisplayMetrics().widthPixels
                - (int) Math.ceil(40.0F * context.getResources().getDisplayMetrics().density);
        // Example: a 1080 px wide screen at density 3.0 gives 1080 - ceil(120) = 960 px.
        getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 初始化视图
        tvMonthYear = view.findViewById(R.id.tv_month_year);
        gridViewCalendar = view.findViewById(R.id.gridview_calendar);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);

        // 设置月份显示
        String monthYearText = String.format("%d\u5e74%d\u6708", year, month + 1);
        // Calendar.MONTH counts from 0, so month + 1 is shown; for example, a stored 0 is
        // displayed as 1.
        tvMonthYear.setText(monthYearText);

        // 初始化日历Adapter
        adapter = new CalendarAdapter(context, year, month,selectedDates);
        adapter.setOnDayClickListener(new app.dispatch.DispatchingCallback(23,this));
        gridViewCalendar.setAdapter(adapter);

        // 设置按钮监听
        tvCancel.setOnClickListener(new CalendarButtonListener(this,0));

        tvConfirm.setOnClickListener(new CalendarButtonListener(this,1));

        // 设置对话框点击外部可关闭
        setCanceledOnTouchOutside(true);
    }

    /**
     * Delegates to the adapter, which holds the selected days.
     */
    public static void toggleDate(CalendarMultiSelectDialog dialog, int day) {
        dialog.adapter.toggleDay(day);

    }
    /**
     * An empty selection only shows a toast and leaves the dialog open. Otherwise the days are
     * copied into a TreeSet for ascending order and turned into strings, so {25, 3, 12} becomes
     * "3", "12", "25". The list is reported only if a listener is set, and the dialog is dismissed
     * either way.
     */
    public static void submitSelection(CalendarMultiSelectDialog dialog) {
        Set<Integer> selectedDays = dialog.adapter.getSelectedDays();
        if (selectedDays.isEmpty()) {
            Toast.makeText(dialog.context, dialog.context.getString(R.string.customize_time_txt_please_select_date), Toast.LENGTH_SHORT).show();
        } else {
            List<String> resultList = new ArrayList<>();
            for (Integer day : new TreeSet<>(selectedDays)) {
                resultList.add(""+day);
            }
            if (dialog.listener != null) {
                dialog.listener.onDatesSelected(resultList);
            }
            dialog.dismiss();
        }
    }
}
