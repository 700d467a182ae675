/*
 * Lets the user choose single or multiple key mode for a Wi-Fi or GSM device and saves that
 * choice. onCreate reads the token and user id from shared preferences, rebuilds the device from a
 * JSON intent extra, and checks a radio button to match the device's "keyNum" property.
 * onViewClicked rewrites that property in the shared properties list, and the title-bar button
 * sends the whole list to the server, with mHandler passed as the reply target.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class WifiAndGsmKeyNumActivity extends BaseActivity {

    /** Constant. */
    public static final int DEFAULT_KEY_NUM = 0;
    ImageButton titleBtnBack,titleImgbtnRight;
    Button titleBtnRight;
    TextView titleTvText,tvDeviceName;
    RadioButton radioSingle,radioMultiple;
    LinearLayout llSingle,llMultiple;
    private SharedPreferences sp;
    private Long userId;
    String deviceType;
    private WifiDevice mWifiDevice;
    private Gson mGson;
    /**
     * Starts empty so the loops below do nothing when no device arrives; otherwise it becomes the
     * device's own list, so edits here change the object that is later sent.
     */
    List<PropertyVo> properties = new ArrayList<>();
    private String token;
    private Handler mHandler = new KeyNumMessageHandler(this);
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifiandgsm_keynum);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
        radioSingle = (RadioButton) findViewById(R.id.radio_single);
        tvDeviceName = (TextView) findViewById(R.id.tv_device_name);
        radioMultiple = (RadioButton) findViewById(R.id.radio_multiple);
        llSingle = (LinearLayout) findViewById(R.id.ll_single);
        llMultiple = (LinearLayout) findViewById(R.id.ll_multiple);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        token = sp.getString("token", "");
        String userIdStr = sp.getString("userId", "");
        // When the preference is missing or empty, userId stays null and is passed that way to the
        // requests; a non-numeric value makes parseLong throw.
        if(!"".equals(userIdStr))
            userId = Long.parseLong(userIdStr);
        // Nulls are serialized, so the properties sent later keep null fields instead of dropping
        // them.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();

        String deviceJson= getIntent().getStringExtra("deviceJson");
        deviceType = getIntent().getStringExtra("deviceType");
        // A null or empty extra leaves mWifiDevice null, which makes the save button do nothing.
        if(deviceJson!=null && !"".equals(deviceJson))
            mWifiDevice = mGson.fromJson(deviceJson, WifiDevice.class);
        if( mWifiDevice!= null &&  mWifiDevice.getAliDeviceVo() != null) {
            properties = mWifiDevice.getAliDeviceVo().properties;
        }

        // A value of "1" checks single, and any other value, null included, checks multiple; if no
        // "keyNum" entry exists, the layout's default check state is kept, and if several exist,
        // the last one wins.
        for (int i = 0; i < properties.size(); i++) {
            if (TextUtils.equals(properties.get(i).key, "keyNum")) {
                if (TextUtils.equals("1", properties.get(i).value)) {
                    radioMultiple.setChecked(false);
                    radioSingle.setChecked(true);
                } else {
                    radioMultiple.setChecked(true);
                    radioSingle.setChecked(false);
                }
            }
        }
        setBarTitle(getString(R.string.wifilcp_set_txt_keynum_select));
        titleBtnRight.setVisibility(View.VISIBLE);
        int[] intArray = {R.id.radio_single,R.id.ll_single,R.id.radio_multiple,
                R.id.ll_multiple,R.id.title_btn_right};
        for (int resId : intArray) {
            findViewById(resId).setOnClickListener(new ActivityClickDispatcher(this,1));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_single:
            case R.id.radio_single:
                radioMultiple.setChecked(false);
                radioSingle.setChecked(true);
                // Only existing "keyNum" entries are changed and none is added, so a device
                // without one sends its properties unchanged.
                for (int i = 0; i < properties.size(); i++) {
                    if (TextUtils.equals(properties.get(i).key, "keyNum")) {
                        properties.get(i).value = "1";
                    }
                }
                break;
            case R.id.ll_multiple:
            case R.id.radio_multiple:
                radioMultiple.setChecked(true);
                radioSingle.setChecked(false);
                for (int i = 0; i < properties.size(); i++) {
                    if (TextUtils.equals(properties.get(i).key, "keyNum")) {
                        // Multiple mode is stored as "3", while single mode uses "1".
                        properties.get(i).value = "3";
                    }
                }
                break;
            case R.id.title_btn_right:
                // Without a device or its inner record there is no id to send, so nothing is
                // saved.
                if (mWifiDevice == null || mWifiDevice.getAliDeviceVo() == null) {
                    break;
                }
                // The two gate types use a separate request; every other type, including a null
                // deviceType, takes the generic property update below.
                if(TextUtils.equals(deviceType,"GSM_SMART_GATE")||TextUtils.equals(deviceType,"WIFI_SMART_GATE")) {
                    ApiRequests.modifyWifiAndGsmDeviceProperties(this, mHandler, userId, mWifiDevice.getAliDeviceVo().getId(), token, TAG, properties);
                }
                else {
                    ApiRequests.modifyWifiDeviceProperties(this,token,userId,mWifiDevice.getAliDeviceVo().getId(),properties,mHandler, 0,
                            31,TAG);
                }
                break;
            default:
                break;
        }
    }

}
