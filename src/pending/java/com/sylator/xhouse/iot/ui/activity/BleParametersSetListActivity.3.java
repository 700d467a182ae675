package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import cn.jiguang.a.b_2;
import codec.CommandCodec;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.entity.ChildItem;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import util.StringBuilderUtils;

/**
 * This screen lists a device's smart-menu parameters. With BLE control it runs BLEService and
 * listens for BLE broadcasts; without it, the menu is queried over the network.
 */
public class BleParametersSetListActivity extends BaseActivity {
    private Gson mGson;
    private WifiDevice mWifiDevice;
    Button titleBtnRight;
    ImageButton titleImgbtnRight;
    LinearLayout imgBtnCamera;
    RecyclerView mRecyclerView;
    TextView title_tv_text;
    TextView tvSycnAssistance;

    String deviceType;
    //智能菜单
    String meauVaule;
    private String model;
    private String bleName;
    private String address;
    private CountDownTimer connectTimer;
    List<PropertyVo> properties = new ArrayList<>();
    boolean isFirst;
    boolean isShow;
    private boolean isConnect = true;
    private SharedPreferences sp;
    private String token;
    private Long userId;
    String bleId;
    String hostId;
    String name;
    private ProgressDialog  connectDialog;
    private boolean firstConnected = true;
    private AlertDialog dialogDeConnectd;
    private Intent intentService;
    private BleReceiver2 receiver;
    LinearLayout ll_cnremind;
    boolean  hasBleControl;
    /**
     * These are the parameter codes markProParam flags as professional. Matching is exact and
     * case-sensitive.
     */
    private static final String[] PRO_PARAM_CODES = {"A8", "A9", "B0", "B1", "C1", "D0", "D1", "D2", "D3", "E0", "E1", "F0", "F2", "F3", "G0", "G1", "G2", "J1", "L1", "L2", "L3", "L4", "G5"

    };
    @Override

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_parameters_list_set);
        titleBtnRight = findViewById(R.id.title_btn_right);
        imgBtnCamera =  findViewById(R.id.ll_btn_camera);
        title_tv_text=findViewById(R.id.title_tv_text);
        ll_cnremind=findViewById(R.id.ll_cnremind);
        titleImgbtnRight=findViewById(R.id.title_imgbtn_right);
        tvSycnAssistance=findViewById(R.id.tv_sycn_assistance);

        // This must stay paired with the unregister in onDestroy. A second register of the same
        // subscriber makes EventBus throw.
        EventBus.getDefault().register(this);

        isFirst =true;
        // A missing extra defaults to true, so the BLE path is taken unless the caller explicitly
        // turns it off.
        hasBleControl=getIntent().getBooleanExtra("hasBleControl",true);

        bleName = getIntent().getStringExtra("bleName");
        if (hasBleControl){
            intentService=new Intent(this, BLEService.class);
            startService(intentService);
            BleManager.getInstance().initBle();
            receiver= new BleReceiver2(this);
            //注册接收广播
            IntentFilter filter = CameraLogUtils.buildActionFilter("action.update.device.list", "action.connected.one.device"
                    , "action.receive.message", "action.stop.connect", BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            // Android 13 added export flags for runtime-registered receivers, so on those versions
            // registration goes through a separate helper. Older versions use the plain call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                BleActivityReceivers.registerBleParametersSetListReceiver(this, receiver, filter);
            } else {
                registerReceiver(receiver, filter);
            }
        }
        mRecyclerView = (RecyclerView) this.findViewById(R.id.rv_list1);
        //设置列表显示，layoutManager
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(RecyclerView.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager1);
        sp = this.getSharedPreferences("xhouseiot", MODE_PRIVATE);
        token = sp.getString("token", "");
        String userStr = sp.getString("userId", "");
        // userId stays null when nothing is stored. A stored value that is not a number makes
        // parseLong throw here.
        if(!"".equals(userStr)){
            userId = Long.parseLong(sp.getString("userId", ""));
        }
        GsonBuilder gb = new GsonBuilder();
        gb.j = true;
        gb.k = false;
        gb.b();
        gb.g = true;
        mGson = gb.create();
        String deviceJson = this.getIntent().getStringExtra("deviceJson");
        deviceType = this.getIntent().getStringExtra("deviceType");
        meauVaule= this.getIntent().getStringExtra("assistenValueNow");
        bleId=getIntent().getStringExtra("bleId");
        hostId=getIntent().getStringExtra("hostId");

        // mWifiDevice stays null when the extra is missing or empty. Later calls that dereference
        // it then throw.
        if(deviceJson!=null&&!"".equals(deviceJson)){
            mWifiDevice=(WifiDevice) mGson.b(WifiDevice.class, deviceJson);
        }
        // properties keeps its initial empty list unless the device carries a cloud record.
        if(mWifiDevice != null&&mWifiDevice.getAliDeviceVo()!= null) {
            model = mWifiDevice.aliDeviceVo.getModel();
            properties = mWifiDevice.getAliDeviceVo().properties;
        }
        loadMenuCode(meauVaule);

        for (int i = 0; i < properties.size(); i++) {
            if (TextUtils.equals(properties.get(i).key, "keyNum")) {
                break;
            }
        }

        // Every language type other than 2 gets the smaller title text and right padding.
        if(MultiLanguageUtil.getInstance().getLanguageType()!=2){
            titleBtnRight.setTextSize(12);
            title_tv_text.setTextSize(16);
            title_tv_text.setPadding(0,0,40,0);
        }
        if(model != null){
            if(model.toLowerCase().contains("cn")){
                ll_cnremind.setVisibility(View.VISIBLE);
            }
        }
        setBarTitle(getString(R.string.ble_smart_set));//智能菜单
        titleBtnRight.setVisibility(View.VISIBLE);
        titleBtnRight.setText(getResources().getString(R.string.app_engineerstatu2));
        if(MultiLanguageUtil.getInstance().getLanguageType()==1){
            titleBtnRight.setTextSize(12);
        }
        // isFirst is true only while onCreate runs.
        isFirst = false;
        if (hasBleControl){
            Handler handler=new Handler();
            // The first BLE query runs one second after onCreate, on this thread's looper.
            handler.postDelayed(new SendQueryCommandTask(this), 1000);
        }else {
            //如果是非蓝牙的话 转wifi去查询
            try {
                JSONObject object = new JSONObject();
                object.put("type", "SET_MENU");
                JSONObject object1 = new JSONObject();
                // The query value is "2F" followed by the encoded, trimmed bleId, so bleId must be
                // non-null on this path. A null here throws outside the JSONException catch.
                object1.put("value", "2F" + CommandCodec.encode(bleId.trim()));
                object.put("object", object1);
                // EGA and EGB sub-devices are queried through their host via setSubDeviceMenu. All
                // other types send the JSON object directly.
                if (TextUtils.equals("RF_BLE_EGA",deviceType) || TextUtils.equals("RF_BLE_EGB",deviceType)) {
                    Log.e("zheliyici ","zheliyici2222");
                    setSubDeviceMenu("2F" + CommandCodec.encode(bleId.trim()));
                }else{
                    sendWifiCode(object);

                }

            } catch (JSONException JSONException) {
                JSONException.printStackTrace();
            }
        }
        //同步远程协助
        findViewById(R.id.ll_device_sycn).setOnClickListener(new BleParametersRemoteAssistClickListener(this));
        //初始化参数
        findViewById(R.id.ll_device_reset).setOnClickListener(new BleParametersClickListener(this));
        findViewById(R.id.tv_param_case_manual).setOnClickListener(new BleParamsRefreshClickListener(this));
        titleBtnRight.setOnClickListener(new ParametersMenuClickListener(this));

    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 35 is the camera permission request. Only the first result is checked, and a grant
        // opens the scanner with request code 10001.
        switch (requestCode) {
            case 35:
                //camera permission
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, ScanCodeActivity.class);
                    intent.putExtra("type", "bleAddCard");
                    startActivityForResult(intent, 10001);
                }


                break;
                default:
                    break;
        }
    }

    private Handler mHandler;
    @Override
    public final void onResume() {
        isShow = true;
        try{
            // Every failure here is printed and swallowed, including a null mWifiDevice, so the
            // screen still resumes.
            ApiRequests.getLatestAssistanceRecord(this, mHandler,userId, mWifiDevice.getAliDeviceVo().getId(), token, TAG);
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onResume();
    }

    @Override
    public final void onDestroy() {
        isShow = false;
        // Stopping the timer and dialog first means no tick or dialog outlives the activity.
        cancelConnectTimer();
        if(connectDialog!=null){connectDialog.dismiss();
        }

        EventBus.getDefault().unregister(this);
        if (intentService != null) {
            stopService(intentService);
        }
        // A receiver exists only on the BLE path. It is cleared afterwards so it is never
        // unregistered twice.
        if (receiver!=null){
            unregisterReceiver(receiver);
        }
        receiver=null;
        super.onDestroy();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage bleMessage) {
        // Events are dropped, not queued, before the first onResume and after onDestroy.
        if (!isShow){
            return;
        }
        // Type 1 marks the link down only on a failed status, 2 is connected, 3 is disconnected, 4
        // is a scan result and 6 is incoming data. Any other type is ignored.
        switch (bleMessage.type) {
            case 1:
                if (!bleMessage.status) {
                    Log.e("到这","发哦这");
                    isConnect = false;
                }
                break;
            case 2:

                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                firstConnected = false;
                isConnect = true;
                Log.d(TAG, "发送receivedData: message没有被拦截");
                cancelConnectTimer();
                if (connectDialog != null) {
                    connectDialog.dismiss();
                }
                // Both calls are made so that dismiss and cancel listeners both see the dialog
                // close.
                if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }
                break;
            case 3:
                Log.e("蓝牙连接","连接已断开");
                isConnect = false;
                break;
            case 4:
                String name = bleMessage.name;
                String address = bleMessage.address;
                // Without a bleName extra, the device name from the cloud record is used instead.
                // This needs getAliDeviceVo to be non-null.
                if (TextUtils.isEmpty(bleName) && mWifiDevice!= null) {
                    bleName = mWifiDevice.getAliDeviceVo().getDeviceName();
                }
                StringBuilder builder = StringBuilderUtils.newBuilder(name, "bleName==");
                b_2.m(bleName, "name==", builder);
                // The scanned name only has to contain bleName, so "EGA" also matches
                // "EGA1801-01". A connect is attempted only while connectTimer is running and no
                // address is stored yet, so the first matching device wins and later matches are
                // ignored until the address is cleared.
                if (!TextUtils.isEmpty(bleName) && name.indexOf(bleName) != -1) {
                    if (connectTimer != null) {
                        if (this.address == null || "".equals(this.address)) {
                            this.address = address;
                            CameraLogUtils.getHandler().postDelayed(new BleParametersConnectRunnable2(this), 300);
                        }
                    }
                }
                break;
            case 6:
                String receivedData= bleMessage.message;
                CameraLogUtils.writeFile("接收数据", receivedData, "接收的数据");
                // Raw data is logged to file before it is handed to mHandler as message 6.
                CommonUtils.sendHandlerMessage(mHandler,receivedData,6);
                break;
        }
    }
    /**
     * It is safe to call repeatedly, because the timer is nulled after cancelling.
     */
    public final void cancelConnectTimer() {
        if (null != connectTimer) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }
    public final void sendWifiCode(final JSONObject object) {
        try {
            // The codes 29 and 31 tell the handler which reply this is. A local exception is also
            // posted as 31, so local and remote failures reach the handler the same way.
            ApiRequests.sendWifiCode(this, token, userId, mWifiDevice.getAliDeviceVo().getId(), object, "", mHandler, 29, 31, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);

        }
    }
    public final void setSubDeviceMenu(final String value) {
        try {
            // This uses the same handler codes as sendWifiCode. The request is routed through
            // hostId rather than sent to the device directly.
            ApiRequests.setSubDeviceMenu(29,this,mHandler, userId, mWifiDevice.getAliDeviceVo().getId(), token, value, hostId, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);

        }
    }
    /**
     * Reads characters 2 and 3 of menuData[j] as the mode value, so for "A103" it uses "03". Each
     * entry must be at least four characters long. The value-to-text table depends on deviceType,
     * and for the EGA family also on whether model is EGA1801. A value outside the table leaves
     * msg empty.
     */
    public final String getMenuModeText(String[] menuData, int j) {
        String msg = "";
        if(TextUtils.equals("RF_BLE_EGA", deviceType) ||TextUtils.equals(deviceType, "WIFIANDBLE_EGA") ||TextUtils.equals(deviceType, "CAT1_EGA") ||
                TextUtils.equals(deviceType, "WIFIANDBLE_PGA") ||TextUtils.equals(deviceType, "CAT1_PGA")){
            if(TextUtils.equals(model, "EGA1801")){
                if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 0){
                    msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), msg);
                }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 1){
                    msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), msg);
                }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 2){
                    msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_ega_msg5, new StringBuilder(), msg);
                }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 3){
                    msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_ega_msg6, new StringBuilder(), msg);
                }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 4){
                    msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_ega_msg7, new StringBuilder(), msg);
                }
            }else{
                if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 0){
                    msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), msg);
                }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 1){
                    msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), msg);
                }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 2){
                    msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), msg);
                }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 3){
                    msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), msg);
                }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 4){
                    msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), msg);
                }
            }
        }else if(TextUtils.equals(deviceType, "WIFIANDBLE_EGC")){
            if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 0){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), msg);
            }
            else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 1){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_egb_msg1, new StringBuilder(), msg);
            }
            else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 2){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), msg);
            }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 3){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), msg);
            }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 4){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), msg);
            }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 5){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), msg);
            }
        }
        else{
            if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 0){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), msg);
            }
            else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 1){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_egb_msg1, new StringBuilder(), msg);
            }
            else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 2){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.device_control_txt_work_model, new StringBuilder(), msg);
            }
            else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 3){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), msg);
            }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 4){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), msg);
            }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 5){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), msg);
            }else if(CommonUtils.hexToInt(menuData[j].substring(2, 4)) == 6){
                msg = ResourceTextUtils.appendResourceText(this.getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), msg);
            }
        }
        return msg;
    }

    public final void sortChildItems(final ArrayList<ChildItem> data) {
        // Sorts the caller's list in place, in the order defined by ChildItemCodeComparator.
        Collections.sort(data, new ChildItemCodeComparator(this));
    }
    // Marks professional parameters on "cn" models
    public final ChildItem markProParam(ChildItem child){
        // Models without "cn" in their name, compared case-insensitively, are returned untouched.
        // The mark is only ever set here, never cleared, and the same instance is always returned.
        if (model != null) {
            if (model.toLowerCase().contains("cn")) {
                String code = child.getCode();
                boolean isMark = false;
                for (int i = 0; i < PRO_PARAM_CODES.length; i++) {
                    if (PRO_PARAM_CODES[i].equals(code)) {
                        isMark = true;
                        break;
                    }
                }
                if (isMark) {
                    child.setProMark(true);
                }
                return child;
            } else {
                return child;
            }
         }else{
            return  child;
        }
    }




}
