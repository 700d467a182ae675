/*
 * Battery-settings screen that reads four voltage thresholds and a battery type from the form and
 * sends them to a device. A BLE path sends space-separated hex bytes through BleManager, and a
 * network path wraps unspaced hex in a SET_MENU JSON object for ApiRequests; hasBleControl from
 * the launching Intent chooses between them. On creation the screen sends a short request with
 * trailing "02" over the same path. Connection state is updated from EventBus BleMessage events,
 * and the static accessors let companion helper objects read and change it. onDestroy undoes the
 * EventBus, service and receiver setup made in onCreate.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Calendar;
import java.util.List;

import protocol.BleProtocolHelper;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import app.constants.AppConstants;

public class SmartSetSunBatterActivity extends BaseActivity  implements View.OnClickListener{
    /**
     * Process-wide BleManager instance; the same object is used by initBle in onCreate and by
     * writeBytes in sendCommand.
     */
    private BleManager controller = BleManager.getInstance();
    private boolean isConnect = false;
    boolean isConnectBle;
    /**
     * Starts true and is cleared on a type 2 BleMessage or through markNotFirstConnected.
     */
    private boolean firstConnected = true;
    private AlertDialog dialogDeConnectd;
    public static final int defaultInt = 0;
    private String address,bleName;
    private boolean bleIsOpen = false;
    Button btn_rf_add;
    Button btnRfAdd;
    String name,alias;
    TextView tv_remind;
    EditText et_quick_charger,et_end_charger,et_end_use_elect,et_regain_elect;
    TextView tv_end_charge_dur,tv_end_use_elect_dur,tv_regain_elect_dur;
    Long deviceId;
    String deviceType,bleId;
    private String token;
    private Intent intentService;
    private Long userId;
    private SharedPreferences sp;
    private CountDownTimer connectTimer;
    private Gson mGson;
    String bleCode ;
    private SmartSetSunBatterReceiver receiver;
    private ProgressDialog connectDialog;
    RadioButton radio1,radio2;
    SharedPreferences.Editor editor;
    /**
     * isShow gates onEventMainThread: events arriving while it is false are dropped. hasBleControl
     * picks BLE bytes or JSON requests for every command this screen sends.
     */
    boolean isShow,hasBleControl;
    String keyJson,intentType;
    ImageView batter;
    int batterType;
    /**
     * Threshold values parsed from the four EditTexts on each save click; they are scaled by 1000
     * before hex encoding.
     */
    double quickcharge,endcharge;
    double useendcharge,regainusecharge;
    /**
     * A value of 1 selects the 26–29 family of range checks in onClick; any other value, including
     * the default 0, selects the 13–14.5 family. It is also sent as the last byte of the command.
     */
    int battermode;
    LinearLayout ll_batter1;
    private Long userSubId;
    private DeviceOptionDialog mSetDialog;
    private BluetoothControlVo bluetoothControl;
    private List<BleCardListVo> chooseCardList;
    /**
     * Receives message codes 6, 7 and 31 from this class and from ApiRequests; it is constructed
     * with this activity so it can use the static accessors below.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new SunBatterMessageHandler(this);

    //region #region 处理‘开始连接’事件
    public final void startConnecting() {
        // Reuses an existing dialog after dismissing it, so repeated reconnect attempts never
        // stack several spinners.
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(this);
        }
        // Marks the link down before the new attempt, so code reading isConnect sees false until a
        // type 2 event sets it again.
        isConnect = false;
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        // The key listener is attached after show(), so it is installed on the dialog instance
        // that is actually displayed.
        connectDialog.setOnKeyListener(new SunBatterKeyListener(this));
        // Cancelling first guarantees that at most one connect timer runs, even when
        // startConnecting is called again before the last timer ends.
        cancelConnectTimer();
        connectTimer = new SunBatterCountDownTimer(this).start();
    }

    /**
     * Safe to call repeatedly; nulling the field makes the later checks in startConnecting and
     * onDestroy no-ops.
     */
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }
    //endregion

    public static void markNotFirstConnected(SmartSetSunBatterActivity activity) {
        activity.firstConnected = false;
    }

    //region #region 公共方法
    public static boolean isConnect(SmartSetSunBatterActivity activity) {
        // These static accessors give helper objects that hold the activity reference read and
        // write access to its private connection state.
        return activity.isConnect;
    }

    public static String getAddress(SmartSetSunBatterActivity activity) {
        return activity.address;
    }

    public static CountDownTimer getConnectTimer(SmartSetSunBatterActivity activity) {
        return activity.connectTimer;
    }

    public static ProgressDialog getConnectDialog(SmartSetSunBatterActivity activity) {
        return activity.connectDialog;
    }

    public static BleManager getController(SmartSetSunBatterActivity activity) {
        return activity.controller;
    }

    public static void setAddress(SmartSetSunBatterActivity activity, String address) {
        activity.address = address;
    }

    public static String getBleName(SmartSetSunBatterActivity activity) {
        return activity.bleName;
    }

    public static void setConnect(SmartSetSunBatterActivity activity, boolean isConnect) {
        activity.isConnect = isConnect;
    }

    public static void setBleIsOpen(SmartSetSunBatterActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static AlertDialog getDisconnectDialog(SmartSetSunBatterActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static void showDisconnectDialog(SmartSetSunBatterActivity context) {
        // Any disconnect dialog already on screen is closed first, so only one is ever visible.
        if (context.dialogDeConnectd != null && context.dialogDeConnectd.isShowing()) {
            context.dialogDeConnectd.dismiss();
            context.dialogDeConnectd.cancel();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(context.
                getString(R.string.device_set_remind)).setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        // Not cancelable, so the user must press the positive button, whose listener decides what
        // happens next.
        builder.setCancelable(false);
        builder.setPositiveButton(context.getString(R.string.dialog_ok), new SmartSetSunBatterDialogListener(context));
        // The dialog is only shown while the activity is not finishing; otherwise dialogDeConnectd
        // keeps its old value.
        if (!context.isFinishing()) {
            context.dialogDeConnectd = builder.show();
        }
    }

    public static void closeController(SmartSetSunBatterActivity context) {
        // Drops the current link first, then stops any scan that is still running.
        if (context.controller != null) {
            context.controller.disconnect();
            context.controller.stopScan();
        }
    }

    public static void showShortToastOne(SmartSetSunBatterActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showShortToastFour(SmartSetSunBatterActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showShortToastTwo(SmartSetSunBatterActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showShortToastThree(SmartSetSunBatterActivity activity, String message) {
        activity.showToastShort(message);

    }

    public static void showShortToastFive(SmartSetSunBatterActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showShortToastSix(SmartSetSunBatterActivity activity, String message) {
        activity.showToastShort(message);
    }
    //end region

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result, including the Bluetooth enable request sent with code 10 from onCreate, is
        // only logged; nothing else happens here.
        debuglog.BleCommandIdWriter.logValue("resultCode: ", resultCode, TAG);
    }

    @Override
    public void onClick(View v) {
        // Radio 1 shows the ll_batter1 group and radio 2 hides it; batterType becomes the digit
        // sent right after the " 01 0" fragment.
        if (v.getId() == R.id.radio1) {
            this.batterType = 1;
            this.ll_batter1.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.radio2) {
            this.batterType = 2;
            this.ll_batter1.setVisibility(View.GONE);
        }else if (v.getId() == R.id.btn_rf_add) {
            // The four values are read again on every click, so edits made after a failed
            // validation are picked up.
            this.quickcharge = BleProtocolHelper.toDouble(et_quick_charger.getText().toString());
            this.endcharge = BleProtocolHelper.toDouble(et_end_charger.getText().toString());
            this.useendcharge= BleProtocolHelper.toDouble(et_end_use_elect.getText().toString());
            this.regainusecharge= BleProtocolHelper.toDouble(et_regain_elect.getText().toString());
            // Each check returns after the first out-of-range value, so the toast names one field
            // and nothing is sent.
            if(battermode ==1){
                if (quickcharge < 26||quickcharge>28) {
                    showToastShort(getResources().getString(R.string.batter_set1)+getResources().getString(R.string.parameters_msg)+"26-28");
                    return;
                }
                if (endcharge < 27||endcharge>29) {
                    showToastShort(getResources().getString(R.string.batter_set2)+getResources().getString(R.string.parameters_msg)+"27-29");
                    return;
                }
                if (useendcharge < 21.6||useendcharge>24) {
                    showToastShort(getResources().getString(R.string.batter_set3)+getResources().getString(R.string.parameters_msg)+"21.6-24");
                    return;
                }
                if (regainusecharge < 22||regainusecharge>26) {
                    showToastShort(getResources().getString(R.string.batter_set4)+getResources().getString(R.string.parameters_msg)+"22-26");
                    return;
                }
            }else {
                // In this mode all values must lie between 10.6 and 14.5; together with the other
                // mode's ranges, this keeps every value times 1000 between 4096 and 65535.
                if (quickcharge < 13||quickcharge>14) {
                    showToastShort(getResources().getString(R.string.batter_set1)+getResources().getString(R.string.parameters_msg)+"13-14");
                    return;
                }
                if (endcharge < 13.5||endcharge>14.5) {
                    showToastShort(getResources().getString(R.string.batter_set2)+getResources().getString(R.string.parameters_msg)+"13.5-14.5");
                    return;
                }
                if (useendcharge < 10.6||useendcharge>12) {
                    showToastShort(getResources().getString(R.string.batter_set3)+getResources().getString(R.string.parameters_msg)+"10.8-12");
                    return;
                }
                if (regainusecharge < 11||regainusecharge>13) {
                    showToastShort(getResources().getString(R.string.batter_set4)+getResources().getString(R.string.parameters_msg)+"11-13");
                    return;
                }
            }
            // isclicked is set only after validation passes; a Runnable that holds this activity
            // is posted to run 2000 ms later.
            isclicked = true;
            new Handler().postDelayed(new ClearClickFlagRunnable(this), 2000);
            if (hasBleControl) {
                // BLE frame: "56 ", then whatever the helper appends for bleId and " 01 0", then
                // batterType, eight hex byte tokens and " 0"+battermode.
                StringBuilder builder = new StringBuilder("56 ");
                debuglog.BleCommandIdWriter.appendTo(this.bleId, " 01 0", builder);
                // Each value times 1000 is four hex digits long because of the range checks above,
                // so substring(0,2) and (2,4) yield the high and low bytes. Example: 27 becomes
                // 27000 = 0x6978, sent as "69 78"; 22 becomes 22000 = "55f0", sent as "55 f0".
                this.sendCommand(builder.append(this.batterType+" "+Integer.toHexString((int)(this.quickcharge*1000)).substring(0,2)+" "+Integer.toHexString((int)(this.quickcharge*1000)).substring(2,4)+" "+Integer.toHexString((int)(this.endcharge*1000)).substring(0,2)+" "+Integer.toHexString((int)(this.endcharge*1000)).substring(2,4)+" "+Integer.toHexString((int)(this.useendcharge*1000)).substring(0,2)+" "+Integer.toHexString((int)(this.useendcharge*1000)).substring(2,4)+" "+Integer.toHexString((int)(regainusecharge*1000)).substring(0,2)+" "+Integer.toHexString((int)(regainusecharge*1000)).substring(2,4)+" 0"+battermode+"").toString());
            } else {
                try {
                    JSONObject json = new JSONObject();
                    json.put("type", "SET_MENU");
                    JSONObject Value = new JSONObject();
                    // Same fields as the BLE frame but with no spaces, and bleCode in place of
                    // bleId. Example: quickcharge 13.5 becomes 13500 = "34bc", written directly
                    // into the string.
                    Value.put("value", "56" + this.bleCode.trim() + "" + "010" +this.batterType+Integer.toHexString((int)(this.quickcharge*1000))+Integer.toHexString((int)(this.endcharge*1000))+Integer.toHexString((int)(this.useendcharge*1000))+Integer.toHexString((int)(regainusecharge*1000))+"0" +battermode + "");
                    json.put("object", Value);
                    this.sendJsonRequest(json);
                } catch (JSONException e) {
                    // A JSONException from put is rethrown unchecked, which ends the click
                    // handling with a crash rather than a silent skip.
                    throw new RuntimeException(e);
                }
            }
        }
    }
    /**
     * Set on each accepted save click in onClick; nothing in this class reads it.
     */
    boolean isclicked=false;
    int num=0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setsun_batter);
        // Registration here is paired with unregister in onDestroy; without it onEventMainThread
        // never receives BleMessage events.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        this.registerBack();
        this.radio1 = (RadioButton)this.findViewById(R.id.radio1);
        this.radio2 = (RadioButton)this.findViewById(R.id.radio2);

        this.tv_remind  = (TextView)this.findViewById(R.id.tv_remind);
        this.et_quick_charger = (EditText)this.findViewById(R.id.et_quick_charger);
        this.ll_batter1 = (LinearLayout)this.findViewById(R.id.ll_batter1);
        this.et_end_charger = (EditText)this.findViewById(R.id.et_end_charger);
        this.et_end_use_elect = (EditText)this.findViewById(R.id.et_end_use_elect);
        this.et_regain_elect  = (EditText)this.findViewById(R.id.et_regain_elect);
        this.tv_end_charge_dur = (TextView)this.findViewById(R.id.tv_end_charge_dur);
        this.tv_end_use_elect_dur = (TextView)this.findViewById(R.id.tv_end_use_elect_dur);
        this.tv_regain_elect_dur = (TextView)this.findViewById(R.id.tv_regain_elect_dur);
        this.btn_rf_add = (Button)this.findViewById(R.id.btn_rf_add);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        this.mGson = gsonBuilder.create();
        Calendar.getInstance();
        // deviceId falls back to 0 when the extra is missing; it is forwarded to ApiRequests on
        // the network path.
        this.deviceId = this.getIntent().getLongExtra("deviceId", 0);
        this.deviceType = this.getIntent().getStringExtra("deviceType");
        this.bleId = this.getIntent().getStringExtra("bleId");
        bleCode = this.getIntent().getStringExtra("bleCode");
        // Only an 8-character bleId is passed through formatBleId; ids of other lengths are used
        // as given.
        if(this.bleId != null) {
            if (this.bleId.length() == 8) {
                this.bleId = BleProtocolHelper.formatBleId(this.bleId);
            }
        }
        // A missing extra defaults to true, so the BLE path is the default.
        this.hasBleControl = this.getIntent().getBooleanExtra("hasBleControl", true);
        Log.e("hasBleControl",hasBleControl+"....");
        intentType = this.getIntent().getStringExtra("intentType");
        this.setBarTitle(this.getString(R.string.batter_set_tiitle));
        this.sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        this.editor = this.sp.edit();
        this.token = this.sp.getString("token", "");
        Long userIdValue = null;
        // An empty stored userId leaves userId null. A non-empty value that is not numeric makes
        // parseLong throw NumberFormatException during onCreate.
        String userIdString = this.sp.getString("userId", "");
        if (!"".equals(userIdString)) {
            userIdValue = Long.parseLong(userIdString);
        }

        this.userId = userIdValue;
        this.btn_rf_add.setOnClickListener(this);

        this.radio1.setOnClickListener(this);
        this.radio2.setOnClickListener(this);

        // The BLE setup below runs only on the BLE path, which is why onDestroy checks
        // intentService and receiver for null.
        if(this.hasBleControl) {
            this.intentService = new Intent(this, BLEService.class);
            this.startService(this.intentService);
            BleManager.getInstance().initBle();
            this.receiver = new SmartSetSunBatterReceiver(this);
            IntentFilter action = CameraLogUtils.buildActionFilter("action.update.device.list", "action.connected.one.device", "action.receive.message", "action.stop.connect", "android.bluetooth.adapter.action.STATE_CHANGED");
            action.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
            action.addAction("android.bluetooth.device.action.ACL_CONNECTED");
            // On API 33 and above, registration goes through ReceiverRegistrar; older versions
            // call registerReceiver directly with the same filter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ReceiverRegistrar.registerSmartSetSunBatterReceiver(this, this.receiver, action);
            } else {
                this.registerReceiver(this.receiver, action);
            }

            String[] permissionsLocation = AppConstants.permissionsLocation;
            int i = 0;
            int missing = 0;
            // Scans every location permission; missing becomes 1 if any one is not granted, and
            // the order does not matter.
            while (i < permissionsLocation.length) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(this.getApplicationContext(), permissionsLocation[i]) != PackageManager.PERMISSION_GRANTED) {
                    missing = 1;
                }

                ++i;
            }

            // The branches are exclusive: a permission request (code 1), an unsupported-BLE toast,
            // an enable request (code 10), or marking Bluetooth as open.
            if (missing != 0) {
                androidx.core.app.ActivityCompat.requestPermissions(this, permissionsLocation, 1);
            } else if (!BleManager.getInstance().initBle()) {
                this.showToastShort(this.getString(R.string.add_device_txt_unable_support_ble));
            } else if (!BleManager.getInstance().isBluetoothEnabled()) {
                this.showToastShort(this.getString(R.string.add_device_txt_must_open_ble));
                // Opens the system prompt to turn Bluetooth on; the result arrives in
                // onActivityResult.
                Intent enableIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                this.startActivityForResult(enableIntent, 10);
            } else {
                this.bleIsOpen = true;
                this.isConnectBle = false;
            }
        }

        this.isShow = true;
        // The initial request is sent whatever the permission outcome above. On this path bleId
        // must be non-null, or trim() throws.
        if(this.hasBleControl) {
        this.showProDialog();
            // Produces the tokens "56", bleId and "02"; sendCommand turns each token into one
            // byte.
            sendCommand("56" + " " + this.bleId.trim() + " " + "02");

        }else {
            this.showProDialog();
            try {
                JSONObject json = new JSONObject();
                json.put("type", "SET_MENU");
                JSONObject Value = new JSONObject();
                // The network version of the same request, with no separators and bleCode in place
                // of bleId.
                Value.put("value", "56" + this.bleCode.trim() + "" + "02");
                json.put("object", Value);
                this.sendJsonRequest(json);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }

        }
    }

    @Override
    public final void onDestroy() {
        // Cleared before anything else is torn down, so a late BleMessage returns early in
        // onEventMainThread instead of touching dismissed dialogs.
        this.isShow = false;
        this.cancelConnectTimer();
        if (this.connectDialog != null) {
            this.connectDialog.dismiss();
        }

        // Paired with the register call in onCreate; on the network path it is the only
        // registration to undo besides the dialog.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (this.intentService != null) {
            this.stopService(this.intentService);
        }

        // The receiver is only registered on the BLE path; the null check avoids unregistering a
        // receiver that was never registered.
        if (this.receiver != null) {
            this.unregisterReceiver(this.receiver);
        }

        this.receiver = null;
        super.onDestroy();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage bleMessage) {
        // Events are ignored while the screen is not shown; isShow is set by onCreate and onResume
        // and cleared by onDestroy.
        if (!this.isShow) {
            return;
        }

        switch (bleMessage.type) {
            case 0: {
                break;
            }
            case 1: {
                // Type 1 only ever clears isConnect; a true status leaves the state unchanged.
                if (!bleMessage.status) {
                    this.isConnect = false;
                }

                break;
            }
            case 6: {
                String message = bleMessage.message;
                // The message text is passed on to mHandler with code 6, so the handler does the
                // parsing and UI updates.
                CommonUtils.sendHandlerMessage(this.mHandler, message, 6);
                break;
            }
            case 2: {
                this.showToastShort(this.getString(R.string.lock_or_bluetooth_txt_connected_succed));
                // Type 2 is the connected event: it marks the link up, stops the reconnect timer
                // and closes both the spinner and the disconnect dialog.
                this.firstConnected = false;
                this.isConnect = true;
                String tag = this.TAG;
                Log.d(tag, "发送receivedData: message没有被拦截");
                this.cancelConnectTimer();
                if (this.connectDialog != null) {
                    this.connectDialog.dismiss();
                }

                if (this.dialogDeConnectd != null && this.dialogDeConnectd.isShowing()) {
                    this.dialogDeConnectd.dismiss();
                    this.dialogDeConnectd.cancel();
                }
                break;
            }
            case 4: {
                break;
            }
            case 3: {
                // Type 3 marks the link down without starting a reconnect; types 0 and 4 are
                // ignored.
                this.isConnect = false;
                break;
            }
        }
    }

    @Override
    public final void onResume() {
        // Restores isShow so that events handled after returning to the screen are processed
        // again.
        this.isShow = true;
        super.onResume();
    }

    public final void sendCommand(String command) {
        // An empty command shows a toast and writes nothing.
        if (command.equals("")) {
            Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
        } else {
            // parts holds the command's tokens; each token must be one hex byte, because only
            // element 0 of hexToBytes is kept.
            String[] parts = CameraLogUtils.concatAndSplit("发送命令Data: ", command, this.TAG, " ");
            try {
                byte[] bytes = new byte[parts.length];
                int i = 0;
                while (i < parts.length) {
                    bytes[i] = codec.HexCodec.hexToBytes(parts[i])[0];
                    ++i;
                }

                // A failed write marks the link down, starts the reconnect spinner and timer, and
                // sends code 7 to mHandler.
                if (!this.controller.writeBytes(bytes)) {
                    this.isConnect = false;
                    this.startConnecting();
                    this.mHandler.sendEmptyMessage(7);
                }
            } catch (Exception e) {
                // A token that cannot be converted is logged and reported with code 7 but does not
                // start a reconnect, unlike a failed write.
                String tag = this.TAG;
                CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), tag);
                this.mHandler.sendEmptyMessage(7);
            }
        }
    }

    public final void sendJsonRequest(JSONObject obj) {
        try {
            // The progress dialog shown in onCreate is hidden before the request, so on this path
            // it never waits for the reply.
            this.hindProDialog();
            ApiRequests.sendWifiCode(this, this.token, this.userId, this.deviceId, obj, "", this.mHandler, 7, 31, this.TAG);
        } catch (Exception e) {
            // Failures are saved to the crash log and passed to mHandler as code 31 with the
            // exception message, which may be null.
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(this.mHandler, e.getMessage(), 31);
        }
    }
}
