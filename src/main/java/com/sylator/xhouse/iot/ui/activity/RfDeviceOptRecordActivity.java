/*
 * Shows an RF device's operation log, grouped by day. onCreate reads the device id and type from
 * the intent, titles the screen and wires a swipe list to an OperateLogAdapter. It then loads the
 * token and user id from the "xhouseiot" preferences and requests the first page through loadPage,
 * with mHandler as the callback target. groupByDate turns a flat list of operation records into
 * sorted per-date groups and hands them to the adapter. The static accessors let
 * RfDeviceOptRecordHandler and RecordSwipeListener, which are given this activity, read and change
 * the paging state, lists and adapter.
 */
package com.sylator.xhouse.iot.ui.activity;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import text.TextBuilder;

public class RfDeviceOptRecordActivity extends BaseActivity {
    /**
     * The list most recently passed to groupByDate, kept ungrouped.
     */
    private List<RfDeviceOperateVo> allOperateVoList;
    private List<RfDeviceOperateVo> rfDeviceOperateVoList;
    private OperateLogAdapter adapter;
    private SwipeRecyclerView swipeRecyclerView;
    private RecyclerView recyclerView;
    /**
     * Starts at 1; loadPage turns this page count into a page size of ten rows per page.
     */
    private int currPage = 1;
    private boolean isLoadMore = false;

    /**
     * Grouped rows shown by the adapter; groupByDate replaces this reference with a new list
     * instead of editing it in place.
     */
    private List<OperateLogGroup> dataList;

    /**
     * Stays 0 when the intent carries no "rfDeviceId" extra.
     */
    private Long rfDeviceId;
    private String rfDeviceType;
    private String token;
    private Long userId;
    private SharedPreferences sp;
    private Gson mGson;


    private Handler mHandler = new RfDeviceOptRecordHandler(this);

    // Accessors used by the handler and listeners of this screen.
    public static OperateLogAdapter getAdapter(RfDeviceOptRecordActivity activity) {
        return activity.adapter;
    }

    public static int getCurrPage(RfDeviceOptRecordActivity activity) {
        return activity.currPage;
    }

    public static List<OperateLogGroup> getDataList(RfDeviceOptRecordActivity activity) {
        return activity.dataList;
    }

    public static Gson getGson(RfDeviceOptRecordActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(RfDeviceOptRecordActivity activity) {
        return activity.mHandler;
    }

    public static List<RfDeviceOperateVo> getRfDeviceOperateVoList(RfDeviceOptRecordActivity activity) {
        return activity.rfDeviceOperateVoList;
    }

    public static SharedPreferences getSp(RfDeviceOptRecordActivity activity) {
        return activity.sp;
    }

    public static SwipeRecyclerView getSwipeRecyclerView(RfDeviceOptRecordActivity activity) {
        return activity.swipeRecyclerView;
    }

    public static void setCurrPage(RfDeviceOptRecordActivity activity, int currPage) {
        activity.currPage = currPage;
    }

    public static void setLoadMore(RfDeviceOptRecordActivity activity, boolean isLoadMore) {
        activity.isLoadMore = isLoadMore;
    }

    public static void setRfDeviceOperateVoList(RfDeviceOptRecordActivity activity,
            List<RfDeviceOperateVo> rfDeviceOperateVoList) {
        activity.rfDeviceOperateVoList = rfDeviceOperateVoList;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operate_log);

        registerBack();
        // The list, adapter and dataList are only built when a device type is passed, so without
        // it adapter and recyclerView stay null.
        rfDeviceType = getIntent().getStringExtra("rfDeviceType");
        rfDeviceId = getIntent().getLongExtra("rfDeviceId", 0);
        if (rfDeviceType != null) {
            String deviceType;
            // "RF_RC" takes its label from a fixed string resource; every other type is named
            // through CommonUtils.getDeviceTypeName.
            if (rfDeviceType.equals("RF_RC")) {
                deviceType = getString(R.string.add_device_txt_rf_remote);
            } else {
                deviceType = CommonUtils.getDeviceTypeName(RfDeviceOptRecordActivity.this, rfDeviceType);
            }
            setBarTitle(TextBuilder.of(deviceType)
                    .append(getString(R.string.operatel_og_txt_title_log)).toString());
            dataList = new ArrayList<OperateLogGroup>();

            swipeRecyclerView = (SwipeRecyclerView) findViewById(R.id.swiperefreshlayout);
            recyclerView = swipeRecyclerView.getRecyclerView();
            cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(RecyclerView.VERTICAL,
                    recyclerView);
            swipeRecyclerView.setOnSwipeRecyclerViewListener(new RecordSwipeListener(this));
            adapter = new OperateLogAdapter(RfDeviceOptRecordActivity.this, dataList);
            recyclerView.setAdapter(adapter);
        }

        // userId stays null when no id is stored; a stored value that is not a number makes
        // Long.parseLong throw NumberFormatException here.
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        token = sp.getString("token", "");
        String userIdTemp = sp.getString("userId", "");
        if (!"".equals(userIdTemp)) {
            userId = Long.parseLong(userIdTemp);
        }

        // Complex map keys are written as arrays, HTML characters are left unescaped, inner
        // classes are excluded and null fields are written out.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();

        mGson = gsonBuilder.create();

        loadPage(currPage);

    }

