/*
 * Shows the keypad cards bound to one device and keeps a Bluetooth link to that device so keypads
 * can be added or removed. onCreate reads the saved login and the intent extras, builds the card
 * list, starts BLEService and registers the receiver; when hasBleControl is false it also calls
 * reconnect() at once. onResume re-queries the card list from the server, and all server replies
 * and internal messages go through mHandler (a WifiBindKeypadHandler). Bluetooth events arrive
 * through EventBus in onEventMainThread and are handled only while isShow is true. The static
 * accessors let the handler, listener, timer and receiver classes, which are given the activity,
 * read and change its private state.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import codec.HexCodec;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.ui.adapter.BleCardListAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import protocol.BleProtocolHelper;

public class WifiBindKepadListActivity extends BaseActivity {
    /**
     * Created empty in onCreate and given to BleCardListAdapter; helper classes can swap the
     * reference through setDeviceInfoList.
     */
    List<BleCardListVo> deviceInfoList;
    private RecyclerView recycleGroupList;
    private Intent intentService;


    Long deviceId;
    /**
     * Formatted by BleProtocolHelper.formatBleId and matched as part of the prefix of received
     * messages in event type 6.
     */
    String bleId;
    String address;
    /**
     * Compared with the names of scanned devices; when it is empty, no reconnect is attempted
     * after a failed write.
     */
    String deviceNo;
    /**
     * Sent as the only id in the forced delete request when a reply starting with "14" arrives.
     */
    String keypadID;
    /**
     * Used as the card value when addKeypadCard registers a keypad with the server.
     */
    String keypad;
    /**
     * When false, onCreate starts a reconnect straight away; it becomes true once event type 2
     * reports a connection.
     */
    boolean hasBleControl;
    String deviceType;
    /**
     * True only between onResume and onPause; onEventMainThread drops every event while it is
     * false.
     */
    boolean isShow;
    public static final  int ZERO;
    private BleManager controller;
    private Long userId;
    private String token;
    private Gson mGson;
    private BleCardListAdapter mAdapter;
    int saveLastPosition = 0;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Starts true. It is cleared by a failed write, by event types 1 and 3, by reconnect and by
     * the back key on the connect dialog, and set again only by event type 2.
     */
    private boolean isConnect = true;
    private AlertDialog dialogDeConnectd;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private BluetoothStateReceiver2 receiver;
    private ProgressDialog connectDialog;
    /**
     * Non-null only while a reconnect is pending, and event type 4 relies on this;
     * cancelConnectTimer keeps this true by nulling it after cancel.
     */
    private CountDownTimer connectTimer;
    private DeviceOptionDialog mSetDialog;
    private ImageButton titleImgbtnRight;
    private TextView tv_remindButtom;
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";
    private boolean currHidden = false;

    static {
        ZERO = 0;
    }

    public WifiBindKepadListActivity() {
        // The BleManager singleton is taken here so that controller is set before any lifecycle
        // method runs.
        controller = BleManager.getInstance();
    }
    /**
     * Each static accessor and setter below reads or writes one private field of the given
     * activity, so that the separate handler, listener, timer and receiver classes can share its
     * state.
     */
    public static ProgressDialog getConnectDialog(WifiBindKepadListActivity activity) {
        return activity.connectDialog;
    }
    public static CountDownTimer getConnectTimer(WifiBindKepadListActivity activity) {
        return activity.connectTimer;
    }

    public static BleManager getController(WifiBindKepadListActivity activity) {
        return activity.controller;
    }

    public static List<BleCardListVo> getDeviceInfoList(WifiBindKepadListActivity activity) {
        return activity.deviceInfoList;
    }

    public static AlertDialog getDialogDeConnectd(WifiBindKepadListActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static SharedPreferences.Editor getEditor(WifiBindKepadListActivity activity) {
        return activity.editor;
    }

    public static boolean isConnect(WifiBindKepadListActivity activity) {
        return activity.isConnect;
    }

    public static BleCardListAdapter getAdapter(WifiBindKepadListActivity activity) {
        return activity.mAdapter;
    }

    public static Gson getGson(WifiBindKepadListActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(WifiBindKepadListActivity activity) {
        return activity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(WifiBindKepadListActivity activity) {
        return activity.mSetDialog;
    }


    /**
     * The raw List parameter is stored without a type check, so elements that are not
     * BleCardListVo show up only when the list is read.
     */
    public static void setDeviceInfoList(WifiBindKepadListActivity activity, List deviceInfoList) {
        activity.deviceInfoList = deviceInfoList;
    }

    public static void setSetDialog(WifiBindKepadListActivity activity, DeviceOptionDialog setDialog) {
        activity.mSetDialog = setDialog;
    }
    int num = 0;

    /**
     * Converts the space-separated command string to bytes and writes them to the BLE device.
     */
    public static void writeBleData(WifiBindKepadListActivity activity, String bleData){
        // Only the empty string is rejected here; a null bleData throws at this call.
        if (bleData.equals("")) {
            Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] dataStr;
        dataStr= CameraLogUtils.concatAndSplit("发送命令Data: ",bleData,activity.TAG," ");
        try {
            // Each element of dataStr becomes one byte of sendBytes, so the number of elements
            // sets the length of the frame that is written.
            byte[] sendBytes = new byte[dataStr.length];
            for (int i = 0; i < dataStr.length; ++i) {

                // Only element 0 of each decoded token is kept, so every token gives exactly one
                // byte.
                sendBytes[i] = HexCodec.hexToBytes(dataStr[i])[0];

            }

            boolean isWrite = activity.controller.writeBytes(sendBytes);
            Log.e("sss","isWrite="+isWrite);

            // A failed write marks the link as down. A reconnect with a timeout dialog is
            // attempted only when deviceNo, which scan results are matched by, is not empty;
            // otherwise message 7 is sent instead.
            if(!isWrite){
                activity.hindProDialog();
                activity.isConnect = false;
                if (!TextUtils.isEmpty(activity.deviceNo)) {
                    activity.reconnect();
                }else {
                    activity.mHandler.sendEmptyMessage(7 );
                }
            }
        } catch (Exception e) {
           CameraLogUtils.logExceptionDebug(e, (new StringBuilder("error:")), activity.TAG);
            activity.mHandler.sendEmptyMessage(7 );
        }


    }
    /**
     * 显示解绑确认dialog
     */
    public static void showUnbindDialog(WifiBindKepadListActivity activity, int position) {
        // Any earlier option dialog is dismissed and cleared so that only one is ever shown.
        if (activity.mSetDialog != null) {
            activity.mSetDialog.dismiss();
            activity.mSetDialog = null;
        }

        // A network type of -1 is treated as no connection, and the unbind dialog is not offered.
        if (NetworkUtil.getNetworkType(activity) == -1) {
            activity.showToastShort(activity.getResources().getString(R.string.network_connect_error));
        } else if (activity.deviceInfoList != null && activity.deviceInfoList.size() > position) {
            activity.mSetDialog = new DeviceOptionDialog(26,
                    activity.getResources().getString(R.string.wifi_remote_unbind), activity.getResources().getString(R.string.part_unbind_remind), activity, R.style.DialogTheme,
                    new KeypadCardDialogListener(activity, position));
            activity.mSetDialog.setCancelable(true);
            activity.mSetDialog.setCanceledOnTouchOutside(false);
            activity.mSetDialog.show();
        }
    }
    public static void showDisconnectDialog(WifiBindKepadListActivity activity){
        // Closing a visible disconnect dialog first stops repeated disconnect notices from
        // stacking.
        if (activity.dialogDeConnectd != null && activity.dialogDeConnectd.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new WifiBindKeypadDialogClickListener(activity));
        // The dialog is not shown once the activity is finishing, and in that case
        // dialogDeConnectd keeps its old reference.
        if(!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }
    /**
     * Disconnects the link first, then stops scanning; it does nothing if controller is null.
     */
    public static void closeController(WifiBindKepadListActivity activity) {
        if(activity.controller!=null){
            activity.controller.disconnect();
            activity.controller.stopScan();
        }
    }
    /**
     * Registers the keypad with the server as a card of type "D" for this device, with deviceId
     * passed as text and two fixed date strings. The reply reaches mHandler as message 33. It is
     * called when a reply starting with "13" plus the formatted bleId arrives.
     */
    public final void addKeypadCard(){
        ApiRequests.addBluetoothCtlCard(this, this.userId, 0L, this.token, "D", keypad, "keypad",
                CameraLogUtils.buildString(new StringBuilder(), deviceId, ""), "2099-01-01",
                "2023-01-01", this.mHandler, 33, this.TAG);
    }
    /**
     * Posts {userId, cardTypes:["D"], deviceId, queryAll:true} to bluetooth/cardList, and mHandler
     * receives the outcome with the codes 6 and 7. It runs on every onResume, so the list is
     * refreshed whenever the screen comes back.
     */
    public final void queryCardList(){
        try {
            JSONObject bodyObj= new JSONObject();
            JSONArray cardType = new JSONArray();
            cardType.put("D");
            bodyObj.put("userId",this.userId);
            bodyObj.put("cardTypes",cardType);
            bodyObj.put("deviceId",this.deviceId);
            bodyObj.put("queryAll",true);
            ApiRequests.postJsonRequest(this.userId, this.token, this.mHandler, this, "bluetooth/cardList", 6, 7,
                    bodyObj.toString(), this.TAG);
        }catch (Exception e){

        }

    }
    /**
     * Created with this activity during field initialisation. It takes the server replies and the
     * internal messages such as 7 and 9 that are sent from this class.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new WifiBindKeypadHandler(this);

    public final void registerBleReceiver() {
        // The receiver is kept in a field so that onDestroy can unregister the same instance.
        receiver = new BluetoothStateReceiver2(this);

        // Listens for the four app actions plus adapter state changes, and the two ACL actions are
        // added below.
        IntentFilter filter = CameraLogUtils.buildActionFilter("action.update.device.list", "action.connected.one.device", "action.receive.message", "action.stop.connect", BluetoothAdapter.ACTION_STATE_CHANGED);

        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.registerWifiBindKeypadListReceiver(this, receiver, filter);
        } else {
            registerReceiver(receiver, filter);
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_bind_barrier);

        recycleGroupList = findViewById(R.id.recycle_group_list);
        titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
        tv_remindButtom = findViewById(R.id.tv_remind_buttom);

        // userId is parsed only when the saved string is not empty and stays null otherwise; a
        // value that is not a number makes Long.parseLong throw.
        sp = getSharedPreferences("xhouseiot", Activity.MODE_PRIVATE);
        editor =sp.edit();
        String userIdStr = sp.getString("userId", "");
        token = sp.getString("token", "");
        if(userIdStr!=null && !"".equals(userIdStr)){
            userId = Long.parseLong(userIdStr);
        }

        // deviceId is 0 when the extra is missing, and that 0 is then sent in the card requests.
        deviceId = getIntent().getLongExtra("deviceId", 0);
        deviceType = getIntent().getStringExtra("deviceType");
        bleId = getIntent().getStringExtra("bleId");
        address = getIntent().getStringExtra("address");
        deviceNo = getIntent().getStringExtra("deviceNo");
        setBarTitle(getResources().getString(R.string.angle_bind_kepad));
        hasBleControl = getIntent().getBooleanExtra("hasBleControl", false);

        // The lenient, null-serialising Gson is made available to the handler through getGson.
        mGson = (new GsonBuilder()).setLenient().setPrettyPrinting().serializeNulls().disableHtmlEscaping().create();

        deviceInfoList = new ArrayList<>();
        // Registered here and unregistered in onDestroy, so events are delivered for the whole
        // lifetime of the activity.
        EventBus.getDefault().register(this);
        recycleGroupList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new BleCardListAdapter(this, deviceInfoList);
        recycleGroupList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new WifiBindKeypadUnbindClickListener(this));
        // Both branches start the service and register the receiver; only the branch without
        // Bluetooth control calls reconnect.
        if (hasBleControl) {
            intentService = new Intent(this, BLEService.class);
            startService(intentService);
            registerBleReceiver();
        } else {

            intentService = new Intent(this, BLEService.class);
            startService(intentService);
            registerBleReceiver();
            reconnect();
        }
        titleImgbtnRight.setVisibility(View.VISIBLE);
        titleImgbtnRight.setImageResource(R.mipmap.control_tv_add_btn);
        // The add button on the right of the title bar is handled by WifiBindDialogClickListener.
        titleImgbtnRight.setOnClickListener(new WifiBindDialogClickListener(this));
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The dialog, timer, service and receiver are released for every device type, as onCreate
        // sets them up for every type.
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        // Cancelling here stops a pending connect timeout from firing after the activity is
        // destroyed.
        cancelConnectTimer();
        if (intentService != null) {
            stopService(intentService);
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        receiver = null;

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage bleMessage) {
        if(!isShow){
            return;
        }
        switch (bleMessage.type) {
            case 1:
                // Only a false status changes anything; a true status of type 1 is ignored.
                if (!bleMessage.status) {
                    Log.e("到这", "发哦这");
                    isConnect = false;
                }
                break;
            case 2:
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));

                isConnect = true;

                Log.d(TAG, "发送receivedData: message没有被拦截");
                // The pending connect timeout is cancelled before the dialogs close, so it cannot
                // reopen the reconnect flow after a connection.
                cancelConnectTimer();
                if (connectDialog != null) {
                    connectDialog.dismiss();
                }
                if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }
                hasBleControl = true;
                break;
            case 3:
                Log.e("蓝牙连接", "连接已断开");
                isConnect = false;
                break;
            // A scan result is handled only when deviceNo is set.
            case 4:

                String name = bleMessage.name;
                String address = bleMessage.address;
                if (!TextUtils.isEmpty(deviceNo)) {

                    // A scan hit counts only when its name contains deviceNo and a connect timer
                    // is running, that is, while a reconnect is pending. A null name
                    // throws here.
                    if (name.indexOf(deviceNo) != -1) {
                        if( connectTimer != null)
                        {
                            this.address = address;
                            final Handler handler = CameraLogUtils.createHandler();
                            // The connection is started through ConnectBleRunnable after 300 ms,
                            // using the address stored just above.
                            handler.postDelayed(new ConnectBleRunnable(this), 300L);
                        }


                    }
                }
                break;
            case 6:
                String msgData = bleMessage.message;
                Log.e("接收的数据","接收数据"+msgData);
                // For example, if formatBleId gives "AB12", then a message "13AB12..." adds the
                // keypad, a message "14..." deletes keypadID, and any other message is ignored.
                if(msgData.startsWith("13"+BleProtocolHelper.formatBleId(bleId))){
                    try {
                        addKeypadCard();
                    } catch (Exception e) {
                        // The failure text is passed to mHandler as message 9, and the rest of the
                        // handling stops.
                        CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 9);
                        return;
                    }

                }else if(msgData.startsWith("14")){
                    try {
                        List<String> userDeviceIds = new ArrayList<>();
                        userDeviceIds.add(keypadID);
                        // deviceId is sent as a string, and the id list always holds just
                        // keypadID.
                        ApiRequests.deleteBluetoothCardsForced(WifiBindKepadListActivity.this, userId, token,""+deviceId, userDeviceIds, mHandler, TAG);
                    }catch (Exception e){
                        CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 9);
                    }

                }
                break;
        }
    }
    @Override
    public final void onPause() {
        // Cleared before super.onPause so that events arriving during the pause are dropped.
        isShow = false;
        super.onPause();
    }
    @Override
    public final void onResume() {
        super.onResume();
        isShow = true;
        // The card list is refreshed on every resume, and the adapter's selection mode is reset so
        // a resumed screen shows no selection.
        queryCardList();
        if(mAdapter!=null){
            mAdapter.isSelect = false;
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Reuses the one progress dialog, marks the link as down, shows a spinner and starts a fresh
     * ConnectTimeoutTimer2. While the timer runs, a matching scan result in event type 4 starts
     * the connection, and event type 2 ends the wait.
     */
    public final void reconnect() {
        Log.e("重连", "重连");
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(this);
        }

        isConnect = false;
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();

        connectDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // The first press of the search key is swallowed. Back cancels the timer and
                // closes the dialog, which ends the reconnect because event type 4 needs a running
                // timer.
                if (keyCode == KeyEvent.KEYCODE_SEARCH
                        && event.getRepeatCount() == 0) {
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                    cancelConnectTimer();
                    connectDialog.dismiss();
                    isConnect = false;
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Any earlier timer is cancelled first, so only one timeout is ever pending.
        cancelConnectTimer();
        connectTimer = new ConnectTimeoutTimer2(this).start();
    }
    public final void cancelConnectTimer() {
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }


    }

}
