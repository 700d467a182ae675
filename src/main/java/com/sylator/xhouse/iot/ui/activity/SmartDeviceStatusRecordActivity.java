/*
 * Shows one kind of device status log, grouped by day. onCreate reads the device, user-role and
 * statusType extras and picks the bar title from statusType. It then loads the stored token and
 * user id, wires the swipe list to an adapter and calls loadRecentStatusLogs. That method builds a
 * 30-day window as UTC strings and requests one page of status logs for statusType, with mHandler
 * as the callback. showGroupedLogs turns a log list into date groups, sorts them and hands them to
 * the adapter. The handler and listeners are built with this activity and reach its private fields
 * through the static accessors.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.OperateLogGroup;
import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;
import com.sylator.xhouse.iot.entity.SmartDeviceStatusLogEven;
import com.sylator.xhouse.iot.ui.adapter.OperateLogAdapter;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SwipeRecyclerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SmartDeviceStatusRecordActivity extends BaseActivity {
    SwipeRecyclerView swiperefreshlayout;
    ImageButton btnDevIssubLog;

    private SharedPreferences sp;
    private String token;
    private Long userId;
    private Long deviceId;
    private String deviceType;
    private Gson mGson;

    /**
     * Both lists start empty rather than null. getRecordList and getRfDeviceOperateVoList both
     * return the first one.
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
    public static final int DEFAULT_VALUE = 0;

    LinearLayout llMainuser;
    /**
     * Read from the intent, but here it is only logged and changes nothing else in onCreate.
     */
    int primaryUser;

    /**
     * Static accessors take the activity and expose its private state to code outside the class,
     * such as the handler and listeners created with this activity.
     */
    public static List<OperateLogGroup> getDataList(SmartDeviceStatusRecordActivity smartDeviceRecordActivity) {
        return smartDeviceRecordActivity.dataList;
    }

    public static OperateLogAdapter getAdapter(SmartDeviceStatusRecordActivity smartDeviceRecordActivity) {
        return smartDeviceRecordActivity.adapter;
    }

    public static List<RfDeviceOperateVo> getRfDeviceOperateVoListpage(SmartDeviceStatusRecordActivity smartDeviceRecordActivity) {
        return smartDeviceRecordActivity.rfDeviceOperateVoListpage;
    }


    boolean isNodata;


    public static Long getUserId(SmartDeviceStatusRecordActivity smartDeviceRecordActivity) {
        return smartDeviceRecordActivity.userId;
    }

    public static Long getDeviceId(SmartDeviceStatusRecordActivity smartDeviceRecordActivity) {
        return smartDeviceRecordActivity.deviceId;
    }

    public static String getToken(SmartDeviceStatusRecordActivity smartDeviceRecordActivity) {
        return smartDeviceRecordActivity.token;
    }

    public static SharedPreferences getSp(SmartDeviceStatusRecordActivity smartDeviceRecordActivity) {
        return smartDeviceRecordActivity.sp;
    }

    public static Gson getGson(SmartDeviceStatusRecordActivity smartDeviceRecordActivity) {
        return smartDeviceRecordActivity.mGson;
    }

    public static Handler getHandler(SmartDeviceStatusRecordActivity smartDeviceRecordActivity) {
        return smartDeviceRecordActivity.mHandler;
    }

    public static List<RfDeviceOperateVo> getRfDeviceOperateVoList(SmartDeviceStatusRecordActivity smartDeviceRecordActivity) {
        return smartDeviceRecordActivity.rfDeviceOperateVoList;
    }


    /**
     * Created during field initialization, before onCreate runs, so it already exists when the
     * request passes it as the callback.
     */
    private Handler mHandler = new SmartDeviceStatusRecordHandler(this);
    /**
     * Selects which status log is requested and which title is shown. It is 0 when the extra is
     * missing.
     */
    int statusType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_device_status_log);
        swiperefreshlayout = (SwipeRecyclerView) findViewById(R.id.swiperefreshlayout);
        btnDevIssubLog = (ImageButton) findViewById(R.id.btn_dev_issub_log);
        llMainuser = (LinearLayout) findViewById(R.id.ll_mainuser);
        deviceType = getIntent().getStringExtra("deviceType");
        deviceId = getIntent().getLongExtra("deviceId", 0L);
        primaryUser = getIntent().getIntExtra("primaryUser", DEFAULT_VALUE);
        statusType = getIntent().getIntExtra("statusType", 0);
        registerBack();
        // Only 4, 5, 6 and 9 set a title here. Any other value, including the default 0, sets no
        // bar title in this method.
        if (statusType == 4) {
            setBarTitle(getResources().getString(R.string.air_status_open_title));

        } else if (statusType == 5) {
            setBarTitle(getResources().getString(R.string.door_status_open_title));
        } else if (statusType == 6) {
            setBarTitle(getResources().getString(R.string.moto_status_open_title));
        } else  if(statusType==9){
            setBarTitle(getResources().getString(R.string.door_sence_record));
        }

        dataList = new ArrayList<>();

        recyclerView = swiperefreshlayout.getRecyclerView();
        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, recyclerView);
        swiperefreshlayout.setOnSwipeRecyclerViewListener(new SmartDeviceRecordListener(this));

        adapter = new OperateLogAdapter(this, dataList);
        recyclerView.setAdapter(adapter);


        // read the logged-in user's id and token
        sp = SmartDeviceStatusRecordActivity.this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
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


        Log.e("primaryUser", primaryUser + "");



        // Called last because the request reads userId, token and statusType, all set above.
        loadRecentStatusLogs();
        findViewById(R.id.btn_dev_issub_log).setOnClickListener(new DevIssubLogClickListener2(this));
    }

    /**
     * Requests the status logs of the device for the last 30 days.
     */
    public final void loadRecentStatusLogs() {
        // 30L * 24 * 3600 * 1000 is 2,592,000,000 ms, which exceeds Integer.MAX_VALUE
        // (2,147,483,647). The L suffix keeps the product in long arithmetic so it does not
        // overflow to a negative offset.
        startTime = util.DateUtils.formatTimestamp(System.currentTimeMillis() - 30L * 24 * 3600 * 1000, null);
        endTime = util.DateUtils.formatTimestamp(System.currentTimeMillis(), null);
        try {
        // Each bound is parsed back and reformatted as UTC. If parsing throws, that bound and any
        // after it keep the string formatted above.
        startTime = com.facebook.appevents.codeless.DateAndToastSteps.formatUtc(com.facebook.appevents.codeless.DateAndToastSteps.parseDateTime(startTime));
        endTime = com.facebook.appevents.codeless.DateAndToastSteps.formatUtc(com.facebook.appevents.codeless.DateAndToastSteps.parseDateTime(endTime));
        } catch (java.text.ParseException e) {
            // An unparsable bound is only printed; the request below does not send the bounds.
            e.printStackTrace();
        }
        // Logs the raw millisecond bounds first and the formatted strings after them.
        Log.e("\u65f6\u95f4\u3002", (System.currentTimeMillis() - 30L * 24 * 3600 * 1000) + "===" + System.currentTimeMillis());
        StringBuilder builder = new StringBuilder().append(startTime).append("===");
        cn.jiguang.a.LogAndViewSteps.logWithValue(endTime, "\u65f6\u95f4\u3002.", builder);


        try {

            // Requests page pageNo of pageSize logs for statusType, with the response delivered to
            // mHandler. A thrown exception is only printed, so no message reaches the handler and
            // the list stays as it was.
            ApiRequests.queryDeviceStatusLogsPage(statusType, pageNo, pageSize, this,
                    mHandler, userId, deviceId, token, TAG);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Groups the logs by their date and shows one group per day, sorted.
     *
     * @param logs the status logs to show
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


    /**
     * Set by loadRecentStatusLogs, so both are null until it first runs.
     */
    String startTime;
    String endTime;

    /**
     * Each request asks for ten logs, starting at page 1.
     */
    int pageSize = 10;
    int pageNo = 1;

    List<SmartDeviceStatusLogEven> smartDeviceStatusLogEvens = new ArrayList<>();




    /**
     * Returns the same list as getRfDeviceOperateVoList.
     */
    public static List<RfDeviceOperateVo> getRecordList(SmartDeviceStatusRecordActivity activity) {
        return activity.rfDeviceOperateVoList;
    }
}
