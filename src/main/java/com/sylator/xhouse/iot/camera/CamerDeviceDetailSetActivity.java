/*
 * Shows a camera's settings screen for the device whose callID and callPwd arrive in the launching
 * intent. A broadcast receiver is registered before the views are built and before P2PHandler's
 * getSdCardCapacity is called for that device. Each P2P_GET_TF_INFO broadcast overwrites the
 * shared state field with its "state" extra. The record-and-quality row reads that field when
 * tapped: it opens RecodeAndQualityActivity only when state is 1 and otherwise shows a toast. The
 * picture-and-sound row always opens PicAndSoundActivity with the same credentials, and onDestroy
 * unregisters the receiver.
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
import android.support.v4.media.session.ToastAndStatusSteps;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.x.CameraReceivers;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.p2p.core.P2PHandler;

public class CamerDeviceDetailSetActivity extends BaseActivity {
	TextView titleTvText;
	String callID,callPwd;
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){

			}
			super.handleMessage(msg);
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camer_device_set);
		this.regFilter();
		initViews();
		// initData must follow initViews, because callID and callPwd are only filled from the
		// intent there; called earlier, both would still be null.
		initData();
	}

	public void initData() {
		P2PHandler.getInstance().getSdCardCapacity(callID, callPwd, 0);
	}
	/**
	 * Starts at 0 and changes only in mReceiver, so until a matching broadcast arrives, tapping
	 * the record row shows the toast instead of opening the screen.
	 */
	int state;
	public void initViews() {
		callID = this.getIntent().getStringExtra("callID");
		callPwd = this.getIntent().getStringExtra("callPwd");
		titleTvText = (TextView) findViewById(R.id.title_tv_text);
		titleTvText.setText(getResources().getString(R.string.add_group_txt_title_set));
		findViewById(R.id.layout_recode_quality).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the exact value 1 opens the screen; 0, a missing extra or any other number
				// falls through to the toast.
				if (state == 1) {
					Intent intent = new Intent(CamerDeviceDetailSetActivity.this, RecodeAndQualityActivity.class);
					intent.putExtra("callID", callID);
					intent.putExtra("callPwd",callPwd);
					startActivity(intent);
				}else{
					ToastAndStatusSteps.showShortToast(CamerDeviceDetailSetActivity.this,getString(R.string.camera_no_sdcard));
				}
			}
		});
		findViewById(R.id.layout_img_sound).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CamerDeviceDetailSetActivity.this,PicAndSoundActivity.class);
				intent.putExtra("callID", callID);
				intent.putExtra("callPwd",callPwd);
				startActivity(intent);
			}
		});
	}

	BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(P2P_GET_TF_INFO)) {
				// A broadcast without a "state" extra resets the field to 0, which disables the
				// record row again.
				state = intent.getIntExtra("state", 0);
			}

		}
	};

	@Override
	public void onDestroy() {
		// Pairs with the registration in regFilter during onCreate; both the direct and the
		// CameraReceivers branch register the same mReceiver instance.
		unregisterReceiver(mReceiver);
		super.onDestroy();
	}
	/**
	 * The same constant feeds both the filter in regFilter and the action check in onReceive, so
	 * changing it here keeps the two in step.
	 */
	public static String P2P_GET_TF_INFO = "com.sylator.tf_info";

	public void regFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(P2P_GET_TF_INFO);

		// On Android 13 and later, registration goes through CameraReceivers.registerForCamerDeviceDetailSet. Older versions call
		// registerReceiver directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			CameraReceivers.registerForCamerDeviceDetailSet(this, mReceiver, filter);
		} else {
			registerReceiver(mReceiver, filter);
		}
	}
}
