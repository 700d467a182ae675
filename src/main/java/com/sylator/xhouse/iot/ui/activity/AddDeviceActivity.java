/*
 * Runs the add-device screen. It shows an AddDeviceFragment and an AddWifiDeviceBleFragment in two
 * containers, and turns scanned QR text into server requests or follow-up screens. onCreate loads
 * the stored user id and token, builds both fragments and registers a broadcast receiver for
 * device-list, connection, message and Bluetooth events. onStop and onDestroy stop scanning,
 * disconnect BLE and unregister that receiver. Scan text is first matched by literal prefix in
 * onActivityResult, and text that matches no prefix is parsed as a JSON share payload in
 * handleScanResult. Both paths send requests through, or post task objects to, the single handler
 * field.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.constants.AppConstants;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.CryptoUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.ShareDeviceVo;
import com.sylator.xhouse.iot.entity.ShareLoraDevice;
import com.sylator.xhouse.iot.entity.ShareRfDevices;
import com.sylator.xhouse.iot.ui.dialog.BarrierDeviceDialog;
import com.sylator.xhouse.iot.ui.dialog.BaseDialog;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.sylator.xhouse.iot.ui.fragment.AddDeviceFragment;
import com.sylator.xhouse.iot.ui.fragment.AddWifiDeviceBleFragment;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;
import com.google.gson.Gson;
import com.huawei.hms.ml.scan.HmsScan;
import com.manager.account.share.ShareManager;
import com.p2p.core.P2PSpecial.HttpSend;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on the base class for TAG, showToastShort, showProDialog, setBarTitle, registerBack and
 * the right image button, none of which are defined in this class.
 */
public class AddDeviceActivity extends BaseActivity {

    /**
     * Added to fl_container in onCreate and shown together with the BLE fragment; nothing in this
     * class replaces or removes it.
     */
    private Fragment addDeviceFragment;
    /**
     * Records each fragment that onCreate adds; in this class it is read only for the size that
     * showFragment logs.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private TextView tvHand, tvAuth;
    private FrameLayout flContainer, flContainer1;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SharedPreferences sp;
    private Long userId;
    private String token;
    /**
     * Built during field initialisation with this activity. It is handed to the ApiRequests calls
     * and to the one CommonUtils error message, and scan handling posts its task objects to it
     * instead of running them inline.
     */
    private Handler mHandler = new AddDeviceHandler(AddDeviceActivity.this);
    /**
     * Registered at the end of onCreate and unregistered in onDestroy; the null check in onCreate
     * drops an earlier registration before a new one is made.
     */
    private AddDeviceStateReceiver addReceiver;
    /**
     * Created in onCreate, with the launch extras when isScanAdd is set and with the no-argument
     * constructor otherwise. onStop, onDestroy, the permission callback and the ADD_BLE scan path
     * all call into it.
     */
    private AddWifiDeviceBleFragment addWifiDeviceBleFragment;
    /**
     * Read from the launching intent's bleName and deviceType extras, and forwarded to the BLE
     * fragment only when isScanAdd is true.
     */
    String bleName, deviceType;
    /**
     * Holds the deviceId of the latest CAMERA_XM share payload; it is set just before shareCamera
     * is requested.
     */
    String cameraShareId;
    Long lastTime = 0L;

    /**
     * Launch extra that defaults to false; it selects which AddWifiDeviceBleFragment constructor
     * onCreate uses.
     */
    boolean isScanAdd;

    public static final int DEFAULT_CODE = 0;
    private int REQUEST_CODE = 1;
    /**
     * Compared together with Activity.RESULT_OK in onActivityResult, so a result code of either
     * 161 or the platform value of -1 is accepted.
     */
    private int RESULT_OK = 161;

