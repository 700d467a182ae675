package com.sylator.xhouse.iot.ui.activity;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

import util.PrefsUtils;

/**
 * 卷门
 */
public class NewWifiBleSmartDoorDetailActivity extends BaseActivity {
    LinearLayout llback;
    private WifiDevice mWifiDevice;
    private AlertDialog dialogDeConnectd;
    RelativeLayout ll_crirle_bg;
    FrameLayout layout_circle, layout_open, layout_close, layout_stop;
    private TextView tv_isholiday, tvOpen, tvClose, tvStop, tvSingle, tvBluetoothStatus;
    private ImageView imgRssId;
    /**
     * A value of 3 shows the holiday label and keeps the theme background on a code 05 button. The
     * values 0 and 1 select the closed switch icon.
     */
    int holidaystatus;
    private Intent intentService;
    private String deviceNo, token, deviceType;
    ImageView img_edit1, img_switch1,img_edit2, img_switch2,img_edit3, img_switch3,img_edit4, img_switch4;
    private Long deviceId, userId;
    private boolean isConnect;
    private RelativeLayout flEga14;
    private FrameLayout flEgb18;

    CameraPopWindow pop;
    CameraPreviewPopWindow popXm;
    private CameraInfoVo cameraInfo;
    boolean isCameraInfo, isDel, isSynAssisten;
    private String accountGwell;
    String engineerUser, engineerCreateTime;
    /**
     * This list is the reference order for sortSmartMenuList. Commands absent from it are not
     * shown.
     */
    List<String> datasorde = new ArrayList<>();
    List<String> smartMeunList;
    boolean noShowArte, isplay11;

    int hideParamMenu;
    private DeviceOptionDialog mSetDialog;
    private BleStateReceiver4 receiver;
    String customButton;
    private LinearLayout imgBtnCamera;
    private BleManager controller;
    @SuppressLint("HandlerLeak")
    private Handler mHandler;

