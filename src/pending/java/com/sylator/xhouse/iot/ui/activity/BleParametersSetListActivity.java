package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.BleSetGroupItem;
import com.sylator.xhouse.iot.entity.ChildItem;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.adapter.FoldableGroupAdapter;
import com.sylator.xhouse.iot.ui.dialog.BleParametersChoiceDialog;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONException;
import org.json.JSONObject;

public class BleParametersSetListActivity extends BaseActivity {
    RecyclerView mRecyclerView;

    HashMap<Integer, List<ChildItem>> childItemHashMap = new HashMap<>();
    String lastReceive;


    String values2f;
    int num = 0;
    int radioChoose = 0;

    LinearLayout imgBtnCamera;

    boolean hasBleControl;
    boolean isConnectBle;
    //是否在同步界面
    boolean isSynAssisten;


    FoldableGroupAdapter adapter;


    LinearLayout ll_cnremind;//同步提醒


    private String address;
    private String bleName;
    private String model;
    private String token;
    String bleId;

    private CountDownTimer connectTimer;
    private ProgressDialog connectDialog;
    private AlertDialog dialogDeConnectd;
    /**
     * Starts true and is set false when a write in writeCommandData fails.
     */
    private boolean isConnect = true;//蓝牙设备是否断开
    private boolean bleIsOpen = false;//蓝牙是否打开

    private SharedPreferences sp;
    private Long userId;
    private Gson mGson;

    private boolean firstConnected = true;// first connect ble

    private Intent intentService;

    private BleManager controller = BleManager.getInstance();
    public final int BLE_ADDCARD_REQUEST = 10001;
    String engineerUser = "";
    String engineerCreateTime = "";


    DeviceOptionDialog deviceSetDialog;

    String meauVaule;
    String name;
    String alias;
    String deviceType;

    String hostId;  //网关id
    boolean isSend = false;
    String assistenValue = "";
    String assistenValueNow = "";
    List<PropertyVo> properties = new ArrayList<>();
    String valuesSet;
    int isSetRemote;
    boolean isShow;//判断蓝牙的界面是否是当前页面
    boolean isFirst; //wifi 和蓝牙切换 判断是第一个显示
    TextView tvSycnAssistance;

    private BleParametersSetReceiver receiver;
    private WifiDevice mWifiDevice;
    private BleParametersChoiceDialog mSetDialog;
    private BleParametersChoiceDialog mSetDialog1;

    List<BleSetGroupItem> groupList = new ArrayList<>();
    TextView title_tv_text;
    Button titleBtnRight;
    ImageButton titleImgbtnRight;
    ImageButton titleBtnBack;


    /****************FA8*EGB*****************/
    public final int lowspeed1Obstruction_opt = 101;
    public final int highpeed1Obstruction_opt = 102;
    public final int lowspeed2Obstruction_opt = 103;
    public final int highpeed2Obstruction_opt = 104;
    public final int hightspeedTime1_opt = 105;
    public final int hightspeedTime2_opt = 106;
    public final int cardCloseTime_opt = 107;
    public final int openDoorDelay_opt = 108;
    public final int closeDoorDelay_opt = 109;
    public final int closeDoorAuth_opt = 110;
    public final int alarmMode_opt = 111;
    public final int electLockTime_opt = 112;
    public final int electLockMode_opt = 113;
    public final int sidePort2_opt = 114;
    public final int sidePort1_opt = 115;
    public final int openSockTime_opt = 116;
    public final int oneOpen1_opt = 117;
    public final int airMode1_opt = 118;
    public final int doorNum_opt = 119;
    public final int slowSpeed_opt = 120;
    public final int limit2Mode_opt = 121;
    public final int cardCloseTime_opt18 = 122;
    public final int motionSlowopt = 123;

    /*******WIFI BLE*************/
    public final int hightspeedObstruction_opt = 1;  //高速障碍力度
    public final int hightspeedTime_opt = 2;  //高速延时多少s打开
    public final int opendoorTime_opt = 3;  //开门到点转慢速时间
    public final int closedoorTime_opt = 4;  //关门到点转慢速时间
    public final int closedoorCountdown_opt = 5;  //车库关门预警时间
    public final int limitMode_opt = 6;  //限位模式
    public final int remoteMode_opt = 7;  //远程模式
    public final int airMode_opt = 8;  //空气开关模式
    public final int powerDirection_opt = 9;  //强制方向
    public final int limitDirection_opt = 10;  //限位方向
    public final int openDoor_opt = 11;  //开门力度
    public final int reset_opt = 12;  //参数恢复默认
    public final int hightSpeedClose_opt = 14;  //高速关门
    public final int motionSlowMenu_opt = 15;  //电机慢速方向菜单


