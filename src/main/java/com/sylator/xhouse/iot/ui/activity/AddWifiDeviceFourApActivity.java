/*
 * Handles the access-point step of adding a Wi-Fi device. It checks whether the phone is joined to
 * the device's "XHOUSE-AP" network: if not, it shows a DeviceOptionDialog; if so, it sends a
 * code-1 JSON message through the shared UdpBuilder and shows a progress dialog. onCreate
 * registers a UDP callback and starts a WifiDeviceConfigTimer, and onDestroy tears both down.
 * onResume repeats the AP check on each resume except the first, which directly follows onCreate's
 * own check. A RecyclerView lists WifiBean entries; the refresh button and onViewClicked both run
 * ApWifiClickListener.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.WifiapConnectNetAdapter;
import com.sylator.xhouse.iot.entity.WifiBean;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.wifi.UdpBuilder;
import com.sylator.xhouse.iot.wifi.WiFiAdmin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddWifiDeviceFourApActivity extends BaseActivity {
    public ImageView imgSecondBg;
    public Button btn_refresh;
    public RecyclerView lvNetwork;
    private WifiInfo mWifiInfo;
    List<WifiBean> datas = new ArrayList<>();
    WifiapConnectNetAdapter madapter;
    private WifiManager wifiManager;

    String wifibssid;
    private DeviceOptionDialog mSetDialog;

    int type;
    private UdpBuilder udpBuild;
    private String deviceType;

    /**
     * Any open dialog is dismissed first, so the field never refers to more than one shown dialog.
     * Back can cancel the new dialog, but a touch outside cannot.
     */
    public final void showSetDialog() {

        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        mSetDialog = new DeviceOptionDialog(33, "", this, R.style.DialogTheme, new AddWifiFourApDialogListener(this));
        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }

    private CountDownTimer timeCount;
    boolean isFirst = true;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_apwifi_device_four);
        imgSecondBg = (ImageView) findViewById(R.id.img_second_bg);
        lvNetwork = (RecyclerView) findViewById(R.id.lv_network);
        btn_refresh = (Button) findViewById(R.id.btn_refresh);
        type = getIntent().getIntExtra("type", 0);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
         wiFiAdmin = new WiFiAdmin(this);
        registerBack();
        setBarTitle(getString(R.string.add_wifi_txt_title_four));

        com.bumptech.glide.Glide.with(this).load(R.mipmap.apwifi4)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA).into(imgSecondBg);

        lvNetwork.setLayoutManager(new LinearLayoutManager(this));
        madapter = new WifiapConnectNetAdapter(this, datas);
        lvNetwork.setAdapter(madapter);
        madapter.setOnItemClickListener(new FourApItemClickListener(this));
        //获取设备类型
        deviceType = getIntent().getStringExtra ("deviceType");
        udpBuild = UdpBuilder.getInstance();
        JSONObject json = new JSONObject();
        // The callback is set on the shared UdpBuilder instance, so replies reach this activity
        // until onDestroy clears it.
        udpBuild.setCallback(new AddWifiDeviceUdpCallback(this));
        inTime = System.currentTimeMillis();
        try {

            // In onCreate the field is still null, so a new WifiDeviceConfigTimer is created and
            // started.
            if (this.timeCount != null) {
                this.timeCount.cancel();
                this.timeCount = null;
            }

            if (this.timeCount == null) {
                this.timeCount = new WifiDeviceConfigTimer(this).start();
            } else {
                this.timeCount.start();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        btn_refresh.setOnClickListener(new ApWifiClickListener(this));
        try {
            // getSSID wraps a readable name in double quotes, which is why the comparison string
            // carries escaped quotes. Any other network, or no readable SSID, shows the dialog.
            mWifiInfo = wifiManager.getConnectionInfo();
            wifibssid = mWifiInfo.getSSID();
            Log.e("daozhe", wifibssid);
            if (!TextUtils.equals(wifibssid, "\"XHOUSE-AP\"")) {
                showSetDialog();
                return;
            } else {
                JSONObject json1 = new JSONObject();
                json1.put("code", 1);

                String message1 = json1.toString();

                // The code-1 message is sent only when joined to the AP, and the progress dialog
                // is shown after it. A JSON failure hides the dialog again.
                udpBuild.sendMessage(message1);
                showProDialog();
                Log.e("strReceive", "ap第一步");
            }
        } catch (JSONException e) {

            Log.e("strReceiveerrod", e.toString());
            hindProDialog();
            e.printStackTrace();

        }
    }

    /**
     * Messages posted to this handler are handled by FourApDeviceHandlerCallback.
     */
    Handler handler = new Handler(new FourApDeviceHandlerCallback(this));

    @Override
    public final void onDestroy() {
        if (this.timeCount != null) {
            this.timeCount.cancel();
            this.timeCount = null;
        }
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        // The builder is shared through getInstance, so clearing the callback stops it from
        // reaching this activity after it is destroyed.
        if (udpBuild != null) {
            udpBuild.setCallback(null);
        }
        super.onDestroy();
    }

    int count = 0;
    long inTime;
    long lastTime;

    private WiFiAdmin wiFiAdmin;

    @Override
    public final void onResume() {
        super.onResume();

        // isFirst skips the resume right after onCreate, which has already run the check. Later
        // resumes, such as returning to the screen, check the connected SSID again.
        if (!isFirst) {
            try {
                mWifiInfo = wifiManager.getConnectionInfo();
                wifibssid = mWifiInfo.getSSID();
                Log.e("daozhe", wifibssid);
                if (!TextUtils.equals(wifibssid, "\"XHOUSE-AP\"")) {
                    showSetDialog();
                } else {
                    JSONObject json1 = new JSONObject();

                    json1.put("code", 1);

                    String message1 = json1.toString();

                    udpBuild.sendMessage(message1);
                    showProDialog();
                    Log.e("strReceive", "ap第一步");
                }
            } catch (JSONException e) {

                Log.e("strReceiveerrod", e.toString());
                hindProDialog();
                e.printStackTrace();

            }
        } else {
            isFirst = false;
        }

    }

    boolean isconnectudp;

    String deviceNo;

    boolean isGet;


    /**
     * getUdpBulid and getSocketClient return the same UdpBuilder.
     */
    public static DeviceOptionDialog getDialog(AddWifiDeviceFourApActivity activity) {
        return activity.mSetDialog;
    }

    public static String getDeviceType(AddWifiDeviceFourApActivity activity) {
        return activity.deviceType;
    }

    /**
     * Replaces the deviceType that onCreate read from the intent.
     */
    public static void setDeviceInfo(AddWifiDeviceFourApActivity activity, String deviceType) {
        activity.deviceType = deviceType;
    }

    public static UdpBuilder getUdpBulid(AddWifiDeviceFourApActivity activity) {
        return activity.udpBuild;
    }

    public static UdpBuilder getSocketClient(AddWifiDeviceFourApActivity activity) {
        return activity.udpBuild;
    }

    public static WifiManager getWifiManager(AddWifiDeviceFourApActivity activity) {
        return activity.wifiManager;
    }

    public static WifiInfo getWifiInfo(AddWifiDeviceFourApActivity activity) {
        return activity.mWifiInfo;
    }

    public static void setWifiInfo(AddWifiDeviceFourApActivity activity, WifiInfo wifiInfo) {
        activity.mWifiInfo = wifiInfo;
    }

    /**
     * Called by the view binding for btn_refresh; runs the screen's listener for it.
     */
    public void onViewClicked() {
        new ApWifiClickListener(this).onClick(findViewById(R.id.btn_refresh));
    }
}
