/*
 * Shows a device's operation log as day groups in a swipe-refresh list. onCreate wires the
 * SwipeRecyclerView, its refresh listener and a LogGroupAdapter over an empty list, reads the
 * saved session, then calls loadOperateLog. That method posts userId and deviceId through
 * ApiRequests, with mHandler as the reply target. showGroupedLogs turns a flat list of logs into
 * date groups and pushes them into the adapter, and it touches views, so it belongs on the main
 * thread. The static accessors take the activity as an argument and expose its private fields to
 * outside code holding a reference to it, such as the handler and the listener.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.LoraLogOperateLogGroup;
import com.sylator.xhouse.iot.entity.LoraOperateLogVo;
import com.sylator.xhouse.iot.ui.adapter.LogGroupAdapter;
import com.sylator.xhouse.iot.ui.swiperecyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import cn.jiguang.a.LogAndViewSteps;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class LoraDeviceOptRecordActivity extends BaseActivity {
    private RecyclerView recyclerView;

    SwipeRecyclerView swiperefreshlayout;
    private List<LoraLogOperateLogGroup> dataList;

    /**
     * Set only through setLoraOperateLogVoList. It is separate from allOperateVoList, which
     * showGroupedLogs fills.
     */
    private List<LoraOperateLogVo> LoraOperateLogVoList;

    private LogGroupAdapter adapter;

    private SharedPreferences sp;

    private String token;

    private Long userId;

    private Long deviceId;

    private String deviceType; //设备

    private Gson mGson;

    /**
     * Holds the last list passed to showGroupedLogs.
     */
    private List<LoraOperateLogVo> allOperateVoList;

    /**
     * Created at field initialisation, so it exists before loadOperateLog posts with it.
     */
    private Handler mHandler = new LoraOptRecordHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_device_log);

        swiperefreshlayout = findViewById(R.id.swiperefreshlayout);

        Intent intent = getIntent();
        deviceType = intent.getStringExtra("deviceType");
        // Defaults to 0 when the intent carries no deviceId.
        deviceId = intent.getLongExtra("deviceId", 0L);
        registerBack();

        setBarTitle(getString(R.string.operatel_og_txt_title_log));
        // Created before the adapter so the adapter starts over an empty, non-null list.
        dataList = new ArrayList<>();
        swiperefreshlayout = findViewById(R.id.swiperefreshlayout);
        recyclerView = swiperefreshlayout.getRecyclerView();
        LogAndViewSteps.setLinearLayoutManager(1, recyclerView);
        //实现下拉刷新
        swiperefreshlayout.setOnSwipeRecyclerViewListener(new LoraOptRecordListener(this));

        adapter = new LogGroupAdapter(this, dataList);
        recyclerView.setAdapter(adapter);

        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);

        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            // An empty stored userId leaves this null, and put then omits the key from the request
            // body.
            userId = Long.parseLong(userIdStr);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        loadOperateLog();
    }

    public final void loadOperateLog() {
        try {
            JSONObject object = new JSONObject();
            try {
                object.put("userId", userId);
                object.put("deviceId", deviceId);
                // If building or posting throws, the inner catch prints the error and sends its
                // message to mHandler with code 1, the same value given as the request's second
                // int. The outer catch handles anything thrown from inside that inner catch and
                // sends code 1 again.
                ApiRequests.postJsonRequest(userId, token, mHandler, this, "lora/getLoraOperateLog", 0, 1,
                        object.toString(), TAG);
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 1);
            }
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 1);
        }
    }

    //把数据按照日期分组
    public final void showGroupedLogs(List<LoraOperateLogVo> logs) {
        // logs must not be null. An empty list yields no groups and clears the adapter's rows.
        this.allOperateVoList = logs;
        List<LoraLogOperateLogGroup> result = new ArrayList<>();
        Map<String, List<LoraOperateLogVo>> map_log = new HashMap<>();

        // Buckets logs by getOptDate. For example, logs dated A, B, A give {A: [first, third], B:
        // [second]}, so two groups result, each keeping arrival order.
        for (LoraOperateLogVo loraOperateLogVo : this.allOperateVoList) {
            List<LoraOperateLogVo> temp = new ArrayList<>();
            // Starts a new list when the date has no list yet or an empty one. Otherwise the log
            // is appended to the existing list, and putting that same list back is harmless.
            if (map_log.get(loraOperateLogVo.getOptDate()) == null || map_log.get(loraOperateLogVo.getOptDate()).size() == 0) {
                temp.add(loraOperateLogVo);
            } else {
                temp = map_log.get(loraOperateLogVo.getOptDate());
                temp.add(loraOperateLogVo);
            }
            map_log.put(loraOperateLogVo.getOptDate(), temp);
        }

        for (Map.Entry<String, List<LoraOperateLogVo>> item : map_log.entrySet()) {
            // Each group's month, date and weekday come from its first log. A null createTime is
            // passed as 0 to getWeekdayName.
            Long createTime = map_log.get(item.getKey()).get(0).getCreateTime();
            result.add(new LoraLogOperateLogGroup(map_log.get(item.getKey()).get(0).getOptMonth(), map_log.get(item.getKey()).get(0).getOptDate(),
                    TimeUtils2.getWeekdayName(this, createTime == null ? 0 : createTime), item.getValue()));
        }
        // HashMap iteration order is unspecified, so the groups are put into display order by
        // LoraLogOperateLogGroup's own compareTo.
        Collections.sort(result);
        // Swapping the field does not change the list the adapter was built with, which is why
        // setData hands it the new one.
        dataList = result;
        if (adapter != null) {
            // Re-attaches the adapter, then replaces its data and requests a full redraw rather
            // than item-level updates.
            recyclerView.setAdapter(adapter);
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    //             以下  getter 和 setter 方法       （）
    ///////////////////////////////////////////////////////////////////////////
    public static List<LoraOperateLogVo> getLoraOperateLogVoList(LoraDeviceOptRecordActivity loraDeviceOptRecordActivity) {
        return loraDeviceOptRecordActivity.LoraOperateLogVoList;
    }

    public static void setLoraOperateLogVoList(LoraDeviceOptRecordActivity loraDeviceOptRecordActivity, List<LoraOperateLogVo> loraOperateLogVoList) {
        loraDeviceOptRecordActivity.LoraOperateLogVoList = loraOperateLogVoList;
    }

    public static LogGroupAdapter getAdapter(LoraDeviceOptRecordActivity loraDeviceOptRecordActivity) {
        return loraDeviceOptRecordActivity.adapter;
    }

    public static Gson getGson(LoraDeviceOptRecordActivity loraDeviceOptRecordActivity) {
        return loraDeviceOptRecordActivity.mGson;
    }

    public static Handler getHandler(LoraDeviceOptRecordActivity loraDeviceOptRecordActivity) {
        return loraDeviceOptRecordActivity.mHandler;
    }

    public static SharedPreferences getSp(LoraDeviceOptRecordActivity loraDeviceOptRecordActivity) {
        return loraDeviceOptRecordActivity.sp;
    }

    public static List<LoraLogOperateLogGroup> getDataList(LoraDeviceOptRecordActivity loraDeviceOptRecordActivity) {
        return loraDeviceOptRecordActivity.dataList;
    }
}
