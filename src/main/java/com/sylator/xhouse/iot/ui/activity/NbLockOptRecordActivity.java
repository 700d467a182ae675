/*
 * Lists an NB lock's operation history grouped by day. onCreate sets up a SwipeRecyclerView with
 * NbLockOptRecordRefreshListener and an OperateLogAdapter over an empty list, reads the
 * credentials, builds a Gson and calls queryOperates. That posts nb/queryNbDeviceOperates with
 * mHandler, and any failure while building or sending it is also reported to the handler, with
 * code 1. onOperatesLoaded merges or replaces the loaded operations, groups them by optDate, sorts
 * the groups and hands them to the adapter. currPage, the raw page list and the isLoadMore flag
 * are exposed to the handler and listener classes through static accessors.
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

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import cn.jiguang.a.LogAndViewSteps;

public class NbLockOptRecordActivity extends BaseActivity {

    private SharedPreferences sp;
    private String token;
    private Long userId;
    private Long nbDeviceId;

    private OperateLogAdapter adapter;
    private SwipeRecyclerView swipeRecyclerView;
    private RecyclerView recyclerView;
    private List<OperateLogGroup> dataList;
    /**
     * Holds every operation shown so far. It is replaced on a fresh load and extended when loading
     * more.
     */
    private List<RfDeviceOperateVo> allOperateVoList;

    private Gson mGson;
    private List<RfDeviceOperateVo> nbDeviceOperateVoList;
    /**
     * Paging starts at page 1. Helper classes change it through setCurrPage.
     */
    private int currPage = 1;
    /**
     * Selects merge versus replace in onOperatesLoaded. resetLoadMore clears it.
     */
    private boolean isLoadMore = false;
    private Handler mHandler=new NbLockOptRecordHandler(this);

    // Static accessors used by the handler and listener classes
    public static OperateLogAdapter getAdapter(NbLockOptRecordActivity activity) {
        return activity.adapter;
    }

    public static int getCurrPage(NbLockOptRecordActivity activity) {
        return activity.currPage;
    }

    public static List<OperateLogGroup> getDataList(NbLockOptRecordActivity activity) {
        return activity.dataList;
    }

    public static Gson getGson(NbLockOptRecordActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(NbLockOptRecordActivity activity) {
        return activity.mHandler;
    }

    public static List<RfDeviceOperateVo> getNbDeviceOperateVoList(NbLockOptRecordActivity activity) {
        return activity.nbDeviceOperateVoList;
    }

    public static SharedPreferences getSp(NbLockOptRecordActivity activity) {
        return activity.sp;
    }

    public static SwipeRecyclerView getSwipeRecyclerView(NbLockOptRecordActivity activity) {
        return activity.swipeRecyclerView;
    }

    public static void setCurrPage(NbLockOptRecordActivity activity, int currPage) {
        activity.currPage = currPage;
    }

    public static void resetLoadMore(NbLockOptRecordActivity activity) {
        activity.isLoadMore = false;
    }

    public static void setNbDeviceOperateVoList(NbLockOptRecordActivity activity, List<RfDeviceOperateVo> nbDeviceOperateVoList) {
        activity.nbDeviceOperateVoList = nbDeviceOperateVoList;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nb_lock_opt_record);
        registerBack();
        nbDeviceId = getIntent().getLongExtra("nbDeviceId", 0);

        setBarTitle(this.getString(R.string.device_control_txt_history_opt));
        dataList = new ArrayList<>();
        swipeRecyclerView= (SwipeRecyclerView) findViewById(R.id.swiperefreshlayout);
        recyclerView=swipeRecyclerView.getRecyclerView();
        LogAndViewSteps.setLinearLayoutManager(1,recyclerView);
        swipeRecyclerView.setOnSwipeRecyclerViewListener(new NbLockOptRecordRefreshListener(NbLockOptRecordActivity.this));

        // The adapter starts over the empty dataList. Later results reach it through setData, not
        // through this list reference.
        adapter = new OperateLogAdapter(NbLockOptRecordActivity.this, dataList);
        recyclerView.setAdapter(adapter);

        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");

        // userId stays null when no id is stored.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        queryOperates();
    }

    /**
     * Posts only the device id. Both catches forward a message to the handler with code 1; the
     * inner one prints the error first.
     */
    public final void queryOperates() {
        try {
            JSONObject object = new JSONObject();
            try {
                object.put("deviceId", nbDeviceId);
                ApiRequests.postJsonRequest(userId, token, mHandler, this, "nb/queryNbDeviceOperates", 0,
                        1, object.toString(), TAG);
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtils.sendHandlerMessage(mHandler,e.getMessage(),1);
            }
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(mHandler,e.getMessage(),1);
        }
    }

    /**
     * With isLoadMore set, the incoming page is merged into allOperateVoList. Otherwise it
     * replaces that list. The result is then regrouped into one OperateLogGroup per optDate.
     */
    public final void onOperatesLoaded(List operateList) {
        if (isLoadMore) {
            List<RfDeviceOperateVo> tempList = new ArrayList<>();
            tempList.addAll(allOperateVoList);
            tempList.retainAll(operateList);
            allOperateVoList.addAll(operateList);
            if (tempList.size() > 0) {
                allOperateVoList.removeAll(tempList);
            }
        } else {
            allOperateVoList = operateList;
        }
        List<OperateLogGroup> dataTempList = new ArrayList<>();
        // Keyed by optDate. For example, three operations where two share a date produce two keys,
        // and the shared list holds those two in arrival order.
        Map<String, List<RfDeviceOperateVo>> mapMergeByOptTime = new HashMap<>();

        for (RfDeviceOperateVo vo : allOperateVoList) {
            List<RfDeviceOperateVo> operateTypeBranchomparyList = new ArrayList<>();
            // For a date already seen, the new operation is appended to the existing list in
            // place, and the put below stores that same list again.
            if (null != mapMergeByOptTime.get(vo.getOptDate()) && mapMergeByOptTime.get(vo.getOptDate()).size() != 0) {
                operateTypeBranchomparyList = mapMergeByOptTime.get(vo.getOptDate());
                operateTypeBranchomparyList.add(vo);
            } else {
                operateTypeBranchomparyList.add(vo);
            }
            mapMergeByOptTime.put(vo.getOptDate(), operateTypeBranchomparyList);

        }
        for (Map.Entry<String, List<RfDeviceOperateVo>> entry : mapMergeByOptTime.entrySet()) {
            // The header fields come from the first operation of each date: its month, date,
            // weekday name from createTime, and createTime as text.
            OperateLogGroup vo = new OperateLogGroup(mapMergeByOptTime.get(entry.getKey()).get(0).getOptMonth(),
                    mapMergeByOptTime.get(entry.getKey()).get(0).getOptDate(),
                    TimeUtils2.getWeekdayName(this, mapMergeByOptTime.get(entry.getKey()).get(0).getCreateTime()),
                    mapMergeByOptTime.get(entry.getKey()).get(0).getCreateTime() + "",
                    entry.getValue());
            dataTempList.add(vo);
        }
        // HashMap iteration order is unspecified, so the groups are ordered by OperateLogGroup's
        // natural ordering before display.
        Collections.sort(dataTempList);
        dataList = dataTempList;
        if (null != adapter) {
            // Reattaches the adapter if the RecyclerView holds a different one, so the new data is
            // shown by this adapter.
            if (recyclerView.getAdapter() != adapter) {
                recyclerView.setAdapter(adapter);
            }
            // Replaces the adapter's data and redraws the whole list.
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
        }
    }

}
