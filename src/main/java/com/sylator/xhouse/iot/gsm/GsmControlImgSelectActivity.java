/*
 * Lets the user choose which of nine icons stands for the "Switch_1" property of a GSM control
 * device and saves that choice. The property list comes from one of two places: in "add" mode it
 * is parsed from the intent's "properties" JSON, and otherwise it is the property list of
 * AppConstants.currGsmDevice itself. Tapping an icon or its frame highlights that option and
 * writes its type string into the "Switch_1" entry, but only in memory. The title button posts the
 * whole list to gsm/modifyGsmDevice, and replies go to GsmControlImgSelectHandler, which can copy
 * the edited list back onto the device through readIconVoList.
 */
package com.sylator.xhouse.iot.gsm;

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
import com.sylator.xhouse.iot.entity.GsmDevice;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.constants.AppConstants;

public class GsmControlImgSelectActivity extends BaseActivity implements View.OnClickListener{
    private Long userId;
    private Long deviceId;
    private String deviceType;
    private String token;
    private Gson mGson;

    private List<PropertyVo> iconVoList;//选好的图标

    /**
     * Only set when the screen is not in "add" mode, and may still be null if no current device is
     * held.
     */
    private GsmDevice mGsmDevice;

    //图标的选项
    private LinearLayout layoutDoor1;
    private LinearLayout layoutDoor2;
    private LinearLayout layoutDoor3;
    private LinearLayout layoutDoor4;
    private LinearLayout layoutDoor5;
    private LinearLayout layoutDoor6;
    private LinearLayout layoutDoor7;
    private LinearLayout layoutDoor8;
    private LinearLayout layoutDoor9;

    private ImageView imgDoor1;
    private ImageView imgDoor2;
    private ImageView imgDoor3;
    private ImageView imgDoor4;
    private ImageView imgDoor5;
    private ImageView imgDoor6;
    private ImageView imgDoor7;
    private ImageView imgDoor8;
    private ImageView imgDoor9;

    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    public static final int DEFAULT_VALUE = 0;

    private Button titleBtnRight;

