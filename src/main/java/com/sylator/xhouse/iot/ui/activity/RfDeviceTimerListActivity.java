/*
 * Lists the timer tasks of a device. onCreate reads the session token and user id from the
 * "xhouseiot" preferences, and the device id, type, host id, number and optional device JSON from
 * the intent. It then sets up the title add button and a swipeable list backed by
 * WifiTimerTaskAdapter. Every onResume queues an RfDeviceTimerQueryRunnable on mHandler to reload
 * the tasks, so the list refreshes whenever the screen returns to the foreground. The static
 * accessors give that runnable, RfDeviceTimerHandler and the click and dialog listeners access to
 * this state, and mSetDialog holds at most one option dialog at a time.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import com.sylator.xhouse.iot.ui.adapter.WifiTimerTaskAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.views.SpacingItemDecoration;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class RfDeviceTimerListActivity extends BaseActivity {
    RecyclerView recycleTimerList;
    private WifiTimerTaskAdapter adapter;
    private Long deviceId;
    /**
     * Null until a list item position is set through setSelectPosition or setClickPosition.
     */
    private Integer selectPosition;

    /**
     * The adapter is constructed on this list instance in onCreate.
     */
    private List<WifiDeviceTaskVo> taskList;

    private Gson mGson;

    /**
     * Raw device JSON from the intent; mdevice is parsed from it only when it is non-empty.
     */
    private String mWifiDeviceJson;

    private AliDeviceVo mdevice;

    /**
     * Shown by showOptionDialog, cleared by clearSetDialog and dismissed in onDestroy.
     */
    private DeviceOptionDialog mSetDialog;

    private String deviceType;

    String hostId;

    private String deviceNo;

    private String token;
    private Long userId;
    ImageButton titleImgbtnRight;

    private SharedPreferences sp;
    SharedPreferences.Editor editor;
    public static final int DEFAULT_VALUE = 0;


    private Handler mHandler = new RfDeviceTimerHandler(this);

    // Accessors used by the handler, listeners and runnables of this screen.
    public static WifiTimerTaskAdapter getAdapter(RfDeviceTimerListActivity activity) {
        return activity.adapter;
    }

    public static Long getDeviceId(RfDeviceTimerListActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceNo(RfDeviceTimerListActivity activity) {
        return activity.deviceNo;
    }

    public static String getDeviceType(RfDeviceTimerListActivity activity) {
        return activity.deviceType;
    }

    public static Gson getGson(RfDeviceTimerListActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(RfDeviceTimerListActivity activity) {
        return activity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(RfDeviceTimerListActivity activity) {
        return activity.mSetDialog;
    }

    public static String getWifiDeviceJson(RfDeviceTimerListActivity activity) {
        return activity.mWifiDeviceJson;
    }

    public static AliDeviceVo getDevice(RfDeviceTimerListActivity activity) {
        return activity.mdevice;
    }

    public static RecyclerView getRecycleTimerList(RfDeviceTimerListActivity activity) {
        return activity.recycleTimerList;
    }

    public static Integer getSelectPosition(RfDeviceTimerListActivity activity) {
        return activity.selectPosition;
    }

    public static List<WifiDeviceTaskVo> getTaskList(RfDeviceTimerListActivity activity) {
        return activity.taskList;
    }

    public static String getToken(RfDeviceTimerListActivity activity) {
        return activity.token;
    }

    public static Long getUserId(RfDeviceTimerListActivity activity) {
        return activity.userId;
    }

    public static void clearSetDialog(RfDeviceTimerListActivity activity) {
        activity.mSetDialog = null;
    }

    public static void setSelectPosition(RfDeviceTimerListActivity activity, Integer selectPosition) {
        activity.selectPosition = selectPosition;
    }

    public static void setTaskList(RfDeviceTimerListActivity activity, List<WifiDeviceTaskVo> taskList) {
        activity.taskList = taskList;
    }

    /**
     * Dismisses any dialog still open before creating the next, so two option dialogs never stack.
     */
    public static void showOptionDialog(RfDeviceTimerListActivity activity, WifiDeviceTaskVo vo) {
        if (activity.mSetDialog != null) {
            activity.mSetDialog.dismiss();
            activity.mSetDialog = null;
        }
        // Each dialog gets a TimerSetListener bound to the chosen task, so the dialog's action
        // applies to that vo.
        activity.mSetDialog = new DeviceOptionDialog(14, "", activity, R.style.DialogTheme,
                new TimerSetListener(activity, vo));
        activity.mSetDialog.setCancelable(true);
        // The back key can cancel the dialog, but a tap outside it does not.
        activity.mSetDialog.setCanceledOnTouchOutside(false);
        activity.mSetDialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_device_timer_list);

        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        recycleTimerList = (RecyclerView) findViewById(R.id.recycle_timer_list);
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdTemp = sp.getString("userId", "");
        // userId stays null when no id is stored; a non-numeric stored value throws
        // NumberFormatException.
        if (!"".equals(userIdTemp)) {
            userId = Long.parseLong(userIdTemp);
        }

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();

        mGson = gsonBuilder.create();
        // Stays 0 when the intent has no "deviceId" extra.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        Log.e("ssssdeviceId", deviceId + "");
        deviceType = getIntent().getStringExtra("deviceType");
        hostId = getIntent().getStringExtra("hostId");

        mWifiDeviceJson = getIntent().getStringExtra("deviceJson");
        deviceNo = getIntent().getStringExtra("deviceNo");
        taskList = new ArrayList<WifiDeviceTaskVo>();
        registerBack();
        setBarTitle(getString(R.string.fan_control_txt_timer));
        titleImgbtnRight.setVisibility(View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.add_scenes);
        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(RecyclerView.VERTICAL, recycleTimerList);
        recycleTimerList.addItemDecoration(new SpacingItemDecoration(20));

        adapter = new WifiTimerTaskAdapter(RfDeviceTimerListActivity.this, taskList, deviceType);
        recycleTimerList.setAdapter(adapter);
        // Touch listener that lets list rows be swiped open.
        recycleTimerList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(RfDeviceTimerListActivity.this));
        adapter.setOnItemClickListener(new RfTimerItemClickListener(this));
        // mdevice stays null for a missing or empty JSON extra; malformed JSON makes Gson throw
        // JsonSyntaxException here.
        if (mWifiDeviceJson != null && !"".equals(mWifiDeviceJson)) {
            mdevice = mGson.fromJson(mWifiDeviceJson, AliDeviceVo.class);
        }
        titleImgbtnRight.setOnClickListener(new TimerAddClickListener(this));
    }

    /**
     * Dismissing the dialog here keeps its window from outliving the activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
    }

    /**
     * Reloading on every resume also picks up timers changed on other screens.
     */
    @Override
    public final void onResume() {
        super.onResume();
        loadTaskList();
    }

    /**
     * The query runnable is queued on mHandler and runs after the current message, not inside this
     * call.
     */
    public final void loadTaskList() {
        Runnable loadRunnable = new RfDeviceTimerQueryRunnable(this);
        mHandler.post(loadRunnable);
    }



    /**
     * Performs the same action as tapping the title add button.
     */
    public void onViewClicked() {
        new TimerAddClickListener(this).onClick(titleImgbtnRight);
    }


    /**
     * Same as setSelectPosition.
     */
    public static void setClickPosition(RfDeviceTimerListActivity activity, Integer selectPosition) {
        setSelectPosition(activity, selectPosition);
    }

    /**
     * Deleting asks first, through the option dialog.
     */
    public static void deleteTask(RfDeviceTimerListActivity activity, WifiDeviceTaskVo vo) {
        showOptionDialog(activity, vo);
    }

    /**
     * Returns the same field as getWifiDeviceJson.
     */
    public static String getDeviceJson(RfDeviceTimerListActivity activity) {
        return activity.mWifiDeviceJson;
    }
}
