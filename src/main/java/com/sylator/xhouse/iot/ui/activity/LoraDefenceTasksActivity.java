/*
 * Shows a device's defence tasks in a swipeable RecyclerView and reloads them each time the screen
 * resumes. onCreate reads the saved token and user id, builds a configured Gson, takes the device
 * id and type from the launching intent, and hands item clicks, the add button and pull-to-refresh
 * to separate listener classes. Those classes reach the activity's private list, adapter, handler,
 * dialog and selected position through the static accessors below. refreshTasks does not load
 * anything itself: it queues a query task on the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.LoraDefenceVo;
import com.sylator.xhouse.iot.ui.adapter.LoraDefenceTaskAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.views.SpacingItemDecoration;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Use this screen to get the task list
 */
public class LoraDefenceTasksActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    ImageButton titleImgbtnRight;
    RecyclerView recycleTasks;
    SwipeRefreshLayout swipeRefreshLayout;
    private String token;
    private Long userId;
    private Gson mGson;
    private Long deviceId;
    private String deviceType;
    private Integer selectPosition;
    private List<LoraDefenceVo> taskList;
    private LoraDefenceTaskAdapter adapter;
    private DeviceOptionDialog mSetDialog;
    /**
     * One handler instance is used by refreshTasks and, through getHandler, by the helper classes.
     */
    private Handler mHandler = new LoraTasksHandler(this);

    private SharedPreferences sp;
    SharedPreferences.Editor editor;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lora_defence_tasks);
        initViews();
        // Reading a missing key gives an empty string, not null, for both the token and the user
        // id.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // userId stays null when nothing is stored; a stored value that is not a number makes
        // parseLong throw NumberFormatException.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        // Gson options used for the task JSON
        GsonBuilder gsonb = new GsonBuilder();
        gsonb.enableComplexMapKeySerialization();
        gsonb.disableHtmlEscaping();
        gsonb.disableInnerClassSerialization();
        // With serializeNulls, null fields are written as JSON null instead of being left out.
        gsonb.serializeNulls();
        mGson = gsonb.create();
        // A missing deviceId extra gives 0, and a missing deviceType extra gives null.
        deviceId = getIntent().getLongExtra("deviceId", 0L);
        deviceType = getIntent().getStringExtra("deviceType");
        // The list must exist before the adapter is built, because the adapter is given this
        // reference.
        taskList = new ArrayList<>();
        registerBack();
        setBarTitle(getString(R.string.lora_host_set_defence_plan));
        titleImgbtnRight.setVisibility(android.view.View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.add_scenes);
        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, recycleTasks);
        recycleTasks.addItemDecoration(new SpacingItemDecoration(20));
        adapter = new LoraDefenceTaskAdapter(this, taskList, deviceType);
        recycleTasks.setAdapter(adapter);
        recycleTasks.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(LoraDefenceTasksActivity.this));
        adapter.setOnItemClickListener(new LoraDefenceTaskItemClickListener(this));
        swipeRefreshLayout.setOnRefreshListener(new LoraTasksRefreshListener(this));

    }

    private void initViews() {
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        recycleTasks = findViewById(R.id.recycle_tasks);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        titleImgbtnRight.setOnClickListener(new LoraDefenceTaskAddListener(this));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Turns off a refresh spinner that is still running when the screen is destroyed.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Dismisses an open dialog so it does not outlive the destroyed activity's window, then
        // drops the reference.
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on first display and again on every return to the screen, so the list is
        // reloaded each time.
        refreshTasks();
    }

    // query the task list again
    public final void refreshTasks() {
        // The query runs later from the handler's queue, not inside onResume.
        mHandler.post(new QueryLoraDefenceTasksTask(this));
    }

    public static List getTaskList(LoraDefenceTasksActivity loraDefenceTasksActivity) {
        return loraDefenceTasksActivity.taskList;
    }

    /**
     * Replaces only the field; any earlier list reference held elsewhere is not changed.
     */
    public static void setTaskList(LoraDefenceTasksActivity loraDefenceTasksActivity, List taskList) {
        loraDefenceTasksActivity.taskList = taskList;
    }

    public static LoraDefenceTaskAdapter getAdapter(LoraDefenceTasksActivity loraDefenceTasksActivity) {
        return loraDefenceTasksActivity.adapter;
    }

    public static String getToken(LoraDefenceTasksActivity loraDefenceTasksActivity) {
        return loraDefenceTasksActivity.token;
    }

    public static Long getUserId(LoraDefenceTasksActivity loraDefenceTasksActivity) {
        return loraDefenceTasksActivity.userId;
    }

    /**
     * Closes any dialog already open, so at most one option dialog is tracked at a time.
     */
    public static void showDefenceDialog(LoraDefenceTasksActivity loraDefenceTasksActivity, LoraDefenceVo defenceTask) {
        if (loraDefenceTasksActivity.mSetDialog != null) {
            loraDefenceTasksActivity.mSetDialog.dismiss();
            loraDefenceTasksActivity.mSetDialog = null;
        }
        // The new dialog is bound to this particular task through the delete listener it receives.
        loraDefenceTasksActivity.mSetDialog = new DeviceOptionDialog(18, "", loraDefenceTasksActivity, R.style.DialogTheme, new LoraDefenceDeleteListener(loraDefenceTasksActivity, defenceTask));
        loraDefenceTasksActivity.mSetDialog.setCancelable(true);
        // The back key can close the dialog, but a touch outside it cannot.
        loraDefenceTasksActivity.mSetDialog.setCanceledOnTouchOutside(false);
        loraDefenceTasksActivity.mSetDialog.show();
    }

    public static Gson getGson(LoraDefenceTasksActivity loraDefenceTasksActivity) {
        return loraDefenceTasksActivity.mGson;
    }

    public static Handler getHandler(LoraDefenceTasksActivity loraDefenceTasksActivity) {
        return loraDefenceTasksActivity.mHandler;
    }

    /**
     * The stored position is an Integer, so it can be null until a helper sets it.
     */
    public static void setSelectPosition(LoraDefenceTasksActivity loraDefenceTasksActivity, Integer selectPosition) {
        loraDefenceTasksActivity.selectPosition = selectPosition;
    }

    public static String getDeviceType(LoraDefenceTasksActivity loraDefenceTasksActivity) {
        return loraDefenceTasksActivity.deviceType;
    }

    public static Integer getSelectPosition(LoraDefenceTasksActivity loraDefenceTasksActivity) {
        return loraDefenceTasksActivity.selectPosition;
    }

    public static Long getDeviceId(LoraDefenceTasksActivity loraDefenceTasksActivity) {
        return loraDefenceTasksActivity.deviceId;
    }

    /**
     * Drops the reference without dismissing the dialog, so the caller must have dismissed it
     * already.
     */
    public static void clearSetDialog(LoraDefenceTasksActivity loraDefenceTasksActivity) {
        loraDefenceTasksActivity.mSetDialog = null;
    }

    public static DeviceOptionDialog getSetDialog(LoraDefenceTasksActivity loraDefenceTasksActivity) {
        return loraDefenceTasksActivity.mSetDialog;
    }

    /**
     * Behaves exactly like tapping the title's add button.
     */
    public void onViewClicked() {
        new LoraDefenceTaskAddListener(this).onClick(titleImgbtnRight);
    }
}
