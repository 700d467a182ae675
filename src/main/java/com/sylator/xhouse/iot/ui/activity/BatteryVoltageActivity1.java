/*
 * Builds a scrollable line chart of a fixed sample series for one month on this screen. onCreate
 * reads the saved token and user id from the "xhouseiot" preferences and the device id from the
 * launching intent, then builds a Gson instance. It labels the x axis with one entry per day of
 * targetMonth/targetYear and plots three hard-coded points. The handler is built with this
 * activity, and getGson exposes the private Gson to classes outside the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.ChartDataModel;
import com.sylator.xhouse.iot.entity.SmartDeviceStatusLogEven;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class BatteryVoltageActivity1 extends BaseActivity {
    private List<Object> allDataPoints;
    Long deviceId;
    private SharedPreferences.Editor editor;
    String endTime;
    private List<ChartDataModel> mChartDataList;
    private Gson mGson;
    private LineChart mLineChart;
    private SharedPreferences sp;
    String startTime;
    String token;
    Long userId;
    private int visibleDays = 5;
    /**
     * Starts empty and is not filled anywhere in this class.
     */
    List<SmartDeviceStatusLogEven> smartDeviceStatusLogEvens = new ArrayList();
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("MM-dd", Locale.getDefault());
    private int targetMonth = 10;
    private int targetYear = 2023;
    /**
     * Created when the field initialises, so it holds a reference to this activity for the
     * activity's whole life.
     */
    private Handler mHandler = new BatteryVoltageHandler2(this);

    /**
     * Static accessor so code outside the class can reach the private Gson; it returns null until
     * onCreate has run.
     */
    public static Gson getGson(BatteryVoltageActivity1 activity) {
        return activity.mGson;
    }

    @Override // com.sylator.xhouse.iot.base.BaseActivity, android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_voltage1);
        SharedPreferences sharedPreferences = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        this.sp = sharedPreferences;
        this.editor = sharedPreferences.edit();
        this.token = this.sp.getString("token", "");
        String userId = this.sp.getString("userId", "");
        // When the preference is missing, userId stays null; a stored value that is not numeric
        // makes parseLong throw NumberFormatException.
        if (!"".equals(userId)) {
            this.userId = Long.parseLong(userId);
        }
        // When the intent carries no "deviceId" extra, the id is 0.
        this.deviceId = getIntent().getLongExtra("deviceId", 0L);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        this.mGson = gsonBuilder.create();
        this.mLineChart = (LineChart) findViewById(R.id.lineChart);
        ArrayList entries = new ArrayList();
        ArrayList<String> labelList = new ArrayList<>();
        // Drag is on but both scale axes and pinch are off, so the user can only pan sideways
        // through the month and cannot zoom.
        this.mLineChart.setDragEnabled(true);
        this.mLineChart.setScaleXEnabled(false);
        this.mLineChart.setScaleYEnabled(false);
        this.mLineChart.setPinchZoom(false);
        int targetYear = this.targetYear;
        int targetMonth = this.targetMonth;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, targetYear);
        // Calendar months are zero-based, so month 10 is set as 9.
        calendar.set(Calendar.MONTH, targetMonth - 1);
        // Constant 5 is Calendar.DAY_OF_MONTH, so this gives the length of the target month. For
        // October 2023 it is 31.
        int daysInMonth = calendar.getActualMaximum(5);
        new Random();
        for (int i = 1; i <= daysInMonth; i++) {
            // Builds one label per day, so 31 labels for the default October. Index 0 holds day 1.
            labelList.add(this.targetMonth + "月" + i + "日");
        }
        // The three sample points sit at x 7.0, 7.3 and 8.5. The fractional x values fall between
        // the whole-number day slots.
        entries.add(new com.github.mikephil.charting.data.Entry(7.0f, 30.0f));
        entries.add(new com.github.mikephil.charting.data.Entry(7.3f, 20.0f));
        com.github.mikephil.charting.data.Entry selectedEntry2 = new com.github.mikephil.charting.data.Entry(8.5f, 10.0f);
        entries.add(selectedEntry2);
        com.github.mikephil.charting.data.LineDataSet dataSet = new com.github.mikephil.charting.data.LineDataSet(entries, "每日数据");
        int color = getResources().getColor(android.R.color.holo_blue_light);
        dataSet.setColor(color);
        int selectedColorInt = getResources().getColor(android.R.color.holo_blue_dark);
        dataSet.setCircleColor(selectedColorInt);
        dataSet.setLineWidth(4.0f);
        dataSet.setDrawValues(true);
        dataSet.setValueTextSize(9.0f);
        int selectedColorInt2 = getResources().getColor(android.R.color.black);
        dataSet.setValueTextColor(selectedColorInt2);
        com.github.mikephil.charting.components.XAxis xAxis = this.mLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1.0f);
        xAxis.setGranularityEnabled(true);
        // With granularity 1 the axis steps through whole indices. It spans 0 to daysInMonth - 1
        // (0 to 30 for October), one index per label.
        xAxis.setAxisMinimum(0.0f);
        xAxis.setAxisMaximum(daysInMonth - 1.0f);
        // Limits the view to 6 x units at a time. This must come after the axis range is set so
        // that panning covers the rest of the month; moveViewToX(0) then starts the view at the
        // first day.
        this.mLineChart.setVisibleXRangeMaximum(6f);
        this.mLineChart.moveViewToX(0.0f);
        xAxis.setValueFormatter(new XLabelValueFormatter(this, labelList));
        com.github.mikephil.charting.components.YAxis axisLeft = this.mLineChart.getAxisLeft();
        axisLeft.setAxisMinimum(0.0f);
        // The y axis is fixed at 0 to 50 in steps of 5, so the values 30, 20 and 10 all fit
        // without rescaling.
        axisLeft.setAxisMaximum(50.0f);
        axisLeft.setGranularity(5.0f);
        this.mLineChart.getAxisRight().setEnabled(false);
        this.mLineChart.getLegend().setEnabled(false);
        this.mLineChart.getDescription().setEnabled(false);
        com.github.mikephil.charting.data.LineData lineData = new com.github.mikephil.charting.data.LineData(dataSet);
        this.mLineChart.setData(lineData);
        // Forces a redraw so the data just set is drawn at once.
        this.mLineChart.invalidate();
    }
}
