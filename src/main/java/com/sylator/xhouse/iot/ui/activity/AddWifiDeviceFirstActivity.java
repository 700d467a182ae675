/*
 * Shows the first step of adding a Wi-Fi device: an illustration chosen by device type, and a
 * right title button whose label reflects the pairing mode in the "type" extra (1, 0, or any other
 * value). onCreate reads the extras and picks the label and image. It may then show a
 * location-permission reminder based on a stored preference, logs the saved Wi-Fi networks against
 * the current one, and binds both buttons to listener classes. When a running instance is reused,
 * onNewIntent repeats the label and image selection with the new extras. Classes outside the
 * activity read the current device type through the static getDeviceType.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.popwindow.ChooseNetworkTypePopWindow;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import util.PrefsUtils;

import java.util.Collections;
import java.util.List;

public class AddWifiDeviceFirstActivity extends BaseActivity {

    public ImageView imgFirstBg;
    public TextView tvFirstMsg;
    public Button titleBtnRight;
    public Button btnFirstNext;
    /**
     * Device type string from the "deviceType" extra. Every image branch calls equals on it, so it
     * must be non-null whenever onCreate or onNewIntent runs.
     */
    private String deviceType;
    ChooseNetworkTypePopWindow pop;
    /**
     * Kept in a field so a dialog already showing can be dismissed before a new one replaces it.
     */
    OptionDialog mLocationremindDialog;

    /**
     * Returns the value most recently read, which onNewIntent may have replaced since onCreate.
     */
    public static String getDeviceType(AddWifiDeviceFirstActivity addWifiDeviceFirstActivity) {
        return addWifiDeviceFirstActivity.deviceType;
    }

    /**
     * Pairing mode from the "type" extra, defaulting to 1 when absent. 1 selects the ap_network_ap
     * label, 0 selects ap_network_smart, and any other value selects ap_network_ble.
     */
    int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_wifi_device_first);
        imgFirstBg = (ImageView) findViewById(R.id.img_first_bg);
        tvFirstMsg = (TextView) findViewById(R.id.tv_first_msg);
        titleBtnRight = (Button) findViewById(R.id.title_btn_right);
        btnFirstNext = (Button) findViewById(R.id.btn_first_next);
        Intent intent = getIntent();
        deviceType = intent.getStringExtra("deviceType");
        registerBack();
        setBarTitle(AddWifiDeviceFirstActivity.this.getString(R.string.add_wifi_txt_title_first));
        type = this.getIntent().getIntExtra("type", 1);
        deviceType = intent.getStringExtra("deviceType");
        // Logs the mode just read, under tag "ddddd111".
        debuglog.BleCommandIdWriter.logIntAppended(new StringBuilder(), type, "", "ddddd111");
        // The outer branch picks the right button's label from type. The inner chain picks the
        // illustration from deviceType and is identical in all three branches.
        if (type == 1) {
            titleBtnRight.setText(AddWifiDeviceFirstActivity.this.getString(R.string.ap_network_ap));
            if (deviceType.equals("WIFI_CONTROL")) {
                // WIFI_CONTROL gets its own animated image. Glide loads use
                // DiskCacheStrategy.DATA, which caches the source data on disk.
                RequestManager glideRequestM = Glide.with(this);
                ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_add_wifi_device_first_bg, glideRequestM, DiskCacheStrategy.DATA)).into(imgFirstBg);
            } else if (deviceType.equals("WIFI_ONE_LCP") || deviceType.equals("WIFI_TWO_LCP") || deviceType.equals("WIFI_THREE_LCP")) {
                // The three LCP device types share a single image, gif_add_wifi_smart_bg3.
                RequestManager glideRequestM = Glide.with(this);

                ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_add_wifi_smart_bg3, glideRequestM, DiskCacheStrategy.DATA)).into(imgFirstBg);
            } else if (deviceType.equals("WIFI_RC_MINI")) {
                // WIFI_RC_MINI bypasses Glide and sets the drawable as a background. The view gets
                // wrap-content width and a height of one fifth of the screen; a 2400 px tall
                // screen, for example, gives 480 px.
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenHeight = dm.heightPixels;
                ViewGroup.LayoutParams lp = imgFirstBg.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = screenHeight / 5;
                imgFirstBg.setLayoutParams(lp);
                imgFirstBg.setMaxWidth(500);
                imgFirstBg.setMaxHeight(500);

                imgFirstBg.setBackgroundResource(R.drawable.gif_add_wifi_rc_mini_first_bg);
            } else {
                // Any other device type, including an unrecognised one, falls back to
                // gif_add_wifi_smart_bg.
                RequestManager glideRequestM = Glide.with(this);
                ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_add_wifi_smart_bg, glideRequestM, DiskCacheStrategy.DATA)).into(imgFirstBg);
            }
        } else if (type == 0) {
            // Mode 0 uses the ap_network_smart label with the same image choice as mode 1.
            titleBtnRight.setText(AddWifiDeviceFirstActivity.this.getString(R.string.ap_network_smart));
            if (deviceType.equals("WIFI_CONTROL")) {
                RequestManager glideRequestM = Glide.with(this);
                ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_add_wifi_device_first_bg, glideRequestM, DiskCacheStrategy.DATA)).into(imgFirstBg);
            } else if (deviceType.equals("WIFI_ONE_LCP") || deviceType.equals("WIFI_TWO_LCP") || deviceType.equals("WIFI_THREE_LCP")) {
                RequestManager glideRequestM = Glide.with(this);
                ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_add_wifi_smart_bg3, glideRequestM, DiskCacheStrategy.DATA)).into(imgFirstBg);
            } else if (deviceType.equals("WIFI_RC_MINI")) {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenHeight = dm.heightPixels;
                ViewGroup.LayoutParams lp = imgFirstBg.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = screenHeight / 5;
                imgFirstBg.setLayoutParams(lp);
                imgFirstBg.setMaxWidth(500);
                imgFirstBg.setMaxHeight(500);

                imgFirstBg.setBackgroundResource(R.drawable.gif_add_wifi_rc_mini_first_bg);
            } else {
                RequestManager glideRequestM = Glide.with(this);
                ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_add_wifi_smart_bg, glideRequestM, DiskCacheStrategy.DATA)).into(imgFirstBg);
            }
        } else {
            // Any mode other than 0 or 1, for example 2, lands here with the BLE label.
            titleBtnRight.setText(AddWifiDeviceFirstActivity.this.getString(R.string.ap_network_ble));
            if (deviceType.equals("WIFI_CONTROL")) {
                RequestManager glideRequestM = Glide.with(this);
                ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_add_wifi_device_first_bg, glideRequestM, DiskCacheStrategy.DATA)).into(imgFirstBg);
            } else if (deviceType.equals("WIFI_ONE_LCP") || deviceType.equals("WIFI_TWO_LCP") || deviceType.equals("WIFI_THREE_LCP")) {
                RequestManager glideRequestM = Glide.with(this);

                ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_add_wifi_smart_bg3, glideRequestM, DiskCacheStrategy.DATA)).into(imgFirstBg);
            } else if (deviceType.equals("WIFI_RC_MINI")) {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenHeight = dm.heightPixels;
                ViewGroup.LayoutParams lp = imgFirstBg.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = screenHeight / 5;
                imgFirstBg.setLayoutParams(lp);
                imgFirstBg.setMaxWidth(500);
                imgFirstBg.setMaxHeight(500);

                imgFirstBg.setBackgroundResource(R.drawable.gif_add_wifi_rc_mini_first_bg);
            } else {
                RequestManager glideRequestM = Glide.with(this);
                ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_add_wifi_smart_bg, glideRequestM, DiskCacheStrategy.DATA)).into(imgFirstBg);
            }
        }
        // Set after the whole chain, so every mode and device type shows this message and the
        // right button.
        tvFirstMsg.setText(AddWifiDeviceFirstActivity.this.getString(R.string.add_wifi_txt_led1_light));
        titleBtnRight.setVisibility(View.VISIBLE);
        // Reads the stored location-permission result with -1 as the default.
        // PackageManager.PERMISSION_DENIED is -1, so a preference that was never stored also shows
        // the reminder. The Integer is unboxed for the comparison.
        Integer permission = (Integer) PrefsUtils.getPreference(this, -1, "permission_location");
        if (permission == PackageManager.PERMISSION_DENIED) {
            // Any earlier dialog is dismissed and dropped, so only one reminder is held at a time.
            if (mLocationremindDialog != null) {
                mLocationremindDialog.dismiss();
                mLocationremindDialog = null;
            }
            mLocationremindDialog = new OptionDialog(29, AddWifiDeviceFirstActivity.this.getString(R.string.dialog_tips),
                    AddWifiDeviceFirstActivity.this.getString(R.string.permission_remind_home), AddWifiDeviceFirstActivity.this, R.style.DialogTheme, new AddWifiDeviceLocationDialogListener(this));
            // The back key can dismiss the dialog.
            mLocationremindDialog.setCancelable(true);
            mLocationremindDialog.setCanceledOnTouchOutside(false); // 设置彈出框以外的区域是否可以消失
            mLocationremindDialog.show();
        }

        // Uses the application context for WifiManager, so the service reference does not hold
        // this activity.
        WifiManager wi = (WifiManager) this.getApplicationContext().getSystemService(Service.WIFI_SERVICE);
        String ssid = wi.getConnectionInfo().getSSID();
        List<WifiConfiguration> wifiConfiguration = wi.getConfiguredNetworks();
        // getConfiguredNetworks can return null, for instance when Wi-Fi is off. Substituting an
        // empty list makes the loop below run zero times instead of throwing.
        if (wifiConfiguration == null) {
            wifiConfiguration = Collections.emptyList();
        }
        // Logs how many saved networks were found.
        Log.e("密码pwd", "ssssdaozhe" + wifiConfiguration.size() + "...");
        // Logs each saved SSID beside the current one. The loop stops at the first saved entry
        // that equals the current SSID wrapped in double quotes; for example, a current SSID of
        // MyNet matches a saved "MyNet" with its quotes.
        for (WifiConfiguration configuration : wifiConfiguration) {
            Log.e("密码pwd", debuglog.BleCommandIdWriter.concat(new StringBuilder(), configuration.SSID, "·······\"", ssid, "\""));
            if (configuration.SSID.equals("\"" + ssid + "\"")) {
                break;
            }
        }

        // Both listeners receive the activity, so they can read its state, such as through
        // getDeviceType.
        findViewById(R.id.btn_first_next).setOnClickListener(new DeviceTypeClickListener(AddWifiDeviceFirstActivity.this));
        findViewById(R.id.title_btn_right).setOnClickListener(new AddWifiDeviceFirstClickListener(AddWifiDeviceFirstActivity.this));

    }

    /**
     * Runs when this instance is reused for a new intent. type and deviceType are read from the
     * new intent, because setIntent is not called and getIntent() still returns the first one.
     */
    @Override
    public void onNewIntent(Intent intent) {
        type = intent.getIntExtra("type", 1);
        deviceType = intent.getStringExtra("deviceType");
        // Logs the new mode under tag "ddddd".
        debuglog.BleCommandIdWriter.logIntAppended(new StringBuilder(), type, "", "ddddd");
        // Repeats the label and image choice from onCreate, keyed on the newly read values.
        if (type == 1) {
            titleBtnRight.setText(AddWifiDeviceFirstActivity.this.getString(R.string.ap_network_ap));
            if (deviceType.equals("WIFI_CONTROL")) {
                RequestManager glideRequestM = Glide.with(this);
                ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_add_wifi_device_first_bg, glideRequestM, DiskCacheStrategy.DATA)).into(imgFirstBg);
            } else if (deviceType.equals("WIFI_ONE_LCP") || deviceType.equals("WIFI_TWO_LCP") || deviceType.equals("WIFI_THREE_LCP")) {
                RequestManager glideRequestM = Glide.with(this);

                ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_add_wifi_smart_bg3, glideRequestM, DiskCacheStrategy.DATA)).into(imgFirstBg);
            } else if (deviceType.equals("WIFI_RC_MINI")) {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenHeight = dm.heightPixels;
                ViewGroup.LayoutParams lp = imgFirstBg.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = screenHeight / 5;
                imgFirstBg.setLayoutParams(lp);
                imgFirstBg.setMaxWidth(500);
                imgFirstBg.setMaxHeight(500);

                imgFirstBg.setBackgroundResource(R.drawable.gif_add_wifi_rc_mini_first_bg);
            } else {
                RequestManager glideRequestM = Glide.with(this);
                ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_add_wifi_smart_bg, glideRequestM, DiskCacheStrategy.DATA)).into(imgFirstBg);
            }
        } else if (type == 0) {
            // Mode 0 again gets the ap_network_smart label, with the same image chain.
            titleBtnRight.setText(AddWifiDeviceFirstActivity.this.getString(R.string.ap_network_smart));
            if (deviceType.equals("WIFI_CONTROL")) {
                RequestManager glideRequestM = Glide.with(this);
                ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_add_wifi_device_first_bg, glideRequestM, DiskCacheStrategy.DATA)).into(imgFirstBg);
            } else if (deviceType.equals("WIFI_ONE_LCP") || deviceType.equals("WIFI_TWO_LCP") || deviceType.equals("WIFI_THREE_LCP")) {
                RequestManager glideRequestM = Glide.with(this);
                ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_add_wifi_smart_bg3, glideRequestM, DiskCacheStrategy.DATA)).into(imgFirstBg);
            } else if (deviceType.equals("WIFI_RC_MINI")) {
                // Same sizing as in onCreate: one fifth of the screen height with wrap-content
                // width.
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenHeight = dm.heightPixels;
                ViewGroup.LayoutParams lp = imgFirstBg.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = screenHeight / 5;
                imgFirstBg.setLayoutParams(lp);
                imgFirstBg.setMaxWidth(500);
                imgFirstBg.setMaxHeight(500);

                imgFirstBg.setBackgroundResource(R.drawable.gif_add_wifi_rc_mini_first_bg);
            } else {
                RequestManager glideRequestM = Glide.with(this);
                ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_add_wifi_smart_bg, glideRequestM, DiskCacheStrategy.DATA)).into(imgFirstBg);
            }
        } else {
            // Any mode other than 0 or 1 gets the BLE label here.
            titleBtnRight.setText(AddWifiDeviceFirstActivity.this.getString(R.string.ap_network_ble));
            if (deviceType.equals("WIFI_CONTROL")) {
                RequestManager glideRequestM = Glide.with(this);
                ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_add_wifi_device_first_bg, glideRequestM, DiskCacheStrategy.DATA)).into(imgFirstBg);
            } else if (deviceType.equals("WIFI_ONE_LCP") || deviceType.equals("WIFI_TWO_LCP") || deviceType.equals("WIFI_THREE_LCP")) {
                RequestManager glideRequestM = Glide.with(this);

                ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_add_wifi_smart_bg3, glideRequestM, DiskCacheStrategy.DATA)).into(imgFirstBg);
            } else if (deviceType.equals("WIFI_RC_MINI")) {
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenHeight = dm.heightPixels;
                ViewGroup.LayoutParams lp = imgFirstBg.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.height = screenHeight / 5;
                imgFirstBg.setLayoutParams(lp);
                imgFirstBg.setMaxWidth(500);
                imgFirstBg.setMaxHeight(500);

                imgFirstBg.setBackgroundResource(R.drawable.gif_add_wifi_rc_mini_first_bg);
            } else {
                RequestManager glideRequestM = Glide.with(this);
                ((RequestBuilder) ActivityCommandHelper.buildImageRequest(R.drawable.gif_add_wifi_smart_bg, glideRequestM, DiskCacheStrategy.DATA)).into(imgFirstBg);
            }
            // Only this branch resets the message text and the right button's visibility. In modes
            // 0 and 1, both keep whatever onCreate set.
            tvFirstMsg.setText(AddWifiDeviceFirstActivity.this.getString(R.string.add_wifi_txt_led1_light));
            titleBtnRight.setVisibility(View.VISIBLE);
        }
        // super is called last, after the fields and views have been updated.
        super.onNewIntent(intent);
    }

    /**
     * Called by the view binding for btn_first_next; runs the screen's listener for it.
     */
    public void onClick() {
        // Builds a new listener of the same class set on btn_first_next in onCreate and passes it
        // that button.
        new DeviceTypeClickListener(this).onClick(findViewById(R.id.btn_first_next));
    }

    /**
     * Called by the view binding for title_btn_right; runs the screen's listener for it.
     */
    public void onViewClicked() {
        // Same pattern for title_btn_right, using the AddWifiDeviceFirstClickListener class bound
        // in onCreate.
        new AddWifiDeviceFirstClickListener(this).onClick(findViewById(R.id.title_btn_right));
    }
}
