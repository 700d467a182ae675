/*
 * Runs the firmware-update screen for one device. onCreate reads the saved token and userId from
 * the "xhouseiot" preferences and takes the device from AppConstants.currDeviceInfo and the
 * "deviceType" extra. It then sets the icon, the name label and a category string, and calls
 * checkVersion to ask the server for the upgrade version. Server replies and request failures come
 * back as messages on mHandler, a FirmwareUpdatesHandler built with this activity. The same
 * instance is passed to the click listeners and the countdown timer. startUpdate sends the upgrade
 * request. startTimeCount creates the timer once and restarts it after that, and onDestroy cancels
 * it and drops the reference.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import app.constants.AppConstants;

public class FirmwareUpdatesActivity extends BaseActivity {

	TextView tvUpdate;
	TextView tvCurrentVersion;
	TextView tvNewVersion;
	TextView tvUpdateMessage;
	LinearLayout layoutVersionExistNew;
	TextView tvVersionMessage;
	LinearLayout layoutVersionIsLast;
	ImageView imgDeviceIcon;
	TextView tvDeviceName;
	TextView tvVersionName;
	ImageView imgNotify;

	private DeviceInfo deviceInfo;
	/**
	 * Never changed inside this class; other code reads and sets it through isUpdating and
	 * setUpdating.
	 */
	private boolean isUpdating = false;
	/**
	 * Set back to false in onDestroy, so isShowing(activity) returns false once the screen is torn
	 * down.
	 */
	private boolean isShowing = false;
	/**
	 * Stays null until the first startTimeCount call, and is set to null again in onDestroy.
	 */
	private CountDownTimer timeCount;
	private SharedPreferences sp;
	private SharedPreferences.Editor edt;
	private String token;
	private long userId;
	public static final int DEFAULT_VALUE = 0;
	private String deviceType;
	private String latestVersion;
	DeviceOptionDialog updaDialog;
	DeviceOptionDialog wifiupdaDialog;
	private com.google.gson.Gson mGson;
	/**
	 * Category chosen in onCreate from deviceType. Several models share one category: WIFI_SS,
	 * WIFI_SS86 and WIFI_SSUS all map to "WIFI_SS", and the three LCP variants map to "WIFI_LCP".
	 * It stays null for a type the onCreate chain does not match.
	 */
	private String currDeviceType;

	/**
	 * Built when the instance is created, so it exists before onCreate runs. It receives the
	 * ApiRequests results, and also the failure messages posted here: what 1 for a failed version
	 * check and what 3 for a failed upgrade request.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new FirmwareUpdatesHandler(this);

	// Accessors used by this screen's handler, listeners and timer
	public static DeviceInfo getDeviceInfo(FirmwareUpdatesActivity activity) {
		return activity.deviceInfo;
	}

	public static SharedPreferences.Editor getEditor(FirmwareUpdatesActivity activity) {
		return activity.edt;
	}

	public static boolean isShowing(FirmwareUpdatesActivity activity) {
		return activity.isShowing;
	}

	public static boolean isUpdating(FirmwareUpdatesActivity activity) {
		return activity.isUpdating;
	}

	public static String getLatestVersion(FirmwareUpdatesActivity activity) {
		return activity.latestVersion;
	}

	public static Handler getHandler(FirmwareUpdatesActivity activity) {
		return activity.mHandler;
	}

	public static CountDownTimer getTimeCount(FirmwareUpdatesActivity activity) {
		return activity.timeCount;
	}

	public static void setShowing(FirmwareUpdatesActivity activity, boolean isShowing) {
		activity.isShowing = isShowing;
	}

	public static void setUpdating(FirmwareUpdatesActivity activity, boolean isUpdating) {
		activity.isUpdating = isUpdating;
	}

	public static void setLatestVersion(FirmwareUpdatesActivity activity, String latestVersion) {
		activity.latestVersion = latestVersion;
	}

	/**
	 * The first call stores the timer that start() returns. Later calls restart that same
	 * instance, and CountDownTimer.start begins again from the full duration. After onDestroy
	 * clears the field, the next call builds a new timer.
	 */
	public static void startTimeCount(FirmwareUpdatesActivity activity) {
		CountDownTimer timeCount = activity.timeCount;
		if (timeCount == null) {
			activity.timeCount = new FirmwareUpdatesCountDownTimer(activity).start();
		} else {
			timeCount.start();
		}
	}

	/**
	 * The update button is disabled before the request goes out, so repeated taps cannot send
	 * another request while one is pending. It is enabled again only on the exception path here,
	 * or by code that handles the reply.
	 */
	public static void startUpdate(FirmwareUpdatesActivity activity) {
		activity.tvUpdate.setEnabled(false);
		try {
			// The three WIFI_SS models are folded into "WIFI_SS" again here. For example,
			// WIFI_SSMINI gets "WIFI_SSMINI" in onCreate but becomes "WIFI_SS" once an update
			// starts.
			if (activity.deviceType.equals("WIFI_SS86") || activity.deviceType.equals("WIFI_SSUS")
					|| activity.deviceType.equals("WIFI_SSMINI")) {
				activity.currDeviceType = "WIFI_SS";
			}
			ApiRequests.sendDeviceUpgrade(activity, activity.mHandler, activity.token, activity.userId,
					activity.deviceInfo.getId(), activity.TAG);
		} catch (Exception e) {
			activity.tvUpdate.setEnabled(true);
			// The exception text is delivered as message 3, so the handler reports it the same way
			// as any other upgrade failure.
			CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 3);
		}
	}
	
	
	@Override
	public final void onDestroy() {
		super.onDestroy();
		isShowing = false;
		// Cancelling stops further ticks and the onFinish callback. Setting the field to null
		// makes startTimeCount build a fresh timer.
		if (timeCount != null) {
			timeCount.cancel();
			timeCount = null;
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_firmware_updates);
		tvUpdate = (TextView) findViewById(R.id.tv_update);
		tvCurrentVersion = (TextView) findViewById(R.id.tv_current_version);
		tvNewVersion = (TextView) findViewById(R.id.tv_new_version);
		tvUpdateMessage = (TextView) findViewById(R.id.tv_update_message);
		layoutVersionExistNew = (LinearLayout) findViewById(R.id.layout_version_exist_new);
		tvVersionMessage = (TextView) findViewById(R.id.tv_version_message);
		layoutVersionIsLast = (LinearLayout) findViewById(R.id.layout_version_is_last);
		imgDeviceIcon = (ImageView) findViewById(R.id.img_device_icon);
		tvDeviceName = (TextView) findViewById(R.id.tv_device_name);
		tvVersionName = (TextView) findViewById(R.id.tv_version_name);
		imgNotify = (ImageView) findViewById(R.id.img_notify_set);
		// The editor is created once and kept in edt, which other classes get through getEditor.
		sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
		edt = sp.edit();
		String temp = sp.getString("userId", "");
		token = sp.getString("token", "");
		// An empty or missing userId leaves the field at 0. A non-numeric value makes
		// Long.parseLong throw here.
		if (!TextUtils.isEmpty(temp))
			userId = Long.parseLong(temp);
		// Configures Gson to write null fields, leave HTML characters unescaped, serialize complex
		// map keys and skip inner classes.
		com.google.gson.GsonBuilder gb = new com.google.gson.GsonBuilder();
		gb.enableComplexMapKeySerialization();
		gb.disableHtmlEscaping();
		gb.disableInnerClassSerialization();
		gb.serializeNulls();
		mGson = gb.create();
		// deviceType must be non-null, because the chain below calls equals on it directly.
		deviceType = getIntent().getStringExtra("deviceType");
		// This static field must already hold the device when the screen starts, since
		// checkVersion and startUpdate call deviceInfo.getId().
		deviceInfo = AppConstants.currDeviceInfo;

		registerBack();
		setBarTitle(getString(R.string.rf_device_set_txt_check_update));

		// Each branch sets a matching icon, name string and category. A type that matches no
		// branch keeps the layout's default icon and name.
		if (deviceType.equals("RF_GH")) {
			imgDeviceIcon.setImageResource(R.mipmap.rf_gateway_update_icon);
			tvDeviceName.setText(R.string.add_device_txt_rf);
			currDeviceType = "LINE";
		}
		else if (deviceType.equals("WIFI_SS")) {
			imgDeviceIcon.setImageResource(R.mipmap.wifi_device_update_icon);
			tvDeviceName.setText(R.string.add_device_txt_wifi_socket);
			currDeviceType = "WIFI_SS";
		}
		else if (deviceType.equals("WIFI_SS86")) {
			imgDeviceIcon.setImageResource(R.mipmap.wifi_86device_update_icon);
			tvDeviceName.setText(R.string.add_device_txt_wifi_socket86);
			currDeviceType = "WIFI_SS";
		}
		else if (deviceType.equals("WIFI_SSMINI")) {
			imgDeviceIcon.setImageResource(R.mipmap.wifi_smart_update_icon);
			tvDeviceName.setText(R.string.add_device_txt_wifi_smart);
			currDeviceType = "WIFI_SSMINI";
		}
		else if (deviceType.equals("WIFI_SSUS")) {
			imgDeviceIcon.setImageResource(R.mipmap.wifi_device_us_update_icon);
			tvDeviceName.setText(R.string.add_device_txt_wifi_socket_us);
			currDeviceType = "WIFI_SS";
		}
		else if (deviceType.equals("WIFI_ONE_LCP")) {
			imgDeviceIcon.setImageResource(R.mipmap.wifi_lcp_1_update_icon);
			tvDeviceName.setText(R.string.add_device_txt_light_control_wifi1);
			currDeviceType = "WIFI_LCP";
		}
		else if (deviceType.equals("XH_LR005")) {
			imgDeviceIcon.setImageResource(R.mipmap.updata_xh005);
			tvDeviceName.setText(R.string.device_xh005);
			currDeviceType = "XH_LR005";
		}
		else if (deviceType.equals("WIFI_TWO_LCP")) {
			imgDeviceIcon.setImageResource(R.mipmap.wifi_lcp_2_update_icon);
			tvDeviceName.setText(R.string.add_device_txt_light_control_wifi2);
			currDeviceType = "WIFI_LCP";
		}
		else if (deviceType.equals("WIFI_THREE_LCP")) {
			imgDeviceIcon.setImageResource(R.mipmap.wifi_lcp_3_update_icon);
			tvDeviceName.setText(R.string.add_device_txt_light_control_wifi3);
			currDeviceType = "WIFI_LCP";
		}
		else if (deviceType.equals("WIFI_CONTROL")) {
			imgDeviceIcon.setImageResource(R.mipmap.wifi_control_update_icon);
			tvDeviceName.setText(R.string.add_wifi_control_txt_title_garate);
			currDeviceType = "WIFI_CONTROL";
		}
		else if (deviceType.equals("WIFI_REMOTE_CONTROL")) {
			imgDeviceIcon.setImageResource(R.mipmap.wifi_control_pro_update_icon);
			tvDeviceName.setText(R.string.add_wifi_control_txt_title_wifi_pro);
			currDeviceType = "WIFI_REMOTE_CONTROL";
		}
		else if (deviceType.equals("WIFI_RC_MINI") || deviceType.equals("WIFI_SM05_02")) {
			imgDeviceIcon.setImageResource(R.mipmap.wifi_rc_mini_update_icon);
			tvDeviceName.setText(R.string.add_wifi_control_txt_title_rc_mini);
			currDeviceType = "WIFI_RC_MINI";
		}

		else if (deviceType.equals("WIFI_RF_CONTROL") || deviceType.equals("WIFI_SM18_03")) {
			imgDeviceIcon.setImageResource(R.mipmap.wifi_rf_control_update);
			tvDeviceName.setText(R.string.add_wifi_control_txt_title_wifi_rf);
			currDeviceType = "WIFI_RF_CONTROL";
		}

		else if (deviceType.equals("WIFI_S6_PRO")) {
			imgDeviceIcon.setImageResource(R.mipmap.wifi_rf_control_update);
			tvDeviceName.setText(R.string.updata_wifi);
			currDeviceType = "WIFI_S6_PRO";
		}

		else if (deviceType.equals("LORA_GSM_HOST")) {
			imgDeviceIcon.setImageResource(R.mipmap.updata_lorahostgsm);
			tvDeviceName.setText(R.string.add_device_txt_gsm_lora);
			currDeviceType = "LORA_GSM_HOST";
		}
		else if (deviceType.equals("WIFI_ROLLING_DOOR")) {
			imgDeviceIcon.setImageResource(R.mipmap.wifi_rolling_door_update);
			tvDeviceName.setText(R.string.add_wifi_control_txt_title_wifi_roller_door);
			currDeviceType = "WIFI_ROLLING_DOOR";
		}
		else if (deviceType.equals("LORA_HOST")) {
			imgDeviceIcon.setImageResource(R.mipmap.rf_gateway_update_icon);
			tvDeviceName.setText(R.string.add_device_txt_lora_host);
			currDeviceType = "LORA_HOST";
		}
		else if (deviceType.equals("GSM_CONTROL")) {
			imgDeviceIcon.setImageResource(R.mipmap.updata_4g01);
			tvDeviceName.setText(R.string.add_gsm_device);
			currDeviceType = "GSM_CONTROL";
		}else if (deviceType.equals("WIFI_TRANSPONDER")) {
			imgDeviceIcon.setImageResource(R.mipmap.update_wifi_transponder);
			tvDeviceName.setText(R.string.wifi_transponed_devicetype);
			currDeviceType = "WIFI_TRANSPONDER";
		}
		else if (deviceType.equals("WIFI_SMART_GATE") || deviceType.equals("GSM_SMART_GATE")) {
			imgDeviceIcon.setImageResource(R.mipmap.gsmandwifi_updata);
			tvDeviceName.setText(R.string.add_device_txt_gate_curtain1);
			currDeviceType = deviceType;
		}
		
		// The version query is sent before the click listeners are attached.
		checkVersion();
		getIntent().getBooleanExtra("autoUpdate", false);
		findViewById(R.id.tv_update).setOnClickListener(new FirmwareWifiUpdateClickListener(this));
		findViewById(R.id.img_notify_set).setOnClickListener(new FirmwareNotifyToggleListener(this));
	}


	
	/**
	 * The request's arguments are the session token, userId and device id, plus the fixed values 0
	 * and 1. The reply reaches mHandler. If building or sending the request throws, the exception
	 * text is posted as message 1.
	 */
	public final void checkVersion() {
		try {
			ApiRequests.getUpgradeVersion(this, mHandler, token, userId, deviceInfo.getId(), 0, 1, TAG);
		} catch (Exception e) {
			e.printStackTrace();
			CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 1);
		}

	}

	


	public static DeviceInfo getDevice(FirmwareUpdatesActivity activity) {
		return activity.deviceInfo;
	}

	/**
	 * Same behaviour as startTimeCount, which it calls directly.
	 */
	public static void startCountDown(FirmwareUpdatesActivity activity) {
		startTimeCount(activity);
	}

	/**
	 * Called by the view binding for tv_update; runs the screen's listener for it.
	 */
	public void onViewClicked() {
		new FirmwareWifiUpdateClickListener(this).onClick(findViewById(R.id.tv_update));
	}

	/**
	 * Called by the view binding for img_notify_set; runs the screen's listener for it.
	 */
	public void onViewClickedRemind() {
		new FirmwareNotifyToggleListener(this).onClick(findViewById(R.id.img_notify_set));
	}
}
