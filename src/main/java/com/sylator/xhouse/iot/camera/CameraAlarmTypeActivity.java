/*
 * Shows a camera's alarm settings and turns motion detection on or off on the camera reached by
 * the callID and callPwd extras. onCreate reads the credentials, registers mReceiver through
 * regFilter, and then initViews binds the views and sets the listeners. A click on the
 * motion-detection checkbox sends setRemoteDefence with 1 when the box is now ticked and 0 when it
 * is not. onViewClicked routes a bound click on that checkbox to the same listener, and onDestroy
 * unregisters the receiver that regFilter registered.
 */
package com.sylator.xhouse.iot.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.x.CameraReceivers;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.p2p.core.P2PHandler;

public class CameraAlarmTypeActivity extends BaseActivity {

	ImageButton titleBtnBack;
	TextView titleTvText;
	ImageButton titleImgbtnRight;
	Button titleBtnRight;
	CheckBox cbMoveMotionDetection;
	CheckBox cbMoveAlarmPrompt;
	TextView tvAlarmType;
	TextView tvAlarmTime;
	TextView tvAlarmEmail;
	LinearLayout llAlarmEmail;
	TextView tvDeviceBuzzer;
	LinearLayout llAlarmBuzzer;
	/**
	 * Read from the launching intent in onCreate and used by each setRemoteDefence call at click
	 * time.
	 */
	String callID;
	String callPwd;
	public BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

		}
	};

	public void initData() {
	}

	public void initViews() {
		titleBtnBack = (ImageButton) findViewById(R.id.title_btn_back);
		titleTvText = (TextView) findViewById(R.id.title_tv_text);
		titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
		titleBtnRight = (Button) findViewById(R.id.title_btn_right);
		cbMoveMotionDetection = (CheckBox) findViewById(R.id.cb_move_motion_detection);
		cbMoveAlarmPrompt = (CheckBox) findViewById(R.id.cb_move_alarm_prompt);
		tvAlarmType = (TextView) findViewById(R.id.tv_alarm_type);
		tvAlarmTime = (TextView) findViewById(R.id.tv_alarm_time);
		tvAlarmEmail = (TextView) findViewById(R.id.tv_alarm_email);
		llAlarmEmail = (LinearLayout) findViewById(R.id.ll_alarm_email);
		tvDeviceBuzzer = (TextView) findViewById(R.id.tv_device_buzzer);
		llAlarmBuzzer = (LinearLayout) findViewById(R.id.ll_alarm_buzzer);
		llAlarmEmail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		llAlarmBuzzer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		// A CheckBox flips its checked state before its click listener runs, so isChecked here is
		// the state the user just chose: ticking sends 1 and unticking sends 0. The listener is
		// also kept in motionDetectionListener for onViewClicked.
		cbMoveMotionDetection.setOnClickListener(motionDetectionListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 动检移动侦测
				if (cbMoveMotionDetection.isChecked())
					P2PHandler.getInstance().setRemoteDefence(callID, callPwd, 1, 0);
				else
					P2PHandler.getInstance().setRemoteDefence(callID, callPwd, 0, 0);
			}
		});
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camer_alarm_type_set);

		// The extras are read before regFilter and initViews, so the credentials are in place
		// before any listener can fire.
		callID = getIntent().getStringExtra("callID");
		callPwd = getIntent().getStringExtra("callPwd");
		// 注册广播
		regFilter();
		// 加载数据到各View中
		initData();
		// 设置监听器
		initViews();
	}

	@Override
	public void onDestroy() {
		// The receiver is unregistered before super.onDestroy, pairing with the registration made
		// in regFilter on either API path.
		unregisterReceiver(mReceiver);
		super.onDestroy();
	}

	public void regFilter() {
		IntentFilter filter = new IntentFilter();
		// From API 33 (TIRAMISU) on, registration goes through CameraReceivers.registerForCameraAlarmType instead of registerReceiver.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			CameraReceivers.registerForCameraAlarmType(this, mReceiver, filter);
		} else {
			registerReceiver(mReceiver, filter);
		}
	}

	/**
	 * The click listeners set in this screen, kept so the view binding can reach them.
	 */
	View.OnClickListener motionDetectionListener;

	/**
	 * Called by the view binding for cb_move_motion_detection; runs the screen's listener for it.
	 */
	public void onViewClicked(View view) {
		// motionDetectionListener is assigned only in initViews, which onCreate runs, so it is set
		// by the time a click arrives.
		int id = view.getId();
		if (id == R.id.cb_move_motion_detection) {
			motionDetectionListener.onClick(view);
		}
	}
}
