package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.os.Handler;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.WifiDevice;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：ble参数设置
 */

public class BleParametersSetActivity extends BaseActivity {
    /**
     * The controller is fetched once when the activity is created and is the one disconnected in
     * disconnectController.
     */
    private BleManager controller = BleManager.getInstance();

    /**
     * Request code 10001 is kept separate from the menu option codes, which stay at or below 0x104
     * (260).
     */
    public final int BLE_ADDCARD_REQUEST = 10001;

    boolean isSend = false;

    private AlertDialog dialogDeConnectd;
    /**
     * 老的qs门禁设置菜单
     */
    public final int lowspeed1Obstruction_opt = 0x65;
    /**
     * Codes from 0x65 to 0x7b (101 to 123) form one block. The 0x01 to 0x0f codes and the 0xc9 and
     * higher codes are separate ranges, and their comments give the decimal value.
     */
    public final int highpeed1Obstruction_opt = 0x66;
    public final int lowspeed2Obstruction_opt = 0x67;
    public final int highpeed2Obstruction_opt = 0x68;
    //高速时间
    public final int hightspeedTime1_opt = 0x69;
    public final int hightspeedTime2_opt = 0x6a;
    //刷卡后的开门关门延时时间
    public final int cardCloseTime_opt = 0x6b;
    //刷卡后的开门时间
    public final int openDoorDelay_opt = 0x6c;
    //刷卡后关门的延时时间
    public final int closeDoorDelay_opt = 0x6d;
    //是否开启门磁开关
    public final int closeDoorAuth_opt = 0x6e;
    //是否打开门禁的警报
    public final int alarmMode_opt = 0x6f;
    //电锁打开时间
    public final int electLockTime_opt = 0x70;
    //电锁模式
    public final int electLockMode_opt = 0x71;
    //5,6保护时间
    public final int sidePort2_opt = 0x72;
    //1,2保护时间
    public final int sidePort1_opt = 0x73;
    //开启时间,单位s
    public final int openSockTime_opt = 0x74;
    //设置单门还是双门
    public final int oneOpen1_opt = 0x75;

    //55DD菜单
    public final int airMode1_opt = 0x76;
    //门的数量
    public final int doorNum_opt = 0x77;
    //慢速速度
    public final int slowSpeed_opt = 0x78;
    //关门到位限位模式
    public final int limit2Mode_opt = 0x79;
    //刷卡后的开门关门延时时间
    public final int cardCloseTime_opt18 = 0x7a;
    /**
     * Last code of the 0x65 block, 0x7b is 123.
     */
    public final int motionSlowopt = 0x7b;

    //高速障碍
    public final int hightspeedObstruction_opt = 0x1;

    //高速时间
    public final int hightspeedTime_opt = 0x2;

    //开门完成定时
    public final int opendoorTime_opt = 0x3;

    //关门完成定时
    public final int closedoorTime_opt = 0x4;

    //关门提前定时
    public final int closedoorCountdown_opt = 0x5;

    //限位模式
    public final int limitMode_opt = 0x06;

    //遥控模式
    public final int remoteMode_opt = 0x07;

    //气泵模式
    public final int airMode_opt = 0x08;

    //电源方向
    public final int powerDirection_opt = 0x09;

    //限位起始方向
    public final int limitDirection_opt = 0x0a;

    //是否断电开门
    public final int openDoor_opt = 0x0b;

    //是否恢复出厂设置
    public final int reset_opt = 0x0c;

    //高速关门设置
    public final int hightSpeedClose_opt = 0x0e;

