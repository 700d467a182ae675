/*
 * Settings screen for one LoRa device or gateway. It reads the signed-in user from shared
 * preferences and the device from intent extras, then shows or hides rows by device type,
 * primary-user flag and protocol mode. The static onViewClick branches on a tapped view's id and
 * either opens another screen, passing the device id and type as extras, or sends a server request
 * through ApiRequests with this activity's handler and a pair of message codes. When building a
 * request throws, the helper posts the second code of its pair to the handler itself; the rename
 * and delete helpers also clear isClick. Static getters and setters let the handler and dialog
 * listeners read and change private state such as the alias, PIN flags and click guard, and a scan
 * result returned to onActivityResult is routed by its prefix to one of two add-device requests.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import protocol.BleProtocolHelper;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.ShareRfDevices;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import app.constants.AppConstants;

/**
 * Most behaviour sits in static methods that take the activity as an argument and reach its
 * private fields directly. A change to a field's meaning therefore affects every helper here, plus
 * the handler and listeners that go through the accessors.
 */
public class XHLoraDeviceSetActivity extends BaseActivity {
    /**
     * Click guard shared with the handler and dialog listeners through isClick, setIsClick and
     * setClick. The rename and delete request helpers set it back to false when building their
     * request throws, so the user is not left unable to tap again.
     */
    private boolean isClick = false;
    /**
     * Built once per activity instance with a reference to this activity. Every request sent from
     * this class, and every exception message posted by the helpers, arrives on this handler with
     * an integer code that tells which call it belongs to.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new LoraDeviceSetHandler(this);
    /**
     * Stays 0 when shared preferences hold no userId string; onCreate only parses a non-empty
     * value.
     */
    private long userId;
    private String token;
    private TextView tvDeviceName;
    private TextView tvSetRfName;
    private LinearLayout layoutSetRfName;
    private TextView tvLookDeviceNo;
    private TextView tvSetRfNo;
    private LinearLayout layoutBingHost;
    private LinearLayout layoutLookDeviceNo;
    private RelativeLayout layoutChangePrimaryUser;
    private RelativeLayout layoutDeleteRfDevice;
    private TextView tvRfShare;
    private RelativeLayout layoutRfDeviceShare;
    private RelativeLayout layoutRfGatewayRecover;
    private ImageButton imgbtnDeleteRfDevice;
    private Button btnDeleteRfDevice;
    private RelativeLayout layoutRfDeviceKeyName;
    private View viewLineRemoteKeys;
    private TextView tvBindHostName;
    private TextView tvBindHostName1;
    private View viewLineBindRf;
    private LinearLayout layoutBindRf;
    private LinearLayout layout_bind_recharge;
    private TextView tvChangePrimaryUser;
    private View viewLineChangePrimaryUser;
    private TextView tvRfCheckUpdatee;
    private RelativeLayout layoutRfDeviceCheckUpdate;
    private View viewRfgatewayRecovery;
    private TextView tvRfDeviceKeyName;
    private TextView tvRfGatewayRecover;
    private View viewLineCheckUpdate;
    private ImageView imgRfAddGuide;
    private RelativeLayout layoutRfDeviceAddGuide;
    private TextView tvRfAddGuide;
    private TextView tv_scan;
    private LinearLayout layoutScan;
    private View viewLineGuide;
    private LinearLayout layoutBindCamera;
    TextView tv_addcard2;
    LinearLayout layout_addcard2;
    LinearLayout layout_addcard1;
    TextView tv_addcard1;
    LinearLayout layout_set_timing;
    private View viewDots;
    private LinearLayout layoutPinSet;
    private SharedPreferences sp;
    private ImageView imgPinSet;
    private LinearLayout layoutReverse;
    private ImageView imgReverse;
    private LinearLayout layoutLearnPro;
    private LinearLayout layout_select_icon;
    private LinearLayout layoutBingAlarm;
    private LinearLayout layoutSubUserList;
    private LinearLayout layoutCardList;
    private LinearLayout layoutLog;
    private Long rfHostId;
    private String alertName;
    private String currDeviceType;
    /**
     * PIN state is set only through setPin, setUsePin and setUsePinForClosing. The img_pin_set
     * branch reads all three, and usePin must be non-null there because it is unboxed to a
     * boolean.
     */
    private String pin;
    private Boolean usePin;
    private Boolean usePinForClosing;
    /**
     * Filled from the intent in onCreate. deviceId defaults to 0 and primaryUser and protocolMode
     * to 0 when an extra is absent.
     */
    Long deviceId;
    /**
     * 0 hides sharing; 1 unlocks the owner rows and the resume-time requests. onCreate also treats
     * any non-zero value as enough for the LORA_WC extra rows.
     */
    int primaryUser;
    /**
     * A value of 1 hides both add-card rows. This runs after the type-based visibility is set, so
     * it wins.
     */
    int protocolMode;
    String deviceNo;
    /**
     * Kept as the raw string extra. It is parsed with BleProtocolHelper.parseId only for the
     * host-list screen and concatenated as text elsewhere.
     */
    String loraHostId;
    /**
     * Only one of these dialogs is kept at a time. The rename and delete branches dismiss and drop
     * any existing dialog before creating the next one.
     */
    private DeviceOptionDialog mSetDialog;
    /**
     * Separate slot for the learn-card reminder dialog opened by btn_addcard, handled the same
     * dismiss-then-replace way.
     */
    OptionDialog mSetDialog1;
    Button btn_addcard;
    /**
     * Built in onCreate and used to serialise the ownership-transfer payload. It is also handed to
     * the handler and listeners through getGson.
     */
    private Gson mGson;
    String properties_result;
    String reverseStatus;
    /**
     * Handed to the remote-key screen as a parcelable list. The cast in onViewClick needs the
     * stored list to be an ArrayList of parcelable items.
     */
    private List<PropertyVo> rcKeyVoList;

