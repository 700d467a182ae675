/*
 * Shows a device's sub users in a selectable list, and lets the user select all, delete or sync
 * the chosen users and write their cards to a Bluetooth lock. onCreate reads the device from
 * intent extras and the stored login, starts BLEService and registers a broadcast receiver.
 * onResume reloads the list from the server. Server replies and received BLE data go to mHandler,
 * a SubUserListHandler built around this activity, and its static accessors expose the private
 * state to code holding an activity reference. handleSyncStep sends one command per step: step 0
 * sets the lock clock, later steps write one chosen card each, and the step after the last card
 * reports success to the server. EventBus connection events are handled only while the screen is
 * visible.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.BindUserVo;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.ui.adapter.BindUserAdapter2;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import codec.HexCodec;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import format.HexStringUtils;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import text.StringBuilderUtils;

public class Ble092SubUserListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The step value at which handleSyncStep sends the clock-setting command instead of a card
     * command.
     */
    public static final int STEP_SET_TIME = 0;
    RecyclerView recycleUserList;
    /**
     * Rows shown in the list. onClick reads each row's choose flag to build the id list for delete
     * or sync.
     */
    private List<BindUserVo> bindUserVoList;
    private BindUserAdapter2 adapter;
    Button title_btn_right;
    private String deviceId;
    private String deviceType;
    /**
     * Stays null when no userId is stored in preferences, because onCreate parses it only when the
     * stored string is non-empty.
     */
    private Long userId;
    private String token;
    private SharedPreferences sp;
    private Gson mGson;
    public Button btnSycn;
    /**
     * Parsed from the "bluetooth" extra. Its getId is sent with the sync-success report at the end
     * of a card sync.
     */
    BluetoothControlVo bluetoothControl;
    String bluetooth;
    private String bleName;
    private String deviceAlias;
    /**
     * A 13-character slice of the value of the property with key "1". It is placed after the
     * opcode in every command sent to the lock.
     */
    String bleId;
    String name;
    String alias;
    int reconnect;
    /**
     * True from onResume until onStop. onEventMainThread drops every BLE event while it is false,
     * and dropped events are not queued.
     */
    boolean isShow;
    /**
     * Null until setSelectUserPosition is called. getDeletePosition returns it as is.
     */
    private Integer selectUserPosition;

    /**
     * The shared BleManager singleton. disconnectController, handleSyncStep and the accessors all
     * use this one instance.
     */
    private BleManager controller = BleManager.getInstance(); // 获取控制器实例
    private ProgressDialog connectDialog;
    private CountDownTimer connectTimer; // 连接倒计时器
    private BleSubUserReceiver receiver;
    private Intent intentService;
    private boolean isConnect = true;
    private CountDownTimer backTimer;

    private boolean bleIsOpen = false;
    /**
     * While true, a failed-connection event shows the out-of-range dialog. A successful
     * connection, onBleConnected or onDestroy sets it to false, so later disconnects only clear
     * isConnect.
     */
    private boolean firstConnected = true;

    SharedPreferences.Editor editor;
    private AlertDialog dialogDeConnectd;

    /**
     * Taken from the device property with key "Mac". It is logged on a successful pairing and can
     * be replaced through setAddress.
     */
    private String address;

    @SuppressLint("HandlerLeak")
    public Handler mHandler = new SubUserListHandler(this);
    /**
     * Asks the server for the card list of the given user ids for this device. The reply is
     * handled by mHandler.
     */
    public final void syncSelectedUsers(ArrayList userList) {
        ApiRequests.queryBluetoothCardListWithUsers(
                this,
                userId,
                token,
                deviceId,
                userList,
                true,
                mHandler,
                TAG
        );
    }
    public final void querySubUserList() {
        // The request body holds userId, deviceId and deviceType. Android's org.json put removes
        // the key when the value is null, so a missing userId or extra is left out of the body.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("deviceId", deviceId);
            object.put("deviceType", deviceType);
            // Posts the body to device/querySubUserList. The rows are filled in only when mHandler
            // handles the reply.
            ApiRequests.postJsonRequest(userId, token, mHandler, this, "device/querySubUserList", 0, 1,
                    object.toString(), TAG);
        } catch (Exception e) {
            // On failure the stack trace is only printed, and the current list is kept as it is.
            e.printStackTrace();
        }
    }

    public final void showDeleteDialog(ArrayList userList) {
        // Dismisses any earlier option dialog first, so mSetDialog holds at most one open dialog.
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        // The listener gets the same id list. Deleting happens only when the user confirms in this
        // dialog.
        mSetDialog = new DeviceOptionDialog(13, "", this, R.style.DialogTheme, new DeleteSubUserDialogListener(this, userList));
        // The back key can cancel the dialog, but a tap outside it cannot.
        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }

    private DeviceOptionDialog mSetDialog;
    private List<BleCardListVo> chooseCardList;
    /**
     * One buffer shared by delete and sync. Each click clears and refills it. The sync-success
     * report also sends this list, so it must still hold the synced ids when the last card step
     * runs.
     */
    ArrayList<String> userList = new ArrayList<>();

    @Override
    public void onClick(View view) {
        // Select-all only sets every row to chosen. Nothing on this screen clears the choices
        // except a reload.
        if (view.getId() == R.id.title_btn_right) {//全选
            // Ignores the tap until the first server reply has set both the list and the adapter.
            if (bindUserVoList == null || adapter == null) {
                return;
            }
            for (int j = 0; j < bindUserVoList.size(); j++) {
                bindUserVoList.get(j).setChoose(true);
            }
            adapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.btn_del) {//删除
            // Collects the ids of chosen rows as strings. For example, rows with ids 7 and 9
            // chosen give ["7", "9"].
            userList.clear();
            for (int i = 0; i < bindUserVoList.size(); i++) {
                if (bindUserVoList.get(i).getChoose()) {
                    userList.add(bindUserVoList.get(i).getId() + "");
                }
            }
            // When nothing is chosen, a toast is shown and no dialog opens.
            if (userList.size() == 0) {
                showToastShort(getResources().getString(R.string.ble_userlist_choose_deluser));
                return;
            }
            showDeleteDialog(userList);
        } else if (view.getId() == R.id.btn_sycn) {//同步
        // Same collection as delete, but a non-empty list goes straight to the server without
        // confirmation.
        userList.clear();
        for (int i = 0; i < bindUserVoList.size(); i++){
            if (bindUserVoList.get(i).getChoose()){
                userList.add(bindUserVoList.get(i).getId()+"");
            }
        }
        if (userList.size()==0){
            showToastShort(getResources().getString(R.string.ble_userlist_choose_synuser));
            return;
        }
           syncSelectedUsers(userList);
        }
    }
    public TextView tv_remind;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up right after the layout is set. The three buttons share this activity
        // as their click listener.
        setContentView(R.layout.activity_sub_ble092_user_list);
        recycleUserList = (RecyclerView) findViewById(R.id.recycle_user_list);
        title_btn_right = (Button) findViewById(R.id.title_btn_right);
        btnSycn = (Button) findViewById(R.id.btn_sycn);
        tv_remind = (TextView) findViewById(R.id.tv_remind);

        title_btn_right.setOnClickListener(this);
        btnSycn.setOnClickListener(this);
        findViewById(R.id.btn_del).setOnClickListener(this);
        // Registered before the BLE service starts, so connection events from it are not missed.
        // Unregistered in onDestroy.
        EventBus.getDefault().register(this);
        registerBack();
        setBarTitle(getString(R.string.fragment_rf_txt_user_list));
        tv_remind.setVisibility(View.VISIBLE);
        cn.jiguang.a.LogAndViewSteps.setLinearLayoutManager(1, recycleUserList);
        recycleUserList.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));

        title_btn_right.setVisibility(View.VISIBLE);
        title_btn_right.setText(getResources().getString(R.string.camera_allchoose));
        // deviceId and deviceType are stored in the query body and the sync request. A missing
        // extra leaves them null.
        deviceId = getIntent().getStringExtra("deviceId");
        deviceType = getIntent().getStringExtra("deviceType");
        sp = this.getSharedPreferences("xhouseiot", MODE_PRIVATE);
        editor = sp.edit();
        token = sp.getString("token", "");
        String userIdString = sp.getString("userId", "");
        // An empty stored userId leaves userId null. A non-numeric value would make parseLong
        // throw.
        if (!"".equals(userIdString)) {
            userId = Long.parseLong(userIdString);
        }

        // This Gson serializes nulls and does not escape HTML. It is used here to read the
        // "bluetooth" extra and is exposed through getGson.
        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
        // Reads the "bluetooth" extra into the field and logs it in the same statement.
        Log.e("bluetooth", String.valueOf(bluetooth = getIntent().getStringExtra("bluetooth")));

        if (bluetooth != null && !"".equals(bluetooth)){
            bluetoothControl = (BluetoothControlVo) mGson.fromJson(bluetooth, BluetoothControlVo.class);
            bleName = bluetoothControl.getDeviceName();
            // Scans all properties. Key "1" supplies bleId and key "Mac" supplies address. When a
            // key repeats, the last match wins.
            for (int i = 0; i < bluetoothControl.getProperties().size(); i++) {
                if (bluetoothControl.getProperties().get(i).key.equals("1")) {
                    // Only values of at least 17 characters are used. substring(2, 15) then takes
                    // characters 2 to 14, which is 13 characters.
                    if (bluetoothControl.getProperties().get(i).value.length()>16){
                        bleId = bluetoothControl.getProperties().get(i).value.substring(2, 15);
                        Log.e("bleId",bleId);
                    }
                }
                if (bluetoothControl.getProperties().get(i).key.equals("Mac")) {
                    address = bluetoothControl.getProperties().get(i).value;
                }
            }
        }
        // The service keeps the BLE connection. It is stopped in onDestroy only for the device
        // types listed there.
        intentService = new Intent(this, BLEService.class);
        startService(intentService);

        BleManager.getInstance().initBle();
        receiver = new BleSubUserReceiver(this);
        // Listens for the service's device-list, connected, message and stop actions, for
        // Bluetooth adapter state changes and for ACL connect and disconnect.
        IntentFilter intentFilter = CameraLogUtils.buildActionFilter("action.update.device.list",
                "action.connected.one.device",
                "action.receive.message",
                "action.stop.connect",
                BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        // On Android 13 and later, receivers are registered through the helper. Older versions use
        // the plain registerReceiver call.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU){
            CameraReceiverUtils.registerContextReceiver(this,receiver,intentFilter);
        }else{
            this.registerReceiver(receiver,intentFilter);
        }
    }
    /**
     * Drops the link and stops any scan on the shared controller. It is static so that code
     * holding only the activity can call it.
     */
    public static void disconnectController(Ble092SubUserListActivity activity) {
        if (activity.controller != null) {
            activity.controller.disconnect();
            activity.controller.stopScan();
        }
    }
    int num = 0;
    /**
     * Can be called more than once. Nulling the field lets a later call find no timer.
     */
    public final void cancelConnectTimer(){
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }
    @Override
    public final void onDestroy() {
        // Cleanup runs only for these five device types. For any other or null type, only
        // super.onDestroy runs.
        if (deviceType != null) {
            if (deviceType.equals("BLUETOOTH_CONTROL")
                    || deviceType.equals("BLUETOOTH_RD")
                    || deviceType.equals("BLUETOOTH_092BLE1")
                    || deviceType.equals("BLUETOOTH_SM18BLE")
                    || deviceType.equals("BLUETOOTH_CONTROL_092")) {
                // Cleared so that no out-of-range dialog is raised while the screen closes.
                firstConnected = false;
                cancelConnectTimer();
                if (backTimer != null) {
                    backTimer.cancel();
                    backTimer = null;
                }
                if (connectDialog != null) {
                    // Dismissed so the progress dialog does not outlive the window.
                    connectDialog.dismiss();
                }
                EventBus.getDefault().unregister(this);
                stopService(intentService); //停止蓝牙连接的服务

                // Nulled after unregistering, so the receiver is not reused.
                unregisterReceiver(receiver);
                receiver = null;
            }
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BleMessage event) {
        // Event types handled below: 1 is a connection result, 2 is connected, 3 is disconnected,
        // 6 is data received from the lock, 9 is scan start.
        if (!isShow)return;
        switch (event.type) {
            case 1:
                // Only a failed status matters here. The out-of-range dialog appears only before
                // the first successful connection.
                if (!event.status) {
                    isConnect = false;
                    if (firstConnected) {
                        // Closes the previous dialog, so at most one out-of-range dialog is on
                        // screen.
                        if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                            dialogDeConnectd.dismiss();
                            dialogDeConnectd.cancel();
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle(getString(R.string.device_set_remind));
                        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
                        builder.setCancelable(false);
                        builder.setPositiveButton(getString(R.string.dialog_ok), new Ble092SubUserNoOpClickListener(this));

                        // Skips showing when the activity is finishing, because a dialog shown on
                        // a finishing window can fail to attach.
                        if (!isFinishing()) {
                            dialogDeConnectd = builder.show();
                        }

                    }
                }
                break;
            case 2:
                // A successful connection stops the connect timer, closes the progress and
                // out-of-range dialogs and turns off firstConnected.
                showToastShort(getString(R.string.lock_or_bluetooth_txt_connected_succed));
                firstConnected = false;
                isConnect = true;
                Log.d(TAG, "receivedData: message没有被拦截");
                cancelConnectTimer();
                if (connectDialog != null)
                    connectDialog.dismiss();
                if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
                    dialogDeConnectd.dismiss();
                    dialogDeConnectd.cancel();
                }
                StringBuilder tagBuilder = new StringBuilder();
                String logTag = HexStringUtils.formatLog(TAG, "蓝牙连接", tagBuilder);
                CameraLogUtils.logErrorAppended(new StringBuilder("配对成功：address："), address, "==", logTag);
                break;
            case 3:
                Log.e("蓝牙连接", "连接已断开");
                isConnect = false;
                break;
            case 6:
                String dataStr = event.message;
                CameraLogUtils.logConcatError("接收数据", dataStr, "接收的数据");
                StringBuilder timeBuilder = new StringBuilder("总耗时");
                // Logs the milliseconds elapsed since stimel.
                CameraLogUtils.logLongAppended(System.currentTimeMillis() - stimel, "", TAG, timeBuilder);
                // Hands the raw data string to mHandler as message 6, which carries the sync
                // sequence on.
                CommonUtils.sendHandlerMessage(mHandler, dataStr, 6);

                break;
            case 9:
                Log.e("扫描设备", "扫描设备kaishi");
                break;
        }
    }
    int sycnNum = 0;
    public static void handleSyncStep(Ble092SubUserListActivity activity, int sycnNum) {
        // The parameter only chooses between the time step and the card steps. Which card is
        // written comes from the sycnNum field.
        if (sycnNum == 0) {//同步时间
            Calendar calendar = Calendar.getInstance();
            // The year is sent as an offset from 2000 and the month as 1 to 12. For example,
            // 13:05:09 sends hour 13, minute 5 and second 9, each through toHexByte.
            int year = calendar.get(Calendar.YEAR) - 2000;
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            Log.e("minute", minute + "");
            Log.e("minute", CommonUtils.toHexByte(minute) + "==");
            Log.e("second", second + "");
            Log.e("second", CommonUtils.toHexByte(second) + "==");
            // Time command layout: "10", then bleId, then year, month, day, hour, minute and
            // second.
            String hex = "10"+activity.bleId+ CommonUtils.toHexByte(year)+CommonUtils.toHexByte(month)+CommonUtils.toHexByte(day)+CommonUtils.toHexByte(hour)+CommonUtils.toHexByte(minute)+CommonUtils.toHexByte(second);
            if (!"".equals(hex)){
                String[] hexStrings =  CameraLogUtils.concatAndSplit("发送命令Data: ",hex, activity.TAG," ");
                try {
                    // One byte per token from concatAndSplit, each the first byte that hexToBytes
                    // decodes from its token.
                    byte[] bytes = new byte[hexStrings.length];
                    for (int i = 0; i< hexStrings.length;i++){
                        bytes[i] = HexCodec.hexToBytes(hexStrings[i])[0];
                    }
                    boolean cmdQueued = activity.controller.writeBytes(bytes);
                    // A write that is not queued, or any exception below, sends message 7 to
                    // mHandler.
                    if (!cmdQueued) {
                        activity.mHandler.sendEmptyMessage(7);
                    }
                } catch (Exception e) {
                    CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(7);
                }
            }
        } else {
            String hex;
            // Card steps use field values 1 to the list size. Value n writes card n-1, so the
            // field counts from 1.
            if (activity.sycnNum <= activity.chooseCardList.size()) {
                // The opcode is "14" for cards with syncStatus 2 and "13" otherwise, followed by
                // bleId, then "0" and the card type.
                String ic = activity.chooseCardList.get(activity.sycnNum - 1).getSyncStatus()==2?"14"+activity.bleId:"13"+activity.bleId;
                hex = StringBuilderUtils.appendToBuilder(ic, "0").append(activity.chooseCardList.get(activity.sycnNum - 1).getCardType()).toString();
                // Type "5" carries a 6-digit password. Digits 0 to 4 go through
                // appendPasswordRange with the " 0" separator, and the last digit is appended
                // directly.
                if (activity.chooseCardList.get(activity.sycnNum - 1).getCardType().toLowerCase().equals("5")) {
                    if ((activity.chooseCardList.get(activity.sycnNum - 1).getPassword() != null && activity.chooseCardList.get(activity.sycnNum - 1).getPassword().length() == 6)) {
                        StringBuilder builder = StringBuilderUtils.appendToBuilder(hex, " ");
                        CardCommandHelper.appendPasswordRange(activity.chooseCardList.get(activity.sycnNum - 1), 0, 1, builder, " 0");
                        CardCommandHelper.appendPasswordRange(activity.chooseCardList.get(activity.sycnNum - 1), 1, 2, builder, " 0");
                        CardCommandHelper.appendPasswordRange(activity.chooseCardList.get(activity.sycnNum - 1), 2, 3, builder, " 0");
                        CardCommandHelper.appendPasswordRange(activity.chooseCardList.get(activity.sycnNum - 1), 3, 4, builder, " 0");
                        CardCommandHelper.appendPasswordRange(activity.chooseCardList.get(activity.sycnNum - 1), 4, 5, builder, " 0");
                        builder.append(activity.chooseCardList.get(activity.sycnNum - 1).getPassword().substring(5, 6)).append(" ");
                        hex = builder.toString();
                    } else {
                        // A password of any other length, or a null one, ends the step without
                        // sending anything and without a message to mHandler.
                        return;
                    }
                } else {
                    if ((activity.chooseCardList.get(activity.sycnNum - 1).getCardNo() != null
                                    && activity.chooseCardList.get(activity.sycnNum - 1).getCardNo().length() == 8)) {
                        // Other types need an 8-character card number, sent as two "00" fillers
                        // and four 2-character slices. For example, "A1B2C3D4" gives A1, B2, C3
                        // and D4.
                        StringBuilder builder = StringBuilderUtils.appendToBuilder(hex, " 00 00 ");
                        CardCommandHelper.appendCardNoSegment(activity.chooseCardList.get(activity.sycnNum - 1), 0, 2, builder, " ");
                        CardCommandHelper.appendCardNoSegment(activity.chooseCardList.get(activity.sycnNum - 1), 2, 4, builder, " ");
                        CardCommandHelper.appendCardNoSegment(activity.chooseCardList.get(activity.sycnNum - 1), 4, 6, builder, " ");
                        hex = CardCommandHelper.appendCardNoRange(activity.chooseCardList.get(activity.sycnNum - 1), 6, 8, builder, " ");
                    } else {
                        // A card number that is null or not 8 characters long ends the step
                        // without sending anything.
                        return;
                    }
                }
                // Validity dates are added only for syncStatus other than 2, and only when both
                // dates are present.
                if (activity.chooseCardList.get(activity.sycnNum - 1).getSyncStatus()!=2){
                    if (activity.chooseCardList.get(activity.sycnNum - 1).getValidStartTime()!=null
                            &&activity.chooseCardList.get(activity.sycnNum - 1).getValidEndTime()!=null){
                        // Dates are split on "-" into year, month and day. Only characters 2 and 3
                        // of each year are used, which are the last two digits of a four-digit
                        // year.
                        String[] start = activity.chooseCardList.get(activity.sycnNum - 1).getValidStartTime().split("-");
                        String[] end = activity.chooseCardList.get(activity.sycnNum - 1).getValidEndTime().split("-");
                        StringBuilder builder = StringBuilderUtils.toBuilder(hex);
                        CardCommandHelper.appendMappedRange(start[0], 2, 4, builder);
                        builder.append(CommonUtils.formatHexByteString(start[1]));
                        builder.append(CommonUtils.formatHexByteString(start[2]));
                        CardCommandHelper.appendMappedRange(end[0], 2, 4, builder);
                        StringBuilder endBuilder = builder.append(CommonUtils.formatHexByteString(end[1]));
                        hex = CardCommandHelper.appendMappedText(end[2], endBuilder);
                    }
                }
            } else {//完成同步用户
                // Past the last card, only "00 00" is built. It is logged through concatAndSplit
                // but not written to the lock.
                hex = "00 00";
            }
            if (!"".equals(hex)){
                String[] hexStrings =  CameraLogUtils.concatAndSplit("发送命令Data: ",hex, activity.TAG," ");
                try {
                    byte[] bytes = new byte[hexStrings.length];
                    for (int j = 0; j< hexStrings.length;j++){
                        bytes[j] = HexCodec.hexToBytes(hexStrings[j])[0];
                    }
                    // The same bound picks the path: within the list, the command is written; past
                    // it, success is reported to the server and the progress dialog is hidden.
                    if (activity.sycnNum <= activity.chooseCardList.size()) {
                        boolean cmdQueued = activity.controller.writeBytes(bytes);
                        if (!cmdQueued) {
                            activity.mHandler.sendEmptyMessage(7);
                        }
                    }else {
                        Log.d(activity.TAG, "发送命令Data: 回0");
                        // Reports success for the ids in the shared userList field.
                        ApiRequests.bluetoothSyncSuccessForUsers(activity, activity.mHandler, activity.userId, activity.bluetoothControl.getId(), activity.token, activity.TAG, activity.userList);
                        activity.hindProDialog();
                    }
                } catch (Exception e) {
                    CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), activity.TAG);
                    activity.mHandler.sendEmptyMessage(7);
                }
            }
        }
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Grants are only logged. Denied permissions are ignored here.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i]
                    == PackageManager.PERMISSION_GRANTED) {//选择了“始终允许”
                CameraLogUtils.logDebugAppended(new StringBuilder(), permissions[i], "已授权", "TAG");
            }
        }
    }

    long stimel;
    @Override
    public final void onResume() {
        // Reloading on every resume refreshes the list after returning from another screen. isShow
        // is set before the request.
        isShow = true;
        querySubUserList();
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // After this, EventBus events are ignored until the next onResume.
        isShow = false;
    }
    boolean isConnectBle;

    /**
     * Static accessors below read or write private fields of the given activity directly, with no
     * checks.
     */
    public static BleManager getController(Ble092SubUserListActivity activity) {
        return activity.controller;
    }

    public static String getAddress(Ble092SubUserListActivity activity) {
        return activity.address;
    }

    public static void setAddress(Ble092SubUserListActivity activity, String value) {
        activity.address = value;
    }

    public static ProgressDialog getConnectDialog(Ble092SubUserListActivity activity) {
        return activity.connectDialog;
    }

    public static void setBleIsOpen(Ble092SubUserListActivity activity, boolean value) {
        activity.bleIsOpen = value;
    }

    public static String getBleName(Ble092SubUserListActivity activity) {
        return activity.bleName;
    }

    public static Gson getGson(Ble092SubUserListActivity activity) {
        return activity.mGson;
    }

    public static void setBindUserVoList(Ble092SubUserListActivity activity, List<BindUserVo> value) {
        activity.bindUserVoList = value;
    }

    public static List<BindUserVo> getBindUserVoList(Ble092SubUserListActivity activity) {
        return activity.bindUserVoList;
    }

    public static void setAdapter(Ble092SubUserListActivity activity, BindUserAdapter2 value) {
        activity.adapter = value;
    }

    public static BindUserAdapter2 getAdapter(Ble092SubUserListActivity activity) {
        return activity.adapter;
    }

    public static void setChooseCardList(Ble092SubUserListActivity activity, List<BleCardListVo> value) {
        activity.chooseCardList = value;
    }

    public static List<BleCardListVo> getChooseCardList(Ble092SubUserListActivity activity) {
        return activity.chooseCardList;
    }

    public static String getDeviceType(Ble092SubUserListActivity activity) {
        return activity.deviceType;
    }

    /**
     * Routes to onClick, so it handles the same three button ids.
     */
    public void onViewClicked(View view) {
        onClick(view);
    }

    /**
     * Returns the same field as getBleName.
     */
    public static String getDeviceName(Ble092SubUserListActivity activity) {
        return activity.bleName;
    }

    /**
     * Stops the out-of-range dialog from appearing on later failed-connection events.
     */
    public static void onBleConnected(Ble092SubUserListActivity activity) {
        activity.firstConnected = false;
    }

    public static void setConnected(Ble092SubUserListActivity activity, boolean isConnect) {
        activity.isConnect = isConnect;
    }

    /**
     * Only cancels the connect timer, the same as resetBleState.
     */
    public final void refreshUi() {
        cancelConnectTimer();
    }

    public final void resetBleState() {
        cancelConnectTimer();
    }

    /**
     * Reloads the list from the server through the same request as onResume.
     */
    public final void refreshList() {
        querySubUserList();
    }

    public static AlertDialog getDisconnectDialog(Ble092SubUserListActivity activity) {
        return activity.dialogDeConnectd;
    }

    /**
     * Returns the out-of-range AlertDialog, the same object as getDisconnectDialog, not
     * connectDialog.
     */
    public static AlertDialog getProgressDialog(Ble092SubUserListActivity activity) {
        return activity.dialogDeConnectd;
    }

    /**
     * Tells that the device is out of Bluetooth range; an earlier such dialog is closed first.
     */
    public static void showDisconnectDialog(Ble092SubUserListActivity activity) {
        if (activity.dialogDeConnectd != null && activity.dialogDeConnectd.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new Ble092SubUserNoOpClickListener(activity));
        // Skips showing when the activity is finishing. dialogDeConnectd then keeps its previous,
        // already dismissed value.
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }

    public static RecyclerView getRecyclerView(Ble092SubUserListActivity activity) {
        return activity.recycleUserList;
    }

    public static Integer getDeletePosition(Ble092SubUserListActivity activity) {
        return activity.selectUserPosition;
    }

    public static DeviceOptionDialog getDeleteDialog(Ble092SubUserListActivity activity) {
        return activity.mSetDialog;
    }

    /**
     * Only drops the reference. Dismissing the dialog is left to the caller.
     */
    public static void clearDeleteDialog(Ble092SubUserListActivity activity) {
        activity.mSetDialog = null;
    }

    /**
     * Delegates with the given step. Card selection still reads the sycnNum field.
     */
    public static void syncCardNumber(Ble092SubUserListActivity activity, int sycnNum) {
        handleSyncStep(activity, sycnNum);
    }

    public static Long getUserId(Ble092SubUserListActivity activity) {
        return activity.userId;
    }

    public static String getToken(Ble092SubUserListActivity activity) {
        return activity.token;
    }

    public static void setSelectUserPosition(Ble092SubUserListActivity activity, int position) {
        activity.selectUserPosition = position;
    }

    /**
     * Asks to confirm deleting the given sub users (the same dialog as the delete button).
     */
    public final void deleteSubUsers(List<String> userIdList) {
        // Copies the ids into a new ArrayList, so later changes to the caller's list do not reach
        // the dialog.
        showDeleteDialog(new ArrayList(userIdList));
    }

    /**
     * Sends the given sub users to the server for syncing (the same request as the sync button).
     */
    public final void changeUserStatus(List<String> userIdList) {
        // Copies the ids into a new ArrayList before the server request, the same as the sync
        // button.
        syncSelectedUsers(new ArrayList(userIdList));
    }

    public static String getDeviceId(Ble092SubUserListActivity activity) {
        return activity.deviceId;
    }
}
