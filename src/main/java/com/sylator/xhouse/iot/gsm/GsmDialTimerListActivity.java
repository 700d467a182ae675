/*
 * Lists a device's scheduled tasks on the activity_wifi_device_timer_list layout under a
 * call-settings title, and lets the user add tasks or act on them. onCreate loads the token and
 * userId from preferences and deviceId, deviceType, deviceJson and mode from the intent. It then
 * connects the list to a GsmTimerTaskAdapter, a row click listener and an add button. Loading
 * happens only through refreshTaskList, which onResume calls, posting QueryDialTasksRunnable to
 * mHandler on each resume. showTaskDialog replaces any open DeviceOptionDialog with one whose
 * HomeDoorAnimator listener holds the chosen task, onDestroy dismisses it, and static accessors
 * expose the private fields to other classes in the package.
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.a.LogAndViewSteps;

public class GsmDialTimerListActivity extends BaseActivity {

    private Long userId;
    private String token;
    private Gson mGson;
    private DeviceOptionDialog mSetDialog;
    /**
     * Created at field initialisation with this activity, so it exists before onCreate and before
     * any refresh is posted.
     */
    private Handler mHandler = new GsmDialTimerHandler(this);

    private SharedPreferences sp;
    SharedPreferences.Editor editor;

    private String deviceType;
    private Long deviceId;
    private String mode;
    public final static int defaultIndex = 0;


    ImageButton titleImgbtnRight;

    RecyclerView recycleTimerList;

    private GsmTimerTaskAdapter adapter;

    private List<WifiDeviceTaskVo> taskList;

    private String mWifiDeviceJson;
    /**
     * Null until setSelectPosition is called from outside, since no method here assigns it
     * directly.
     */
    private Integer selectPosition;

    public static GsmTimerTaskAdapter getAdapter(GsmDialTimerListActivity activity) {
        return activity.adapter;
    }

    public static Long getDeviceId(GsmDialTimerListActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceType(GsmDialTimerListActivity activity) {
        return activity.deviceType;
    }

    public static Gson getGson(GsmDialTimerListActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(GsmDialTimerListActivity activity) {
        return activity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(GsmDialTimerListActivity activity) {
        return activity.mSetDialog;
    }

    public static String getWifiDeviceJson(GsmDialTimerListActivity activity) {
        return activity.mWifiDeviceJson;
    }

    public static String getMode(GsmDialTimerListActivity activity) {
        return activity.mode;
    }

    public static Integer getSelectPosition(GsmDialTimerListActivity activity) {
        return activity.selectPosition;
    }

    public static List<WifiDeviceTaskVo> getTaskList(GsmDialTimerListActivity activity) {
        return activity.taskList;
    }

    public static String getToken(GsmDialTimerListActivity activity) {
        return activity.token;
    }

    public static Long getUserId(GsmDialTimerListActivity activity) {
        return activity.userId;
    }

    /**
     * Drops the reference without dismissing, so any dialog still shown is left on screen.
     */
    public static void clearSetDialog(GsmDialTimerListActivity activity) {
        activity.mSetDialog = null;
    }

    public static void setSelectPosition(GsmDialTimerListActivity activity, Integer selectPosition) {
        activity.selectPosition = selectPosition;
    }

    public static void setTaskList(GsmDialTimerListActivity activity, List<WifiDeviceTaskVo> taskList) {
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
        // userId remains null without a stored value, and a non-numeric one makes Long.parseLong
        // throw NumberFormatException.
        if (!"".equals(temp))
            userId = Long.parseLong(temp);
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();
        // deviceId becomes 0 when the extra is missing, while deviceType, deviceJson and mode
        // become null.
        deviceId = getIntent().getLongExtra("deviceId", 0L);
        deviceType = getIntent().getStringExtra("deviceType");
        mWifiDeviceJson = getIntent().getStringExtra("deviceJson");
        taskList = new ArrayList<WifiDeviceTaskVo>();


        registerBack();

        setBarTitle(getString(R.string.gsm_phonecallset));
        titleImgbtnRight.setVisibility(View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.add_scenes);

        // Read before the adapter is built, since the adapter receives mode along with deviceType.
        mode = getIntent().getStringExtra("mode");

        LogAndViewSteps.setLinearLayoutManager(1,recycleTimerList);
        recycleTimerList.addItemDecoration(new SpacingItemDecoration(20));
        // The adapter starts with the empty taskList created above.
        adapter = new GsmTimerTaskAdapter(this,taskList,deviceType,mode);

        recycleTimerList.setAdapter(adapter);

        adapter.setOnItemClickListener(new GsmDialTimerItemClickListener(this));

        findViewById(R.id.title_imgbtn_right).setOnClickListener(new AddDialTimerClickListener(this));
    }



    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog before the activity goes away keeps it from outliving the window.
        if(mSetDialog != null){
            mSetDialog.dismiss();
            mSetDialog = null;
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        // This also runs right after onCreate, which is why onCreate does no load of its own.
        refreshTaskList();
    }


    public final void refreshTaskList() {
        // Queued on mHandler rather than executed inside onResume.
        mHandler.post(new QueryDialTasksRunnable(this));
    }

    public static void showTaskDialog(final GsmDialTimerListActivity activity, final WifiDeviceTaskVo wifiDeviceTaskVo) {
        // Closing the previous dialog first keeps at most one open at a time.
        if (activity.mSetDialog != null) {
            activity.mSetDialog.dismiss();
            activity.mSetDialog = null;
        }
        // The selected task is bound into HomeDoorAnimator, so the dialog's actions apply to that
        // task.
        activity.mSetDialog = new DeviceOptionDialog(14, "", activity, R.style.DialogTheme,new HomeDoorAnimator(activity,wifiDeviceTaskVo));
        activity.mSetDialog.setCancelable(true);// 设置是否可以通过点击Back键取消
        activity.mSetDialog.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog
        activity.mSetDialog.show();
    }
}
