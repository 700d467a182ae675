/*
 * Lets the user pick one of eight icons for a remote or relay button and saves the choice. The
 * selected icon is shown with an orange border. onCreate reads the login token and user id from
 * shared preferences and builds a Gson instance. It also loads the button fields and a property
 * list, either from intent extras or from AppConstants.currWifiDevice. Taps on an icon route
 * through onViewClicked into updateButtonIcon, which records the choice in buttonIcon and redraws
 * the highlight. The title-bar right button sends buttonIcon, buttonName and switchLabel through
 * ApiRequests.updateRemoteButton with mHandler. The static getters hand this activity's private
 * state to other classes.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.constants.AppConstants;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Wifi继电器器按钮图片选择页面
 *
 */

public class WifiRelayButtonImgSelectActivity extends BaseActivity {
    /**
     * Zero serves three roles: the default for the long extras remoteId and deviceId, the int
     * passed to updateRemoteButton, and a resource id of 0 in setBackgroundResource, which clears
     * a view's background.
     */
    public static final int INITIAL_VALUE = 0;//初始化
    Button titleBtnRight;
    /**
     * The handler is built with this activity at field initialisation and receives the update
     * request's result.
     */
    private Handler mHandler = new WifiRelayButtonImgSelectHandler(this);
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private Gson mGson;
    private String token;
    private Long userId;
    String intentType;
    private WifiDevice mWifiDevice;
    ImageView imgDoor1;
    LinearLayout layoutDoor1;
    ImageView imgDoor2;
    LinearLayout layoutDoor2;
    ImageView imgDoor3;
    LinearLayout layoutDoor3;
    ImageView imgDoor4;
    LinearLayout layoutDoor4;
    ImageView imgDoor5;
    LinearLayout layoutDoor5;
    ImageView imgDoor6;
    LinearLayout layoutDoor6;
    ImageView imgDoor7;
    LinearLayout layoutDoor7;
    ImageView imgDoor8;
    LinearLayout layoutDoor8;
    ImageView imgDoor9;
    LinearLayout layoutDoor9;

    private List<PropertyVo> properties = new ArrayList<>();


    private String deviceType;

