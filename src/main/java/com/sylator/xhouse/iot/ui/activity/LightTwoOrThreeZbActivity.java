/*
 * Shows and controls a two- or three-gang light switch chosen by the "deviceType" intent extra,
 * drawing ZIGBEE_THREE_LCP with a third switch and background and any other type with two. Each
 * resume sets needRound, requests the device info through ApiRequests with mHandler as the reply
 * target, and restarts a LightDelayTimer. Pause and destroy cancel that timer and clear needRound.
 * mapKeyStatus and mapKeyCode, both keyed by ControlCommand key names, drive the button images in
 * updateLightViews and the command codes picked in onClick. The static accessors expose the
 * private fields and methods to any code holding a reference to the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.constants.AppConstants;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.FileLogUtils;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.RfDeviceInfo;
import com.sylator.xhouse.iot.entity.RfRCOperateVo;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import device.types.ControlCommand;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LightTwoOrThreeZbActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton titleImgbtnRight;
	private RecyclerView recycleRemoteDetailLog;

	private Gson mGson;
	private TextView tvLightName, tvLightNo;
	private RelativeLayout layoutLightBg;
	private ImageButton imgbtnSwitch1, imgbtnSwitch2, imgbtnSwitch3;
	private ImageView imgLight1, imgLight2, imgLight3;
	private LinearLayout layoutControl3, layoutLightBg3;
	private RfRcLogAdapter adapter;
	private RfDeviceInfo rfDeviceInfo;
	private List<RfRCOperateVo> rfDeviceOperatesVoList;
	/**
	 * Built during field initialisation with this activity, so it exists before onCreate runs;
	 * every request in this class passes it as the reply target.
	 */
	private Handler mHandler = new LightTwoOrThreeZbHandler(this);
	/**
	 * Maps a ControlCommand key name to its state; the value 1 is read as on and any other value
	 * as off, both when drawing and when choosing the next command.
	 */
	private Map<String, Integer> mapKeyStatus;
	/**
	 * Maps a ControlCommand key name to the code string handed to sendKeyCommand; it starts empty
	 * in onCreate, so a key that was never put yields a null code.
	 */
	private Map<String, String> mapKeyCode;

	private String token,deviceType;
	private Long userId;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private DeviceInfo deviceInfo;
	/**
	 * True only between onResume and the next onPause or onDestroy, and readable from outside
	 * through isNeedRound.
	 */
	private boolean needRound = false;
	/**
	 * The running LightDelayTimer, or null before the first resume and after pause or destroy.
	 */
	private CountDownTimer timeCount;
	public static final int FLAG_NONE = 0;

	/**
	 * This and the following static accessor pairs let other classes read or replace the
	 * activity's private state directly, with no checks of their own.
	 */
	public static RfRcLogAdapter getAdapter(LightTwoOrThreeZbActivity activity) {
		return activity.adapter;
	}

	public static SharedPreferences.Editor getEditor(LightTwoOrThreeZbActivity activity) {
		return activity.editor;
	}

	public static Gson getGson(LightTwoOrThreeZbActivity activity) {
		return activity.mGson;
	}

	public static Handler getMHandler(LightTwoOrThreeZbActivity activity) {
		return activity.mHandler;
	}

	public static Map<String, String> getMapKeyCode(LightTwoOrThreeZbActivity activity) {
		return activity.mapKeyCode;
	}

	public static Map<String, Integer> getMapKeyStatus(LightTwoOrThreeZbActivity activity) {
		return activity.mapKeyStatus;
	}

	public static boolean isNeedRound(LightTwoOrThreeZbActivity activity) {
		return activity.needRound;
	}

	public static RecyclerView getRecycleRemoteDetailLog(LightTwoOrThreeZbActivity activity) {
		return activity.recycleRemoteDetailLog;
	}

	public static RfDeviceInfo getRfDeviceInfo(LightTwoOrThreeZbActivity activity) {
		return activity.rfDeviceInfo;
	}

	public static List<RfRCOperateVo> getRfDeviceOperatesVoList(LightTwoOrThreeZbActivity activity) {
		return activity.rfDeviceOperatesVoList;
	}

	public static void setAdapter(LightTwoOrThreeZbActivity activity, RfRcLogAdapter adapter) {
		activity.adapter = adapter;
	}

	public static void setRfDeviceInfo(LightTwoOrThreeZbActivity activity, RfDeviceInfo rfDeviceInfo) {
		activity.rfDeviceInfo = rfDeviceInfo;
	}

	public static void setRfDeviceOperatesVoList(LightTwoOrThreeZbActivity activity, List<RfRCOperateVo> rfDeviceOperatesVoList) {
		activity.rfDeviceOperatesVoList = rfDeviceOperatesVoList;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_light_two_or_three_zb);
		titleImgbtnRight = findViewById(R.id.title_imgbtn_right);
		imgLight1 = findViewById(R.id.img_light_1);
		imgLight2 = findViewById(R.id.img_light_2);
		imgLight3 = findViewById(R.id.img_light_3);
		layoutLightBg3 = findViewById(R.id.layout_light_bg_3);
		tvLightName = findViewById(R.id.tv_light_name);
		tvLightNo = findViewById(R.id.tv_light_no);
		recycleRemoteDetailLog = findViewById(R.id.recycle_remote_detail_log);
		layoutLightBg = findViewById(R.id.layout_light_bg);
		imgbtnSwitch1 = findViewById(R.id.imgbtn_switch_1);
		imgbtnSwitch2 = findViewById(R.id.imgbtn_switch_2);
		imgbtnSwitch3 = findViewById(R.id.imgbtn_switch_3);
		layoutControl3 = findViewById(R.id.layout_control_3);
		sp = this.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
		editor = sp.edit();
		token = sp.getString("token", "");
		String tempUserId = sp.getString("userId", "");
		// An empty stored value skips parsing, so userId stays null and is passed on as null in
		// requests.
		if (!"".equals(tempUserId)) {
			userId = Long.parseLong(tempUserId);
		}
		deviceType = getIntent().getStringExtra("deviceType");
		// 构建 Gson 实例
		GsonBuilder mGsonBuilder = new GsonBuilder();
		// Complex map keys are written as JSON arrays, HTML characters are left unescaped, inner
		// classes are skipped and null fields are written out.
		mGsonBuilder.enableComplexMapKeySerialization();
		mGsonBuilder.disableHtmlEscaping();
		mGsonBuilder.disableInnerClassSerialization();
		mGsonBuilder.serializeNulls();
		mGson = mGsonBuilder.create();
		mapKeyCode = new HashMap<>();
		mapKeyStatus = new HashMap<>();
		// Takes the current device from a shared static field; its id is used by every request
		// made here.
		deviceInfo = AppConstants.currDeviceInfo;
		registerBack();
		titleImgbtnRight.setImageResource(R.mipmap.icon_set);
		titleImgbtnRight.setVisibility(View.VISIBLE);
		// Only the exact type ZIGBEE_THREE_LCP reveals the third control row and light image; any
		// other type keeps them as the layout defines them and gets the two-light background.
		if(deviceType.equals("ZIGBEE_THREE_LCP")){
			layoutControl3.setVisibility(View.VISIBLE);
			layoutLightBg3.setVisibility(View.VISIBLE);
			layoutLightBg.setBackgroundResource(R.mipmap.light_control_3_bg);
		}else{
			layoutLightBg.setBackgroundResource(R.mipmap.light_control_2_bg);
		}
		titleImgbtnRight.setOnClickListener(this);
		imgbtnSwitch1.setOnClickListener(this);
		imgbtnSwitch2.setOnClickListener(this);
		imgbtnSwitch3.setOnClickListener(this);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Resets the shared "primaryUser" preference and commits synchronously, so the write is
		// stored before this method returns.
		editor.putInt("primaryUser", 0);
		editor.commit();
		if (this.timeCount != null) {
			this.timeCount.cancel();
			this.timeCount = null;
		}
		needRound = false;
	}

	@Override
	public final void onPause() {
		super.onPause();
		if (this.timeCount != null) {
			this.timeCount.cancel();
			this.timeCount = null;
		}
		needRound = false;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// needRound is set first, then the status is fetched at once and the countdown is started
		// again from the beginning.
		needRound = true;
		queryDeviceStatus();
		restartCountdown();
	}

	/**
	 * Sends the same getRfDeviceInfo request as queryDeviceStatus, but without its try/catch, so
	 * any exception reaches the caller.
	 */
	public static void queryOperateRecords(LightTwoOrThreeZbActivity activity) {
		Long userId = activity.userId;
		String token = activity.token;
		Long deviceId = activity.deviceInfo.getId();
		ApiRequests.getRfDeviceInfo(activity, activity.mHandler, userId, deviceId, token, activity.TAG);
	}

	/**
	 * Fills the name, title and model from rfDeviceInfo and shows each switch as pressed with its
	 * light on when its ON key maps to 1, else default with its light off. Example: a three-gang
	 * device with THREE_1_ON at 1 and THREE_2_ON and THREE_3_ON at 0 lights only the first lamp.
	 * Any exception, such as rfDeviceInfo not yet loaded, is printed and stops the remaining
	 * updates.
	 */
	public static void updateLightViews(LightTwoOrThreeZbActivity activity) {
		try {
			activity.tvLightName.setText(activity.rfDeviceInfo.getAlias());
			activity.setBarTitle(activity.rfDeviceInfo.getAlias());
			activity.tvLightNo.setText(activity.rfDeviceInfo.getModel());
			// ZIGBEE_TWO_LCP reads the two TWO keys; every other type, including a null one, reads
			// the three THREE keys.
			if("ZIGBEE_TWO_LCP".equals(activity.deviceType)) {
				if (activity.mapKeyStatus.get(ControlCommand.ZIGBEE_LIGHT_TWO_1_ON.getKeyName()) == 1) {
					activity.imgbtnSwitch1.setImageResource(R.mipmap.rf_remote_detail_btn_press);
					activity.imgLight1.setImageResource(R.mipmap.light_on_bg);
				} else {
					activity.imgbtnSwitch1.setImageResource(R.mipmap.rf_remote_detail_btn_default);
					activity.imgLight1.setImageResource(R.mipmap.light_off_bg);
				}
				if (activity.mapKeyStatus.get(ControlCommand.ZIGBEE_LIGHT_TWO_2_ON.getKeyName()) == 1) {
					activity.imgbtnSwitch2.setImageResource(R.mipmap.rf_remote_detail_btn_press);
					activity.imgLight2.setImageResource(R.mipmap.light_on_bg);
				} else {
					activity.imgbtnSwitch2.setImageResource(R.mipmap.rf_remote_detail_btn_default);
					activity.imgLight2.setImageResource(R.mipmap.light_off_bg);
				}
			}else{
				if (activity.mapKeyStatus.get(ControlCommand.ZIGBEE_LIGHT_THREE_1_ON.getKeyName()) == 1) {
					activity.imgbtnSwitch1.setImageResource(R.mipmap.rf_remote_detail_btn_press);
					activity.imgLight1.setImageResource(R.mipmap.light_on_bg);
				} else {
					activity.imgbtnSwitch1.setImageResource(R.mipmap.rf_remote_detail_btn_default);
					activity.imgLight1.setImageResource(R.mipmap.light_off_bg);
				}
				if (activity.mapKeyStatus.get(ControlCommand.ZIGBEE_LIGHT_THREE_2_ON.getKeyName()) == 1) {
					activity.imgbtnSwitch2.setImageResource(R.mipmap.rf_remote_detail_btn_press);
					activity.imgLight2.setImageResource(R.mipmap.light_on_bg);
				} else {
					activity.imgbtnSwitch2.setImageResource(R.mipmap.rf_remote_detail_btn_default);
					activity.imgLight2.setImageResource(R.mipmap.light_off_bg);
				}
				if (activity.mapKeyStatus.get(ControlCommand.ZIGBEE_LIGHT_THREE_3_ON.getKeyName()) == 1) {
					activity.imgbtnSwitch3.setImageResource(R.mipmap.rf_remote_detail_btn_press);
					activity.imgLight3.setImageResource(R.mipmap.light_on_bg);
				} else {
					activity.imgbtnSwitch3.setImageResource(R.mipmap.rf_remote_detail_btn_default);
					activity.imgLight3.setImageResource(R.mipmap.light_off_bg);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Exceptions raised while building the request, such as from a null deviceInfo, are printed
	 * and swallowed.
	 */
	public final void queryDeviceStatus() {
		try {
			ApiRequests.getRfDeviceInfo(this, mHandler, userId,
					deviceInfo.getId(), token, TAG);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {

		try {
			int id = v.getId();
			// Opens RfDeviceSetActivity with the alias, model, host id, host alias and type; if
			// rfDeviceInfo is not yet loaded the exception is ignored and nothing opens.
			if (id == R.id.title_imgbtn_right) {
				try {
					Bundle bundle = new Bundle();
					bundle.putString("alias", rfDeviceInfo.getAlias());
					bundle.putString("rfRCTypeNo", rfDeviceInfo.getModel());
					bundle.putLong("rfHostId", rfDeviceInfo.getRfHostId());
					bundle.putString("rfHostAlias", rfDeviceInfo.getRfHostAlias());
					bundle.putString("deviceType",deviceType);
					startActivity(RfDeviceSetActivity.class, bundle);
				} catch (Exception ignored) {

				}
			} else if (id == R.id.imgbtn_switch_1) {
				// Each switch toggles: a status of 1 sends the OFF code labelled with the close
				// text, anything else sends the ON code labelled with the open text. Example:
				// THREE_1_ON mapped to 0 on a three-gang device sends the THREE_1_ON code as an
				// open command.
				if("ZIGBEE_TWO_LCP".equals(deviceType)){
					if(mapKeyStatus.get(ControlCommand.ZIGBEE_LIGHT_TWO_1_ON.getKeyName()) == 1){
						sendKeyCommand(getString(R.string.device_control_txt_close),
								mapKeyCode.get(ControlCommand.ZIGBEE_LIGHT_TWO_1_OFF.getKeyName()));
					}else{
						sendKeyCommand(getString(R.string.device_control_txt_open),
								mapKeyCode.get(ControlCommand.ZIGBEE_LIGHT_TWO_1_ON.getKeyName()));
					}
				}else{
					if(mapKeyStatus.get(ControlCommand.ZIGBEE_LIGHT_THREE_1_ON.getKeyName()) == 1){
						sendKeyCommand(getString(R.string.device_control_txt_close),
								mapKeyCode.get(ControlCommand.ZIGBEE_LIGHT_THREE_1_OFF.getKeyName()));
					}else{
						sendKeyCommand(getString(R.string.device_control_txt_open),
								mapKeyCode.get(ControlCommand.ZIGBEE_LIGHT_THREE_1_ON.getKeyName()));
					}
				}
			} else if (id == R.id.imgbtn_switch_2) {
				if("ZIGBEE_TWO_LCP".equals(deviceType)) {
					if (mapKeyStatus.get(ControlCommand.ZIGBEE_LIGHT_TWO_2_ON.getKeyName()) == 1) {
						sendKeyCommand(getString(R.string.device_control_txt_close),
								mapKeyCode.get(ControlCommand.ZIGBEE_LIGHT_TWO_2_OFF.getKeyName()));
					} else {
						sendKeyCommand(getString(R.string.device_control_txt_open),
								mapKeyCode.get(ControlCommand.ZIGBEE_LIGHT_TWO_2_ON.getKeyName()));
					}
				}else{
					if (mapKeyStatus.get(ControlCommand.ZIGBEE_LIGHT_THREE_2_ON.getKeyName()) == 1) {
						sendKeyCommand(getString(R.string.device_control_txt_close),
								mapKeyCode.get(ControlCommand.ZIGBEE_LIGHT_THREE_2_OFF.getKeyName()));
					} else {
						sendKeyCommand(getString(R.string.device_control_txt_open),
								mapKeyCode.get(ControlCommand.ZIGBEE_LIGHT_THREE_2_ON.getKeyName()));
					}
				}
			} else if (id == R.id.imgbtn_switch_3) {
				// Switch 3 acts only for ZIGBEE_THREE_LCP; on any other type the tap does nothing.
				if("ZIGBEE_THREE_LCP".equals(deviceType)) {
					if (mapKeyStatus.get(ControlCommand.ZIGBEE_LIGHT_THREE_3_ON.getKeyName()) == 1) {
						sendKeyCommand(getString(R.string.device_control_txt_close),
								mapKeyCode.get(ControlCommand.ZIGBEE_LIGHT_THREE_3_OFF.getKeyName()));
					} else {
						sendKeyCommand(getString(R.string.device_control_txt_open),
								mapKeyCode.get(ControlCommand.ZIGBEE_LIGHT_THREE_3_ON.getKeyName()));
					}
				}
			}
		} catch (Exception e) {
			// Any failure in the click handling is printed and also saved to the crash log file.
			e.printStackTrace();
			FileLogUtils.saveCrashLog(this, e, e);
		}
	}

	/**
	 * 发送指令
	 */
	public final void sendKeyCommand(String operateType, String keyValue) {

		try {
			// Uses the host id from rfDeviceInfo together with the given key code and operation
			// label; replies arrive on mHandler.
			ApiRequests.sendRfCodeRateLimited(this, token, userId,
					deviceInfo.getId(),
					rfDeviceInfo.getRfHostId(), deviceType, keyValue,
					operateType, mHandler, TAG);
		} catch (Exception e) {
			// On failure the crash is saved and the exception message is posted to mHandler with
			// code 3.
			FileLogUtils.saveCrashLog(this, e, e);
			CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 3);
		}
	}

	/**
	 * 开启一个倒计时
	 */
	public final void restartCountdown() {
		// Cancels any running timer first so at most one countdown is alive; the next step then
		// always starts a fresh LightDelayTimer bound to this activity.
		if (this.timeCount != null) {
			this.timeCount.cancel();
			this.timeCount = null;
		}
		if (timeCount == null) {
			this.timeCount = new LightDelayTimer(this).start();
		} else {
			timeCount.start();
		}
	}



	/**
	 * Static entry point that refreshes the device status through queryDeviceStatus and its
	 * exception handling.
	 */
	public static void requestDeviceDetail(LightTwoOrThreeZbActivity activity) {
		activity.queryDeviceStatus();
	}

	/**
	 * Returns the same handler as getMHandler.
	 */
	public static Handler getHandler(LightTwoOrThreeZbActivity activity) {
		return activity.mHandler;
	}

	/**
	 * Queries the device again after a successful control.
	 */
	public final void qucerySpecialDeviceInfo() {
		// Delegates to queryDeviceStatus, so its exceptions are caught and printed the same way.
		queryDeviceStatus();
	}
}
