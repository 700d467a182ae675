/*
 * A detail screen for a four-key Bluetooth door device. It loads the session from shared
 * preferences and the device from the launching intent, starts BLEService, registers a broadcast
 * receiver and EventBus, and drives connect and scan through the BleManager instance. Taps in
 * onViewClicked become space-separated hex frames, which sendCommand turns into bytes and writes
 * through BleManager. Replies and link changes come back as BleMessage events in onEventMainThread
 * and as messages to mHandler. The static accessors take the activity as a parameter, so the
 * helper classes built with this activity share flags such as isConnect, isShow and bleIsOpen with
 * it.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraContentVo;
import com.sylator.xhouse.iot.camera.CameraGwDetailActivity;
import com.sylator.xhouse.iot.camera.CameraInfoVo;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.camera.CameraReceiverUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.popwindow.CameraPopWindow;
import com.sylator.xhouse.iot.popwindow.CameraPreviewPopWindow;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.dialog.OptionDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import codec.HexCodec;
import logging.LogHelper;
import app.constants.AppConstants;
import protocol.BleProtocolHelper;
import debuglog.BleCommandIdWriter;
import util.LoadingDialog2;
import util.PrefsUtils;

/**
 * Relies on BaseActivity for showToastShort, setBarTitle, registerBack and TAG. mHandler is built
 * during field initialisation, so it exists before onCreate runs.
 */
public class BleSmartDoorEga17DetailActivity extends BaseActivity {

	private final int TIMER_FINISH = 22;

	ImageButton titleBtnBack;
	TextView titleTvText;
	LinearLayout llBtnCamera;
	ImageButton titleImgbtnRight;
	ImageView titleImgbtnRight1;
	Button titleBtnRight;
	ImageView imgDetailBg;
	TextView tvDeviceName;
	TextView tvDeviceNo;
	TextView tvBluetoothStatus;
	ImageView imgRssId;
	LinearLayout wifiMode;
	ImageView imgKey1;
	TextView tvKey1;
	LinearLayout layoutKey1;
	ImageView imgKey2;
	TextView tvKey2;
	LinearLayout layoutKey2;
	ImageView imgKey3;
	TextView tvKey3;
	LinearLayout layoutKey3;
	ImageView imgKey4;
	TextView tvKey4;
	LinearLayout layoutKey4;
	RecyclerView recycleOptLog;
	ImageView imgLog;
	ImageView imgPart;
	ImageView imgTimer;



	private String token;
	private Long userId;
	private Long deviceId;
	/**
	 * Starts at 0 and changes only through setLeftTime.
	 */
	private Long leftTime = 0L;
	private String deviceAlias;
	private String address;
	String deviceNo;
	private String deviceType;

	private SharedPreferences sp;
	private SharedPreferences.Editor editor;

	private CountDownTimer timeCount;
	/**
	 * Set true in onResume and false in onStop and onDestroy. restartTimeCount starts the periodic
	 * query timer only while this is true.
	 */
	private boolean needRound = false;

	private boolean isShowVer = true;
	CameraPreviewPopWindow popXm;

	/**
	 * The instance from BleManager.getInstance(). It is the same one this class calls initBle,
	 * startScan and stopScan on, so every write, disconnect and scan goes through one shared
	 * manager.
	 */
	private BleManager controller = BleManager.getInstance();
	/**
	 * Becomes true on a type 2 event or a successful write. Becomes false on disconnect events,
	 * failed writes, connectBle, disconnectController and onDestroy. onViewClicked reads it to
	 * decide whether to reconnect before handling a tap.
	 */
	private boolean isConnect = false;
	private boolean bleIsOpen = false;
	private AlertDialog dialogDeConnectd;
	/**
	 * Limits the disconnect dialog from type 1 events to one showing. It is cleared by that first
	 * event, by clearFirstConnected and in onDestroy.
	 */
	private boolean firstConnected = true;
	private Intent intentService;
	private BleStateReceiver3 receiver;
	/**
	 * While false, onEventMainThread drops every event except types 0 and 10, which set it back to
	 * true. onResume sets it and onStop clears it.
	 */
	private boolean isShow = false;
	private String bleName;
	String alias;
	LoadingDialog2 dialog;
	int num = 0;
	private Gson mGson;
	private WifiDevice mWifiDevice;
	private CountDownTimer connectTimer;
	/**
	 * Cleared on the first connect event. onResume sends the "32" frame only after that, and only
	 * once bleId is known.
	 */
	boolean isFirst = true;
	private DeviceOptionDialog mSetDialog;
	OptionDialog mLocationremindDialog;
	String deviceIcon;// 开关的图标
	String doormessage = "";
	String engineerUser = "";
	String engineerCreateTime = "";
	String assistenValue = "";
	String assistenValueNow = "";
	/**
	 * Taken from the value of property "1" as substring(2, 15), that is 13 characters, and only
	 * when the value is longer than 16. Every command frame embeds it after the opcode. A tap
	 * before it is set throws inside onViewClicked and is only logged there.
	 */
	String bleId;
	String keyJson;
	private Integer timingTaskCount;
	Integer conuntDownData;
	private CameraInfoVo cameraInfo;
	private String accountGwell;
	CameraPopWindow pop;
	int primaryUser;
	int doorNum;
	/**
	 * Holds the latest value per key for Switch_1 to Switch_4 and GateStatus. A repeated key
	 * overwrites the earlier value.
	 */
	private Map<String, String> mapKeyStatus;
	int doorStatus;
	boolean isplay11;
	boolean isCameraInfo;
	boolean beginClick;
	boolean isShowUpdata;
	boolean isSynAssisten;
	int lastAirStatus;
	long stimel;
	List<BleCardListVo> cardList;
	List<BleCardListVo> chooseCardList;
	Vibrator vibrator;
	VibrationEffect vibe;

	boolean isOpen24Mode;
	int keyNum;
	private TimingVo timeRemains;

	int reconnect; // 用于处理点击按钮未连上蓝牙时的防连击连ble
	/**
	 * Set to 1, 2, 3 or 4 just before the matching key frame is sent. getRoutKeyText reads it back
	 * to choose a label.
	 */
	int mRout = 0; // 当前操作的按键序号


	/**
	 * Each static accessor below reads or writes exactly one field of the given activity. Several
	 * are aliases of the same field: getDisconnectDialog, getDialogDeConnectd and getOfflineDialog
	 * all return dialogDeConnectd.
	 */
	public static TextView getBluetoothStatusView(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.tvBluetoothStatus;
	}

