/*
 * Lets the user view and edit the settings of two serial ports on a Bluetooth LE device by
 * exchanging hex frames through BleController. onCreate binds the port rows, registers for
 * EventBus and broadcasts, starts BLEService1 and sends a 21006 request at once. Replies reach
 * onEventMainThread, which answers a handshake with a signed 20001 frame, sends 21006 again after
 * a 10002 reply with errcode 0, and hands an 11006 reply to a delayed task. Picking a dialog
 * option updates the row, patches the JSON held in getJsonDate and sends it back as a paged 21007
 * frame.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import codec.HexCodec;
import codec.SignUtils;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ble.BLEService1;
import com.sylator.xhouse.iot.ble.BleController;
import com.sylator.xhouse.iot.ble.BleMessage;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.BluetoothControlVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import app.constants.AppConstants;
import logging.LogHelper;
import protocol.BleProtocolHelper;
import text.ConcatHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BleCamreaRateActivity extends BaseActivity {
	public static final int defaultCode=0;
	private String token;
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	/**
	 * Read only for type-0 events, where a null value skips the property scan.
	 */
	private BluetoothControlVo bluetoothControl;// 蓝牙设备
	private Long userId;
	Long deviceId;
	boolean isSynSend;
	private Gson mGson;
	boolean issend;
	/**
	 * getJsonDate holds the device configuration JSON that saveSerialPortSetting patches and
	 * writes back after each edit. It must hold an object with a serialPort array before any
	 * option is applied.
	 */
	String alias,getJsonDate,keyJson;
	private ImageButton titleImgbtnRight;
	private String address;
	String deviceName;
	int reconnect;
	/**
	 * The singleton is captured when the activity is constructed. Other methods also call
	 * BleController.getInstance() directly.
	 */
	private BleController controller = BleController.getInstance();

	private boolean isConnect = false;
	private boolean bleIsOpen = false ;// 蓝牙开关
	private Intent intentService;
	/**
	 * Starts true so that only the first reported loss of connection shows the disconnect dialog.
	 * Any connect or disconnect event clears it, and later drops then only update isConnect.
	 */
	private boolean firstConnected = true;
	Button btn_save;
	private ProgressDialog connectDialog;
	private CountDownTimer connectTimer;
	/**
	 * True between onResume and onStop. BLE events that arrive while it is false are dropped.
	 */
	private boolean isShow = false ;
	/**
	 * Reset by saveSerialPortSetting before the page runnable is posted.
	 */
	int sendNumber,pageNumber;
	/**
	 * 属性选项弹框
	 */
	private DeviceOptionDialog mSetDialog;
	String imgPicBase64="";
	/**
	 * Starting at 2 means received messages are not collected into getdata. Setting it to 0 would
	 * append the next two messages, because each message adds one until the value reaches 2.
	 */
	int beggetdata=2;
	int beggetdevicedata=2;
	/**
	 * Subtracted from System.currentTimeMillis() to log the elapsed time for each received
	 * message.
	 */
	long stimel;
	private LinearLayout llPort1Baudrate, llPort1Databits, llPort1Stopbits, llPort1Parity, llPort1Function;
	private LinearLayout llPort2Baudrate, llPort2Databits, llPort2Stopbits, llPort2Parity, llPort2Function;
	private TextView tvPort1Baudrate, tvPort1Databits, tvPort1Stopbits, tvPort1Parity, tvPort1Function;
	private TextView tvPort2Baudrate, tvPort2Databits, tvPort2Stopbits, tvPort2Parity, tvPort2Function;
	/**
	 * Fills the ten value TextViews from two port objects. Baud rate, parity and function are
	 * stored as indexes and turned into labels, while data bits and stop bits are shown as the
	 * stored numbers. optInt yields 0 for a missing key, so a missing baudrate shows "1200" and a
	 * missing databit shows "0". An index outside a switch's cases leaves that TextView unchanged.
	 * Example: {"baudrate":3,"databit":8} shows "9600" and "8".
	 */
	public static void showSerialPortConfig(BleCamreaRateActivity activity, JSONObject port1, JSONObject port2) {
		int baudrate1 = port1.optInt("baudrate");
		int databits1 = port1.optInt("databit");
		int stopbits1 = port1.optInt("stopbit");
		int parity1 = port1.optInt("checktype");
		int function1 = port1.optInt("function");

		int baudrate2 = port2.optInt("baudrate");
		int databits2 = port2.optInt("databit");
		int stopbits2 = port2.optInt("stopbit");
		int parity2 = port2.optInt("checktype");
		int function2 = port2.optInt("function");
		// Index order here must match the item order in showBaudRateDialog, since applyBaudRate
		// stores the picked position.
		switch (baudrate1) {
			case 0:
				activity.tvPort1Baudrate.setText("1200");
				break;
			case 1:
				activity.tvPort1Baudrate.setText("2400");
				break;
			case 2:
				activity.tvPort1Baudrate.setText("4800");
				break;
			case 3:
				activity.tvPort1Baudrate.setText("9600");
				break;
			case 4:
				activity.tvPort1Baudrate.setText("19200");
				break;
			case 5:
				activity.tvPort1Baudrate.setText("38400");
				break;
			case 6:
				activity.tvPort1Baudrate.setText("57600");
				break;
			case 7:
				activity.tvPort1Baudrate.setText("115200");
				break;
		}
		switch (baudrate2) {
			case 0:
				activity.tvPort2Baudrate.setText("1200");
				break;
			case 1:
				activity.tvPort2Baudrate.setText("2400");
				break;
			case 2:
				activity.tvPort2Baudrate.setText("4800");
				break;
			case 3:
				activity.tvPort2Baudrate.setText("9600");
				break;
			case 4:
				activity.tvPort2Baudrate.setText("19200");
				break;
			case 5:
				activity.tvPort2Baudrate.setText("38400");
				break;
			case 6:
				activity.tvPort2Baudrate.setText("57600");
				break;
			case 7:
				activity.tvPort2Baudrate.setText("115200");
				break;
		}
		activity.tvPort1Databits.setText(databits1 + "");
		activity.tvPort2Databits.setText(databits2 + "");
		activity.tvPort1Stopbits.setText(stopbits1 + "");
		activity.tvPort2Stopbits.setText(stopbits2 + "");
		// Parity indexes 0–4 map to the same five labels, in the same order, that showParityDialog
		// offers.
		switch (parity1) {
			case 0:
				activity.tvPort1Parity.setText(activity.getResources().getString(R.string.baud_ratemenu1));
				break;
			case 1:
				activity.tvPort1Parity.setText(activity.getResources().getString(R.string.baud_ratemenu2));
				break;
			case 2:
				activity.tvPort1Parity.setText(activity.getResources().getString(R.string.baud_ratemenu3));
				break;
			case 3:
				activity.tvPort1Parity.setText(activity.getResources().getString(R.string.baud_ratemenu4));
				break;
			case 4:
				activity.tvPort1Parity.setText(activity.getResources().getString(R.string.baud_ratemenu5));
				break;
		}
		switch (parity2) {
			case 0:
				activity.tvPort2Parity.setText(activity.getResources().getString(R.string.baud_ratemenu1));
				break;
			case 1:
				activity.tvPort2Parity.setText(activity.getResources().getString(R.string.baud_ratemenu2));
				break;
			case 2:
				activity.tvPort2Parity.setText(activity.getResources().getString(R.string.baud_ratemenu3));
				break;
			case 3:
				activity.tvPort2Parity.setText(activity.getResources().getString(R.string.baud_ratemenu4));
				break;
			case 4:
				activity.tvPort2Parity.setText(activity.getResources().getString(R.string.baud_ratemenu5));
				break;
		}
		switch (function1) {
			case 0:
				activity.tvPort1Function.setText(activity.getResources().getString(R.string.baud_ratemenu6));
				break;
			case 1:
				activity.tvPort1Function.setText(activity.getResources().getString(R.string.baud_ratemenu7));
				break;
			case 2:
				activity.tvPort1Function.setText(activity.getResources().getString(R.string.baud_ratemenu8));
				break;
		}
		switch (function2) {
			case 0:
				activity.tvPort2Function.setText(activity.getResources().getString(R.string.baud_ratemenu6));
				break;
			case 1:
				activity.tvPort2Function.setText(activity.getResources().getString(R.string.baud_ratemenu7));
				break;
			case 2:
				activity.tvPort2Function.setText(activity.getResources().getString(R.string.baud_ratemenu8));
				break;
		}
	}
	/**
	 * These static accessors expose private fields to code outside the class that holds an
	 * activity reference.
	 */
	public static BleController getController(BleCamreaRateActivity baseActivity2) {
		return baseActivity2.controller;
	}
	public static AlertDialog getDialogDeConnectd(BleCamreaRateActivity baseActivity2) {
		return baseActivity2.dialogDeConnectd;
	}
	public static boolean isConnected(BleCamreaRateActivity baseActivity2) {

		return baseActivity2.isConnect;
	}
	public static SharedPreferences.Editor getEditor(BleCamreaRateActivity baseActivity2) {
		return baseActivity2.editor;
	}
	/**
	 * Clears isConnect first, so the flag is false even when controller is null and nothing is
	 * closed.
	 */
	public static void disconnectBle(BleCamreaRateActivity baseActivity2) {
		baseActivity2.isConnect = false;
		if (baseActivity2.controller != null){
			BleController.closeGatt();
			baseActivity2.controller.stopScan();
		}

	}

	private CameraRateBleReceiver receiver;
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new CameraRateHandler(this);
	public static Handler getHandler(BleCamreaRateActivity cameraRateActivity) {
		return cameraRateActivity.mHandler;
	}

	/**
	 * 显示连接进度圆圈
	 */
	public final void showConnectDialog()
	{
		// An existing dialog is dismissed and then reconfigured rather than rebuilt, so only one
		// progress dialog instance is ever used.
		if (connectDialog != null)
		{
			connectDialog.dismiss();
		}
		else
		{
			connectDialog = new ProgressDialog(this);
		}
		Log.e("蓝牙连接","连接已断开");

		// Showing the connecting spinner implies the link is down, so the flag is cleared here as
		// well.
		isConnect = false;
		connectDialog.setMessage(getString(R.string.lock_or_bluetooth_txt_connecting));
		connectDialog.setIndeterminate(true);
		connectDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		// The back key can cancel the dialog, but a touch outside it cannot.
		connectDialog.setCancelable(true);
		connectDialog.setCanceledOnTouchOutside(false);
		connectDialog.show();
		connectDialog.setOnKeyListener(new BleCameraRateKeyListener(this));
		// Cancelling first keeps at most one timeout timer started from here at a time.
		cancelConnectTimer();
		connectTimer = new ConnectTimeoutTimer4(this).start();
	}

	public static String getAddress(BleCamreaRateActivity baseActivity2) {
		return baseActivity2.address;
	}
	private AlertDialog dialogDeConnectd;
	public static ProgressDialog getConnectDialog(BleCamreaRateActivity baseActivity) {
		return baseActivity.connectDialog;
	}
	public static CountDownTimer getConnectTimer(BleCamreaRateActivity baseActivity) {
		return baseActivity.connectTimer;
	}
	public static void clearFirstConnected(BleCamreaRateActivity baseActivity) {
		baseActivity.firstConnected = false;

	}

	public static void setBleIsOpen(BleCamreaRateActivity baseActivity, boolean b) {
		baseActivity.bleIsOpen = b;
	}

	public static void setAddress(BleCamreaRateActivity baseActivity2, String address2) {

		baseActivity2.address = address2;
	}
	public static void setConnected(BleCamreaRateActivity baseActivity, boolean b) {

		baseActivity.isConnect = b;
	}
	public static boolean isShown(BleCamreaRateActivity baseActivity) {
		return baseActivity.isShow;
	}

	/**
	 * Nulling the field makes repeat calls no-ops and makes getConnectTimer return null
	 * afterwards.
	 */
	public final void cancelConnectTimer() {
		if (null != connectTimer) {
			connectTimer.cancel();
			connectTimer = null;
		}
	}
	/**
	 * i selects the port: the apply methods treat 1 as port 1 and any other value as port 2. The
	 * last listener argument (3 here; 2, 0, 1 and 4 in the other dialogs) is the listener's own
	 * selector and does not match saveSerialPortSetting's type codes.
	 */
	public final void showBaudRateDialog(final int i) {
		String[] singleChoiceItems = {"1200", "2400", "4800", "9600", "19200", "38400", "57600", "115200"};
		new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.baud_rate1))
				.setItems(singleChoiceItems, new RateDialogClickListener(BleCamreaRateActivity.this, i,singleChoiceItems,3))
				.show();
	}

	/**
	 * The picked text, not its position, is saved, so "8" is stored as databit 8.
	 */
	public final void showDataBitsDialog(final int i) {
		String[] singleChoiceItems = {"5", "6", "7", "8"};
		new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.baud_rate2))
				.setItems(singleChoiceItems, new RateDialogClickListener(BleCamreaRateActivity.this, i,singleChoiceItems,2))
				.show();
	}

	/**
	 * As with data bits, the picked text is parsed, so "2" is stored as stopbit 2.
	 */
	public final void showStopBitsDialog(final int i) {
		String[] singleChoiceItems = {"1", "2"};
		new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.baud_rate3))
				.setItems(singleChoiceItems, new RateDialogClickListener(BleCamreaRateActivity.this, i,singleChoiceItems,0))
				.show();
	}

	/**
	 * Stores the item position as checktype, so picking the third label saves 2, which
	 * showSerialPortConfig maps back to the same label.
	 */
	public static void applyParity(BleCamreaRateActivity baseActivity2, int i, String[] singleChoiceItems, int which) {
		if (i == 1) {
			baseActivity2.tvPort1Parity.setText(singleChoiceItems[which]);
		} else {
			baseActivity2.tvPort2Parity.setText(singleChoiceItems[which]);
		}
		baseActivity2.saveSerialPortSetting(i, which, 4); // 保存校验位
	}

	/**
	 * Example: picking "7" (position 2) displays "7" and saves databit 7.
	 */
	public static void applyDataBits(BleCamreaRateActivity baseActivity2, int i, String[] singleChoiceItems, int which) {
		if (i == 1) {
			baseActivity2.tvPort1Databits.setText(singleChoiceItems[which]);
		} else {
			baseActivity2.tvPort2Databits.setText(singleChoiceItems[which]);
		}
		baseActivity2.saveSerialPortSetting(i, BleProtocolHelper.toInt(singleChoiceItems[which]), 2); // 保存数据位
	}

	/**
	 * Stores the position, so picking "9600" (position 3) saves baudrate 3.
	 */
	public static void applyBaudRate(BleCamreaRateActivity baseActivity2, int i, String[] singleChoiceItems, int which) {
		if (i == 1) {
			baseActivity2.tvPort1Baudrate.setText(singleChoiceItems[which]);
		} else {
			baseActivity2.tvPort2Baudrate.setText(singleChoiceItems[which]);
		}
		baseActivity2.saveSerialPortSetting(i, which, 1); // 保存波特率索引
	}

	/**
	 * Stores the position 0–2 as function, matching the three labels in showSerialPortConfig.
	 */
	public static void applyFunction(BleCamreaRateActivity baseActivity2, int i, String[] singleChoiceItems, int which) {
		if (i == 1) {
			baseActivity2.tvPort1Function.setText(singleChoiceItems[which]);
		} else {
			baseActivity2.tvPort2Function.setText(singleChoiceItems[which]);
		}
		baseActivity2.saveSerialPortSetting(i, which, 5); // 保存功能
	}

	public static void applyStopBits(BleCamreaRateActivity baseActivity2, int i, String[] singleChoiceItems, int which) {
		if (i == 1) {
			baseActivity2.tvPort1Stopbits.setText(singleChoiceItems[which]);
		} else {
			baseActivity2.tvPort2Stopbits.setText(singleChoiceItems[which]);
		}
		baseActivity2.saveSerialPortSetting(i, BleProtocolHelper.toInt(singleChoiceItems[which]), 3); // 保存停止位
	}

	/**
	 * Updates one field of one port in the cached JSON, then builds the full configuration as a
	 * 21007 frame and queues it for paged sending. type selects the key: 1 baudrate, 2 databit, 3
	 * stopbit, 4 checktype, 5 function. A port other than 1 or 2, or an unknown type, changes
	 * nothing, but the frame is still sent.
	 */
	public final void saveSerialPortSetting(int port, int value, int type) {
		try {
			// Either brace is enough to attempt parsing. Text that fails to parse raises
			// JSONException, which is rethrown unchecked below.
			if (getJsonDate.startsWith("{") || getJsonDate.endsWith("}")) {
				JSONObject jsonObject = new JSONObject(getJsonDate);
				// getJSONArray throws when serialPort is missing, which ends in the
				// RuntimeException below.
				JSONArray serialPortArray = jsonObject.getJSONArray("serialPort");
				// With fewer than two entries no field is edited, yet the unchanged JSON is still
				// framed and sent.
				if (serialPortArray != null && serialPortArray.length() >= 2) {
					JSONObject portObject1 = serialPortArray.getJSONObject(0);
					JSONObject portObject2 = serialPortArray.getJSONObject(1);
					if (port == 1) {
						switch (type) {
							case 1: // 保存波特率
								portObject1.put("baudrate", value);
								break;
							case 2: // 保存数据位
								portObject1.put("databit", value);
								break;
							case 3: // 保存停止位
								portObject1.put("stopbit", value);
								break;
							case 4: // 保存校验位
								portObject1.put("checktype", value);
								break;
							case 5: // 保存功能
								portObject1.put("function", value);
								break;
						}
					}
					if (port == 2) {
						switch (type) {
							case 1: // 保存波特率
								portObject2.put("baudrate", value);
								break;
							case 2: // 保存数据位
								portObject2.put("databit", value);
								break;
							case 3: // 保存停止位
								portObject2.put("stopbit", value);
								break;
							case 4: // 保存校验位
								portObject2.put("checktype", value);
								break;
							case 5: // 保存功能
								portObject2.put("function", value);
								break;
						}
					}
				}
				Log.e("jsonObject。。。。", jsonObject.toString());
				// Writing the edited JSON back lets the next edit build on this one instead of on
				// the original reply.
				getJsonDate = jsonObject.toString();
				String str = "QYZN";
				String hexStr = HexCodec.bytesToHex(str.getBytes());
				String json = HexCodec.lengthToHex(jsonObject.toString());
				String commandHex = HexCodec.intToHex(21007); // 21007
				String headerTail = "1a000100";
				String hexStr5 = HexCodec.bytesToHex(jsonObject.toString().getBytes());//json
				// The frame is the prefix bytes, the length field, the command code, the fixed
				// tail, and the JSON bytes as hex, in that order.
				String endData = hexStr + json + commandHex + headerTail + hexStr5;
				Log.e("endData发送数据", endData);
				Handler handler   = new Handler( );
				// the data is sent in pages of 240 characters
				pageNumber=endData.length() / 240;
				// Restarting at 0 makes each save begin paging from the first chunk of its own
				// frame.
				sendNumber=0;
				Log.e("pageNumber..",pageNumber+"==="+sendNumber);
				Runnable runnable = new BleCamreaSendPageRunnable(this, endData, handler );
				handler.postDelayed( runnable, 10 );
			}
		}catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * 推迟重新连接
	 */
	public final void scheduleSend() {
		// new Handler() binds to the calling thread's looper, so the connect task runs on that
		// thread after 300 ms.
		Handler handler = new Handler();
		handler.postDelayed(new BleCamreaRateConnectTask(this), 300);
	}

	/**
	 * Takes a space-separated hex string, turns it into bytes and writes them through the
	 * controller. A failed write hides the progress dialog, posts message 3 and reopens the
	 * connecting dialog.
	 */
	public final void sendCommand(String data) {
		issend=true;
		if (data.equals("")) {
			showToastShort("No data!");
			return;
		}
		// The split is on single spaces, so frames must go through BleProtocolHelper.spaceHex
		// before reaching here.
		String[] split = CameraLogUtils.logAndSplit("添加发送命令Data: ", data, TAG, " ");
		byte[] utf8bytes = new byte[split.length];
		for (int i = 0; i < split.length; i++) {
			// Only the first byte of each token is kept, so every token must be one byte: "0A 1B"
			// gives {0x0A, 0x1B}.
			utf8bytes[i] = HexCodec.hexToBytes(split[i])[0];
		}
		if (!controller.writeData(utf8bytes)){
			hindProDialog();
			mHandler.sendEmptyMessage(3);
			showConnectDialog();
		}

		Handler handler = new Handler();

		Runnable runnable = new ClearSendRunnable(this) ;
		// ClearSendRunnable is posted after 10 s whether or not the write succeeded.
		handler.postDelayed(runnable, 10000);

	}
	String getdata="";
	String getDeviceData="";
	int num = 0;
	@Override
	public final void onResume()
	{
		isShow = true;

		super.onResume();
	}
	/**
	 * Dispatches on msg.type: 0 init, 1 status change, 2 connected, 3 disconnected, 4 device
	 * found, 6 data received, 10 start scan.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(BleMessage msg) {

		if (!isShow)
			return;
		if (msg.type == 0) {
			if (msg.isInit) {
				String _state = "";
				// When several properties have key "1", the last one wins.
				for (int i = 0; bluetoothControl != null && i < bluetoothControl.getProperties().size(); i++) {
					if (TextUtils.equals(bluetoothControl.getProperties().get(i).getKey(), "1")) {
						_state = bluetoothControl.getProperties().get(i).value;
					}
				}
				cn.jiguang.a.LogAndViewSteps.logWithFlagAndSuffix(new StringBuilder(), isConnect, "", "sss");
				if (isConnect) {
					if (null != _state && !"".equals(_state)) {
						_state.substring(2, 14);
					}

					Log.e("发送删除命令","发送");
				}
			}

			// connection state changed
		} else if (msg.type == 1) {

			// Only a false status is handled. A true status does nothing here, since type 2
			// reports the connection.
			if (!msg.status) {

				Log.e("蓝牙连接","连接已断开11111");
				isConnect = false;
				// The dialog appears once per activity. Later drops only clear isConnect.
				if (firstConnected) {
					firstConnected = false;
					showDisconnectedDialog();
				}
			}

			// connect succeed
		} else if (msg.type == 2) {

			isConnect = true;
			bleIsOpen = true;
			// Resource lookup failures are logged so the connect bookkeeping below still runs.
			try {
				showToastShort(getResources().getString(R.string.lock_or_bluetooth_txt_connected_succed));
			}catch (Exception e){
				Log.e("errorToast",e.toString());
			}
			firstConnected = false;
			Log.d(TAG, "receivedData: 发送message没有被拦截");
			cancelConnectTimer();
			if (connectDialog != null) {
				connectDialog.dismiss();
			}
			// A disconnect dialog left open from an earlier drop is closed once the link is back.
			if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
				dialogDeConnectd.dismiss();
				dialogDeConnectd.cancel();
			}
			// SynSendResetRunnable runs one second after the connection, on the activity handler.
			mHandler.postDelayed(new SynSendResetRunnable(this), 1000);
			String connectTag = ConcatHelper.concat(TAG, "蓝牙连接", new StringBuilder());
			CameraLogUtils.logWithSeparator(new StringBuilder("配对成功：address："), address, "==", connectTag);
			// disconnected
		} else if (msg.type == 3) {

			Log.e("蓝牙连接","连接已断开");
			isConnect = false;
			// a device was found by name
		} else if (msg.type == 4) {

			String deviceName2 = msg.name;
			String address22 = msg.address;
			// Only a device whose name equals the "name" intent extra is used. Its address is
			// stored before connecting.
			if (deviceName2.equals(deviceName)) {
				address = address22;

				BleController.getInstance().stopScan();
				// Scanning stops before the delayed connect is scheduled.
				scheduleSend();
			}
			// received bluetooth data
		} else if (msg.type == 6) {
			String message = msg.message;
			CameraLogUtils.logTagged("接收数据", message, "发送接收的数据");
			CameraLogUtils.logElapsed(System.currentTimeMillis() - stimel, "", TAG, new StringBuilder("总耗时"));
			if (beggetdata<2) {
				beggetdata=beggetdata+1;
				getdata = ConcatHelper.concat(getdata, message, new StringBuilder());
			}
			if (beggetdevicedata<2) {
				beggetdevicedata=beggetdevicedata+1;
				getDeviceData = ConcatHelper.concat(getDeviceData, message, new StringBuilder());
			}
			// Messages with this prefix are protocol frames and are parsed here. Any other message
			// is only forwarded to mHandler.
			if (message != null
					&& message.toUpperCase().startsWith("51595A4E")) {

				String substring15 = "";
				if (message.length() > 24) {
					// The first 24 hex characters are the header, so the JSON payload starts at
					// character 24.
					substring15 = HexCodec.hexToString(message.substring(24));
					Log.e("json===",substring15);
				}

				// The payload only has to contain "handshake" somewhere to be treated as a
				// handshake request.
				boolean b121 = (!"".equals(substring15)) && (-1 != substring15.indexOf("handshake"));
				if (b121) {
					JSONObject jsonBody22 = new JSONObject();
					try {
						showProDialog1();
						jsonBody22.put("signature",
							SignUtils.createSignature("your-signature-key"));

						// The length field counts the JSON bytes plus the 12-byte header. For
						// example, a 30-byte body gives 42, written as "2a" followed by "00".
						int i = jsonBody22.toString().getBytes().length+12;
						Log.e("前面长度",jsonBody22.toString().getBytes().length+"==signature=="+jsonBody22.toString());
						String str = "QYZN";
						String hexStr = HexCodec.bytesToHex(str.getBytes());
						String json = Integer.toHexString(i);
						String hexStr2 = HexCodec.bytesToHex(jsonBody22.toString().getBytes());
						// Layout: prefix, length, "00", command 20001, tail "1a000100", then the
						// signed JSON body as hex.
						String s = hexStr + json+"00"+HexCodec.intToHex(20001)+"1a000100"+hexStr2;
						Log.e("endData",s);
						String endData = BleProtocolHelper.spaceHex(s);
						sendCommand(endData);
					}catch (Exception e){}
				}else {
					// Characters 12–15 hold the command field, right after the 8-character prefix
					// and the 4-character length.
					boolean b12 = (10002 == BleProtocolHelper.hexToInt(message.substring(12, 16)));


					if(b12){
						try {
							JSONObject jSONObject9 = new JSONObject(substring15);
							JSONObject jSONObject10 = new JSONObject();
							int i=jSONObject9.optInt("errcode");
							// Success moves on by clearing getDeviceData and requesting the
							// configuration with command 21006.
							if (i==0){
								getDeviceData="";
								String str = "QYZN";
								String hexStr = HexCodec.bytesToHex(str.getBytes());
								String json = "00";
								String s1 = Integer.toHexString(12);
								String commandHex = HexCodec.intToHex(21006); // 21006
								String headerTail = "00000100";
								// The frame carries no body: "0" + "c" + "00" gives the length
								// field "0c00", which is 12, the header alone.
								String endData = hexStr +"0"+s1+json+commandHex+headerTail;
								Log.e("endData发送数据",endData);
								sendCommand(BleProtocolHelper.spaceHex(endData));
							}else {
								Log.e("蓝牙连接","连接已断开");
								// A non-zero errcode is treated as a lost connection.
								isConnect = false;
							}
						} catch (JSONException e) {
							throw new RuntimeException(e);
						}
					}else {
						int i=BleProtocolHelper.hexToInt(message.substring(12, 16));
						if (i==11006){
							// The whole raw frame, header included, is kept for
							// BleCameraRateRunnable, which runs 200 ms later.
							getDeviceData=message;
							new Handler().postDelayed(new BleCameraRateRunnable(this), 200);
							hindProDialog();
						}else if (i==11007) {
							try {
								JSONObject jSONObject9 = new JSONObject(substring15);
								int errcode = jSONObject9.optInt("errcode");
								// errcode 0 confirms that the 21007 write was applied. Any other
								// value clears isConnect.
								if (errcode == 0) {
									showToastShort(getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
								} else {
									Log.e("蓝牙连接", "连接已断开");
									isConnect = false;
								}
							} catch (JSONException e) {
								throw new RuntimeException(e);
							}
							hindProDialog();
						}
					}
				}

				// Each framed message is also forwarded as message 6 once its command has been
				// handled.
				CommonUtils.sendHandlerMessage(mHandler, message, 6);
			} else {
				CommonUtils.sendHandlerMessage(mHandler, message, 6);
			}

		} else if (msg.type == 10) {
			BleController.getInstance().startScan();

		}
	}


	@Override
	public final void onStop()
	{
		super.onStop();
		// Clearing isShow here makes events that arrive while the activity is stopped be ignored.
		isShow = false;
	}

	/**
	 * Closes any dialog already showing so two never stack. The new dialog cannot be dismissed
	 * without its button, and it is stored so a later type-2 event can close it.
	 */
	public final void showDisconnectedDialog(){
		if (dialogDeConnectd != null && dialogDeConnectd.isShowing()) {
			dialogDeConnectd.dismiss();
			dialogDeConnectd.cancel();
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(BleCamreaRateActivity.this);
		builder.setTitle(getString(R.string.device_set_remind));

		builder.setMessage(R.string.lock_bluetooth_txt_bluetooth_out);
		builder.setCancelable(false);
		builder.setPositiveButton(getString(R.string.dialog_ok), new BleRateDisconnectListener(this));
		// Showing a dialog on a finishing activity is skipped. dialogDeConnectd then keeps its old
		// value.
		if (!isFinishing()) {
			dialogDeConnectd = builder.show();
		}
	}
	/**
	 * Items are ordered to match function indexes 0–2 in showSerialPortConfig.
	 */
	public final void showFunctionDialog(final int i) {
		String[] singleChoiceItems = {getResources().getString(R.string.baud_ratemenu6),
				getResources().getString(R.string.baud_ratemenu7),
				getResources().getString(R.string.baud_ratemenu8)};
		new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.baud_rate5))
				.setItems(singleChoiceItems, new RateDialogClickListener(this, i, singleChoiceItems, 1))
				.show();
	}

	/**
	 * Items are ordered to match checktype indexes 0–4 in showSerialPortConfig.
	 */
	public final void showParityDialog(final int i) {
		String[] singleChoiceItems = {
				getResources().getString(R.string.baud_ratemenu1),
				getResources().getString(R.string.baud_ratemenu2),
				getResources().getString(R.string.baud_ratemenu3),
				getResources().getString(R.string.baud_ratemenu4),
				getResources().getString(R.string.baud_ratemenu5)};
		new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.baud_rate4))
				.setItems(singleChoiceItems, new RateDialogClickListener(this, i, singleChoiceItems, 4))
				.show();
	}


	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogHelper.logValue("resultCode: ", resultCode, TAG);
	}

	@Override
	public final void onBackPressed(){
		super.onBackPressed();
		// Passing 0 for both animations turns off the exit transition.
		overridePendingTransition(0,0);
	}

	@SuppressLint("MissingPermission")
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blecamera_rate);

		titleImgbtnRight=(ImageButton)findViewById(R.id.title_imgbtn_right);
		btn_save = (Button) findViewById(R.id.btn_save);
		titleImgbtnRight= (ImageButton) findViewById(R.id.title_imgbtn_right);



		// The check prevents a second registration if onCreate runs again on the same instance.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);

		sp = getSharedPreferences("xhouseiot", this.MODE_PRIVATE);
		editor = sp.edit();
		token = sp.getString("token", "");

		String strUserId = sp.getString("userId", "");
		// An empty stored userId leaves userId null. A non-numeric value would make parseLong
		// throw.
		if (!"".equals(strUserId))
		{
			userId = Long.parseLong(strUserId);

		}
		GsonBuilder gsonb = new GsonBuilder();

		gsonb.serializeNulls(); // null值也解析

		gsonb.disableHtmlEscaping(); // 防止特殊字符出现乱码

		gsonb.setLenient();// 宽松解析

		gsonb.setPrettyPrinting(); // 格式化输出

		mGson = gsonb.create();
		alias = getIntent().getStringExtra("alias");
		// deviceId falls back to 0 when the extra is absent.
		deviceId = getIntent().getLongExtra("deviceId", 0);
		deviceName = getIntent().getStringExtra("name");
		setBarTitle(getResources().getString(R.string.blecamera_baud_rate));
		registerBack();
		intentService = new Intent(this, BLEService1.class);
		// The service is started here and stopped in onDestroy using the same intent.
		startService(intentService);
		BleController.getInstance().initialize();



		receiver = new CameraRateBleReceiver(this);
		IntentFilter intentFilter = CameraLogUtils.buildActionFilter("action.update.device.list",
				"action.connected.one.device",
				"action.receive.message",
				"action.stop.connect",
				BluetoothAdapter.ACTION_STATE_CHANGED);
		CameraLogUtils.addFilterActions(intentFilter, BluetoothDevice.ACTION_ACL_DISCONNECTED,
				BluetoothDevice.ACTION_ACL_CONNECTED,
				Intent.ACTION_SCREEN_ON,
				Intent.ACTION_SCREEN_OFF);
		// On API 33 and later, registration goes through BleActivityReceivers; older versions use
		// the plain call.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU) {
			BleActivityReceivers.registerBleCamreaRateReceiver(this,receiver,intentFilter);
		} else{
			registerReceiver(receiver, intentFilter);
		}
		llPort1Baudrate = (LinearLayout) findViewById(R.id.ll_port1_baudrate);
		llPort1Databits = (LinearLayout) findViewById(R.id.ll_port1_databits);
		llPort1Stopbits = (LinearLayout) findViewById(R.id.ll_port1_stopbits);
		llPort1Parity = (LinearLayout) findViewById(R.id.ll_port1_parity);
		llPort1Function = (LinearLayout) findViewById(R.id.ll_port1_function);
		tvPort1Baudrate = (TextView) findViewById(R.id.tv_port1_baudrate);
		tvPort1Databits = (TextView) findViewById(R.id.tv_port1_databits);
		tvPort1Stopbits = (TextView) findViewById(R.id.tv_port1_stopbits);
		tvPort1Parity = (TextView) findViewById(R.id.tv_port1_parity);
		tvPort1Function = (TextView) findViewById(R.id.tv_port1_function);
		llPort2Baudrate = (LinearLayout) findViewById(R.id.ll_port2_baudrate);
		llPort2Databits = (LinearLayout) findViewById(R.id.ll_port2_databits);
		llPort2Stopbits = (LinearLayout) findViewById(R.id.ll_port2_stopbits);
		llPort2Parity = (LinearLayout) findViewById(R.id.ll_port2_parity);
		llPort2Function = (LinearLayout) findViewById(R.id.ll_port2_function);
		tvPort2Baudrate = (TextView) findViewById(R.id.tv_port2_baudrate);
		tvPort2Databits = (TextView) findViewById(R.id.tv_port2_databits);
		tvPort2Stopbits = (TextView) findViewById(R.id.tv_port2_stopbits);
		tvPort2Parity = (TextView) findViewById(R.id.tv_port2_parity);
		tvPort2Function = (TextView) findViewById(R.id.tv_port2_function);
		// Row codes: 1–5 select port 1 baud rate, data bits, stop bits, parity and function, and
		// 6–9 then 0 select the same for port 2.
		llPort1Baudrate.setOnClickListener(new BleCamreaRateClickListener(this,1));
		llPort1Databits.setOnClickListener(new BleCamreaRateClickListener(this,2));
		llPort1Stopbits.setOnClickListener(new BleCamreaRateClickListener(this,3));
		llPort1Parity.setOnClickListener(new BleCamreaRateClickListener(this,4));
		llPort1Function.setOnClickListener(new BleCamreaRateClickListener(this,5));
		llPort2Baudrate.setOnClickListener(new BleCamreaRateClickListener(this,6));
		llPort2Databits.setOnClickListener(new BleCamreaRateClickListener(this,7));
		llPort2Stopbits.setOnClickListener(new BleCamreaRateClickListener(this,8));
		llPort2Parity.setOnClickListener(new BleCamreaRateClickListener(this,9));
		llPort2Function.setOnClickListener(new BleCamreaRateClickListener(this,0));

		boolean isbleBuetooth = false;
		// One denied permission is enough to request the whole permissionsBle set, with request
		// code 1.
		for (int i = 0; i < AppConstants.permissionsBle.length; i++) {
			// 检查权限有没有申请获取
			if (ContextCompat.checkSelfPermission(getApplicationContext(), AppConstants.permissionsBle[i]) != PackageManager.PERMISSION_GRANTED) {
				isbleBuetooth = true;
			}

		}
		if (isbleBuetooth)
			ActivityCompat.requestPermissions(this, AppConstants.permissionsBle, 1);

		else {
			// initialize is called a second time here, and its result decides between the no-BLE
			// toast and the enabled check.
			if (!BleController.getInstance().initialize()) {
				showToastShort(getString(R.string.add_device_txt_unable_support_ble));

			} else if (!BleController.getInstance().isBluetoothEnabled()) {
				showToastShort(getString(R.string.add_device_txt_must_open_ble));
				// 跳转到手机设置中启动蓝牙系统
				Intent enableBtIntent = new Intent(
						BluetoothAdapter.ACTION_REQUEST_ENABLE);
				// On API 31+ the enable request needs BLUETOOTH_CONNECT. Without it, only the toast is shown.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(BleCamreaRateActivity.this, Manifest.permission.BLUETOOTH_CONNECT)
						== PackageManager.PERMISSION_GRANTED) {
					startActivityForResult(enableBtIntent, 10);
				}


			}
		}

			// This request is sent even if no link exists yet. In that case writeData fails and
			// sendCommand falls back to the connecting dialog.
			getDeviceData="";
			String str = "QYZN";
			String hexStr = HexCodec.bytesToHex(str.getBytes());
			String json = "00";
			String s1 = Integer.toHexString(12);
			String commandHex = HexCodec.intToHex(21006);
			String headerTail = "00000100";
			// Same 12-byte, bodyless 21006 frame as the one sent after a 10002 success.
			String endData = hexStr +"0"+s1+json+commandHex+headerTail;
			Log.e("endData发送数据",endData);
			sendCommand(BleProtocolHelper.spaceHex(endData));

	}

	@Override
	public final void onDestroy()
	{
		// Clearing the state flags and the timer first means no dialog or timeout runs for this
		// activity during teardown.
		firstConnected = false;
		isConnect = false;
		bleIsOpen = false;
		cancelConnectTimer();
		if (connectDialog != null) {
			connectDialog.dismiss();
		}
		EventBus.getDefault().unregister(this);
		stopService(intentService);
		// Always registered in onCreate, so unregistering here matches that registration.
		unregisterReceiver(receiver);
		receiver = null;
		super.onDestroy();
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		for (int i = 0; i < grantResults.length; i++)
		{
			if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
			{
				CameraLogUtils.logAppended(new StringBuilder(), permissions[i], "已授权", "TAG");
			}
		}
	}

	/**
	 * Returns the same controller as getController.
	 */
	public static BleController getBleDevice(BleCamreaRateActivity activity) {
		return activity.controller;
	}

	public static String getBleAddress(BleCamreaRateActivity activity) {
		return activity.address;
	}

	/**
	 * Writes the same field as setAddress.
	 */
	public static void setBleAddress(BleCamreaRateActivity activity, String address) {
		activity.address = address;
	}

	/**
	 * Connecting is done through the delayed task that scheduleSend posts.
	 */
	public final void connectBle() {
		scheduleSend();
	}

	/**
	 * Does the same flag and timer cleanup as the type-2 event, without touching the dialogs.
	 */
	public static void handleConnected(BleCamreaRateActivity activity) {
		activity.firstConnected = false;
		activity.cancelConnectTimer();
	}

	/**
	 * Posts the same one-second SynSendResetRunnable as the type-2 event.
	 */
	public final void onDeviceConnected() {
		mHandler.postDelayed(new SynSendResetRunnable(this), 1000);
	}

	/**
	 * Returns the connecting ProgressDialog, the same object as getConnectDialog.
	 */
	public static ProgressDialog getLoadingDialog(BleCamreaRateActivity activity) {
		return activity.connectDialog;
	}

	/**
	 * Returns the disconnect AlertDialog, the same object as getDialogDeConnectd.
	 */
	public static AlertDialog getProgressDialog(BleCamreaRateActivity activity) {
		return activity.dialogDeConnectd;
	}

	public static void setBluetoothEnabled(BleCamreaRateActivity activity, boolean enabled) {
		activity.bleIsOpen = enabled;
	}

	/**
	 * Clears isConnect, closes the GATT and stops scanning through disconnectBle.
	 */
	public static void onBluetoothOff(BleCamreaRateActivity activity) {
		disconnectBle(activity);
	}

	public final void onBluetoothOn() {
		// Restarts scanning so a device matching deviceName can be found again through a type-4
		// event.
		BleController.getInstance().startScan();
	}
}
