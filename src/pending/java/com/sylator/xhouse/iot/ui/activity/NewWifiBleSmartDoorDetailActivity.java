package com.sylator.xhouse.iot.ui.activity;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.HttpUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.adapter.MenuCodeAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.dialog.SmartChangeTypeDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ble.BleProtocolHelper;
import codec.HexCodec;
import util.LoadAnimationTextVieww;
import util.LoadingDialog2;

/**
 * Detail screen for a door device. Commands go out over BLE once hasBleControl is set, and through
 * sendSetMenu otherwise. Helper classes take the activity as a parameter and reach its private
 * state through the static accessors below.
 */
public class NewWifiBleSmartDoorDetailActivity extends BaseActivity {


    TextView tvValidTime;

    private AnimatorSet mRightOutAnimatorSet;
    LinearLayout ll_support, ll_share, ll_log;

    /**
     * Declared but not read anywhere in this class.
     */
    private final int TIMER_FINISH = 0x16;

    public static final int DEFAULT_MODE = 0x0;
    /**
     * 倒计时剩余时间
     */
    private Long leftTime = (long) 0;

    private boolean needRound = false;

    float mCurrentFraction;

    private boolean isShowVer = true;

    private CountDownTimer timeCount;
    private String deviceNo;

    List<BleCardListVo> cardList;

    public static SmartChangeTypeDialog getSetTypeDialog(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.mSetTypeDialog;
    }

    VibrationEffect vibe;
    Vibrator vibrator;


    private CameraInfoVo cameraInfo;
    private CountDownTimer connectTimer;
    float rotationLrft, rotationRight;
    List<BleCardListVo> chooseCardList;
    ObjectAnimator flipAnimator, flipAnimatorRight;
    int chooseType;
    private FrameLayout flEgb18;
    private RelativeLayout flEga14;
    private ImageView imgDeviceIconR, imgDeviceIconRight, imgDeviceIconegb, imgDeviceIcon2;


    /**
     * Frames a command as four space-separated hex tokens: the function code, bleId, then the
     * first and second two-digit pairs of toHexWord(value). toHexWord must return at least four
     * characters, or substring throws into the catch below.
     */
    public static void sendBleCommand(NewWifiBleSmartDoorDetailActivity activity, int value, String functionHex) {
        StringBuilder sb = new StringBuilder();
        sb.append(functionHex);
        sb.append(" ");
        sb.append(activity.bleId);
        sb.append(" ");
        sb.append(CommonUtils.toHexWord(value).substring(0, 2));
        sb.append(" ");
        sb.append(CommonUtils.toHexWord(value).substring(2, 4));
        String data = sb.toString();

        Log.d(activity.TAG, "发送命令Data: " + data);
        String mData[] = data.split(" ");

        try {
            byte[] datas = new byte[mData.length];
            // Only the first decoded byte of each token is kept. Every token must therefore be a
            // single byte, or the extra bytes are dropped without any error.
            for (int i = 0; i < mData.length; i++) {
                datas[i] = HexCodec.hexToBytes(mData[i])[0];
            }
            // The BLE path writes raw bytes. The fallback sends the same command as one hex string
            // with the spaces removed.
            if (activity.hasBleControl) {
                activity.controller.writeBytes(datas);
            } else {
                activity.sendSetMenu(data.replace(" ", ""));
            }
        } catch (Exception e) {
            //发送指令失败
            Log.e(activity.TAG, "error:" + e.getMessage());
            activity.mHandler.sendEmptyMessage(17);
        }
    }

