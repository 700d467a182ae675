/*
 * Lets the user pick one of nine icons for a device's "Switch_1" property, shows the pick with an
 * orange border, and sends the property list to the server when the title bar's right button is
 * tapped. onCreate builds the property list either from intent JSON or from
 * AppConstants.currWifiDevice, depending on deviceType and intentType. It then highlights the
 * current icon and routes every tile and the right button to onViewClicked. onViewClicked turns a
 * tapped tile into a WIFI_CONTROL_n string, calls highlightDoor and writes that string into the
 * Switch_1 entries. The right button passes the list to one of two ApiRequests calls, which report
 * back through mHandler, while static getters expose the editor, deviceType, Gson and list to code
 * outside the instance.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;
import app.constants.AppConstants;

public class WifiS6lImgSelectActivity extends BaseActivity{

    /**
     * Read from the intent; for non-Bluetooth device types, the value "add" makes onCreate take
     * properties and deviceId from intent extras instead of from the shared current device.
     */
    String intentType ;
    private LinearLayout layoutDoor1;
    private LinearLayout layoutDoor2;
    private LinearLayout layoutDoor3;
    private LinearLayout layoutDoor4;
    private LinearLayout layoutDoor5;
    private LinearLayout layoutDoor6;
    private LinearLayout layoutDoor7;
    private LinearLayout layoutDoor8;
    private LinearLayout layoutDoor9;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String token;
    private Long userId;
    private Long deviceId;
    private Gson mGson;
    private Button titleBtnRight;//右按钮
    private ImageView imgDoor1;
    private ImageView imgDoor2;
    private ImageView imgDoor3;
    private ImageView imgDoor4;
    private ImageView imgDoor5;
    private ImageView imgDoor6;
    private ImageView imgDoor7;
    private ImageView imgDoor8;
    private ImageView imgDoor9;

    /**
     * Starts as an empty list, but Gson's fromJson returns null when the JSON extra is absent, so
     * later code checks for null before use.
     */
    private List<PropertyVo> properties = new ArrayList<>();
    private WifiDevice mWifiDevice;
    private String deviceType;
    /**
     * Built during field initialisation with this activity and passed to both ApiRequests calls,
     * which deliver their results through it.
     */
    private Handler mHandler = new WifiImgSelectHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_s6_img_select);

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

        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token","");
        // userId stays null when nothing is stored; a stored value that is not numeric makes
        // parseLong throw NumberFormatException.
        if(!"".equals(sp.getString("userId",""))){
            userId = Long.parseLong( sp.getString("userId","") );
        }

        GsonBuilder builder = new GsonBuilder();
        // Gson options are set through the builder's fields
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();

        Intent intent = getIntent();
        deviceType = intent.getStringExtra("deviceType");
        intentType = intent.getStringExtra("intentType");
        // These four Bluetooth types always read properties and deviceId from the intent, whatever
        // intentType says.
        if(TextUtils.equals(deviceType,"BLUETOOTH_SM18BLE")||
                TextUtils.equals(deviceType,"BLUETOOTH_092BLE1")
                ||TextUtils.equals(deviceType,"BLUETOOTH_CONTROL_092")
                ||"BLUETOOTH_RD".equals(deviceType)){
            String json = intent.getStringExtra("properties");
            properties = mGson.fromJson(json,new WifiS6lImgTypeToken(WifiS6lImgSelectActivity.this).getType());
            // deviceId falls back to 0 when the extra is missing.
            deviceId = intent.getLongExtra("deviceId",Long.valueOf(0));
        }else{
            if(TextUtils.equals(intent.getStringExtra("intentType"),"add")){
                String json = intent.getStringExtra("properties");
                properties = mGson.fromJson(json,new WifiS6lImgListType(WifiS6lImgSelectActivity.this).getType());
                deviceId = intent.getLongExtra("deviceId",Long.valueOf(0));
            }else{
                // Any other non-add case uses the app-wide current device; deviceId stays null if
                // that device or its aliDeviceVo is null.
                mWifiDevice = AppConstants.currWifiDevice;
                if(mWifiDevice!=null&&mWifiDevice.aliDeviceVo!=null) {
                    deviceId = mWifiDevice.aliDeviceVo.getId();
                }
            }
            // On the add path mWifiDevice is still null, so this is skipped. Otherwise the
            // device's properties go through toJson and fromJson, so this screen edits new
            // PropertyVo objects rather than the device's own list. With no device properties, the
            // list keeps its earlier value.
            if(mWifiDevice!=null&&mWifiDevice.getAliDeviceVo()!=null) {
                if (mWifiDevice.getAliDeviceVo().getProperties() != null
                        && mWifiDevice.getAliDeviceVo().getProperties().size() > 0) {
                    properties = mGson.fromJson(mGson.toJson(mWifiDevice.getAliDeviceVo().getProperties()),new WifiS6lImgListType(WifiS6lImgSelectActivity.this).getType());
                }
            }
        }

        registerBack();
        setBarTitle(getString(R.string.wifilcp_set_txt_icon_select));
        titleBtnRight.setVisibility(View.VISIBLE);

        // Counts Switch_1 entries and highlights each one's icon; if several exist, the last one's
        // border stays, and with none tile 1 is highlighted.
        int count = 0;
        if(properties!=null&&properties.size()>0) {
            for (int i = 0; i < properties.size(); i++) {
                if (TextUtils.equals(properties.get(i).key, "Switch_1")) {
                    count++;
                    highlightDoor(properties.get(i).icon);
                }
            }
        }
        if(count==0){
            highlightDoor("WIFI_CONTROL_1");
        }
        // Each image and its surrounding layout are both registered, so tapping either one selects
        // the same tile.
        int[] ids = {R.id.title_btn_right
                ,R.id.img_door1
                ,R.id.layout_door1
                ,R.id.img_door2
                ,R.id.layout_door2
                ,R.id.img_door3
                ,R.id.layout_door3
                ,R.id.img_door4
                ,R.id.layout_door4
                ,R.id.img_door5
                ,R.id.layout_door5
                ,R.id.img_door6
                ,R.id.layout_door6
                ,R.id.img_door7
                ,R.id.layout_door7
                ,R.id.img_door8
                ,R.id.layout_door8
                ,R.id.img_door9
                ,R.id.layout_door9};
        for (int i = 0; i < ids.length; i++) {
            findViewById(ids[i]).setOnClickListener(view -> onViewClicked(view));
        }
    }
    public void onViewClicked(View view) {
        // Stays empty for the right button, so the selection block below is skipped for it.
        String resString = "";
        int id = view.getId();
        if (id == R.id.title_btn_right) {
            // The two gate types use a separate request; every other type uses
            // modifyWifiDeviceProperties. Both send the possibly edited list along with userId,
            // deviceId and token as loaded in onCreate.
            if(TextUtils.equals(deviceType,"GSM_SMART_GATE") || TextUtils.equals(deviceType,"WIFI_SMART_GATE")){
                ApiRequests.modifyWifiAndGsmDeviceProperties(this,mHandler,userId,deviceId,token,TAG,properties);
            }else{
                ApiRequests.modifyWifiDeviceProperties(this,token,userId,deviceId,properties,mHandler,0,31,TAG);
            }
        } else if (id == R.id.img_door1 || id == R.id.layout_door1) {
            resString = "WIFI_CONTROL_1";
        } else if (id == R.id.img_door2 || id == R.id.layout_door2) {
            resString = "WIFI_CONTROL_2";
        } else if (id == R.id.img_door3 || id == R.id.layout_door3) {
            resString = "WIFI_CONTROL_3";
        } else if (id == R.id.img_door4 || id == R.id.layout_door4) {
            resString = "WIFI_CONTROL_4";
        } else if (id == R.id.img_door5 || id == R.id.layout_door5) {
            resString = "WIFI_CONTROL_5";
        } else if (id == R.id.img_door6 || id == R.id.layout_door6) {
            resString = "WIFI_CONTROL_6";
        } else if (id == R.id.img_door7 || id == R.id.layout_door7) {
            resString = "WIFI_CONTROL_7";
        } else if (id == R.id.img_door8 || id == R.id.layout_door8) {
            resString = "WIFI_CONTROL_8";
        } else if (id == R.id.img_door9 || id == R.id.layout_door9) {
            resString = "WIFI_CONTROL_9";
        }
        if(!"".equals(resString)) {
            // With a null or empty list a tap changes nothing, not even the border. Example:
            // tapping layout_door3 while the list holds one Switch_1 entry borders layoutDoor3 and
            // sets that entry's icon to WIFI_CONTROL_3.
            if (properties != null && properties.size() > 0) {
                highlightDoor(resString);
                for (int i = 0; i < properties.size(); i++) {
                    // Every Switch_1 entry gets the new icon, not only the first; entries with
                    // other keys keep theirs.
                    if (TextUtils.equals(properties.get(i).key, "Switch_1")) {
                        properties.get(i).icon = resString;
                    }
                }
            }
        }

    }

    /**
     * Clears all nine backgrounds first so at most one tile carries the border. Any string outside
     * WIFI_CONTROL_1 to WIFI_CONTROL_9, including null from a property with no icon, borders tile
     * 1.
     */
    public final void highlightDoor(String resString) {
        layoutDoor1.setBackgroundResource(0);
        layoutDoor2.setBackgroundResource(0);
        layoutDoor3.setBackgroundResource(0);
        layoutDoor4.setBackgroundResource(0);
        layoutDoor5.setBackgroundResource(0);
        layoutDoor6.setBackgroundResource(0);
        layoutDoor7.setBackgroundResource(0);
        layoutDoor8.setBackgroundResource(0);
        layoutDoor9.setBackgroundResource(0);
        if("WIFI_CONTROL_1".equals(resString)){
            layoutDoor1.setBackgroundResource(R.drawable.shape_orange_border);
        }else if("WIFI_CONTROL_2".equals(resString)){
            layoutDoor2.setBackgroundResource(R.drawable.shape_orange_border);
        }else if("WIFI_CONTROL_3".equals(resString)){
            layoutDoor3.setBackgroundResource(R.drawable.shape_orange_border);
        }else if("WIFI_CONTROL_4".equals(resString)){
            layoutDoor4.setBackgroundResource(R.drawable.shape_orange_border);
        }else if("WIFI_CONTROL_5".equals(resString)){
            layoutDoor5.setBackgroundResource(R.drawable.shape_orange_border);
        }else if("WIFI_CONTROL_6".equals(resString)){
            layoutDoor6.setBackgroundResource(R.drawable.shape_orange_border);
        }else if("WIFI_CONTROL_7".equals(resString)){
            layoutDoor7.setBackgroundResource(R.drawable.shape_orange_border);
        }else if("WIFI_CONTROL_8".equals(resString)){
            layoutDoor8.setBackgroundResource(R.drawable.shape_orange_border);
        }else if("WIFI_CONTROL_9".equals(resString)){
            layoutDoor9.setBackgroundResource(R.drawable.shape_orange_border);
        }else{
            layoutDoor1.setBackgroundResource(R.drawable.shape_orange_border);
        }

    }

    public static final int defaultValue = 0;

    /**
     * These static accessors hand back the instance's own objects, so a caller shares the same
     * editor, Gson and list that this activity reads and changes.
     */
    public static SharedPreferences.Editor getEditor(WifiS6lImgSelectActivity activity) {
        return activity.editor;
    }

    public static String getDeviceType(WifiS6lImgSelectActivity activity) {
        return activity.deviceType;
    }

    public static Gson getGson(WifiS6lImgSelectActivity activity) {
        return activity.mGson;
    }

    /**
     * Returns the live list that onViewClicked edits and the right button sends; it may be null
     * when the intent's JSON was missing.
     */
    public static List<PropertyVo> getProperties4(WifiS6lImgSelectActivity activity) {
        return activity.properties;
    }
}
