package com.sylator.xhouse.iot.ui.activity;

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
    List<SmartDeviceStatusLogEven> smartDeviceStatusLogEvens = new ArrayList();
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("MM-dd", Locale.getDefault());
    private int targetMonth = 10;
    private int targetYear = 2023;
    private Handler mHandler = new BatteryVoltageHandler2(this);

    public static Gson getGson(BatteryVoltageActivity1 activity) {
        return activity.mGson;
    }

    @Override // com.sylator.xhouse.iot.base.BaseActivity, android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_voltage1);
        SharedPreferences sharedPreferences = getSharedPreferences("xhouseiot", 0);
        this.sp = sharedPreferences;
        this.editor = sharedPreferences.edit();
        this.token = this.sp.getString("token", "");
        String userId = this.sp.getString("userId", "");
        if (!"".equals(userId)) {
            this.userId = Long.parseLong(userId);
        }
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
        this.mLineChart.setDragEnabled(true);
        this.mLineChart.setScaleXEnabled(false);
        this.mLineChart.setScaleYEnabled(false);
        this.mLineChart.setPinchZoom(false);
        // Calendar field 1 is YEAR, 2 is MONTH and 5 is DAY_OF_MONTH. MONTH is zero-based, hence
        // targetMonth - 1; for October 2023 getActualMaximum gives 31.
        int targetYear = this.targetYear;
        int targetMonth = this.targetMonth;
        Calendar calendar = Calendar.getInstance();
        calendar.set(1, targetYear);
        calendar.set(2, targetMonth - 1);
        int daysInMonth = calendar.getActualMaximum(5);
        new Random();
        // One label per day, "10月1日" through "10月31日". Label index i-1 belongs to day i, so the
        // list holds daysInMonth entries starting at index 0.
        for (int i = 1; i <= daysInMonth; i++) {
            labelList.add(this.targetMonth + "月" + i + "日");
        }
        // The points are fixed in code. Their y values of 30, 20 and 10 all fall inside the 0..50
        // range given to the left axis below.
        entries.add(new o3.c_2(7.0f, 30.0f));
        entries.add(new o3.c_2(7.3f, 20.0f));
        o3.c_2 selectedEntry2 = new o3.c_2(8.5f, 10.0f);
        entries.add(selectedEntry2);
        o3.e_2 dataSet = new o3.e_2("每日数据", entries);
        int color = getResources().getColor(android.R.color.holo_blue_light);
        // The list is created if absent and then cleared, so exactly one value remains in it
        // whatever it held before.
        if (dataSet.a == null) {
            dataSet.a = new ArrayList();
        }
        dataSet.a.clear();
        dataSet.a.add(Integer.valueOf(color));
        int selectedColorInt = getResources().getColor(android.R.color.holo_blue_dark);
        if (dataSet.z == null) {
            dataSet.z = new ArrayList();
        }
        dataSet.z.clear();
        dataSet.z.add(Integer.valueOf(selectedColorInt));
        dataSet.B = com.github.mikephil.charting.utils.e_2.c(4.0f);
        dataSet.j = true;
        dataSet.m = com.github.mikephil.charting.utils.e_2.c(9.0f);
        int selectedColorInt2 = getResources().getColor(android.R.color.black);
        dataSet.b.clear();
        dataSet.b.add(Integer.valueOf(selectedColorInt2));
        n3.h_2 xAxis = this.mLineChart.getXAxis();
        xAxis.B = XAxis.XAxisPosition.BOTTOM;
        xAxis.f(1.0f);
        xAxis.p = true;
        xAxis.e(0.0f);
        // The axis gets 0 and daysInMonth - 1 (0 and 30 for October 2023), matching the label
        // indices the formatter receives.
        xAxis.d(daysInMonth - 1.0f);
        this.mLineChart.h();
        this.mLineChart.g(0.0f);
        xAxis.f = new XAxisLabelFormatter(this, labelList);
        n3.a_2 axisLeft = this.mLineChart.getAxisLeft();
        axisLeft.e(0.0f);
        axisLeft.d(50.0f);
        axisLeft.f(5.0f);
        this.mLineChart.getAxisRight().a = false;
        this.mLineChart.getLegend().a = false;
        this.mLineChart.getDescription().a = false;
        o3.d_2 lineData = new o3.d_2(dataSet);
        this.mLineChart.setData(lineData);
        this.mLineChart.invalidate();
    }
}
