/*
 * Shows one device's push-message records as date-grouped sections in a swipe-refresh list.
 * onCreate wires up the SwipeRecyclerView, its swipe listener and an OperateLogAdapter over an
 * empty list. It then reads the token and userId from the "xhouseiot" preferences and sends the
 * first page query. Replies go to DeviceMsgRecordHandler, which receives the activity.
 * groupOperateVos turns a flat record list into sorted groups and hands them to the adapter.
 * Static accessors let classes that hold the activity reach the lists, adapter, handler, Gson and
 * preferences.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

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

public class DeviceMsgRecordActivity extends BaseActivity{

    private SharedPreferences sp;
    private String token;
    private Long userId;
    private Gson mGson;
    private List<OperateLogGroup> dataList;
    SwipeRecyclerView swiperefreshlayout;
    private RecyclerView recyclerView;
    private OperateLogAdapter adapter;
    private List<RfDeviceOperateVo> rfDeviceOperateVoList = new ArrayList<>();
    private List<RfDeviceOperateVo> rfDeviceOperateVoListpage = new ArrayList<>();
    /**
     * Page number sent with every query, starting at the first page.
     */
    int pageNo = 1;

    /**
     * Built when the fields are initialised and given this activity, so it exists before the first
     * query is posted.
     */
    private Handler mHandler = new DeviceMsgRecordHandler(this);
    boolean isNodata;
    private Long deviceId;
    private String deviceType;
    /**
     * Holds the last full list passed to groupOperateVos.
     */
    private List<RfDeviceOperateVo> allOperateVoList;

    public static OperateLogAdapter getAdapter(DeviceMsgRecordActivity activity) {
        return activity.adapter;
    }

    public static List<OperateLogGroup> getDataList(DeviceMsgRecordActivity activity) {
        return activity.dataList;
    }

    public static Gson getGson(DeviceMsgRecordActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(DeviceMsgRecordActivity activity) {
        return activity.mHandler;
    }

    public static List<RfDeviceOperateVo> getRfDeviceOperateVoList(DeviceMsgRecordActivity activity) {
        return activity.rfDeviceOperateVoList;
    }

    public static List<RfDeviceOperateVo> getRfDeviceOperateVoListpage(DeviceMsgRecordActivity activity) {
        return activity.rfDeviceOperateVoListpage;
    }

    public static SharedPreferences getSharedPrefs(DeviceMsgRecordActivity activity) {
        return activity.sp;
    }

    public static void setRfDeviceOperateVoListpage(DeviceMsgRecordActivity activity,
                                                    List<RfDeviceOperateVo> rfDeviceOperateVoListpage) {
        activity.rfDeviceOperateVoListpage = rfDeviceOperateVoListpage;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_device_log);

        swiperefreshlayout=(SwipeRecyclerView) findViewById(R.id.swiperefreshlayout);
        deviceType=getIntent().getStringExtra("deviceType");
        deviceId=getIntent().getLongExtra("deviceId",0L);

        registerBack();
        setBarTitle(getString(R.string.gsmlora_message_push));

        dataList=new ArrayList<>();
        // The layout manager and adapter go on the RecyclerView inside the swipe view, not on the
        // swipe view itself.
        recyclerView = swiperefreshlayout.getRecyclerView();

        // Bound to the empty dataList, so the screen shows nothing until groupOperateVos supplies
        // groups.
        adapter = new OperateLogAdapter(this, dataList);
        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, recyclerView);
        swiperefreshlayout.setOnSwipeRecyclerViewListener(new DeviceMsgRecordSwipeListener(this));
        recyclerView.setAdapter(adapter);

        sp=getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token=sp.getString("token","");
        String userIdStr=sp.getString("userId","");

        // An empty stored userId leaves userId null, so that key is left out of the query body.
        if(!"".equals(userIdStr)){
            userId=Long.parseLong(userIdStr);
        }

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();


        // The first page is requested only after the token and userId are read, because the
        // request uses both.
        queryMsgRecords();
    }

    public final void queryMsgRecords() {
        try{
            JSONObject params = new JSONObject();
            try {
                params.put("pageNo", pageNo);
                params.put("userId", userId);
                params.put("deviceId", deviceId);
                // Only pageNo, userId and deviceId are sent, and the reply goes to mHandler.
                ApiRequests.postJsonRequest(userId, token, mHandler, this, "device/msgPushRecord", 0, 1,
                        params.toString(), TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch (Exception e){
            // Reached only by exceptions thrown outside the inner try; the message text is
            // forwarded to mHandler.
            CommonUtils.sendHandlerMessage(mHandler,e.getMessage(),1);
        }

    }


    /**
     * Groups records by getOptDate. For records dated A, A, B in that order, the map holds A with
     * two records and B with one. Each group's month, date, weekday name and time string come from
     * its first record in input order. HashMap order is arbitrary, so the groups are sorted with
     * OperateLogGroup's own ordering before the new list replaces dataList and goes to the
     * adapter.
     */
    public final void groupOperateVos(List<RfDeviceOperateVo> operateList){
        this.allOperateVoList=operateList;
        List<OperateLogGroup> dataList=new ArrayList<>();
        HashMap<String,List<RfDeviceOperateVo>> groupMap=new HashMap<>();
        for(RfDeviceOperateVo vos:allOperateVoList){
            List<RfDeviceOperateVo> threeBeenList=new ArrayList<>();
            // An existing non-empty list is reused and appended to, so the put below stores the
            // same list again. Otherwise a new one-item list starts the group.
            if(groupMap.get(vos.getOptDate())!=null&&groupMap.get(vos.getOptDate()).size()!=0){
                threeBeenList=groupMap.get(vos.getOptDate());
                threeBeenList.add(vos);
            }else{
                threeBeenList.add(vos);
            }
            groupMap.put(vos.getOptDate(),threeBeenList);
        }
        for(Map.Entry entry:groupMap.entrySet()){
            dataList.add(new OperateLogGroup(groupMap.get(entry.getKey()).get(0).getOptMonth(),
                                            groupMap.get(entry.getKey()).get(0).getOptDate(),
                                            TimeUtils2.getWeekdayName(DeviceMsgRecordActivity.this,groupMap.get(entry.getKey()).get(0).getCreateTime()),
                                            groupMap.get(entry.getKey()).get(0).getCreateTime()+"",
                                            (List<RfDeviceOperateVo>) entry.getValue()));
        }
        Collections.sort(dataList);
        this.dataList=dataList;
        // While the adapter is still null the groups are only stored. Once it exists, it is
        // attached again and given the new list.
        if(adapter!=null){
            recyclerView.setAdapter(adapter);
            Log.e("dataList","dataList="+this.dataList.size());
            adapter.setData(dataList);
            adapter.notifyDataSetChanged();
        }

    }
}
