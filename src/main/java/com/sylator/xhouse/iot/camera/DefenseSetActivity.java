/*
 * Lets the user edit a camera's motion-detection switch, motion sensitivity and buzzer setting,
 * then push them to the device through P2PHandler. For brands other than "XM_RF" and "XM",
 * onCreate registers mReceiver and then asks the device for its current defence states and
 * settings. Broadcasts with state, sensitivity and buzzer values then fill the checkbox, the seek
 * bar and the buzzer label. The buzzer row opens CameraVoideTypeSetActivity, and its result
 * updates buzzer_value and type. Saving sends three commands built from the current widgets and
 * closes the screen two seconds later.
 */
package com.sylator.xhouse.iot.camera;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.jpush.android.x.CameraReceivers;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.TimingVo;
import com.p2p.core.P2PHandler;

import java.util.HashMap;
import android.widget.ImageButton;
import android.widget.Button;

public class DefenseSetActivity extends BaseActivity {
	CheckBox cbMoveDetection;
	TextView tvSensition, tvDeviceBuzzer, tvSave;
	SeekBar progressBar2;
	LinearLayout llIsMotion;
	private HashMap<String, TimingVo> timesMap;
	/**
	 * Buzzer setting that save sends unchanged. A P2P_BUZZER_VALUE broadcast or the picker result
	 * fills it, and it stays 0 if neither arrives.
	 */
	int buzzer_value;
	/**
	 * Label of the current buzzer choice, forwarded to the picker. It is null until a broadcast or
	 * picker result sets it.
	 */
	String type;
	String callID;
	String callPwd;
	String brand;
	/**
	 * Request code for the buzzer picker; onActivityResult acts only on results that carry it.
	 */
	int REQUESTBUZZERTIME = 2;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Both requests use the id and password from the launching intent. onCreate calls this only
	 * after regFilter, so mReceiver is already registered when the requests go out.
	 */
	public void initData() {
		P2PHandler.getInstance().getDefenceStates(callID, callPwd, 0);
		P2PHandler.getInstance().getNpcSettings(callID, callPwd, 0);
	}

