/*
 * Lets the user pick one of three icon codes for a LoRa device and saves the choice to the server.
 * onCreate reads the session token and user id from the "xhouseiot" preferences, decodes the
 * device's property list from the intent, and highlights the door layout that matches the stored
 * "Icon" property. A tap on a door image or its layout updates selectImg and moves the highlight.
 * The title's right button then sends a one-entry "Icon" property update through ApiRequests, with
 * mHandler as the reply target.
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

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

/**
 * lora设备 选择图标
 */
public class LoraDeviceImgSelectActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    private Button titleBtnRight;
    private ImageView imgDoor1;
    private LinearLayout layoutDoor1;
    private ImageView imgDoor2;
    private LinearLayout layoutDoor2;
    private LinearLayout layoutDoor3;

    private WifiDevice mWifiDevice;

    private String token;
    private Long userId;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private Gson mGson;
    private String deviceType; //设备类型

    private Long deviceId; //设备id

    private List<PropertyVo> properties = new ArrayList<>();
    String intentType;

    private Handler mHandler = new LoraImgSelectHandler2(this);
    /**
     * Current icon code. It stays "" until a stored Icon property or a tap sets it, and the title
     * button sends nothing while it is "".
     */
    String selectImg = "";

    /**
     * Clears all three backgrounds first so only one border shows. Any value other than the three
     * codes, including null, falls back to door 1: a stored "LoRa_WC_9" highlights layoutDoor1.
     */
    public final void highlightSelectedDoor(String selectImg) {
        layoutDoor1.setBackgroundResource(0);
        layoutDoor2.setBackgroundResource(0);
        layoutDoor3.setBackgroundResource(0);
        if ("LoRa_WC_1".equals(selectImg)) {
            layoutDoor1.setBackgroundResource(R.drawable.shape_orange_border);
        } else if ("LoRa_WC_2".equals(selectImg)) {
            layoutDoor2.setBackgroundResource(R.drawable.shape_orange_border);
        } else if ("LoRa_WC_3".equals(selectImg)) {
            layoutDoor3.setBackgroundResource(R.drawable.shape_orange_border);
        } else {
            layoutDoor1.setBackgroundResource(R.drawable.shape_orange_border);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lora_device_img_select);
        titleBtnRight = findViewById(R.id.title_btn_right);
        imgDoor1 = findViewById(R.id.img_door1);
        layoutDoor1 = findViewById(R.id.layout_door1);
        imgDoor2 = findViewById(R.id.img_door2);
        layoutDoor2 = findViewById(R.id.layout_door2);
        layoutDoor3 = findViewById(R.id.layout_door3);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // userId stays null when no id is saved. A saved value that is not a plain long makes
        // parseLong throw NumberFormatException.
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        Intent intent = getIntent();
        deviceType = intent.getStringExtra("deviceType");
        intentType = intent.getStringExtra("intentType");
        String propertiesStr = intent.getStringExtra("properties");
        // Gson returns null for a null or empty "properties" extra, which the null and size check
        // below guards against.
        properties = (List<PropertyVo>) mGson.fromJson(propertiesStr, new TypeToken<List<PropertyVo>>() {
        }.getType());
        deviceId = intent.getLongExtra("deviceId", 0L);
        registerBack();
        this.setBarTitle(getString(R.string.wifilcp_set_txt_icon_select));
        titleBtnRight.setVisibility(View.VISIBLE);

        if (properties != null && properties.size() > 0) {
            // Scans every property rather than stopping at the first match, so with several "Icon"
            // entries the last one decides both the highlight and selectImg.
            for (int i = 0; i < properties.size(); i++) {
                if (TextUtils.equals(properties.get(i).key, "Icon")) {
                    highlightSelectedDoor(properties.get(i).value);
                    selectImg = properties.get(i).value;
                }
            }
        }
        // Each door's image and its enclosing layout share one branch in onViewClicked, so tapping
        // either part selects that door; img_door3 is wired by id only.
        int[] ids = {R.id.title_btn_right, R.id.img_door1, R.id.layout_door1, R.id.img_door2, R.id.layout_door2, R.id.img_door3, R.id.layout_door3};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this::onViewClicked);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_btn_right:
                // An update is sent only once a selection exists. It carries a single "Icon"
                // property, and DEFAULT_INDEX, 31 and TAG pass unchanged to ApiRequests.
                if (!"".equals(selectImg)) {
                    List<PropertyVo> propertyVoList = new ArrayList<>();
                    PropertyVo propertyVo = new PropertyVo();
                    propertyVo.key = "Icon";
                    propertyVo.value = selectImg;
                    propertyVo.name = "图标";
                    propertyVoList.add(propertyVo);
                    ApiRequests.updateDeviceProperties(this, token, userId, deviceId, propertyVoList, mHandler, DEFAULT_INDEX, 31, TAG);
                }
                break;
            case R.id.img_door1:
            case R.id.layout_door1:
                selectImg = "LoRa_WC_1";
                break;
            case R.id.img_door2:
            case R.id.layout_door2:
                selectImg = "LoRa_WC_2";
                break;
            case R.id.img_door3:
            case R.id.layout_door3:
                selectImg = "LoRa_WC_3";
                break;
        }
        // Runs after every click, the title button included, so the border keeps matching
        // selectImg; with nothing chosen yet the current border is left as is.
        if (selectImg != null && !"".equals(selectImg)) {
            highlightSelectedDoor(selectImg);
        }
    }

    /**
     * Hands out the preferences editor created in onCreate; it is null before onCreate runs.
     */
    public static SharedPreferences.Editor getEditor(LoraDeviceImgSelectActivity loraDeviceImgSelectActivity) {
        return loraDeviceImgSelectActivity.editor;
    }

}