    /**
     * 获取设备详情
     */
    public final void loadDeviceInfo() {
        // Any failure is only printed, and no message reaches mHandler.
        try {
            ApiRequests.getWifiAndGsmDeviceInfo(this, mHandler, userId, deviceId, token, TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openSubUserList(String shareJson) {
        Intent intent = new Intent(NewWifiBleSmartDoorDetailActivity.this,
                SubUserListShareActivity.class);
        intent.putExtra("shareJson", shareJson);
        intent.putExtra("deviceType", deviceType);
        intent.putExtra("hideParamMenu", hideParamMenu);
        intent.putExtra("deviceId", deviceId);
        startActivity(intent);
    }

    public final void startBleService() {
        // The service is started before initBle is called on the shared BleManager.
        intentService = new Intent(NewWifiBleSmartDoorDetailActivity.this, BLEService.class);
        startService(intentService);
        BleManager.getInstance().initBle();
    }

    public final void registerBleReceiver() {
        Log.e("daozge", "到这。。");
        receiver = new BleStateReceiver4(this);
        IntentFilter filter = CameraLogUtils.buildActionFilter( "action.update.device.list",
                "action.connected.one.device",
                "action.receive.message",
                "action.stop.connect",
                BluetoothAdapter.ACTION_STATE_CHANGED);
        CameraLogUtils.addFilterActions(filter,BluetoothDevice.ACTION_ACL_DISCONNECTED,
                BluetoothDevice.ACTION_ACL_CONNECTED,
                Intent.ACTION_SCREEN_ON,
                Intent.ACTION_SCREEN_OFF);
        // On API 33 and above, registration goes through ReceiverRegistrar3. Older releases use
        // the plain registerReceiver call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar3.registerNewWifiBleSmartDoorDetailReceiver(this, receiver, filter);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    public final void sendBleCommand(String data1) {
        if (!data1.equals("")) {
            // The command is split on spaces, and each element becomes one byte: only the first
            // byte from hexToBytes is kept. A token such as "AB" gives one byte, and longer tokens
            // lose everything after their first byte. A null data1 throws before this point,
            // because equals is called on it.
            String[] chars = CameraLogUtils.concatAndSplit("发送命令Data: ", data1, TAG, " ");
            try {
                byte[] bytes = new byte[chars.length];
                for (int i = 0; i < chars.length; i++) {
                    bytes[i] = PacketUtils.HexCodec.hexToBytes(chars[i])[0];
                }
                // A successful write stops the BLE scan. A failed write either requests deletion
                // of the device, when isDel is set, or goes on to the failure path.
                if (!controller.writeBytes(bytes)) {
                    if (isDel) {
                        ApiRequests.deleteWifiDevice(98, 19, NewWifiBleSmartDoorDetailActivity.this, mHandler, userId,
                                deviceId, token, TAG);
                    } else {
                        // Any failed write other than during deletion ends in message 7 on
                        // mHandler. The catch below sends the same message, so write failures and
                        // parse errors reach the handler the same way.
                        if (!data1.startsWith("32") && !data1.startsWith("55") && data1.startsWith("32")) {
                            isConnect = false;
                        }
                        mHandler.sendEmptyMessage(7);
                    }
                } else {
                    BleManager.getInstance().stopScan();
                }
            } catch (Exception e) {
                CameraLogUtils.logError(e, new StringBuilder("error:"), TAG);
                mHandler.sendEmptyMessage(7);
            }
        } else {
            Toast.makeText(NewWifiBleSmartDoorDetailActivity.this, "No data!", Toast.LENGTH_SHORT).show();
        }
    }

    public final void sendControlRequest(JSONObject json) {
        try {
            // Here 31 is the failure message for both a failed request and an exception thrown
            // here. The success message here is 2, while sendSetMenu uses 30.
            ApiRequests.sendWifiCode(this, token, userId, deviceId,
                    json, "", mHandler, 2, 31, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }
    public final void sendControlRequest(String bigPic, JSONObject json) {
        try {
            ApiRequests.sendWifiCode(this, token, userId, deviceId,
                    json,bigPic, mHandler, 2, 31, TAG);
        } catch (Exception e) {
            FileLogUtils.saveCrashLog(this, e, e);
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 31);
        }
    }

        public final void applyThemeColor(int position) {
            // The position is saved before the buttons are refreshed, because setButtonLabel reads
            // it back from the same key to pick each button's background. Values outside 1-4 are
            // still saved but change no views.
            PrefsUtils.putPreference(NewWifiBleSmartDoorDetailActivity.this, position, "devicebg" + userId + deviceNo);
            switch (position) {
                case 1:
                    llback.setBackgroundResource(R.mipmap.smart_red1);
                    ll_crirle_bg.setBackgroundResource(R.drawable.smart_circle_red_pree);
                    layout_open.setBackgroundResource(R.drawable.smart_round_red_pree);
                    layout_close.setBackgroundResource(R.drawable.smart_round_red_pree);
                    layout_stop.setBackgroundResource(R.drawable.smart_round_red_pree);
                    layout_circle.setBackgroundResource(R.drawable.smart_round_red_pree);
                    break;
    
                case 2:
                    llback.setBackgroundResource(R.mipmap.smart_blue1);
                    ll_crirle_bg.setBackgroundResource(R.drawable.smart_circle_blue_pree);
                    layout_open.setBackgroundResource(R.drawable.smart_round_blue_pree);
                    layout_close.setBackgroundResource(R.drawable.smart_round_blue_pree);
                    layout_stop.setBackgroundResource(R.drawable.smart_round_blue_pree);
                    layout_circle.setBackgroundResource(R.drawable.smart_round_blue_pree);
                    break;
    
                case 3:
                    llback.setBackgroundResource(R.mipmap.smart_gray1);
                    ll_crirle_bg.setBackgroundResource(R.drawable.smart_circle_gray_pree);
                    layout_open.setBackgroundResource(R.drawable.smart_round_gray_press);
                    layout_close.setBackgroundResource(R.drawable.smart_round_gray_press);
                    layout_stop.setBackgroundResource(R.drawable.smart_round_gray_press);
                    layout_circle.setBackgroundResource(R.drawable.smart_round_gray_press);
                    break;
    
                case 4:
                    llback.setBackgroundResource(R.mipmap.smart_orange1);
                    ll_crirle_bg.setBackgroundResource(R.drawable.smart_circle_orange_pree);
                    layout_open.setBackgroundResource(R.drawable.smart_round_orange_press);
                    layout_close.setBackgroundResource(R.drawable.smart_round_orange_press);
                    layout_stop.setBackgroundResource(R.drawable.smart_round_orange_press);
                    layout_circle.setBackgroundResource(R.drawable.smart_round_orange_press);
                    break;
    
                default:
            }
    
            // This must come after the theme views are set, because the holiday case in
            // setButtonLabel overrides a button's background.
            refreshCustomButtons();
        }
    
    
        /**
         * 按自定义按钮指令（每个两位）刷新四个按钮的文字和背景
         */
        public final void refreshCustomButtons() {
            // customButton holds two-character codes, one per button, in the order open, close,
            // stop, single. Only the first 8 characters are read, so a shorter non-empty value
            // throws. Example: the default "0102030405060708 09" maps the four buttons to 01, 02,
            // 03 and 04.
            if (TextUtils.isEmpty(customButton)) {
                customButton = "01020304" + "0506070809";
            }
            setButtonLabel(1, tvOpen, customButton.substring(0, 2));
            setButtonLabel(2, tvClose, customButton.substring(2, 4));
            setButtonLabel(3, tvStop, customButton.substring(4, 6));
            setButtonLabel(4, tvSingle, customButton.substring(6, 8));
        }
    
        public final void setButtonLabel(int pos, TextView textView, String code) {
    
            if (holidaystatus == 3) {
                tv_isholiday.setVisibility(View.VISIBLE);
            } else {
                tv_isholiday.setVisibility(View.GONE);
            }
            FrameLayout llayout;
            if (pos == 1) {
                llayout = layout_open;
            } else if (pos == 2) {
                llayout = layout_close;
            } else if (pos == 3) {
                llayout = layout_stop;
            } else {
                llayout = layout_circle;
            }
            Log.e("pos==", pos + "");
            // The theme is read with default 0. Any value outside 1-4 leaves the button's current
            // background unchanged.
            int bg = (int) PrefsUtils.getPreference(this, 0, "devicebg" + userId + deviceNo);
            switch (bg) {
                case 1:
                    llayout.setBackgroundResource(R.drawable.smart_round_red_pree);
                    break;
    
                case 2:
                    llayout.setBackgroundResource(R.drawable.smart_round_blue_pree);
                    break;
    
                case 3:
                    llayout.setBackgroundResource(R.drawable.smart_round_gray_press);
                    break;
    
                case 4:
                    llayout.setBackgroundResource(R.drawable.smart_round_orange_press);
                    break;
    
                default:
            }
    
            // Each call applies the stored theme background first and the holiday background after
            // it, so for code 05 the gray holiday background wins unless holidaystatus is 3.
            switch (code.substring(0, 2)) {
                case "01":
                    textView.setText(getResources().getString(R.string.wifi_rolling_door_open));
                    break;
                case "02":
                    textView.setText(getResources().getString(R.string.wifi_rolling_door_closed));
                    break;
                case "03":
                    textView.setText(getResources().getString(R.string.wifi_rolling_door_stop));
                    break;
                case "04":
                    textView.setText(getResources().getString(R.string.device_control_txt_work_model1));
                    break;
                // Only the edit and switch icons of the button carrying code 05 stay visible. If
                // several buttons carry 05, the last one refreshed wins, because
                // refreshCustomButtons goes from pos 1 to 4.
                case "05":
                    Log.e("holidaystatus", holidaystatus + "..." + pos);
                    // Status 0 or 1 shows the closed icon, and every other value shows the open
                    // icon.
                    if (holidaystatus == 0 || holidaystatus ==1) {
                        img_switch1.setImageResource(R.mipmap.close);
                        img_switch2.setImageResource(R.mipmap.close);
                        img_switch3.setImageResource(R.mipmap.close);
                        img_switch4.setImageResource(R.mipmap.close);
    
                    } else {
                        img_switch1.setImageResource(R.mipmap.open);
                        img_switch2.setImageResource(R.mipmap.open);
                        img_switch3.setImageResource(R.mipmap.open);
                        img_switch4.setImageResource(R.mipmap.open);
                    }
                    if (holidaystatus != 3) {
                        llayout.setBackgroundResource(R.drawable.smart_rounded_holidaygray);
                    }
                    if (pos ==1) {
                        img_edit2.setVisibility(View.GONE);
                        img_edit3.setVisibility(View.GONE);
                        img_edit4.setVisibility(View.GONE);
                        img_switch2.setVisibility(View.GONE);
                        img_switch3.setVisibility(View.GONE);
                        img_switch4.setVisibility(View.GONE);
                        img_edit1.setVisibility(View.VISIBLE);
                        img_switch1.setVisibility(View.VISIBLE);
    
                    } else if (pos == 2) {
                        img_edit1.setVisibility(View.GONE);
                        img_edit3.setVisibility(View.GONE);
                        img_edit4.setVisibility(View.GONE);
                        img_switch1.setVisibility(View.GONE);
                        img_switch3.setVisibility(View.GONE);
                        img_switch4.setVisibility(View.GONE);
                        img_edit2.setVisibility(View.VISIBLE);
                        img_switch2.setVisibility(View.VISIBLE);
                    } else if (pos == 3) {
                        img_edit1.setVisibility(View.GONE);
                        img_edit2.setVisibility(View.GONE);
                        img_edit4.setVisibility(View.GONE);
                        img_switch1.setVisibility(View.GONE);
                        img_switch2.setVisibility(View.GONE);
                        img_switch4.setVisibility(View.GONE);
                        img_edit3.setVisibility(View.VISIBLE);
                        img_switch3.setVisibility(View.VISIBLE);
                    } else if (pos == 4) {
                        img_edit1.setVisibility(View.GONE);
                        img_edit2.setVisibility(View.GONE);
                        img_edit3.setVisibility(View.GONE);
                        img_switch1.setVisibility(View.GONE);
                        img_switch2.setVisibility(View.GONE);
                        img_switch3.setVisibility(View.GONE);
                        img_edit4.setVisibility(View.VISIBLE);
                        img_switch4.setVisibility(View.VISIBLE);
                    }
                    textView.setText(getResources().getString(R.string.smart_btn_holiday));
                    break;
                case "06":
                    textView.setText(getResources().getString(R.string.parameters_one_open));
                    break;
                case "07":
                    textView.setText(getResources().getString(R.string.parameters_remotre_egb_msg1));
                    break;
                case "08":
                    textView.setText(getResources().getString(R.string.fan_control_txt_timer));
                    break;
                case "09":
                    textView.setText(getResources().getString(R.string.ble_smart_set));
                    break;
                default:
            }
        }
    
        public final void sendSetMenu(String json) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "SET_MENU");
                // The menu goes inside "object" as a string value, not as nested JSON:
                // {"type":"SET_MENU","object":{"value":json}}.
                JSONObject object = new JSONObject();
                object.put("value", json);
                jsonObject.put("object", object);
                // This sends to mWifiDevice.aliDeviceVo.id, not deviceId, so mWifiDevice must
                // already be loaded. Only JSONException is caught here.
                ApiRequests.sendWifiCode(this, token, userId, mWifiDevice.aliDeviceVo.id,
                        jsonObject, "", mHandler, 30, 31, TAG);
            } catch (JSONException e) {
                e.printStackTrace();
                FileLogUtils.saveCrashLog(this, e, e);
                CommonUtils.sendHandlerMessage(mHandler, e.getMessage(),
                        31);
            }
        }
    
    
    public final void showRemindDialog(String value) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.device_set_remind);
        builder.setMessage(value);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.dialog_ok, new NewWifiBleSmartDoorDialogClickListener(this));
        Dialog dlg = builder.create();
        dlg.setCanceledOnTouchOutside(false);
        dlg.show();
    }

    /**
     * isplay11 flips even below API 26, where nothing is shown. The next call therefore starts
     * from the flipped state.
     */
    public final void togglePopup() {
        if (isCameraInfo) {
            Log.e("daozge", "到这11111");
            isplay11 = !isplay11;
            cn.jiguang.a.b_2.r(new StringBuilder(), isplay11, "", "isplay11");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.e("daozge", "到这");
                if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
                    if (isplay11) {
                        if (popXm != null) {
                            // If the preview is already showing, the method returns with isplay11
                            // left true, and no second window is created.
                            if (popXm.isShowing()) {
                                return;
                            }
                        }
                        Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
                        popXm = new CameraPreviewPopWindow(this, cameraInfo, accountGwell);
                        popXm.toggleTopPopupLow(imgBtnCamera);
                        // While the camera plays, the device's own panel becomes INVISIBLE and
                        // keeps its space, and the other panel becomes GONE. Device types outside
                        // both groups leave both panels as they are.
                        if ("BLUETOOTH_EGA14".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType)) {
                            flEga14.setVisibility(View.INVISIBLE);
                            flEgb18.setVisibility(View.GONE);
                        } else if ("BLUETOOTH_EGB18".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType) || "WIFIANDBLE_PGB".equals(deviceType)) {
                            flEga14.setVisibility(View.GONE);
                            flEgb18.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (popXm != null) {
                            popXm.destroyPlayer();
                        }
                        if ("BLUETOOTH_EGA14".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType)) {
                            flEga14.setVisibility(View.VISIBLE);
                            flEgb18.setVisibility(View.GONE);
                        } else if ("BLUETOOTH_EGB18".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType) || "WIFIANDBLE_PGB".equals(deviceType)) {
    
                            flEga14.setVisibility(View.GONE);
                            flEgb18.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (isplay11) {
                        Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
                        // Unlike the XM branch, a new window is created on every start without
                        // checking an existing one.
                        pop = new CameraPopWindow(this, cameraInfo, accountGwell);
                        pop.togglePopup(imgBtnCamera);
                        if ("BLUETOOTH_EGA14".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType) ||  "WIFIANDBLE_EGA".equals(deviceType)) {
                            flEga14.setVisibility(View.INVISIBLE);
                            flEgb18.setVisibility(View.GONE);
                        } else if ("BLUETOOTH_EGB18".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType) || "WIFIANDBLE_PGB".equals(deviceType)) {
                            flEga14.setVisibility(View.GONE);
                            flEgb18.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (pop != null) {
                            pop.captureAndDismiss();
                        }
                        if ("BLUETOOTH_EGA14".equals(deviceType) || "WIFIANDBLE_EGA".equals(deviceType) || "WIFIANDBLE_EGA15".equals(deviceType) || "WIFIANDBLE_EGA13".equals(deviceType) || "WIFIANDBLE_PGA".equals(deviceType)) {
                            flEga14.setVisibility(View.VISIBLE);
                            flEgb18.setVisibility(View.GONE);
                        } else if ("BLUETOOTH_EGB18".equals(deviceType) || "WIFIANDBLE_EGB".equals(deviceType) || "WIFIANDBLE_PGB".equals(deviceType)) {
                            flEga14.setVisibility(View.GONE);
                            flEgb18.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    public final void showDisconnectDialog() {
        // When noShowArte is set, neither the dialog nor the status text is touched.
        if (noShowArte) return;
        // An open disconnect dialog is removed first, so repeated disconnects never stack dialogs.
        if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
            dialogDeConnectd.dismiss();
            dialogDeConnectd.cancel();
        }
        tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_off));
        imgRssId.setImageResource(R.mipmap.wifi_p);
        AlertDialog.Builder builder = new AlertDialog.Builder(NewWifiBleSmartDoorDetailActivity.this);
        builder.setTitle(getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.dialog_ok), new SmartDoorBleOffDialogListener(this));
        // Showing a dialog on a finishing activity fails, so the status views are updated but no
        // dialog is shown then.
        if (!isFinishing()) dialogDeConnectd = builder.show();
    }

    public final void showSetDialog() {
        String content = "";
        int type;
        // Only one option dialog exists at a time, and the old one is dismissed before it is
        // replaced.
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        if (isSynAssisten) {
            //远程协助中
            StringBuilder sb = new StringBuilder();
            sb.append(engineerUser);
            CameraLogUtils.appendResString(getResources(), R.string.remote_assistance_people, sb, "\n");
            sb.append(engineerCreateTime);
            content = sb.toString();
            // Type 39 carries the remote assistance text, made from engineerUser, a resource
            // string and engineerCreateTime. Type 32 gets an empty content string.
            type = 39;
        } else {
            type = 32;
        }
        mSetDialog = new DeviceOptionDialog(type, content, NewWifiBleSmartDoorDetailActivity.this, R.style.DialogTheme, new SmartDoorDetailDialogListener(this));
        mSetDialog.setCancelable(true);
        mSetDialog.setCanceledOnTouchOutside(false);
        mSetDialog.show();
    }

    /**
     * Rules: commands in shortList that are not in datasorde are dropped, and duplicates in
     * shortList are kept. If datasorde holds a command twice, its later index is the one used.
     * shortList is changed in place. smartMeunLis must be a different list from smartMeunList,
     * because smartMeunList is cleared before smartMeunLis is read.
     */
    public final void sortSmartMenuList(ArrayList shortList, List<String> smartMeunLis) {
        Log.e("aaadataprder...", datasorde.toString());
        //按 datasorde 的顺序排序自定义菜单指令，有则展示，无则不展示
        Log.e("aaashortList...", shortList.toString());
        Log.e("aaasmartMeunList1...", smartMeunLis.toString());

        // 创建映射表：指令 → datasorde中的索引
        HashMap<String, Integer> indexMap = new HashMap<>();
        for (int i = 0; i < datasorde.size(); i++) {
            indexMap.put(datasorde.get(i), i);
        }

        // 筛选存在于datasorde中的指令
        ArrayList<String> filteredList = new ArrayList<>();
        for (String cmd : (ArrayList<String>) shortList) {
            if (indexMap.containsKey(cmd)) {
                filteredList.add(cmd);
            }
        }

        // 根据datasorde中的索引排序
        Collections.sort(filteredList, new IndexMapComparator(this, indexMap));

        // 更新shortList
        shortList.clear();
        shortList.addAll(filteredList);

        Log.e("ddd", smartMeunLis.toString());

        // 按排序后的指令重建菜单列表
        smartMeunList.clear();
        // Every entry of smartMeunLis whose first two characters match a command is added, in
        // smartMeunLis order. Entries shorter than two characters throw
        // StringIndexOutOfBoundsException.
        for (int i = 0; i < shortList.size(); i++) {
            for (int j = 0; j < smartMeunLis.size(); j++) {
                if (shortList.get(i).equals(smartMeunLis.get(j).substring(0, 2))) {
                    smartMeunList.add(smartMeunLis.get(j));
                }
            }
        }
    }
}
