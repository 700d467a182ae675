/*
 * Shows the defence settings screen for XM cameras, but only on the device screen itself: no
 * receiver is registered, initData is empty and no setting is sent to the camera. The seek bar
 * only updates the sensitivity label. The buzzer row opens CameraVoideTypeSetActivity, whose
 * result sets buzzer_value, type and the buzzer label. Because nothing reads the camera's current
 * state, the screen starts with buzzer_value 0 and type null.
 */
package com.sylator.xhouse.iot.camera;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.entity.TimingVo;

import java.util.HashMap;

public class DefenseXMSetActivity extends BaseActivity {
	TextView tvSensition, tvDeviceBuzzer;
	SeekBar progressBar2;
	private HashMap<String, TimingVo> timesMap;
	int buzzer_value;
	String type;
	String callID;
	String callPwd;
	String brand;
	/**
	 * Request code for the buzzer picker, checked in onActivityResult.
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
	 * Empty, and onCreate does not call it.
	 */
	public void initData() {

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
				// Same bands as the other defence screen: below 33 is low, 33 through 67 is
				// middle, above 67 is high. For example, 20 shows low and 80 shows high.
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

		// The listener is set directly on the row and not kept in a field.
		findViewById(R.id.ll_alarm_buzzer).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent iBuzzerTime = new Intent(
								DefenseXMSetActivity.this,
								CameraVoideTypeSetActivity.class);
						// Forwarded as read from the launching intent; getStringExtra gives null
						// when an extra is absent.
						iBuzzerTime.putExtra("callID", callID);
						iBuzzerTime.putExtra("callPwd", callPwd);
						// type holds the label of the last buzzer choice, null until one is made.
						iBuzzerTime.putExtra("type", type);
						iBuzzerTime.putExtra("intent_type", 2);
						startActivityForResult(iBuzzerTime, REQUESTBUZZERTIME);

					}
				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results and other request codes leave the current buzzer state unchanged.
		if (resultCode == RESULT_OK && requestCode == REQUESTBUZZERTIME) {
			// A missing position reads as 0, the off setting. A position outside 0 to 3 updates
			// only buzzer_value.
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
		setContentView(R.layout.activity_camer_alarm_xmdefense_set);
		callID = getIntent().getStringExtra("callID");
		callPwd = getIntent().getStringExtra("callPwd");
		brand = getIntent().getStringExtra("brand");

		tvSensition = (TextView) findViewById(R.id.tv_sensition);
		tvDeviceBuzzer = (TextView) findViewById(R.id.tv_device_buzzer);
		progressBar2 = (SeekBar) findViewById(R.id.progressBar2);

		// Must follow the findViewById calls, because initViews attaches a listener to
		// progressBar2.
		initViews();
	}

	@Override
	public void onDestroy() {
		// Nothing to release here, since this screen registers no receiver.
		super.onDestroy();
	}

}