    private Long remoteId;
    private String buttonIcon;
    private String buttonName;
    private String switchLabel;
    private Long deviceId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_button_img_select);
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

        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String strUserId = sp.getString("userId", "");
        // An empty stored id leaves userId null, and that null is passed to the update request; a
        // non-numeric string makes Long.parseLong throw.
        if (!"".equals(strUserId)) userId = Long.parseLong(strUserId);

        // serializeNulls keeps null fields in the output, and disableHtmlEscaping writes
        // characters such as < and = as-is instead of unicode escapes.
        GsonBuilder builder = new GsonBuilder();
        builder.enableComplexMapKeySerialization();
        builder.disableHtmlEscaping();
        builder.disableInnerClassSerialization();
        builder.serializeNulls();
        mGson = builder.create();

        Intent intent = getIntent();
        deviceType = intent.getStringExtra("deviceType");
        // Without a remoteId extra this stays 0, and 0 is what the save request sends.
        remoteId = getIntent().getLongExtra("remoteId", INITIAL_VALUE);
        buttonIcon = intent.getStringExtra("buttonIcon");
        buttonName = intent.getStringExtra("buttonName");
        switchLabel = intent.getStringExtra("switchLabel");
        // These four device types always take the property list from the intent's JSON extra. If
        // that extra is missing, Gson returns null, so properties becomes null rather than empty.
        if (TextUtils.equals(deviceType, "BLUETOOTH_SM18BLE") || TextUtils.equals(deviceType, "BLUETOOTH_092BLE1") || TextUtils.equals(deviceType, "BLUETOOTH_CONTROL_092") || "BLUETOOTH_RD".equals(deviceType)) {
            String properties = getIntent().getStringExtra("properties");
            this.properties = (List<PropertyVo>) mGson.fromJson(properties, new WifiRelayPropertyListType(this).getType());
            deviceId = getIntent().getLongExtra("deviceId", INITIAL_VALUE);
        } else {
            // Only the "add" flow reads properties from the intent. Every other flow takes the
            // device from the global current device, whose id may stay null if the device or its
            // AliDeviceVo is absent.
            if (TextUtils.equals(intent.getStringExtra("intentType"), "add")) {
                String properties = getIntent().getStringExtra("properties");
                this.properties = (List<PropertyVo>) mGson.fromJson(properties, new PropertyListTypeToken5(this).getType());
                deviceId = getIntent().getLongExtra("deviceId", INITIAL_VALUE);
            } else {
                mWifiDevice = AppConstants.currWifiDevice;
                if (null != mWifiDevice && null != mWifiDevice.getAliDeviceVo()) {
                    deviceId = mWifiDevice.getAliDeviceVo().getId();
                }
            }

            // In the "add" flow mWifiDevice is never set, so this block is skipped and the
            // intent's list is kept. Serializing and parsing back builds a fresh PropertyVo list
            // instead of sharing the global device's list.
            if (null != mWifiDevice && null != mWifiDevice.getAliDeviceVo() && null != mWifiDevice.getAliDeviceVo().getProperties() && mWifiDevice.getAliDeviceVo().getProperties().size() > 0) {
                properties = (List<PropertyVo>) mGson.fromJson(mGson.toJson(mWifiDevice.getAliDeviceVo().getProperties()), new PropertyListTypeToken5(this).getType());
            }
        }

        registerBack();
        setBarTitle(getString(R.string.wifilcp_set_txt_icon_select));
        titleBtnRight.setVisibility(View.VISIBLE);
        // Draws the initial highlight from the icon passed in. A null or unknown name highlights
        // the first slot, while buttonIcon keeps the given value.
        updateButtonIcon(buttonIcon);

        // Each icon's image and its surrounding layout are both registered, so a tap on either
        // selects the same icon.
        int[] clickIds = {R.id.title_btn_right, R.id.img_door1, R.id.layout_door1, R.id.img_door2, R.id.layout_door2,
                R.id.img_door3, R.id.layout_door3, R.id.img_door4, R.id.layout_door4, R.id.img_door5, R.id.layout_door5,
                R.id.img_door6, R.id.layout_door6, R.id.img_door7, R.id.layout_door7, R.id.img_door8, R.id.layout_door8,
                R.id.img_door9, R.id.layout_door9};
        for (int clickId : clickIds) {
            findViewById(clickId).setOnClickListener(this::onViewClicked);
        }
    }

    /**
     * The title button sends whatever buttonIcon holds at that moment. Slot 9 clicks match no
     * branch, so imgIcon stays empty.
     */
    public void onViewClicked(View view) {
        String imgIcon = "";
        int viewId = view.getId();
        if (viewId == R.id.title_btn_right) {//完成
            ApiRequests.updateRemoteButton(this,token,userId,remoteId,buttonIcon,buttonName,switchLabel,mHandler,INITIAL_VALUE,TAG);
        } else if (viewId == R.id.img_door1 || viewId == R.id.layout_door1) {
            imgIcon = "door1_lo";
        } else if (viewId == R.id.img_door2 || viewId == R.id.layout_door2) {
            imgIcon = "door2_lo";
        } else if (viewId == R.id.img_door3 || viewId == R.id.layout_door3) {
            imgIcon = "door3_lo";
        } else if (viewId == R.id.img_door4 || viewId == R.id.layout_door4) {
            imgIcon = "door4_lo";
        } else if (viewId == R.id.img_door5 || viewId == R.id.layout_door5) {
            imgIcon = "openY";
        } else if (viewId == R.id.img_door6 || viewId == R.id.layout_door6) {
            imgIcon = "closeY";
        } else if (viewId == R.id.img_door7 || viewId == R.id.layout_door7) {
            imgIcon = "stopY";
        } else if (viewId == R.id.img_door8 || viewId == R.id.layout_door8) {
            imgIcon = "PersonY";
        }
        // The empty check stops the save click and slot 9 from resetting the current selection.
        if(!"".equals(imgIcon)) updateButtonIcon(imgIcon);
    }

    /**
     * Redraws from scratch each time: it clears every highlight, restores all eight images, then
     * borders the one slot whose name matches. The names are case-sensitive, so "stopY" borders
     * imgDoor7 but "stopy" falls through to slot 1. The mipmap resource names are lower-case,
     * unlike the stored names.
     */
    public final void updateButtonIcon(String imgIcon) {
        this.buttonIcon = imgIcon;
        imgDoor1.setBackgroundResource(INITIAL_VALUE);
        imgDoor2.setBackgroundResource(INITIAL_VALUE);
        imgDoor3.setBackgroundResource(INITIAL_VALUE);
        imgDoor4.setBackgroundResource(INITIAL_VALUE);
        imgDoor5.setBackgroundResource(INITIAL_VALUE);
        imgDoor6.setBackgroundResource(INITIAL_VALUE);
        imgDoor7.setBackgroundResource(INITIAL_VALUE);
        imgDoor8.setBackgroundResource(INITIAL_VALUE);
        // Slot 9 has no icon; its background is cleared and it is made INVISIBLE, which keeps its
        // space in the layout.
        layoutDoor9.setBackgroundResource(INITIAL_VALUE);
        layoutDoor9.setVisibility(View.INVISIBLE);

        imgDoor1.setImageResource(R.mipmap.door1_lo);
        imgDoor2.setImageResource(R.mipmap.door2_lo);
        imgDoor3.setImageResource(R.mipmap.door3_lo);
        imgDoor4.setImageResource(R.mipmap.door4_lo);
        imgDoor5.setImageResource(R.mipmap.openy);
        imgDoor6.setImageResource(R.mipmap.closey);
        imgDoor7.setImageResource(R.mipmap.stopy);
        imgDoor8.setImageResource(R.mipmap.persony);
        if ("door1_lo".equals(imgIcon)) {
            imgDoor1.setBackgroundResource(R.drawable.shape_orange_border);
        } else if ("door2_lo".equals(imgIcon)) {
            imgDoor2.setBackgroundResource(R.drawable.shape_orange_border);
        } else if ("door3_lo".equals(imgIcon)) {
            imgDoor3.setBackgroundResource(R.drawable.shape_orange_border);
        } else if ("door4_lo".equals(imgIcon)) {
            imgDoor4.setBackgroundResource(R.drawable.shape_orange_border);
        } else if ("openY".equals(imgIcon)) {
            imgDoor5.setBackgroundResource(R.drawable.shape_orange_border);
        } else if ("closeY".equals(imgIcon)) {
            imgDoor6.setBackgroundResource(R.drawable.shape_orange_border);
        } else if ("stopY".equals(imgIcon)) {
            imgDoor7.setBackgroundResource(R.drawable.shape_orange_border);
        } else if ("PersonY".equals(imgIcon)) {
            imgDoor8.setBackgroundResource(R.drawable.shape_orange_border);
        } else {
            // Any name not listed above, including null, highlights slot 1 as the default.
            imgDoor1.setBackgroundResource(R.drawable.shape_orange_border);
        }
    }

    /**
     * Static accessors expose private state to classes that only hold a reference to this
     * activity, such as the handler and type-token objects constructed with it.
     */
    public static String getDeviceType(WifiRelayButtonImgSelectActivity activity) {
        return activity.deviceType;
    }

    public static SharedPreferences.Editor getEditor(WifiRelayButtonImgSelectActivity activity) {
        return activity.editor;
    }

    public static Gson getGson(WifiRelayButtonImgSelectActivity activity) {
        return activity.mGson;
    }

    /**
     * Returns a raw List, which can be null when the properties extra was absent.
     */
    public static List getProperties(WifiRelayButtonImgSelectActivity activity) {
        return activity.properties;
    }
}
