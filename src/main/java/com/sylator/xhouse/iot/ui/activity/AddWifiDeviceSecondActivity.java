/*
 * Shows the second step of adding a Wi-Fi device. onCreate reads a device type string and an
 * integer type from the launching intent. It then picks one animated guide image and one
 * instruction string, and for most types a label for the next button. Device types are matched as
 * exact strings in a fixed order, and any type not matched falls back to a generic guide. The next
 * button and the now-visible right title button get listener objects built with this activity, and
 * onClick and onViewClicked run fresh instances of those same listeners.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.popwindow.ChooseNetworkTypePopWindow;

public class AddWifiDeviceSecondActivity extends BaseActivity {
    public ImageView imgSecondBg;
    public TextView tvSecondMsg;
    public Button btnSecondNext;
    public Button titleBtnRight;
    ChooseNetworkTypePopWindow pop;
    int type;
    private String deviceType;

    /**
     * Static accessor that takes the instance and returns the device type read from the intent; it
     * is null until onCreate has run.
     */
    public static String getDeviceType(AddWifiDeviceSecondActivity activity){
        return activity.deviceType;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wifi_device_second);

        imgSecondBg = (ImageView) findViewById(R.id.img_second_bg);
        tvSecondMsg = (TextView) findViewById(R.id.tv_second_msg);
        btnSecondNext = (Button) findViewById(R.id.btn_second_next);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);

        // A missing type extra yields 0.
        type = getIntent().getIntExtra("type", 0);
        deviceType = getIntent().getStringExtra("deviceType");
        titleBtnRight.setText(getString(R.string.ap_network_smart));
        titleBtnRight.setVisibility(View.VISIBLE);
        deviceType = getIntent().getStringExtra("deviceType");
        registerBack();
        setBarTitle(getString(R.string.add_wifi_txt_title_second));
        // deviceType must be non-null: equals is called on the extra directly, so a launch without
        // a deviceType extra throws NullPointerException before any listener is set.
        if(deviceType.equals("WIFI_CONTROL")){
            // DiskCacheStrategy.DATA makes Glide keep the animation's source data on disk. This
            // branch leaves the next button with its layout text, unlike every other branch.
            Glide.with(this).load(R.drawable.gif_add_wifi_device_second_bg).diskCacheStrategy(DiskCacheStrategy.DATA).into(imgSecondBg);
            tvSecondMsg.setText(R.string.add_wifi_txt_press_sw1_di_di);
        } else if(deviceType.equals("WIFI_ONE_LCP")||deviceType.equals("WIFI_TWO_LCP")||deviceType.equals("WIFI_THREE_LCP")){
            Glide.with(this).load(R.drawable.gif_add_wifi_smart_bg3).diskCacheStrategy(DiskCacheStrategy.DATA).into(imgSecondBg);
            tvSecondMsg.setText(R.string.add_wifi_lcp_txt_press_btn_5s1);
            btnSecondNext.setText(R.string.add_wifi_txt_sure_device_sound);
        } else if(deviceType.equals("WIFI_RC_MINI")){
            Glide.with(this).load(R.drawable.gif_add_wifi_rc_mini_second_bg).diskCacheStrategy(DiskCacheStrategy.DATA).into(imgSecondBg);
            tvSecondMsg.setText(R.string.add_wifi_rc_mini_txt_press_btn4);
            btnSecondNext.setText(R.string.wifi_smart_btn_second);
        }else if(deviceType.equals("WIFI_RF_CONTROL")||deviceType.equals("WIFI_ROLLING_DOOR")){
            Glide.with(this).load(R.drawable.gif_add_wifi_smart_bg2).diskCacheStrategy(DiskCacheStrategy.DATA).into(imgSecondBg);
            tvSecondMsg.setText(R.string.add_wifi_txt_press_sw5_min);
            btnSecondNext.setText(R.string.wifi_smart_btn_second);
        } else {
            Glide.with(this).load(R.drawable.gif_add_wifi_smart_bg2).diskCacheStrategy(DiskCacheStrategy.DATA).into(imgSecondBg);
            tvSecondMsg.setText(R.string.add_wifi_txt_press_sw1_min);
            btnSecondNext.setText(R.string.wifi_smart_btn_second);
        }

        // Both listeners are constructed with this activity. The binding callbacks below build new
        // instances of the same classes rather than reusing these.
        btnSecondNext.setOnClickListener(new NextStepClickListener(this));
        titleBtnRight.setOnClickListener(new ShowPopClickListener(this));
    }

    /**
     * Called by the view binding for btn_second_next; runs the screen's listener for it.
     */
    public void onClick() {
        new NextStepClickListener(this).onClick(findViewById(R.id.btn_second_next));
    }

    /**
     * Called by the view binding for title_btn_right; runs the screen's listener for it.
     */
    public void onViewClicked() {
        new ShowPopClickListener(this).onClick(findViewById(R.id.title_btn_right));
    }
}
