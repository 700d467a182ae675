/*
 * Lets the user choose one of three door icons for a LoRa device and save it. onCreate wires the
 * title button and every icon view to onViewClick and pre-highlights the icon passed in the
 * intent. Tapping an icon outlines it and records its code in the icon field. The title button
 * sends that field with the device id and type through ApiRequests.modifyLoraDevice, handing
 * mHandler to receive the outcome.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

/*lora设备图标选择*/
public class LoraImgSelectActivity extends BaseActivity {

    private Button titleBtnRight;
    private ImageView imgDoor1;
    private LinearLayout layoutDoor1;
    private ImageView imgDoor2;
    private LinearLayout layoutDoor2;
    private ImageView imgDoor3;
    private LinearLayout layoutDoor3;

    public static final int DEFAULT_VALUE = 0;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private String token;
    private Long userId;
    private String deviceType;
    private Long loraDeviceId;
    /**
     * Chosen icon code, seeded from the intent and overwritten by highlightIcon; this is what the
     * title button saves, and it is null if the intent carried none.
     */
    private String icon;
    private Handler mHandler = new LoraImgSelectHandler(this);

/**
 * Each door image and its surrounding layout map to the same code. For example, tapping
 * layout_door2 gives "LORA_DM_2", which is then outlined and stored. For the title button the
 * local icon stays empty, so saving leaves the highlight as it is.
 */
protected void onViewClick(View view) {
        String icon = "";
        switch (view.getId()) {
            case R.id.title_btn_right:
                // Sends this.icon, the field holding the last choice, not the local variable
                // declared above.
                ApiRequests.modifyLoraDevice(this, token, userId, loraDeviceId, deviceType, "",
                        "", this.icon, mHandler,
                        0, 31, TAG);
                break;
            case R.id.img_door1:
            case R.id.layout_door1:
                icon = "LORA_DM_1";
                break;
            case R.id.img_door2:
            case R.id.layout_door2:
                icon = "LORA_DM_2";
                break;
            case R.id.img_door3:
            case R.id.layout_door3:
                icon = "LORA_DM_3";
                break;
            default:
                break;
        }
        if (!"".equals(icon)) {
            highlightIcon(icon);
        }
    }
    /**
     * Clears all three backgrounds before outlining one, so a single icon at most is highlighted.
     * An unrecognised code is still stored but leaves none outlined.
     */
    private void highlightIcon(final String icon) {
        //将所有图标设置成非高亮
        layoutDoor1.setBackgroundResource(0);
        layoutDoor2.setBackgroundResource(0);
        layoutDoor3.setBackgroundResource(0);
        this.icon = icon;
        //设置选择的图标为高亮
        if ("LORA_DM_1".equals(icon)) {
            layoutDoor1.setBackgroundResource(R.drawable.shape_orange_border);
        } else if ("LORA_DM_2".equals(icon)) {
            layoutDoor2.setBackgroundResource(R.drawable.shape_orange_border);
        } else if ("LORA_DM_3".equals(icon)) {
            layoutDoor3.setBackgroundResource(R.drawable.shape_orange_border);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lora_img_select);

        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        imgDoor1 = (ImageView) findViewById(R.id.img_door1);
        layoutDoor1 = (LinearLayout) findViewById(R.id.layout_door1);
        imgDoor2 = (ImageView) findViewById(R.id.img_door2);
        layoutDoor2 = (LinearLayout) findViewById(R.id.layout_door2);
        imgDoor3 = (ImageView) findViewById(R.id.img_door3);
        layoutDoor3 = (LinearLayout) findViewById(R.id.layout_door3);
        sp = getSharedPreferences("xhouseiot", AppCompatActivity.MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String temp = sp.getString("userId", "");
        if (!"".equals(temp)) {
            userId = Long.parseLong(temp);
        }
        Intent intent=getIntent();
        deviceType=intent.getStringExtra("deviceType");
        this.icon=intent.getStringExtra("icon");
        // A missing deviceId extra gives 0.
        loraDeviceId=intent.getLongExtra("deviceId",0L);

        // all these views share one click handler
        int[] clickIds = {R.id.title_btn_right, R.id.img_door1, R.id.layout_door1,
                R.id.img_door2, R.id.layout_door2, R.id.img_door3, R.id.layout_door3};
        for (int clickId : clickIds) {
            findViewById(clickId).setOnClickListener(this::onViewClick);
        }

        registerBack();

        setBarTitle(getString(R.string.wifilcp_set_txt_icon_select));
        titleBtnRight.setVisibility(View.VISIBLE);

        // Only a non-empty incoming icon is highlighted; otherwise nothing is outlined until the
        // user taps one.
        if (this.icon!= null&& !"".equals(this.icon)) {
            highlightIcon(this.icon);
        }
    }


    /**
     * Static entry point that forwards to the instance click handler for callers holding only the
     * activity.
     */
    public static void onViewClick(LoraImgSelectActivity activity, View view) {
        activity.onViewClick(view);
    }
}