    /**
     * Sets up BLE control once, and only when it is not set up yet and the network type is -1.
     * Flipping hasBleControl to true makes later calls skip the setup and only post the runnable.
     */
    public static void initBleControl(NewWifiBleSmartDoorDetailActivity activity) {
        Log.e("网络信息", "" + NetworkUtil.getNetworkType(activity));
        if (!activity.hasBleControl && NetworkUtil.getNetworkType(activity) == -1) {
            // The service and receiver start before hasBleControl is set. Permissions are also
            // requested first, so the flag only claims control after these calls return.
            activity.startBleService();
            //注册蓝牙广播接收器
            activity.registerBleReceiver();
            activity.applypermission();
            activity.hasBleControl = true;
            activity.mWifiDevice = new WifiDevice();

            AliDeviceVo mAliDeviceVo = new AliDeviceVo();

            // The device properties come from keyJson, not from a server reply. keyJson must hold
            // a JSON array that matches the property type token.
            List<PropertyVo> propertyList = activity.mGson.fromJson(activity.keyJson, new SmartDoorPropertyTypeToken(activity).getType());
            mAliDeviceVo.setProperties(propertyList);
            if (activity.mWifiDevice != null) {
                // If more than one property is keyed "bleCode", the last one wins for both bleId
                // and bleCode.
                for (int i = 0; i < mAliDeviceVo.getProperties().size(); i++) {
                    if (mAliDeviceVo.getProperties().get(i).key.equals("bleCode")) {
                        activity.bleId = BleProtocolHelper.toBleAddress(mAliDeviceVo.getProperties().get(i).value);
                        activity.bleCode = mAliDeviceVo.getProperties().get(i).value;
                    }
                }
            }

            activity.setBarTitle(activity.alias);
            //蓝牙连接
            if (!activity.isConnect) {
                activity.reconnectBle(10);
            }

            activity.mWifiDevice.setPrimaryUser(activity.primaryUser);
            activity.mWifiDevice.setAliDeviceVo(mAliDeviceVo);
            activity.updateDeviceProperties(mAliDeviceVo.properties);
        }

        // Posted on every call, whether or not the BLE setup above ran.
        try {
            activity.mHandler.post(new NewWifiBleSmartDoorWriteRunnable(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private WifiDevice mWifiDevice;

    public static void setWifiDevice(NewWifiBleSmartDoorDetailActivity activity, WifiDevice mWifiDevice) {
        activity.mWifiDevice = mWifiDevice;
    }

    int reconnect;

    private boolean bleIsOpen = false;

    private Map<String, String> mapKeyStatus;
    int keyNum, lastCharge, lastDoorLeft, lastDoorRight;
    private BluetoothStateReceiver5 receiver;
    /**
     * 是否连接成功
     */
    private boolean isConnect = false;
    String alias;
    private boolean firstConnected = true;

    public static void setLeftTime(NewWifiBleSmartDoorDetailActivity activity, Long leftTime) {
        activity.leftTime = leftTime;
    }

    private Long deviceId;

    /**
     * Once cleared, firstConnected stays false. Nothing in this class sets it back to true.
     */
    public static void clearFirstConnected(NewWifiBleSmartDoorDetailActivity activity) {
        activity.firstConnected = false;
    }

    public static void setConnect(NewWifiBleSmartDoorDetailActivity activity, boolean isConnect) {
        activity.isConnect = isConnect;
    }

    private TextView tvSingle;

    private Gson mGson;
    String bleId;
    String bleCode;
    boolean isplay11;
    private boolean isShow = false;

    boolean isFirst = true;
    String doormessage = "";

    String engineerUser = "", engineerCreateTime = "", assistenValue = "", assistenValueNow = "";
    String meauVaule = "";

    /**
     * Built in a field initializer with this activity, so messages may still arrive after the
     * screen is gone unless they are removed elsewhere.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new DoorDetailMessageHandler(this);


    List<String> datasorde = new ArrayList<>();
    /**
     * Holds two-digit entries from 01 to 11 packed back to back with no separator. Readers must
     * step through it in pairs of characters.
     */
    String menuList = "0102030405060708091011";
    String menuCodeList;
    /**
     * Uses the same packing, with entries 01 to 09.
     */
    String customButton = "010203040506070809";
    List<String> smartMeunList = new ArrayList<>();
    RecyclerView rc_meuncode;
    MenuCodeAdapter menuadapter;
    ImageView img_switch1, img_switch2, img_switch3, img_switch4;
    ImageView img_edit1, img_edit2, img_edit3, img_edit4;
    LinearLayout layout_bluetooth_status;
    RelativeLayout ll_crirle_bg;
    FrameLayout layout_open, layout_close, layout_stop, layout_circle;
    LinearLayout llback;

    List<String> smartMeunList1 = new ArrayList<>();

    boolean isSynSend = false;
    boolean isCanClick = false;
    boolean isDel = false;
    String str55;

    boolean isSignOpen = false, isAnim1 = false, isAnim2 = false;

    boolean isinitdoor;

    int doorNum;
    private TextView tvCountdownTimes;
    private TextView tvBluetoothStatus, tvLimitStatus, tvTimingQuantity;
    private TextView tvRemindTime;
    private ImageView imgCharge, imgRssId;
    private TextView tvStatus, tvPowerError1, tvPowerError2, tvSycnAssistance, tvPush;

    private String bleName;


    private TextView tvSenceStatus, tvAirStatus;
    private ImageView imgDeviceIcon;
    private TextView tvClose, tvStop, tvOpen;
    private LinearLayout imgBtnCamera;
    String message32;

    private TextView tv_isholiday;//假日模式状态

    boolean isOpen24Mode;

    int lastpro2;
    int primaryUser;
    int doorRight, doorLeft;
    float egb18Door = 0, egaleftDoor = 0, egaRightDoor = 0;
    int hightSleepTime1 = 20000;
    int hightSleepTime2 = 20000;
    private TextView tvPower;
    String deviceIcon;
    private LinearLayout layoutRemindTime;

    boolean beginClick;
    int hideParamMenu;
    private String accountGwell;
    int radioChoose;
    CameraPopWindow pop;
    private ImageView titleImgbtnRight;
    boolean noSetCode;

    boolean hasBleControl;

    private String token;
    private Long userId;
    boolean isSycnAll;
    int num = 0;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    boolean isCameraInfo;
    int lastAirStatus, lastTemp, lastsenceStatus, lastpro1;
    String lastAlarm;
    String lastMsg;

    String holiday;//假日模式

    boolean noShowArte;

    int holidaystatus;

    private LinearLayout llNoCamera;
    String lastStatus;
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private Intent intentService;
    private String deviceType;
    CameraPreviewPopWindow popXm;

    public static void setCameraInfo(NewWifiBleSmartDoorDetailActivity activity, CameraInfoVo cameraInfo) {
        activity.cameraInfo = cameraInfo;
    }

    String vlidStartTime;
    String vlidEndTime;

    boolean isSynAssisten = false;

    private DeviceOptionDialog mSetDialog;
    private SmartChangeTypeDialog mSetTypeDialog;

    /**
     * Bound to this activity at construction. Get it through getUpdateThread when scheduling it or
     * removing it from a handler.
     */
    private Runnable update_thread = new CountDownRunnable(this);

    LoadingDialog2 dialog;
    int doorStatus;

    boolean egb18signler;

    private String address;
    String btnName1;
    Integer conuntDownData;
    private String deviceAlias;
    private AlertDialog dialogDeConnectd;
    boolean isShowUpdata;
    String keyJson;
    private LoadAnimationTextVieww ltvStatus;
    int mRout;
    long stimel;
    private TimingVo timeRemains;
    private Integer timingTaskCount;
    /**
     * A shared singleton, so writes from here go through the same controller as any other user of
     * BleController.
     */
    private BleController controller = BleController.getInstance();
    boolean isclicked = false;

    public static void toastShort(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static WifiDevice getWifiDevice(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.mWifiDevice;
    }

    public static void toastShortMessage(NewWifiBleSmartDoorDetailActivity activity, String s) {
        activity.showToastShort(s);
    }

    public static SharedPreferences getSp(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.sp;
    }

    public static Integer getTimingTaskCount(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.timingTaskCount;
    }

    public static String getToken(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.token;
    }

    public static TextView getTvBluetoothStatus(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.tvBluetoothStatus;
    }

    public static TextView getTvCountdownTimes(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.tvCountdownTimes;
    }

    public static TextView getTvLimitStatus(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.tvLimitStatus;
    }

    public static TextView getTvPush(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.tvPush;
    }

    public static TextView getTvSycnAssistance(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.tvSycnAssistance;
    }

    public static TextView getTvTimingQuantity(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.tvTimingQuantity;
    }

    public static Runnable getUpdateThread(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.update_thread;
    }

    public static Long getUserId(NewWifiBleSmartDoorDetailActivity activity) {
        return activity.userId;
    }

    public static void setBleIsOpen(NewWifiBleSmartDoorDetailActivity activity, boolean bleIsOpen) {
        activity.bleIsOpen = bleIsOpen;
    }

    public static void setDeviceNo(NewWifiBleSmartDoorDetailActivity activity, String deviceNo) {
        activity.deviceNo = deviceNo;
    }

    public static void setTimeRemains(NewWifiBleSmartDoorDetailActivity activity, TimingVo timeRemains) {
        activity.timeRemains = timeRemains;
    }

    public static void setTimingTaskCount(NewWifiBleSmartDoorDetailActivity activity, Integer timingTaskCount) {
        activity.timingTaskCount = timingTaskCount;
    }

    /**
     * The reply arrives as a message to mHandler, not as a return value. The numeric arguments are
     * passed through to HttpUtils unchanged.
     */
    public static void requestDeviceInfo(NewWifiBleSmartDoorDetailActivity activity) {
        HttpUtils.getDeviceInfo(activity, activity.mHandler, activity.token, activity.userId,
                activity.deviceId, 18, 9, activity.TAG);
    }
}
