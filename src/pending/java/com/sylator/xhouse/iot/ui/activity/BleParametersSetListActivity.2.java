package com.sylator.xhouse.iot.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.entity.ChildItem;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.dialog.BleParametersChoiceDialog;
import com.google.gson.Gson;

/**
 * Screen that lists BLE parameters. The static helpers below let the listener, timer and
 * key-listener classes reach this activity's private fields.
 */
public class BleParametersSetListActivity extends BaseActivity {

    private ProgressDialog connectDialog;
    private BleManager controller = BleManager.getInstance();

    private String address, bleName;
    private boolean isConnect = true;
    private CountDownTimer connectTimer;
    private boolean bleIsOpen = false;
    private AlertDialog dialogDeConnectd;
    private BleParametersChoiceDialog mSetDialog,mSetDialog1;
    private Handler mHandler;
    private String model;
    String deviceType;
    private WifiDevice mWifiDevice;
    private Long userId;
    private Gson mGson;
    private String token;
    private boolean firstConnected = true;
    int radioChoose;

    // Each of these shows a short toast on the given activity.
    public static void showToastMessage(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage2(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage3(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage4(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage5(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage6(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage7(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage8(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage9(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage10(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage11(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage12(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage13(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage14(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage15(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage16(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage17(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage18(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage19(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage20(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage21(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage22(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage23(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage24(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage25(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage26(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage27(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage28(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage29(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage30(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage31(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage32(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage33(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage34(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage35(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage36(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage37(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage38(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage39(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage40(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage41(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage42(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    public static void showToastMessage43(BleParametersSetListActivity activity, String message) {
        activity.showToastShort(message);
    }

    /**
     * Opens the choice dialog for one parameter. Any dialog already open is dismissed first, so
     * only one mSetDialog is ever live. The dialog type starts as the item's opt and is then
     * remapped by deviceType and model. The checks run in order and a later match overwrites an
     * earlier one, so reordering them changes which dialog appears.
     */
    public static void showSetDialog(BleParametersSetListActivity activity, ChildItem childItem) {
        Dialog setDialog = activity.mSetDialog;
        if (setDialog != null) {
            setDialog.dismiss();
            activity.mSetDialog = null;
        }
        String name = childItem.getChildName();
        CharSequence displayName = name;
        String desc = childItem.getChildDesc();
        // Decimal text of the current value, e.g. 5 becomes "5".
        String tempS = childItem.getChildvaule() + "";
        if (childItem.isProMark()) {
            Drawable warnDrawable = C.c_2.b(activity, R.drawable.ic_pro_param_warn);
            // With no drawable, a text emoji stands in for the icon so the warning still shows.
            if (warnDrawable == null) {
                displayName = "⚠️" + name;
            } else {
                // 16dp rounded to whole pixels
                int sizePx = (int) (activity.getResources().getDisplayMetrics().density * 16.0F + 0.5F);
                warnDrawable.setBounds(0, 0, sizePx, sizePx);
                // U+FFFC is a one-char placeholder at index 0 that the ImageSpan (0..1) replaces
                // with the icon. The space keeps the icon apart from the name.
                String prefix = "\uFFFC ";
                SpannableString spannable = new SpannableString(prefix + name);
                spannable.setSpan(new ImageSpan(warnDrawable, ImageSpan.ALIGN_BASELINE),
                        0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                displayName = spannable;
            }
        }
        // Stored on the activity and also passed to the dialog as the preselected value.
        activity.radioChoose = childItem.getChildvaule();
        // If none of the rules below match, the dialog type is the opt itself.
        int type = childItem.getOpt();
        // Some options open a device-specific variant of the dialog
        if (210 == childItem.getOpt()) {
            // Only the four PGA/PGB types get 255. Every other device keeps opt 210.
            if (TextUtils.equals(activity.deviceType, "WIFIANDBLE_PGA")
                    || TextUtils.equals(activity.deviceType, "CAT1_PGA")
                    || TextUtils.equals(activity.deviceType, "WIFIANDBLE_PGB")
                    || TextUtils.equals(activity.deviceType, "CAT1_PGB")) {
                type = 255;
            }
        }
        if (6 == childItem.getOpt()) {
            // Same four PGA/PGB types: opt 6 becomes 256.
            if (TextUtils.equals(activity.deviceType, "WIFIANDBLE_PGA")
                    || TextUtils.equals(activity.deviceType, "CAT1_PGA")
                    || TextUtils.equals(activity.deviceType, "WIFIANDBLE_PGB")
                    || TextUtils.equals(activity.deviceType, "CAT1_PGB")) {
                type = 256;
            }
        }
        if ((241 == childItem.getOpt() || 242 == childItem.getOpt())) {
            // Same four PGA/PGB types: opts 241 and 242 both become 258.
            if (TextUtils.equals(activity.deviceType, "WIFIANDBLE_PGA")
                    || TextUtils.equals(activity.deviceType, "CAT1_PGA")
                    || TextUtils.equals(activity.deviceType, "WIFIANDBLE_PGB")
                    || TextUtils.equals(activity.deviceType, "CAT1_PGB")) {
                type = 258;
            }
        }
        // Opts 235–238 always end up with one of four types. The listed B-series devices get 235.
        // Otherwise WIFIANDBLE_EGC gets 240, model EGA1801 gets 246, and everything else gets 236.
        if (childItem.getOpt() == 235 || childItem.getOpt() == 236 || childItem.getOpt() == 237 || childItem.getOpt() == 238) {
            if (!TextUtils.equals("CAT1_EGB", activity.deviceType) && !TextUtils.equals("WIFIANDBLE_EGB", activity.deviceType) && !TextUtils.equals("WIFIANDBLE_PGB", activity.deviceType) && !TextUtils.equals("CAT1_PGB", activity.deviceType) && !TextUtils.equals("RF_BLE_EGB", activity.deviceType)) {
                type = TextUtils.equals("WIFIANDBLE_EGC", activity.deviceType) ? 240 : (TextUtils.equals(activity.model, "EGA1801") ? 246 : 236);
            } else {
                type = 235;
            }
        }

        // Opt 111 on WIFIANDBLE_EGC becomes 124, unless the EGA1801 model check further down
        // replaces it.
        if (111 == childItem.getOpt() && "WIFIANDBLE_EGC".equals(activity.deviceType)) {
            type = 124;
        }

        if (227 == childItem.getOpt() && "WIFIANDBLE_EGC".equals(activity.deviceType)) {
            type = 239;
        }
        // Opts 229, 230, 231 and 243 always get a type here. The four PGA/PGB types get 257 and
        // all other devices get 231.
        if (229 == childItem.getOpt() || 230 == childItem.getOpt() || 231 == childItem.getOpt() || 243 == childItem.getOpt()) {
            if (TextUtils.equals("RF_BLE_EGA", activity.deviceType) || TextUtils.equals("WIFIANDBLE_EGA", activity.deviceType) || TextUtils.equals("CAT1_EGA", activity.deviceType) || TextUtils.equals("WIFIANDBLE_PGA", activity.deviceType) || TextUtils.equals("CAT1_PGA", activity.deviceType)) {

            }
            if (TextUtils.equals("WIFIANDBLE_PGA", activity.deviceType) || TextUtils.equals("CAT1_PGA", activity.deviceType) || TextUtils.equals("WIFIANDBLE_PGB", activity.deviceType) || TextUtils.equals("CAT1_PGB", activity.deviceType)) {
                type = 257;
            } else {
                type = 231;
            }
        }
        // Runs after the EGC check, so for opt 111 the model EGA1801 wins and the type becomes
        // 245.
        if (childItem.getOpt() == 111 && TextUtils.equals(activity.model, "EGA1801")) {
            type = 245;
        }
        if (childItem.getOpt() == 120 && TextUtils.equals("WIFIANDBLE_EGA13", activity.deviceType)) {
            type = 249;
        }
        if (childItem.getOpt() == 234 && TextUtils.equals("BLUETOOTH_AW08", activity.deviceType)) {
            type = 254;
        }
        // The listener is bound to this childItem, so whatever the dialog returns applies to that
        // item.
        activity.mSetDialog = new BleParametersChoiceDialog(type, displayName, desc, tempS, activity.radioChoose, activity,
                new ParameterSetListener(activity, childItem));
        // The back key closes the dialog, but a tap outside it does not.
        activity.mSetDialog.setCancelable(true);
        activity.mSetDialog.setCanceledOnTouchOutside(false);
        activity.mSetDialog.show();
    }

    /**
     * Plain static accessors and setters for the fields above. They add no logic or checks.
     */
    public static String getAddress(BleParametersSetListActivity activity) {
        return activity.address;
    }

    public static String getBleName(BleParametersSetListActivity activity) {
        return activity.bleName;
    }

    public static ProgressDialog getConnectDialog(BleParametersSetListActivity activity) {
        return activity.connectDialog;
    }

    public static CountDownTimer getConnectTimer(BleParametersSetListActivity activity) {
        return activity.connectTimer;
    }

    public static BleManager getController(BleParametersSetListActivity activity) {
        return activity.controller;
    }

    public static AlertDialog getDialogDeConnectd(BleParametersSetListActivity activity) {
        return activity.dialogDeConnectd;
    }

    public static boolean isConnect(BleParametersSetListActivity activity) {
        return activity.isConnect;
    }

    public static Gson getGson(BleParametersSetListActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(BleParametersSetListActivity activity) {
        return activity.mHandler;
    }

    public static BleParametersChoiceDialog getSetDialog(BleParametersSetListActivity activity) {
        return activity.mSetDialog;
    }

    public static BleParametersChoiceDialog getSetDialog1(BleParametersSetListActivity activity) {
        return activity.mSetDialog1;
    }

    public static WifiDevice getWifiDevice(BleParametersSetListActivity activity) {
        return activity.mWifiDevice;
    }

    public static String getToken(BleParametersSetListActivity activity) {
        return activity.token;
    }

    public static Long getUserId(BleParametersSetListActivity activity) {
        return activity.userId;
    }

    public static void setBleIsOpen(BleParametersSetListActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void clearFirstConnected(BleParametersSetListActivity activity) {
        activity.firstConnected = false;
    }

    public static void markDisconnected(BleParametersSetListActivity activity) {
        activity.isConnect = false;
    }

    /**
     * Opens the manual in an external viewer. Any failure, such as no app able to handle the view
     * intent, is only printed and the user sees nothing.
     */
    public static void openManualPage(BleParametersSetListActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("web_title", activity.getString(R.string.ble_param_case_manual));
        try {
            // By default the id 116 in the link is swapped for 119.
            String url = "https://help.example/support_detail.htm?id=116".replace("116","119");
            // Only a non-null model containing "16" and, in any case, "cn" keeps id 116. For
            // example, "X16-CN" matches, while "X16" and null do not.
            if (activity.model != null && activity.model.contains("16") && activity.model.toLowerCase().contains("cn")) {
                url = "https://help.example/support_detail.htm?id=116";
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Needed so the viewer starts in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the connecting spinner and restarts the connect timeout. An existing dialog is
     * dismissed and reused, and a new one is created only on the first call.
     */
    public final void reconnect() {
        Log.e("重连", "重连");
        if (connectDialog != null) {
            connectDialog.dismiss();
        } else {
            connectDialog = new ProgressDialog(this);
        }
        // The connection counts as down until something sets isConnect again. The static isConnect
        // accessor reads this value.
        isConnect = false;
        connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
        connectDialog.setIndeterminate(true);
        connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The back key may cancel the dialog, but a tap outside may not.
        connectDialog.setCancelable(true);
        connectDialog.setCanceledOnTouchOutside(false);
        connectDialog.show();
        // Attached after show(). From here on, key presses on the dialog go to
        // ParametersBackKeyListener.
        connectDialog.setOnKeyListener(new ParametersBackKeyListener(this));

        // Must come before the field is reassigned, because after the next line connectTimer no
        // longer references the old timer.
        cancelConnectTimer();
        connectTimer = new ConnectTimeoutTimer10(this);
        connectTimer.start();
    }

}
