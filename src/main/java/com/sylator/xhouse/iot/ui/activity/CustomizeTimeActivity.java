/*
 * Edits one custom timed-control task for a device. The user names it, picks once, weekly or
 * monthly repetition, a date or weekdays, up to four time periods and four enable switches.
 * onSaveClick packs these into a JSONObject, and sendCommand hands it to
 * ApiRequests.customizeControl with the stored token, user id, device id, changeId and trimmed
 * name. In edit mode initData reads the same fields back from Intent extras and decodes them with
 * parseTimePeriodData, parseMonthData and parseWeekData, so the packing in onSaveClick and these
 * parsers must stay in step. The static methods are entry points for the click and date listeners
 * and reach the activity's private state through the instance passed in.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.CustomizeTimeBean;
import com.sylator.xhouse.iot.ui.adapter.CustomTimeAdapter;
import com.sylator.xhouse.iot.ui.dialog.CalendarMultiSelectDialog;
import com.sylator.xhouse.iot.ui.dialog.SingleDateSelectDialog;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;

import com.google.gson.reflect.TypeToken;

import protocol.BleProtocolHelper;

import util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CustomizeTimeActivity extends BaseActivity {
    private static final String TAG = "CustomizeTimeActivity";

    // 定义内部常量
    public static final int TYPE_ONCE = 0;
    /**
     * These values are written as repeat by onSaveClick and read back from the repeat extra in
     * initData. They also index periodTypeNames, which holds names for the first three only.
     */
    public static final int TYPE_WEEKLY = 1;
    public static final int TYPE_MONTHLY = 2;
    public static final int TYPE_YEARLY = 3; // 年度类型

    /**
     * Passed to ApiRequests.customizeControl, and used by sendCommand to post a failure message
     * with what 0x1f. onDestroy clears its queue and sets it to null.
     */
    private Handler mHandler = new CustomizeTimeHandler(this);

    private EditText etModeName;
    private TextView tvPeriodType;
    private LinearLayout llPeriodType, llWeekSelect;
    private TextView tvAddPeriod;

    LinearLayout ll_month_select;
    private TextView tv_type;
    RecyclerView timePeriodsRv;
    private CustomTimeAdapter adapter;

    private TextView tv_month;

    // 周选择相关控件
    private TextView tvWeek1, tvWeek2, tvWeek3, tvWeek4, tvWeek5, tvWeek6, tvWeek7;

    // 控制开关相关控件
    private CheckBox ivCheckRf, ivCheckApp, ivCheckPhysical, ivCheckAutoClose;

    private List<LinearLayout> periodLayouts = new ArrayList<>();
    private List<TextView> periodTexts = new ArrayList<>();

    /**
     * Existing tasks parsed from the taskListStr extra in create mode. onSaveClick scans their
     * taskId values to choose an id for a new task.
     */
    private List<CustomizeTimeBean> taskList = new ArrayList<>();

    // 存储开关状态
    private boolean isRfEnabled = false;
    private boolean isAppEnabled = false;
    private boolean isPhysicalEnabled = false;
    private boolean isAutoCloseEnabled = false;

    /**
     * Record id from the id extra in edit mode and zero otherwise; sendCommand passes it unchanged
     * to customizeControl.
     */
    public Long changeId = Long.valueOf(0);
    /**
     * A nonzero value comes from the taskId extra and is sent as is. Zero makes onSaveClick derive
     * an id from taskList and store it back here, so a second save on the same screen reuses that
     * id.
     */
    int taskId;

    /**
     * Chosen days of the month as comma-separated numbers. The dialog callback joins with ", "
     * (e.g. "1, 15") and parseMonthData joins with "," (e.g. "1,15"). onSaveClick splits on the
     * comma and trims each part, so both forms pack the same way.
     */
    String monthDate = "";
    /**
     * Expected as year-month-day. onSaveClick packs it only when splitting on "-" gives three
     * parts and the first part has four characters; otherwise year, month and day stay "00".
     */
    private String selectedOnceDate = ""; // 用于存储单次事件选择的日期

    private com.google.gson.Gson mGson;
    String blecode;

    private String[] periodTypeNames;
    /**
     * Indexes periodTypeNames and picks the branch in onSaveClick, showDateSelectDialog and
     * showPeriodTypePicker.
     */
    private int currentPeriodType = TYPE_ONCE;

    // 周选择状态
    private boolean[] weekSelected = new boolean[7];

    /**
     * Each entry has the form "HH:MM-HH:MM". onSaveClick slices it at fixed positions 0-2, 3-5,
     * 6-8 and 9-11, so any other shape packs wrong values. The adapter is built on this same list
     * instance, which parseTimePeriodData clears and refills.
     */
    List<String> timePeriods = new ArrayList<>();

    private String token;
    private SharedPreferences sp;
    /**
     * Stays null when the stored userId string is empty.
     */
    private Long userId;
    private Long deviceId;


    private String deviceType;

    /**
     * Views and listeners are bound before initData runs at the end, because initData writes
     * straight into those views in edit mode.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_time);

        // 构建 Gson 实例
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        // In the code shown here, this Gson is used only to read taskListStr into
        // CustomizeTimeBean items in initData.
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        // 设置标题
        TextView titleTv = findViewById(R.id.title_tv_text);
        titleTv.setText(getResources().getString(R.string.s6_ble_customize_mode));

        // 设置右侧按钮
        Button btnRight = findViewById(R.id.title_btn_right);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(new CustomizeTimeClickListener(this, 0));

        // 初始化控件
        etModeName = findViewById(R.id.et_mode_name);
        tvPeriodType = findViewById(R.id.tv_period_type);
        llPeriodType = findViewById(R.id.ll_period_type);
        llWeekSelect = findViewById(R.id.ll_week_select);
        tvAddPeriod = findViewById(R.id.tv_add_period);
        tv_type = findViewById(R.id.tv_type);
        timePeriodsRv = findViewById(R.id.rv_time_periods);


        ll_month_select = findViewById(R.id.ll_month_select);

        tv_month = findViewById(R.id.tv_month);

        // 初始化周选择控件
        tvWeek1 = findViewById(R.id.tv_week1);
        tvWeek2 = findViewById(R.id.tv_week2);
        tvWeek3 = findViewById(R.id.tv_week3);
        tvWeek4 = findViewById(R.id.tv_week4);
        tvWeek5 = findViewById(R.id.tv_week5);
        tvWeek6 = findViewById(R.id.tv_week6);
        tvWeek7 = findViewById(R.id.tv_week7);

        // 初始化开关控件
        ivCheckRf = findViewById(R.id.iv_check_rf);
        ivCheckApp = findViewById(R.id.iv_check_app);
        ivCheckPhysical = findViewById(R.id.iv_check_physical);
        ivCheckAutoClose = findViewById(R.id.iv_check_auto_close);

        // 设置RecyclerView
        timePeriodsRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the timePeriods list itself rather than a copy, so additions made
        // elsewhere need a notify call on the adapter to appear.
        adapter = new CustomTimeAdapter(this, timePeriods);
        timePeriodsRv.setAdapter(adapter);

        // 编辑模式下刷新列表
        boolean isEditMode = getIntent().getBooleanExtra("isEditMode", false);
        if (isEditMode && timePeriods != null && timePeriods.size() > 0) {
            adapter.notifyDataSetChanged();
        }

        // 设置添加按钮点击事件
        tvAddPeriod.setOnClickListener(new AddPeriodClickListener(this));

        // 设置滑动删除监听器
        timePeriodsRv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));

        // 设置适配器点击事件
        adapter.setOnItemClickListener(new CustomizeTimeItemClickListener(this));

        // 设置周期类型选择事件
        llPeriodType.setOnClickListener(new CustomizeTimeClickListener(this, 5));
        ll_month_select.setOnClickListener(new CustomizeTimeClickListener(this, 9));

        // 设置周选择点击事件
        tvWeek1.setOnClickListener(new CustomizeTimeClickListener(this, 10));
        tvWeek2.setOnClickListener(new CustomizeTimeClickListener(this, 11));

        tvWeek3.setOnClickListener(new CustomizeTimeClickListener(this, 12));
        tvWeek4.setOnClickListener(new CustomizeTimeClickListener(this, 13));

        tvWeek5.setOnClickListener(new CustomizeTimeClickListener(this, 1));
        tvWeek6.setOnClickListener(new CustomizeTimeClickListener(this, 2));
        tvWeek7.setOnClickListener(new CustomizeTimeClickListener(this, 3));

        // 设置开关点击事件
        findViewById(R.id.ll_control_rf).setOnClickListener(new CustomizeTimeClickListener(this, 4));
        findViewById(R.id.ll_control_app).setOnClickListener(new CustomizeTimeClickListener(this, 6));
        findViewById(R.id.ll_control_physical).setOnClickListener(new CustomizeTimeClickListener(this, 7));
        findViewById(R.id.ll_control_auto_close).setOnClickListener(new CustomizeTimeClickListener(this, 8));


        // currentPeriodType still holds its TYPE_ONCE default here, so the once label is shown;
        // initData overrides the label and the visibility in edit mode.
        ll_month_select.setVisibility(View.VISIBLE); // 初始化月份选择器可见
        if (currentPeriodType == TYPE_MONTHLY) {
            tv_type.setText(getResources().getString(R.string.s6_ble_month_date));
        } else {
            tv_type.setText(getResources().getString(R.string.s6_ble_oncestype));
        }
        // Runs last so that every view it fills is already bound.
        initData();
    }
    /**
     * Loads the device id and credentials, then takes one of two paths. In edit mode it restores
     * an existing task from the extras. Otherwise it starts a new task dated today and loads the
     * device's existing task list for id selection.
     */
    private void initData() {
        // 初始化周期类型名称数组
        periodTypeNames = new String[]{
                getResources().getString(R.string.s6_ble_onces),
                getResources().getString(R.string.s6_ble_week),
                getResources().getString(R.string.s6_ble_month)
        };

        blecode = getIntent().getStringExtra("blecode");
        deviceId = getIntent().getLongExtra("deviceId", 0);
        // token and userId come from the app's private preferences file; a missing key yields an
        // empty string.
        sp = this.getSharedPreferences("xhouseiot", MODE_PRIVATE);
        String user = sp.getString("userId", "");
        token = sp.getString("token", "");
        if (!TextUtils.isEmpty(user)) {
            userId = Long.parseLong(user);
        }

        boolean isEditMode = getIntent().getBooleanExtra("isEditMode", false);
        if (isEditMode) {

            // A nonzero taskId here makes onSaveClick send this id instead of computing a new one.
            taskId = getIntent().getIntExtra("taskId", 0);
            changeId = getIntent().getLongExtra("id", 0);


            String taskName = getIntent().getStringExtra("taskName");
            int repeat = getIntent().getIntExtra("repeat", 0);
            // Missing switch extras default to enabled for rcEn, appEn and portEn, and to disabled
            // for timingEn.
            int rcEn = getIntent().getIntExtra("rcEn", 1);
            int appEn = getIntent().getIntExtra("appEn", 1);
            int portEn = getIntent().getIntExtra("portEn", 1);
            int timingEn = getIntent().getIntExtra("timingEn", 0);
            String startTime = getIntent().getStringExtra("startTime");
            String endTime = getIntent().getStringExtra("endTime");
            String dateStr = getIntent().getStringExtra("date");
            String week = getIntent().getStringExtra("week");

            if (!TextUtils.isEmpty(taskName))
                etModeName.setText(taskName);

            // 设置周期类型
            currentPeriodType = repeat;
            // repeat indexes the three-entry periodTypeNames array, so only 0 to 2 fit here.
            tvPeriodType.setText(periodTypeNames[currentPeriodType]);

            // Weekly tasks show the weekday row and hide the date row; once and monthly tasks use
            // the date row with their own label.
            if (currentPeriodType == TYPE_WEEKLY) {
                llWeekSelect.setVisibility(View.VISIBLE);
                ll_month_select.setVisibility(View.GONE);
            } else {
                llWeekSelect.setVisibility(View.GONE);
                ll_month_select.setVisibility(View.VISIBLE);
                if (currentPeriodType == TYPE_MONTHLY) {
                    tv_type.setText(getResources().getString(R.string.s6_ble_month_date));
                } else {
                    tv_type.setText(getResources().getString(R.string.s6_ble_oncestype));
                }
            }

            // 设置开关状态
            isRfEnabled = rcEn == 1;
            ivCheckRf.setChecked(isRfEnabled);
            isAppEnabled = appEn == 1;
            ivCheckApp.setChecked(isAppEnabled);
            isPhysicalEnabled = portEn == 1;
            ivCheckPhysical.setChecked(isPhysicalEnabled);
            isAutoCloseEnabled = timingEn == 1;
            ivCheckAutoClose.setChecked(isAutoCloseEnabled);

            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                // Needs both packed strings. Besides filling timePeriods, it sets selectedOnceDate
                // and tv_month for once tasks.
                parseTimePeriodData(startTime, endTime, currentPeriodType);
            }

            // 解析月份
            if (!TextUtils.isEmpty(dateStr) && currentPeriodType == TYPE_MONTHLY) {
                // Sets monthDate, or leaves it empty; tv_month is updated only when at least one
                // day was found.
                parseMonthData(dateStr);
                if (!TextUtils.isEmpty(monthDate)) {
                    tv_month.setText(monthDate);
                }
            }

            // 解析周选择
            if (!TextUtils.isEmpty(week) && currentPeriodType == TYPE_WEEKLY) {
                // Updates both weekSelected and the seven weekday views.
                parseWeekData(week);
            }


        }
        // Create mode: the weekday flags are cleared, the once date defaults to today, and the
        // existing task list is loaded.
        if (!isEditMode) {

            // 初始化周选择状态（默认全未选中）
            for (int i = 0; i < weekSelected.length; i++) {
                weekSelected[i] = false;
            }
            // 默认日期为当天，格式化为 "yyyy-MM-dd"
            String todayStr = DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd");
            // Formatted as "yyyy-MM-dd", which matches the four-digit-year check in onSaveClick.
            this.selectedOnceDate = todayStr; // 赋值给成员变量

            // 同步更新界面显示
            tv_month.setText(this.selectedOnceDate);
            // When the extra is absent or empty, taskList stays the empty list and onSaveClick
            // picks taskId 1.
            String strs = getIntent().getStringExtra("taskListStr");
            Log.e("taskListStr", strs + "");
            if (!TextUtils.isEmpty(strs)) {
                // The TypeToken gives Gson the element type, so items are built as
                // CustomizeTimeBean objects whose taskId onSaveClick reads.
                taskList = (List) mGson.fromJson(strs, new TypeToken<List<CustomizeTimeBean>>() {
                }.getType());
            }
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // A null token removes every pending message and callback, so nothing queued for this
            // handler is delivered after destroy.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    /**
     * Switches to once mode, shows the date row with the once label, opens the single-date picker
     * with the current date as its initial value, and then closes the type picker.
     */
    public static void selectOnceType(CustomizeTimeActivity activity, AlertDialog dialog) {
        activity.currentPeriodType = TYPE_ONCE;
        activity.tvPeriodType.setText(activity.periodTypeNames[activity.currentPeriodType]);

        activity.llWeekSelect.setVisibility(View.GONE);
        activity.ll_month_select.setVisibility(View.VISIBLE);

        activity.tv_type.setText(activity.getResources().getString(R.string.s6_ble_oncestype));

        // 弹出单日选择框
        new com.sylator.xhouse.iot.ui.dialog.SingleDateSelectDialog(
                activity, // 上下文
                new CustomizeTimeDateListener(activity), // 回调监听
                activity.selectedOnceDate // 传入当前已选日期，用于回显
        ).show();

        dialog.dismiss();
    }

    /**
     * Weekly mode opens no dialog; the days are chosen afterwards with the weekday toggles.
     * tv_type keeps its previous text because the date row is hidden.
     */
    public static void selectWeeklyType(CustomizeTimeActivity activity, AlertDialog dialog) {
        activity.currentPeriodType = TYPE_WEEKLY;
        activity.tvPeriodType.setText(activity.periodTypeNames[activity.currentPeriodType]);
        activity.llWeekSelect.setVisibility(View.VISIBLE);
        activity.ll_month_select.setVisibility(View.GONE);
        dialog.dismiss();
    }

    /**
     * Switches to monthly mode and opens the multi-day calendar seeded with the current monthDate.
     * Its result arrives through onDateSelected.
     */
    public static void selectMonthlyType(CustomizeTimeActivity activity, AlertDialog dialog) {
        activity.currentPeriodType = TYPE_MONTHLY;
        activity.tvPeriodType.setText(activity.periodTypeNames[activity.currentPeriodType]);
        activity.llWeekSelect.setVisibility(View.GONE);
        activity.ll_month_select.setVisibility(View.VISIBLE);
        activity.tv_type.setText(activity.getResources().getString(R.string.s6_ble_month_date));

        // 调用多选日历弹窗
        new CalendarMultiSelectDialog(activity, new CustomizeTimeDateListener(activity), activity.monthDate).show();
        dialog.dismiss();
    }

    // 根据类型显示不同的日期选择器
    public static void showDateSelectDialog(CustomizeTimeActivity activity) {
        // Only once mode gets the single-date picker. Any other type opens the multi-day calendar,
        // and in weekly mode the row that triggers this is hidden.
        if (activity.currentPeriodType == TYPE_ONCE) {
            new SingleDateSelectDialog(activity, new CustomizeTimeDateListener(activity), activity.selectedOnceDate).show();
        } else {
            new CalendarMultiSelectDialog(activity, new CustomizeTimeDateListener(activity), activity.monthDate).show();
        }
    }

    // 底部弹出周期类型选择框
    public static void showPeriodTypePicker(CustomizeTimeActivity activity) {
        // Builds the type picker as a full-width dialog pinned to the bottom, using the
        // input-method slide animation.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_period_type_picker, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.windowAnimations = android.R.style.Animation_InputMethod;
            window.setAttributes(attributes);
        }
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvOnce = view.findViewById(R.id.tv_once);
        TextView tvWeekly = view.findViewById(R.id.tv_weekly);
        TextView tvMonthly = view.findViewById(R.id.tv_monthly);

        // 高亮当前选中的周期类型
        if (activity.currentPeriodType == TYPE_ONCE) {
            // The current type is drawn in the main color and the other two in the normal text
            // color; TYPE_YEARLY highlights none of them.
            tvOnce.setTextColor(activity.getResources().getColor(R.color.color_main));
            tvWeekly.setTextColor(activity.getResources().getColor(R.color.text_color));
            tvMonthly.setTextColor(activity.getResources().getColor(R.color.text_color));
        } else if (activity.currentPeriodType == TYPE_WEEKLY) {
            tvOnce.setTextColor(activity.getResources().getColor(R.color.text_color));
            tvWeekly.setTextColor(activity.getResources().getColor(R.color.color_main));
            tvMonthly.setTextColor(activity.getResources().getColor(R.color.text_color));
        } else if (activity.currentPeriodType == TYPE_MONTHLY) {
            tvOnce.setTextColor(activity.getResources().getColor(R.color.text_color));
            tvWeekly.setTextColor(activity.getResources().getColor(R.color.text_color));
            tvMonthly.setTextColor(activity.getResources().getColor(R.color.color_main));
        }

        // Cancel and confirm both get a listener holding the dialog; index 0 and 1 tell those
        // listeners apart.
        tvCancel.setOnClickListener(new DismissDialogClickListener(dialog, 0));
        tvConfirm.setOnClickListener(new DismissDialogClickListener(dialog, 1));
        // The indexes 0, 1 and 2 follow the row order: once, weekly, monthly.
        tvOnce.setOnClickListener(new DialogActionClickListener(activity, dialog, 0));
        tvWeekly.setOnClickListener(new DialogActionClickListener(activity, dialog, 1));
        tvMonthly.setOnClickListener(new DialogActionClickListener(activity, dialog, 2));
        dialog.show();
    }

    /**
     * Weekday views map to weekSelected indexes 0 to 6 in order: tvWeek1 is index 0 and tvWeek7 is
     * index 6. The same order is used in the seven-character week string.
     */
    public static void onWeek1Click(CustomizeTimeActivity activity) {
        activity.toggleWeekDay(activity.tvWeek1, 0);
    }

    public static void onWeek2Click(CustomizeTimeActivity activity) {
        activity.toggleWeekDay(activity.tvWeek2, 1);
    }

    public static void onWeek3Click(CustomizeTimeActivity activity) {
        activity.toggleWeekDay(activity.tvWeek3, 2);
    }

    public static void onWeek4Click(CustomizeTimeActivity activity) {
        activity.toggleWeekDay(activity.tvWeek4, 3);
    }

    public static void onWeek5Click(CustomizeTimeActivity activity) {
        activity.toggleWeekDay(activity.tvWeek5, 4);
    }

    public static void onWeek6Click(CustomizeTimeActivity activity) {
        activity.toggleWeekDay(activity.tvWeek6, 5);
    }

    public static void onWeek7Click(CustomizeTimeActivity activity) {
        activity.toggleWeekDay(activity.tvWeek7, 6);
    }

    /**
     * Flips one flag and restyles its view to match, using the same pressed and default styles as
     * updateWeekView.
     */
    public final void toggleWeekDay(TextView tvWeek, int dayIndex) {
        weekSelected[dayIndex] = !weekSelected[dayIndex];
        if (weekSelected[dayIndex]) {
            tvWeek.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
            tvWeek.setTextColor(Color.WHITE);
        } else {
            tvWeek.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
            tvWeek.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * Looks the checkbox up by id on each call and inverts it; onSaveClick reads the final checked
     * states.
     */
    public final void toggleCheckBox(int checkBoxId) {
        CheckBox checkBox = findViewById(checkBoxId);
        checkBox.setChecked(!checkBox.isChecked());
    }

    // 单日选择回调 (once type)
    public static void onOnceDateSelected(CustomizeTimeActivity activity, String date) {
        // Choosing nothing clears the stored date and the date shown in tv_month.
        if (date != null && !date.isEmpty()) {
            // Stored as given; onSaveClick later requires a year-month-day shape to pack it.
            activity.selectedOnceDate = date;
            Log.d("CustomizeTimeActivity", "单次事件选择的日期: " + date);

            // 将选择的日期立即显示在 tv_month 上
            activity.tv_month.setText(date);
            return;
        }
        // 当选择为空时，清空日期
        activity.selectedOnceDate = "";
        activity.tv_month.setText("");
        activity.showToastShort("未选择任何日期");
    }

    // 月份日期多选回调
    public static void onDateSelected(CustomizeTimeActivity activity, List<String> selectedDates) {
        // A null or empty selection returns early and keeps both the previous monthDate and the
        // text shown.
        if (selectedDates != null && !selectedDates.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < selectedDates.size(); i++) {
                if (i > 0) {
                    sb.append(", ");
                }
                sb.append(selectedDates.get(i));
            }
            activity.tv_month.setText(sb.toString());
            activity.monthDate = sb.toString();
        }
    }

    /**
     * Validates in a fixed order, then packs the task. The order is: a name, at least one time
     * period, and, for weekly tasks, at least one weekday. Packing produces startTime and endTime
     * strings of 20 two-character slots each, plus a week mask and a 31-day mask. It then resolves
     * taskId and sends everything through sendCommand. Any exception raised while packing is
     * caught at the end and shown as a failure toast.
     */
    public static void onSaveClick(CustomizeTimeActivity activity) {

        if (CameraLogUtils.isTextEmpty(activity.etModeName)) {
            activity.showToastShort(activity.getResources().getString(R.string.input_modename));
            return;
        }




        // An empty period list stops the save with a prompt to choose a time range.
        if ((activity.timePeriods == null || activity.timePeriods.size() == 0)) {
            activity.showToastShort(activity.getResources().getString(R.string.customize_time_txt_please_select_datedur));
            return;
        }



        if (activity.currentPeriodType == TYPE_WEEKLY) {
            boolean flag = false;
            for (int i = 0; i < activity.weekSelected.length; i++) {
                if (activity.weekSelected[i]) {
                    flag = true;
                    break; // 有一天被选中
                }
            }
            // A weekly task with no day selected returns without sending and without a message.
            if (!flag) {
                return;
            }
        }


        try {
            JSONObject jsonObject = new JSONObject();
            int index = 0;
            // Twenty slots hold four periods of five fields each (year, month, day, hour, minute).
            // Unused slots keep "ff", which parseTimePeriodData treats as the end marker when it
            // reads the first slot of a block. A fifth period would index past the array; the
            // resulting exception reaches the catch below.
            String[] startTimes = {"ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff"};
            String[] endTimes = {"ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff", "ff"};
            // These defaults stay "00" for weekly and monthly tasks, and for a once date that
            // fails the shape check. The week and day masks keep their all-zero defaults unless
            // their own type is chosen.
            String year = "00", month = "00", date = "00";
            String week = "0000000", da = "0000000000000000000000000000000";

            if (activity.currentPeriodType == TYPE_ONCE) {
                // 单次事件使用成员变量中保存的日期
                if (!TextUtils.isEmpty(activity.selectedOnceDate)) {
                    // Example: "2025-03-07" splits into "2025", "03", "07". Characters 2 to 4 of
                    // the year give "25", so the year slot holds 25, the month slot 3 and the day
                    // slot 7, each through toHexByte.
                    String[] parts = activity.selectedOnceDate.split("-");
                    if (parts.length == 3 && parts[0].length() == 4) {
                        year = BleProtocolHelper.toHexByte(BleProtocolHelper.parseNumber(parts[0].substring(2, 4)));
                        month = BleProtocolHelper.toHexByte(BleProtocolHelper.parseNumber(parts[1]));
                        date = BleProtocolHelper.toHexByte(BleProtocolHelper.parseNumber(parts[2]));
                    }
                }
            } else if (activity.currentPeriodType == TYPE_WEEKLY) {
                // Builds one character per weekday in weekSelected order. For example, Monday and
                // Wednesday selected as indexes 0 and 2 give "1010000".
                week = "";
                for (int i = 0; i < activity.weekSelected.length; i++) {
                    if (activity.weekSelected[i]) {
                        week += "1";
                    } else {
                        week += "0";
                    }
                }
                Log.e("week", week);

            } else if (activity.currentPeriodType == TYPE_MONTHLY) {
                // 使用 0/1 标记法构建 31 位长度的日期字符串
                if (!TextUtils.isEmpty(activity.monthDate)) {
                    // Splitting on "," and trimming each part accepts both the ", " and "," join
                    // styles of monthDate.
                    String[] array = activity.monthDate.split(",");
                    Log.e("date=", array.length + "===" + activity.monthDate);

                    // 创建 31 位数组 (日历索引 0 到 30)
                    String[] daArray = new String[31];
                    // 初始化数组为全 "0"
                    for (int i = 0; i < 31; i++) {
                        daArray[i] = "0";
                    }

                    da = ""; // 清空默认值
                    // Every chosen day is marked during the first outer pass, so each character
                    // appended here is already final. Example: "1, 15, 31" sets indexes 0, 14 and
                    // 30, giving a 31-character mask with "1" at positions 1, 15 and 31. A day
                    // outside 1 to 31 throws and lands in the catch.
                    for (int i = 0; i < 31; i++) {
                        for (int j = 0; j < array.length; j++) {
                            int day = BleProtocolHelper.parseNumber(array[j].trim());
                            Log.e("index-", day + "");
                            // 日历索引 = 日期 - 1
                            daArray[day - 1] = "1";
                        }
                        da += daArray[i];
                    }
                    Log.e("date月=", "" + array.length);
                    Log.e("date月", da + "");



                } else {
                    // An empty monthDate sends an empty date string instead of the 31-zero
                    // default.
                    da = "";
                }
            }
            // 每个时间段：年/月/日/时/分
            for (int i = 0; i < activity.timePeriods.size(); i++) {
                // The same year, month and day go into both the start and end blocks of every
                // period. Only the hour and minute differ between the two.
                startTimes[index] = year;
                endTimes[index] = year;

                index = index + 1;

                startTimes[index] = month;
                endTimes[index] = month;

                index = index + 1;

                startTimes[index] = date;
                endTimes[index] = date;

                index = index + 1;

                // Example: "08:30-17:45" gives a start hour from "08" and a start minute from
                // "30", and an end hour from "17" and an end minute from "45".
                startTimes[index] = BleProtocolHelper.toHexByte(BleProtocolHelper.parseNumber(activity.timePeriods.get(i).substring(0, 2)));
                startTimes[index + 1] = BleProtocolHelper.toHexByte(BleProtocolHelper.parseNumber(activity.timePeriods.get(i).substring(3, 5)));
                endTimes[index] = BleProtocolHelper.toHexByte(BleProtocolHelper.parseNumber(activity.timePeriods.get(i).substring(6, 8)));
                endTimes[index + 1] = BleProtocolHelper.toHexByte(BleProtocolHelper.parseNumber(activity.timePeriods.get(i).substring(9, 11)));
                // Advances past the hour and minute, so each period takes five slots and the next
                // one starts at a multiple of 5.
                index = index + 2;

            }

            // Concatenates the slots in order; parseTimePeriodData reads the result back as two
            // hex characters per slot.
            String startTimess = "";
            for (int i = 0; i < startTimes.length; i++) {
                startTimess += startTimes[i];
            }

            String endTimess = "";
            for (int i = 0; i < endTimes.length; i++) {
                endTimess += endTimes[i];
            }

            Log.e("changeId", activity.changeId + "ss");
            // A taskId from edit mode or from an earlier save is kept. Otherwise the code assigns
            // a new one.
            if (activity.taskId != 0) {
                jsonObject.put("taskId", activity.taskId);
            } else {
                Log.e("taskIdsize=====", activity.taskList.size() + "");
                if (activity.taskList != null && activity.taskList.size() != 0) {
                    // 查找第一个未被占用的 taskId
                    activity.taskId = -1;
                    // Finds the first gap, assuming taskList is ordered by ascending taskId: the
                    // first index i whose entry is not i+1. Example: ids 1, 2, 4 fail at i=2,
                    // giving 3. Ids 1, 2, 3 have no gap, so the fallback below gives 4.
                    for (int i = 0; i < activity.taskList.size(); i++) {
                        if (i + 1 != activity.taskList.get(i).taskId) {
                            activity.taskId = i + 1;
                            Log.e("taskId==" + i, activity.taskId + "");
                            break;
                        }
                    }

                    if (activity.taskId == -1) {
                        activity.taskId = activity.taskList.size() + 1;
                    }
                } else {
                    // With no existing tasks, the first id is 1.
                    activity.taskId = 1;
                }

            }
            // date carries the 31-day mask and week the 7-day mask. Only the field matching repeat
            // differs from its default, except that monthly with no days sends an empty date.
            jsonObject.put("date", da);
            jsonObject.put("endTime", endTimess);
            jsonObject.put("startTime", startTimess);
            jsonObject.put("week", week);
            jsonObject.put("taskId", activity.taskId);
            // repeat is sent as 0, 1 or 2, the same values initData maps back through
            // periodTypeNames.
            jsonObject.put("repeat", activity.currentPeriodType);

            // Each checkbox becomes 1 when checked and 0 otherwise, matching the ==1 tests in
            // initData.
            jsonObject.put("rcEn", activity.ivCheckRf.isChecked() ? 1 : 0);
            jsonObject.put("appEn", activity.ivCheckApp.isChecked() ? 1 : 0);
            jsonObject.put("portEn", activity.ivCheckPhysical.isChecked() ? 1 : 0);
            jsonObject.put("timingEn", activity.ivCheckAutoClose.isChecked() ? 1 : 0);
            // Command type used for customize-control requests.
            jsonObject.put("type", "SET_CUSTOMIZE_CONTROL");

            Log.e("jsonObject", jsonObject.toString());

            // Requires token, userId and deviceId from initData; the mode name is read again
            // inside sendCommand.
            activity.sendCommand(jsonObject);
        } catch (Exception e) {
            // Covers JSON errors as well as index and number-format failures while packing; the
            // message is shown to the user.
            Log.e(TAG, "onSaveClick: " + e.getMessage());
            activity.showToastShort("保存失败：" + e.getMessage());
        }
    }



    /**
     * Reverses the packing done in onSaveClick. Each period is a 10-character block (year, month,
     * day, hour, minute as two hex characters each) at offset period*10 in both strings. It
     * decodes up to four blocks into "HH:MM-HH:MM" entries and, for once tasks, rebuilds
     * selectedOnceDate from the first block.
     */
    private void parseTimePeriodData(String startData, String endData, int repeatType) {
        // Clears first so a short or invalid input leaves an empty list rather than stale periods.
        timePeriods.clear(); // 清空旧数据，确保从头解析

        try {
            Log.e("startTime", "" + startData.length());

            // At least one full 10-character block is needed in each string before anything is
            // read.
            if (TextUtils.isEmpty(startData) || TextUtils.isEmpty(endData) || startData.length() < 10 || endData.length() < 10) {
                return;
            }

            // 循环解析最多4个时间段，每个时间段在开始数据和结束数据中各占 10 个字符
            int maxPeriods = 4;
            // Four blocks match the 20 slots that onSaveClick writes. A string shorter than a
            // later block's end throws, and the periods decoded before it are kept.
            for (int period = 0; period < maxPeriods; period++) {
                // Example: a start block "190307081e" with end block "190307112d" gives hours 8
                // and 17 and minutes 30 and 45, so the entry is "08:30-17:45".
                int startIdx = period * 10; // 每个数据段长度为 10 (YY MM DD HH mm)
                String startFlagCheck = startData.substring(startIdx, startIdx + 2);

                // 发现结束标志 (0xff) 则停止解析
                if (startFlagCheck.equals("ff")) {
                    // The first "ff" block ends parsing, so periods after a gap are never read.
                    break;
                }

                // 字段顺序为： Year(2), Month(2), Date(2), Hour(2), Minute(2)
                String startHour = startData.substring(startIdx + 6, startIdx + 8);   // 第 4 字节 (HH)
                // Bytes 4 and 5 of the block; the date bytes are skipped here and read only for
                // once tasks below.
                String startMinute = startData.substring(startIdx + 8, startIdx + 10); // 第 5 字节 (mm)
                String endHour = endData.substring(startIdx + 6, startIdx + 8);       // 第 4 字节 (HH)
                String endMinute = endData.substring(startIdx + 8, startIdx + 10);     // 第 5 字节 (mm)

                // Hex decoding matches the two-character slots; non-hex text throws and is caught
                // below.
                int startHourInt = Integer.parseInt(startHour, 16);
                int startMinuteInt = Integer.parseInt(startMinute, 16);
                int endHourInt = Integer.parseInt(endHour, 16);
                int endMinuteInt = Integer.parseInt(endMinute, 16);
                Log.e("currentPeriodType", currentPeriodType + "");
                // 检查解析结果是否有效 (都不是 ff)
                if (startHourInt != 0xff && startMinuteInt != 0xff && endHourInt != 0xff && endMinuteInt != 0xff) {
                    // 格式化时间段字符串: HH:MM-HH:MM

                    String timePeriodText = String.format("%02d:%02d-%02d:%02d",
                            startHourInt, startMinuteInt, endHourInt, endMinuteInt);

                    Log.d(TAG, "解析到时间段: " + timePeriodText);

                    // The formatted text is never empty, so every valid block is added.
                    if (!TextUtils.isEmpty(timePeriodText)) {
                        timePeriods.add(timePeriodText);
                    }

                } else {
                    Log.d(TAG, "时间段数据无效（ff）");
                }
            }

            // 如果是单次事件(repeatType == TYPE_ONCE)，更新日期 UI
            if (repeatType == TYPE_ONCE) {
                // 单次事件的日期数据位于 startData 的前三个字节 (year, month, date)
                String elementYear = startData.substring(0, 2);
                // Only the first block's date is used, because every period of a task carries the
                // same date.
                String elementMonth = startData.substring(2, 4);
                String elementDate = startData.substring(4, 6);

                int yearInt = Integer.parseInt(elementYear, 16);
                int monthInt = Integer.parseInt(elementMonth, 16);
                int dateInt = Integer.parseInt(elementDate, 16);

                // Fields are not zero-padded: year 0x19, month 0x03 and day 0x07 give "2025-3-7".
                // onSaveClick still packs this, because its check needs only a four-character year
                // part.
                selectedOnceDate = "20" + yearInt + "-" + monthInt + "-" + dateInt; // 年份按 20xx 处理
                tv_month.setText(selectedOnceDate);
            }

        } catch (Exception e) {
            // Any failure is logged, and timePeriods keeps whatever was added before it.
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("parseTimePeriodData error: "), TAG);
        }
    }

    /**
     * Turns a 31-character mask into the comma-joined day list stored in monthDate, or an empty
     * string when nothing is set or the input is bad.
     */
    private void parseMonthData(String data) {
        try {
            // Inputs shorter than 31 characters are rejected outright. Characters after the 31st
            // are ignored.
            if (TextUtils.isEmpty(data) || data.length() < 31) {
                Log.w(TAG, "月份数据长度不正确: " + (data != null ? data.length() : 0));
                monthDate = "";
                return;
            }

            List<Integer> selectedDays = new ArrayList<>();
            // 遍历 31 位字符串，1-based 索引对应日期
            for (int i = 0; i < 31; i++) {
                // Character i stands for day i+1. For example, "1" at indexes 0, 14 and 30 gives
                // "1,15,31".
                int day = i + 1; // 日期从 1 到 31

                // 检查字符串的第 i 个字符（即第 day 天）
                if (i + 1 <= data.length() && "1".equals(data.substring(i, i + 1))) {
                    selectedDays.add(day); // 如果是 "1"，表示该日期被选中
                }
            }

            // Joined with "," and no space; onSaveClick trims, so this matches the dialog's ", "
            // form.
            if (!selectedDays.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < selectedDays.size(); i++) {
                    if (i > 0) {
                        sb.append(",");
                    }
                    sb.append(selectedDays.get(i));
                }
                monthDate = sb.toString();
                Log.d(TAG, "解析到选中的日期: " + monthDate);
            } else {
                monthDate = "";
                Log.d(TAG, "未找到选中的日期");
            }

        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("parseMonthData error: "), TAG);
            // Resets monthDate so that a half-built value is never kept.
            monthDate = "";
        }
    }

    /**
     * Accepts only a seven-character mask. Each "1" selects that weekday and any other character
     * clears it, and each view is restyled as it goes.
     */
    private void parseWeekData(String data) {
        try {
            // Any other length leaves the weekday flags and views unchanged.
            if (TextUtils.isEmpty(data) || data.length() != 7) {
                return;
            }

            // 解析每周的选择状态
            for (int i = 0; i < 7; i++) {
                String dayStatus = data.substring(i, i + 1);
                weekSelected[i] = "1".equals(dayStatus);

                // 更新UI
                updateWeekView(i);
            }

        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("parseWeekData error: "), TAG);
        }
    }

    /**
     * Restyles one weekday view from weekSelected. An index outside 0 to 6 matches no case, so
     * nothing happens and the array is never read.
     */
    public final void updateWeekView(int weekIndex) {
        TextView weekView = null;

        switch (weekIndex) {
            case 0:
                weekView = tvWeek1;
                break;
            case 1:
                weekView = tvWeek2;
                break;
            case 2:
                weekView = tvWeek3;
                break;
            case 3:
                weekView = tvWeek4;
                break;
            case 4:
                weekView = tvWeek5;
                break;
            case 5:
                weekView = tvWeek6;
                break;
            case 6:
                weekView = tvWeek7;
                break;
        }

        if (weekView != null) {
            if (weekSelected[weekIndex]) {
                weekView.setBackgroundResource(R.mipmap.btn_bg_week_select_press);
                weekView.setTextColor(Color.WHITE);
            } else {
                weekView.setBackgroundResource(R.mipmap.btn_bg_week_select_default);
                weekView.setTextColor(Color.parseColor("#666666"));
            }
        }
     }

    /**
     * Gives the static listener code access to the private adapter.
     */
    public static CustomTimeAdapter getAdapter(CustomizeTimeActivity activity) {
        return activity.adapter;
    }

    /**
     * Sends the packed task with the stored credentials, device id, changeId and the trimmed mode
     * name. A thrown exception is logged to a file and posted to mHandler as message 0x1f with its
     * text.
     */
    public final void sendCommand(JSONObject jsonObject) {
        try {
            Log.e("propertyValue==", jsonObject.toString());

            ApiRequests.customizeControl(this, token, userId, deviceId, jsonObject, changeId, etModeName.getText().toString().trim(), mHandler);


        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            // Posts through mHandler, so its handling of what 0x1f runs on that handler's looper.
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 0x1f);
        }

    }

}
