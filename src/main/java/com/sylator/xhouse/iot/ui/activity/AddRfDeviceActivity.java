/*
 * Adds one RF device to an RF host. onCreate reads the rfHostId and type extras and the stored
 * credentials, then maps the type to an rfDeviceType code, a background image and a title. The
 * btn_ok listener and AddRfDeviceHandler work from that state. resetClick clears the isClick flag
 * from outside the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;

/**
 * type: RF_SS/RF_SDC/RF_ODC/RF_SW/RF_OW/RF_DP/RF_CC RF_ONE_LCP/RF_TWO_LCP/RF_THREE_LCP
 */
public class AddRfDeviceActivity extends BaseActivity {
    private SharedPreferences sp;
    ImageView imgAddDeviceBg;

    /**
     * type is the raw extra, and rfDeviceType is the code chosen from it below; the two differ
     * only for unrecognised types.
     */
    private String type;
    String rfDeviceType;
    long userId;
    String token;
    Long rfHostId;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Starts false, and resetClick sets it back to false from outside the activity.
     */
    boolean isClick = false;

    Handler mHandler = new AddRfDeviceHandler(this);

    public static SharedPreferences getSp(AddRfDeviceActivity activity) {
        return activity.sp;
    }

    public static void resetClick(AddRfDeviceActivity activity) {
        activity.isClick = false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rf_device);
        imgAddDeviceBg = (ImageView) findViewById(R.id.img_add_device_bg);
        // A missing host id extra gives 0.
        rfHostId = getIntent().getLongExtra("rfHostId", DEFAULT_VALUE);
        type = getIntent().getStringExtra("type");
        sp = getSharedPreferences("xhouseiot",
                Context.MODE_PRIVATE);
        String tempUserId = sp.getString("userId", "");
        token = sp.getString("token", "");
        // userId stays 0 when nothing is stored; a stored id must be numeric or parseLong throws.
        if (!TextUtils.isEmpty(tempUserId)) {
            userId = Long.parseLong(tempUserId);
        }

        // 关闭这个界面
        registerBack();
        String tempTitle = "";
        // With a null or empty type, rfDeviceType stays null, the background is untouched and no
        // title is set.
        if (type != null && !"".equals(type)) {
            if ("RF_ONE_LCP".equals(type)) {
                //灯具
                rfDeviceType = "RF_ONE_LCP";
                imgAddDeviceBg.setBackgroundResource(R.mipmap.detail_bg_light_1);
                tempTitle = getString(R.string.add_rf_device_txt_title_light);
            } else if ("RF_TWO_LCP".equals(type)) {
                rfDeviceType = "RF_TWO_LCP";
                imgAddDeviceBg.setBackgroundResource(R.mipmap.detail_bg_light_2);
                tempTitle = getString(R.string.add_rf_device_txt_title_light);
            } else if ("RF_THREE_LCP".equals(type)) {
                rfDeviceType = "RF_THREE_LCP";
                imgAddDeviceBg.setBackgroundResource(R.mipmap.detail_bg_light_3);
                tempTitle = getString(R.string.add_rf_device_txt_title_light);
            } else if ("RF_DP".equals(type)) {
                rfDeviceType = "RF_DP";
                imgAddDeviceBg.setBackgroundResource(R.mipmap.detail_bg_light_3);
                tempTitle = getString(R.string.add_rf_device_txt_title_light);

            } else if ("RF_CC".equals(type)) {
                rfDeviceType = "RF_CC";
                imgAddDeviceBg.setBackgroundResource(R.mipmap.detail_bg_curtain);
                tempTitle = getString(R.string.add_rf_device_txt_title_curtain);

            } else if ("RF_OW".equals(type)) {
                rfDeviceType = "RF_OW";
                imgAddDeviceBg.setBackgroundResource(R.mipmap.detail_bg_window);
                tempTitle = getString(R.string.add_rf_device_txt_title_ow);

            } else if ("RF_SW".equals(type)) {
                rfDeviceType = "RF_SW";
                imgAddDeviceBg.setBackgroundResource(R.mipmap.detail_bg_window);
                tempTitle = getString(R.string.add_rf_device_txt_title_sw);

            } else if ("RF_ODC".equals(type)) {
                rfDeviceType = "RF_ODC";
                imgAddDeviceBg.setBackgroundResource(R.mipmap.detail_bg_door_flat_open);
                tempTitle = getString(R.string.add_rf_device_txt_title_odc);

            } else if ("RF_SDC".equals(type)) {
                rfDeviceType = "RF_SDC";
                imgAddDeviceBg.setBackgroundResource(R.mipmap.detail_bg_door_pan);
                tempTitle = getString(R.string.add_rf_device_txt_title_sdc);
            } else if ("RF_SS".equals(type)) {
                rfDeviceType = "RF_SS";
                imgAddDeviceBg.setBackgroundResource(R.mipmap.detail_bg_ss);
                tempTitle = getString(R.string.add_rf_device_txt_title_ss);
            } else {
                rfDeviceType = "RF_SDC";
                tempTitle = getString(R.string.add_rf_device_txt_title_door);
            }
            setBarTitle(tempTitle);
        }
        // The click listener does the add, and onViewClicked runs a fresh instance of the same
        // listener.
        findViewById(R.id.btn_ok).setOnClickListener(new AddRfDeviceClickListener(this));

    }

    /**
     * Called by the view binding for btn_ok; runs the screen's listener for it.
     */
    public void onViewClicked() {
        new AddRfDeviceClickListener(this).onClick(findViewById(R.id.btn_ok));
    }
}