    /**
     * Always asks for page 1 with a size of currentPage*10, so each call refetches every record up
     * to that page: currentPage 3 gives pageSize 30, rows 1 to 30, rather than only the next ten.
     */
    public final void loadPage(int currentPage) {
        JSONObject json = new JSONObject();
        try {
            json.put("pageNo", 1);
            json.put("pageSize", currentPage * 10);
            json.put("deviceId", rfDeviceId);
            ApiRequests.postJsonRequest(userId, token, mHandler, RfDeviceOptRecordActivity.this,
                    "rfHost/queryOperates", 0, 1, json.toString(), TAG);

        } catch (Exception e) {
            // A failure building or sending the request reaches mHandler as a message with code 1
            // carrying the exception text.
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 1);
        }
    }

    /**
     * Buckets the records by their optDate string, builds one OperateLogGroup per bucket, sorts
     * the groups and pushes them to the adapter.
     */
    public final void groupByDate(List<RfDeviceOperateVo> operateVoList) {


        allOperateVoList = operateVoList;
        List<OperateLogGroup> operateLogGroups = new ArrayList<OperateLogGroup>();

        Map<String, List<RfDeviceOperateVo>> groupedHashMap = new HashMap<String, List<RfDeviceOperateVo>>();

        for (RfDeviceOperateVo rfDeviceOperateVo : allOperateVoList) {
            // This fresh list is only kept when the date has no records yet; otherwise it is
            // replaced by the existing bucket.
            List<RfDeviceOperateVo> list = new ArrayList<RfDeviceOperateVo>();
                /*
                 * Group the operations by date
                 */
            if (groupedHashMap.get(rfDeviceOperateVo.getOptDate()) == null || groupedHashMap.get(rfDeviceOperateVo.getOptDate()).size() == 0) {
                list.add(rfDeviceOperateVo);
            } else {// date is already present
                list = groupedHashMap.get(rfDeviceOperateVo.getOptDate());

                list.add(rfDeviceOperateVo);

            }
            // For an existing date this puts back the same list that was just appended to, so
            // input order within a day is preserved.
            groupedHashMap.put(rfDeviceOperateVo.getOptDate(), list);
        }
        Iterator<Map.Entry<String, List<RfDeviceOperateVo>>> iterator = groupedHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<RfDeviceOperateVo>> item = iterator.next();
            // Month, date, weekday name and createTime of a group all come from its first record,
            // the earliest one in input order for that date.
            OperateLogGroup operateLogGroup = new OperateLogGroup(groupedHashMap.get(item.getKey()).get(0).getOptMonth(),
                    groupedHashMap.get(item.getKey()).get(0).getOptDate(),
                    TimeUtils2.getWeekdayName(RfDeviceOptRecordActivity.this, groupedHashMap.get(item.getKey()).get(0).getCreateTime()),
                    groupedHashMap.get(item.getKey()).get(0).getCreateTime() + "",
                    item.getValue());
            operateLogGroups.add(operateLogGroup);
        }
        // HashMap iteration order is arbitrary, so display order depends entirely on
        // OperateLogGroup's natural ordering.
        Collections.sort(operateLogGroups);
        dataList = operateLogGroups;
        // When no device type was given, the groups are still stored in dataList but nothing is
        // displayed.
        if (adapter != null) {
            recyclerView.setAdapter(adapter);
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * Reads the same field as getCurrPage.
     */
    public static int getPage(RfDeviceOptRecordActivity activity) {
        return activity.currPage;
    }

    public static void setPage(RfDeviceOptRecordActivity activity, int currPage) {
        activity.currPage = currPage;
    }

    /**
     * Returns the same list as getDataList.
     */
    public static List<OperateLogGroup> getRecordList(RfDeviceOptRecordActivity activity) {
        return activity.dataList;
    }

    public static SharedPreferences getSharedPrefs(RfDeviceOptRecordActivity activity) {
        return activity.sp;
    }
}
