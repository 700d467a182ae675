/*
 * Drives a Bluetooth LE rolling-door controller screen. It parses the device's property list from
 * the keyJson extra into per-button command strings, starts BLEService and the shared BleManager,
 * and turns button presses into hex commands written over the link. Connection progress arrives as
 * BleMessage events on the main thread; these update isConnect, the status label and the dialogs,
 * and forward received data to mHandler. Helper classes such as the handler, receiver, timers and
 * dialog listeners reach the private state through the static methods near the end. Card
 * synchronisation sends pages of sixteen cards, or one chosen card at a time, and reports
 * completion to the server through ApiRequests. initData, run from onCreate, must come before
 * onResume, because it inflates the views and builds mGson, which the offline path of onResume
 * uses.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService;
import com.sylator.xhouse.iot.ble.BleManager;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.NetworkUtil;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.AliDeviceVo;
import com.sylator.xhouse.iot.entity.BleCardListVo;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.RfRCOperateVo;
import com.sylator.xhouse.iot.entity.WifiDevice;
import com.sylator.xhouse.iot.ui.adapter.RfRcLogAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import codec.HexCodec;
import app.constants.AppConstants;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import util.DateUtils;
import android.app.Dialog;

/**
 * Each command leaves as a hex string. Every space-separated token is decoded by HexCodec and only
 * the first byte of each token is kept, so the builders in this class must put a space between
 * bytes.
 */
public class BleRooringDoorDetailActivity extends BaseActivity {
	public static final int DEFAULT_VALUE = 0;
	ImageButton titleImgbtnRight;
	ImageButton imgDeviceIcon;
	TextView tvBluetoothStatus,tvValidTime,tv1,tv2,tvSwitch1,tvSwitch2;
	int doorStatus=1;
	 ImageView imgOpen,imgStop,imgClose;
	 ImageButton imgbtnAddcard ;
	 ImageButton imgbtnCountdown ;
	 TextView tvAddcard ,tvShare,tvSycn;
	 LinearLayout llAddcard,llShare;
	 ImageButton imgbtnSycn,imgbtnShare ;

	/**
	 * Resets the link state and shows the connecting spinner, reusing the existing ProgressDialog
	 * after dismissing it instead of creating another. The previous connect timer is cancelled
	 * before a new one starts, so at most one BleRooringDoorConnectTimer counts at a time. Its
	 * reference is kept so a type 2 event, handleConnected and onDestroy can stop it.
	 */
	public final void startConnecting() {
		if (connectDialog != null) {
			connectDialog.dismiss();
		}else {
			connectDialog=new ProgressDialog(BleRooringDoorDetailActivity.this);
		}
		Log.e("蓝牙连接","连接已断开");
		// Cleared before anything is shown, so button presses during the attempt take the
		// disconnected path in onButtonClick.
		isConnect=false;
		connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
	   connectDialog.setIndeterminate(true);
	   connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	   connectDialog.setCancelable(true);
	   connectDialog.setCanceledOnTouchOutside(false);
	   connectDialog.show();
	   // The key listener is attached only after show(); back-key handling during the wait lives
	   // in BleRooringDoorKeyListener.
	   connectDialog.setOnKeyListener(new BleRooringDoorKeyListener(this));
	   cancelConnectTimer();
	    // start() returns the timer itself, and that is the reference the field keeps for
	    // cancelConnectTimer.
	    connectTimer = new BleRooringDoorConnectTimer(this).start();
	}

	/**
	 * Posts BleRooringDoorConnectTask 300 ms later on a Handler bound to the calling thread's
	 * looper. It is called from the type 4 scan result in onEventMainThread, so the task runs on
	 * the main thread after the scan has stopped and address has been set.
	 */
	public final void scanTwoSecond(){
		new Handler().postDelayed(new BleRooringDoorConnectTask(this), 300L);
	}

	/**
	 * Receives several message codes: what 6 carries data read from the device, what 7 reports a
	 * door command that failed to write, and what 17 reports a failed sync write. It also receives
	 * the replies of the ApiRequests calls made here.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new BleRooringDoorDetailHandler(this);
	private Intent intentService;
	private Gson mGson;
	private DeviceOptionDialog mSetDialog;
	/**
	 * Process-wide BleManager singleton. Each sender treats a false return from writeBytes as a
	 * failed write.
	 */
	private BleManager controller = BleManager.getInstance();
	private CountDownTimer connectTimer;
	private ProgressDialog connectDialog;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	private String token;
	private Long userId;
	/**
	 * Validity window in epoch milliseconds. Only the offline path of onResume sets it, and only
	 * for users who are not the primary user; sendLockCommand refuses commands outside it.
	 */
	Long vlidStartTime,vlidEndTime;
	/**
	 * Set true only by a type 2 event or the static setters. Every connect attempt, disconnect or
	 * error event, disconnectBle and onDestroy set it back to false.
	 */
	private boolean isConnect = false;
	private BluetoothControlVo bluetoothControl;
	private String deviceType;
	private Long bluetoothDeviceId;
	/**
	 * Set true in initData only when every permission is already granted and Bluetooth is on, and
	 * set false again in onDestroy. Otherwise only setBluetoothOn changes it. While it is false,
	 * every door button asks to enable Bluetooth instead of sending.
	 */
	private boolean bleIsOpen = false;
	/**
	 * Lets showDisconnectDialog appear at most once. The first error event with status false shows
	 * it; a successful connection or clearFirstConnected clears the flag without showing it.
	 */
	private boolean firstConnected = true;// 第一次连接
	private String deviceAlias, address,bleName;
	String alias;
	/**
	 * Alternates between 0 and 1 for door buttons pressed while disconnected. The first press
	 * starts connecting and sets it to 1. The next press while still disconnected resets it to 0,
	 * shows the disconnected toast and sends nothing.
	 */
	int reconnect;
	String keyJson, version;
	private AlertDialog dialogDeConnectd;
	private BleRooringDoorReceiver receiver;
	/**
	 * Gate for onEventMainThread: events are dropped while it is false, except types 0 and 10,
	 * which set it true themselves. onResume sets it and onStop clears it.
	 */
	private boolean isShow = false;
	String tv2Str="接受:";
	/**
	 * One-based position in chooseCardList of the card sendChooseCommand sends next. A value above
	 * the list size makes it report the whole list as synced instead.
	 */
	int sycnNum=0;
	boolean isShowUpData=false;
	/**
	 * sendSyncCardsCommand sends cardList sixteen cards per command; sendChooseCommand sends
	 * chooseCardList one card per command.
	 */
	List<BleCardListVo>cardList,chooseCardList;
	/**
	 * isFirst makes the door-state request run only after the first connection. isDel marks a
	 * delete in progress, so a 0F reply or a failed write leads to deleteBluetoothDevice.
	 */
	boolean isFirst,isDel,isSynSend;
	private RfRcLogAdapter adapter;
	private List<RfRCOperateVo> operateList;
	String bleId;
	String deviceIcon;
	String name;
	/**
	 * Start mark in milliseconds that a type 6 event subtracts from the current time for its
	 * elapsed-time log line.
	 */
	long stimel;
	int num = 0;
	/**
	 * Each sync page command sent is appended here with a ===== separator and shown in tv1, so the
	 * text grows for the life of the screen.
	 */
	String tvStr = "";

