/*
 * Shows a device's delay tasks in a swipeable RecyclerView and reloads them each time the screen
 * resumes, by posting a DelayTaskListLoader to the screen's handler. The login token and user id
 * come from the "xhouseiot" shared preferences, and the device id and type come from the launching
 * intent. Static accessors and setters give the separate listener, loader and handler classes
 * access to the private adapter, task list, dialog, selected position and Gson instance.
 * showDeleteDialog keeps at most one confirmation dialog open, and onDestroy dismisses it and
 * stops any refresh spinner.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;
import com.sylator.xhouse.iot.ui.adapter.WifiDelayTaskAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.views.SpacingItemDecoration;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class WifiLcpDelayListActivity extends BaseActivity
{
    public static final int DEFAULT_VALUE = 0;
    SharedPreferences.Editor editor;
    ImageButton titleImgbtnRight;
    private String token;
    /**
     * Stays null when the stored userId preference is empty.
     */
    private Long userId;
    private SharedPreferences sp;
    private DeviceOptionDialog mSetDialog;

    private Long deviceId;
    private String deviceType;

    private List<WifiDeviceTaskVo> taskList;
    private WifiDelayTaskAdapter adapter;
    RecyclerView recycleDelayList;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null until setSelectPosition is called.
     */
    private Integer selectPosition;
    private Gson mGson;
    /**
     * Built during field initialization, before onCreate runs, so refreshDelayList can post to it
     * from the first onResume.
     */
    private Handler mHandler = new WifiLcpDelayListHandler(this);

    public static WifiDelayTaskAdapter getAdapter (WifiLcpDelayListActivity activity) {
        return activity.adapter;
    }

    public static Long getDeviceId (WifiLcpDelayListActivity activity) {
        return activity.deviceId;
    }

    public static String getDeviceType (WifiLcpDelayListActivity activity) {
        return activity.deviceType;
    }

    public static Gson getGson (WifiLcpDelayListActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler (WifiLcpDelayListActivity activity) {
        return activity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog (WifiLcpDelayListActivity activity) {
        return activity.mSetDialog;
    }

    public static Integer getSelectPosition (WifiLcpDelayListActivity activity) {
        return activity.selectPosition;
    }

    public static SwipeRefreshLayout getSwipeRefreshLayout (WifiLcpDelayListActivity activity) {
        return activity.swipeRefreshLayout;
    }

    public static List<WifiDeviceTaskVo> getTaskList (WifiLcpDelayListActivity activity) {
        return activity.taskList;
    }

    public static String getToken (WifiLcpDelayListActivity activity) {
        return activity.token;
    }

    public static Long getUserId (WifiLcpDelayListActivity activity) {
        return activity.userId;
    }

    /**
     * Only drops the reference and does not dismiss the dialog, so a dialog that is still showing
     * must be dismissed by the caller first.
     */
    public static void clearSetDialog (WifiLcpDelayListActivity activity) {
        activity.mSetDialog = null;
    }

    public static void setSelectPosition (WifiLcpDelayListActivity activity, Integer selectPosition) {
        activity.selectPosition = selectPosition;
    }

    /**
     * Only the activity's field changes. The adapter was built in onCreate with the original list
     * and is not touched here.
     */
    public static void setTaskList (WifiLcpDelayListActivity activity, List taskList) {
        activity.taskList = taskList;
    }

    // 删除延时任务前的确认对话框
    public static void showDeleteDialog (WifiLcpDelayListActivity activity, WifiDeviceTaskVo vo) {
        // Dismissing the old dialog first means repeated delete requests never stack dialogs or
        // leave an earlier one showing.
        if (activity.mSetDialog != null) {
            activity.mSetDialog.dismiss();
            activity.mSetDialog = null;
        }
        // The listener receives both the activity and this task, so the confirm action knows which
        // task to act on.
        activity.mSetDialog = new DeviceOptionDialog(16, activity.getString(R.string.wifi_delay_list_txt_sure_delete_delay), activity, R.style.DialogTheme, new WifiLcpDelayDialogListener(activity, vo));
        activity.mSetDialog.setCancelable(true);
        // Back can cancel the dialog, but a tap outside it cannot.
        activity.mSetDialog.setCanceledOnTouchOutside(false);
        activity.mSetDialog.show();
    }

    @Override
    public final void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_lcp_delay_list);
        this.titleImgbtnRight = (ImageButton) this.findViewById(R.id.title_imgbtn_right);
        this.recycleDelayList = (RecyclerView) this.findViewById(R.id.recycle_delay_list);
        this.swipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipeRefreshLayout);
        // Same preference file and keys that WifiLcpImgSelectActivity reads.
        sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userId_str = sp.getString("userId", "");
        // A non-empty value that is not numeric makes Long.parseLong throw NumberFormatException.
        if (!"".equals(userId_str)) {
            userId = Long.parseLong(userId_str);
        }

        // serializeNulls writes null fields instead of dropping them, and disableHtmlEscaping
        // keeps characters such as < and = literal. enableComplexMapKeySerialization writes maps
        // with non-primitive keys as arrays of key/value pairs.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        // Falls back to 0 when the intent carries no deviceId.
        deviceId = this.getIntent().getLongExtra("deviceId", 0);
        this.deviceType = this.getIntent().getStringExtra("deviceType");

        // Created before the adapter, so the adapter never receives null.
        taskList = new ArrayList<WifiDeviceTaskVo>();

        registerBack();
        setBarTitle(getString(R.string.wifilcp_detail_txt_delay_off));//延时开关
        titleImgbtnRight.setVisibility(View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.add_scenes);
        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, recycleDelayList);
        this.recycleDelayList.addItemDecoration(new SpacingItemDecoration(25));//25为间隔数
        this.adapter = new WifiDelayTaskAdapter(this, taskList);
        recycleDelayList.setAdapter(adapter);
        recycleDelayList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        // Item的点击事件
        adapter.setOnItemClickListener(new LcpDelayItemClickListener(this));

        // The refresh listener and the add button each get this activity so they can reach its
        // state through the static accessors.
        swipeRefreshLayout.setOnRefreshListener(new WifiLcpDelayRefreshListener(this));
        findViewById(R.id.title_imgbtn_right).setOnClickListener(new DelayAddClickListener(this));
    }

    @Override
    public final void onDestroy () {
        super.onDestroy();
        // Turns off a spinner that is still running when the screen goes away.
        if (this.swipeRefreshLayout.isRefreshing()) {
            this.swipeRefreshLayout.setRefreshing(false);
        }
        if (this.mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
    }

    @Override
    public final void onResume () {
        super.onResume();
        // onResume also follows onCreate, so the list is loaded on first display as well as on
        // every return to this screen.
        refreshDelayList();
    }

    public final void refreshDelayList() {
        // Posting runs the loader on a later handler pass rather than inside onResume.
        mHandler.post(new DelayTaskListLoader(this));
    }

    /**
     * Called by the view binding for title_imgbtn_right; runs the screen's listener for it.
     */
    public void onViewClicked() {
        // Builds a fresh listener on each call instead of reusing the one registered in onCreate.
        new DelayAddClickListener(this).onClick(findViewById(R.id.title_imgbtn_right));
    }
}