	public static TextView getDeviceNameView(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.tvDeviceName;
	}

	public static TextView getDeviceNoView(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.tvDeviceNo;
	}

	public static Long getUserId(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.userId;
	}

	public static void setAddress(BleSmartDoorEga17DetailActivity ctx, String address) {
		ctx.address = address;
	}

	public static void setBleIsOpen(BleSmartDoorEga17DetailActivity ctx, boolean bleIsOpen) {
		ctx.bleIsOpen = bleIsOpen;
	}

	public static void setCameraInfo(BleSmartDoorEga17DetailActivity ctx, CameraInfoVo cameraInfo) {
		ctx.cameraInfo = cameraInfo;
	}

	public static void clearFirstConnected(BleSmartDoorEga17DetailActivity ctx) {
		ctx.firstConnected = false;
	}

	public static void setConnect(BleSmartDoorEga17DetailActivity ctx, boolean isConnect) {
		ctx.isConnect = isConnect;
	}

	public static void setShow(BleSmartDoorEga17DetailActivity ctx, boolean isShow) {
		ctx.isShow = isShow;
	}

	public static void setLeftTime(BleSmartDoorEga17DetailActivity ctx, Long leftTime) {
		ctx.leftTime = leftTime;
	}

	public static void setWifiDevice(BleSmartDoorEga17DetailActivity ctx, WifiDevice device) {
		ctx.mWifiDevice = device;
	}

	public static void setTimeRemains(BleSmartDoorEga17DetailActivity ctx, TimingVo timeRemains) {
		ctx.timeRemains = timeRemains;
	}

	public static void setTimingTaskCount(BleSmartDoorEga17DetailActivity ctx, Integer count) {
		ctx.timingTaskCount = count;
	}

