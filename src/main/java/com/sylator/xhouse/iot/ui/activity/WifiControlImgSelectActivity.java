/*
 * Lets the user pick one of nine control icons for a device and sends the choice to the server.
 * onCreate reads the token and user id from shared preferences and loads the device's property
 * list, either from a JSON intent extra or from the global AppConstants.currWifiDevice. It then
 * highlights the icon already stored on the "Switch_1" property. Tapping a door image or its
 * layout maps the view to an icon name, highlights it and writes it into Switch_1 in memory only.
 * The right title button posts the whole list through ApiRequests, with mHandler as the callback
 * target.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import app.constants.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class WifiControlImgSelectActivity extends BaseActivity {
    private Button titleBtnRight;
    private ImageView imgDoor1;
    private LinearLayout layoutDoor1;
    private ImageView imgDoor2;
    private LinearLayout layoutDoor2;
    private ImageView imgDoor3;
    private LinearLayout layoutDoor3;
    private ImageView imgDoor4;
    private LinearLayout layoutDoor4;
    private ImageView imgDoor5;
    private LinearLayout layoutDoor5;
    private ImageView imgDoor6;
    private LinearLayout layoutDoor6;
    private ImageView imgDoor7;
    private LinearLayout layoutDoor7;
    private ImageView imgDoor8;
    private LinearLayout layoutDoor8;
    private ImageView imgDoor9;
    private LinearLayout layoutDoor9;

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private Gson mGson;

    private List<PropertyVo> properties = new ArrayList<>();
    private String token;
    private Long userId;
    private Long deviceId;
    String intentType; //如果等于add则是从动态表单添加操作跳转，如果不等于add则是修改跳转
    private String deviceType;

    /**
     * Built with this activity and handed to both ApiRequests calls in onViewClicked, so server
     * responses are delivered through it.
     */
    private Handler mHandler = new WifiControlImgSelectHandler(this);
    private WifiDevice mWifiDevice;

    /**
     * Passed as the flag argument of modifyWifiDeviceProperties when the title button is pressed.
     */
    public static final int DEFAULT_FLAG = 0;

    public static String getDeviceType(WifiControlImgSelectActivity activity) {
        return activity.deviceType;
    }

    public static SharedPreferences.Editor getEditor(WifiControlImgSelectActivity activity) {
        return activity.editor;
    }

    public static Gson getGson(WifiControlImgSelectActivity activity) {
        return activity.mGson;
    }

    public static List<PropertyVo> getProperties(WifiControlImgSelectActivity activity) {
        return activity.properties;
    }

    /**
     * Clears all nine backgrounds first so that at most one border is ever shown, then borders the
     * matching layout. For example, "WIFI_CONTROL_3" borders only layoutDoor3. Any unmatched
     * value, including null or an empty string, falls back to bordering layoutDoor1, so some door
     * always looks selected.
     */
    public void highlightDoor(String icon) {
        //背景
        layoutDoor1.setBackgroundResource(0);
        layoutDoor2.setBackgroundResource(0);
        layoutDoor3.setBackgroundResource(0);
        layoutDoor4.setBackgroundResource(0);
        layoutDoor5.setBackgroundResource(0);
        layoutDoor6.setBackgroundResource(0);
        layoutDoor7.setBackgroundResource(0);
        layoutDoor8.setBackgroundResource(0);
        layoutDoor9.setBackgroundResource(0);

        if("WIFI_CONTROL_1".equals(icon)){
            layoutDoor1.setBackgroundResource(R.drawable.shape_orange_border);
        }else if("WIFI_CONTROL_2".equals(icon)){
            layoutDoor2.setBackgroundResource(R.drawable.shape_orange_border);
        }else if("WIFI_CONTROL_3".equals(icon)){
            layoutDoor3.setBackgroundResource(R.drawable.shape_orange_border);
        }else if("WIFI_CONTROL_4".equals(icon)){
            layoutDoor4.setBackgroundResource(R.drawable.shape_orange_border);
        }else if("WIFI_CONTROL_5".equals(icon)){
            layoutDoor5.setBackgroundResource(R.drawable.shape_orange_border);
        }else if("WIFI_CONTROL_6".equals(icon)){
            layoutDoor6.setBackgroundResource(R.drawable.shape_orange_border);
        }else if("WIFI_CONTROL_7".equals(icon)){
            layoutDoor7.setBackgroundResource(R.drawable.shape_orange_border);
        }else if("WIFI_CONTROL_8".equals(icon)){
            layoutDoor8.setBackgroundResource(R.drawable.shape_orange_border);
        }else if("WIFI_CONTROL_9".equals(icon)){
            layoutDoor9.setBackgroundResource(R.drawable.shape_orange_border);
        }else{
            layoutDoor1.setBackgroundResource(R.drawable.shape_orange_border);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_control_img_select);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        imgDoor1 = (ImageView) findViewById(R.id.img_door1);
        layoutDoor1 = (LinearLayout) findViewById(R.id.layout_door1);
        imgDoor2 = (ImageView) findViewById(R.id.img_door2);
        layoutDoor2 = (LinearLayout) findViewById(R.id.layout_door2);
        imgDoor3 = (ImageView) findViewById(R.id.img_door3);
        layoutDoor3 = (LinearLayout) findViewById(R.id.layout_door3);
        imgDoor4 = (ImageView) findViewById(R.id.img_door4);
        layoutDoor4 = (LinearLayout) findViewById(R.id.layout_door4);
        imgDoor5 = (ImageView) findViewById(R.id.img_door5);
        layoutDoor5 = (LinearLayout) findViewById(R.id.layout_door5);
        imgDoor6 = (ImageView) findViewById(R.id.img_door6);
        layoutDoor6 = (LinearLayout) findViewById(R.id.layout_door6);
        imgDoor7 = (ImageView) findViewById(R.id.img_door7);
        layoutDoor7 = (LinearLayout) findViewById(R.id.layout_door7);
        imgDoor8 = (ImageView) findViewById(R.id.img_door8);
        layoutDoor8 = (LinearLayout) findViewById(R.id.layout_door8);
        imgDoor9 = (ImageView) findViewById(R.id.img_door9);
        layoutDoor9 = (LinearLayout) findViewById(R.id.layout_door9);

        // The token defaults to an empty string. userId stays null when the key is missing or
        // empty, and that null is then passed to the save requests.
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // The empty check keeps Long.parseLong from being called on the default empty string.
        if(!"".equals(userIdStr)){
            userId = Long.parseLong(userIdStr);
        }

        // serializeNulls makes null PropertyVo fields appear in output, so the toJson/fromJson
        // round trip below keeps every field.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        //获取传递过来的属性信息
        Intent intent = this.getIntent();
        deviceType = intent.getStringExtra("deviceType");
        intentType = intent.getStringExtra("intentType");
        // These four Bluetooth types always read properties and deviceId from the intent, whatever
        // intentType says. A missing deviceId extra becomes 0.
        if(TextUtils.equals(deviceType, "BLUETOOTH_SM18BLE") || TextUtils.equals(deviceType, "BLUETOOTH_092BLE1") || TextUtils.equals(deviceType, "BLUETOOTH_CONTROL_092") || "BLUETOOTH_RD".equals(deviceType)){
            String jsonStr = intent.getStringExtra("properties");
            // When the "properties" extra is absent, Gson returns null for a null string. The
            // later null checks then skip highlighting and icon updates.
            properties = mGson.fromJson(jsonStr, new TypeToken<List<PropertyVo>>(){
            }.getType());

            deviceId = intent.getLongExtra("deviceId", 0);

        }else{
            if(TextUtils.equals(intent.getStringExtra("intentType"), "add")) {
                String jsonStr = intent.getStringExtra("properties");
                properties = mGson.fromJson(jsonStr, new TypeToken<List<PropertyVo>>(){
                }.getType());

                deviceId = intent.getLongExtra("deviceId", 0);
                Log.e("deviceId22222===", ""+deviceId);

            }else{
                // Edit path: the device comes from the shared global. deviceId stays null if that
                // device or its aliDeviceVo is missing.
                mWifiDevice = AppConstants.currWifiDevice;
                if(mWifiDevice != null && mWifiDevice.aliDeviceVo != null) {
                    deviceId = mWifiDevice.aliDeviceVo.getId();
                }
            }

            // mWifiDevice is only assigned on the edit path, so this block never runs for "add".
            // Serializing and re-parsing builds new PropertyVo objects, so icon changes made here
            // alter this activity's copy, not the objects held by the global device.
            if(mWifiDevice != null && mWifiDevice.getAliDeviceVo() != null && mWifiDevice.getAliDeviceVo().getProperties() != null &&
                    mWifiDevice.getAliDeviceVo().getProperties().size()>0) {
                properties = mGson.fromJson(mGson.toJson(mWifiDevice.getAliDeviceVo().getProperties()), new TypeToken<List<PropertyVo>>(){
                }.getType());
            }
        }

        registerBack();
        setBarTitle(getString(R.string.wifilcp_set_txt_icon_select));
        titleBtnRight.setVisibility(View.VISIBLE);

        // Every entry is scanned. If several carry key "Switch_1", the last one's icon decides the
        // highlight.
        if(properties != null && properties.size()>0){
            for(int i=0; i<properties.size(); i++) {
                if (TextUtils.equals(properties.get(i).key, "Switch_1")) {
                    highlightDoor(properties.get(i).icon);
                }
            }
        }

        // Both the image and its surrounding layout are registered for each door, so tapping
        // either selects the same icon.
        int[] clickIds = {R.id.title_btn_right, R.id.img_door1, R.id.layout_door1, R.id.img_door2, R.id.layout_door2,
                R.id.img_door3, R.id.layout_door3, R.id.img_door4, R.id.layout_door4, R.id.img_door5, R.id.layout_door5,
                R.id.img_door6, R.id.layout_door6, R.id.img_door7, R.id.layout_door7, R.id.img_door8, R.id.layout_door8,
                R.id.img_door9, R.id.layout_door9};
        for (int i = 0; i < clickIds.length; i++) {
            findViewById(clickIds[i]).setOnClickListener(v -> onViewClicked(v));
        }

    }

    /**
     * Works in two stages: the view id becomes an index 0–8, and the index becomes an icon name.
     * The title button is handled first and returns before either stage.
     */
    public void onViewClicked(View view) {
        // -1: no door icon was clicked
        int flag = -1;
        if(view.getId()==R.id.title_btn_right){//设置
            // Gate devices use a separate request. Every other type goes through
            // modifyWifiDeviceProperties with DEFAULT_FLAG and 31. Both requests send the current
            // in-memory properties, including any icon picked on this screen.
            if (TextUtils.equals(deviceType, "GSM_SMART_GATE") || TextUtils.equals(deviceType, "WIFI_SMART_GATE")) {
                ApiRequests.modifyWifiAndGsmDeviceProperties(this, mHandler, userId, deviceId, token, TAG, properties);
            }else{
                ApiRequests.modifyWifiDeviceProperties(this, token, userId, deviceId, properties, mHandler, DEFAULT_FLAG, 31, TAG);

            }
            // Returning here keeps a save click from reaching the icon-selection code below.
            return;
        }else if(view.getId()== R.id.img_door1 || view.getId()== R.id.layout_door1){
            flag = 0;

        }else if(view.getId()== R.id.img_door2 || view.getId()== R.id.layout_door2){
            flag = 1;

        }else if(view.getId()== R.id.img_door3 || view.getId()== R.id.layout_door3){
            flag = 2;

        }else if(view.getId()== R.id.img_door4 || view.getId()== R.id.layout_door4){
            flag = 3;

        }else if(view.getId()== R.id.img_door5 || view.getId()== R.id.layout_door5){
            flag = 4;

        }else if(view.getId()== R.id.img_door6 || view.getId()== R.id.layout_door6){
            flag = 5;

        }else if(view.getId()== R.id.img_door7 || view.getId()== R.id.layout_door7){
            flag = 6;

        }else if(view.getId()== R.id.img_door8 || view.getId()== R.id.layout_door8){
            flag = 7;

        }else if(view.getId()== R.id.img_door9 || view.getId()== R.id.layout_door9){
            flag = 8;

        }

        // Stays empty when flag is still -1, meaning the clicked view matched no door. The check
        // below then makes that click a no-op.
        String icon = "";

        // For example, a tap on layout_door4 gives flag 3, which becomes "WIFI_CONTROL_4".
        switch (flag){
            case 0:
                icon = "WIFI_CONTROL_1";
                break;
            case 1:
                icon = "WIFI_CONTROL_2";
                break;
            case 2:
                icon = "WIFI_CONTROL_3";
                break;
            case 3:
                icon = "WIFI_CONTROL_4";
                break;
            case 4:
                icon = "WIFI_CONTROL_5";
                break;
            case 5:
                icon = "WIFI_CONTROL_6";
                break;
            case 6:
                icon = "WIFI_CONTROL_7";
                break;
            case 7:
                icon = "WIFI_CONTROL_8";
                break;
            case 8:
                icon = "WIFI_CONTROL_9";
                break;

        }

        // A choice is recorded only when a property list exists. With a null or empty list, the
        // tap neither highlights nor changes anything.
        if(!"".equals(icon)){
            if(properties != null && properties.size()>0){
                highlightDoor(icon);

                for(int i=0; i<properties.size(); i++) {
                    if (TextUtils.equals(properties.get(i).key, "Switch_1")) {
                        // Every entry keyed "Switch_1" gets the new icon. Nothing is persisted
                        // until the title button sends the list.
                        properties.get(i).icon = icon;
                    }
                }
            }
        }

    }



    /**
     * Returns the same list reference as getProperties, so callers of either see each in-place
     * icon change.
     */
    public static List<PropertyVo> getProperties2(WifiControlImgSelectActivity activity) {
        return activity.properties;
    }
}
