/*
 * Shows one month of a device's electricity use. The launching Intent supplies the device id, a
 * time value, the month label and a total, and the label and total are shown straight away. A JSON
 * body built from the device id, time and user id is then posted once to
 * "wifi/queryWifiDeviceMonthElectric" through ApiRequests, with mHandler as the receiver. Static
 * accessors let that handler class reach the Gson instance, the quantity list and the chart entry
 * list.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.QuantityVo;
import com.sylator.xhouse.iot.ui.views.lines.ChartEntry;
import com.sylator.xhouse.iot.ui.views.lines.LineChartNew;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//显示设备某个月的用电情况
public class WifiDeviceMonthElectricActivity extends BaseActivity {
    /**
     * Created with a reference to this activity before onCreate has set any view or field.
     */
    private Handler mHandler=new MonthElectricHandler(this);
    private Long wifiDeviceId;
    private Long time;
    private String month;
    private String totalQuantity;
    TextView tvMonthQuantity;
    TextView tvMonth;
    LineChartNew lineChart;
    private Long userId;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String token;
    private Gson mGson;
    private List<QuantityVo> quantityList;
    /**
     * Set to an empty list in onCreate. getDatas hands out this same list, so whatever other
     * classes add to it is held here.
     */
    private List<ChartEntry>  datas;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_device_month_electric);
        tvMonthQuantity=findViewById(R.id.tv_month_quantity);
        tvMonth=findViewById(R.id.tv_month);
        lineChart=findViewById(R.id.line_chart);
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token=sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        if (!userIdStr.equals(""))
            userId = Long.parseLong(userIdStr);
        //Gson配置
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        Intent intent=getIntent();
        // A missing extra gives 0 for both numbers and null for the two strings. With no "month"
        // extra, the title below starts with the text "null".
        wifiDeviceId=intent.getLongExtra("wifiDeviceId",0);
        time=intent.getLongExtra("time",0);
        month=intent.getStringExtra("month");
        totalQuantity=intent.getStringExtra("totalQuantity");
        datas=new ArrayList<>();
        registerBack();
        setBarTitle(month+getString(R.string.operate_log_txt_month)+getString(R.string.device_control_txt_electricity));
        tvMonth.setText(month);
        tvMonthQuantity.setText(totalQuantity);
        // JSONObject.put with a null value removes the key, so when no user id is stored the body
        // has no "userId" entry at all.
        JSONObject object = new JSONObject();
        try {
            object.put("deviceId", wifiDeviceId);
            object.put("time", time);
            object.put("userId", userId);
            // The request is sent only from onCreate. Returning to this screen does not query
            // again.
            ApiRequests.postJsonRequest(userId,token,mHandler,this,"wifi/queryWifiDeviceMonthElectric",0,1,object.toString(),TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Gson getGson(WifiDeviceMonthElectricActivity activity) {
        return activity.mGson;
    }

    public static List<QuantityVo> getQuantityList(WifiDeviceMonthElectricActivity activity) {
        return activity.quantityList;
    }

    public static void setQuantityList(WifiDeviceMonthElectricActivity activity, List<QuantityVo> quantityList) {
        activity.quantityList = quantityList;
    }

    public static List<ChartEntry> getDatas(WifiDeviceMonthElectricActivity activity) {
        return activity.datas;
    }
}
