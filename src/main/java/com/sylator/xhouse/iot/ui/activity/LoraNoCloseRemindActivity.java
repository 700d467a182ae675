/*
 * Shows a device's list of LoRa tasks (LoraDefenceVo items), which can be swiped, tapped and added
 * to. onCreate builds the RecyclerView around an empty taskList and wires up the item-click,
 * pull-to-refresh and add-button listeners. Every onResume calls loadTasks, which posts
 * LoraRemindQueryRunnable to mHandler to fetch the list. Tapping an item opens a
 * DeviceOptionDialog whose listener deletes that task. The static accessors let these helper
 * classes read the session values, replace the list, record the chosen position and clear the
 * dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.LoraDefenceVo;
import com.sylator.xhouse.iot.ui.adapter.LoraDefenceAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.views.SpacingItemDecoration;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import cn.jiguang.a.LogAndViewSteps;

import java.util.ArrayList;
import java.util.List;

public class LoraNoCloseRemindActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    ImageButton titleImgbtnRight;
    RecyclerView recycleTasks;
    SwipeRefreshLayout swipeRefreshLayout;


    private Long deviceId;
    private String deviceType;

    private SharedPreferences sp;
    private String token;
    private Long userId;
    /**
     * Stays null until a helper calls setSelectPosition.
     */
    private Integer selectPosition;

    // 定义一个任务列表
    private List<LoraDefenceVo> taskList;
    /**
     * The adapter keeps the list object it was given when built, so setTaskList changes only the
     * activity's field and not the list the adapter holds.
     */
    private LoraDefenceAdapter adapter;
    private DeviceOptionDialog mSetDialog;
    private Gson mGson;

    SharedPreferences.Editor editor;
    private Handler mHandler = new LoraNoCloseRemindHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lora_defence_tasks);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        recycleTasks = (RecyclerView) findViewById(R.id.recycle_tasks);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);

        sp = getSharedPreferences("xhouseiot", AppCompatActivity.MODE_PRIVATE);
        // The editor is opened once here and kept for helper classes to use.
        editor = sp.edit();
        token = sp.getString("token", "");
        String temp = sp.getString("userId", "");
        if (!"".equals(temp)) {
            userId = Long.parseLong(temp);
        }
        final GsonBuilder builder = new GsonBuilder();
        builder.setPrettyPrinting();
        builder.disableHtmlEscaping();
        builder.generateNonExecutableJson();
        builder.serializeNulls();
        mGson = builder.create();

        // This falls back to 0 when the intent has no deviceId.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceType = getIntent().getStringExtra("deviceType");

        // The list is created empty before the adapter is built, so the adapter never receives
        // null.
        taskList = new ArrayList<>();
        registerBack();
        setBarTitle(getString(R.string.device_set_txt_device_remains));
        titleImgbtnRight.setVisibility(View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.add_scenes);
        LogAndViewSteps.setLinearLayoutManager(1, recycleTasks);

        recycleTasks.addItemDecoration(new SpacingItemDecoration(20));
        adapter = new LoraDefenceAdapter(this, taskList, deviceType);
        recycleTasks.setAdapter(adapter);

        // This touch listener lets SwipeItemLayout rows be swiped open inside the list.
        recycleTasks.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));

        adapter.setOnItemClickListener(new LoraRemindItemClickListener(this));
        swipeRefreshLayout.setOnRefreshListener(new LoraNoCloseRefreshListener(this));
        titleImgbtnRight.setOnClickListener(new LoraNoCloseRemindClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so a queued query runnable or
        // reply cannot reach the destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        // The refresh spinner is stopped and the dialog is dismissed so that neither outlives the
        // activity's window.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, the list reloads after onCreate and again whenever
        // the user comes back from another screen.
        loadTasks();
    }
    protected void loadTasks(){
        // The query is posted rather than called directly, so it runs later on mHandler's thread,
        // after the current work finishes.
        mHandler.post(new LoraRemindQueryRunnable(this));
    }

    protected void showSetDialog(final LoraDefenceVo item) {
        // Any open dialog is closed first, so only one option dialog is shown at a time.
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        // The delete listener is bound to this item, so the dialog acts only on the row that was
        // tapped.
        final LoraDeleteTaskDialogListener deleteTaskListener = new LoraDeleteTaskDialogListener(this, item);

        mSetDialog = new DeviceOptionDialog(40, "", this, R.style.DialogTheme,deleteTaskListener);
        mSetDialog.setCancelable(true);
        // Back can dismiss the dialog, but touching outside it cannot.
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }

    /**
     * Static accessors give the package's listener, handler and runnable classes access to private
     * state.
     */
    public static String getToken(LoraNoCloseRemindActivity activity) {
        return activity.token;
    }

    public static Long getUserId(LoraNoCloseRemindActivity activity) {
        return activity.userId;
    }

    public static Long getDeviceId(LoraNoCloseRemindActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceType(LoraNoCloseRemindActivity activity) {
        return activity.deviceType;
    }

    public static Handler getHandler(LoraNoCloseRemindActivity activity) {
        return activity.mHandler;
    }

    public static Gson getGson(LoraNoCloseRemindActivity activity) {
        return activity.mGson;
    }

    public static LoraDefenceAdapter getAdapter(LoraNoCloseRemindActivity activity) {
        return activity.adapter;
    }

    public static List<LoraDefenceVo> getTaskList(LoraNoCloseRemindActivity activity) {
        return activity.taskList;
    }

    public static void setTaskList(LoraNoCloseRemindActivity activity, List<LoraDefenceVo> taskList) {
        activity.taskList = taskList;
    }

    public static Integer getSelectPosition(LoraNoCloseRemindActivity activity) {
        return activity.selectPosition;
    }

    public static void setSelectPosition(LoraNoCloseRemindActivity activity, int selectPosition) {
        // The int is boxed, so once this is called, getSelectPosition no longer returns null.
        activity.selectPosition = selectPosition;
    }

    public static DeviceOptionDialog getSetDialog(LoraNoCloseRemindActivity activity) {
        return activity.mSetDialog;
    }

    public static void clearSetDialog(LoraNoCloseRemindActivity activity) {
        // This only drops the reference; the caller must already have dismissed the dialog.
        activity.mSetDialog = null;
    }

    public static SwipeRefreshLayout getSwipeRefreshLayout(LoraNoCloseRemindActivity activity) {
        return activity.swipeRefreshLayout;
    }

    /**
     * Called by the view binding for title_imgbtn_right; runs the screen's listener for it.
     */
    public void onViewClicked() {
        // A fresh listener is created on each call, and it behaves the same as the one attached in
        // onCreate.
        new LoraNoCloseRemindClickListener(this).onClick(findViewById(R.id.title_imgbtn_right));
    }
}