    /**
     * This block starts at 201, above the 1–15 and 101–123 blocks, so each option id names exactly
     * one setting.
     */
    public final int open_high_obstruction2_opt = 201;  //开门高速障碍力度
    public final int close_high_obstruction2_opt = 202;  //关门高速障碍力度
    public final int open_low_obstruction2_opt = 203;  //开门低速障碍力度
    public final int close_low_obstruction2_opt = 204;  //关门低速障碍力度

    public final int open_high_obstruction1_opt = 205;  //开门高速障碍力度
    public final int close_high_obstruction1_opt = 206;  //关门高速障碍力度
    public final int open_low_obstruction1_opt = 207;  //开门低速障碍力度
    public final int close_low_obstruction1_opt = 208;  //关门低速障碍力度

    public final int obstruction_times_opt = 209;  //障碍触发次数
    public final int obstruction_opt_opt = 210;  //障碍动作设置


    public final int open_slow2_opt = 211;  //开门慢速时间
    public final int close_slow2_opt = 212;  //关门慢速时间
    public final int open_slow1_opt = 213;  //开门慢速时间
    public final int close_slow1_opt = 214;  //关门慢速时间
    public final int close_auto_opt = 215;  //自动关闭时间
    public final int close_autocard_opt = 216;  //读卡关门时间


    public final int open_high_speed2_opt = 217;  //开门高速设置
    public final int close_high_speed2opt = 218;  //关门高速设置
    public final int open_low_speed2opt = 219;  //开门慢速设置
    public final int close_low_speed2opt = 220;  //关门慢速设置

    public final int open_high_speed1_opt = 221;  //开门高速设置
    public final int close_high_speed1opt = 222;  //关门高速设置
    public final int open_low_speed1opt = 223;  //开门慢速设置
    public final int close_low_speed1opt = 224;  //关门慢速设置

    public final int peopel_open_time_opt = 225;
    public final int peopel_close_time_opt = 226;


    public final int sences_opt = 227;  //人体感应敏感度
    public final int sences_close_time_opt = 228;  //人体感应关门时间


    public final int start_port_opt = 229;  //起门体感设置
    public final int card_port_opt = 230;  //刷卡锁门设置
    public final int open_port_opt = 231;  //开门保护设置



    public final int batter_opt = 232;  //电池设置
    public final int high_stop_opt = 233;  //阻断时快速设置
    public final int motor_direction_stop_opt = 234;  //电机方向锁门
    public final int mremotre1_opt = 235;  //遥控开关1功能
    public final int mremotre2_opt = 236;  //遥控开关2功能
    public final int mremotre3_opt = 237;  //遥控开关3功能
    public final int mremotre4_opt = 238;  //遥控开关4功能

    public final int sidePort1_optnew = 241;  //门控口1功能
    public final int sidePort2_optnew = 242;  //门控口2功能

    public final int close_port_opt = 243;  //关门保护功能

    public final int door_type_opt = 247;  //门的类型
    public final int aw08_lock_opt = 248;  //aw08_lock
    public final int ega13_24card_opt = 250;  //刷24张卡
    public final int ega13_openport_opt = 251;  //开门保护ega13
    public final int ega13_closeport_opt = 252;  //关门保护ega13
    public final int ega13_obstruction_opt = 253;  //保护触发动作ega13


    public final int limit_return_opt = 259;  //百分比修正
    public final int limit_reverse_opt = 260;  //关门自动校正
    public final int door1_reverse_opt = 261;  //失电回反

    private Handler mHandler = new BleParametersSetHandler(this);


    /**
     * Because the map is static, every instance of this activity shares it, and it outlives any
     * single instance.
     */
    public static HashMap<Integer, Boolean> mOriginalGroupListlast = new HashMap<>();

