/*
 * Lists a device's timer tasks and lets the user add or remove them. onCreate reads credentials
 * from preferences and deviceId, deviceType, deviceJson and mode from the intent. It then wires up
 * the list, its swipe touch handling, the row click listener and the add button in the title bar.
 * Nothing loads in onCreate itself: onResume posts GsmTimerTasksLoadRunnable, so the list reloads
 * on first display and on every return to the screen. showTaskDialog keeps at most one
 * DeviceOptionDialog open, built around a listener that holds the chosen task, and static getters
 * and setters expose the private state to other classes in the package.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.views.SpacingItemDecoration;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.a.LogAndViewSteps;

public class GsmDeviceTimerListActivity extends BaseActivity {

    private Long userId;
    private String token;
    private Gson mGson;
    private DeviceOptionDialog mSetDialog;
    /**
     * Created at field initialisation with this activity, before onCreate runs. refreshTaskList
     * posts its load work onto it.
     */
    private Handler mHandler = new GsmDeviceTimerListHandler(this);

    private SharedPreferences sp;
    SharedPreferences.Editor editor;

    private String deviceType;
    private Long deviceId;
    private String mode;
    public final static int defaultIndex = 0;

    ImageButton titleImgbtnRight;

    RecyclerView recycleTimerList;

    private GsmTimerTaskListAdapter adapter;

    private List<WifiDeviceTaskVo> taskList;

    private String mWifiDeviceJson;
    /**
     * Null until setSelectPosition is called, since nothing in this class assigns it directly.
     */
    private Integer selectPosition;

    public static GsmTimerTaskListAdapter getAdapter(GsmDeviceTimerListActivity activity) {
        return activity.adapter;
    }

    public static Long getDeviceId(GsmDeviceTimerListActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceType(GsmDeviceTimerListActivity activity) {
        return activity.deviceType;
    }

    public static Gson getGson(GsmDeviceTimerListActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(GsmDeviceTimerListActivity activity) {
        return activity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(GsmDeviceTimerListActivity activity) {
        return activity.mSetDialog;
    }

    public static String getWifiDeviceJson(GsmDeviceTimerListActivity activity) {
        return activity.mWifiDeviceJson;
    }

    public static String getMode(GsmDeviceTimerListActivity activity) {
        return activity.mode;
    }

    public static Integer getSelectPosition(GsmDeviceTimerListActivity activity) {
        return activity.selectPosition;
    }

    public static List<WifiDeviceTaskVo> getTaskList(GsmDeviceTimerListActivity activity) {
        return activity.taskList;
    }

    public static String getToken(GsmDeviceTimerListActivity activity) {
        return activity.token;
    }

    public static Long getUserId(GsmDeviceTimerListActivity activity) {
        return activity.userId;
    }

    /**
     * Only forgets the dialog reference and does not dismiss it, so a dialog still showing stays
     * on screen.
     */
    public static void clearSetDialog(GsmDeviceTimerListActivity activity) {
        activity.mSetDialog = null;
    }

    public static void setSelectPosition(GsmDeviceTimerListActivity activity, Integer selectPosition) {
        activity.selectPosition = selectPosition;
    }

    public static void setTaskList(GsmDeviceTimerListActivity activity, List<WifiDeviceTaskVo> taskList) {
        activity.taskList = taskList;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wifi_device_timer_list);

        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);

        recycleTimerList = (RecyclerView) findViewById(R.id.recycle_timer_list);

        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();

        token = sp.getString("token", "");
        String temp = sp.getString("userId", "");
        // userId stays null when nothing is stored. A non-numeric stored value makes
        // Long.parseLong throw NumberFormatException.
        if (!"".equals(temp))
            userId = Long.parseLong(temp);
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();
        // deviceId defaults to 0 when absent, and deviceType, deviceJson and mode are null when
        // absent.
        deviceId = getIntent().getLongExtra("deviceId", 0L);
        deviceType = getIntent().getStringExtra("deviceType");
        mWifiDeviceJson = getIntent().getStringExtra("deviceJson");
        // The list exists before the adapter is built from it, so the adapter starts out empty.
        taskList = new ArrayList<WifiDeviceTaskVo>();

        registerBack();

        setBarTitle(getString(R.string.fan_control_txt_timer));
        titleImgbtnRight.setVisibility(View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.add_scenes);

        // mode has to be read before the adapter is built, because the adapter takes it as a
        // constructor argument.
        mode = getIntent().getStringExtra("mode");

        LogAndViewSteps.setLinearLayoutManager(1,recycleTimerList);
        recycleTimerList.addItemDecoration(new SpacingItemDecoration(20));
        adapter = new GsmTimerTaskListAdapter(this,taskList,deviceType,mode);

        recycleTimerList.setAdapter(adapter);
        // Registers SwipeItemLayout's item touch listener on the list, so swipe gestures on rows
        // are routed through it.
        recycleTimerList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));

        adapter.setOnItemClickListener(new GsmDeviceTimerItemClickListener(this));

        findViewById(R.id.title_imgbtn_right).setOnClickListener(new GsmTimingTaskClickListener(this));
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        if(mSetDialog != null){
            mSetDialog.dismiss();
            mSetDialog = null;
        }
    }


    @Override
    public final void onResume() {
        super.onResume();

        // onResume also follows onCreate, so this is the only load the screen needs on first
        // display as well.
        refreshTaskList();
    }


    public final void refreshTaskList() {
        // The runnable is queued on mHandler rather than run inside onResume.
        mHandler.post(new GsmTimerTasksLoadRunnable(this));
    }

    public static void showTaskDialog(final GsmDeviceTimerListActivity activity, final WifiDeviceTaskVo wifiDeviceTaskVo) {
        // Any open dialog is dismissed and dropped first, so repeated calls never stack dialogs.
        if (activity.mSetDialog != null) {
            activity.mSetDialog.dismiss();
            activity.mSetDialog = null;
        }
        // The task is bound into the listener, so the dialog acts on the row it was opened for.
        activity.mSetDialog = new DeviceOptionDialog(14, "", activity, R.style.DialogTheme,new GsmTimerTaskDeleteDialogListener(activity,wifiDeviceTaskVo));
        activity.mSetDialog.setCancelable(true);// 设置是否可以通过点击Back键取消
        activity.mSetDialog.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog
        activity.mSetDialog.show();
    }

    /**
     * Called by the view binding for title_imgbtn_right; runs the screen's listener for it.
     */
    public void onViewClicked() {
        new GsmTimingTaskClickListener(this).onClick(findViewById(R.id.title_imgbtn_right));
    }
}
