/*
 * Lets the user rename the buttons of a remote control device and save the new names. onCreate
 * reads the stored user id and token from shared preferences, and the key list and device type
 * from the launching intent. For seven Bluetooth types it also parses a BluetoothControlVo from a
 * JSON extra. It then shows one row per supported key and fills each label from the list entry
 * whose key code matches. Tapping a row opens a DeviceOptionDialog for that key. The save button
 * sends the whole key list, either through the Bluetooth-control request or as a JSON post to the
 * RF remote endpoint, with mHandler passed to both.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.constants.AppConstants;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RfRemoteKeySetActivity extends BaseActivity {
	private SharedPreferences sp;
	private String token; // 登陆标示
	private Gson mGson;
	private DeviceOptionDialog mSetDialog; // 修改或者删除的弹出窗口
	private String alertName; // 弹框按钮名字
	private LinearLayout layoutKey1;
	private LinearLayout layoutKey2;
	private LinearLayout layoutKey3;
	private LinearLayout layoutKey4;
	private LinearLayout layoutKey5;
	private LinearLayout layoutKey6;
	private LinearLayout layoutKey7;
	private LinearLayout layoutKey8;
	private TextView tvSetKey1;
	private TextView tvSetKey2;
	private TextView tvSetKey3;
	private TextView tvSetKey4;
	private TextView tvSetKey5;
	private TextView tvSetKey6;
	private TextView tvSetKey7;
	private TextView tvSetKey8;
	/**
	 * Parsed from the stored string in onCreate; stays 0 when no userId is stored.
	 */
	private long userId;
	private List<PropertyVo> rcKeyVoList; // 遥控器的按键集合
	/**
	 * Type string from the intent extras. It decides which rows are shown, whether key codes are
	 * bare digits or Key_n, and which save request is sent.
	 */
	private String deviceType;
	/**
	 * Parsed only for the seven Bluetooth types; its id is the control id sent with the Bluetooth
	 * save request, and it stays null for every other type.
	 */
	private BluetoothControlVo bluetoothControlVo;
	/**
	 * Taken from the app-wide current device in onCreate; its id becomes deviceId in the RF save
	 * body.
	 */
	private DeviceInfo deviceInfo;
	/**
	 * Cleared to false whenever building or sending a save request throws; it is also read and
	 * written through the static accessors below.
	 */
	private boolean isClick = false;

	/**
	 * handler处理后台请求回来的数据
	 */
	private Handler mHandler = new RfRemoteKeySetHandler(this);

	/**
	 * These static getters and setters let code that holds a reference to the activity, such as
	 * its handler and listeners, reach its private fields.
	 */
	public static String getAlertName(RfRemoteKeySetActivity activity) {
		return activity.alertName;
	}

	public static boolean getIsClick(RfRemoteKeySetActivity activity) {
		return activity.isClick;
	}

	public static DeviceOptionDialog getSetDialog(RfRemoteKeySetActivity activity) {
		return activity.mSetDialog;
	}

	public static List<PropertyVo> getRcKeyVoList(RfRemoteKeySetActivity activity) {
		return activity.rcKeyVoList;
	}

	public static SharedPreferences getSp(RfRemoteKeySetActivity activity) {
		return activity.sp;
	}

	public static void setAlertName(RfRemoteKeySetActivity activity, String alertName) {
		activity.alertName = alertName;
	}

	public static void setIsClick(RfRemoteKeySetActivity activity, boolean isClick) {
		activity.isClick = isClick;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rf_remote_key_set);
		tvSetKey1 = findViewById(R.id.tv_set_key1);
		tvSetKey2 = findViewById(R.id.tv_set_key2);
		tvSetKey3 = findViewById(R.id.tv_set_key3);
		tvSetKey4 = findViewById(R.id.tv_set_key4);
		layoutKey1 = findViewById(R.id.layout_key1);
		layoutKey2 = findViewById(R.id.layout_key2);
		layoutKey3 = findViewById(R.id.layout_key3);
		layoutKey4 = findViewById(R.id.layout_key4);
		tvSetKey5 = findViewById(R.id.tv_set_key5);
		layoutKey5 = findViewById(R.id.layout_key5);
		tvSetKey6 = findViewById(R.id.tv_set_key6);
		layoutKey6 = findViewById(R.id.layout_key6);
		tvSetKey7 = findViewById(R.id.tv_set_key7);
		layoutKey7 = findViewById(R.id.layout_key7);
		tvSetKey8 = findViewById(R.id.tv_set_key8);
		layoutKey8 = findViewById(R.id.layout_key8);
		// Read once here. If it is null, the RF save branch's try block catches the resulting
		// exception and reports it through mHandler with code 9.
		deviceInfo = AppConstants.currDeviceInfo;
		registerBack();
		setBarTitle(getString(R.string.rf_device_set_txt_rf_dialog_title));
		// The userId and token read from this private preferences file are sent with every save
		// request.
		sp = getSharedPreferences("xhouseiot", Activity.MODE_PRIVATE);
		String userIdz = sp.getString("userId", "");
		token = sp.getString("token", "");
		// An empty stored userId leaves the field at 0; a non-numeric one makes Long.parseLong
		// throw here.
		if (!TextUtils.isEmpty(userIdz)) {
			userId = Long.parseLong(userIdz);
		}
		// HTML escaping and null writing only affect output, and this instance is only used below
		// to parse the bluetooth extra.
		GsonBuilder gb = new GsonBuilder();
		gb.enableComplexMapKeySerialization();
		gb.disableHtmlEscaping();
		gb.disableInnerClassSerialization();
		gb.serializeNulls();
		mGson = gb.create();

		Bundle b = getIntent().getExtras();
		// The same list object supplies the labels here and is sent as it stands when save is
		// pressed.
		rcKeyVoList = b.getParcelableArrayList("rfDeviceKeys");
		deviceType = b.getString("deviceType");
		// The seven Bluetooth types carry their control record as a JSON string in the bluetooth
		// extra; any other type leaves bluetoothControlVo null.
		if ((null != deviceType) && (("BLUETOOTH_AW08".equals(deviceType) || "BLUETOOTH_CONTROL"
				.equals(deviceType)) || "BLUETOOTH_RD".equals(deviceType) ||
				"BLUETOOTH_CONTROL_092".equals(deviceType) || "BLUETOOTH_092BLE1"
				.equals(deviceType) || "BLUETOOTH_SM18BLE".equals(deviceType)
				|| "BLUETOOTH_BleTKM".equals(deviceType))) {
			String bluetoothStr = b.getString("bluetooth");
			bluetoothControlVo = (BluetoothControlVo) mGson.fromJson(bluetoothStr, BluetoothControlVo.class);
		}
		// Each branch shows a fixed set of rows, then scans the whole list and copies an entry's
		// name into the label whose key matches. Entries with other keys are ignored, and for
		// duplicate keys the later entry's name wins. RF_RC shows four rows with codes Key_1 to
		// Key_4, and a type that matches no branch shows no rows here.
		if (deviceType.equals("RF_RC")) {
			layoutKey1.setVisibility(View.VISIBLE);
			layoutKey2.setVisibility(View.VISIBLE);
			layoutKey3.setVisibility(View.VISIBLE);
			layoutKey4.setVisibility(View.VISIBLE);
			for (int i = 0; i < rcKeyVoList.size(); i++) {
				if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_1")) {
					tvSetKey1.setText(rcKeyVoList.get(i).name);
				}
				if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_2")) {
					tvSetKey2.setText(rcKeyVoList.get(i).name);
				}
				if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_3")) {
					tvSetKey3.setText(rcKeyVoList.get(i).name);
				}
				if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_4")) {
					tvSetKey4.setText(rcKeyVoList.get(i).name);
				}
			}
		} else if ("BLUETOOTH_AW08".equals(deviceType) || "BLUETOOTH_CONTROL".equals(deviceType)) {
			layoutKey1.setVisibility(View.VISIBLE);
			layoutKey2.setVisibility(View.VISIBLE);
			layoutKey3.setVisibility(View.VISIBLE);
			for (int i = 0; i < rcKeyVoList.size(); i++) {
				if (TextUtils.equals(rcKeyVoList.get(i).key, "1")) {
					tvSetKey1.setText(rcKeyVoList.get(i).name);
				}
				if (TextUtils.equals(rcKeyVoList.get(i).key, "2")) {
					tvSetKey2.setText(rcKeyVoList.get(i).name);
				}
				if (TextUtils.equals(rcKeyVoList.get(i).key, "3")) {
					tvSetKey3.setText(rcKeyVoList.get(i).name);
				}
			}
		} else if ("BLUETOOTH_CONTROL_092".equals(deviceType) || "BLUETOOTH_SM18BLE".equals(deviceType) || "BLUETOOTH_RD".equals(deviceType) || "BLUETOOTH_092BLE1".equals(deviceType)) {
			layoutKey1.setVisibility(View.VISIBLE);
			layoutKey2.setVisibility(View.VISIBLE);
			for (int i = 0; i < rcKeyVoList.size(); i++) {
				if (TextUtils.equals(rcKeyVoList.get(i).key, "1")) {
					tvSetKey1.setText(rcKeyVoList.get(i).name);
				}
				if (TextUtils.equals(rcKeyVoList.get(i).key, "2")) {
					tvSetKey2.setText(rcKeyVoList.get(i).name);
				}
			}
		} else if ("BLUETOOTH_BleTKM".equals(deviceType)) {
			layoutKey1.setVisibility(View.VISIBLE);
			layoutKey2.setVisibility(View.VISIBLE);
			layoutKey3.setVisibility(View.VISIBLE);
			layoutKey4.setVisibility(View.VISIBLE);
			for (int i = 0; i < rcKeyVoList.size(); i++) {
				if (TextUtils.equals(rcKeyVoList.get(i).key, "1")) {
					tvSetKey1.setText(rcKeyVoList.get(i).name);
				}
				if (TextUtils.equals(rcKeyVoList.get(i).key, "2")) {
					tvSetKey2.setText(rcKeyVoList.get(i).name);
				}
				if (TextUtils.equals(rcKeyVoList.get(i).key, "3")) {
					tvSetKey3.setText(rcKeyVoList.get(i).name);
				}
				if (TextUtils.equals(rcKeyVoList.get(i).key, "4")) {
					tvSetKey4.setText(rcKeyVoList.get(i).name);
				}
			}
		} else if (deviceType.equals("RF_LRC")) {
			if (rcKeyVoList != null && rcKeyVoList.size() != 0) {
				switch (rcKeyVoList.size()) {
					case 1: {
						layoutKey1.setVisibility(View.VISIBLE);
						for (int i = 0; i < rcKeyVoList.size(); i++) {
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_1")) {
								tvSetKey1.setText(rcKeyVoList.get(i).name);
							}
						}
						break;
					}
					case 2: {
						layoutKey1.setVisibility(View.VISIBLE);
						layoutKey2.setVisibility(View.VISIBLE);
						for (int i = 0; i < rcKeyVoList.size(); i++) {
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_1")) {
								tvSetKey1.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_2")) {
								tvSetKey2.setText(rcKeyVoList.get(i).name);
							}
						}
						break;
					}
					case 3: {
						layoutKey1.setVisibility(View.VISIBLE);
						layoutKey2.setVisibility(View.VISIBLE);
						layoutKey3.setVisibility(View.VISIBLE);
						for (int i = 0; i < rcKeyVoList.size(); i++) {
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_1")) {
								tvSetKey1.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_2")) {
								tvSetKey2.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_3")) {
								tvSetKey3.setText(rcKeyVoList.get(i).name);
							}
						}
						break;
					}
					case 4: {
						layoutKey1.setVisibility(View.VISIBLE);
						layoutKey2.setVisibility(View.VISIBLE);
						layoutKey3.setVisibility(View.VISIBLE);
						layoutKey4.setVisibility(View.VISIBLE);
						for (int i = 0; i < rcKeyVoList.size(); i++) {
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_1")) {
								tvSetKey1.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_2")) {
								tvSetKey2.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_3")) {
								tvSetKey3.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_4")) {
								tvSetKey4.setText(rcKeyVoList.get(i).name);
							}
						}
						break;
					}
					case 5: {
						layoutKey1.setVisibility(View.VISIBLE);
						layoutKey2.setVisibility(View.VISIBLE);
						layoutKey3.setVisibility(View.VISIBLE);
						layoutKey4.setVisibility(View.VISIBLE);
						layoutKey5.setVisibility(View.VISIBLE);
						for (int i = 0; i < rcKeyVoList.size(); i++) {
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_1")) {
								tvSetKey1.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_2")) {
								tvSetKey2.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_3")) {
								tvSetKey3.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_4")) {
								tvSetKey4.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_5")) {
								tvSetKey5.setText(rcKeyVoList.get(i).name);
							}
						}
						break;
					}
					case 6: {
						layoutKey1.setVisibility(View.VISIBLE);
						layoutKey2.setVisibility(View.VISIBLE);
						layoutKey3.setVisibility(View.VISIBLE);
						layoutKey4.setVisibility(View.VISIBLE);
						layoutKey5.setVisibility(View.VISIBLE);
						layoutKey6.setVisibility(View.VISIBLE);
						for (int i = 0; i < rcKeyVoList.size(); i++) {
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_1")) {
								tvSetKey1.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_2")) {
								tvSetKey2.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_3")) {
								tvSetKey3.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_4")) {
								tvSetKey4.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_5")) {
								tvSetKey5.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_6")) {
								tvSetKey6.setText(rcKeyVoList.get(i).name);
							}
						}
						break;
					}
					case 7: {
						layoutKey1.setVisibility(View.VISIBLE);
						layoutKey2.setVisibility(View.VISIBLE);
						layoutKey3.setVisibility(View.VISIBLE);
						layoutKey4.setVisibility(View.VISIBLE);
						layoutKey5.setVisibility(View.VISIBLE);
						layoutKey6.setVisibility(View.VISIBLE);
						layoutKey7.setVisibility(View.VISIBLE);
						for (int i = 0; i < rcKeyVoList.size(); i++) {
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_1")) {
								tvSetKey1.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_2")) {
								tvSetKey2.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_3")) {
								tvSetKey3.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_4")) {
								tvSetKey4.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_5")) {
								tvSetKey5.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_6")) {
								tvSetKey6.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_7")) {
								tvSetKey7.setText(rcKeyVoList.get(i).name);
							}
						}
						break;
					}
					case 8: {
						layoutKey1.setVisibility(View.VISIBLE);
						layoutKey2.setVisibility(View.VISIBLE);
						layoutKey3.setVisibility(View.VISIBLE);
						layoutKey4.setVisibility(View.VISIBLE);
						layoutKey5.setVisibility(View.VISIBLE);
						layoutKey6.setVisibility(View.VISIBLE);
						layoutKey7.setVisibility(View.VISIBLE);
						layoutKey8.setVisibility(View.VISIBLE);
						for (int i = 0; i < rcKeyVoList.size(); i++) {
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_1")) {
								tvSetKey1.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_2")) {
								tvSetKey2.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_3")) {
								tvSetKey3.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_4")) {
								tvSetKey4.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_5")) {
								tvSetKey5.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_6")) {
								tvSetKey6.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_7")) {
								tvSetKey7.setText(rcKeyVoList.get(i).name);
							}
							if (TextUtils.equals(rcKeyVoList.get(i).key, "Key_8")) {
								tvSetKey8.setText(rcKeyVoList.get(i).name);
							}
						}
						break;
					}
				}
			}
		}
		// Each key row has three views (title, label, row layout) that all lead to the same key's
		// dialog, and btn_save_ok is in the same array. Views for keys 5 to 8 get listeners even
		// when their rows are not shown.
		int[] ids = new int[]{R.id.tv_remote_key1, R.id.tv_set_key1, R.id.layout_set_rf_key1, R.id.tv_remote_key2, R.id.tv_set_key2, R.id.layout_set_rf_key2, R.id
				.tv_remote_key3, R.id.tv_set_key3, R.id.layout_set_rf_key3, R.id.tv_remote_key4, R.id.tv_set_key4, R.id.layout_set_rf_key4, R.id.btn_save_ok, R.id.tv_remote_key5, R
				.id.tv_set_key5, R.id.layout_set_rf_key5, R.id.tv_remote_key6, R.id.tv_set_key6, R.id.layout_set_rf_key6, R.id.tv_remote_key7, R.id.tv_set_key7, R.id.layout_set_rf_key7,
				R.id.tv_remote_key8, R.id.tv_set_key8, R.id.layout_set_rf_key8};
		for (int id : ids) {
			findViewById(id).setOnClickListener(new ActivityClickListener(this, 17));
		}
	}

	/**
	 * For rows 1 to 3, Bluetooth types pass a bare digit code to the dialog and other types pass
	 * Key_n, matching the codes onCreate used to fill the labels.
	 */
	public void onViewClicked(View v) {
		switch (v.getId()) {
			case R.id.tv_remote_key1:
			case R.id.tv_set_key1:
			case R.id.layout_set_rf_key1:
				if ("BLUETOOTH_AW08".equals(deviceType) || "BLUETOOTH_CONTROL".equals(deviceType) || "BLUETOOTH_RD".equals(deviceType) || "BLUETOOTH_SM18BLE".equals(deviceType) ||
						"BLUETOOTH_092BLE1".equals(deviceType) || "BLUETOOTH_CONTROL_092".equals(deviceType) || "BLUETOOTH_BleTKM".equals(deviceType)) {
					showSetDialog(tvSetKey1, "1");
				} else {
					showSetDialog(tvSetKey1, "Key_1");
				}
				break;
			case R.id.tv_remote_key2:
			case R.id.tv_set_key2:
			case R.id.layout_set_rf_key2:
				if ("BLUETOOTH_AW08".equals(deviceType) || "BLUETOOTH_CONTROL".equals(deviceType) || "BLUETOOTH_RD".equals(deviceType) || "BLUETOOTH_SM18BLE".equals(deviceType) ||
						"BLUETOOTH_092BLE1".equals(deviceType) || "BLUETOOTH_CONTROL_092".equals(deviceType) || "BLUETOOTH_BleTKM".equals(deviceType)) {
					showSetDialog(tvSetKey2, "2");
				} else {
					showSetDialog(tvSetKey2, "Key_2");
				}
				break;
			case R.id.tv_remote_key3:
			case R.id.tv_set_key3:
			case R.id.layout_set_rf_key3:
				if ("BLUETOOTH_AW08".equals(deviceType) || "BLUETOOTH_CONTROL".equals(deviceType) || "BLUETOOTH_RD".equals(deviceType) || "BLUETOOTH_SM18BLE".equals(deviceType) ||
						"BLUETOOTH_092BLE1".equals(deviceType) || "BLUETOOTH_CONTROL_092".equals(deviceType) || "BLUETOOTH_BleTKM".equals(deviceType)) {
					showSetDialog(tvSetKey3, "3");
				} else {
					showSetDialog(tvSetKey3, "Key_3");
				}
				break;
			case R.id.tv_remote_key4:
			case R.id.tv_set_key4:
			case R.id.layout_set_rf_key4:
				// This list leaves out BLUETOOTH_AW08, so that type gets Key_4 here; onCreate
				// shows only three rows for it.
				if ("BLUETOOTH_CONTROL".equals(deviceType) || "BLUETOOTH_RD".equals(deviceType) || "BLUETOOTH_SM18BLE".equals(deviceType) || "BLUETOOTH_092BLE1"
						.equals(deviceType) || "BLUETOOTH_CONTROL_092".equals(deviceType) || "BLUETOOTH_BleTKM".equals(deviceType)) {
					showSetDialog(tvSetKey4, "4");
				} else {
					showSetDialog(tvSetKey4, "Key_4");
				}
				break;
			// Rows 5 to 8 are only made visible in the RF_LRC branch, so they always use Key_n
			// codes.
			case R.id.tv_remote_key5:
			case R.id.tv_set_key5:
			case R.id.layout_set_rf_key5:// 按键5
				showSetDialog(tvSetKey5, "Key_5");
				break;
			case R.id.tv_remote_key6:
			case R.id.tv_set_key6:
			case R.id.layout_set_rf_key6:// 按键6
				showSetDialog(tvSetKey6, "Key_6");
				break;
			case R.id.tv_remote_key7:
			case R.id.tv_set_key7:
			case R.id.layout_set_rf_key7:// 按键7
				showSetDialog(tvSetKey7, "Key_7");
				break;
			case R.id.tv_remote_key8:
			case R.id.tv_set_key8:
			case R.id.layout_set_rf_key8:// 按键8
				showSetDialog(tvSetKey8, "Key_8");
				break;
			case R.id.btn_save_ok: // 确定修改
				// Chooses the save request by the same seven Bluetooth types as onCreate and sends
				// rcKeyVoList as it is held at the moment of the click.
				if (deviceType.equals("BLUETOOTH_AW08") || deviceType.equals("BLUETOOTH_CONTROL") || "BLUETOOTH_RD".equals(deviceType) || "BLUETOOTH_SM18BLE"
						.equals(deviceType) || "BLUETOOTH_092BLE1".equals(deviceType) || deviceType.equals("BLUETOOTH_CONTROL_092") || deviceType.equals("BLUETOOTH_BleTKM")) {
					try {
						// If bluetoothControlVo was never parsed, the exception raised here is
						// caught below and reported like any other failure.
						Long controlId = bluetoothControlVo.getId();
						ApiRequests.modifyBluetoothControlProperties(this, mHandler, userId, controlId, token, TAG, rcKeyVoList);
					} catch (Exception e) {
						// Local failures post the exception message with code 9, the same failure
						// code handed to the RF request below, and clear isClick.
						CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 9);
						setIsClick(this, false);
					}
				} else {
					try {
						// 创建对象
						JSONObject json = new JSONObject();
						json.put("deviceId", deviceInfo.getId());
						json.put("userId", userId);
						// 属性
						JSONArray array = new JSONArray();
						// With a null or empty list, the properties field is left out entirely
						// rather than sent as an empty array.
						if (rcKeyVoList != null && rcKeyVoList.size() > 0) {
							for (int i = 0; i < rcKeyVoList.size(); i++) {
								JSONObject propertyJson = new JSONObject();
								propertyJson.put("name", rcKeyVoList.get(i).name);
								propertyJson.put("key", rcKeyVoList.get(i).key);
								propertyJson.put("icon", rcKeyVoList.get(i).icon);
								propertyJson.put("type", rcKeyVoList.get(i).type);
								propertyJson.put("value", rcKeyVoList.get(i).value);
								array.put(propertyJson);
							}
							json.put("properties", array);
						}
						// Posts the body to rfRemote/modifyRfRemoteControl. The request is given
						// codes 8 and 9, and 9 matches the code used for local failures above.
						ApiRequests.postJsonRequest(userId, token, mHandler, this, "rfRemote/modifyRfRemoteControl", 8, 9, json.toString(), TAG);
					} catch (Exception e) {
						CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 9);
						setIsClick(this, false);
					}
				}
				break;
		}
	}

	/**
	 * 弹出修改名字框
	 */
	public final void showSetDialog(TextView textView, String tag) {
		// Only one dialog is kept open: any previous one is dismissed and dropped before the new
		// one takes its place.
		if (mSetDialog != null) {
			mSetDialog.dismiss();
			mSetDialog = null;
		}
		// The dialog title is the label's current text, trimmed.
		String barTytle = CameraLogUtils.getTrimmedTextView(textView);
		// RemoteKeyNameListener receives the label view and the key code passed in, either a bare
		// digit or Key_n depending on the device type.
		mSetDialog = new DeviceOptionDialog(6, barTytle, this, R.style.DialogTheme, new RemoteKeyNameListener(this, textView, tag));
		mSetDialog.setCancelable(true);
		// The back key closes the dialog, but a touch outside it does not.
		mSetDialog.setCanceledOnTouchOutside(false);
		mSetDialog.show();
	}

	@Override
	public void onDestroy() {
		// The open dialog is dismissed before super.onDestroy so it does not outlive the
		// activity's window.
		if (mSetDialog != null) {
			mSetDialog.dismiss();
			mSetDialog = null;
		}
		super.onDestroy();
	}
}