    /**
     * Turns the tokens from concatAndSplit into bytes and writes them to the controller in a
     * single writeBytes call.
     */
    public static void writeCommandData(BleParametersSetListActivity bleParametersSetListActivity, String s) {
        // An empty command only shows a toast and writes nothing.
        if (s.equals("")) {
            Toast.makeText(bleParametersSetListActivity, "No data!", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] sArray = CameraLogUtils.concatAndSplit("发送命令Data: ", s, bleParametersSetListActivity.TAG, " ");
        try {
            int len = sArray.length;
            byte[] bt = new byte[len];
            for (int j = 0; j < len; j++) {
                // Each token is decoded on its own and only its first decoded byte is kept, so
                // every token in s is expected to hold one byte such as "A5". The resulting array
                // has one byte per token.
                byte[] hexToBytes = PacketUtils.HexCodec.hexToBytes(sArray[j]);
                bt[j] = hexToBytes[0];
            }

            boolean isWrite = bleParametersSetListActivity.controller.writeBytes(bt);
            Log.e("sss", "isWrite=" + isWrite);
            // A failed write marks the link as dropped. A device whose ali device name is set gets
            // a reconnect attempt. Any other device posts message 7 to the handler.
            if (!isWrite) {
                bleParametersSetListActivity.isConnect = false;
                if (bleParametersSetListActivity.mWifiDevice != null
                        && !TextUtils.isEmpty(bleParametersSetListActivity.mWifiDevice.getAliDeviceVo().getDeviceName())) {
                    bleParametersSetListActivity.reconnect();
                } else {
                    bleParametersSetListActivity.mHandler.sendEmptyMessage(7);
                }
            }
        } catch (Exception e) {
            // Any exception thrown while decoding or writing also ends in message 7, the same path
            // as a failed write without a reconnect.
            CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), bleParametersSetListActivity.TAG);
            bleParametersSetListActivity.mHandler.sendEmptyMessage(7);
        }
    }

    /**
     * Static forwarder to the instance's showToastShort. showToast2 through showToast42 below do
     * exactly the same.
     */
    public static void showToast1(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    /**
     * Static forwarder to the instance's sendBleCommand.
     */
    public static void sendBleCommandFrom(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.sendBleCommand(s);
    }

    public static void showToast2(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    /**
     * Sends a menu value through ApiRequests rather than over the BLE controller.
     */
    public static void sendSetMenu(BleParametersSetListActivity bleParametersSetListActivity, String s) {
        try {
            // The payload has the shape {"type":"SET_MENU","object":{"value":s}}.
            JSONObject mJson = new JSONObject();
            mJson.put("type", "SET_MENU");
            JSONObject json = new JSONObject();
            json.put("value", s);
            mJson.put("object", json);
            // Only a 12-character value updates valuesSet, which keeps the first two and last two
            // characters: "A1B2C3D4E5F6" becomes "A1F6". Any other length leaves the previous
            // valuesSet in place.
            if (s != null && s.length() == 12) {
                bleParametersSetListActivity.valuesSet = s.substring(0, 2) + s.substring(10, 12);
            }
            // EGA and EGB types are set through setSubDeviceMenu with hostId and the raw string.
            // Every other type sends the SET_MENU JSON through sendWifiCode. Both pass 30 as the
            // result code, and sendWifiCode also gets 31.
            if ("RF_BLE_EGA".equals(bleParametersSetListActivity.deviceType) || "RF_BLE_EGB".equals(bleParametersSetListActivity.deviceType)) {
                ApiRequests.setSubDeviceMenu(30, bleParametersSetListActivity, bleParametersSetListActivity.mHandler, bleParametersSetListActivity.userId, bleParametersSetListActivity.mWifiDevice.aliDeviceVo.id, bleParametersSetListActivity.token, s, bleParametersSetListActivity.hostId, bleParametersSetListActivity.TAG);
            } else {
                ApiRequests.sendWifiCode(bleParametersSetListActivity, bleParametersSetListActivity.token, bleParametersSetListActivity.userId,
                        bleParametersSetListActivity.mWifiDevice.aliDeviceVo.id, mJson, "", bleParametersSetListActivity.mHandler, 30, 31, bleParametersSetListActivity.TAG);
            }

        } catch (JSONException e) {
            // A JSON build error is saved to the crash log and posted on code 31 with the
            // exception message.
            e.printStackTrace();
            FileLogUtils.saveCrashLog(bleParametersSetListActivity, e, e);
            CommonUtils.sendHandlerMessage(bleParametersSetListActivity.mHandler, e.getMessage(), 31);
        }
    }

    public static void showToast3(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showResetDialog(BleParametersSetListActivity bleParametersSetListActivity) {
        // Any previous reset dialog is closed first, so mSetDialog1 holds at most one.
        if (bleParametersSetListActivity.mSetDialog1 != null) {
            bleParametersSetListActivity.mSetDialog1.dismiss();
            bleParametersSetListActivity.mSetDialog1 = null;
        }
        // reset dialog
        String title = bleParametersSetListActivity.getResources().getString(R.string.parameters_reset);
        String context = "";
        // EGA13 and EGC show their own reset message. Every other device type gets the direction
        // wording.
        if (TextUtils.equals(bleParametersSetListActivity.deviceType, "WIFIANDBLE_EGA13") || TextUtils.equals(bleParametersSetListActivity.deviceType,
                "WIFIANDBLE_EGC")) {
            context = bleParametersSetListActivity.getResources().getString(R.string.parameters_reset_ega13_msg);
        } else {
            context = bleParametersSetListActivity.getResources().getString(R.string.parameters_reset_direction);

        }
        // reset_opt tells the dialog which setting it edits. radioChoose is passed in as the
        // current selection.
        bleParametersSetListActivity.mSetDialog1 = new BleParametersChoiceDialog(bleParametersSetListActivity.reset_opt, title, context, "", bleParametersSetListActivity.radioChoose, bleParametersSetListActivity, new BleParametersDialogListener4(bleParametersSetListActivity));
        // Back can dismiss the dialog, but a touch outside it cannot.
        bleParametersSetListActivity.mSetDialog1.setCancelable(true);
        bleParametersSetListActivity.mSetDialog1.setCanceledOnTouchOutside(false);
        bleParametersSetListActivity.mSetDialog1.show();
    }

    public static void showToast4(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showDisconnectDialog(BleParametersSetListActivity bleParametersSetListActivity) {
        // A disconnect dialog that is already showing is dismissed, so repeated disconnects do not
        // stack dialogs.
        if (bleParametersSetListActivity.dialogDeConnectd != null && bleParametersSetListActivity.dialogDeConnectd.isShowing()) {
            bleParametersSetListActivity.dialogDeConnectd.dismiss();
            bleParametersSetListActivity.dialogDeConnectd.cancel();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(bleParametersSetListActivity);
        builder.setTitle(bleParametersSetListActivity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        // The dialog cannot be cancelled, so it closes only through OK, which runs
        // BleParametersDialogListener3.
        builder.setCancelable(false);
        builder.setPositiveButton(bleParametersSetListActivity.getString(R.string.dialog_ok),
                new BleParametersDialogListener3(bleParametersSetListActivity));
        // The dialog is skipped while the activity is finishing, since a dialog shown then has no
        // live window to attach to. In that case dialogDeConnectd keeps its earlier reference.
        if (!bleParametersSetListActivity.isFinishing()) {
            bleParametersSetListActivity.dialogDeConnectd = builder.show();
        }
    }

    public static void showToast5(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void releaseController(BleParametersSetListActivity bleParametersSetListActivity) {
        if (bleParametersSetListActivity.controller != null) {
            // Disconnects first, then stops any scan. If controller is null this does nothing.
            bleParametersSetListActivity.controller.disconnect();
            bleParametersSetListActivity.controller.stopScan();
        }
    }

    public static void showToast6(BleParametersSetListActivity BleParametersSetListActivity, String s1) {
        BleParametersSetListActivity.showToastShort(s1);
    }

    // 静态常量配置
    private static final String PRO_PARAM_MARK = "⚠️";  // 专业参数标记
    private static final String[] PRO_PARAM_CODES = {
            "A8", "A9", "B0", "B1", "C1", "D0",
            "D1", "D2", "D3", "E0", "E1", "F0",
            "F2", "F3", "G0", "G1", "G2", "J1",
            "L1", "L2", "L3", "L4",
            "G5"
    };
    private static final Pattern NUM_PATTERN = Pattern.compile("\\d+");  // 预编译正则


    /**
     * 提取字符串中的第一组数字
     *
     * @param str 输入字符串
     * @return 数字（无数字或null=0）
     */
    public static int parseLeadingNumber(String str) {
        // 1. 输入校验（快速返回0）
        if (str == null || str.isEmpty()) {
            return 0;
        }

        Matcher matcher = NUM_PATTERN.matcher(str);

        // 2. 仅匹配第一个数字组
        if (matcher.find()) {
            return Integer.parseInt(matcher.group());
        }

        // 3. 无数字时返回
        return 0;
    }

    public static void showToast7(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast8(BleParametersSetListActivity BleParametersSetListActivity, String s1) {
        BleParametersSetListActivity.showToastShort(s1);
    }

    public static void showToast9(BleParametersSetListActivity BleParametersSetListActivity, String s1) {
        BleParametersSetListActivity.showToastShort(s1);
    }

    public static void showToast10(BleParametersSetListActivity BleParametersSetListActivity, String s1) {
        BleParametersSetListActivity.showToastShort(s1);
    }

    public static void showToast11(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast12(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast13(BleParametersSetListActivity BleParametersSetListActivity, String s1) {
        BleParametersSetListActivity.showToastShort(s1);
    }

    public static void showToast14(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast15(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast16(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast17(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast18(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast19(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast20(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast21(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast22(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast23(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast24(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast25(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast26(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast27(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast28(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast29(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast30(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast31(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast32(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast33(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast34(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast35(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast36(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast37(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast38(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast39(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast40(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast41(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }

    public static void showToast42(BleParametersSetListActivity BleParametersSetListActivity, String s) {
        BleParametersSetListActivity.showToastShort(s);
    }
}
