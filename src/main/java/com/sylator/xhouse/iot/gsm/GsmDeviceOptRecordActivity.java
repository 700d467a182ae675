/*
 * Fetches one device's operation records from the server and shows them grouped by day. onCreate
 * reads deviceId and deviceType from the intent and the saved token and userId from preferences,
 * sets up the list and adapter and builds a Gson instance. Only then does it call loadOperateLogs,
 * which posts {"deviceId": id} to gsm/queryGsmDeviceOperates with mHandler as the reply target.
 * groupOperateLogs turns a flat record list into one OperateLogGroup per date, sorts the groups
 * and hands them to the adapter. Static accessors taking the activity give other classes in the
 * package access to the private adapter, lists, Gson, handler and preferences.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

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

import org.json.JSONObject;

import cn.jiguang.a.LogAndViewSteps;

public class GsmDeviceOptRecordActivity extends BaseActivity {


    private Long userId;
    private String token;
    private Gson mGson;
    /**
     * Built at field initialisation, before onCreate runs, and holds this activity.
     * loadOperateLogs hands it to the request and also sends caught exception messages to it with
     * code 1.
     */
    private Handler mHandler = new GsmDeviceOptRecordHandler(this);
    private SharedPreferences sp;

    private RecyclerView recyclerView;


    private OperateLogAdapter adapter;

    private String deviceType;
    private Long deviceId;


    /**
     * Grouped rows for the adapter. groupOperateLogs replaces this reference with a new list, so
     * it must also push that list into the adapter with setData.
     */
    private List<OperateLogGroup> dataList;

    private List<RfDeviceOperateVo> rfDeviceOperateVoList;
    private List<RfDeviceOperateVo> allOperateVoList;
    SwipeRecyclerView swiperefreshlayout;

    public static OperateLogAdapter getAdapter(GsmDeviceOptRecordActivity activity) {
        return activity.adapter;
    }

    public static List<OperateLogGroup> getDataList(GsmDeviceOptRecordActivity activity) {
        return activity.dataList;
    }

    public static Gson getGson(GsmDeviceOptRecordActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(GsmDeviceOptRecordActivity activity) {
        return activity.mHandler;
    }

    public static List<RfDeviceOperateVo> getRfDeviceOperateVoList(GsmDeviceOptRecordActivity activity) {
        return activity.rfDeviceOperateVoList;
    }

    public static SharedPreferences getPrefs(GsmDeviceOptRecordActivity activity) {
        return activity.sp;
    }

    public static void setRfDeviceOperateVoList(GsmDeviceOptRecordActivity activity, List<RfDeviceOperateVo> rfDeviceOperateVoList) {
        activity.rfDeviceOperateVoList = rfDeviceOperateVoList;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wifi_device_log);
        swiperefreshlayout = (SwipeRecyclerView) findViewById(R.id.swiperefreshlayout);
        this.deviceType = getIntent().getStringExtra("deviceType");
        // Falls back to 0 when the intent carries no deviceId, and that 0 is then sent as the
        // query's deviceId.
        this.deviceId = getIntent().getLongExtra("deviceId", 0L);
        registerBack();
        setBarTitle(getString(R.string.operatel_og_txt_title_log));
        dataList = new ArrayList<OperateLogGroup>();
        recyclerView = swiperefreshlayout.getRecyclerView();

        LogAndViewSteps.setLinearLayoutManager(1,recyclerView);
        swiperefreshlayout.setOnSwipeRecyclerViewListener(new GsmDeviceOptRecordSwipeListener(this));
        adapter = new OperateLogAdapter(this,dataList);
        recyclerView.setAdapter(adapter);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        // userId stays null when nothing is stored, and a stored value that is not a decimal long
        // makes Long.parseLong throw NumberFormatException out of onCreate.
        String temp = sp.getString("userId", "");
        if (!"".equals(temp))
            userId = Long.parseLong(temp);
        // Gson is set to write null fields, leave characters such as < and & unescaped, write maps
        // with complex keys as arrays of pairs, and skip non-static inner class instances.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();
        loadOperateLogs();
    }

    public final void loadOperateLogs() {
        try {
            JSONObject object = new JSONObject();
            try {
                object.put("deviceId", deviceId);
                ApiRequests.postJsonRequest(
                        userId,
                        token,
                        mHandler,
                        GsmDeviceOptRecordActivity.this,
                        "gsm/queryGsmDeviceOperates",
                        0,
                        1,
                        object.toString(),
                        TAG);
            } catch (Exception e) {
                // An error from JSONObject.put or from the request call is printed, and its
                // message is sent to mHandler with code 1. The outer catch does the same without
                // printing.
                e.printStackTrace();
                CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 1);
            }

        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 1);
        }
    }

    /**
     * 将操作记录按日期分组
     */
    public final void groupOperateLogs(List<RfDeviceOperateVo> voList) {
        // Keeps the caller's list itself. A null list throws NullPointerException in the loop
        // below, while an empty one yields no groups and an empty screen.
        allOperateVoList = voList;
        List<OperateLogGroup> listAll = new ArrayList<>();

        Map<String, List<RfDeviceOperateVo>> map = new HashMap<>();
        List<RfDeviceOperateVo> detailList = null;
        for (RfDeviceOperateVo vo : allOperateVoList) {
            detailList = new ArrayList<>();
            // Appends to the existing bucket for this date or starts a new one. For records on
            // dates A, B, A the map ends as A to [r1, r3] and B to [r2], keeping input order
            // inside each bucket.
            if (map.get(vo.getOptDate()) == null || map.get(vo.getOptDate()).size() == 0) {
                detailList.add(vo);
            } else {
                detailList = map.get(vo.getOptDate());
                detailList.add(vo);
            }
            map.put(vo.getOptDate(), detailList);
        }
        // Each group's month, date, weekday name and time string come from the first record in its
        // bucket, which always exists because every bucket is created holding one record.
        for (Map.Entry<String, List<RfDeviceOperateVo>> entry : map.entrySet()){
            OperateLogGroup group = new OperateLogGroup(map.get(entry.getKey()).get(0).getOptMonth(),
                    map.get(entry.getKey()).get(0).getOptDate(),
                    TimeUtils2.getWeekdayName(this, map.get(entry.getKey()).get(0).getCreateTime()),
                     map.get(entry.getKey()).get(0).getCreateTime() + "",
                    entry.getValue());
            listAll.add(group);
        }
        // HashMap iteration order is arbitrary, so the groups are ordered here by
        // OperateLogGroup's own compareTo.
        Collections.sort(listAll);
        this.dataList = listAll;


        if (adapter != null) {
            // Re-attaches the adapter before giving it the new list and notifying it, so the view
            // rebinds from the fresh data.
            recyclerView.setAdapter(adapter);
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
        }
    }

}
