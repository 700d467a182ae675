/*
 * Shows a wifi device's operation log grouped by day. onCreate reads the device id, type and
 * primaryUser flag from the intent, sets up a swipe list whose adapter starts over an empty list,
 * loads the token and user id from preferences and requests the first page. Every request is given
 * mHandler, so replies and errors are handled there. groupOperateLogs turns a flat record list
 * into sorted per-date groups and pushes them to the adapter. For a primary user it also requests
 * the log show level and shows the main-user panel. The static getters let the handler and
 * listeners reach private state.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.OperateLogGroup;
import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;
import com.sylator.xhouse.iot.ui.adapter.OperateLogAdapter;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SwipeRecyclerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jiguang.a.LogAndViewSteps;
import logging.LogHelper;

// wifi设备操作日志
public class WifiDeviceOptRecordActivity extends BaseActivity {

    private Handler mHandler=new WifiDeviceOptRecordHandler(WifiDeviceOptRecordActivity.this);
    private List<OperateLogGroup> dataList;
    private Gson mGson;
    private OperateLogAdapter adapter;
    private RecyclerView recyclerView;
    private SharedPreferences sp;
    private String token;
    private Long userId;
    private Long deviceId;
    private String deviceType;
    private List<RfDeviceOperateVo> allOperateVoList;
    List<RfDeviceOperateVo> rfDeviceOperateVoList = new ArrayList<>();
    List<RfDeviceOperateVo> rfDeviceOperateVoListpage = new ArrayList<>();
    public static final int DEFAULT_VALUE = 0;
    boolean isNodata;
    //当前页码
    int pageNo = 1;
    int primaryUser;
    SwipeRecyclerView swiperefreshlayout;
    ImageButton btnDevIssubLog;
    LinearLayout llMainuser;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_device_log);
        swiperefreshlayout = findViewById(R.id.swiperefreshlayout);
        btnDevIssubLog = findViewById(R.id.btn_dev_issub_log);
        llMainuser = findViewById(R.id.ll_mainuser);
        deviceType = getIntent().getStringExtra("deviceType");
        // Missing extras default to 0: without deviceId the query uses device 0, and without
        // primaryUser the main-user branch is skipped.
        deviceId = getIntent().getLongExtra("deviceId", DEFAULT_VALUE);
        primaryUser = getIntent().getIntExtra("primaryUser", DEFAULT_VALUE);
        registerBack();
        setBarTitle(getString(R.string.operatel_og_txt_title_log));
        dataList = new ArrayList<>();
        recyclerView = swiperefreshlayout.getRecyclerView();
        LogAndViewSteps.setLinearLayoutManager(1, recyclerView);
        swiperefreshlayout.setOnSwipeRecyclerViewListener(new WifiDeviceOptRecordSwipeListener(this));
        adapter = new OperateLogAdapter(this, dataList);
        // The adapter starts over the empty dataList. groupOperateLogs later replaces dataList
        // with a new list and calls setData, so the adapter does not depend on this first list
        // being changed in place.
        recyclerView.setAdapter(adapter);
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // userId stays null if no id has been saved; a non-numeric value makes parseLong throw.
        if (!"".equals(userIdStr))
            userId = Long.parseLong(userIdStr);
        //Gson配置
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        LogHelper.appendAndLog(new StringBuilder(), primaryUser, "", "primaryUser");
        // Only the value 1 counts as primary user. Any other value skips the show-level request
        // and leaves llMainuser as the layout sets it.
        if (primaryUser == 1) {
            try {
                ApiRequests.getOperateLogShowLevel(this, mHandler, userId, deviceId, token, TAG);
            } catch (Exception e) {
                // A failure to start the request is passed to the handler as message text with
                // code 1 instead of breaking onCreate.
                CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 1);
            }
            llMainuser.setVisibility(View.VISIBLE);
        }
        // Runs for every user, after the optional show-level request has been started.
        queryOperateLog();
        findViewById(R.id.btn_dev_issub_log).setOnClickListener(new WifiDeviceLogToggleListener(this));
    }

    public final void queryOperateLog() {
        try {
            // Requests the page held in pageNo, which starts at 1; the two numeric arguments after
            // it are fixed here.
            ApiRequests.queryOperates(pageNo, 0, 1, this, mHandler, userId, deviceId, token, TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 1);
        }
    }

    /**
     * Expects every element of result to be an RfDeviceOperateVo. Another type fails with
     * ClassCastException in the loop, and a null result fails with NullPointerException.
     */
    public final void groupOperateLogs(List result) {
        this.allOperateVoList = result;
        List<OperateLogGroup> list = new ArrayList<>();
        Map<String, List<RfDeviceOperateVo>> maplist = new HashMap<String, List<RfDeviceOperateVo>>();
        for (RfDeviceOperateVo operate : allOperateVoList) {
            String key = operate.getOptDate();
            List<RfDeviceOperateVo> olist = new ArrayList<>();
            // Appends to the date's existing list or starts a one-element list, then puts the list
            // back under the key, so records of one date keep their arrival order. Example: r1 on
            // date A, r2 on B and r3 on A give A=[r1,r3] and B=[r2].
            if (maplist.get(key) != null && maplist.get(key).size() != 0) {
                olist = maplist.get(key);
                olist.add(operate);
            } else {
                olist.add(operate);
            }
            maplist.put(key, olist);
        }
        for (Map.Entry<String, List<RfDeviceOperateVo>> entry : maplist.entrySet()) {
            // Each group's month, date, weekday name and time string come from its first record,
            // so for A=[r1,r3] the header uses r1's createTime.
            list.add(new OperateLogGroup(maplist.get(entry.getKey()).get(0).getOptMonth(), maplist.get(entry.getKey()).get(0).getOptDate(),
                    TimeUtils2.getWeekdayName(this, maplist.get(entry.getKey()).get(0).getCreateTime()),
                    maplist.get(entry.getKey()).get(0).getCreateTime() + "", entry.getValue()));
        }
        //分组排序
        Collections.sort(list);
        // Groups were collected in HashMap order, which is undefined. The sort above orders them
        // by OperateLogGroup's own comparison before they replace dataList.
        dataList = list;
        if (adapter != null) {
            // Re-attaches the same adapter, then setData and notifyDataSetChanged redraw every
            // row; an empty result leaves an empty list on screen.
            recyclerView.setAdapter(adapter);
            Log.e("dataList", "dataList=" + dataList.size());
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
        }
    }

    public void onViewClicked(View view) {
        // Handles a click the same way as the listener set on btn_dev_issub_log, using a fresh
        // listener bound to this activity.
        new WifiDeviceLogToggleListener(this).onClick(view);
    }

    public static Handler getHandler(WifiDeviceOptRecordActivity activity) {
        return activity.mHandler;
    }

    public static Gson getGson(WifiDeviceOptRecordActivity activity) {
        return activity.mGson;
    }

    public static SharedPreferences getSp(WifiDeviceOptRecordActivity activity) {
        return activity.sp;
    }

    /**
     * Returns the list currently held, which is the adapter's data after the latest
     * groupOperateLogs call.
     */
    public static List<OperateLogGroup> getRecordGroups(WifiDeviceOptRecordActivity activity) {
        return activity.dataList;
    }

    public static List<RfDeviceOperateVo> getRfDeviceOperateVoList(WifiDeviceOptRecordActivity activity) {
        return activity.rfDeviceOperateVoList;
    }

    public static OperateLogAdapter getAdapter(WifiDeviceOptRecordActivity activity) {
        return activity.adapter;
    }

    public static String getToken(WifiDeviceOptRecordActivity activity) {
        return activity.token;
    }

    public static Long getUserId(WifiDeviceOptRecordActivity activity) {
        return activity.userId;
    }

    public static Long getDeviceId(WifiDeviceOptRecordActivity activity) {
        return activity.deviceId;
    }
}