	/**
	 * Only logs the result code. The answer to the enable-Bluetooth request (request code 10) does
	 * not change bleIsOpen here.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d(TAG, "resultCode: "+resultCode);
	}

	/**
	 * Called once from onCreate. It inflates the layout first, because every findViewById below
	 * needs it. It then reads the intent extras, loads the session values, parses the properties,
	 * starts the BLE service and receiver, checks permissions and wires the click listeners.
	 */
	private void initData(){
		setContentView(R.layout.activity_ble_roll_door_detail);
		titleImgbtnRight =(ImageButton) findViewById(R.id.title_imgbtn_right);
		imgDeviceIcon =(ImageButton) findViewById(R.id.img_device_icon);
		tvBluetoothStatus = (TextView) findViewById(R.id.tv_bluetooth_status);
		tvValidTime=(TextView) findViewById(R.id.tv_validtime);
		tv1=(TextView) findViewById(R.id.tv1);
		tv2=(TextView) findViewById(R.id.tv2);
		imgOpen=(ImageView) findViewById(R.id.img_open);
		tvSwitch1=(TextView) findViewById(R.id.tv_switch1);
		tvSwitch2=(TextView) findViewById(R.id.tv_switch2);
		imgStop=(ImageView) findViewById(R.id.img_stop);
		imgClose=(ImageView) findViewById(R.id.img_close);
		imgbtnAddcard =(ImageButton) findViewById(R.id.imgbtn_addcard);
		tvAddcard=(TextView) findViewById(R.id.tv_addcard);
		imgbtnCountdown =(ImageButton) findViewById(R.id.imgbtn_countdown);
		llAddcard =(LinearLayout) findViewById(R.id.ll_addcard);
		imgbtnShare=(ImageButton) findViewById(R.id.imgbtn_share);
		tvShare =(TextView) findViewById(R.id.tv_share);
		llShare=(LinearLayout) findViewById(R.id.ll_share);
		imgbtnSycn =(ImageButton) findViewById(R.id.imgbtn_sycn);
		tvSycn=(TextView) findViewById(R.id.tv_sycn);
		deviceType = getIntent().getStringExtra("deviceType");
		deviceAlias = getIntent().getStringExtra("deviceAlias");
		address = getIntent().getStringExtra("address");
		alias = getIntent().getStringExtra("alias");
		bleName = getIntent().getStringExtra("name");
		keyJson = getIntent().getStringExtra("keyJson");
		// Armed so that the first connection after creation schedules a door-state request.
		isFirst=true;

		// Registered before any BleMessage can be delivered; onDestroy unregisters it.
		EventBus.getDefault().register(this);
		sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
		editor = sp.edit();
		token = sp.getString("token", "");
		// userId stays null when no id is stored. A stored value that is not a number makes
		// parseLong throw and aborts creation.
		if (!"".equals(sp.getString("userId", ""))) {
			userId = Long.parseLong(sp.getString("userId", ""));
		} 
		// serializeNulls keeps null fields in the JSON handed to the settings, add-card and
		// countdown screens. disableHtmlEscaping leaves characters such as = and < unescaped in
		// that JSON.
		GsonBuilder gb = new GsonBuilder();
		gb.enableComplexMapKeySerialization();
		gb.disableHtmlEscaping();
		gb.disableInnerClassSerialization();
		gb.serializeNulls();
		mGson=gb.create();

		bluetoothControl = new BluetoothControlVo();
		// keyJson must be present: Gson returns null for a null string, and the loop below calls
		// size() on the resulting list.
		Type type = new PropertyListTypeToken2(BleRooringDoorDetailActivity.this).getType();
		List<PropertyVo> list = mGson.fromJson(keyJson, type);
		bluetoothControl.setProperties(list);
		if (bluetoothControl!=null) {
			for(int i =0;i<bluetoothControl.getProperties().size();i++){
				// bleId is taken from the value stored under key 1, but only when that value has
				// more than 16 characters. It is the 13 characters at positions 2 to 14, and if
				// several entries use key 1 the last one wins. For a 20-character value,
				// substring(2,15) drops the first two and the last five characters.
				if (bluetoothControl.getProperties().get(i).key.equals("1") && bluetoothControl.getProperties().get(i).value.length()>16){
					bleId=bluetoothControl.getProperties().get(i).value.substring(2,15);
					Log.e("bleId",bleId);
				}
			}
		}
		registerBack();
		titleImgbtnRight.setVisibility(View.VISIBLE);
		titleImgbtnRight.setImageResource(R.mipmap.icon_set);
		setBarTitle(deviceAlias);
		// Defaults to 0 when the extra is missing, and tryConnectDevice does nothing for 0.
		bluetoothDeviceId = getIntent().getLongExtra("bluetoothDeviceId", 0);
		// The bus was already registered above, so this check only prevents a second register
		// call, which EventBus rejects with an exception.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		// The label shows the off state until a type 2 event arrives.
		tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status)+getString(R.string.lock_or_bluetooth_txt_off));
		tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
		// The service is started here and stopped in onDestroy with the same intent object.
		intentService = new Intent(this, BLEService.class);
		startService(intentService);
		BleManager.getInstance().initBle();
		receiver = new BleRooringDoorReceiver(this);

		// The receiver hears the app's own device-list, connect, message and stop actions, plus
		// adapter state, ACL link and screen on/off broadcasts. onDestroy unregisters it.
		IntentFilter filter = new IntentFilter("action.update.device.list");
		filter.addAction("action.connected.one.device");
		filter.addAction("action.receive.message");
		filter.addAction("action.stop.connect");
		filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
		filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);

		// On API 33 and above, registration goes through ReceiverRegistrar instead of the plain
		// registerReceiver call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			ReceiverRegistrar.registerBaseContextReceiver(this, receiver, filter);
		} else {
			registerReceiver(receiver, filter);
		}

		/* 动态权限申请 */
		boolean needRequestPermission = false;
		// A single permission not yet granted is enough to request the whole
		// AppConstants.permissionsBle set with request code 1. In that case bleIsOpen stays false,
		// because onRequestPermissionsResult only logs.
		for (String permission : AppConstants.permissionsBle) {
			int selfPermission = androidx.core.content.ContextCompat.checkSelfPermission(getApplicationContext(), permission);
			if (selfPermission != PackageManager.PERMISSION_GRANTED) {
				needRequestPermission = true;
			}
		}
		// With every permission granted, initBle is called a second time, only for its return
		// value (whether BLE is supported). The adapter state then decides whether bleIsOpen
		// becomes true.
		if (needRequestPermission) {
			/* 动态权限申请 */
			ActivityCompat.requestPermissions(BleRooringDoorDetailActivity.this, AppConstants.permissionsBle, 1);
		} else {
			// 判断蓝牙支持
			if (!BleManager.getInstance().initBle()) {
				showToastShort(getString(R.string.add_device_txt_unable_support_ble));
			} else if (!BleManager.getInstance().isBluetoothEnabled()) {
				showToastShort(getString(R.string.add_device_txt_must_open_ble));
				Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				// Request code 10; onActivityResult only logs the outcome.
				startActivityForResult(enableBtIntent, 10);
			} else {
				bleIsOpen = true;
			}
		}
		// Every clickable view funnels into the static onButtonClick, which dispatches on the view
		// id. img_push and tv_push are wired here but are not kept in fields.
		findViewById(R.id.imgbtn_addcard).setOnClickListener(view -> onButtonClick(this, view));
		findViewById(R.id.tv_addcard).setOnClickListener(view -> onButtonClick(this, view));
		findViewById(R.id.imgbtn_share).setOnClickListener(view -> onButtonClick(this, view));
		findViewById(R.id.tv_share).setOnClickListener(view -> onButtonClick(this, view));
		findViewById(R.id.imgbtn_sycn).setOnClickListener(view -> onButtonClick(this, view));
		findViewById(R.id.tv_sycn).setOnClickListener(view -> onButtonClick(this, view));

		findViewById(R.id.img_open).setOnClickListener(view -> onButtonClick(this, view));
		findViewById(R.id.tv_switch1).setOnClickListener(view -> onButtonClick(this, view));

		findViewById(R.id.img_stop).setOnClickListener(view -> onButtonClick(this, view));
		findViewById(R.id.img_close).setOnClickListener(view -> onButtonClick(this, view));

		findViewById(R.id.title_imgbtn_right).setOnClickListener(view -> onButtonClick(this, view));

		findViewById(R.id.img_push).setOnClickListener(view -> onButtonClick(this, view));
		findViewById(R.id.tv_push).setOnClickListener(view -> onButtonClick(this, view));

		findViewById(R.id.imgbtn_countdown).setOnClickListener(view -> onButtonClick(this, view));
	}

	/**
	 * Issues ApiRequests.getUpgradeVersionInfo with the stored user id, token and device id. The
	 * answer is delivered to mHandler, not returned.
	 */
	public static void requestCardList(BleRooringDoorDetailActivity activity) {
		ApiRequests.getUpgradeVersionInfo(activity, activity.mHandler, activity.token, activity.userId,
				activity.bluetoothDeviceId, 18, 9, activity.TAG);
	}

	/**
	 * Returns the current label of switch 1 or switch 2, and the string 1 for any other index.
	 */
	public static String getSwitchText(BleRooringDoorDetailActivity activity, int index) {
		String text;
		if (index == 1) {
			text = activity.tvSwitch1.getText().toString();
		} else if (index == 2) {
			text = activity.tvSwitch2.getText().toString();
		} else {
			text = "1";
		}
		return text;
	}

	// index 0 sends the current time, other values send page "index" of the card list (16 cards per page)
	public static void sendSyncCardsCommand(BleRooringDoorDetailActivity activity, int index) {
		// Index 0 builds a time command: 10, the bleId and six values from the local clock. The
		// year is counted from 2000, and the month is made one-based because Calendar.MONTH starts
		// at 0. At 14:05:09 on 7 March 2025, the values are 25, 3, 7, 14, 5 and 9 before hex
		// formatting.
		if (index == 0) {
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR) - 2000;
			int month = calendar.get(Calendar.MONTH) + 1;
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			int second = calendar.get(Calendar.SECOND);
			Log.e("minute", "" + minute);
			Log.e("minute", CommonUtils.toHexByte(minute) + "==");
			Log.e("second", "" + second);
			Log.e("second", CommonUtils.toHexByte(second) + "==");
			String data = "10" + activity.bleId + CommonUtils.toHexByte(year) + CommonUtils.toHexByte(month)
					+ CommonUtils.toHexByte(day) + CommonUtils.toHexByte(hour) + CommonUtils.toHexByte(minute)
					+ CommonUtils.toHexByte(second);
			if (data.equals("")) {
				Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
			} else {
				Log.d(activity.TAG, "发送命令Data: " + data);
				// Each token is decoded by HexCodec and only its first byte is kept, so the
				// command is one byte per space-separated token.
				String[] ds = data.split(" ");
				try {
					byte[] byte_data = new byte[ds.length];
					for (int i = 0; i < ds.length; i++) {
						byte_data[i] = HexCodec.hexToBytes(ds[i])[0];
					}
					activity.controller.writeBytes(byte_data);
				} catch (Exception e) {
					Log.d(activity.TAG, "error:" + e);
					// what 17 tells the handler the sync write failed. In this branch a false
					// return from writeBytes is not checked.
					activity.mHandler.sendEmptyMessage(17);
				}
			}
		} else {
			// Card-list branch: every page command starts with 12 followed by the bleId.
			String prefix = "12" + activity.bleId;
			if (activity.cardList != null && activity.cardList.size() > 0) {
				// The progress dialog stays up across pages. It is hidden on a bad card number or
				// once the closing command is sent.
				activity.showProDialog(activity.getResources().getString(R.string.nblock_sycn_txt_synchronizing));
				String data;
				// A page is in range while its first card exists. With 20 cards, index 1 starts at
				// 0 and index 2 at 16, so both are in range. Index 3 starts at 32 and takes the
				// closing branch.
				if ((index - 1) * 16 < activity.cardList.size()) {
					// The page number goes out as two tokens, cut from toHexWord(index) at
					// characters 0-2 and 2-4, so that result needs at least four characters.
					data = prefix + CommonUtils.toHexWord(index).substring(0, 2) + " "
							+ CommonUtils.toHexWord(index).substring(2, 4) + " ";
					// Zero-based number of the last page, which may be partial. 20 cards give
					// 19/16 = 1, 16 cards give 0, and 32 cards give 1.
					int lastPage = (activity.cardList.size() - 1) / 16;
					// A full page of 16 cards is sent here only when lastPage is at least index.
					// With 20 cards, index 1 sends positions 0 to 15 here, and index 2 goes to the
					// else branch for positions 16 to 19. With exactly 16 cards lastPage is 0, so
					// index 1 also goes to the else branch and sends 0 to 15 there.
					if (lastPage >= index) {
						Log.e("发送ssss", lastPage + "===" + index);
						for (int j = 0; j < 16; j++) {
							int position = (index - 1) * 16 + j;
							BleCardListVo card = activity.cardList.get(position);
							// Each card's builder starts from the data built so far. One page
							// command therefore holds the prefix, the page number and then every
							// card of the page, in order.
							StringBuilder builder = new StringBuilder(data).append("0");
							String header = CardCommandFormat.appendCardHeader(card, builder, " 00 00 ");
							// The card number must be exactly eight characters; below it is cut
							// into four two-character bytes. Any other card aborts the whole page:
							// nothing is written and the progress dialog closes.
							if (card.getCardNo() == null || card.getCardNo().length() != 8) {
								activity.hindProDialog();
								return;
							}
							StringBuilder cardBuilder = new StringBuilder(header);
							CardCommandFormat.appendCardNoByte(card, 0, 2, cardBuilder, " ");
							CardCommandFormat.appendCardNoByte(card, 2, 4, cardBuilder, " ");
							CardCommandFormat.appendCardNoByte(card, 4, 6, cardBuilder, " ");
							data = CardCommandFormat.appendLastCardNoByte(card, 6, 8, cardBuilder, " ");
							// Dates are read as year-month-day split on -. Characters 2 to 4 of
							// the year give its last two digits, so 2024 gives 24; month and day
							// pass through formatHexByteString. A card without both dates adds no
							// date bytes.
							if (card.getValidStartTime() != null && card.getValidEndTime() != null) {
								String[] start = card.getValidStartTime().split("-");
								String[] end = card.getValidEndTime().split("-");
								StringBuilder dateBuilder = new StringBuilder(data);
								CardCommandFormat.appendYearByte(start[0], 2, 4, dateBuilder);
								dateBuilder.append(CommonUtils.formatHexByteString(start[1]));
								dateBuilder.append(CommonUtils.formatHexByteString(start[2]));
								CardCommandFormat.appendYearByte(end[0], 2, 4, dateBuilder);
								dateBuilder.append(CommonUtils.formatHexByteString(end[1]));
								data = CardCommandFormat.appendLastDateByte(end[2], dateBuilder);
							}
						}
					} else {
						// Sends the cards from lastPage * 16 to the end of the list, which makes
						// up the final, possibly partial, block.
						for (int j = lastPage * 16; j < activity.cardList.size(); j++) {
							BleCardListVo card = activity.cardList.get(j);
							StringBuilder builder = new StringBuilder(data).append("0");
							String header = CardCommandFormat.appendCardHeader(card, builder, " 00 00 ");
							if (card.getCardNo() == null || card.getCardNo().length() != 8) {
								activity.hindProDialog();
								return;
							}
							StringBuilder cardBuilder = new StringBuilder(header);
							CardCommandFormat.appendCardNoByte(card, 0, 2, cardBuilder, " ");
							CardCommandFormat.appendCardNoByte(card, 2, 4, cardBuilder, " ");
							CardCommandFormat.appendCardNoByte(card, 4, 6, cardBuilder, " ");
							data = CardCommandFormat.appendLastCardNoByte(card, 6, 8, cardBuilder, " ");
							if (card.getValidStartTime() != null && card.getValidEndTime() != null) {
								String[] start = card.getValidStartTime().split("-");
								String[] end = card.getValidEndTime().split("-");
								StringBuilder dateBuilder = new StringBuilder(data);
								CardCommandFormat.appendYearByte(start[0], 2, 4, dateBuilder);
								dateBuilder.append(CommonUtils.formatHexByteString(start[1]));
								dateBuilder.append(CommonUtils.formatHexByteString(start[2]));
								CardCommandFormat.appendYearByte(end[0], 2, 4, dateBuilder);
								dateBuilder.append(CommonUtils.formatHexByteString(end[1]));
								data = CardCommandFormat.appendLastDateByte(end[2], dateBuilder);
							}
						}
					}
				} else {
					// Past the last page: the prefix with 00 00 goes out as the closing command,
					// the sync is reported to the server, and the progress display ends with the
					// completed toast.
					data = prefix + "00 00";
					ApiRequests.bluetoothSyncSuccess(activity, activity.mHandler, activity.userId, activity.bluetoothDeviceId,
							activity.token, activity.TAG);
					activity.hindProDialog();
					activity.showToastShort(activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
				}
				if (data.equals("")) {
					Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
				} else {
					Log.d(activity.TAG, "发送命令Data: " + data);
					activity.tvStr = activity.tvStr + data + "=====";
					activity.tv1.setText(activity.tvStr);
					String[] ds = data.split(" ");
					try {
						byte[] byte_data = new byte[ds.length];
						for (int i = 0; i < ds.length; i++) {
							byte_data[i] = HexCodec.hexToBytes(ds[i])[0];
						}
						// Unlike the time branch, a false return from writeBytes is also reported
						// here as what 17.
						if (!activity.controller.writeBytes(byte_data)) {
							activity.mHandler.sendEmptyMessage(17);
						}
					} catch (Exception e) {
						Log.d(activity.TAG, "error:" + e);
						activity.mHandler.sendEmptyMessage(17);
					}
				}
			} else {
				// No cards: any index other than -1 sends page 00 01 filled with FF tokens. Index
				// -1 sends the 00 00 closing command and reports the sync as finished.
				String data;
				if (index != -1) {
					data = prefix + "00 01 FF FF FF FF FF FF FF FF FF FF FF FF FF";
					if (data.equals("")) {
						Toast.makeText(activity, "No data!", Toast.LENGTH_SHORT).show();
						return;
					}
				} else {
					data = prefix + "00 00";
					ApiRequests.bluetoothSyncSuccess(activity, activity.mHandler, activity.userId, activity.bluetoothDeviceId,
							activity.token, activity.TAG);
					activity.hindProDialog();
					activity.showToastShort(activity.getResources().getString(R.string.nblock_sycn_txt_sync_completed));
				}
				Log.d(activity.TAG, "发送命令Data: " + data);
				String[] ds = data.split(" ");
				try {
					byte[] byte_data = new byte[ds.length];
					for (int i = 0; i < ds.length; i++) {
						byte_data[i] = HexCodec.hexToBytes(ds[i])[0];
					}
					if (!activity.controller.writeBytes(byte_data)) {
						activity.mHandler.sendEmptyMessage(17);
					}
				} catch (Exception e) {
					Log.d(activity.TAG, "error:" + e);
					activity.mHandler.sendEmptyMessage(17);
				}
			}
		}
	}

	// index 0 sends the current time, otherwise sends the chosen card number "sycnNum"
	public static void sendChooseCommand(BleRooringDoorDetailActivity activity, int index) {
		// Declared here only for the id-collecting loop at the end of the method.
		int i = 0;
		if (index == 0) {
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR) - 2000;
			int month = calendar.get(Calendar.MONTH) + 1;
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			int second = calendar.get(Calendar.SECOND);
			// Same time command as index 0 of sendSyncCardsCommand, except that here a false
			// writeBytes result also raises what 17.
			String data = "10" + activity.bleId + CommonUtils.toHexByte(year) + CommonUtils.toHexByte(month)
					+ CommonUtils.toHexByte(day) + CommonUtils.toHexByte(hour) + CommonUtils.toHexByte(minute)
					+ CommonUtils.toHexByte(second);
			if (!data.equals("")) {
				Log.d(activity.TAG, "发送命令Data: " + data);
				String[] ds = data.split(" ");
				try {
					byte[] byte_data = new byte[ds.length];
					for (int j = 0; j < ds.length; j++) {
						byte_data[j] = HexCodec.hexToBytes(ds[j])[0];
					}
					if (!activity.controller.writeBytes(byte_data)) {
						activity.mHandler.sendEmptyMessage(17);
					}
				} catch (Exception e) {
					Log.d(activity.TAG, "error:" + e);
					activity.mHandler.sendEmptyMessage(17);
				}
			}
		} else {
			if (activity.chooseCardList != null) {
				// sycnNum is one-based, so it must be at least 1 here; 0 would make get(-1) throw.
				if (activity.sycnNum <= activity.chooseCardList.size()) {
					BleCardListVo card = activity.chooseCardList.get(activity.sycnNum - 1);
					// Cards with syncStatus 2 go out with 14 and no date bytes; all others go out
					// with 13 and their dates. syncStatus must be non-null, because intValue() is
					// called on it.
					StringBuilder builder = new StringBuilder(card.getSyncStatus().intValue() == 2
							? "14" + activity.bleId : "13" + activity.bleId).append("0");
					String header = CardCommandFormat.appendCardHeader(card, builder, " 00 00 ");
					// A card whose number is not eight characters sends nothing and raises no
					// handler message.
					if (card.getCardNo() != null && card.getCardNo().length() == 8) {
						StringBuilder cardBuilder = new StringBuilder(header);
						CardCommandFormat.appendCardNoByte(card, 0, 2, cardBuilder, " ");
						CardCommandFormat.appendCardNoByte(card, 2, 4, cardBuilder, " ");
						CardCommandFormat.appendCardNoByte(card, 4, 6, cardBuilder, " ");
						String data = CardCommandFormat.appendLastCardNoByte(card, 6, 8, cardBuilder, " ");
						if (card.getSyncStatus().intValue() != 2 && card.getValidStartTime() != null
								&& card.getValidEndTime() != null) {
							String[] start = card.getValidStartTime().split("-");
							String[] end = card.getValidEndTime().split("-");
							StringBuilder dateBuilder = new StringBuilder(data);
							CardCommandFormat.appendYearByte(start[0], 2, 4, dateBuilder);
							dateBuilder.append(CommonUtils.formatHexByteString(start[1]));
							dateBuilder.append(CommonUtils.formatHexByteString(start[2]));
							CardCommandFormat.appendYearByte(end[0], 2, 4, dateBuilder);
							dateBuilder.append(CommonUtils.formatHexByteString(end[1]));
							data = CardCommandFormat.appendLastDateByte(end[2], dateBuilder);
						}
						if (!data.equals("")) {
							Log.d(activity.TAG, "发送命令Data: " + data);
							String[] ds = data.split(" ");
							try {
								byte[] byte_data = new byte[ds.length];
								for (int j = 0; j < ds.length; j++) {
									byte_data[j] = HexCodec.hexToBytes(ds[j])[0];
								}
								// sycnNum is checked again before writing. Only a false writeBytes
								// result or a decode exception raises what 17.
								if (activity.sycnNum <= activity.chooseCardList.size()
										&& !activity.controller.writeBytes(byte_data)) {
									activity.mHandler.sendEmptyMessage(17);
								}
							} catch (Exception e) {
								Log.d(activity.TAG, "error:" + e);
								activity.mHandler.sendEmptyMessage(17);
							}
						}
					}
				} else {
					// Once sycnNum passes the end of the list, every chosen card's id goes to
					// bluetoothSyncSuccessForCards as a string, and the progress dialog closes.
					Log.d(activity.TAG, "发送命令Data: 回0");
					List<String> ids = new ArrayList<>();
					for (; i < activity.chooseCardList.size(); i++) {
						ids.add("" + activity.chooseCardList.get(i).getId());
					}
					ApiRequests.bluetoothSyncSuccessForCards(activity, activity.userId, activity.token, ids,
							activity.bluetoothControl.getId(), activity.mHandler, activity.TAG);
					activity.hindProDialog();
				}
			}
		}
	}

	/**
	 * Static dispatcher for every click, keyed on the view id. It covers settings, the sync
	 * dialog, share, add card, the three door commands and the countdown screen.
	 */
	public static void onButtonClick(BleRooringDoorDetailActivity activity, View view) {
		int i = view.getId();
		if (i == R.id.title_imgbtn_right) {
			if (activity.bluetoothControl != null) {
				Intent settingsIntent = new Intent(activity, LockOrBluetoothSetActivity.class);
				// deviceType must be non-null here: the first comparison is null-safe, but the
				// next two call equals on it. Only these five types get the serialized
				// BluetoothControlVo as the bluetooth extra.
				if ("BLUETOOTH_CONTROL".equals(activity.deviceType) || activity.deviceType.equals("BLUETOOTH_092BLE1") ||activity.deviceType.equals("BLUETOOTH_SM18BLE")|| "BLUETOOTH_CONTROL_092".equals(activity.deviceType) || "BLUETOOTH_RD".equals(activity.deviceType)) {
					String json = activity.mGson.toJson(activity.bluetoothControl);
					settingsIntent.putExtra("bluetooth", json);
					Log.e("sssss", json);
				}
				settingsIntent.putExtra("deviceId", activity.bluetoothDeviceId);
				settingsIntent.putExtra("deviceType", activity.deviceType);
				settingsIntent.putExtra("version", activity.version);
				Log.e("sssssdeviceType=", activity.deviceType);
				activity.startActivity(settingsIntent);
			}
		}else if(i == R.id.imgbtn_sycn || i == R.id.tv_sycn){
			// Any open option dialog is dismissed and replaced, so only one exists at a time. It
			// is created as type 32 with a RooringDoorDetailDialogListener.
			if (activity.mSetDialog != null) {
				activity.mSetDialog.dismiss();
				activity.mSetDialog = null;
			}
			activity.mSetDialog = new DeviceOptionDialog(32, "", activity, R.style.DialogTheme, new RooringDoorDetailDialogListener(activity));
			activity.mSetDialog.setCancelable(true);
			activity.mSetDialog.setCanceledOnTouchOutside(false);
			activity.mSetDialog.show();

		}else if(i == R.id.imgbtn_share || i == R.id.tv_share){
			try {
				// org.json removes a key whose value is null, so a null userId leaves that key out
				// of the share JSON. A thrown exception is caught and logged, and no share screen
				// opens.
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("userId", activity.userId);
				jsonObject.put("time", TimeUtils2.currentTimeSeconds());
				jsonObject.put("deviceType", activity.deviceType);
				// The same device id fills both bluetoothDeviceId and deviceId.
				jsonObject.put("bluetoothDeviceId", activity.bluetoothControl.getId());
				jsonObject.put("deviceId", activity.bluetoothControl.getId());
				String shareJson= jsonObject.toString();		//拼接json
				Intent intent = new Intent(activity, ShareQrCodeActivity.class);	//进分享界面
				intent.putExtra("shareJson", shareJson);	//分享界面接收json
				activity.startActivity(intent);
			} catch (Exception e) {
				Log.d(activity.TAG, "Exception: "+e);
			}
		}else if(i == R.id.imgbtn_addcard || i == R.id.tv_addcard ){
			Intent intent = new Intent(activity, Ble092AddCardActivity.class);
			// Id and primaryUser are passed as strings built by concatenation, so a null value
			// would arrive as the text null.
			intent.putExtra("deviceId",activity.bluetoothControl.getId()+"");
			intent.putExtra("primaryUser",activity.bluetoothControl.getPrimaryUser()+"");
			intent.putExtra("deviceType",activity.deviceType);
			intent.putExtra("bluetooth",activity.mGson.toJson(activity.bluetoothControl));
			activity.startActivity(intent);
		}else if(i == R.id.tv_push || i == R.id.img_push || i == R.id.img_open || i == R.id.tv_switch1){
			Log.e("控制00","控制"+activity.isConnect);
			// With no known address, the link is marked down and a connect attempt starts. If the
			// link is still down below, startConnecting runs a second time, which reuses the
			// dialog and restarts the timer.
			if(activity.address == null || "".equals(activity.address)){
				Log.e("控制11","控制"+activity.isConnect);
				activity.isConnect = false;
				activity.tvBluetoothStatus.setText(activity.getString(R.string.lock_or_bluetooth_txt_status)+activity.getString(R.string.lock_or_bluetooth_txt_off));
				activity.tvBluetoothStatus.setTextColor(activity.getResources().getColor(R.color.white));
				activity.startConnecting();
			}
			Log.e("控制22","控制"+activity.isConnect);
			// While bleIsOpen is false, only the enable-Bluetooth request is made and no command
			// is sent.
			if (!activity.bleIsOpen) {
				activity.showToastShort(activity.getString(R.string.add_device_txt_must_open_ble));
				Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				activity.startActivityForResult(enableBtIntent, 10);
			} else {
				// On the first disconnected press, the command below is still attempted right
				// after startConnecting. A failed write there arrives as what 7 from
				// sendLockCommand.
				if (!activity.isConnect) {
					if (activity.reconnect != 0) {
						activity.reconnect = 0;
						activity.showToastShort(activity.getString(R.string.add_bluetooth_disconnected));
						return;
					}
					activity.startConnecting();
					activity.reconnect++;
				}

				if (activity.bluetoothControl != null && activity.bluetoothControl.getProperties() != null
						&& activity.bluetoothControl.getProperties().size() != 0) {
					Log.e("控制","控制"+activity.isConnect);
					// Every property with key 1 is sent, in list order; if none matches, nothing
					// is sent.
					for (int j = 0; j < activity.bluetoothControl.getProperties().size(); j++) {
						if (TextUtils.equals(activity.bluetoothControl.getProperties().get(j).getKey(), "1")) {
							activity.sendLockCommand(activity.bluetoothControl.getProperties().get(j).value);
						}
					}
				}
			}
		}
		else if (i == R.id.img_stop) {
			if(activity.address == null || "".equals(activity.address)){
				activity.isConnect = false;
				activity.tvBluetoothStatus.setText(activity.getString(R.string.lock_or_bluetooth_txt_status)+activity.getString(R.string.lock_or_bluetooth_txt_off));
				activity.tvBluetoothStatus.setTextColor(activity.getResources().getColor(R.color.white));
				activity.startConnecting();
			}
			if (!activity.bleIsOpen) {
				activity.showToastShort(activity.getString(R.string.add_device_txt_must_open_ble));
				Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				activity.startActivityForResult(enableBtIntent, 10);
			} else {
				if (!activity.isConnect) {
					if (activity.reconnect != 0) {
						activity.reconnect = 0;
						activity.showToastShort(activity.getString(R.string.add_bluetooth_disconnected));
						return;
					}
					activity.startConnecting();
					activity.reconnect++;
				}
				if (activity.bluetoothControl != null && activity.bluetoothControl.getProperties() != null
						&& activity.bluetoothControl.getProperties().size() != 0) {
					for (int j = 0; j < activity.bluetoothControl.getProperties().size(); j++) {
						if (TextUtils.equals(activity.bluetoothControl.getProperties().get(j).getKey(), "3")) {
							activity.sendLockCommand(activity.bluetoothControl.getProperties().get(j).value);
						}
					}
				}
			}
		} else if(i == R.id.img_close){
			if(activity.address == null || "".equals(activity.address)){
				activity.isConnect = false;
				activity.tvBluetoothStatus.setText(activity.getString(R.string.lock_or_bluetooth_txt_status)+activity.getString(R.string.lock_or_bluetooth_txt_off));
				activity.tvBluetoothStatus.setTextColor(activity.getResources().getColor(R.color.white));
				activity.startConnecting();
			}
			if (!activity.bleIsOpen) {
				activity.showToastShort(activity.getString(R.string.add_device_txt_must_open_ble));
				Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				activity.startActivityForResult(enableBtIntent, 10);
			} else {
				if (!activity.isConnect) {
					if (activity.reconnect != 0) {
						activity.reconnect = 0;
						activity.showToastShort(activity.getString(R.string.add_bluetooth_disconnected));
						return;
					}
					activity.startConnecting();
					activity.reconnect++;
				}
				if (activity.bluetoothControl != null && activity.bluetoothControl.getProperties() != null
						&& activity.bluetoothControl.getProperties().size() != 0) {
					for (int j = 0; j < activity.bluetoothControl.getProperties().size(); j++) {
						if (TextUtils.equals(activity.bluetoothControl.getProperties().get(j).getKey(), "2")) {
							activity.sendLockCommand(activity.bluetoothControl.getProperties().get(j).value);
						}
					}
				}
			}
		}else if(i == R.id.imgbtn_countdown){
			Intent intentSet2 = new Intent(activity, WifiSocketCountdownActivity.class);
			// The countdown screen receives the device wrapped as a WifiDevice. It holds an
			// AliDeviceVo with the same properties and id and status 0, serialized with mGson.
			intentSet2.putExtra("bleCode",activity.bluetoothControl.getDeviceNo());
			intentSet2.putExtra("isSupportBle",true);	// 是否是蓝牙设备
			intentSet2.putExtra("taskType", "COUNTDOWN");
			intentSet2.putExtra("deviceId", activity.bluetoothControl.getId());
			intentSet2.putExtra("deviceType",activity.deviceType);
			WifiDevice device =new WifiDevice();
			AliDeviceVo vo=new AliDeviceVo();
			vo.setProperties(activity.bluetoothControl.getProperties());
			vo.setId(activity.bluetoothControl.getId());
			vo.setStatus(0);
			device.setAliDeviceVo(vo);
			intentSet2.putExtra("deviceJson", activity.mGson.toJson(device));
			activity.startActivity(intentSet2);
		}
	}

	/**
	 * All setup happens in initData before onResume runs.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();

	}

	/**
	 * Safe to call repeatedly: it cancels and forgets the connect timer, and does nothing when
	 * none is running.
	 */
	public final void cancelConnectTimer() {
		if (connectTimer != null) {
			connectTimer.cancel();
			connectTimer = null;
		}
	}

	/**
	 * Runs on the main thread for each BleMessage posted to the default bus; message.type selects
	 * the branch.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(BleMessage message) {
		Log.d("evensssssss", message.type + "");
		if (message.type == 0 || message.type == 10) {
			isShow = true;
		}
		if (!isShow) {
			return;
		}
		if (message.type == 0) {
			// Device reset request. If the link is down, the device is deleted on the server at
			// once. Otherwise a delete command is sent and isDel is set, so a 0F reply or a failed
			// write completes the delete.
			if(message.isInit){
				String key = "";
				for(int i =0;i<bluetoothControl.getProperties().size();i++){
					if(TextUtils.equals(bluetoothControl.getProperties().get(i).getKey(), "1")){
						key = bluetoothControl.getProperties().get(i).value;
					}
				}
				Log.e("sss", isConnect+"");
				if(!isConnect){
					ApiRequests.deleteBluetoothDevice(8, 19, this, mHandler, userId, bluetoothControl.getId(), token, TAG);
				}else{
					if(key != null &&!"".equals(key)) {
						// The delete command is FF followed by characters 2 to 13 of the key 1
						// value, which then needs at least 14 characters. An empty key sends FF
						// alone.
						key = key.substring(2,14);
					}
					key = "FF" + key;
					isDel = true;
					sendLockCommand(key);
				}
			}
		} else if (message.type == 1) {// 收到出现错误广播
			if(message.status){
				tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status)+getString(R.string.lock_or_bluetooth_txt_off));
				tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
			}else{
				Log.e("蓝牙连接","连接已断开11111");
				isConnect = false;
				// 若为第一次连接
				if (firstConnected) {
					// Only the first error after creation shows the reset dialog; later errors
					// only mark the link down.
					firstConnected = false;
					showDisconnectDialog();
				}
			}
		} else if (message.type == 2) {// 收到连接成功广播
			// Connected: the flag, the label, the timer and both dialogs are settled here. Only
			// the first connection after creation posts BleRooringDoorCommandRunnable one second
			// later to request the door state.
			isConnect = true;
			tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status)+getString(R.string.lock_or_bluetooth_txt_on));
			tvBluetoothStatus.setTextColor(getResources().getColor(R.color.green));
			firstConnected = false;
			Log.d(TAG, "receivedData: 发送message没有被拦截"+bleId);
			cancelConnectTimer();
			if (connectDialog != null) {
				connectDialog.dismiss();
			}
			if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
				dialogDeConnectd.dismiss();
				dialogDeConnectd.cancel();
			}
			if (isFirst){
				isFirst=false;
				new Handler().postDelayed(new BleRooringDoorCommandRunnable(this), 1000);
			}
			Log.e(TAG + "蓝牙连接", "配对成功：address：" + address + "==");
		} else if (message.type == 3) {// 收到断开连接广播
			Log.e("蓝牙连接","连接已断开");
			isConnect = false;
			tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status)+getString(R.string.lock_or_bluetooth_txt_off));
			tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
		} else if (message.type == 4) {// 搜索到符合条件的设备
			String name = message.name;
			String address1 = message.address;
			// Scan hits are matched by advertised name against the name extra, and message.name
			// must be non-null. A match stores the address, stops scanning and connects 300 ms
			// later through scanTwoSecond.
			if (name.equals(bleName)) {
				address = address1;
				BleManager.getInstance().stopScan();
				scanTwoSecond();
			}
		} else if (message.type == 6) {// 收到接收数据广播
			String receivedData = message.message;
			Log.e("接收的数据", "接收数据" + receivedData);
			long totalTime = System.currentTimeMillis() - stimel;
			Log.e(TAG, "总耗时"+totalTime+"");
			// A reply starting with 0F, in either case, ends any connect wait. During a delete it
			// triggers deleteBluetoothDevice; otherwise it shows the
			// bluetooth_txt_device_init_need_add toast.
			if (receivedData !=null && (receivedData.startsWith("0F") || receivedData.startsWith("0f"))) {
				cancelConnectTimer();
				if (connectDialog != null) {
					connectDialog.dismiss();
				}
				if (isDel) {
					ApiRequests.deleteBluetoothDevice(8, 19, this, mHandler, userId, bluetoothControl.getId(), token, TAG);
				}else {
					Log.e("接收的数据","接收数据daozhe");
					Toast.makeText(BleRooringDoorDetailActivity.this, getString(R.string.bluetooth_txt_device_init_need_add), Toast.LENGTH_SHORT).show();
				}

			}
			// Every received string, 0F replies included, is forwarded to mHandler as what 6.
			CommonUtils.sendHandlerMessage(mHandler, receivedData, 6);
		} else if (message.type == 10) {// 开始扫描广播
			Log.e("扫描设备","扫描设备kaishi");
			tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status)+getString(R.string.lock_or_bluetooth_txt_off));
			tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
			// A type 10 event resets the label and starts a new scan, whose hits come back as type
			// 4 events.
			BleManager.getInstance().startScan();
		}
	}

	/**
	 * Writes a door command given as a space-separated hex string. A non-primary user with a
	 * validity window is refused outside that window: the timeout toast is posted 100 ms later on
	 * the title button and nothing is written.
	 */
	public final void sendLockCommand(String key) {
		Log.e("key", key+"===");
		if(vlidStartTime!= null && vlidEndTime!= null && bluetoothControl.getPrimaryUser() == 0) {
			if(System.currentTimeMillis() < vlidStartTime || System.currentTimeMillis() > vlidEndTime) {
				titleImgbtnRight.postDelayed(new DataTimeoutToast(this), 100);
				return;
			}
		}
		if (key.equals("")) {
			Toast.makeText(this, "No data!", Toast.LENGTH_SHORT).show();
		} else {
			Log.d(TAG, "发送命令Data: " + key);
			// Only the first byte decoded from each token is kept, so a multi-byte command needs a
			// space between every byte.
			String[] ds = key.split(" ");
			try {
				byte[] byte_data = new byte[ds.length];
				for (int i = 0; i < ds.length; i++) {
					byte[] arr = HexCodec.hexToBytes(ds[i]);
					byte_data[i] = arr[0];
				}
				boolean isWrite = controller.writeBytes(byte_data);
				Log.e("sss", "isWrite="+isWrite);
				// A failed write during a delete still deletes the device on the server; otherwise
				// what 7 reports the failure. An exception always reports what 7, even during a
				// delete.
				if (!isWrite) {
					if (isDel) {
						ApiRequests.deleteBluetoothDevice(8, 19, this, mHandler, userId, bluetoothControl.getId(), token, TAG);
					}else {
						mHandler.sendEmptyMessage(7);
					}

				}
			} catch (Exception e) {
				Log.d(TAG, "error:" + e);
				mHandler.sendEmptyMessage(7);
			}
		}
	}

	/**
	 * Replaces any showing disconnect dialog with a non-cancelable one whose only button runs
	 * BleRoorDoorResetDialogListener. It also puts the status label back to off.
	 */
	public final void showDisconnectDialog() {
		if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
			dialogDeConnectd.dismiss();
			dialogDeConnectd.cancel();
		}
		tvBluetoothStatus.setText(getString(R.string.lock_or_bluetooth_txt_status)+getString(R.string.lock_or_bluetooth_txt_off));
		tvBluetoothStatus.setTextColor(getResources().getColor(R.color.white));
		AlertDialog.Builder b = new AlertDialog.Builder(BleRooringDoorDetailActivity.this);
		b.setTitle(getString(R.string.device_set_remind));
		b.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
		b.setCancelable(false);
		b.setPositiveButton(getString(R.string.dialog_ok), new BleRoorDoorResetDialogListener(BleRooringDoorDetailActivity.this));
		// Showing a dialog for a finishing activity can fail with a window error, so the dialog is
		// skipped then and dialogDeConnectd keeps its previous reference.
		if(!isFinishing()) {
			dialogDeConnectd = b.show();
		}


	}

	/**
	 * With a network, the five Bluetooth control types load the device through tryConnectDevice.
	 * Without a network, the device is rebuilt from the intent extras and a connection starts if
	 * none is up. super.onResume runs last.
	 */
	@Override
	public final void onResume() {
		isShow = true;
		if (NetworkUtil.getNetworkType(this)!=-1){
			if (deviceType!=null && (deviceType.equals("BLUETOOTH_CONTROL") || deviceType.equals("BLUETOOTH_092BLE1") || deviceType.equals("BLUETOOTH_SM18BLE")
					|| deviceType.equals("BLUETOOTH_CONTROL_092") || deviceType.equals("BLUETOOTH_RD")) ) {
				tryConnectDevice();
			}
		}else {
			// The offline path replaces any BluetoothControlVo set earlier with one built only
			// from keyJson and the extras, repeating the bleId extraction of initData.
			bluetoothControl = new BluetoothControlVo();
			Type type = new DoorPropertyListTypeToken(BleRooringDoorDetailActivity.this).getType();
			List<PropertyVo> list = mGson.fromJson(keyJson, type);
			bluetoothControl.setProperties(list);
			if (bluetoothControl!=null) {
				for(int i =0;i<bluetoothControl.getProperties().size();i++){
					if (bluetoothControl.getProperties().get(i).key.equals("1") && bluetoothControl.getProperties().get(i).value.length()>16){
						bleId=bluetoothControl.getProperties().get(i).value.substring(2,15);
						Log.e("bleId",bleId);
					}
				}
			}
			setBarTitle(alias);
			// primaryUser defaults to 0, which takes the non-primary branch below; the validity
			// extras also default to 0.
			bluetoothControl.setPrimaryUser(getIntent().getIntExtra("primaryUser", 0));
			Long start = getIntent().getLongExtra("validStartTime", 0);
			Long end = getIntent().getLongExtra("validEndTime", 0);
			bluetoothControl.setValidStartTime(start);
			bluetoothControl.setValidEndTime(end);
			// Primary users get the share row and others get the add-card row. tvValidTime is
			// hidden in both branches, though its text and colour are still set.
			if(bluetoothControl.getPrimaryUser() == 1) {
				llShare.setVisibility(View.VISIBLE);
				llAddcard.setVisibility(View.GONE);
				tvValidTime.setVisibility(View.GONE);
			}else  {
				llShare.setVisibility(View.GONE);
				llAddcard.setVisibility(View.VISIBLE);
				tvValidTime.setVisibility(View.GONE);
				if(bluetoothControl.getValidStartTime()!= null && bluetoothControl.getValidEndTime()!= null) {
					vlidEndTime = bluetoothControl.getValidEndTime();
					vlidStartTime = bluetoothControl.getValidStartTime();
					String format = "yyyy-MM-dd";
					String start1 = DateUtils.formatTimestamp(bluetoothControl.getValidStartTime(), format);
					String end1 = DateUtils.formatTimestamp(bluetoothControl.getValidEndTime(), format);
					// An end date in 2099 shows the addcardtime2 text instead of a start~end
					// range.
					if(end1.startsWith("2099")) {
						tvValidTime.setText(getResources().getString(R.string.addcardtime2));
					}else {
						tvValidTime.setText(getResources().getString(R.string.ble_validity_period) + start1 + "~" + end1);
					}

					// The text turns green only when the current time is strictly inside the
					// window.
					if(System.currentTimeMillis() > bluetoothControl.getValidStartTime()
							&& System.currentTimeMillis() < bluetoothControl.getValidEndTime()) {
						tvValidTime.setTextColor(getResources().getColor(R.color.green));
					}else {
						tvValidTime.setTextColor(getResources().getColor(R.color.white));
					}
				}
			}

			bluetoothControl.setDeviceAlias(alias);
			bluetoothControl.setDeviceName(bleName);
			if (bluetoothControl.getProperties()!=null && bluetoothControl.getProperties().size()>=3){
				for (int i=0;i< bluetoothControl.getProperties().size();i++){

				}
			}
			// Starts connecting only when the offline path finds no link.
			if(!isConnect) {
				startConnecting();
			}
		}
		super.onResume();
	}

	/* 处理权限申请的回调 */
	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// grantResults entries equal to 0 are PERMISSION_GRANTED. Each granted permission is
		// logged and nothing else changes, so bleIsOpen is not set here.
		for (int i = 0; i < grantResults.length; i++) {
			if (grantResults[i]==0) {
				Log.d("TAG", permissions[i]+"已授权");
			}
		}
	}

	@Override
	public final void onStop() {
		super.onStop();
		// Clearing isShow makes onEventMainThread drop every event except types 0 and 10 while the
		// screen is stopped.
		isShow = false;
	}

	/**
	 * Needs both a network and a non-zero device id; it then posts BleDoorDetailRunnable on
	 * mHandler after 200 ms.
	 */
	public final void tryConnectDevice(){
		if (NetworkUtil.getNetworkType(this)!=-1){
			if(bluetoothDeviceId != null && bluetoothDeviceId != 0){
				mHandler.postDelayed(new BleDoorDetailRunnable(this), 200);
			}
		}
	}

	/**
	 * Teardown runs for every device type: unregistering, stopping and disconnecting below.
	 */
	@Override
	public final void onDestroy() {
		// The flags are cleared first, so a late event or click sees the link as down.
		firstConnected = false;
		isConnect = false;
		bleIsOpen = false;
		cancelConnectTimer();
		if (connectDialog != null) {
			connectDialog.dismiss();
		}
		disconnectBle();
		EventBus.getDefault().unregister(this);
		stopService(intentService);
		unregisterReceiver(receiver);
		receiver = null;
		super.onDestroy();
	}

	/**
	 * Marks the link down, then disconnects and stops any scan through the shared BleManager.
	 */
	public final void disconnectBle() {
		isConnect = false;
		if (controller != null) {
			controller.disconnect();
			controller.stopScan();
		}
	}

	/**
	 * The static accessors from here to the end let the handler, receiver, runnables and listeners
	 * reach this activity's private state. Some pairs touch the same field, such as
	 * getBluetoothDeviceId and getBleDeviceId, setConnect and setConnected, and
	 * getTvBluetoothStatus and getTvStatus.
	 */
	public static Handler getHandler(BleRooringDoorDetailActivity activity) {
		return activity.mHandler;
	}

	public static Gson getGson(BleRooringDoorDetailActivity activity) {
		return activity.mGson;
	}

	public static DeviceOptionDialog getSetDialog(BleRooringDoorDetailActivity activity) {
		return activity.mSetDialog;
	}

	public static BleManager getController(BleRooringDoorDetailActivity activity) {
		return activity.controller;
	}

	public static CountDownTimer getConnectTimer(BleRooringDoorDetailActivity activity) {
		return activity.connectTimer;
	}

	public static ProgressDialog getConnectDialog(BleRooringDoorDetailActivity activity) {
		return activity.connectDialog;
	}

	public static AlertDialog getDisconnectDialog(BleRooringDoorDetailActivity activity) {
		return activity.dialogDeConnectd;
	}

	/**
	 * dialog is not declared in this class, so it comes from BaseActivity.
	 */
	public static Dialog getLoadingDialog(BleRooringDoorDetailActivity activity) {
		return activity.dialog;
	}

	public static SharedPreferences.Editor getEditor(BleRooringDoorDetailActivity activity) {
		return activity.editor;
	}

	public static String getToken(BleRooringDoorDetailActivity activity) {
		return activity.token;
	}

	public static Long getUserId(BleRooringDoorDetailActivity activity) {
		return activity.userId;
	}

	public static BluetoothControlVo getBluetoothControl(BleRooringDoorDetailActivity activity) {
		return activity.bluetoothControl;
	}

	public static void setBluetoothControl(BleRooringDoorDetailActivity activity, BluetoothControlVo value) {
		activity.bluetoothControl = value;
	}

	public static String getDeviceType(BleRooringDoorDetailActivity activity) {
		return activity.deviceType;
	}

	public static Long getBluetoothDeviceId(BleRooringDoorDetailActivity activity) {
		return activity.bluetoothDeviceId;
	}

	public static Long getBleDeviceId(BleRooringDoorDetailActivity activity) {
		return activity.bluetoothDeviceId;
	}

	public static boolean isBleOpen(BleRooringDoorDetailActivity activity) {
		return activity.bleIsOpen;
	}

	/**
	 * Besides initData and onDestroy, the only way to change bleIsOpen, which gates every door
	 * button.
	 */
	public static void setBluetoothOn(BleRooringDoorDetailActivity activity, boolean value) {
		activity.bleIsOpen = value;
	}

	public static boolean isConnected(BleRooringDoorDetailActivity activity) {
		return activity.isConnect;
	}

	public static void setConnect(BleRooringDoorDetailActivity activity, boolean value) {
		activity.isConnect = value;
	}

	public static void setConnected(BleRooringDoorDetailActivity activity, boolean value) {
		activity.isConnect = value;
	}

	public static boolean isScreenShown(BleRooringDoorDetailActivity activity) {
		return activity.isShow;
	}

	/**
	 * Writes the same isShow gate that onResume and onStop manage.
	 */
	public static void setScreenOn(BleRooringDoorDetailActivity activity, boolean value) {
		activity.isShow = value;
	}

	public static String getAddress(BleRooringDoorDetailActivity activity) {
		return activity.address;
	}

	public static void setAddress(BleRooringDoorDetailActivity activity, String value) {
		activity.address = value;
	}

	public static String getBleName(BleRooringDoorDetailActivity activity) {
		return activity.bleName;
	}

	public static RfRcLogAdapter getAdapter(BleRooringDoorDetailActivity activity) {
		return activity.adapter;
	}

	public static void setAdapter(BleRooringDoorDetailActivity activity, RfRcLogAdapter value) {
		activity.adapter = value;
	}

	public static List<RfRCOperateVo> getOperateList(BleRooringDoorDetailActivity activity) {
		return activity.operateList;
	}

	public static void setOperateList(BleRooringDoorDetailActivity activity, List<RfRCOperateVo> value) {
		activity.operateList = value;
	}

	public static ImageButton getImgDeviceIcon(BleRooringDoorDetailActivity activity) {
		return activity.imgDeviceIcon;
	}

	public static LinearLayout getLlAddcard(BleRooringDoorDetailActivity activity) {
		return activity.llAddcard;
	}

	public static LinearLayout getLlShare(BleRooringDoorDetailActivity activity) {
		return activity.llShare;
	}

	public static TextView getTv2(BleRooringDoorDetailActivity activity) {
		return activity.tv2;
	}

	public static TextView getTvBluetoothStatus(BleRooringDoorDetailActivity activity) {
		return activity.tvBluetoothStatus;
	}

	public static TextView getTvStatus(BleRooringDoorDetailActivity activity) {
		return activity.tvBluetoothStatus;
	}

	public static TextView getTvValidTime(BleRooringDoorDetailActivity activity) {
		return activity.tvValidTime;
	}

	/**
	 * With the flag cleared, the next error event marks the link down without showing the reset
	 * dialog.
	 */
	public static void clearFirstConnected(BleRooringDoorDetailActivity activity) {
		activity.firstConnected = false;
	}

	/**
	 * The controller's Bluetooth adapter; null until BLE is set up.
	 */
	public static BluetoothAdapter getBleDevice(BleRooringDoorDetailActivity activity) {
		return BleManager.getBleAdapter(activity.controller);
	}

	/**
	 * The link is up: the connect timer stops and the next drop shows no reset dialog.
	 */
	public static void handleConnected(BleRooringDoorDetailActivity activity) {
		activity.cancelConnectTimer();
		activity.firstConnected = false;
	}

	/**
	 * First load of the device: the request that the handler answers with what 18.
	 */
	public static void refreshDeviceData(BleRooringDoorDetailActivity activity) {
		requestCardList(activity);
	}

	/**
	 * Alias for sendSyncCardsCommand, with the same index rules.
	 */
	public static void sendSyncCommand(BleRooringDoorDetailActivity activity, int index) {
		sendSyncCardsCommand(activity, index);
	}

	/**
	 * Alias for sendChooseCommand. When index is not 0, sycnNum picks the card, not index.
	 */
	public static void sendChosenCards(BleRooringDoorDetailActivity activity, int index) {
		sendChooseCommand(activity, index);
	}

	/**
	 * Runs the same reset-and-spinner path that a disconnected button press uses.
	 */
	public static void triggerConnect(BleRooringDoorDetailActivity activity) {
		activity.startConnecting();
	}

	/**
	 * Subject to the network and device-id checks in tryConnectDevice.
	 */
	public static void triggerTryConnect(BleRooringDoorDetailActivity activity) {
		activity.tryConnectDevice();
	}

	/**
	 * The fourteen showToastVariant methods are identical: each forwards the text to
	 * showToastShort.
	 */
	public static void showToastVariant1(BleRooringDoorDetailActivity activity, String text) {
		activity.showToastShort(text);
	}

	public static void showToastVariant2(BleRooringDoorDetailActivity activity, String text) {
		activity.showToastShort(text);
	}

	public static void showToastVariant3(BleRooringDoorDetailActivity activity, String text) {
		activity.showToastShort(text);
	}

	public static void showToastVariant4(BleRooringDoorDetailActivity activity, String text) {
		activity.showToastShort(text);
	}

	public static void showToastVariant5(BleRooringDoorDetailActivity activity, String text) {
		activity.showToastShort(text);
	}

	public static void showToastVariant6(BleRooringDoorDetailActivity activity, String text) {
		activity.showToastShort(text);
	}

	public static void showToastVariant7(BleRooringDoorDetailActivity activity, String text) {
		activity.showToastShort(text);
	}

	public static void showToastVariant8(BleRooringDoorDetailActivity activity, String text) {
		activity.showToastShort(text);
	}

	public static void showToastVariant9(BleRooringDoorDetailActivity activity, String text) {
		activity.showToastShort(text);
	}

	public static void showToastVariant10(BleRooringDoorDetailActivity activity, String text) {
		activity.showToastShort(text);
	}

	public static void showToastVariant11(BleRooringDoorDetailActivity activity, String text) {
		activity.showToastShort(text);
	}

	public static void showToastVariant12(BleRooringDoorDetailActivity activity, String text) {
		activity.showToastShort(text);
	}

	public static void showToastVariant13(BleRooringDoorDetailActivity activity, String text) {
		activity.showToastShort(text);
	}

	public static void showToastVariant14(BleRooringDoorDetailActivity activity, String text) {
		activity.showToastShort(text);
	}

	/**
	 * Asks the door for its state ("32" and the bleId); the reply updates the icon.
	 */
	public final void requestStatus() {
		// Runs the command runnable directly on the calling thread, unlike the first connection,
		// which posts it one second later.
		new BleRooringDoorCommandRunnable(this).run();
	}

	public final void startScanTask() {
		// Starts a scan on the shared BleManager; hits arrive as type 4 events and are matched by
		// name.
		controller.startScan();
	}

	public final void stopScanTask() {
		controller.stopScan();
	}

	/**
	 * Instance entry point into the same static dispatcher used by the listeners set in initData.
	 */
	public void onViewClicked(View view) {
		onButtonClick(this, view);
	}
}
