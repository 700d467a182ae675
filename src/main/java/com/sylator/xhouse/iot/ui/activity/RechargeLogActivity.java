/*
 * Shows the payment log for one device as a vertical list. onCreate reads the token and user id
 * from the "xhouseiot" preferences, builds a Gson, takes deviceId and deviceType from the intent,
 * sets up an empty list and adapter, and posts a RechargeLogLoadTask to the screen's handler.
 * onResume posts another task, so the log is loaded again each time the screen comes back. The
 * load task and RechargeLogHandler reach the screen's private state only through the static
 * accessors at the end, which include a setter for the log list.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.PayLogEntity;
import com.sylator.xhouse.iot.ui.adapter.PayLogAdapter;

import java.util.ArrayList;
import java.util.List;

public class RechargeLogActivity extends BaseActivity {


    /**
     * Shared "xhouseiot" preferences that supply the saved token and user id.
     */
    private SharedPreferences sp;
    private RecyclerView recycle_log_list;
    /**
     * Backing list given to payLogAdapter in onCreate. setPayLogList reassigns only this field, so
     * the adapter still holds the list it was built with.
     */
    private List<PayLogEntity>  payLogList;
    private PayLogAdapter payLogAdapter;
    TextView tv_number;
    private String token;
    private Gson mGson;
    public static final int DEFAULT_INT = 0;
    /**
     * Stays null when no user id is stored, because parsing is skipped for the empty default.
     */
    private Long userId;
    /**
     * 0 when the intent has no "deviceId" extra, since DEFAULT_INT is widened to long.
     */
    private Long deviceId;
    private String deviceType;
    SharedPreferences.Editor editor;
    /**
     * Created when the field is initialised, so it already exists when onCreate posts to it.
     */
    private Handler mHandler=new RechargeLogHandler(this);
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rechargelog);
        recycle_log_list=findViewById(R.id.recycle_log_list);
        tv_number=findViewById(R.id.tv_number);

        sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token=sp.getString("token", "");
        String myUserID=sp.getString("userId","");
        // A missing key returns the empty default, and Long.parseLong would throw
        // NumberFormatException on it, so only a stored value is parsed.
        if (!"".equals(myUserID)) {
            userId=Long.parseLong(myUserID);
        }
        // This Gson writes null fields, leaves HTML characters unescaped, skips inner-class
        // instances and supports non-string map keys.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        deviceId=getIntent().getLongExtra("deviceId",DEFAULT_INT);
        deviceType=getIntent().getStringExtra("deviceType");

        // The load is posted instead of run inline. onResume also posts a task, so a fresh start
        // queues two loads.
        mHandler.post(new RechargeLogLoadTask(this));
        registerBack();
        setBarTitle(getString(R.string.pay_log));

        recycle_log_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        payLogList=new ArrayList<>();
        payLogAdapter=new PayLogAdapter(R.layout.item_pay_log,payLogList);
         // The adapter starts with the empty list created just above.
         recycle_log_list.setAdapter(payLogAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        mHandler.post(new RechargeLogLoadTask(this));
    }

    /**
     * Static accessors give the package's handler and load task access to private state.
     */
    public static String getToken(RechargeLogActivity activity) {
        return activity.token;
    }

    public static Long getUserId(RechargeLogActivity activity) {
        return activity.userId;
    }

    public static Long getDeviceId(RechargeLogActivity activity) {
        return activity.deviceId;
    }

    public static Handler getHandler(RechargeLogActivity activity) {
        return activity.mHandler;
    }

    public static Gson getGson(RechargeLogActivity activity) {
        return activity.mGson;
    }

    public static List<PayLogEntity> getPayLogList(RechargeLogActivity activity) {
        return activity.payLogList;
    }

    public static void setPayLogList(RechargeLogActivity activity, List<PayLogEntity> payLogList) {
        activity.payLogList = payLogList;
    }

    public static PayLogAdapter getPayLogAdapter(RechargeLogActivity activity) {
        return activity.payLogAdapter;
    }

    public static RecyclerView getRecycleLogList(RechargeLogActivity activity) {
        return activity.recycle_log_list;
    }
}