    /**
     * Handles two kinds of returned result. Request 10001 carries an HmsScan under the scanResult
     * extra and is launched from the permission callback. Requests 10 and 11 carry a picked image.
     * The scan branches are tested in order, and the first prefix that matches handles the text;
     * text matching no prefix goes to handleScanResult as JSON.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK || resultCode == Activity.RESULT_OK) {
            if (requestCode == 10001) {
                // getParcelableExtra returns null when the scanner supplied no scanResult; result
                // then stays the empty string and no branch runs.
                HmsScan scan = data.getParcelableExtra("scanResult");
                String result = "";
                if (scan != null && scan.originalValue != null) {
                    // Trimming removes surrounding whitespace and line breaks, so the startsWith
                    // and split checks below see only the payload.
                    result = scan.originalValue.trim();
                }

                if (result != null && !"".equals(result)) {
                    if (result.startsWith("giigle")) {
                        if (result.startsWith("giigleaddhost")) {
                            //如果是新的加机指令
                            String[] splitscan = result.split("/");
                            // At least three slash-separated segments are required so that
                            // splitscan[1] exists as the kind; shorter codes get the scan-failed
                            // toast. The last segment is always taken as the serial, however many
                            // segments follow.
                            if (splitscan.length > 2) {
                                Log.e("devicetype==", splitscan[1]);
                                // For the rola kind, the first characters of the serial choose the
                                // host type: 81 gives LORA_HOST, F5 gives XH_LR005 and anything
                                // else gives LORA_GSM_HOST. For example,
                                // giigleaddhost/rola/00350BL21D8CE84D splits into three parts, its
                                // serial starts with 00, and it is added as LORA_GSM_HOST.
                                if (TextUtils.equals(splitscan[1], "rola")) {
                                    String type;
                                    if (splitscan[splitscan.length - 1].startsWith("81")) {
                                        type = "LORA_HOST";
                                    } else if (splitscan[splitscan.length - 1].startsWith("F5")) {
                                        type = "XH_LR005";
                                    } else {
                                        type = "LORA_GSM_HOST";
                                    }
                                    // The progress dialog opens before the request starts. In this
                                    // method it is shown only here and on the single-host XH lora
                                    // path.
                                    showProDialog(getString(R.string.txt_wifi_ble_adding1));
                                    ApiRequests.addLoraHost(38, 39, AddDeviceActivity.this, mHandler, userId, token, type, splitscan[splitscan.length - 1], "", TAG);
                                } else {
                                    // Every kind other than rola is sent as an RF gateway host
                                    // through addDeviceByCode, using only the last segment.
                                    addDeviceByCode(splitscan[splitscan.length - 1]);
                                }
                            } else {
                                showToastShort(getString(R.string.device_set_txt_scan_fail));
                            }

                        } else if (result.startsWith("giigleaddlock")) {
                            // The whole scan text goes to the task, which runs when the handler
                            // processes it rather than inside this callback.
                            mHandler.post(new AddDeviceQrSubmitTask(this, result));
                        } else if (result.startsWith("giigleadd4G")) {
                            // The last segment is the GSM device number and is sent with the
                            // DEVICENO identifier type. Any exception thrown while the request is
                            // issued becomes a rescan toast.
                            String[] splitscan = result.split("/");
                            if (splitscan.length > 0) {
                                String deviceNo = splitscan[splitscan.length - 1];
                                try {
                                    ApiRequests.addGsmDevice(38, 39, this, mHandler, userId, token, deviceNo, "DEVICENO", "", TAG);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    showToastShort(getString(R.string.add_device_txt_f_rescan));
                                }
                            } else {
                                showToastShort(getString(R.string.device_set_txt_scan_fail));
                            }
                        } else if (result.startsWith("giigleaddhost")) {
                            String[] splitscan = result.split("/");
                            //QR####giigleaddhost/rola/00350BL21D8CE84D
                            if (splitscan.length > 0) {
                                addDeviceByCode(splitscan[splitscan.length - 1]);
                            } else {
                                showToastShort(getString(R.string.device_set_txt_scan_fail));
                            }
                        } else if (result.startsWith("giigleaddSG")) {
                            // Exactly three segments are required, in the form prefix/kind/serial;
                            // any other count is ignored without a toast.
                            String[] splitscan = result.split("/");
                            if (splitscan != null && splitscan.length == 3) {
                                String seriaNumber = splitscan[2];
                                // CAT1 codes are looked up by serial through queryUserDevice.
                                // Every other kind posts the complete scan text as a QRCODE Wi-Fi
                                // add.
                                if (TextUtils.equals("CAT1", splitscan[1])) {
                                    ApiRequests.queryUserDevice(this, token, userId, seriaNumber, mHandler, 35, TAG);
                                } else {
                                    ApiRequests.addWifiDeviceByQrCode(this, token, userId, "", "QRCODE", result, "", mHandler, 111, 35, TAG);
                                }
                            }
                        } else if (result.startsWith("giigleadddevice")) {
                            String[] splitscan = result.split("/");
                            // A code with at least four segments whose second segment is 0035 is
                            // matched against the XH lora host list; all other codes use the
                            // general lora host list.
                            if (splitscan.length >= 4 && TextUtils.equals(splitscan[1], "0035")) {
                                // With several candidate hosts, the user picks one in
                                // LoraHostListActivity, which receives LORA_WC and the full scan
                                // text under seriaNumber. With exactly one host, the device is
                                // added to that host directly. With none, a toast asks for a host
                                // first.
                                if (AppConstants.XHloraHostList != null && AppConstants.XHloraHostList.size() > 0) {
                                    if (AppConstants.XHloraHostList.size() > 1) {
                                        Intent intent = new Intent(this, LoraHostListActivity.class);
                                        intent.putExtra("deviceType", "LORA_WC");
                                        intent.putExtra("seriaNumber", result);
                                        startActivity(intent);
                                    } else {
                                        showProDialog(getResources().getString(R.string.txt_wifi_ble_adding1));
                                        ApiRequests.addLoraDevice(48, 39, AddDeviceActivity.this, mHandler, userId, AppConstants.XHloraHostList.get(0).getId(), token, "", result, TAG);
                                    }
                                } else {
                                    showToastShort(getResources().getString(R.string.please_add_xh005));
                                }
                            } else {
                                // The same three-way choice, made on loraHostList with LORA_BD as
                                // the device type, and without the progress dialog before the
                                // single-host request.
                                if (AppConstants.loraHostList != null && AppConstants.loraHostList.size() > 0) {
                                    if (AppConstants.loraHostList.size() > 1) {
                                        Intent intent = new Intent(this, LoraHostListActivity.class);
                                        intent.putExtra("deviceType", "LORA_BD");
                                        intent.putExtra("seriaNumber", result);
                                        startActivity(intent);
                                    } else {
                                        ApiRequests.addLoraDevice(38, 39, AddDeviceActivity.this, mHandler, userId, AppConstants.loraHostList.get(0).getId(), token, "", result, TAG);
                                    }
                                } else {
                                    showToastShort(getResources().getString(R.string.add_device_txt_pls_add_host));
                                }
                            }
                        } else {
                            showToastShort(getString(R.string.device_set_txt_scan_fail));
                        }
                    } else if (result.startsWith("JUJIANGADD/RF_RGH")) {
                        String[] splitscan = result.split("/");
                        if (splitscan.length > 0) {
                            addDeviceByCode(splitscan[splitscan.length - 1]);
                        } else {
                            showToastShort(getString(R.string.device_set_txt_scan_fail));
                        }
                    } else if (result.startsWith("JUJIANGADD/RF_ROW") || result.startsWith("JUJIANGADD/RF_RSW") || result.startsWith("JUJIANGADD/RF_WS")) {
                        /**
                         * 网关扫码规则：JUJIANGADD/tpye/sn
                         *
                         * 网关扫码规则：JUJIANGADD/RF_GH/00342322432542352
                         */
                        String type = null, seriaNumber = null;
                        // Only a three-part code fills type and serial; for example
                        // prefix/RF_ROW/123 gives type RF_ROW and serial 123. Otherwise both stay
                        // null, and JSONObject.put with a null value stores no key for them.
                        String[] splits = result.split("/");
                        if (splits.length == 3) {
                            type = splits[1];
                            seriaNumber = splits[2];
                        }
                        // rfHostListTwo is rebuilt from rfHostList on every such scan, so it is
                        // cleared first to keep entries from an earlier scan out of the copy.
                        AppConstants.rfHostListTwo.clear();
                        AppConstants.rfHostListTwo.addAll(AppConstants.rfHostList);
                        Iterator<DeviceInfo> iterator = AppConstants.rfHostListTwo.iterator();
                        // RF_GH hosts are removed through the iterator, which is the permitted way
                        // to delete during iteration; the hosts that remain decide the next step.
                        while (iterator.hasNext()) {
                            if (TextUtils.equals(iterator.next().getDeviceType(), "RF_GH")) {
                                iterator.remove();
                            }
                        }
                        if (AppConstants.rfHostListTwo == null || AppConstants.rfHostListTwo.size() == 0) {
                            Toast.makeText(this, R.string.device_add_txt_msg_rfrgh, Toast.LENGTH_SHORT).show();
                        } else {
                            // With one remaining host, hostId, deviceType, userId and deviceNo are
                            // posted to rfDevice/addRfDevice. With several, RfHostListActivity
                            // opens with the type so the user can pick one.
                            if (AppConstants.rfHostListTwo.size() == 1) {
                                Long hostId = AppConstants.rfHostListTwo.get(0).getId();
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("hostId", hostId);
                                    jsonObject.put("deviceType", type);
                                    jsonObject.put("userId", userId);
                                    jsonObject.put("deviceNo", seriaNumber);
                                    ApiRequests.postJsonRequest(userId, token, mHandler, this, "rfDevice/addRfDevice", 0, 1, jsonObject.toString(), TAG);
                                } catch (Exception e) {
                                    // Any exception while the JSON is built or the request is
                                    // issued is reported by sending the json_parse_error text
                                    // through the handler instead of as a toast.
                                    CommonUtils.sendHandlerMessage(mHandler, getString(R.string.json_parse_error), 1);
                                }
                            } else if (AppConstants.rfHostListTwo.size() > 1) {
                                Intent intent = new Intent(this, RfHostListActivity.class);
                                intent.putExtra("type", type);
                                startActivity(intent);
                            }
                        }
                    } else if (result.startsWith("https://mall.example")) {
                        // shop links are ignored
                    } else if (result.startsWith("remoteAuth")) {
                        // The expected form is remoteAuth/randomCode/verificationCode; any other
                        // segment count does nothing.
                        Log.e("到这", result);
                        String[] splitscan = result.split("/");
                        if (splitscan.length == 3) {
                            Bundle bundle = new Bundle();
                            // Language type 2 selects ZH; every other value keeps EN for the
                            // language parameter.
                            String lang = "EN";
                            if (MultiLanguageUtil.getInstance().getLanguageType() == 1) {
                                lang = "EN";
                            } else if (MultiLanguageUtil.getInstance().getLanguageType() == 2) {
                                lang = "ZH";
                            }
                            // The signature is computed from the same Unix time that is sent as
                            // timeStamp, so both come from this single reading.
                            long unixTime = CryptoUtils.getUnixTime();
                            String sign = CryptoUtils.signTimestamp(unixTime);
                            // Query string appended to the work page URL. It carries the session
                            // token, the user id and the two code segments from the scan.
                            String finalUrl = "?saasCode=JUJIANG" +
                                    "&signature=" + sign +
                                    "&timeStamp=" + unixTime +
                                    "&platformCode=sylator" +
                                    "&userId=" + userId +
                                    "&token=" + token +
                                    "&language=" + lang +
                                    "&randomCode=" + splitscan[1] +
                                    "&verificationCode=" + splitscan[2];
                            Log.e("daozhe", "daozhekong");
                            bundle.putString("web_title", getString(R.string.ble_smart_set));
                            // Only language types 1 and 2 put a web_url, choosing the English or
                            // the Chinese page. For other types the bundle holds only the title
                            // when WebViewJsActivity starts.
                            if (MultiLanguageUtil.getInstance().getLanguageType() == 1) {
                                bundle.putString("web_url", "https://203.0.113.10/app/static/work_en.html" + finalUrl);
                            } else if (MultiLanguageUtil.getInstance().getLanguageType() == 2) {
                                bundle.putString("web_url", "https://203.0.113.10/app/static/work.html" + finalUrl);
                            }

                            Intent webIntent = new Intent(this, WebViewJsActivity.class);
                            webIntent.putExtras(bundle);
                            startActivity(webIntent);
                        }

                    } else if (result.startsWith("ADD_BLE")) {
                        // ADD_BLE codes need the BLE fragment to exist and exactly three segments;
                        // segments one and two are passed to startScanAdd.
                        if (addWifiDeviceBleFragment != null) {
                            String[] splitscan = result.split("/");
                            if (splitscan != null && splitscan.length == 3) {
                                addWifiDeviceBleFragment.startScanAdd(splitscan[1], splitscan[2]);
                            }
                        }
                    } else {
                        // Text that matches none of the prefixes is treated as a JSON share or
                        // transfer payload.
                        handleScanResult(result);
                    }
                }
            } else if (requestCode == 10 || requestCode == 11) {
                try {
                    String photo_path = CommonUtils.getImagePathFromIntent(AddDeviceActivity.this, data, requestCode);
                    if (photo_path == null || "".equals(photo_path)) {
                        showToastShort(getString(R.string.add_device_txt_f_rescan));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToastShort(getString(R.string.add_device_txt_f_rescan));
                }
            }
        }


    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device);
        tvHand = findViewById(R.id.tv_hand);
        tvAuth = findViewById(R.id.tv_auth);
        flContainer = findViewById(R.id.fl_container);
        flContainer1 = findViewById(R.id.fl_container1);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        // userId is parsed only when a non-empty value is stored, so without one it stays null;
        // token falls back to the empty string.
        String sUserId = sp.getString("userId", "");
        if (sUserId != null && !"".equals(sUserId)) {
            userId = Long.parseLong(sUserId);
        }
        token = sp.getString("token", "");
        bleName = getIntent().getStringExtra("bleName");
        deviceType = getIntent().getStringExtra("deviceType");
        isScanAdd = getIntent().getBooleanExtra("isScanAdd", false);
        setBarTitle(getString(R.string.add_device_title));
        registerBack();
        ImageButton rightImgBtn = getRightImgBtn();
        rightImgBtn.setVisibility(View.VISIBLE);
        rightImgBtn.setImageResource(R.mipmap.scanning);
        //设置右上角点击的监听器
        rightImgBtn.setOnClickListener(new AddDeviceClickListener(this));
        addDeviceFragment = new AddDeviceFragment();

        // With isScanAdd, the launch extras go into the BLE fragment so it can start in scan-add
        // mode; otherwise the default constructor is used.
        if (isScanAdd) {
            addWifiDeviceBleFragment = new AddWifiDeviceBleFragment(bleName, deviceType, isScanAdd);
        } else {
            addWifiDeviceBleFragment = new AddWifiDeviceBleFragment();
        }

        // Each fragment goes into its own container and is recorded in fragmentList. isAdded is
        // false for these freshly created instances, so both transactions run.
        if (!addDeviceFragment.isAdded()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fl_container, addDeviceFragment).commit();
            fragmentList.add(addDeviceFragment);
        }
        if (!addWifiDeviceBleFragment.isAdded()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fl_container1, addWifiDeviceBleFragment).commit();
            fragmentList.add(addWifiDeviceBleFragment);
        }
        // Both fragments are shown, so the screen presents the two containers at once rather than
        // switching between them.
        showFragment(addDeviceFragment);
        showFragment(addWifiDeviceBleFragment);
        // Only tvHand gets the normal text colour here; tvAuth keeps its layout styling.
        tvHand.setTextColor(getResources().getColor(R.color.text_color));
        swipeRefreshLayout.setOnRefreshListener(new AddDeviceRefreshListener(this));
        if (addReceiver != null) {
            unregisterReceiver(addReceiver);
        }
        addReceiver = new AddDeviceStateReceiver(AddDeviceActivity.this);
        // The filter covers the app's device-list, connection, message and stop-connect actions,
        // plus Bluetooth adapter state changes and ACL connect and disconnect events.
        IntentFilter filter = CameraLogUtils.buildActionFilter(
                "action.update.device.list", "action.connected.one.device", "action.receive.message", "action.stop.connect", BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        // From Android 13 the receiver is registered through CameraReceiverUtils; older versions
        // use the plain registerReceiver call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            CameraReceiverUtils.registerAddDeviceReceiver(this, addReceiver, filter);
        } else {
            registerReceiver(addReceiver, filter);
        }
    }

    /**
     * Sends the given serial to the server as an RF gateway host, using the stored userId and
     * token. Any exception while the request is issued is shown as the rescan toast rather than
     * propagated. The host, non-rola and RF_RGH scan paths all come through here.
     */
    public final void addDeviceByCode(String deviceId) {
        try {
            ApiRequests.addRfGatewayHost(AddDeviceActivity.this, mHandler, userId, token, deviceId, TAG);

        } catch (Exception e) {
            e.printStackTrace();
            showToastShort(getString(R.string.add_device_txt_f_rescan));
        }
    }

    /**
     * Parses a scanned JSON payload and dispatches on its deviceType, but only while TimeUtils2
     * reports the time field as not timed out. Types outside every list below are ignored
     * silently. A JSONException, whether from non-JSON text or from a missing key read with
     * getLong or getString, ends in the rescan toast.
     */
    public final void handleScanResult(String result) {
        Log.e("扫描结果", result);
        Gson gson = new Gson();
        try {
            JSONObject jsonObject = new JSONObject(result);
            String type = jsonObject.optString("deviceType");
            String time = jsonObject.optString("time");
            Log.e("typesss", type);
            if (!TimeUtils2.isTimeOut(time)) {
                // RF and Zigbee share payloads are read into ShareRfDevices, stamped with this
                // user's id and re-serialised, so the posted task receives the payload with the
                // receiving user filled in.
                if (type.equals("RF_GH") || type.equals("RF_RGH")
                        || type.equals("RF_RC") || type.equals("RF_ONE_LCP")
                        || type.equals("RF_TWO_LCP") || type.equals("RF_THREE_LCP")
                        || type.equals("RF_DP") || type.equals("RF_CC")
                        || type.equals("RF_OW") || type.equals("RF_RSW")
                        || type.equals("RF_ROW") || type.equals("RF_WS") || type.equals("RF_SW") || type.equals("RF_SDC") || type.equals("RF_ODC") || type.equals("RF_SS") || type.equals("RF_LRC") || type.equals("ZIGBEE_ONE_LCP")
                        || type.equals("ZIGBEE_TWO_LCP")
                        || type.equals("ZIGBEE_THREE_LCP") || type.equals("ZIGBEE_SS")) {
                    //如果是RF设备分享设备
                    ShareRfDevices shareRfDevice = (ShareRfDevices) gson.fromJson(result, ShareRfDevices.class);
                    shareRfDevice.setUserId(userId);
                    String shareData = gson.toJson(shareRfDevice);
                    mHandler.post(new ShareRfDevicesTask(this, shareData));
                } else if (type.equals("RF_GH_TRANSFER")) {
                    //如果是RF_GH设备转移
                    ShareRfDevices shareRfDevice = (ShareRfDevices) gson.fromJson(result, ShareRfDevices.class);
                    // An RF_GH transfer also sets this user as newPrimaryUserId before the task is
                    // posted.
                    shareRfDevice.setUserId(userId);
                    shareRfDevice.setNewPrimaryUserId(userId);
                    String shareData = gson.toJson(shareRfDevice);
                    mHandler.post(new ChangePrimaryUserRunnable(this, shareData));
                } else if (type.equals("DEVICE_TRANSFER") || type.equals("LORA_TRANSFER")) {
                    // For device and lora transfers, the task receives only the old primary user
                    // id, the type and the device id.
                    ShareRfDevices shareRfDevice = (ShareRfDevices) gson.fromJson(result, ShareRfDevices.class);
                    shareRfDevice.setUserId(userId);
                    shareRfDevice.setNewPrimaryUserId(userId);
                    gson.toJson(shareRfDevice);
                    Long oldPrimaryUserId = shareRfDevice.getOldPrimaryUserId();
                    String deviceId = shareRfDevice.getDeviceId();
                    mHandler.post(new DeviceTransferTask(this, oldPrimaryUserId, type, deviceId));
                } else if (type.equals("WIFIANDBLE_EGC") || type.equals("PARK") || type.equals("BLUETOOTH_CONTROL") || type.equals("BLUETOOTH_RD") || type.equals("BLUETOOTH_CONTROL_092") || type.equals("BLUETOOTH_092BLE1") || type.equals("BLUETOOTH_SM18BLE") || type.equals("BLUETOOTH_BleTKM") || type.equals("BLUETOOTH_EGB18") || type.equals("BLUETOOTH_EGA14") || type.equals("BLUETOOTH_EGA17")) {
                    // optLong returns 0 when bluetoothDeviceId is missing, which triggers the
                    // fallback to deviceId; with both missing, the task gets 0. The validity
                    // strings default to empty when absent.
                    Long bleDeviceId = jsonObject.optLong("bluetoothDeviceId");
                    if (bleDeviceId == 0) {
                        bleDeviceId = jsonObject.optLong("deviceId");
                    }
                    String endTime = jsonObject.optString("validEndTime");
                    String startTime = jsonObject.optString("validStartTime");
                    mHandler.post(new CreateDeviceTask(this, bleDeviceId, startTime, endTime));
                } else if (type.equals("SMART_LOCK")) {
                    // getLong throws when smartLockId is missing, which ends in the rescan toast.
                    Long smartLockId = jsonObject.getLong("smartLockId");
                    mHandler.post(new AddDeviceUploadTask(this, smartLockId));
                } else if (type.equals("GSM_CONTROL")) {
                    // Both gsmDeviceId and userId must be present, because getLong throws on
                    // either missing key. The menu code list stays null when the payload has none.
                    Long deviceId = jsonObject.getLong("gsmDeviceId");
                    jsonObject.getLong("userId");
                    Log.e("daozhe", deviceId + "");
                    ShareDeviceVo shareDeviceVo = (ShareDeviceVo) gson.fromJson(result, ShareDeviceVo.class);
                    List<String> menuCodeList = null;
                    if (shareDeviceVo.getMenuCodeList() != null) {
                        menuCodeList = shareDeviceVo.getMenuCodeList();
                    }
                    mHandler.post(new AddDeviceSyncRunnable(this, deviceId, menuCodeList));
                } else if (type.equals("WIFI_SS")
                        || type.equals("WIFI_SS86")
                        || type.equals("WIFI_SSMINI")
                        || type.equals("WIFI_SSUS")
                        || type.equals("WIFI_THREE_LCP")
                        || type.equals("WIFI_ONE_LCP")
                        || type.equals("WIFI_TWO_LCP")
                        || type.equals("WIFI_SM05_02")
                        || type.equals("WIFI_CONTROL")
                        || type.equals("WIFI_REMOTE_CONTROL")
                        || type.equals("WIFI_RC_MINI")
                        || type.equals("WIFI_RF_CONTROL")
                        || type.equals("WIFI_ROLLING_DOOR")
                        || type.equals("WIFIANDBLE_EGA15")
                        || type.equals("WIFIANDBLE_EGB18")
                        || type.equals("WIFIANDBLE_EGA")
                        || type.equals("WIFIANDBLE_EGB")
                        || type.equals("WIFI_TRANSPONDER")
                        || type.equals("WIFI_SM18_03")
                        || type.equals("WIFI_S6_PRO")
                        || type.equals("CAT1_EGB18")
                        || type.equals("CAT1_EGB")
                        || type.equals("CAT1_PGB")
                        || type.equals("CAT1_PGA")
                        || type.equals("CAT1_EGA")
                        || type.equals("CAT1_EGA15")) {

                    // wifiDeviceId is preferred, and deviceId is used when it is missing or empty.
                    // The type then picks one of three tasks.
                    String deviceId = jsonObject.optString("wifiDeviceId");
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = jsonObject.optString("deviceId");
                    }
                    // The EGA, EGB and matching CAT1 types post a bind task with the payload's
                    // menu codes.
                    if(TextUtils.equals(type,"WIFIANDBLE_EGA15")
                    ||TextUtils.equals(type,"WIFIANDBLE_EGA13")
                    ||TextUtils.equals(type,"WIFIANDBLE_EGA")
                    ||TextUtils.equals(type,"WIFIANDBLE_EGB18")
                    ||TextUtils.equals(type,"WIFIANDBLE_EGB")
                            ||TextUtils.equals(type,"CAT1_EGB")
                            ||TextUtils.equals(type,"CAT1_EGB18")
                            ||TextUtils.equals(type,"CAT1_EGA15")
                            ||TextUtils.equals(type,"CAT1_EGA")) {
                        ShareDeviceVo shareDeviceVo = (ShareDeviceVo) gson.fromJson(result, ShareDeviceVo.class);
                        List<String> menuCodeList = null;
                        if (shareDeviceVo.getMenuCodeList() != null) {
                            menuCodeList = shareDeviceVo.getMenuCodeList();
                        }
                        mHandler.post(new AddDeviceBindTask(this,deviceId,menuCodeList));
                    }else if(TextUtils.equals(type,"WIFIANDBLE_PGA")
                    ||TextUtils.equals(type,"WIFIANDBLE_PGB")
                    ||TextUtils.equals(type,"WIFI_S6_PRO")
                    ||TextUtils.equals(type,"CAT1_PGB")
                    ||TextUtils.equals(type,"CAT1_PGA")){
                        // These types also carry a validity window, which is passed to the submit
                        // task together with the menu codes.
                        String validEndTime = jsonObject.optString("validEndTime");
                        String validStartTime = jsonObject.optString("validStartTime");
                        ShareDeviceVo shareDeviceVo = (ShareDeviceVo) gson.fromJson(result, ShareDeviceVo.class);
                        List<String> menuCodeList = null;
                        if (shareDeviceVo.getMenuCodeList() != null) {
                            menuCodeList = shareDeviceVo.getMenuCodeList();
                        }
                        mHandler.post(new AddDeviceSubmitTask(this,deviceId,menuCodeList,validStartTime,validEndTime));
                    }else {
                        // The remaining Wi-Fi and CAT1 types post a plain add task with the type
                        // and the device id.
                        mHandler.post(new DeviceAddRunnable(this, type, deviceId));
                    }

                } else if (type.equals("GSM_SMART_GATE") || type.equals("WIFI_SMART_GATE")) {
                    // Gate types use the same wifiDeviceId-then-deviceId fallback as the Wi-Fi
                    // branch.
                    String wifiDeviceId = jsonObject.optString("wifiDeviceId");
                    if (TextUtils.isEmpty(wifiDeviceId)) {
                        wifiDeviceId = jsonObject.optString("deviceId");
                    }
                    mHandler.post(new AddDeviceRunnable(this, wifiDeviceId));
                } else if (type.equals("LORA_HOST") || type.equals("LORA_GSM_HOST")) {
                    ShareLoraDevice shareLoraDevice = (ShareLoraDevice) gson.fromJson(result, ShareLoraDevice.class);
                    // A lora host share sends the host id, its device ids and the menu codes in
                    // one request.
                    ApiRequests.shareLoraDeviceWithMenus(this, token, userId, shareLoraDevice.getLoraHostId(), shareLoraDevice.getLoraDeviceIds(), shareLoraDevice.getMenuCodeList(), mHandler, TAG);
                } else if (type.equals("LORA_DM") || type.equals("LORA_BD") || type.equals("LORA_AH")
                        || TextUtils.equals(type, "LORA_JS_SM18L") || type.equals("LORA_EB") ||
                        type.equals("LORA_IC") || type.equals("LORA_SA")) {
                    ShareLoraDevice shareLoraDevice = (ShareLoraDevice) gson.fromJson(result, ShareLoraDevice.class);
                    // Lora devices are shared only when the payload lists at least one device id;
                    // a null or empty list does nothing.
                    if (shareLoraDevice != null && shareLoraDevice.getLoraDeviceIds() != null && shareLoraDevice.getLoraDeviceIds().size() > 0) {
                        ApiRequests.shareLoraDevice(AddDeviceActivity.this, mHandler, userId, shareLoraDevice.getLoraHostId(), token, TAG, shareLoraDevice.getLoraDeviceIds());
                    }
                } else if (type.equals("NB_LOCK")) {
                    // getLong throws when nbDeviceId is missing, which leads to the rescan toast.
                    Long nbDeviceId = jsonObject.getLong("nbDeviceId");
                    mHandler.post(new AddDeviceRunnable2(this, nbDeviceId));
                } else if ("CAMERA_XM".equals(type)) {
                    Log.e("jsonObject。。", jsonObject.toString());
                    String deviceId = jsonObject.optString("deviceId");
                    jsonObject.optString("devId");
                    jsonObject.optString("devName");
                    jsonObject.optString("devUserName");
                    jsonObject.optString("devPassword");
                    jsonObject.optInt("devType");
                    jsonObject.optString("shareUserId");
                    // The id is kept in cameraShareId before the share request is sent with it as
                    // a string.
                    cameraShareId = deviceId;
                    ApiRequests.shareCamera(this, mHandler, userId, token, deviceId + "", TAG);
                } else if (type.equals("CAMERA")) {
                    //摄像头分享
                    Log.e("摄像头分享", "激怒人摄像头分享");
                    // getString throws when brand is missing. Only the JW and JW_RF brands are
                    // handled, and for those cameraId must be present.
                    String brand = jsonObject.getString("brand");
                    if (brand.equals("JW") || brand.equals("JW_RF")) {
                        Long deviceId = jsonObject.getLong("cameraId");
                        String gwellUserId = sp.getString("gwellUserId", "");

                        // Without a stored gwellUserId, a third-party login runs first; its
                        // listener receives the preferences, an editor, the payload and the camera
                        // id. With one stored, the shared device is fetched directly.
                        if (gwellUserId == null || "".equals(gwellUserId)) {
                            SharedPreferences shared = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = shared.edit();
                            try {
                                HttpSend.getInstance().ThirdLogin2("3", shared.getString("userId", ""), shared.getString("userId", ""), "PASSWORD_PLACEHOLDER", "0", "2", shared.getString("userId", ""), "", new ThirdLoginListener(AddDeviceActivity.this, shared, editor, jsonObject, deviceId));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The invite code is read from the inviceCode key and sent with the
                            // current time in milliseconds as a string.
                            String inviteCode = jsonObject.optString("inviceCode");
                            Log.e("inviceCode", inviteCode);
                            HttpSend.getInstance().getSharedDeviceInfo(inviteCode, System.currentTimeMillis() + "", new SharedDeviceInfoListener2(AddDeviceActivity.this, deviceId));
                        }
                    }
                }
            } else {
                // Expired payloads stop here with the time-out toast before any type is inspected.
                showToastShort(getString(R.string.add_device_txt_time_out));
            }
        } catch (JSONException e) {
            Log.d(TAG, "JSONException: " + result);
            e.printStackTrace();
            showToastShort(getString(R.string.add_device_txt_f_rescan));
        }
    }

    /**
     * Request 35 is the scan permission: when granted, it opens DefinedActivity in bleAddCard mode
     * for result 10001, which onActivityResult handles. Request 36 starts the BLE fragment's scan.
     * Only the first grant result is checked, and a denial or an empty result does nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 35:
                //扫码添加权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent scanIntent = new Intent(AddDeviceActivity.this, DefinedActivity.class);
                    scanIntent.putExtra("type", "bleAddCard");
                    startActivityForResult(scanIntent, 10001);
                }
                break;
            case 36:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (addWifiDeviceBleFragment != null) {
                        Log.e("在这回调1111", "ddddd");
                        addWifiDeviceBleFragment.startBleScan();
                    }
                }
                break;
        }
    }

    @Override
    public final void onStop() {
        // The BLE scan is stopped before the base class stops, so scanning does not continue while
        // the screen is hidden.
        if (addWifiDeviceBleFragment != null) {
            addWifiDeviceBleFragment.stopScan();
        }
        super.onStop();
    }

    @Override
    public final void onDestroy() {

        // onCreate always assigns addWifiDeviceBleFragment, so BLE is disconnected without a null
        // check. The receiver registered in onCreate is then released before the base class is
        // destroyed.
        addWifiDeviceBleFragment.disconnectBle();
        if (addReceiver != null) {
            unregisterReceiver(addReceiver);
        }
        super.onDestroy();
    }

    //用来显示fragment
    public final void showFragment(Fragment show) {
        // Only shows the given fragment and hides no other; the list size is logged for tracing.
        Log.d(TAG, "fragmentList數量：" + fragmentList.size());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction tr = fragmentManager.beginTransaction().show(show);
        // commit schedules the transaction to run later on the main thread, so the fragment
        // becomes visible after this method returns.
        tr.commit();
    }







    /**
     * These static accessors let code that holds an AddDeviceActivity reach its private fields;
     * despite its name, the parameter is the activity itself.
     */
    public static SwipeRefreshLayout getSwipeRefreshLayout(AddDeviceActivity fragment) {
        return fragment.swipeRefreshLayout;
    }

    public static SharedPreferences getSp(AddDeviceActivity fragment) {
        return fragment.sp;
    }

    public static String getToken(AddDeviceActivity fragment) {
        return fragment.token;
    }

    public static Long getUserId(AddDeviceActivity fragment) {
        return fragment.userId;
    }

    public static Handler getHandler(AddDeviceActivity fragment) {
        return fragment.mHandler;
    }

    /**
     * Returns a raw List; in this class the field is assigned only through setDeviceInfoList.
     */
    public static List getDeviceInfoList(AddDeviceActivity fragment) {
        return fragment.deviceInfoList;
    }

    public static void setDeviceInfoList(AddDeviceActivity fragment, ArrayList<DeviceInfo> deviceInfoList) {
        fragment.deviceInfoList = deviceInfoList;
    }

    public static void logoutAndFinish(AddDeviceActivity fragment) {
        // Finishes every stacked activity except the main one through ActivityStackManager, then
        // finishes this activity.
        ActivityStackManager.getInstance().finishAllExceptMain();
        fragment.finish();
    }

    public static AddWifiDeviceBleFragment getAddWifiDeviceBleFragment(AddDeviceActivity fragment) {
        return fragment.addWifiDeviceBleFragment;
    }

    /**
     * Starts as null and is set in this class only by setDeviceInfoList.
     */
    private List<DeviceInfo> deviceInfoList;

    private BaseDialog bottomShareAddDialog;

    BarrierDeviceDialog carAddDialog;


    ShareManager shareManager;
    OptionDialog mLocationremindDialog;

    /**
     * A device was added: back to the main screen.
     */
    public static void onDeviceAdded(AddDeviceActivity activity) {
        // Delegates to logoutAndFinish, so adding a device closes every stacked activity except
        // the main one, including this screen.
        logoutAndFinish(activity);
    }
}