    /**
     * Built during construction with this activity, so the save reply can reach the activity's
     * state through the static helpers.
     */
    private Handler mHandler = new GsmControlImgSelectHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_control_img_select);

        titleBtnRight = this.findViewById(R.id.title_btn_right);

        imgDoor1 = this.findViewById(R.id.img_door1);
        layoutDoor1 = this.findViewById(R.id.layout_door1);

        imgDoor2 = this.findViewById(R.id.img_door2);
        layoutDoor2 = this.findViewById(R.id.layout_door2);

        imgDoor3 = this.findViewById(R.id.img_door3);
        layoutDoor3 = this.findViewById(R.id.layout_door3);

        imgDoor4 = this.findViewById(R.id.img_door4);
        layoutDoor4 = this.findViewById(R.id.layout_door4);

        imgDoor5 = this.findViewById(R.id.img_door5);
        layoutDoor5 = this.findViewById(R.id.layout_door5);

        imgDoor6 = this.findViewById(R.id.img_door6);
        layoutDoor6 = this.findViewById(R.id.layout_door6);

        imgDoor7 = this.findViewById(R.id.img_door7);
        layoutDoor7 = this.findViewById(R.id.layout_door7);

        imgDoor8 = this.findViewById(R.id.img_door8);
        layoutDoor8 = this.findViewById(R.id.layout_door8);

        imgDoor9 = this.findViewById(R.id.img_door9);
        layoutDoor9 = this.findViewById(R.id.layout_door9);

        titleBtnRight.setOnClickListener(this);

        imgDoor1.setOnClickListener(this);
        layoutDoor1.setOnClickListener(this);

        imgDoor2.setOnClickListener(this);
        layoutDoor2.setOnClickListener(this);

        imgDoor3.setOnClickListener(this);
        layoutDoor3.setOnClickListener(this);

        imgDoor4.setOnClickListener(this);
        layoutDoor4.setOnClickListener(this);

        imgDoor5.setOnClickListener(this);
        layoutDoor5.setOnClickListener(this);

        imgDoor6.setOnClickListener(this);
        layoutDoor6.setOnClickListener(this);

        imgDoor7.setOnClickListener(this);
        layoutDoor7.setOnClickListener(this);

        imgDoor8.setOnClickListener(this);
        layoutDoor8.setOnClickListener(this);

        imgDoor9.setOnClickListener(this);
        layoutDoor9.setOnClickListener(this);

        sp = this.getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        if (!"".equals(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }

        Intent intent = getIntent();
        deviceType = intent.getStringExtra("deviceType");
        deviceType = intent.getStringExtra("deviceType");
        String intentType = intent.getStringExtra("intentType");
        // TextUtils.equals is null-safe, so a missing "intentType" extra simply takes the edit
        // branch.
        if (android.text.TextUtils.equals(intentType, "add")) {
            String properties = intent.getStringExtra("properties");
            // The token object supplies the Type passed to fromJson, and the parsed result is
            // stored as the PropertyVo list; Gson returns null when the "properties" extra is
            // missing.
            Type type = new GsmImgPropertyListToken(this).getType();
            iconVoList = mGson.fromJson(properties, type);
            // deviceId is 0 when the intent has no id; in the edit branch it stays null when there
            // is no current device.
            deviceId = intent.getLongExtra("deviceId", 0);
        } else {
            mGsmDevice = AppConstants.currGsmDevice;
            if (null != mGsmDevice) {
                deviceId = mGsmDevice.getId();
            }
        }

        // In edit mode iconVoList becomes the device's own list object rather than a copy, so icon
        // taps change the device's properties directly.
        if (null != mGsmDevice && null != mGsmDevice.getProperties()) {
            iconVoList = mGsmDevice.getProperties();
        }

        this.registerBack();
        this.setBarTitle(this.getString(R.string.wifilcp_set_txt_icon_select));
        titleBtnRight.setVisibility(View.VISIBLE);

        // Only entries keyed "Switch_1" drive the highlight; if several match, the last one
        // decides which frame is marked.
        if (null != iconVoList && iconVoList.size() > 0) {

            for (int n = 0; n < iconVoList.size(); n++) {
                String key = iconVoList.get(n).key;
                if (android.text.TextUtils.equals(key, "Switch_1")) {
                    highlightDoor(iconVoList.get(n).getIcon());//选中的项高亮显示
                }
            }
        }

    }

    /**
     * All nine frames are cleared before one is marked, so at most one option is highlighted. A
     * type outside GSM_CONTROL_1 to GSM_CONTROL_9, such as null, leaves every frame cleared.
     */
    public final void highlightDoor(String type) {
        layoutDoor1.setBackgroundResource(0);
        layoutDoor2.setBackgroundResource(0);
        layoutDoor3.setBackgroundResource(0);
        layoutDoor4.setBackgroundResource(0);
        layoutDoor5.setBackgroundResource(0);
        layoutDoor6.setBackgroundResource(0);
        layoutDoor7.setBackgroundResource(0);
        layoutDoor8.setBackgroundResource(0);
        layoutDoor9.setBackgroundResource(0);

        if ("GSM_CONTROL_1".equals(type)) {
            layoutDoor1.setBackgroundResource(R.drawable.shape_orange_border);
        } else if ("GSM_CONTROL_2".equals(type)) {
            layoutDoor2.setBackgroundResource(R.drawable.shape_orange_border);
        } else if ("GSM_CONTROL_3".equals(type)) {
            layoutDoor3.setBackgroundResource(R.drawable.shape_orange_border);
        } else if ("GSM_CONTROL_4".equals(type)) {
            layoutDoor4.setBackgroundResource(R.drawable.shape_orange_border);
        } else if ("GSM_CONTROL_5".equals(type)) {
            layoutDoor5.setBackgroundResource(R.drawable.shape_orange_border);
        } else if ("GSM_CONTROL_6".equals(type)) {
            layoutDoor6.setBackgroundResource(R.drawable.shape_orange_border);
        } else if ("GSM_CONTROL_7".equals(type)) {
            layoutDoor7.setBackgroundResource(R.drawable.shape_orange_border);
        } else if ("GSM_CONTROL_8".equals(type)) {
            layoutDoor8.setBackgroundResource(R.drawable.shape_orange_border);
        } else if ("GSM_CONTROL_9".equals(type)) {
            layoutDoor9.setBackgroundResource(R.drawable.shape_orange_border);
        }
    }

    @Override
    public void onClick(View view) {
        // Stays empty for the title button, which skips the highlight-and-update step at the
        // bottom.
        String type = "";
        int vId = view.getId();
        if (vId == R.id.title_btn_right) {
            // The fields are read into locals once, so the body and the request use the same
            // values.
            String token = this.token;
            Long userId = this.userId;
            Long deviceId = this.deviceId;
            List<PropertyVo> iconVoList = this.iconVoList;
            Handler mHandler = this.mHandler;
            String tag = TAG;
            JSONObject jso = new JSONObject();
            try {
                jso.put("deviceId", deviceId);
                jso.put("userId", userId);
                JSONArray jsonArray = new JSONArray();
                // A null or empty list still sends "properties" as an empty array.
                if (null != iconVoList && iconVoList.size() > 0) {
                    for (int n = 0; n < iconVoList.size(); n++) {
                        JSONObject jsonObject = new JSONObject();
                        // Each entry sends the same five fields, so entries other than "Switch_1"
                        // go to the server unchanged.
                        jsonObject.put("key", iconVoList.get(n).getKey());
                        jsonObject.put("icon", iconVoList.get(n).getIcon());
                        jsonObject.put("value", iconVoList.get(n).getValue());
                        jsonObject.put("name", iconVoList.get(n).getName());
                        jsonObject.put("type", iconVoList.get(n).getType());
                        jsonArray.put(jsonObject);
                    }
                }

                jso.put("properties", jsonArray);
                ApiRequests.postJsonRequest(userId,
                        token,
                        mHandler,
                        GsmControlImgSelectActivity.this,
                        "gsm/modifyGsmDevice",
                        0,
                        31,
                        jso.toString(),
                        tag);
            } catch (Exception e) {
                // A failure to build or send the body is only printed, and no message reaches the
                // handler.
                e.printStackTrace();
            }
        }

        else if (vId == R.id.img_door1 || vId == R.id.layout_door1) {
            // The image and its surrounding frame map to the same type, so either one can be
            // tapped. For example, tapping img_door3 gives "GSM_CONTROL_3", which marks
            // layoutDoor3 and sets the Switch_1 icon to that string.
            type = "GSM_CONTROL_1";
        } else if (vId == R.id.img_door2 || vId == R.id.layout_door2) {
            type = "GSM_CONTROL_2";
        } else if (vId == R.id.img_door3 || vId == R.id.layout_door3) {
            type = "GSM_CONTROL_3";
        } else if (vId == R.id.img_door4 || vId == R.id.layout_door4) {
            type = "GSM_CONTROL_4";
        } else if (vId== R.id.img_door5 || vId == R.id.layout_door5) {
            type = "GSM_CONTROL_5";
        } else if (vId== R.id.img_door6 || vId == R.id.layout_door6) {
            type = "GSM_CONTROL_6";
        } else if (vId== R.id.img_door7 || vId == R.id.layout_door7) {
            type = "GSM_CONTROL_7";
        } else if (vId== R.id.img_door8 || vId == R.id.layout_door8) {
            type = "GSM_CONTROL_8";
        } else if (vId== R.id.img_door9 || vId == R.id.layout_door9) {
            type = "GSM_CONTROL_9";
        }
        if (!"".equals(type)) {
            highlightDoor(type);

            // The choice changes only the in-memory list, and nothing is sent until the title
            // button is pressed.
            if (null != iconVoList && iconVoList.size() > 0) {

                for (int n = 0; n < iconVoList.size(); n++) {
                    String key = iconVoList.get(n).key;
                    if (android.text.TextUtils.equals(key, "Switch_1")) {
                        iconVoList.get(n).setIcon(type);
                    }
                }
            }
        }
    }

    /**
     * The screen's device takes the saved icon list. When it was opened from the settings, the
     * list is that device's own property list and holds the icons already; when it was opened
     * after an add, no device is loaded here.
     */
    public static void readIconVoList(GsmControlImgSelectActivity activity) {
        GsmDevice device = activity.mGsmDevice;
        // When the device's list is the same object as iconVoList, as in edit mode, the copy is
        // skipped: clearing that list first would also empty the source, so addAll would add
        // nothing and every property would be lost.
        if (null != device && null != device.getProperties() && device.getProperties() != activity.iconVoList) {
            device.getProperties().clear();
            device.getProperties().addAll(activity.iconVoList);
        }
    }

    /**
     * Returns the editor created in onCreate; any change made through it takes effect only after
     * the caller applies or commits it.
     */
    public static SharedPreferences.Editor getEditor(GsmControlImgSelectActivity activity) {
        return activity.editor;
    }
}
