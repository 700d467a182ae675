package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;
import codec.HexCodec;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.dialog.BleParametersChoiceDialog;
import com.google.gson.Gson;

/**
 * Screen for setting device parameters over BLE. Its private state is reached from listeners,
 * timers and dialogs only through the static accessors below, which read or write the fields
 * directly with no null checks.
 */
public class BleParametersSetActivity extends BaseActivity {

    private Handler mHandler;
    private ProgressDialog connectDialog;
    private CountDownTimer connectTimer;
    private Gson mGson;
    private BleParametersChoiceDialog mSetDialog;
    private BleManager controller = BleManager.getInstance();
    private String address, bleName;
    private AlertDialog dialogDeConnectd;
    private boolean isConnect = true;
    private boolean bleIsOpen = false;
    private boolean firstConnected = true;//是否第一次连接
    private Long userId;
    private String token;
    private WifiDevice mWifiDevice;

    // Static accessors used by callbacks and helper classes of this activity.

    public static void accessShowToastShort00(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void accessShowToastShort01(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static String getAddress(BleParametersSetActivity activity) {
        return activity.address;
    }

    public static void accessShowToastShort02(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void accessShowToastShort03(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static String getBleName(BleParametersSetActivity activity) {
        return activity.bleName;
    }

    public static void accessShowToastShort04(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void accessShowToastShort05(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static ProgressDialog getConnectDialog(BleParametersSetActivity activity) {
        return activity.connectDialog;
    }

    public static void accessShowToastShort06(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void accessShowToastShort07(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static CountDownTimer getConnectTimer(BleParametersSetActivity activity) {
        return activity.connectTimer;
    }

    public static void accessShowToastShort08(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void accessShowToastShort09(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static BleManager getController(BleParametersSetActivity activity) {
        return activity.controller;
    }

    public static void accessShowToastShort10(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void accessShowToastShort11(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static AlertDialog getDialogDeConnectd(BleParametersSetActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static void accessShowToastShort12(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void accessShowToastShort13(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static boolean getIsConnect(BleParametersSetActivity activity) {
        return activity.isConnect;
    }

    public static void accessShowToastShort14(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static Gson getGson(BleParametersSetActivity activity) {
        return activity.mGson;
    }

    public static void accessShowToastShort15(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static Handler getHandler(BleParametersSetActivity activity) {
        return activity.mHandler;
    }

    public static void accessShowToastShort16(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static BleParametersChoiceDialog getSetDialog(BleParametersSetActivity activity) {
        return activity.mSetDialog;
    }

    public static void accessShowToastShort17(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static WifiDevice getWifiDevice(BleParametersSetActivity activity) {
        return activity.mWifiDevice;
    }

    public static void accessShowToastShort18(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static String getToken(BleParametersSetActivity activity) {
        return activity.token;
    }

    public static void accessShowToastShort19(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static Long getUserId(BleParametersSetActivity activity) {
        return activity.userId;
    }

    public static void accessShowToastShort20(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void setBleIsOpen(BleParametersSetActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void accessShowToastShort21(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void clearFirstConnected(BleParametersSetActivity activity) {
        activity.firstConnected = false;
    }

    public static void accessShowToastShort22(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void markDisconnected(BleParametersSetActivity activity) {
        activity.isConnect = false;
    }

    public static void accessShowToastShort23(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void accessShowToastShort24(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static void accessSendCommandString(BleParametersSetActivity activity, String s) {
        activity.sendCommandString(s);
    }

    public static void accessShowToastShort25(BleParametersSetActivity activity, String s) {
        activity.showToastShort(s);
    }

    /**
     * Reuses one ProgressDialog per activity. An existing one is dismissed first so that
     * re-showing it after reconfiguring never stacks a second spinner.
     */
    public final void showConnectDialog() {
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(BleParametersSetActivity.this);
        }
        // The link counts as down from the moment the dialog appears. Callers that test
        // getIsConnect see false until something sets the flag again.
        isConnect = false;
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        // The key listener is attached after show(), so it replaces any listener a previous call
        // installed on the reused dialog.
        connectDialog.setOnKeyListener(new ConnectDialogKeyListener(BleParametersSetActivity.this));

        // The old timer is cancelled before a new one starts. Without this, repeated calls would
        // leave several timeouts running, and a stale one could fire against a newer attempt.
        cancelConnectTimer();
        connectTimer = new BleParametersTimeoutTimer(BleParametersSetActivity.this).start();
    }

    /**
     * 发送数据
     */
    public static void sendCommandData(BleParametersSetActivity activity, String listCode) {
        // An empty string only shows a toast and sends nothing. listCode must not be null, because
        // equals() is called on it.
        if (listCode.equals("")) {//没有得到数据
            Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
        } else {
            // The text is split on single spaces. Each token becomes one byte of the command, so
            // "A5 01 0F" yields a three-byte array.
            String[] str1 = CameraLogUtils.logAndSplit("发送命令Data: ", listCode, activity.TAG, " ");
            try {
                byte[] cmd = new byte[str1.length];
                for (int i = 0; i < str1.length; i++) {
                    // Only the first decoded byte of each token is kept. A token longer than two
                    // hex digits therefore loses its extra bytes.
                    cmd[i] = HexCodec.hexToBytes(str1[i])[0];
                }
                // A true result needs no action; only a failed write changes state.
                if (activity.controller.writeBytes(cmd)) {
                } else {
                    // A failed write marks the link down before choosing how to recover.
                    activity.isConnect = false;
                    WifiDevice mWifiDevice = activity.mWifiDevice;
                    // When the device has a non-empty Ali device name, the connect dialog and its
                    // timeout are shown again. Otherwise message 7 is posted, the same outcome as
                    // the exception path.
                    if (mWifiDevice != null && !TextUtils.isEmpty(mWifiDevice.getAliDeviceVo().getDeviceName())) {
                        activity.showConnectDialog();
                    } else {
                        activity.mHandler.sendEmptyMessage(7);
                    }
                }
            } catch (Exception e1) {
                // Any exception while parsing tokens or writing ends here. It is logged and
                // reported through message 7 instead of being rethrown.
                CameraLogUtils.logException(e1, new StringBuilder("error:"), activity.TAG);
                activity.mHandler.sendEmptyMessage(7);
            }
        }
    }
}
