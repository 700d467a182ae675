/*
 * Lets the user pick a Wi-Fi network for a camera device. On creation it lists nearby named 2.4
 * GHz networks from the system scan in a RecyclerView. It also asks DeviceManager for the device's
 * NetWork.Wifi configuration, and WlanSetResultListener receives the result. Clicks on list items
 * go to XmWlanItemClickListener. The refresh button rescans, and the ble_add button, hidden at
 * start, opens a DeviceOptionDialog. Other classes in the package reach the dialog and the Wi-Fi
 * label through the static accessors at the end.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.WifiapConnectNetAdapter;
import com.sylator.xhouse.iot.entity.WifiBean;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public class XmCameraWlanSetActivity extends BaseActivity{


    private TextView bleAdd;
    private ImageView imgSecondBg;
    private RecyclerView lvNetwork;
    private TextView tvDeviceWifi;
    private Button btn_refresh;

        /**
         * Backing list for the adapter. Each scan replaces it, and it becomes null when location
         * permission is missing.
         */
        List<WifiBean> datas = new ArrayList();

        WifiapConnectNetAdapter madapter;

        private DeviceOptionDialog mSetDialog;
        private String token;
        private WifiManager wifiManager;

        private String deviceType;
        private Long userId;
        SharedPreferences.Editor editor;
        private SharedPreferences sp;

        long lastTime;
        long inTime;
        String devId;
        boolean isFirst=true;
        boolean isShow;
        int type;
        /**
         * Built during field initialisation, so the handler runs XmCameraWlanHandlerCallback on
         * the thread that creates the activity.
         */
        Handler handler = new Handler(new XmCameraWlanHandlerCallback(this));
        String intentType;
        String deviceNo;
        int count=0;
        boolean isGet;

        private Gson mGson;


        /**
         * Requests a new scan but reads the results already available, so the list can reflect an
         * earlier scan. Returns null without fine-location permission.
         */
        public final ArrayList scanNearbyNetworks() {
            this.wifiManager.startScan();
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            List<ScanResult> scanResults = this.wifiManager.getScanResults();
            ArrayList networks = new ArrayList();
            for (ScanResult scanResult : scanResults) {
                int frequency = scanResult.frequency;
                // only named 2.4 GHz networks
                if (frequency >= 2400 && frequency <= 2500 && !TextUtils.isEmpty(scanResult.SSID)) {
                    WifiBean wifiBean = new WifiBean();
                    wifiBean.ssid = scanResult.SSID;
                    wifiBean.bssid = scanResult.BSSID;
                    // Signal level is stored as text, e.g. -65 becomes "-65".
                    wifiBean.rssi = String.valueOf(scanResult.level);
                    networks.add(wifiBean);
                }
            }
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(networks.size());
            // Logs only the number of networks kept.
            Log.e("wifi24GHzNetworks", sb.toString());
            return networks;
        }

        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            setContentView(R.layout.activity_add_blewifi_device_set);

            this.imgSecondBg = (ImageView) findViewById(R.id.img_second_bg);
            this.lvNetwork = findViewById(R.id.lv_network);
            this.bleAdd=findViewById(R.id.ble_add);
            this.tvDeviceWifi = findViewById(R.id.tv_device_wifi);
            this.btn_refresh=findViewById(R.id.btn_refresh);

            type=getIntent().getIntExtra("type",0);
            devId=getIntent().getStringExtra("devId");

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.enableComplexMapKeySerialization();
            gsonBuilder.disableHtmlEscaping();
            gsonBuilder.disableInnerClassSerialization();
            gsonBuilder.serializeNulls();
            mGson = gsonBuilder.create();
            registerBack();
            setBarTitle(getString(R.string.txt_tiitle_wlan));



            ((RequestBuilder) Glide.with(this).load(R.mipmap.apwifi4).diskCacheStrategy(DiskCacheStrategy.DATA)).into(imgSecondBg);
            lvNetwork.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

            madapter = new WifiapConnectNetAdapter(this,datas);

            lvNetwork.setAdapter(madapter);
            madapter.setOnItemClickListener( new XmWlanItemClickListener(this));

            wifiManager= (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // wifiManager must be assigned first, because scanNearbyNetworks calls startScan on
            // it. The adapter was built with the empty initial list, so setDatas hands it the
            // scanned list, which may be null.
            datas=scanNearbyNetworks();
            madapter.setDatas((ArrayList) datas);


            Log.e("jsonDatadevId...",devId);
            DevConfigInfo devConfigInfo = DevConfigInfo.create(new WlanSetResultListener(this));

            // Requests the NetWork.Wifi configuration of the device named by the devId extra.
            devConfigInfo.setJsonName("NetWork.Wifi");
            devConfigInfo.setChnId(-1);
            DeviceManager.getInstance().getDevConfigManager(devId).getDevConfig(devConfigInfo);


            this.deviceType = getIntent().getStringExtra("deviceType");
            this.sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
            this.editor = this.sp.edit();
            this.token = this.sp.getString("token", "");
            // An unset userId leaves the field null, and a non-numeric stored value throws
            // NumberFormatException here.
            this.userId = !"".equals(this.sp.getString("userId", "")) ? Long.parseLong(this.sp.getString("userId", "")) : null;
            this.inTime = System.currentTimeMillis();

            bleAdd.setVisibility(View.GONE);

            // Both buttons share a ViewClickDispatcher built with this activity and 4.
            int[] iDS = {R.id.btn_refresh, R.id.ble_add};
            for (int viewViewById : iDS) {
                findViewById(viewViewById).setOnClickListener(new ViewClickDispatcher(this,4));
            }

        }

        @Override
        public final void onResume() {
            // isShow is true from onResume until onStop.
            this.isShow = true;
            super.onResume();
        }

        @Override
        public final void onStop() {
            this.isShow = false;
            super.onStop();
        }

        public void onViewClicked(View view) {
            int viewId=view.getId();
            if (viewId == R.id.btn_refresh) {
                // The check is needed because an earlier scan without permission leaves datas
                // null.
                if (datas != null) {
                    datas.clear();
                }
                datas=scanNearbyNetworks();
                madapter.setDatas((ArrayList) datas);

            }else if(viewId==R.id.ble_add){
                // Any open dialog is dismissed before a new one is made, so mSetDialog holds at
                // most one.
                Dialog dialog = this.mSetDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    this.mSetDialog = null;
                }
                DeviceOptionDialog setDialog = new DeviceOptionDialog(37, getResources().getString(R.string.txt_choose_near_wlan_dialog), this, R.style.DialogTheme,new WlanSetDialogListener(this));
                this.mSetDialog = setDialog;
                // The dialog can be closed with the back key but not by touching outside it.
                setDialog.setCancelable(true);
                this.mSetDialog.setCanceledOnTouchOutside(false);
                this.mSetDialog.show();
            }
        }
    /**
     * Static accessors let other classes in the package reach this activity's private dialog and
     * Wi-Fi label.
     */
    public static DeviceOptionDialog getSetDialog(XmCameraWlanSetActivity activity) {
        return activity.mSetDialog;
    }

    public static TextView getTvDeviceWifi(XmCameraWlanSetActivity activity) {
        return activity.tvDeviceWifi;
    }


}