	/**
	 * Builds the frame from "17", bleId and the two halves of CommonUtils.toHexWord(1) joined by a
	 * space. Each element returned by concatAndSplit contributes only the first byte that
	 * HexCodec.hexToBytes yields for it.
	 */
	public static void sendBleCommand(BleSmartDoorEga17DetailActivity ctx) {
		String data = "17" + ctx.bleId + CommonUtils.toHexWord(1).substring(0, 2) + " "
				+ CommonUtils.toHexWord(1).substring(2, 4);
		String[] hexDataArray = CameraLogUtils.concatAndSplit("发送命令Data: ", data, ctx.TAG, " ");
		try {
			byte[] exc = new byte[hexDataArray.length];
			for (int i = 0; i < hexDataArray.length; i++) {
				byte bt = HexCodec.hexToBytes(hexDataArray[i])[0];
				exc[i] = bt;
			}
			// The boolean returned by writeBytes is ignored here. Only an exception during
			// encoding or writing posts message 17 to mHandler.
			ctx.controller.writeBytes(exc);
		} catch (Exception e) {
			CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), ctx.TAG);
			ctx.mHandler.sendEmptyMessage(17);
		}
	}

	/**
	 * routIndex is only logged; the choice is made by mRout. For example, mRout 3 returns the
	 * trimmed text of tvKey3. Any value outside 1 to 4, including the initial 0, returns "1".
	 */
	public static String getRoutKeyText(BleSmartDoorEga17DetailActivity ctx, int routIndex) {
		CameraLogUtils.logWithNumber(new StringBuilder().append(routIndex).append("==="), ctx.mRout, "rout");
		if (ctx.mRout == 1) {
			return CameraLogUtils.trimmedText(ctx.tvKey1);
		} else if (ctx.mRout == 2) {
			return CameraLogUtils.trimmedText(ctx.tvKey2);
		} else if (ctx.mRout == 3) {
			return CameraLogUtils.trimmedText(ctx.tvKey3);
		} else if (ctx.mRout == 4) {
			return CameraLogUtils.trimmedText(ctx.tvKey4);
		} else {
			return "1";
		}
	}

	/**
	 * Asks ApiRequests for the camera bound to this device, passing mHandler, the token, the ids
	 * and the codes 12 and 13. The result is delivered through mHandler. cameraInfo, which the
	 * camera button reads, is assigned only through setCameraInfo.
	 */
	public static void requestDeviceInfo(BleSmartDoorEga17DetailActivity ctx) {
		ApiRequests.getDeviceBindCameraInfo(ctx, ctx.mHandler, ctx.token, ctx.userId, ctx.deviceId,
				12, 13, ctx.TAG);
	}

	public static void sendTimeCommand(BleSmartDoorEga17DetailActivity ctx) {
		Calendar cal = Calendar.getInstance();
		// The year is sent as an offset from 2000. The month gets +1 because Calendar.MONTH counts
		// from 0, so January's 0 becomes 1.
		int year = cal.get(Calendar.YEAR) - 2000;
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DATE);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int hourMinute = cal.get(Calendar.MINUTE);
		int second = cal.get(Calendar.SECOND);
		// The opcode "10" and bleId are followed by six hex bytes in the order year, month, day,
		// hour, minute and second.
		String data = "10" + ctx.bleId + CommonUtils.toHexByte(year)
				+ CommonUtils.toHexByte(month) + CommonUtils.toHexByte(day)
				+ CommonUtils.toHexByte(hour) + CommonUtils.toHexByte(hourMinute)
				+ CommonUtils.toHexByte(second);
		if (!data.equals("")) {
			String TAG = ctx.TAG;
			String split = " ";

			String[] hexDataArray = CameraLogUtils.concatAndSplit("发送命令Data: ", data, TAG, split);
			try {
				byte[] exc = new byte[hexDataArray.length];
				for (int i = 0; i < hexDataArray.length; i++) {
					byte bt = HexCodec.hexToBytes(hexDataArray[i])[0];
					exc[i] = bt;
				}
				// Here, unlike sendBleCommand, a false return from writeBytes also posts message
				// 17, the same as an exception.
				boolean isWrite = ctx.controller.writeBytes(exc);
				if (!isWrite) {
					ctx.mHandler.sendEmptyMessage(17);
				}
			} catch (Exception e) {
				CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), ctx.TAG);
				ctx.mHandler.sendEmptyMessage(17);
			}
		}
	}

	/**
	 * Cancels and drops any running query timer first, so at most one exists. A new
	 * SmartDoorQueryTimer starts only while needRound is true, between onResume and onStop.
	 */
	public static void restartTimeCount(BleSmartDoorEga17DetailActivity ctx) {
		if (ctx.timeCount != null) {
			ctx.timeCount.cancel();
			ctx.timeCount = null;
		}

		if (ctx.needRound) {
			if (ctx.timeCount == null) {
				ctx.timeCount = new SmartDoorQueryTimer(ctx).start();
			} else {
				ctx.timeCount.start();
			}
		}
	}

	/**
	 * This wrapper, like every showX, toastX, displayX, notifyMessage, popToast and
	 * showToastMessageN method here, only forwards its text to BaseActivity.showToastShort.
	 */
	public static void showToast(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void showMessage(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void showTip(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void showHint(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void showNotice(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void showInfo(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void showPrompt(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void toastShort(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void showShortToast(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void displayToast(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void displayMessage(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void notifyMessage(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void popToast(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static String getAddress(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.address;
	}

	public static void showToastText(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static boolean isBleOpen(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.bleIsOpen;
	}

	public static String getBleName(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.bleName;
	}

	public static CountDownTimer getConnectTimer(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.connectTimer;
	}

	public static BleManager getController(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.controller;
	}

	public static Long getDeviceId(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.deviceId;
	}

	public static String getDeviceType(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.deviceType;
	}

	public static AlertDialog getDisconnectDialog(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.dialogDeConnectd;
	}

	public static SharedPreferences.Editor getEditor(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.editor;
	}

	public static boolean isConnected(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.isConnect;
	}

	public static boolean isShowing(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.isShow;
	}

	public static boolean isShowVersion(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.isShowVer;
	}

	public static LinearLayout getCameraButton(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.llBtnCamera;
	}

	public static Gson getGson(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.mGson;
	}

	public static Handler getMainHandler(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.mHandler;
	}

	public static WifiDevice getWifiDevice(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.mWifiDevice;
	}

	public static SharedPreferences getPrefs(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.sp;
	}

	public static Integer getTimingTaskCount(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.timingTaskCount;
	}

	public static String getToken(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.token;
	}

	public static void toastMessage(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById lookups below. The click registration at
		// the end of onCreate also depends on these ids existing.
		setContentView(R.layout.activity_wifi_ega17_detail);
		titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
		titleTvText = (TextView) findViewById(R.id.title_tv_text);
		llBtnCamera = (LinearLayout) findViewById(R.id.ll_btn_camera);
		titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
		titleImgbtnRight1 = (ImageView) findViewById(R.id.title_imgbtn_right1);
		titleBtnRight = (Button) findViewById(R.id.title_btn_right);
		imgDetailBg = (ImageView) findViewById(R.id.img_detail_bg);
		tvDeviceName = (TextView) findViewById(R.id.tv_device_name);
		tvDeviceNo = (TextView) findViewById(R.id.tv_device_no);
		tvBluetoothStatus = (TextView) findViewById(R.id.tv_bluetooth_status);
		imgRssId = (ImageView) findViewById(R.id.img_rssId);
		wifiMode = (LinearLayout) findViewById(R.id.wifi_mode);
		imgKey1 = (ImageView) findViewById(R.id.img_key_1);
		tvKey1 = (TextView) findViewById(R.id.tv_key_1);
		layoutKey1 = (LinearLayout) findViewById(R.id.layout_key_1);
		imgKey2 = (ImageView) findViewById(R.id.img_key_2);
		tvKey2 = (TextView) findViewById(R.id.tv_key_2);
		layoutKey2 = (LinearLayout) findViewById(R.id.layout_key_2);
		imgKey3 = (ImageView) findViewById(R.id.img_key_3);
		tvKey3 = (TextView) findViewById(R.id.tv_key_3);
		layoutKey3 = (LinearLayout) findViewById(R.id.layout_key_3);
		imgKey4 = (ImageView) findViewById(R.id.img_key_4);
		tvKey4 = (TextView) findViewById(R.id.tv_key_4);
		layoutKey4 = (LinearLayout) findViewById(R.id.layout_key_4);
		recycleOptLog = (RecyclerView) findViewById(R.id.recycle_opt_log);
		imgLog = (ImageView) findViewById(R.id.img_log);
		imgPart = (ImageView) findViewById(R.id.img_part);
		imgTimer = (ImageView) findViewById(R.id.img_timer);

		// Paired with unregister in onDestroy. Until then, BleMessage events reach
		// onEventMainThread on the main thread.
		org.greenrobot.eventbus.EventBus.getDefault().register(this);
		Log.e("发送命令", "进来");

		// userId stays null when the stored string is empty. accountGwell keeps the same raw
		// string and is passed to the camera windows and CameraGwDetailActivity.
		sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
		editor = sp.edit();
		token = sp.getString("token", "");
		String userIdStr = sp.getString("userId", "");
		accountGwell = sp.getString("userId", "");
		if (!"".equals(userIdStr)) {
			// Long.parseLong throws NumberFormatException if the stored value is not a number.
			userId = Long.parseLong(userIdStr);
		}
		// deviceId is 0 when the extra is missing. The server requests made later still send that
		// 0.
		deviceId = getIntent().getLongExtra("deviceId", 0);
		deviceType = getIntent().getStringExtra("deviceType");
		deviceAlias = getIntent().getStringExtra("deviceAlias");
		address = getIntent().getStringExtra("address");
		deviceNo = getIntent().getStringExtra("deviceNo");
		bleName = getIntent().getStringExtra("name");
		alias = getIntent().getStringExtra("alias");
		primaryUser = getIntent().getIntExtra("primaryUser", 0);
		keyJson = getIntent().getStringExtra("keyJson");


		// serializeNulls keeps null fields in the mWifiDevice JSON handed to other screens.
		// disableHtmlEscaping writes characters such as < and = literally instead of as unicode
		// escapes.
		GsonBuilder gb = new GsonBuilder();
		gb.enableComplexMapKeySerialization();
		gb.disableHtmlEscaping();
		gb.disableInnerClassSerialization();
		gb.serializeNulls();
		mGson = gb.create();

		mapKeyStatus = new HashMap<String, String>();
		registerBack();
		titleImgbtnRight.setImageResource(R.mipmap.icon_set);
		titleImgbtnRight.setVisibility(View.VISIBLE);

		llBtnCamera.setVisibility(View.VISIBLE);


		// init vibrator
		vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
		// VibrationEffect exists only from API 26. On older devices vibe stays null, and
		// onViewClicked calls vibrate(70) instead.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
			vibe = CameraReceiverUtils.createShortVibration();
		}


		// 开启服务
		intentService = new Intent(this, BLEService.class);
		startService(intentService);

		// 初始化连接
		BleManager.getInstance().initBle();

		// 注册广播接收器
		receiver = new BleStateReceiver3(this);
		// The filter mixes app-defined actions with system Bluetooth adapter, ACL and screen
		// on/off actions. BleStateReceiver3 is given this activity, and its static setters such as
		// setScreenOn and setBluetoothOn exist for changing its fields.
		IntentFilter filter = CameraLogUtils.buildActionFilter("action.update.device.list",
				"action.connected.one.device", "action.receive.message",
				"action.stop.connect", "android.bluetooth.adapter.action.STATE_CHANGED");

		CameraLogUtils.addFilterActions(filter,"android.bluetooth.device.action.ACL_DISCONNECTED",
				"android.bluetooth.device.action.ACL_CONNECTED", "android.intent.action.SCREEN_ON",
				"android.intent.action.SCREEN_OFF" );
		// From API 33 (TIRAMISU) registration goes through BleActivityReceivers. Either way,
		// onDestroy unregisters the receiver.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
			BleActivityReceivers.registerBleSmartDoorEga17DetailReceiver(this, receiver, filter);
		} else {
			registerReceiver(receiver, filter);
		}

		// -1 is the default returned when permission_location is absent. In that case an
		// OptionDialog with 29 is shown and LocationDialogListener2 handles the answer; otherwise
		// applypermission runs at once.
		if (((Integer) PrefsUtils.getPreference(this, Integer.valueOf(-1), "permission_location")).intValue() == -1) {
			if (mLocationremindDialog != null) {
				mLocationremindDialog.dismiss();
				mLocationremindDialog = null;
			}
			mLocationremindDialog = new OptionDialog(29, getString(R.string.dialog_tips), getString(R.string.permission_remind_locoal), BleSmartDoorEga17DetailActivity.this, R.style.DialogTheme, new LocationDialogListener2(BleSmartDoorEga17DetailActivity.this));
			mLocationremindDialog.setCancelable(true);
			mLocationremindDialog.setCanceledOnTouchOutside(false);
			mLocationremindDialog.show();
		} else {
			applypermission();
		}

		imgDetailBg.setBackgroundResource(R.mipmap.wifi_control_pro_detail_bg);

		// Each id gets its own ViewClickListener(this, 7). Every id here needs a matching case in
		// onViewClicked, and ids without one fall through the switch silently.
		int buttonIds[] = {R.id.title_imgbtn_right, R.id.img_part, R.id.img_key_1, R.id.tv_key_1, R.id.layout_key_1,
				R.id.img_key_2, R.id.tv_key_2,R.id.layout_key_2,R.id.img_key_3,R.id.tv_key_3,R.id.layout_key_3,
				R.id.img_key_4, R.id.tv_key_4,R.id.layout_key_4,R.id.ll_btn_camera,R.id.img_timer,R.id.img_log,
		};
		for (int buttonId : buttonIds) {
			findViewById(buttonId).setOnClickListener(new ViewClickListener(this, 7));
		}
	}

	// 申请权限
	public void applypermission() {
		// If any BLE permission is missing, all of them are requested under code 1 and BLE setup
		// stops here. onRequestPermissionsResult reruns setup once all of them are granted.
		boolean needApply = false;
		for (String permission : AppConstants.permissionsBle) {
			if (androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), permission)
					!= PackageManager.PERMISSION_GRANTED) {
				needApply = true;
			}
		}
		if (needApply) {
			androidx.core.app.ActivityCompat.requestPermissions(this, AppConstants.permissionsBle, 1);
			return;
		}
		// Runs only when every permission in AppConstants.permissionsBle is granted. If Bluetooth
		// is off, the enable request is sent with code 10, and onActivityResult only logs its
		// result. bleIsOpen then stays false until setBleIsOpen or setBluetoothOn changes it.
		if (!BleManager.getInstance().initBle()) {
			showToastShort(getString(R.string.add_device_txt_unable_support_ble));
		} else {
			if (!BleManager.getInstance().isBluetoothEnabled()) {
				showToastShort(getString(R.string.add_device_txt_must_open_ble));
				Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				startActivityForResult(enableBtIntent, 10);
			} else {
				bleIsOpen = true;
			}
		}
	}

	@Override
	public void hindProDialog() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	// 连接蓝牙设备
	public void connectBle() {
		showProDialog(getResources().getString(R.string.lock_or_bluetooth_txt_connecting));
		Log.e("蓝牙连接", "连接已断开");
		isConnect = false;
		cancelConnectTimer();
		connectTimer = new BleConnectCountDownTimer5(this).start();
	}

	// 取消连接定时器
	public void cancelConnectTimer() {
		if (connectTimer != null) {
			connectTimer.cancel();
			connectTimer = null;
		}
	}

	// 监听蓝牙数据变化
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new BleSmartDoorEga17DetailHandler(this);

	// 检查相机权限
	public void checkCameraPermission() {
		// Uses request code 34. onRequestPermissionsResult reruns setup only for code 1, so a
		// camera grant is only logged. The toast appears when the request is made, whatever the
		// user then answers.
		int hasPermission = androidx.core.content.ContextCompat.checkSelfPermission(BleSmartDoorEga17DetailActivity.this, Manifest.permission.CAMERA);
		if (hasPermission != PackageManager.PERMISSION_GRANTED) {
			androidx.core.app.ActivityCompat.requestPermissions(BleSmartDoorEga17DetailActivity.this,
					new String[]{Manifest.permission.CAMERA}, 34);
			Toast.makeText(this, R.string.camera_detail_txt_no_permissions, Toast.LENGTH_SHORT).show();
		}
	}

	// 延迟连接
	public void postDelayedAction() {
		// The Handler binds to the calling thread's looper. BleConnectTask4 runs 300 ms after a
		// scan result matches bleName and the scan has been stopped.
		new Handler().postDelayed(new BleConnectTask4(this), 300);
	}

	// 显示断开连接的弹出框
	public void showDisconnectDialog() {
		// An earlier dialog still showing is closed first, so only one offline dialog is on
		// screen.
		if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
			dialogDeConnectd.dismiss();
			dialogDeConnectd.cancel();
		}
		tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.device_set_remind));
		builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
		builder.setCancelable(false);
		builder.setPositiveButton(getString(R.string.dialog_ok), new BleOfflineDialogClickListener(this));
		// The dialog is not shown while the activity is finishing, because showing a window for a
		// finishing activity can leak it or fail.
		if (!isFinishing()) {
			dialogDeConnectd = builder.show();
		}
	}

	// 监听设备连接断开
	@org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(BleMessage message) {
		int type = message.type;
		// Types 0 and 10 reopen event handling even after onStop. Every other type is dropped
		// while isShow is false.
		if (type == 0 || type == 10) {
			isShow = true;
		}
		if (!isShow) {
			return;
		}
		if (type == 0) {
			// The loop keeps the value of the last property whose key is "1". mWifiDevice and its
			// AliDeviceVo must already be set, from onResume or setWifiDevice.
			if (message.isInit) {
				String keynum = "";
				for (int i = 0; i < mWifiDevice.getAliDeviceVo().getProperties().size(); i++) {
					if (TextUtils.equals(((PropertyVo) ActivityUtils.getAliDeviceProperty(mWifiDevice, i)).getKey(), "1")) {
						keynum = ((PropertyVo) ActivityUtils.getAliDeviceProperty(mWifiDevice, i)).value;
					}
				}
				cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isConnect, "", "sss");
				// Without a link, the device is deleted on the server straight away. With a link,
				// the "FF" frame is sent first, and isDel routes the reply or a failed write to
				// the same server delete.
				if (!isConnect) {
					ApiRequests.deleteBluetoothDevice(
							98,
							19,
							BleSmartDoorEga17DetailActivity.this, mHandler,
							userId, deviceId, token, TAG);
				} else {
					if (keynum != null && !"".equals(keynum)) {
						// substring(2, 14) keeps 12 characters. For example, a 20-character value
						// gives characters 2 to 13, and a value shorter than 14 throws.
						keynum = keynum.substring(2, 14);
					}
					String data = BleCommandIdWriter.concat("FF", keynum);
					isDel = true;
					sendCommand(data);
				}
			}
		} else if (type == 1) {
			// status true only shows the offline text. false marks the link down, and shows the
			// disconnect dialog only for the first such event.
			if (message.status) {
				tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
			} else {
				Log.e("蓝牙连接", "连接已断开11111");
				isConnect = false;
				if (firstConnected) {
					firstConnected = false;
					showDisconnectDialog();
				}
			}
		} else if (type == 2) {
			// ConnectTimeoutRunnable runs 1000 ms after the connect event, on the looper of the
			// thread handling the event.
			isConnect = true;
			new Handler().postDelayed(new ConnectTimeoutRunnable(this), 1000);
			if (isFirst) {
				isFirst = false;
			}
			StringBuilder builder = new StringBuilder();
			String logTag = LogHelper.buildTag(TAG, "蓝牙连接", builder);
			CameraLogUtils.logPair(new StringBuilder("配对成功：address："), this.address, "==", logTag);
		} else if (type == 3) {// 蓝牙设备断开连接
			Log.e("蓝牙连接", "连接已断开");
			isConnect = false;
			tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));

		} else if (type == 4) {// 蓝牙设备扫描
			String bleName = message.name;
			String address = message.address;
			// The scanned name must match the intent's bleName exactly. Then the scan stops and
			// the connect is posted 300 ms later via postDelayedAction.
			if (bleName.equals(this.bleName)) {
				this.address = address;
				BleManager.getInstance().stopScan();
				postDelayedAction();
			}
		} else if (type == 6) {// 蓝牙发送完命令后的数据变化
			String data = message.message;
			// Cleared on every reply, so the next tap is not blocked by an earlier pending one.
			beginClick = false;
			if (data != null) {
				// A reply starting with 0F in either case ends the connect timeout and the
				// progress dialog. If isDel is set, the server delete follows; otherwise only a
				// toast is shown.
				if (data.startsWith("0F") || data.startsWith("0f")) {
					cancelConnectTimer();
					hindProDialog();
					if (isDel) {
						ApiRequests.deleteBluetoothDevice(
								98,
								19,
								BleSmartDoorEga17DetailActivity.this, mHandler,
								userId, deviceId, token, TAG);
					} else {
						Log.e("接收的数据", "接收数据daozhe");
						Toast.makeText(
								BleSmartDoorEga17DetailActivity.this,
								getString(R.string.bluetooth_txt_device_init_need_add),
								Toast.LENGTH_SHORT).show();
					}
				} else if (data.startsWith("32")) {
					hindProDialog();
					Log.e("接收message", data);
					if (isShowUpdata) {
						isShowUpdata = false;
						ApiRequests.getUpgradeVersionInfo(BleSmartDoorEga17DetailActivity.this, mHandler, token,
								userId, deviceId, 18, 9, TAG);
					}
				} else {
					// Every other reply is forwarded to mHandler as message 6.
					CommonUtils.sendHandlerMessage(mHandler, data, 6);
				}
			}
		} else if (type == 10) {
			// Starts a scan whose results arrive as type 4 events.
			Log.e("扫描设备", "扫描设备kaishi");
			tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
			BleManager.getInstance().startScan();

		} else if (type == 9) {
			isConnect = false;
			tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (timeCount != null) {
			timeCount.cancel();
			timeCount = null;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An empty result, as for a cancelled request, counts as not granted. For example, three
		// results with one denial leave allGranted false, so BLE setup is not rerun.
		boolean allGranted = grantResults.length > 0;
		for (int i = 0; i < grantResults.length; i++) {
			if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
				CameraLogUtils.logWithSuffix(new StringBuilder(), permissions[i], "已授权", "TAG");
			} else {
				allGranted = false;
			}
		}
		if (requestCode == 1 && allGranted) {
			applypermission();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		needRound = true;
		isShow = true;
		isplay11 = false;

		isCameraInfo = false;
		// Later resumes re-query the lock with the "32" frame, as long as bleId is known.
		if (!isFirst && bleId != null) {
			Log.e("onResume", "onResume");
			String data = "32" + " " + bleId.trim();
			sendCommand(data);
		}
		// getNetworkType returning -1 selects the offline path. Otherwise device info is fetched
		// from the server, and its result reaches mHandler.
		if (NetworkUtil.getNetworkType(this) != -1) {

			try {
				ApiRequests.getWifiAndGsmDeviceInfo(this, mHandler, userId, deviceId, token, TAG);

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Offline, the device is rebuilt from the keyJson extra. The title comes from alias,
			// and the name from bleName after its first 7 characters; for example, "ABCDEFGDoor"
			// shows "Door".
			mWifiDevice = new WifiDevice();
			AliDeviceVo aliDeviceVo = new AliDeviceVo();
			if (bleName != null && bleName.length() > 7) {
				tvDeviceName.setText(bleName.substring(7));
			}
			// keyJson is parsed into a List of PropertyVo using the type from
			// BleSmartDoorEga17ListTypeToken.
			List<PropertyVo> listVo = mGson.fromJson(keyJson, new BleSmartDoorEga17ListTypeToken(this).getType());
			aliDeviceVo.setProperties(listVo);
			if (mWifiDevice != null) {
				for (int i = 0; i < aliDeviceVo.getProperties().size(); i++) {
					if (aliDeviceVo.getProperties().get(i).key.equals("1")) {
						if (aliDeviceVo.getProperties().get(i).value.length() > 16) {
							bleId = aliDeviceVo.getProperties().get(i).value.substring(2, 15);
							Log.e("bleId", bleId);
						}
					}
				}
			}
			setBarTitle(alias);
			// Connects only when there is no link, so resuming with a live connection does not
			// restart it.
			if (!isConnect) {
				connectBle();
			}
			mWifiDevice.setPrimaryUser(primaryUser);
			// The AliDeviceVo is set on mWifiDevice before updateProperties runs, because
			// updateProperties reads icons from mWifiDevice by index.
			mWifiDevice.setAliDeviceVo(aliDeviceVo);
			updateProperties(aliDeviceVo.properties);
		}

	}

	/**
	 * Walks the properties once, doing nothing for a null or empty list. deviceIcon is read from
	 * mWifiDevice at the same index i, so the list must match mWifiDevice's own property list.
	 */
	public void updateProperties(List<PropertyVo> properties) {
		if (properties != null && properties.size() > 0) {
			deviceIcon = "";
			for (int i = 0; i < properties.size(); i++) {
				// keyNum is read into doorNum only when deviceType is "BLUETOOTH_EGA14".
				if ("BLUETOOTH_EGA14".equals(deviceType)) {
					if (TextUtils.equals(properties.get(i).key, "keyNum")) {
						doorNum = BleProtocolHelper.toInt(properties.get(i).value);
					}
				}
				if (TextUtils.equals(properties.get(i).key, "menuCode")) {
					// 模式
					assistenValueNow = properties.get(i).value;
				}
				if (TextUtils.equals(properties.get(i).key, "1")) {
					// Uses the same substring(2, 15) rule as the offline path. A value of 16
					// characters or fewer leaves bleId unchanged.
					if (properties.get(i).value.length() > 16) {
						bleId = properties.get(i).value.substring(2, 15);
						Log.e("bleId", bleId);
					}
				}

				if (TextUtils.equals(properties.get(i).key, "Switch_1")) {
					// 开关
					mapKeyStatus.put(properties.get(i).key, properties.get(i).value);
					deviceIcon = ((PropertyVo) ActivityUtils.getAliDeviceProperty(mWifiDevice, i)).icon;
				}
				if (TextUtils.equals(properties.get(i).key, "Switch_3")) {
					mapKeyStatus.put(properties.get(i).key, properties.get(i).value);
				}
				if (TextUtils.equals(properties.get(i).key, "Switch_2")) {
					mapKeyStatus.put(properties.get(i).key, properties.get(i).value);
				}
				if (TextUtils.equals(properties.get(i).key, "Switch_4")) {
					mapKeyStatus.put(properties.get(i).key, properties.get(i).value);
				}

				if (TextUtils.equals(properties.get(i).key, "GateStatus")) {
					// 锁影子
					mapKeyStatus.put(properties.get(i).key, properties.get(i).value);
					if (properties.get(i).value.equals("1")) {
					}

				}
				CommonUtils.getWifiControlStateIcon(deviceIcon, doorStatus);
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only logs the result. A successful Bluetooth-enable request (code 10) does not set
		// bleIsOpen here.
		super.onActivityResult(requestCode, resultCode, data);
		BleCommandIdWriter.logNumber("resultCode: ", resultCode, TAG);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Resets the stored primaryUser to 0 with commit, which writes synchronously before
		// teardown continues.
		editor.putInt("primaryUser", 0);
		editor.commit();
		if (timeCount != null) {
			timeCount.cancel();
			timeCount = null;
		}
		needRound = false;
		firstConnected = false;
		isConnect = false;
		bleIsOpen = false;
		// The teardown steps undo onCreate and onResume in turn: connect timer, progress dialog,
		// link and scan, EventBus, service and receiver.
		cancelConnectTimer();
		hindProDialog();
		//停止连接
		disconnectController();
		org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
		// 停止服务
		stopService(intentService);
		unregisterReceiver(receiver);
		receiver = null;
	}

	/**
	 * Once set by a type 0 event, a failed write and a 0F reply both lead to the server delete
	 * instead of a reconnect or toast.
	 */
	boolean isDel;

	public void sendCommand(String data) {
		// An empty string only shows a toast. A null string throws here, since equals is called on
		// it.
		if (data.equals("")) {
			Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
			return;
		}
		// exc has one byte per element of the array returned by concatAndSplit for the separator "
		// ". Each element contributes only element 0 of HexCodec.hexToBytes.
		String[] hexDataArray = CameraLogUtils.concatAndSplit("发送命令Data: ", data, TAG, " ");
		try {
			byte[] exc = new byte[hexDataArray.length];
			for (int i = 0; i < hexDataArray.length; i++) {
				byte bt = HexCodec.hexToBytes(hexDataArray[i])[0];
				exc[i] = bt;
			}
			// A failed write either deletes on the server (when isDel is set) or drops the link
			// and posts message 7. A successful write is taken as proof of a live link.
			boolean isWrite = controller.writeBytes(exc);
			Log.e("sss", "isWrite=" + isWrite);
			if (!isWrite) {
				if (isDel) {
					ApiRequests.deleteBluetoothDevice(
							98,
							19,
							BleSmartDoorEga17DetailActivity.this, mHandler,
							userId, deviceId, token, TAG);
				} else {
					isConnect = false;
					disconnectController();
					mHandler.sendEmptyMessage(7);
				}
			} else {
				isConnect = true;
			}
		} catch (Exception e) {
			CameraLogUtils.logExceptionDebug(e, new StringBuilder("error:"), TAG);
			mHandler.sendEmptyMessage(7);
		}
	}

	/**
	 * 断开设备连接
	 */
	public void disconnectController() {
		// Also stops any scan still running, so no type 4 event triggers a reconnect afterwards.
		isConnect = false;
		if (controller != null) {
			controller.disconnect();
			controller.stopScan();
		}
	}

	@Override
	public void showProDialog(String message) {
		// The message is applied only when the dialog is first created. Later calls re-show it
		// with its original text.
		if (dialog == null) {
			dialog = LoadingDialog2.create(this);
			LoadingDialog2.setMessage(message);
			dialog.show();
		} else {
			dialog.show();
		}
	}

	@Override
	public void showProDialog() {
		// Unlike the String overload, this always builds a fresh dialog and closes any one still
		// showing.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = LoadingDialog2.create(this);
		cn.jiguang.a.LogAndViewSteps.setLoadingMessage(getResources(), R.string.foot_view_loading, dialog);
		dialog.show();
	}

	@Override
	public void onStop() {
		// Camera popups and the preview player are released here. Clearing needRound and isShow
		// stops polling restarts and most event handling until onResume.
		if (pop != null) {
			pop.dismiss();
		}
		if (popXm != null) {
			popXm.destroyPlayer();
		}
		needRound = false;
		isShow = false;
		super.onStop();
	}

	public void onViewClicked(View view) {
		try {
			// Gate for taps while disconnected. With reconnect at 0, the tap starts connectBle,
			// sets reconnect to 1 and still goes on to the switch. The next disconnected tap
			// resets reconnect to 0, shows a toast and returns, so taps alternate between those
			// two paths. reconnect is not reset when a connection succeeds.
			if (!isConnect) {
				if (reconnect != 0) {
					reconnect = 0;
					showToastShort(getString(R.string.add_bluetooth_disconnected));
					return;
				} else {
					connectBle();
					reconnect = reconnect + 1;
				}
			}
			switch (view.getId()) {
				case R.id.title_imgbtn_right: {
					try {
						// Settings receive the device as JSON, the raw bleId and, when present,
						// its BleProtocolHelper.toHexCode form as blecode.
						if (mWifiDevice != null) {
							Intent intent = new Intent(BleSmartDoorEga17DetailActivity.this, WifiDevicesSetActivity.class);
							intent.putExtra("deviceJson", mGson.toJson(mWifiDevice));
							intent.putExtra("deviceType", deviceType);
							intent.putExtra("hasBleControl", true);
							intent.putExtra("bleId", bleId);
							intent.putExtra("deviceId", deviceId);
							if (bleId != null) {
								// 要转成16进制传。
								intent.putExtra("blecode", BleProtocolHelper.toHexCode(bleId.trim()));
								Log.e("blecode..", bleId.trim()
										+ "=========" + BleProtocolHelper.toHexCode(bleId.trim()) + "===");
							}
							intent.putExtra("isOpen24Mode", isOpen24Mode);
							intent.putExtra("assistenValueNow", assistenValueNow);
							startActivity(intent);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				}
				case R.id.img_key_1:
				case R.id.tv_key_1:
				case R.id.layout_key_1: {
					// An empty address starts a reconnect, but the tap still goes on. With
					// Bluetooth off, it asks the user to enable it and returns without sending.
					if (address == null || "".equals(address)) {
						Log.e("控制11", "控制" + isConnect);
						isConnect = false;
						tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
						connectBle();
					}
					Log.e("控制22", "控制" + isConnect);
					if (!bleIsOpen) {
						showToastShort(getString(R.string.add_device_txt_must_open_ble));
						Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
						startActivityForResult(enableBtIntent, 10);
						return;
					}
					// mRout is set before sending so getRoutKeyText can name this key. The frame
					// is "3A", bleId, "04" and the key number; key 2, for example, ends with "02".
					mRout = 1;
					String data = "3A" + " " + bleId.trim() + " " + "04" + " " + "01";
					sendCommand(data);
					break;
				}
				case R.id.img_key_2:
				case R.id.tv_key_2:
				case R.id.layout_key_2: {
					if (address == null || "".equals(address)) {
						Log.e("控制11", "控制" + isConnect);
						isConnect = false;
						tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
						connectBle();
					}
					Log.e("控制22", "控制" + isConnect);
					if (!bleIsOpen) {
						showToastShort(getString(R.string.add_device_txt_must_open_ble));
						Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
						startActivityForResult(enableBtIntent, 10);
						return;
					}
					mRout = 2;
					String data = "3A" + " " + bleId.trim() + " " + "04" + " " + "02";
					sendCommand(data);
					break;
				}

				case R.id.img_key_3:
				case R.id.tv_key_3:
				case R.id.layout_key_3: {
					if (address == null || "".equals(address)) {
						Log.e("控制11", "控制" + isConnect);
						isConnect = false;
						tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
						connectBle();
					}
					Log.e("控制22", "控制" + isConnect);
					if (!bleIsOpen) {
						showToastShort(getString(R.string.add_device_txt_must_open_ble));
						Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
						startActivityForResult(enableBtIntent, 10);
						return;
					}
					mRout = 3;
					String data = "3A" + " " + bleId.trim() + " " + "04" + " " + "03";
					sendCommand(data);
					break;
				}
				case R.id.img_key_4:
				case R.id.tv_key_4:
				case R.id.layout_key_4:{
					if (address == null || "".equals(address)) {
						Log.e("控制11", "控制" + isConnect);
						isConnect = false;
						tvBluetoothStatus.setText(getString(R.string.device_wifible_bleoffline));
						connectBle();
					}
					Log.e("控制22", "控制" + isConnect);
					if (!bleIsOpen) {
						showToastShort(getString(R.string.add_device_txt_must_open_ble));
						Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
						startActivityForResult(enableBtIntent, 10);
						return;
					}
					mRout = 4;
					String data = "3A" + " " + bleId.trim() + " " + "04" + " " + "04";
					sendCommand(data);
					break;
				}
				case R.id.img_timer: {
					// The timer screen gets the device id, the type and mWifiDevice as JSON.
					Intent intentTimer = new Intent(BleSmartDoorEga17DetailActivity.this, WifiDeviceTimerListActivity.class);
					intentTimer.putExtra("deviceId", deviceId);
					intentTimer.putExtra("deviceType", deviceType);
					intentTimer.putExtra("deviceJson", mGson.toJson(mWifiDevice));
					startActivity(intentTimer);
					break;
				}
				case R.id.img_log: {
					// Vibrates with vibe from API 26, otherwise for 70 ms, before opening the
					// operation record screen.
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
						vibrator.vibrate(vibe);
					} else {
						vibrator.vibrate(70);
					}
					Intent intent = new Intent(BleSmartDoorEga17DetailActivity.this, WifiDeviceOptRecordActivity.class);
					intent.putExtra("deviceId", deviceId);
					intent.putExtra("deviceType", deviceType);
					intent.putExtra("primaryUser", mWifiDevice.getPrimaryUser());
					startActivity(intent);
					break;
				}
				case R.id.img_part: {
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
						vibrator.vibrate(vibe);
					} else {
						vibrator.vibrate(70);
					}
					// A two-token frame: "33" followed by bleId.
					String data = "33" + " " + bleId.trim();
					sendCommand(data);
					break;
				}
				case R.id.ll_btn_camera: {
					// From API 26 each tap toggles isplay11. Model "XM" opens or destroys a
					// CameraPreviewPopWindow, and other models open or dismiss a CameraPopWindow.
					// A null cameraInfo throws and is only logged by the catch below.
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
						checkCameraPermission();
						if (TextUtils.equals(cameraInfo.getModel(), "XM")) {
							isplay11 = !isplay11;
							Log.e("isplay11", "" + isplay11);
							if (isplay11) {
								Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
								popXm = new CameraPreviewPopWindow(BleSmartDoorEga17DetailActivity.this, cameraInfo, accountGwell);
								popXm.toggleTopPopup(llBtnCamera);
							} else {
								if (popXm != null) {
									popXm.destroyPlayer();
								}
							}
						} else {
							isplay11 = !isplay11;
							Log.e("isplay11", "" + isplay11);
							if (isplay11) {
								Log.e("isplay11", "" + cameraInfo.getDeviceSerial());
								pop = new CameraPopWindow(BleSmartDoorEga17DetailActivity.this, cameraInfo, accountGwell);
								pop.togglePopup(llBtnCamera);
							} else {
								if (pop != null) {
									pop.dismiss();
								}
							}
						}
					} else {
						// Below API 26, DeviceSerial becomes callID and devicePwd comes from the
						// JSON in Content. Only non-XM cameras open CameraGwDetailActivity; for XM
						// this path does nothing.
						String code = null;
						String devicePwd = null;
						if ((cameraInfo.getProperties() != null) && (cameraInfo.getProperties()).size() > 0) {
							for (int i = 0; i < cameraInfo.getProperties().size(); i++) {
								if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "DeviceSerial")) {
									code = cameraInfo.getProperties().get(i).value;
								}
								if (TextUtils.equals(cameraInfo.getProperties().get(i).key, "Content")) {
									String content = cameraInfo.getProperties().get(i).value;
									if (content != null) {
										CameraContentVo cameraContentVo = (CameraContentVo) mGson.fromJson(content, CameraContentVo.class);
										if (cameraContentVo != null) {
											devicePwd = cameraContentVo.getDevicePwd();
										}
									}
								}
							}
						}
						if (!TextUtils.equals(cameraInfo.getModel(), "XM")) {
							Intent intent = new Intent(BleSmartDoorEga17DetailActivity.this, CameraGwDetailActivity.class);
							intent.putExtra("alias", cameraInfo.getDeviceAlias());
							intent.putExtra("account", accountGwell);
							intent.putExtra("callID", code);
							intent.putExtra("cameraInfo", cameraInfo);
							intent.putExtra("callPwd", devicePwd);
							startActivity(intent);
						}
					}
					break;
				}
			}
		} catch (Exception e) {
			// Every exception from the tap path, including those from the connect gate, is only
			// logged here.
			cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("onViewClicked: "), TAG);
		}
	}


	/**
	 * Whether the screen is on, as the screen on/off broadcasts report it.
	 */
	boolean screenOn = true;

	public static void setScreenOn(BleSmartDoorEga17DetailActivity ctx, boolean on) {
		ctx.screenOn = on;
	}

	/**
	 * Returns the same mHandler as getMainHandler.
	 */
	public static Handler getHandler(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.mHandler;
	}

	/**
	 * Returns the same SharedPreferences as getPrefs.
	 */
	public static SharedPreferences getSp(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.sp;
	}

	public static LinearLayout getLlBtnCamera(BleSmartDoorEga17DetailActivity ctx) {
		return getCameraButton(ctx);
	}

	public static TextView getStatusTextView(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.tvBluetoothStatus;
	}

	public static AlertDialog getDialogDeConnectd(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.dialogDeConnectd;
	}

	public static AlertDialog getOfflineDialog(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.dialogDeConnectd;
	}

	public static boolean isBleIsOpen(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.bleIsOpen;
	}

	public static void setBluetoothOn(BleSmartDoorEga17DetailActivity ctx, boolean on) {
		ctx.bleIsOpen = on;
	}

	public static boolean isConnect(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.isConnect;
	}

	public static void setBleConnected(BleSmartDoorEga17DetailActivity ctx, boolean connected) {
		ctx.isConnect = connected;
	}

	public static boolean isShow(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.isShow;
	}

	public static boolean isShowVer(BleSmartDoorEga17DetailActivity ctx) {
		return ctx.isShowVer;
	}

	/**
	 * The lock is connected: as for a connect event, the link is shown online and the clock set a
	 * second later.
	 */
	public static void handleConnected(BleSmartDoorEga17DetailActivity ctx) {
		new Handler().postDelayed(new ConnectTimeoutRunnable(ctx), 1000);
	}

	/**
	 * Alias for disconnectController: clears isConnect, disconnects and stops scanning.
	 */
	public void disconnectBle() {
		disconnectController();
	}

	/**
	 * The link was given up: the connect timeout is no longer needed.
	 */
	public void refreshBleState() {
		cancelConnectTimer();
	}

	/**
	 * The chosen-card sync starts with the clock frame; the lock's replies carry it on.
	 */
	public static void sendChooseCardCommand(BleSmartDoorEga17DetailActivity ctx) {
		sendTimeCommand(ctx);
	}

	public static void showToastMessage1(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void showToastMessage2(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void showToastMessage3(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void showToastMessage4(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void showToastMessage5(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void showToastMessage6(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void showToastMessage7(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void showToastMessage8(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void showToastMessage9(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void showToastMessage10(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void showToastMessage11(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void showToastMessage12(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void showToastMessage13(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void showToastMessage14(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}

	public static void showToastMessage15(BleSmartDoorEga17DetailActivity ctx, String text) {
		ctx.showToastShort(text);
	}
}