    /**
     * Success code for the QR add request. The prefix-based gateway add passes the literal 12 too,
     * so both add paths report success on the same code and failure on 13.
     */
    private static final int ADD_MAIN_GATEWAY = 12;

    /**
     * Removes the device through deleteLoraDevice with codes 6 and 7. The local body is built but
     * not what the call receives, because deleteLoraDevice takes userId, deviceId and token as
     * separate arguments.
     */
    public static void unbindRelatedDevice(XHLoraDeviceSetActivity activity) {
        JSONObject body = new JSONObject();
        try {
            body.put("deviceId", activity.deviceId);
            body.put("userId", activity.userId);
            ApiRequests.deleteLoraDevice(6, 7, activity, activity.mHandler, activity.userId, activity.deviceId,
                    activity.token, activity.TAG);
        } catch (Exception e) {
            // A failure while preparing the call is posted as code 7, the second code handed to
            // deleteLoraDevice above. isClick is cleared so the delete can be tried again.
            CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 7);
            activity.isClick = false;
        }
    }

    /**
     * Same server call as unbindRelatedDevice but with codes 4 and 5. The handler can therefore
     * tell a plain delete from an unbind by the code alone.
     */
    public static void deleteDevice(XHLoraDeviceSetActivity activity) {
        try {
            ApiRequests.deleteLoraDevice(4, 5, activity, activity.mHandler, activity.userId, activity.deviceId,
                    activity.token, activity.TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 5);
            activity.isClick = false;
        }
    }

    /**
     * Opens the sub-device share list with the JSON text as received and the current device type.
     * The extra key is spelled deivcesJson, and any reader must use exactly that spelling.
     */
    public static void openShareDeviceList(XHLoraDeviceSetActivity activity, String devicesJson) {
        Intent intent = new Intent(activity, ShareDeviceListActivity.class);
        intent.putExtra("deivcesJson", devicesJson);
        intent.putExtra("deviceType", activity.currDeviceType);
        activity.startActivity(intent);
    }

    /**
     * Renames a sub-device through rfDevice/modifyRfDevice with codes 2 and 3. These are the same
     * codes used by modifyRemoteControlName, so the handler cannot tell the two apart by code.
     */
    public static void modifyRfDeviceName(XHLoraDeviceSetActivity activity, String deviceName) {
        JSONObject body = new JSONObject();
        try {
            body.put("deviceId", activity.deviceId);
            // A null or empty name sends the request without deviceAlias, so only deviceId and
            // userId reach the server.
            if (deviceName != null && !"".equals(deviceName)) {
                body.put("deviceAlias", deviceName);
            }
            body.put("userId", activity.userId);
            ApiRequests.postJsonRequest(activity.userId, activity.token, activity.mHandler, activity,
                    "rfDevice/modifyRfDevice", 2, 3, body.toString(), activity.TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 3);
            activity.isClick = false;
        }
    }

    /**
     * Renames a gateway host through rfHost/modifyRfGatewayHost with codes 0 and 1. Unlike the
     * other rename helpers, deviceAlias is put without checking for an empty name.
     */
    public static void modifyGatewayHostName(XHLoraDeviceSetActivity activity, String deviceName) {
        JSONObject body = new JSONObject();
        try {
            body.put("deviceId", activity.deviceId);
            body.put("deviceAlias", deviceName);
            body.put("userId", activity.userId);
            ApiRequests.postJsonRequest(activity.userId, activity.token, activity.mHandler, activity,
                    "rfHost/modifyRfGatewayHost", 0, 1, body.toString(), activity.TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 1);
            activity.isClick = false;
        }
    }

    /**
     * Renames a remote control through rfRemote/modifyRfRemoteControl. The body has the same shape
     * as modifyRfDeviceName, and an empty name is likewise left out.
     */
    public static void modifyRemoteControlName(XHLoraDeviceSetActivity activity, String deviceName) {
        JSONObject body = new JSONObject();
        try {
            body.put("deviceId", activity.deviceId);
            if (deviceName != null && !"".equals(deviceName)) {
                body.put("deviceAlias", deviceName);
            }
            body.put("userId", activity.userId);
            new JSONArray();
            ApiRequests.postJsonRequest(activity.userId, activity.token, activity.mHandler, activity,
                    "rfRemote/modifyRfRemoteControl", 2, 3, body.toString(), activity.TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 3);
            activity.isClick = false;
        }
    }

    /**
     * Builds the QR payload for sharing a host with no sub-devices. The current time in seconds
     * and the app language code go in so the share screen can encode them, and shareType isHost
     * marks the case.
     */
    public static void shareHost(XHLoraDeviceSetActivity activity) {
        try {
            JSONObject body = new JSONObject();
            body.put("userId", activity.userId);
            body.put("time", TimeUtils2.currentTimeSeconds());
            body.put("deviceType", activity.currDeviceType);
            // This screen's own deviceId is sent under loraHostId, because here the device being
            // set up is itself the host.
            body.put("loraHostId", activity.deviceId);
            body.put("language", MultiLanguageUtil.getLanguageCode());
            Intent intent = new Intent(activity, ShareQrCodeActivity.class);
            intent.putExtra("shareJson", body.toString());
            intent.putExtra("shareType", "isHost");
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any JSON error is only logged, so no share screen opens and the user gets no
            // message.
            CameraLogUtils.logException(e, new StringBuilder("Exception: "), activity.TAG);
        }
    }

    /**
     * Chain of id checks for every view given a click listener in onCreate. Several ids often map
     * to one action, such as a row's text, icon and whole layout, so a tap anywhere on the row
     * acts the same.
     */
    public static void onViewClick(XHLoraDeviceSetActivity activity, View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_device_name || viewId == R.id.tv_set_rf_name || viewId == R.id.layout_set_rf_name) {
            // Dismisses any open dialog before making the rename dialog (type 5), which receives
            // the current alias and a listener holding this activity.
            if (activity.mSetDialog != null) {
                activity.mSetDialog.dismiss();
                activity.mSetDialog = null;
            }
            activity.mSetDialog = new DeviceOptionDialog(5, activity.alertName,
                    activity, R.style.DialogTheme, new DeviceNameDialogListener(activity));
            activity.mSetDialog.setCancelable(true);
            activity.mSetDialog.setCanceledOnTouchOutside(false);
            activity.mSetDialog.show();
        } else if (viewId == R.id.tv_look_device_no || viewId == R.id.tv_set_rf_no || viewId == R.id.layout_look_device_no) {

        } else if (viewId == R.id.layout_add_desktop) {
            // Pins a home-screen shortcut using the name currently shown in tvSetRfName, not
            // alertName. The device id is passed both as a number and as text.
            com.facebook.appevents.iap.ValueAndMediaSteps.pinDeviceShortcut(activity, activity.deviceId, activity.tvSetRfName.getText().toString(), "" + activity.deviceId);
        } else if (viewId == R.id.img_reverse) {
            ApiRequests.setRfDevice(activity, activity.mHandler, activity.token, activity.userId, activity.deviceId, 1, 14, 1, activity.TAG);
        } else if (viewId == R.id.layout_learn_pro) {
            Intent intent = new Intent(activity, RFDeviceReversalActivity.class);
            intent.putExtra("deviceId", activity.deviceId);
            intent.putExtra("intentType", "learnPro");
            activity.startActivity(intent);
        } else if (viewId == R.id.layout_bing_host) {
            // The host-list screen gets the device id, the parsed host id, the device number and
            // the type, so it can show or change which host this device is bound to.
            Intent intent = new Intent(activity, LoraHostListActivity.class);
            intent.putExtra("loraDeviceId", activity.deviceId);
            intent.putExtra("loraHostId", BleProtocolHelper.parseId(activity.loraHostId));
            intent.putExtra("deviceNo", activity.deviceNo);
            intent.putExtra("deviceType", activity.currDeviceType);
            activity.startActivity(intent);
        } else if (viewId == R.id.layout_sub_user_list) {//子用户列表
            Intent intent = new Intent(activity, SubUserListActivity.class);
            intent.putExtra("deviceId", activity.deviceId);
            intent.putExtra("deviceType", activity.currDeviceType);
            activity.startActivity(intent);
        } else if (viewId == R.id.layout_set_timing) {//定时
            // The timer list receives this device's id both as deviceId and, as text, as hostId.
            Intent intent = new Intent(activity, RfDeviceTimerListActivity.class);
            intent.putExtra("deviceId", activity.deviceId);
            intent.putExtra("hostId", "" + activity.deviceId);
            intent.putExtra("deviceType", activity.currDeviceType);
            activity.startActivity(intent);
        } else if (viewId == R.id.layout_select_icon) {//切换图标
            // properties_result is passed exactly as stored. The icon screen therefore gets
            // whatever property text was last saved, or null if nothing was.
            Intent intent = new Intent(activity, LoraDeviceImgSelectActivity.class);
            intent.putExtra("deviceId", activity.deviceId);
            intent.putExtra("deviceType", activity.currDeviceType);
            intent.putExtra("properties", activity.properties_result);
            activity.startActivity(intent);
        } else if (viewId == R.id.layout_bind_recharge) {//充值界面
            Intent intent = new Intent(activity, RechargeCenterActivity.class);
            activity.startActivity(intent);
        } else if (viewId == R.id.layout_card_list) {
            Intent intent = new Intent(activity, DeviceCardListActivity.class);
            intent.putExtra("deviceId", activity.deviceId);
            intent.putExtra("deviceType", activity.currDeviceType);
            activity.startActivity(intent);
        } else if (viewId == R.id.layout_bing_alarm) {
            Intent intent = new Intent(activity, RfSenceListActivity.class);
            intent.putExtra("loraDeviceId", activity.deviceId);
            // As with timing, this device's id fills both loraDeviceId and loraHostId for the
            // scene list.
            intent.putExtra("loraHostId", activity.deviceId);
            intent.putExtra("deviceNo", activity.deviceNo);
            Log.e("deviceNo```````", activity.deviceNo);
            activity.startActivity(intent);
        } else if (viewId == R.id.layout_log) {
            Intent intent = new Intent(activity, WifiDeviceOptRecordActivity.class);
            intent.putExtra("deviceId", activity.deviceId);
            intent.putExtra("deviceType", activity.currDeviceType);
            activity.startActivity(intent);
        } else if (viewId == R.id.tv_rf_device_key_name || viewId == R.id.layout_rf_device_key_name) {
            // Keys go in a Bundle through the BaseActivity startActivity overload, not as direct
            // intent extras like the other branches.
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("rfDeviceKeys", (ArrayList<? extends Parcelable>) activity.rcKeyVoList);
            bundle.putString("deviceType", activity.currDeviceType);
            activity.startActivity(RfRemoteKeySetActivity.class, bundle);
        } else if (viewId == R.id.tv_rf_share || viewId == R.id.layout_rf_device_share) {
            // XH_LR005 gateways first ask the server for the user's sub-devices under this device
            // (codes 10 and 11); other types build the share QR payload right away. currDeviceType
            // must be non-null here.
            if (activity.currDeviceType.equals("XH_LR005")) {
                JSONObject body = new JSONObject();
                try {
                    body.put("userId", activity.userId);
                    body.put("deviceId", "" + activity.deviceId);
                    ApiRequests.postJsonRequest(activity.userId, activity.token, activity.mHandler, activity, "lora/queryUserLoraSubDevices", 10, 11, body.toString(), activity.TAG);
                } catch (Exception e) {
                    // Only posts failure code 11; isClick is not touched on this path.
                    CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 11);
                }
            } else {
                try {
                    JSONObject body = new JSONObject();
                    body.put("userId", activity.userId);
                    body.put("time", TimeUtils2.currentTimeSeconds());
                    body.put("deviceType", activity.currDeviceType);
                    body.put("deviceId", activity.deviceId);
                    // Concatenation turns a null loraHostId into the text null. For example, a
                    // device opened without a loraHostId extra sends "null" as its host id.
                    body.put("loraHostId", "" + activity.loraHostId);
                    JSONArray ids = new JSONArray();
                    // The share list holds just this one device, written as a string, so the QR
                    // code covers a single device.
                    ids.put("" + activity.deviceId);
                    body.put("loraDeviceIds", ids);
                    body.put("language", MultiLanguageUtil.getLanguageCode());
                    Intent intent = new Intent(activity, ShareQrCodeActivity.class);
                    intent.putExtra("shareJson", body.toString());
                    activity.startActivity(intent);
                } catch (Exception e) {
                    CameraLogUtils.logException(e, new StringBuilder("Exception: "), activity.TAG);
                }
            }
        } else if (viewId == R.id.imgbtn_delete_rf_device || viewId == R.id.btn_delete_rf_device || viewId == R.id.layout_delete_rf_device) {
            // The delete confirmation (dialog type 1, empty text) reuses mSetDialog and has its
            // own listener. Any open rename dialog is dismissed first.
            if (activity.mSetDialog != null) {
                activity.mSetDialog.dismiss();
                activity.mSetDialog = null;
            }
            activity.mSetDialog = new DeviceOptionDialog(1, "",
                    activity, R.style.DialogTheme, new XHLoraDeviceSetDialogListener(activity));
            activity.mSetDialog.setCancelable(true);
            activity.mSetDialog.setCanceledOnTouchOutside(false);
            activity.mSetDialog.show();
        } else if (viewId == R.id.tv_change_primary_user || viewId == R.id.layout_change_primary_user) {
            try {
                // Ownership-transfer payload: the type is LORA_TRANSFER, this deviceId fills both
                // deviceId and hostId, and the current user is both the sender and the old primary
                // user.
                ShareRfDevices shareRfDevices = new ShareRfDevices();
                shareRfDevices.setDeviceType("LORA_TRANSFER");
                shareRfDevices.setDeviceId(activity.deviceId + "");
                shareRfDevices.setHostId(activity.deviceId + "");
                shareRfDevices.setUserId(activity.userId);
                shareRfDevices.setOldPrimaryUserId(activity.userId);
                shareRfDevices.setTime(TimeUtils2.currentTimeSeconds());
                // mGson serialises nulls, so unset ShareRfDevices fields appear as explicit nulls
                // in the QR text.
                String shareJson = activity.mGson.toJson(shareRfDevices);
                if (shareJson != null && !"".equals(shareJson)) {
                    activity.showShareQrCode(shareJson);
                }
            } catch (Exception e) {
                Log.e(activity.TAG, e.getMessage());
            }
        } else if (viewId == R.id.tv_rf_check_updatee || viewId == R.id.img_check_update || viewId == R.id.layout_rf_device_check_update) {
            Intent intent = new Intent(activity, FirmwareUpdatesActivity.class);
            intent.putExtra("deviceType", activity.currDeviceType);
            activity.startActivity(intent);
        } else if (viewId == R.id.tv_rf_add_guide || viewId == R.id.img_rf_add_guide || viewId == R.id.layout_rf_device_add_guide) {
            Intent intent = new Intent(activity, AddDeviceGuideActivity.class);
            intent.putExtra("deviceType", activity.currDeviceType);
            intent.putExtra("isMain", 1);
            activity.startActivity(intent);
        } else if (viewId == R.id.tv_scan || viewId == R.id.img_scan || viewId == R.id.layout_scan) {//添加子设备
            // Adding a sub-device always uses LORA_WC as its type and this device's id, as text,
            // for hostId, whatever this device's own type is.
            Intent intent = new Intent(activity, AddLoraDeviceActivity.class);
            intent.putExtra("hostId", activity.deviceId + "");
            intent.putExtra("deviceType", "LORA_WC");
            activity.startActivity(intent);
        } else if (viewId == R.id.layout_rfgateway_recovery || viewId == R.id.tv_rfgateway_recovery) {
            Intent intent = new Intent(activity, RfHostRecoveryActivity.class);
            intent.putExtra("deviceId", activity.deviceId);
            intent.putExtra("deviceType", activity.currDeviceType);
            intent.putExtra("deviceNo", activity.deviceNo);
            activity.startActivity(intent);
        } else if (viewId == R.id.layout_bind_camera) {
            Intent intent = new Intent(activity, DeviceBindCameraActivity.class);
            intent.putExtra("deviceId", activity.deviceId);
            intent.putExtra("deviceType", activity.currDeviceType);
            activity.startActivity(intent);
        } else if (viewId == R.id.layout_pin_set) {
            Intent intent = new Intent(activity, WifiSetPinActivity.class);
            intent.putExtra("deviceId", activity.deviceId);
            activity.startActivity(intent);
        } else if (viewId == R.id.img_pin_set) {
            // When the PIN is on, a tap turns it off at once by sending FALSE while keeping the
            // stored pin and closing flag. When it is off, the tap opens the PIN setup screen.
            if (activity.usePin) {
                ApiRequests.updateDevicePin(activity, activity.token, activity.usePinForClosing, activity.pin, Boolean.FALSE, activity.userId, activity.deviceId, activity.mHandler, activity.TAG);
            } else {
                Intent intent = new Intent(activity, WifiSetPinActivity.class);
                intent.putExtra("deviceId", activity.deviceId);
                activity.startActivity(intent);
            }
        } else if (viewId == R.id.layout_bind_rf) {

        } else if (viewId == R.id.btn_addcard) {
            // Any previous reminder dialog is dismissed first. The new one (type 101) shows the
            // learn-remote reminder under the settings-remind title.
            if (activity.mSetDialog1 != null) {
                activity.mSetDialog1.dismiss();
                activity.mSetDialog1 = null;
            }
            String vo = activity.getResources().getString(R.string.device_wifi_add_remote_remindxh);
            activity.mSetDialog1 = new OptionDialog(101, activity.getResources().getString(R.string.device_set_remind), vo, activity, R.style.DialogTheme, new LoraLearnDialogListener(activity));

            activity.mSetDialog1.setCancelable(true);
            activity.mSetDialog1.setCanceledOnTouchOutside(false);
            activity.mSetDialog1.show();

        } else if (viewId == R.id.layout_addcard2) {
            // The card-adding screen gets deviceId and hostId as text. As in the share branch, a
            // null loraHostId arrives as the text null.
            Intent intent = new Intent(activity, LoraAddCardActivity.class);
            intent.putExtra("deviceId", activity.deviceId + "");
            intent.putExtra("hostId", activity.loraHostId + "");
            intent.putExtra("deviceType", activity.currDeviceType);
            activity.startActivity(intent);
        }
    }

    // Accessors used by the handler and the dialog listeners.
    public static String getAlertName(XHLoraDeviceSetActivity activity) {
        return activity.alertName;
    }

    public static String getCurrDeviceType(XHLoraDeviceSetActivity activity) {
        return activity.currDeviceType;
    }

    public static ImageView getImgPinSet(XHLoraDeviceSetActivity activity) {
        return activity.imgPinSet;
    }

    public static ImageView getImgReverse(XHLoraDeviceSetActivity activity) {
        return activity.imgReverse;
    }

    /**
     * Read by code outside this class to decide whether a tap can go ahead. Only the static
     * setters and the failing request helpers change the flag here.
     */
    public static boolean isClick(XHLoraDeviceSetActivity activity) {
        return activity.isClick;
    }

    public static Gson getGson(XHLoraDeviceSetActivity activity) {
        return activity.mGson;
    }

    public static Handler getHandler(XHLoraDeviceSetActivity activity) {
        return activity.mHandler;
    }

    public static DeviceOptionDialog getSetDialog(XHLoraDeviceSetActivity activity) {
        return activity.mSetDialog;
    }

    public static SharedPreferences getSp(XHLoraDeviceSetActivity activity) {
        return activity.sp;
    }

    public static String getToken(XHLoraDeviceSetActivity activity) {
        return activity.token;
    }

    public static TextView getTvSetRfName(XHLoraDeviceSetActivity activity) {
        return activity.tvSetRfName;
    }

    /**
     * May return null until setUsePin has been called, because the field is a Boolean object.
     */
    public static Boolean getUsePin(XHLoraDeviceSetActivity activity) {
        return activity.usePin;
    }

    /**
     * Returns 0 when no user id was stored in preferences.
     */
    public static long getUserId(XHLoraDeviceSetActivity activity) {
        return activity.userId;
    }

    public static void setAlertName(XHLoraDeviceSetActivity activity, String alertName) {
        activity.alertName = alertName;
    }

    public static void setIsClick(XHLoraDeviceSetActivity activity, boolean isClick) {
        activity.isClick = isClick;
    }

    public static void setPin(XHLoraDeviceSetActivity activity, String pin) {
        activity.pin = pin;
    }

    public static void setUsePin(XHLoraDeviceSetActivity activity, Boolean usePin) {
        activity.usePin = usePin;
    }

    public static void setUsePinForClosing(XHLoraDeviceSetActivity activity, Boolean usePinForClosing) {
        activity.usePinForClosing = usePinForClosing;
    }

    /**
     * Order matters. Views are bound first, then user and device state is read, then visibility is
     * set in stages where later steps override earlier ones, and click listeners are attached
     * last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rf_device_set);
        tvDeviceName = findViewById(R.id.tv_device_name);
        tvSetRfName = findViewById(R.id.tv_set_rf_name);
        layoutSetRfName = findViewById(R.id.layout_set_rf_name);
        tvLookDeviceNo = findViewById(R.id.tv_look_device_no);
        tvSetRfNo = findViewById(R.id.tv_set_rf_no);
        layoutBingHost = findViewById(R.id.layout_bing_host);
        layoutLookDeviceNo = findViewById(R.id.layout_look_device_no);
        layout_bind_recharge = findViewById(R.id.layout_bind_recharge);
        layout_bind_recharge.setVisibility(View.GONE);
        tvRfDeviceKeyName = findViewById(R.id.tv_rf_device_key_name);
        layoutRfDeviceKeyName = findViewById(R.id.layout_rf_device_key_name);
        viewLineRemoteKeys = findViewById(R.id.view_line_remote_keys);
        tvRfShare = findViewById(R.id.tv_rf_share);
        layoutRfDeviceShare = findViewById(R.id.layout_rf_device_share);
        tv_addcard2 = findViewById(R.id.tv_addcard2);
        tv_addcard1 = findViewById(R.id.tv_addcard1);
        imgbtnDeleteRfDevice = findViewById(R.id.imgbtn_delete_rf_device);
        btnDeleteRfDevice = findViewById(R.id.btn_delete_rf_device);
        layoutDeleteRfDevice = findViewById(R.id.layout_delete_rf_device);
        tvBindHostName = findViewById(R.id.tv_bind_host_name);
        tvBindHostName1 = findViewById(R.id.tv_bind_host_name1);
        viewLineBindRf = findViewById(R.id.view_line_bind_rf);
        layoutBindRf = findViewById(R.id.layout_bind_rf);
        viewLineChangePrimaryUser = findViewById(R.id.view_line_change_primary_user);
        tvChangePrimaryUser = findViewById(R.id.tv_change_primary_user);
        layoutChangePrimaryUser = findViewById(R.id.layout_change_primary_user);
        viewLineCheckUpdate = findViewById(R.id.view_line_check_update);
        tvRfCheckUpdatee = findViewById(R.id.tv_rf_check_updatee);
        layoutRfDeviceCheckUpdate = findViewById(R.id.layout_rf_device_check_update);
        viewRfgatewayRecovery = findViewById(R.id.view_rfgateway_recovery);
        tvRfGatewayRecover = findViewById(R.id.tv_rfgateway_recovery);
        layoutRfGatewayRecover = findViewById(R.id.layout_rfgateway_recovery);
        viewLineGuide = findViewById(R.id.view_line_guide);
        tvRfAddGuide = findViewById(R.id.tv_rf_add_guide);
        tv_scan = findViewById(R.id.tv_scan);
        imgRfAddGuide = findViewById(R.id.img_rf_add_guide);
        layoutRfDeviceAddGuide = findViewById(R.id.layout_rf_device_add_guide);
        layoutScan = findViewById(R.id.layout_scan);
        layoutBindCamera = findViewById(R.id.layout_bind_camera);
        viewDots = findViewById(R.id.view_dots);
        layoutPinSet = findViewById(R.id.layout_pin_set);
        imgPinSet = findViewById(R.id.img_pin_set);
        layoutLog = findViewById(R.id.layout_log);
        layoutBingAlarm = findViewById(R.id.layout_bing_alarm);
        layoutSubUserList = findViewById(R.id.layout_sub_user_list);
        layoutCardList = findViewById(R.id.layout_card_list);
        layoutReverse = findViewById(R.id.layout_reverse);
        imgReverse = findViewById(R.id.img_reverse);
        layoutLearnPro = findViewById(R.id.layout_learn_pro);
        layout_select_icon = findViewById(R.id.layout_select_icon);
        layout_addcard1 = findViewById(R.id.layout_addcard1);
        layout_addcard2 = findViewById(R.id.layout_addcard2);
        btn_addcard = findViewById(R.id.btn_addcard);
        layout_set_timing = findViewById(R.id.layout_set_timing);
        // Reads from the xhouseiot preference file. Missing entries give empty strings: token can
        // then be empty, and userId keeps its default 0.
        sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
        String userIdStr = sp.getString("userId", "");
        token = sp.getString("token", "");
        // A non-empty userId that is not a decimal number would make Long.parseLong throw a
        // NumberFormatException and stop onCreate.
        if (!TextUtils.isEmpty(userIdStr)) {
            userId = Long.parseLong(userIdStr);
        }
        deviceId = getIntent().getLongExtra("deviceId", 0);
        protocolMode = getIntent().getIntExtra("protocolMode", 0);
        deviceNo = getIntent().getStringExtra("deviceNo");
        alertName = getIntent().getStringExtra("alias");
        loraHostId = getIntent().getStringExtra("loraHostId");
        getIntent().getExtras();
        primaryUser = getIntent().getIntExtra("primaryUser", 0);
        currDeviceType = getIntent().getStringExtra("deviceType");
        StringBuilder logBuilder = new StringBuilder().append(primaryUser).append("==");
        cn.jiguang.a.LogAndViewSteps.logWithValue(currDeviceType, "primaryUser", logBuilder);
        // For LORA_WC, any non-zero primaryUser shows the icon and add-card rows. Later steps can
        // still hide the add-card rows.
        if (TextUtils.equals(currDeviceType, "LORA_WC")) {
            if (primaryUser != 0) {
                layout_select_icon.setVisibility(View.VISIBLE);
                layout_addcard1.setVisibility(View.VISIBLE);
                layout_addcard2.setVisibility(View.VISIBLE);
            }
        }

        // Non-primary users lose the share row; primary users of any type gain the bind-camera
        // row.
        if (primaryUser == 0) {
            layoutRfDeviceShare.setVisibility(View.GONE);
            viewLineBindRf.setVisibility(View.GONE);

        } else {
            layoutBindCamera.setVisibility(View.VISIBLE);
        }
        setBarTitle(getString(R.string.add_group_txt_title_set));
        tvDeviceName.setText(R.string.device_set_txt_name);
        tvLookDeviceNo.setText("");
        tvLookDeviceNo.setText(R.string.rf_device_set_txt_rf_no);
        // These rows are hidden whatever the device type, after the branches above; the log row is
        // always shown.
        layoutRfDeviceKeyName.setVisibility(View.GONE);
        viewLineRemoteKeys.setVisibility(View.GONE);

        layoutBindRf.setVisibility(View.GONE);
        viewLineBindRf.setVisibility(View.GONE);
        layoutLog.setVisibility(View.VISIBLE);

        tvRfShare.setText(R.string.device_set_txt_share_device);
        btnDeleteRfDevice.setText(R.string.device_set_txt_delete_device);
        tv_scan.setText(getResources().getString(R.string.xh_addsub_device));
        tvSetRfName.setText(alertName);
        tvSetRfNo.setText(deviceNo);
        // XH_LR005 add-card labels get the gateway title added in parentheses. For example, the
        // two labels become "<add card>(<gateway>)".
        if (TextUtils.equals(currDeviceType, "XH_LR005")) {
            tv_addcard2.setText(getResources().getString(R.string.ble_add_cardaw08) + "(" + getResources().getString(R.string.rf_gateway_txt_title_wg) + ")");
            tv_addcard1.setText(getResources().getString(R.string.ble_add_cardaw081) + "(" + getResources().getString(R.string.rf_gateway_txt_title_wg) + ")");
        } else {
            tv_addcard2.setText(getResources().getString(R.string.ble_add_cardaw08));
            tv_addcard1.setText(getResources().getString(R.string.ble_add_cardaw081));
        }

        // Owner rows for XH_LR005 gateways. The icon row is hidden even if an earlier step showed
        // it, and the sub-user list appears for every type when primaryUser is 1.
        if (primaryUser == 1) {
            if (TextUtils.equals(currDeviceType, "XH_LR005")) {
                layout_select_icon.setVisibility(View.GONE);
                layout_addcard1.setVisibility(View.VISIBLE);
                layout_addcard2.setVisibility(View.VISIBLE);
                layoutChangePrimaryUser.setVisibility(View.VISIBLE);
                viewLineChangePrimaryUser.setVisibility(View.VISIBLE);
                layoutRfDeviceCheckUpdate.setVisibility(View.VISIBLE);
                viewLineCheckUpdate.setVisibility(View.VISIBLE);
                layoutScan.setVisibility(View.VISIBLE);
                layout_set_timing.setVisibility(View.VISIBLE);
                viewRfgatewayRecovery.setVisibility(View.VISIBLE);
                layoutRfGatewayRecover.setVisibility(View.VISIBLE);
            }
            layoutSubUserList.setVisibility(View.VISIBLE);
        }
        // Runs last among the visibility rules. For example, XH_LR005 with primaryUser 1 and
        // protocolMode 1 first shows both add-card rows, then hides them here.
        if (protocolMode == 1) {
            layout_addcard1.setVisibility(View.GONE);
            layout_addcard2.setVisibility(View.GONE);
        }

        registerBack();
        // Nulls are written out, HTML characters such as < and = are not escaped into unicode
        // sequences, and maps with complex keys are written as arrays of entries.
        GsonBuilder gb = new GsonBuilder();
        gb.enableComplexMapKeySerialization();
        gb.disableHtmlEscaping();
        gb.disableInnerClassSerialization();
        gb.serializeNulls();
        mGson = gb.create();

        // Each id listed here gets a click listener. A new clickable row needs its id added here
        // and a matching branch in onViewClick, and every id must exist in activity_rf_device_set,
        // or findViewById returns null.
        int[] noLinearIds = {R.id.tv_device_name, R.id.tv_set_rf_name, R.id.layout_set_rf_name,
                R.id.tv_look_device_no, R.id.tv_set_rf_no, R.id.layout_look_device_no, R.id.tv_rf_device_key_name,
                R.id.layout_rf_device_key_name, R.id.tv_rf_share,
                R.id.layout_rf_device_share, R.id.imgbtn_delete_rf_device, R.id.btn_delete_rf_device, R.id.layout_delete_rf_device,
                R.id.tv_change_primary_user, R.id.layout_change_primary_user, R.id.tv_rf_check_updatee, R.id.img_check_update,
                R.id.layout_rf_device_check_update, R.id.tv_rf_add_guide, R.id.img_rf_add_guide, R.id.layout_rf_device_add_guide,
                R.id.layout_bing_alarm, R.id.tv_scan, R.id.img_scan, R.id.layout_log, R.id.layout_scan, R.id.img_pin_set,
                R.id.layout_pin_set, R.id.layout_bind_camera, R.id.layout_rfgateway_recovery, R.id.tv_rfgateway_recovery,
                R.id.layout_sub_user_list, R.id.layout_card_list, R.id.img_reverse, R.id.layout_learn_pro, R.id.layout_add_desktop,
                R.id.layout_bind_rf, R.id.layout_select_icon, R.id.layout_bing_host, R.id.btn_addcard, R.id.layout_addcard2, R.id.layout_set_timing,
                R.id.layout_bind_recharge};

        for (int id : noLinearIds) {
            findViewById(id).setOnClickListener(new ViewClickDispatcher(this, 1));
        }
    }

    /**
     * Request code 35 is the only one handled. On a grant it opens DefinedActivity in bleAddCard
     * mode for result 10001, which onActivityResult then reads.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 35:
                // An empty results array means the request was interrupted and is treated the same
                // as a denial: nothing opens.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, DefinedActivity.class);
                    intent.putExtra("type", "bleAddCard");
                    startActivityForResult(intent, 10001);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on each return to the screen, so the update dot and the server data are refreshed after
     * any child screen closes.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // The dot shows only when the global UPDATA_LEVEL is exactly 1.
        if (AppConstants.UPDATA_LEVEL == 1) {
            viewDots.setVisibility(View.VISIBLE);
        } else {
            viewDots.setVisibility(View.GONE);
        }
        // The PIN state is fetched only for primary users of RF_RC devices. For primary users
        // currDeviceType must be non-null, since equals is called on it.
        if (primaryUser == 1) {
            if (currDeviceType.equals("RF_RC")) {
                ApiRequests.getDevicePin(this, mHandler, userId, deviceId, token, TAG);
            }
        }
        if (primaryUser == 1) {
            // LORA_WC properties are requested with codes 32 for success and 13 for failure. Code
            // 13 is shared with the two QR add paths.
            if (currDeviceType.equals("LORA_WC")) {
                ApiRequests.getDeviceProperties(this, mHandler, token, userId, deviceId, 32, 13, TAG);
            }
        }
    }

    /**
     * Only a RESULT_OK with request code 10001, from the scan screen, is handled; every other
     * result is ignored.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10001) {
                // The scan result is read from the scanResult extra. A missing object or value
                // leaves the result empty, which leads to the scan-fail toast below.
                HmsScan obj = data.getParcelableExtra("scanResult");
                String result = "";
                if (obj != null && obj.originalValue != null) {
                    result = obj.originalValue.trim();
                }
                try {
                    Log.d(TAG, "scanResult: " + result);
                    // Leading and trailing spaces were trimmed above, so a result of only spaces
                    // also counts as empty.
                    if ("".equals(result)) {
                        showToastShort(getString(R.string.device_set_txt_scan_fail));
                    } else if (result.startsWith("giigleaddrc") || result.startsWith("giigleadddevice")) {
                        addDeviceByQRcode(result);
                    } else if (result.startsWith("JUJIANGADD/RF_ROW") || result.startsWith("JUJIANGADD/RF_RSW") || result.startsWith("JUJIANGADD/RF_WS")) {
                        addMainGatewayAndDeviceByQRcode(result);
                    } else {
                        showToastShort(getString(R.string.device_set_txt_scan_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToastShort(getString(R.string.add_f));
                }
            }
        }
    }

    /**
     * Parses a slash-separated code into device type and number and adds that device under this
     * activity's deviceId as the host. An empty input does nothing.
     */
    public final void addMainGatewayAndDeviceByQRcode(String scanResult) {
        JSONObject body = new JSONObject();
        try {
            if (!("".equals(scanResult))) {
                if (scanResult.startsWith("JUJIANGADD")) {
                    // For example, "JUJIANGADD/RF_WS/123" splits into ["JUJIANGADD", "RF_WS",
                    // "123"], which gives deviceType RF_WS and deviceNo 123.
                    String[] results = scanResult.split("/");
                    // Any other number of parts, such as a device number that itself contains a
                    // slash, sends no request and shows no message.
                    if (results.length == 3) {
                        String deviceNo = results[2];
                        String deviceType = results[1];
                        body.put("hostId", deviceId);
                        body.put("deviceType", deviceType);
                        body.put("userId", userId);
                        body.put("deviceNo", deviceNo);
                        ApiRequests.postJsonRequest(userId, token, mHandler, this, "rfDevice/addRfDevice", 12, 13, body.toString(), TAG);
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.qr_code_error), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 13);
        }
    }

    /**
     * Sends the whole scanned text as qrCode with this device as host, leaving the server to work
     * out the device. Success uses ADD_MAIN_GATEWAY and failure uses 13.
     */
    public final void addDeviceByQRcode(String scanResult) {
        JSONObject body = new JSONObject();
        try {
            body.put("hostId", deviceId);
            body.put("userId", userId);
            body.put("qrCode", scanResult);
            ApiRequests.postJsonRequest(userId, token, mHandler, XHLoraDeviceSetActivity.this, "rfDevice/addRfDeviceByQRCode", ADD_MAIN_GATEWAY, 13, body.toString(), TAG);
        } catch (Exception e) {
            CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 13);
        }
    }

    /**
     * Used for the ownership-transfer QR. The device id goes as text next to the JSON payload.
     */
    public final void showShareQrCode(String shareJson) {
        Intent intent = new Intent(XHLoraDeviceSetActivity.this, ShareQrCodeActivity.class);
        Log.e("shareJson", shareJson);
        intent.putExtra("deviceId", deviceId + "");
        intent.putExtra("shareJson", shareJson);
        startActivity(intent);
    }

    /**
     * Same effect as setIsClick.
     */
    public static void setClick(XHLoraDeviceSetActivity activity, boolean value) {
        activity.isClick = value;
    }

    /**
     * Passes straight through to openShareDeviceList with the same JSON text.
     */
    public static void openDelFileActivity(XHLoraDeviceSetActivity activity, String devicesJson) {
        openShareDeviceList(activity, devicesJson);
    }

    /**
     * The host has no sub-devices: it is shared alone.
     */
    public static void handleEmptyList(XHLoraDeviceSetActivity activity) {
        shareHost(activity);
    }
}
