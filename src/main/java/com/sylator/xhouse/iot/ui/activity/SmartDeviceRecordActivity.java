/*
 * Shows a device's operation log grouped by day. onCreate reads the device and user-role extras
 * and the stored token and user id. It wires the swipe list to an OperateLogAdapter and then
 * requests the first page of logs through ApiRequests, with mHandler as the callback. For a
 * primary user it first requests the show level and reveals the primary-user panel.
 * showGroupedLogs turns a list of logs into sorted per-day groups and hands them to the adapter.
 * The handler and listeners are built with this activity and can reach its private fields through
 * the static accessors.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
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

import logging.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SmartDeviceRecordActivity extends BaseActivity {
    SwipeRecyclerView swiperefreshlayout;
    ImageButton btnDevIssubLog;

    private SharedPreferences sp;
    private String token;
    private Long userId;
    private Long deviceId;
    private String deviceType;
    private Gson mGson;

    /**
     * The raw list and the per-page list start empty rather than null, so their accessors have a
     * list to return before any response arrives.
     */
    private List<RfDeviceOperateVo> rfDeviceOperateVoList = new ArrayList<>();
    private List<RfDeviceOperateVo> rfDeviceOperateVoListpage = new ArrayList<>();

    /**
     * Set only by showGroupedLogs, so it is null until that method first runs.
     */
    private List<RfDeviceOperateVo> allOperateVoList;
    /**
     * Replaced with a new list on each showGroupedLogs call, so getDataList returns whichever list
     * is current, not the one the adapter was built with.
     */
    private List<OperateLogGroup> dataList;

    private OperateLogAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Used as the default for the primaryUser extra and as the second argument of queryOperates.
     */
    public static final int DEFAULT_VALUE = 0;

    LinearLayout llMainuser;
    /**
     * 1 marks a primary user. Any other value, including the default 0 when the extra is missing,
     * skips the show-level request and leaves llMainuser as laid out.
     */
    int primaryUser;

    /**
     * Static accessors take the activity and expose its private state to code outside the class,
     * such as the handler and listeners created with this activity.
     */
    public static List<OperateLogGroup> getDataList(SmartDeviceRecordActivity smartDeviceRecordActivity) {
        return smartDeviceRecordActivity.dataList;
    }

    public static OperateLogAdapter getAdapter(SmartDeviceRecordActivity smartDeviceRecordActivity) {
        return smartDeviceRecordActivity.adapter;
    }

    public static List<RfDeviceOperateVo> getRfDeviceOperateVoListpage(SmartDeviceRecordActivity smartDeviceRecordActivity) {
        return smartDeviceRecordActivity.rfDeviceOperateVoListpage;
    }

    /**
     * Replaces the page-list reference itself; the given list is stored as is, not copied.
     */
    public static void setRfDeviceOperateVoListpage(SmartDeviceRecordActivity smartDeviceRecordActivity, List<RfDeviceOperateVo> list) {
        smartDeviceRecordActivity.rfDeviceOperateVoListpage = list;
    }

    /**
     * Page number sent with the next queryOperates call; it starts at the first page.
     */
    int pageNo = 1;

    boolean isNodata;


    public static Long getUserId(SmartDeviceRecordActivity smartDeviceRecordActivity) {
        return smartDeviceRecordActivity.userId;
    }

    public static Long getDeviceId(SmartDeviceRecordActivity smartDeviceRecordActivity) {
        return smartDeviceRecordActivity.deviceId;
    }

    public static String getToken(SmartDeviceRecordActivity smartDeviceRecordActivity) {
        return smartDeviceRecordActivity.token;
    }

    public static SharedPreferences getSp(SmartDeviceRecordActivity smartDeviceRecordActivity) {
        return smartDeviceRecordActivity.sp;
    }

    public static Gson getGson(SmartDeviceRecordActivity smartDeviceRecordActivity) {
        return smartDeviceRecordActivity.mGson;
    }

    public static Handler getHandler(SmartDeviceRecordActivity smartDeviceRecordActivity) {
        return smartDeviceRecordActivity.mHandler;
    }

    public static List<RfDeviceOperateVo> getRfDeviceOperateVoList(SmartDeviceRecordActivity smartDeviceRecordActivity) {
        return smartDeviceRecordActivity.rfDeviceOperateVoList;
    }


    /**
     * Created during field initialization, before onCreate runs, so it already exists when the
     * requests pass it as their callback.
     */
    private Handler mHandler = new SmartDeviceRecordHandler(this);


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_device_log);
        swiperefreshlayout = (SwipeRecyclerView) findViewById(R.id.swiperefreshlayout);
        btnDevIssubLog = (ImageButton) findViewById(R.id.btn_dev_issub_log);
        llMainuser = (LinearLayout) findViewById(R.id.ll_mainuser);
        deviceType = getIntent().getStringExtra("deviceType");
        // A missing deviceId extra becomes 0.
        deviceId = getIntent().getLongExtra("deviceId", 0L);
        primaryUser = getIntent().getIntExtra("primaryUser", DEFAULT_VALUE);

        registerBack();
        setBarTitle(getResources().getString(R.string.operatel_og_txt_title_log));

        dataList = new ArrayList<>();

        recyclerView = swiperefreshlayout.getRecyclerView();
        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, recyclerView);
        swiperefreshlayout.setOnSwipeRecyclerViewListener(new SmartDeviceRecordLoadListener(this));

        adapter = new OperateLogAdapter(this, dataList);
        recyclerView.setAdapter(adapter);


        // read the logged-in user's id and token
        sp = SmartDeviceRecordActivity.this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        String uid = sp.getString("userId", "");

        // userId stays null when no id is stored. A stored value that is not a number makes
        // parseLong throw NumberFormatException, and onCreate fails.
        if (!"".equals(uid)) {
            userId = Long.parseLong(uid);
        }
        // Maps with complex keys are written as arrays of key-value pairs, HTML characters are
        // left unescaped, inner classes are skipped and null fields are written out.
        GsonBuilder build = new GsonBuilder();
        build.enableComplexMapKeySerialization();
        build.disableHtmlEscaping();
        build.disableInnerClassSerialization();
        build.serializeNulls();
        mGson = build.create();


        LogHelper.appendAndLog(new StringBuilder(), primaryUser, "", "primaryUser");
        // Only for primary users. If starting the show-level request throws, the message goes to
        // the handler with code 1 instead of crashing onCreate, and the panel is still shown.
        if (primaryUser == 1) {
            try {
                ApiRequests.getOperateLogShowLevel(this, mHandler, userId, deviceId, token,
                        TAG);
            } catch (Exception e) {
                CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 1);
            }

            llMainuser.setVisibility(View.VISIBLE);

        }

        // Runs for every user, after the optional show-level request, because it needs userId and
        // token read above.
        loadOperateLogs();
        findViewById(R.id.btn_dev_issub_log).setOnClickListener(new SmartDeviceRecordToggleClickListener(this));
    }

    /**
     * Requests page pageNo of the operation logs, with the response delivered to mHandler. A
     * thrown exception's message is sent to the handler with code 1.
     */
    public final void loadOperateLogs() {
        try {
            ApiRequests.queryOperates(pageNo, DEFAULT_VALUE, 1, this,
                    mHandler, userId, deviceId, token, TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 1);
        }
    }

    /**
     * Groups the logs by their date and shows one group per day, sorted.
     *
     * @param logs the operation logs to show
     */
    public final void showGroupedLogs(List<RfDeviceOperateVo> logs) {


        allOperateVoList = logs;

        dataList = new ArrayList<>();

        // logs keyed by their date
        Map<String, List<RfDeviceOperateVo>> groupMap = new HashMap<>();

        // Builds the groups in input order. For dates A, B, A the map ends as A -> [log1, log3]
        // and B -> [log2]. A missing or empty list is replaced by a new one holding the log.
        for (RfDeviceOperateVo log : allOperateVoList) {


            List<RfDeviceOperateVo> list = new ArrayList<>();
            if (groupMap.get(log.getOptDate()) == null || groupMap.get(log.getOptDate()).size() == 0) {
                list.add(log);
            } else {
                list = groupMap.get(log.getOptDate());
                list.add(log);
            }
            groupMap.put(log.getOptDate(), list);
        }


        // one group per date, described by its first log
        Set<Map.Entry<String, List<RfDeviceOperateVo>>> set = groupMap.entrySet();
        // Each group takes its month, date, weekday and creation time from its first log, which is
        // the first in input order for that date.
        for (Map.Entry<String, List<RfDeviceOperateVo>> entry : set) {

            dataList.add(new OperateLogGroup(
                    groupMap.get(entry.getKey()).get(0).getOptMonth(),
                    groupMap.get(entry.getKey()).get(0).getOptDate(),
                    TimeUtils2.getWeekdayName(this, groupMap.get(entry.getKey()).get(0).getCreateTime()),
                    groupMap.get(entry.getKey()).get(0).getCreateTime() + "",
                    entry.getValue()
            ));

        }
        // HashMap iteration order is unspecified, so this sort fixes the display order. It relies
        // on OperateLogGroup being Comparable.
        Collections.sort(dataList);
        if (adapter != null) {

            recyclerView.setAdapter(adapter);
            Log.e("dataList", "dataList=" + dataList.size());

            // setData is needed because dataList is now a new list, not the one passed to the
            // adapter's constructor. Empty input leaves an empty list shown.
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();

        }

    }


}