    //关门慢速及开门慢速统一设置
    public final int motionSlowMenu_opt = 0x0f;
    /**
     * 全部0-255的修改调换到百位
     */
    //开门高速2 障碍参数 201
    public final int open_high_obstruction2_opt = 0xc9;
    //关门高速2 障碍参数 202
    public final int close_high_obstruction2_opt = 0xca;
    //开门低速2 障碍参数 203
    public final int open_low_obstruction2_opt = 0xcb;
    //关门低速2 障碍参数 204
    public final int close_low_obstruction2_opt = 0xcc;
    //开门高速1 障碍参数 205
    public final int open_high_obstruction1_opt = 0xcd;
    //关门高速1 障碍参数 206
    public final int close_high_obstruction1_opt = 0xce;
    //开门低速1 障碍参数 207
    public final int open_low_obstruction1_opt = 0xcf;
    //关门低速1 障碍参数 208
    public final int close_low_obstruction1_opt = 0xd0;
    // 209
    public final int obstruction_times_opt = 0xd1;
    // 210
    public final int obstruction_opt_opt = 0xd2;
    // 211
    public final int open_slow2_opt = 0xd3;
    // 212
    public final int close_slow2_opt = 0xd4;
    // 213
    public final int open_slow1_opt = 0xd5;
    // 214
    public final int close_slow1_opt = 0xd6;
    // 215
    public final int close_auto_opt = 0xd7;
    // 216
    public final int close_autocard_opt = 0xd8;
    //开门高速走的第2档位的距离 217
    public final int open_high_speed2_opt = 0xd9;
    //关门高速走的第2档位的距离 218
    public final int close_high_speed2opt = 0xda;
    //走开门低速第2档位的距离 219
    public final int open_low_speed2opt = 0xdb;
    //走关门低速第2档位的距离 220
    public final int close_low_speed2opt = 0xdc;
    //走开门高速第1档位的距离 221
    public final int open_high_speed1_opt = 0xdd;
    //走关门高速第1档位的距离 222
    public final int close_high_speed1opt = 0xde;
    //走开门低速第1档位的距离 223
    public final int open_low_speed1opt = 0xdf;
    //走关门低速第1档位的距离 224
    public final int close_low_speed1opt = 0xe0;
    // 225
    public final int peopel_open_time_opt = 0xe1;
    // 226
    public final int peopel_close_time_opt = 0xe2;
    // 227
    public final int sences_opt = 0xe3;
    // 228
    public final int sences_close_time_opt = 0xe4;
    // 229
    public final int start_port_opt = 0xe5;
    // 230
    public final int card_port_opt = 0xe6;
    // 231
    public final int open_port_opt = 0xe7;
    // 232
    public final int batter_opt = 0xe8;
    // 233
    public final int high_stop_opt = 0xe9;
    // 234
    public final int motor_direction_stop_opt = 0xea;
    // 235
    public final int mremotre1_opt = 0xeb;
    // 236
    public final int mremotre2_opt = 0xec;
    // 237
    public final int mremotre3_opt = 0xed;
    // 238
    public final int mremotre4_opt = 0xee;
    //1#2# 241
    public final int sidePort1_optnew = 0xf1;
    //5#6#保护时间 242
    public final int sidePort2_optnew = 0xf2;
    // 243
    public final int close_port_opt = 0xf3;
    //设置门类型 247
    public final int door_type_opt = 0xf7;
    //AW08 锁类型 248
    public final int aw08_lock_opt = 0xf8;
    //接卡器24V
    public final int ega13_24card_opt = 0xfa;
    //接卡器开门通路
    public final int ega13_openport_opt = 0xfb;
    //接卡器关门通路
    public final int ega13_closeport_opt = 0xfc;
    //接卡器防夹口设置
    public final int ega13_obstruction_opt = 0xfd;

    // 259
    public final int limit_return_opt = 0x103;
    //关门末端反弹距离 260
    public final int limit_reverse_opt = 0x104;

    public static final int DEFAULT_ZERO = 0;

    // 0:no choose ; 1:free ;2:ProtectionTime1; 3:ProtectionTime2
    int radioChoose = 0x00;

    /**
     * Compared with "RF_BLE_EGA" and "RF_BLE_EGB" to choose between the sub-device menu request
     * and the wifi code request.
     */
    String deviceType;

    private WifiDevice mWifiDevice;

    /**
     * Used only on the EGA/EGB sub-device path of sendSetMenuCommand.
     */
    String hostId;

    /**
     * Holds the 4-character summary cut from the last 12-character menu sent by
     * sendSetMenuCommand.
     */
    String valuesSet;
    /**
     * Passed with token to both request paths of sendSetMenuCommand.
     */
    private Long userId;
    int num = 0x00;
    private String token;
    /**
     * Receives the 30/31 results of the menu requests and the JSON error message built in
     * sendSetMenuCommand.
     */
    private Handler mHandler = new BleParametersSetHandler(this);