	public void initViews() {
		setBarTitle(getResources().getString(R.string.camera_set_defence_set));
		progressBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Label bands: below 33 is low, 33 through 67 is middle, above 67 is high. For
				// example, progress 50 shows middle.
				if (progress < 33) {
					tvSensition
							.setText(getString(R.string.camera_alarm_sensitivity_low));
				} else if (progress >= 33 && progress <= 67) {
					tvSensition
							.setText(getString(R.string.camera_alarm_sensitivity_middle));
				} else {
					tvSensition
							.setText(getString(R.string.camera_alarm_sensitivity_high));
				}
			}
		});
		// The listener is also kept in saveListener so onViewClicked can run it.
		tvSave.setOnClickListener(saveListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// setMotion gets 1 when the box is checked, 0 otherwise.
				if (cbMoveDetection.isChecked()) {
					P2PHandler.getInstance().setMotion(callID, callPwd, 1, 0);
				} else {
					P2PHandler.getInstance().setMotion(callID, callPwd, 0, 0);
				}
				int i = progressBar2.getProgress();
				// Inverts the seek bar into the device's sensitivity step using integer division
				// by 16. Progress 100 gives 0, 50 gives 3, and 0 gives 6. The receiver's 100 -
				// value*16 maps back: 3 becomes 52, which saves as 3 again.
				int j = (100 - i) / 16;
				Log.e("progress", i + "======" + j);
				P2PHandler.getInstance().setMotionSens(callID, callPwd, j, 0);
				// Sends buzzer_value as it stands, 0 if neither a broadcast nor the picker has set
				// it.
				P2PHandler.getInstance().setBuzzer(callID, callPwd, buzzer_value, 0);
				
				// The screen closes 2000 ms after the commands are issued, without waiting for any
				// reply from the device.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						finish();
					}
				}, 2 * 1000);

			}
		});
		
		// Opens the buzzer picker with the device credentials, the current label in type and
		// intent_type 2. The result returns to onActivityResult under REQUESTBUZZERTIME.
		findViewById(R.id.ll_alarm_buzzer).setOnClickListener(buzzerListener = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent iBuzzerTime = new Intent(
						DefenseSetActivity.this,
						CameraVoideTypeSetActivity.class);
				iBuzzerTime.putExtra("callID", callID);
				iBuzzerTime.putExtra("callPwd", callPwd);
				iBuzzerTime.putExtra("type", type);
				iBuzzerTime.putExtra("intent_type", 2);
				startActivityForResult(iBuzzerTime, REQUESTBUZZERTIME);
				
			}
		});
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results and other request codes are ignored, leaving buzzer_value and the
		// label unchanged.
		if (resultCode == RESULT_OK && requestCode == REQUESTBUZZERTIME) {
			// A missing position extra reads as 0, the off setting. A position outside 0 to 3 sets
			// buzzer_value but leaves type and the shown label unchanged.
			int position = data.getIntExtra("position", 0);
			buzzer_value = position;
			if (position == 0) {
				type = getResources().getString(R.string.wifilcp_detail_txt_off);
				tvDeviceBuzzer.setText(getResources().getString(
						R.string.wifilcp_detail_txt_off));
			} else if (position == 1) {
				type = getResources().getString(R.string.wifi_control_remains_txt__min1);
				tvDeviceBuzzer.setText(getResources().getString(
						R.string.wifi_control_remains_txt__min1));
			} else if (position == 2) {
				type = getResources().getString(R.string.wifi_control_remains_txt__min2);
				tvDeviceBuzzer.setText(getResources().getString(
						R.string.wifi_control_remains_txt__min3));
			} else if (position == 3) {
				type = getResources().getString(R.string.wifi_control_remains_txt__min3);
				tvDeviceBuzzer.setText(getResources().getString(
						R.string.wifi_control_remains_txt__min2));
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camer_alarm_defense_set);
		callID = getIntent().getStringExtra("callID");
		callPwd = getIntent().getStringExtra("callPwd");
		brand = getIntent().getStringExtra("brand");
		cbMoveDetection = (CheckBox) findViewById(R.id.cb_move_detection);
		tvSensition = (TextView) findViewById(R.id.tv_sensition);
		tvDeviceBuzzer = (TextView) findViewById(R.id.tv_device_buzzer);
		progressBar2 = (SeekBar) findViewById(R.id.progressBar2);
		llIsMotion = (LinearLayout) findViewById(R.id.ll_is_motion);
		tvSave = (TextView) findViewById(R.id.tv_save);
		// TextUtils.equals treats null as unequal, so a launch without a brand extra also
		// registers the receiver and queries the device.
		if (!TextUtils.equals(brand, "XM_RF") && !TextUtils.equals(brand, "XM")) {
			regFilter();
			initData();
		} 
		
		// Runs for every brand, after the views above are found, because it attaches listeners to
		// them.
		initViews();
	}

	@Override
	public void onDestroy() {
		// Must mirror the test in onCreate, because unregistering a receiver that was never
		// registered makes Android throw IllegalArgumentException.
		if (!TextUtils.equals(brand, "XM_RF") && !TextUtils.equals(brand, "XM")) {

		unregisterReceiver(mReceiver);
		}
		super.onDestroy();
	}

	/**
	 * Actions mReceiver handles; regFilter registers all three, and onReceive compares the
	 * incoming action against each.
	 */
	public static String P2P_BUZZER_VALUE = "com.XXX.P2P_buzzer_value";
	public static String P2P_DEFENCE_STATUS = "com.XXX.P2P_defence_status";
	public static String P2P_DEFENCE_VALUE = "com.XXX.P2P_defence_value";
	public BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals(P2P_DEFENCE_STATUS)) {
				int status = intent.getIntExtra("state", 0);
				CameraLogUtils.logIntAndString(status, "", "到这");
				// Any nonzero state checks the box; 0 or a missing extra clears it.
				if (status == 0) {
					cbMoveDetection.setChecked(false);
				} else {
					cbMoveDetection.setChecked(true);
				}
			} else if (intent.getAction().equals(P2P_DEFENCE_VALUE)) {
				int data = intent.getIntExtra("value", 0);
				// Value 6 is pinned to progress 0 rather than the 4 the formula would give. Other
				// values use 100 - value*16, so 0 gives 100 and 3 gives 52.
				if (data == 6) {
					progressBar2.setProgress(0);
				} else {
					progressBar2.setProgress(100 - data * 16);
				}
			} else if (intent.getAction().equals(P2P_BUZZER_VALUE)) {
				// Kept so a later save sends the device's own value back unless the picker changes
				// it.
				buzzer_value = intent.getIntExtra("value", 0);
				if (buzzer_value == 0) {
					tvDeviceBuzzer.setText(getResources().getString(
							R.string.wifilcp_detail_txt_off));
					type = getResources().getString(R.string.wifilcp_detail_txt_off);
				} else if (buzzer_value == 1) {
					type = getResources().getString(R.string.wifi_control_remains_txt__min1);
					tvDeviceBuzzer.setText(getResources().getString(
							R.string.wifi_control_remains_txt__min1));
				} else if (buzzer_value == 2) {
					type = getResources().getString(R.string.wifi_control_remains_txt__min2);
					tvDeviceBuzzer.setText(getResources().getString(
							R.string.wifi_control_remains_txt__min3));
				} else if (buzzer_value == 3) {
					type = getResources().getString(R.string.wifi_control_remains_txt__min3);
					tvDeviceBuzzer.setText(getResources().getString(
							R.string.wifi_control_remains_txt__min2));
				}
			}
		}
	};

	public void regFilter() {
		// 动态注册广播
		IntentFilter intFilter = new IntentFilter();
		intFilter.addAction(P2P_DEFENCE_STATUS);
		intFilter.addAction(P2P_DEFENCE_VALUE);
		intFilter.addAction(P2P_BUZZER_VALUE);
		// On Android 13 (TIRAMISU) and later, registration goes through
		// CameraReceivers.registerForDefenseSet; earlier versions call registerReceiver directly.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
			CameraReceivers.registerForDefenseSet(this,mReceiver,intFilter);
		}else{
			registerReceiver(mReceiver, intFilter);
		}
		
	}

	/**
	 * Views the view binding fills in.
	 */
	ImageButton titleBtnBack;
	TextView titleTvText;
	ImageButton titleImgbtnRight;
	Button titleBtnRight;

	/**
	 * The click listeners set in this screen, kept so the view binding can reach them.
	 */
	View.OnClickListener saveListener;
	View.OnClickListener buzzerListener;

	/**
	 * Called by the view binding for tv_save, ll_alarm_buzzer; runs the screen's listener for each.
	 */
	public void onViewClicked(View view) {
		// Views with any other id are ignored.
		int id = view.getId();
		if (id == R.id.tv_save) {
			saveListener.onClick(view);
		} else if (id == R.id.ll_alarm_buzzer) {
			buzzerListener.onClick(view);
		}
	}
}
