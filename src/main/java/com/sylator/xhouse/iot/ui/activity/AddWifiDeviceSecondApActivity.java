/*
 * Shows the AP-mode second step of adding a Wi-Fi device. onCreate reads a device type string and
 * an integer type from the intent, then chooses a guide animation, an instruction string and a
 * checkbox label for each device type. Matching goes by exact strings in this order: WIFI_CONTROL,
 * the three LCP types, WIFI_RC_MINI, RF control or rolling door, and a fallback for anything else.
 * The checkbox, the next button, the right title button and the btn_second_last button each get a
 * listener built with this activity. onClick, onViewClicked and onViewClickedLast run fresh
 * listener instances on those buttons.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.popwindow.ChooseNetworkTypePopWindow;

public class AddWifiDeviceSecondApActivity extends BaseActivity {
    public ImageView imgSecondBg;
    public TextView tvSecondMsg;
    public Button btnSecondNext;
    public Button titleBtnRight;
    public CheckBox isReadCheckBox;
    public ImageButton titleBtnBack;
    public TextView titleTvText;
    public LinearLayout imgBtnCamera;
    public ImageButton titleImgbtnRight;
    ChooseNetworkTypePopWindow pop;
    int type;
    private String deviceType;

    /**
     * Returns the intent's device type for a given instance; it stays null if onCreate has not
     * run.
     */
    public static String getDeviceType(AddWifiDeviceSecondApActivity activity) {
        return activity.deviceType;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_apwifi_device_second);

        imgSecondBg = (ImageView) findViewById(R.id.img_second_bg);
        tvSecondMsg = (TextView) findViewById(R.id.tv_second_msg);
        btnSecondNext = (Button) findViewById(R.id.btn_second_next);
        isReadCheckBox = (CheckBox) findViewById(R.id.isRead_checkBox);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
        titleTvText = (TextView) findViewById(R.id.title_tv_text);
        imgBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
        titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);

        // Defaults to 0 when the intent has no type extra.
        type = getIntent().getIntExtra("type", 0);
        deviceType = getIntent().getStringExtra("deviceType");
        registerBack();
        setBarTitle(getString(R.string.add_wifi_txt_title_second));
        // Here the right title button carries the ap_network_ap label, where the non-AP second
        // step uses ap_network_smart.
        titleBtnRight.setText(getString(R.string.ap_network_ap));
        titleBtnRight.setVisibility(View.VISIBLE);
        // A null deviceType throws here, because equals is called on it without a check. Every
        // branch labels the checkbox, never the next button, which keeps its layout text in all
        // cases.
        if (deviceType.equals("WIFI_CONTROL")) {
            Glide.with(this).load(R.drawable.wifiapbg2).diskCacheStrategy(DiskCacheStrategy.DATA).into(imgSecondBg);
            tvSecondMsg.setText(R.string.add_wifiap_txt_press_sw1_di_di);
            isReadCheckBox.setText(R.string.wifi_ap_btn_second);
        } else if (deviceType.equals("WIFI_ONE_LCP") || deviceType.equals("WIFI_TWO_LCP") || deviceType.equals("WIFI_THREE_LCP")) {
            Glide.with(this).load(R.drawable.gif_add_wifi_smart_bg3).diskCacheStrategy(DiskCacheStrategy.DATA).into(imgSecondBg);
            tvSecondMsg.setText(R.string.wifi_lpc_second);
            isReadCheckBox.setText(R.string.add_wifi_txt_sure_device_sound);
        } else if (deviceType.equals("WIFI_RC_MINI")) {
            Glide.with(this).load(R.drawable.gif_add_wifiap_rc_mini_second_bg).diskCacheStrategy(DiskCacheStrategy.DATA).into(imgSecondBg);
            tvSecondMsg.setText(R.string.add_wifiap_rc_mini_txt_press_btn4);
            isReadCheckBox.setText(R.string.wifi_ap_btn_second);
        } else if (deviceType.equals("WIFI_RF_CONTROL") || deviceType.equals("WIFI_ROLLING_DOOR")) {
            Glide.with(this).load(R.drawable.gif_add_wifi_ap_bg2).diskCacheStrategy(DiskCacheStrategy.DATA).into(imgSecondBg);
            tvSecondMsg.setText(R.string.add_wifi_txt_press_sw10_min);
            isReadCheckBox.setText(R.string.wifi_ap_btn_second);
        } else {
            // The fallback shares the RF/rolling-door animation but shows the
            // add_ap_wifi_txt_press_sw1_min instruction instead of the sw10 one.
            Glide.with(this).load(R.drawable.gif_add_wifi_ap_bg2).diskCacheStrategy(DiskCacheStrategy.DATA).into(imgSecondBg);
            tvSecondMsg.setText(R.string.add_ap_wifi_txt_press_sw1_min);
            isReadCheckBox.setText(R.string.wifi_ap_btn_second);
        }
        // The checkbox listener, like the three click listeners, receives this activity instance.
        isReadCheckBox.setOnCheckedChangeListener(new SecondApCheckListener(this));
        // These buttons are looked up by id again rather than through the fields. btn_second_last
        // has no field, so this lookup and the one in onViewClickedLast are the only ways it is
        // reached.
        findViewById(R.id.btn_second_next).setOnClickListener(new NextStepClickListener2(this));
        findViewById(R.id.title_btn_right).setOnClickListener(new SecondApPopClickListener(this));
        findViewById(R.id.btn_second_last).setOnClickListener(new FinishOnClickListener(this));
    }

    public void onClick() {
        // Passes the btnSecondNext field, so this relies on onCreate having assigned it; before
        // that the listener would receive null.
        new NextStepClickListener2(this).onClick(btnSecondNext);
    }

    public void onViewClicked() {
        new SecondApPopClickListener(this).onClick(titleBtnRight);
    }

    public void onViewClickedLast() {
        // btn_second_last is looked up by id on every call because the activity keeps no field for
        // it.
        new FinishOnClickListener(this).onClick(findViewById(R.id.btn_second_last));
    }
}