    /**
     * This and every showToastMessage helper below just forward to showToastShort on the given
     * activity. They differ only by name, and all require a non-null activity.
     */
    public static void showToastMessageA0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    /**
     * 断开设备的dialog
     */
    public static void showDisconnectDialog(BleParametersSetActivity activity) {
        // Closes a dialog that is still open before building a new one, so repeated disconnect
        // events never stack several dialogs.
        if (activity.dialogDeConnectd != null && activity.dialogDeConnectd.isShowing()) {
            activity.dialogDeConnectd.dismiss();
            activity.dialogDeConnectd.cancel();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.device_set_remind));
        builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
        // Back press and outside taps cannot close the dialog, so the only way out is the positive
        // button and its listener.
        builder.setCancelable(false);
        builder.setPositiveButton(activity.getString(R.string.dialog_ok), new BleParametersResetDialogListener(activity));
        // Showing a dialog on a finishing activity fails with a window token error. In that case
        // nothing is shown and dialogDeConnectd still points at the earlier dialog.
        if (!activity.isFinishing()) {
            activity.dialogDeConnectd = builder.show();
        }
    }

    public static void showToastMessageB0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    /**
     * Disconnects first and then stops scanning on the same controller. A null controller is
     * skipped silently.
     */
    public static void disconnectController(BleParametersSetActivity activity) {
        if (activity.controller != null) {
            activity.controller.disconnect();
            activity.controller.stopScan();
        }
    }

    public static void showToastMessageC0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }


    public static void showToastMessageD(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageD0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageE(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageE0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageF(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageF0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageG(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageG0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageH(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageH0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageI(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageI0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageJ(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageJ0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageK(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageK0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageL(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageL0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageM(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageM0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageN(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageN0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageO(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageO0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageP(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageP0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageQ(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageQ0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageR(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageR0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageS(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageS0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageT(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageT0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageU(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageU0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageV(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageV0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageW(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageW0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageX(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageX0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageY(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageY0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageZ(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageZ0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerA0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerA1(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerB0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerB1(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerC0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerC1(BleParametersSetActivity activity, String message) {

        activity.showToastShort(message);
    }

    public static void showToastMessageLowerD0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerD1(BleParametersSetActivity activity, String message) {

        activity.showToastShort(message);
    }

    public static void showToastMessageLowerE0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerE1(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerF0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerF1(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerG0(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessageLowerG1(BleParametersSetActivity activity, String message) {
        activity.showToastShort(message);
    }


    /**
     * Sends one menu setting to the device behind mWifiDevice. Requires mWifiDevice and its
     * aliDeviceVo to be set. A null there throws a NullPointerException that escapes, because only
     * JSONException is caught. A null deviceType matches neither EGA nor EGB and goes through
     * sendWifiCode.
     */
    public static void sendSetMenuCommand(BleParametersSetActivity activity, String menu) {
        try {
            JSONObject paramsObject = new JSONObject();
            paramsObject.put("type", "SET_MENU");
            JSONObject value = new JSONObject();
            value.put("value", menu);
            paramsObject.put("object", value);
            if (menu != null && menu.length() == 12) {
                // Keeps only the first two and the last two characters of a 12-character menu, so
                // "AABBCCDDEEFF" leaves valuesSet as "AAFF". Any other length, or null, leaves the
                // value from the previous call in place.
                activity.valuesSet = menu.substring(0, 2) + menu.substring(10, 12);
            }
            // EGA/EGB devices are set through the sub-device menu request, others by a wifi code
            if ("RF_BLE_EGA".equals(activity.deviceType) || "RF_BLE_EGB".equals(activity.deviceType)) {
                // Passes 30 as the result code for mHandler. The wifi branch below passes 30 and
                // 31, so the handler gets the same codes whichever route is taken.
                ApiRequests.setSubDeviceMenu(30, activity, activity.mHandler, activity.userId, activity.mWifiDevice.aliDeviceVo.id, activity.token, menu, activity.hostId, activity.TAG);
            } else {
                // Only this branch sends paramsObject, wrapped as
                // {"type":"SET_MENU","object":{"value":menu}}. The sub-device branch above sends
                // the raw menu string, so changing the JSON shape affects non-EGA/EGB devices
                // only.
                ApiRequests.sendWifiCode(activity, activity.token, activity.userId, activity.mWifiDevice.aliDeviceVo.id, paramsObject, "", activity.mHandler, 30, 31, activity.TAG);

            }
        } catch (JSONException e) {
            e.printStackTrace();
            FileLogUtils.saveCrashLog(activity, e, e);
            // Reports the JSON failure through mHandler with code 31, the second code given to
            // sendWifiCode. The screen sees it the same way as a send result under that code.
            CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 31);
        }
    }

}
