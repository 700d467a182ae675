/*
 * Shows the add-device guide for the RF device type passed in the intent's "deviceType" extra.
 * onCreate finds the views, reads the intent extras and the stored user and token, and then
 * chooses the guide picture, its thumbnail and the texts through a chain of string comparisons.
 * Most types show an animated image loaded with Glide through ActivityCommandHelper. The two door
 * types instead pick a fixed image by the current language. A type that matches no branch leaves
 * the layout's default images and texts, and every type gets the same bar title and OK button
 * listener.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;

public class AddDeviceGuideActivity extends BaseActivity {
    //设备类型
    private String deviceType;
    //userId
    private long userId;
    //token
    private String token;
    //sp
    private SharedPreferences sp;
    //是否是主设备
    private Integer isMain;
    private String type;
    private Long rfHostId;
    public ImageView imgGuideAddDeviceTop;
    public TextView tvAddRfDeviceStart;
    public ImageView imgGuideAddDeviceBelowThumbnail;
    public Button btnOk;
    public TextView tvAddRfDeviceSucceed;

    // 供同包辅助类访问设备类型
    public static String getDeviceType(AddDeviceGuideActivity activity) {
        return activity.deviceType;
    }

    @Override
    public final void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_add_device_guide);
        imgGuideAddDeviceTop = (ImageView) findViewById(R.id.img_guide_add_device_top);
        tvAddRfDeviceStart = (TextView) findViewById(R.id.tv_add_rf_device_start);
        imgGuideAddDeviceBelowThumbnail = (ImageView) findViewById(R.id.img_guide_add_device_below_thumbnail);
        btnOk = (Button) findViewById(R.id.btn_ok);
        tvAddRfDeviceSucceed = (TextView) findViewById(R.id.tv_add_rf_device_succeed);
        // Defaults to 0 when the extra is missing, and is boxed into the Long field.
        rfHostId = getIntent().getLongExtra("rfHostId", 0);
        deviceType = getIntent().getStringExtra("deviceType");
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        String userStr = sp.getString("userId", "");
        token = sp.getString("token", "");

        // userId stays 0 when no user is stored; a non-numeric value makes parseLong throw.
        if (!TextUtils.isEmpty(userStr)) {
            userId = Long.parseLong(userStr);
        }

        // Defaults to 0. Any other value hides the OK button, so that guide only shows
        // instructions.
        isMain = getIntent().getIntExtra("isMain", 0);
        if (isMain != 0) {
            btnOk.setVisibility(View.GONE);
        }
        registerBack();
        String title = getString(R.string.mycenter_txt_use_and_help);
        // Each test calls equals on the constant string, so a null deviceType matches no branch
        // and leaves the layout's defaults.
        if ("RF_ONE_LCP".equals(deviceType)) {
            RequestManager mglide = Glide.with(AddDeviceGuideActivity.this);
            // DiskCacheStrategy.DATA caches the GIF's source bytes on disk. The result is cast to
            // a raw RequestBuilder before into() loads it into the top image.
            RequestBuilder builder = (RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_light_1, mglide, DiskCacheStrategy.DATA);
            builder.into(imgGuideAddDeviceTop);
            imgGuideAddDeviceBelowThumbnail.setImageResource(R.mipmap.detail_guide_add_light_1_thumbnail);
            tvAddRfDeviceStart.setText(R.string.guide_txt_msg_light);
            tvAddRfDeviceSucceed.setText(R.string.add_device_guide_txt_msg_light1_succeed);
        } else if ("RF_TWO_LCP".equals(deviceType)) {
            // RF_TWO_LCP and RF_THREE_LCP share the start and success texts and differ only in
            // their GIF and thumbnail.
            tvAddRfDeviceStart.setText(R.string.guide_txt_msg_light23);
            RequestManager mglide = Glide.with(AddDeviceGuideActivity.this);
            RequestBuilder builder = (RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_light_12, mglide, DiskCacheStrategy.DATA);
            builder.into(imgGuideAddDeviceTop);
            imgGuideAddDeviceBelowThumbnail.setImageResource(R.mipmap.detail_guide_add_light_2_thumbnail);
            tvAddRfDeviceSucceed.setText(R.string.add_device_guide_txt_msg_light23_succeed);
        } else if ("RF_THREE_LCP".equals(deviceType)) {
            tvAddRfDeviceStart.setText(R.string.guide_txt_msg_light23);
            RequestManager mglide = Glide.with(AddDeviceGuideActivity.this);
            RequestBuilder builder = (RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_light_3, mglide, DiskCacheStrategy.DATA);
            builder.into(imgGuideAddDeviceTop);
            imgGuideAddDeviceBelowThumbnail.setImageResource(R.mipmap.detail_guide_add_light_3_thumbnail);
            tvAddRfDeviceSucceed.setText(R.string.add_device_guide_txt_msg_light23_succeed);
        } else if ("RF_DP".equals(deviceType)) {
            tvAddRfDeviceStart.setText(R.string.guide_txt_msg_light_dp);
            RequestManager mglide = Glide.with(AddDeviceGuideActivity.this);
            RequestBuilder builder = (RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_light_dp, mglide, DiskCacheStrategy.DATA);
            builder.into(imgGuideAddDeviceTop);
            imgGuideAddDeviceBelowThumbnail.setImageResource(R.mipmap.detail_guide_add_dp_thumbnail);
            tvAddRfDeviceSucceed.setText(R.string.add_device_guide_txt_msg_lightdp_succeed);
        } else if ("RF_CC".equals(deviceType)) {
            // RF_CC, RF_OW and RF_SW share the curtain GIF and text and differ only in their
            // thumbnail. None of them sets the success text, so it keeps its layout value.
            tvAddRfDeviceStart.setText(getString(R.string.add_device_guide_txt_msg_window));
            RequestManager mglide = Glide.with(AddDeviceGuideActivity.this);
            RequestBuilder builder = (RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_curtain, mglide, DiskCacheStrategy.DATA);
            builder.into(imgGuideAddDeviceTop);
            imgGuideAddDeviceBelowThumbnail.setImageResource(R.mipmap.detail_guide_add_curtain_thumbnail);
        } else if ("RF_OW".equals(deviceType)) {
            tvAddRfDeviceStart.setText(getString(R.string.add_device_guide_txt_msg_window));
            RequestManager mglide = Glide.with(AddDeviceGuideActivity.this);
            RequestBuilder builder = (RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_curtain, mglide, DiskCacheStrategy.DATA);
            builder.into(imgGuideAddDeviceTop);
            imgGuideAddDeviceBelowThumbnail.setImageResource(R.mipmap.detail_guide_add_window_flat_open_thumbnail);
        } else if ("RF_SW".equals(deviceType)) {
            tvAddRfDeviceStart.setText(getString(R.string.add_device_guide_txt_msg_window));
            RequestManager mglide = Glide.with(AddDeviceGuideActivity.this);
            RequestBuilder builder = (RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_curtain, mglide, DiskCacheStrategy.DATA);
            builder.into(imgGuideAddDeviceTop);
            imgGuideAddDeviceBelowThumbnail.setImageResource(R.mipmap.detail_guide_add_window_pan_thumbnail);
        } else if ("RF_SDC".equals(deviceType)){
            // Language type 2 selects the _cn picture and any other type the _en one. These are
            // static images, not Glide loads.
            if (MultiLanguageUtil.getInstance().getLanguageType() == 2) {
                imgGuideAddDeviceTop.setImageResource(R.mipmap.detail_guide_add_door_pan_cn);
            } else {
                imgGuideAddDeviceTop.setImageResource(R.mipmap.detail_guide_add_door_pan_en);
            }
            imgGuideAddDeviceBelowThumbnail.setImageResource(R.mipmap.detail_guide_add_door_pan_thumbnail);
            String start = getString(R.string.add_device_guide_txt_msg_door);
            tvAddRfDeviceStart.setText(start);
        } else if ("RF_ODC".equals(deviceType)){
            if (MultiLanguageUtil.getInstance().getLanguageType() == 2) {
                imgGuideAddDeviceTop.setImageResource(R.mipmap.detail_guide_add_door_flat_open_cn);
            } else {
                imgGuideAddDeviceTop.setImageResource(R.mipmap.detail_guide_add_door_flat_open_en);
            }
            imgGuideAddDeviceBelowThumbnail.setImageResource(R.mipmap.detail_guide_add_door_flat_open_thumbnail);
            String start = getString(R.string.add_device_guide_txt_msg_door);
            tvAddRfDeviceStart.setText(start);
        } else if ("RF_SS".equals(deviceType)) {
            // The smart socket branch, unlike the curtain and door branches, sets both the start
            // and the success text.
            RequestManager mglide = Glide.with(AddDeviceGuideActivity.this);
            RequestBuilder builder = (RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_samrt_socket, mglide, DiskCacheStrategy.DATA);
            builder.into(imgGuideAddDeviceTop);
            imgGuideAddDeviceBelowThumbnail.setImageResource(R.mipmap.detail_guide_add_smart_socket_thumbnail);
            tvAddRfDeviceStart.setText(R.string.add_device_guide_txt_msg_ss);
            tvAddRfDeviceSucceed.setText(R.string.add_device_guide_txt_msg_ss_succeed);
        }

        // The title is the same help string whatever the device type.
        setBarTitle(title);
        // The listener is attached even when isMain has hidden the button; the button is found
        // again by id and is the same view as btnOk.
        findViewById(R.id.btn_ok).setOnClickListener(new DeviceGuideNextClickListener(this));
    }
}
