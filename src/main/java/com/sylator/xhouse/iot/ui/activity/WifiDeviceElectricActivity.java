/*
 * Shows a wifi device's electricity figures. onCreate binds the three text views and the list,
 * loads the saved token and user id, takes the device from the shared AppConstants.currWifiDevice
 * and builds a Gson. Each onResume then posts a WifiElectricQueryTask to this activity's handler.
 * The public static getters and setters give that task and handler, which are other classes,
 * access to the activity's private state. The quantity list and adapter stay null until they are
 * stored through setQuantityList and setElectricAdapter.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.QuantityVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.adapter.ElectricListAdapter;
import com.sylator.xhouse.iot.ui.views.SpacingItemDecoration;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import app.constants.AppConstants;
import cn.jiguang.a.LogAndViewSteps;

//显示设备当日用电量、总用电量、设备功率等
public class WifiDeviceElectricActivity extends BaseActivity{
    public static final int DEFAULT_VALUE = 0;
    /**
     * Built while the activity instance is constructed and bound to it, so tasks posted here reach
     * this activity; helpers get it through getHandler.
     */
    private Handler mHandler=new WifiDeviceElectricHandler(WifiDeviceElectricActivity.this);
    private WifiDevice wifiDevice;
    RecyclerView recycleElectricList;
    private ElectricListAdapter adapter;
    private List<QuantityVo> quantityList;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String token;
    private Long userId;
    private Gson mGson;
    TextView tvTodayQuantity,tvTotalQuantity,tvPower;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_device_electric);
        tvTodayQuantity=findViewById(R.id.tv_today_quantity);
        tvPower=findViewById(R.id.tv_power);
        tvTotalQuantity=findViewById(R.id.tv_total_quantity);
        recycleElectricList=findViewById(R.id.recycle_electric_list);

        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        // A missing token is kept as the empty string and handed on unchanged through getToken.
        token=sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // userId stays null when no id is saved; a saved value that is not a decimal number makes
        // Long.parseLong throw and onCreate fail.
        if (!userIdStr.equals(""))
            userId = Long.parseLong(userIdStr);
        // Read once, so a device put into AppConstants later is not seen until onCreate runs
        // again.
        wifiDevice= AppConstants.currWifiDevice;
        //Gson配置
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        // serializeNulls keeps null fields in the JSON output, and complex map keys are written as
        // arrays instead of their toString form.
        mGson = gsonBuilder.create();
        registerBack();
        setBarTitle(getString(R.string.device_control_txt_electricity));
        //初始化list列表
        LogAndViewSteps.setLinearLayoutManager(1, recycleElectricList);
        recycleElectricList.addItemDecoration(new SpacingItemDecoration(20));
    }
    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Posting on every resume re-runs the query each time the screen returns to the
            // foreground. The catch covers only the post itself; an exception thrown later inside
            // the task's run is not caught here.
            mHandler.post(new WifiElectricQueryTask(this));
        }catch (Exception e){
            LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("queryWifiDeviceElectric: "), TAG);
        }
    }

    public static String getToken(WifiDeviceElectricActivity activity) {
        return activity.token;
    }

    public static Long getUserId(WifiDeviceElectricActivity activity) {
        return activity.userId;
    }

    public static WifiDevice getWifiDevice(WifiDeviceElectricActivity activity) {
        return activity.wifiDevice;
    }

    public static Handler getHandler(WifiDeviceElectricActivity activity) {
        return activity.mHandler;
    }

    public static Gson getGson(WifiDeviceElectricActivity activity) {
        return activity.mGson;
    }

    public static SharedPreferences getSp(WifiDeviceElectricActivity activity) {
        return activity.sp;
    }

    /**
     * Null until a caller stores a list with setQuantityList.
     */
    public static List<QuantityVo> getQuantityList(WifiDeviceElectricActivity activity) {
        return activity.quantityList;
    }

    public static void setQuantityList(WifiDeviceElectricActivity activity, List<QuantityVo> quantityList) {
        activity.quantityList = quantityList;
    }

    /**
     * Null until setElectricAdapter is called; onCreate does not create one.
     */
    public static ElectricListAdapter getElectricAdapter(WifiDeviceElectricActivity activity) {
        return activity.adapter;
    }

    public static void setElectricAdapter(WifiDeviceElectricActivity activity, ElectricListAdapter adapter) {
        activity.adapter = adapter;
    }

    public static RecyclerView getRecycleElectricList(WifiDeviceElectricActivity activity) {
        return activity.recycleElectricList;
    }

    public static TextView getTvTodayQuantity(WifiDeviceElectricActivity activity) {
        return activity.tvTodayQuantity;
    }

    public static TextView getTvTotalQuantity(WifiDeviceElectricActivity activity) {
        return activity.tvTotalQuantity;
    }

    public static TextView getTvPower(WifiDeviceElectricActivity activity) {
        return activity.tvPower;
    }
}
