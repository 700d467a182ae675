/*
 * Lets the user switch a camera, reached by the callID and callPwd extras, between a wired and a
 * Wi-Fi network link. Ticking either checkbox unticks the other, records the choice in opt and
 * opens a confirmation dialog. Confirming sends setNetType, or, when opt is 2, opens a password
 * dialog that sends setWifi. Each send shows a loading dialog that stays up until a
 * P2P_SET_NET_TYPE or P2P_SET_WIFI_RESULT broadcast reaches mReceiver, which closes it together
 * with the open option dialog. The static helpers give outside code access to opt, the option
 * dialog and these dialog steps on a given instance.
 */
package com.sylator.xhouse.iot.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ui.adapter.WifiListAdapter;
import com.sylator.xhouse.iot.ui.dialog.LoadingDialog2;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.p2p.core.P2PHandler;

import cn.jpush.android.x.CameraReceivers;

public class CamerXMNetWorkSetActivity extends BaseActivity {

	CheckBox cbWiredNetwork;
	CheckBox cbWifiNewwork;
	RecyclerView rvWifiList;
	TextView tvConnectWifi;
	String callID;
	String callPwd;
	private WifiListAdapter adapter;
	/**
	 * The single option dialog currently open, either the confirmation or the password dialog.
	 * Each show method cancels the previous one before replacing it, and mReceiver and onDestroy
	 * clear it.
	 */
	private DeviceOptionDialog mSetDialog;
	private int currentId = 0;
	private LoadingDialog2 loadingDialog;
	private int count = 0;
	private Long deviceId;
	private int selectPosition = 0;
	/**
	 * The pending choice, read when the confirmation is accepted. The wired box sets 0 and the
	 * Wi-Fi box sets 1. The value 2 is set only through setOpt and leads to the password dialog
	 * instead of a direct send.
	 */
	private int opt = 0;
	private String selectSsid = "";

	/**
	 * The camera's answer to a network change, as SettingListener hands it on, ends the wait: the
	 * loading dialog and the option dialog close.
	 */
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			closeLoadingDialog();
			if (mSetDialog != null) {
				mSetDialog.cancel();
				mSetDialog = null;
			}
		}
	};

	/**
	 * Does nothing when no loading dialog was ever created or it is already hidden, so both
	 * mReceiver and onDestroy can call it.
	 */
	private void closeLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * The dialog is built once and reused on later calls. Touches outside it do not close it, so
	 * it stays until closeLoadingDialog runs.
	 */
	private void showLoadingDailog() {
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog2(this, getString(R.string.camera_net_set_txt_net_conneting));
		}
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.show();
	}

	/**
	 * wifiName and type are not used when opt is 0 or 1; they are only handed on to showSetWifi
	 * when opt is 2.
	 */
	private void showRemindSet(final String wifiName, final int type) {
		if (mSetDialog != null) {
			mSetDialog.cancel();
			mSetDialog = null;
		}
		mSetDialog = new DeviceOptionDialog(3, getString(R.string.camera_net_set_txt_opt_alarm), this, R.style.DialogTheme, new DeviceSetDialog.DialogListener() {
			@Override
			public void onClick(View view) {
				switch (view.getId()) {
					case R.id.dialog_cancel:
						mSetDialog.dismiss();
						break;

					// For opt 0 and 1 this dialog is left open after the send, and mReceiver
					// cancels it when the result broadcast arrives. For opt 2, showSetWifi
					// replaces it.
					case R.id.dialog_ok:
						if (opt == 0) {
							P2PHandler.getInstance().setNetType(callID, callPwd, 0, 0);
							showLoadingDailog();
						} else if (opt == 1) {
							P2PHandler.getInstance().setNetType(callID, callPwd, 1, 0);
							showLoadingDailog();
						} else if (opt == 2) {
							showSetWifi(wifiName, type);
						}
						break;
					default:
						break;
				}
			}
		});
		mSetDialog.setCancelable(true);
		mSetDialog.setCanceledOnTouchOutside(false);
		mSetDialog.show();

	}
	/**
	 * wifiName is shown in the dialog and sent with the trimmed password, and type is passed
	 * through unchanged as setWifi's third argument.
	 */
	private void showSetWifi(final String wifiName, final int type) {
		if (mSetDialog != null) {
			mSetDialog.cancel();
			mSetDialog = null;
		}
		mSetDialog = new DeviceOptionDialog(19, wifiName, this, R.style.DialogTheme, new DeviceSetDialog.DialogListener() {
			@Override
			public void onClick(View view) {
				EditText editText = (EditText) mSetDialog.findViewById(R.id.dialog_edt_name);
				switch (view.getId()) {
					case R.id.dialog_cancel:
						mSetDialog.dismiss();
						break;

					case R.id.dialog_ok:
						// When the field is judged empty, a toast appears and the method returns,
						// so the dialog stays open and nothing is sent.
						if (CameraLogUtils.isTextEmpty(editText)) {
							showToastShort(getString(R.string.ykwifi_config_txt_inter_wifi_psw));
							return;
						}
						P2PHandler.getInstance().setWifi(callID, callPwd, type, wifiName, CameraLogUtils.getTrimmedText(editText), 0);
						showLoadingDailog();

						break;

					default:
						break;
				}
			}
		});
		mSetDialog.setCancelable(true);
		mSetDialog.setCanceledOnTouchOutside(false);
		mSetDialog.show();

	}

	public void initData() {

		callID = getIntent().getStringExtra("callID");
		callPwd = getIntent().getStringExtra("callPwd");
		// deviceId falls back to 0 when the extra is missing.
		deviceId = getIntent().getLongExtra("deviceId",0L);

		P2PHandler.getInstance().getNpcSettings(callID, callPwd, 0);

		cbWiredNetwork.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Unticking the other box fires that box's own listener with isChecked false,
				// which this check ignores, so the two listeners do not trigger each other in a
				// loop.
				if (isChecked) {
					cbWifiNewwork.setChecked(false);
					opt = 0;
					showRemindSet("", opt);

				}
			}
		});
		cbWifiNewwork.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					cbWiredNetwork.setChecked(false);
					opt = 1;
					showRemindSet("", opt);
				}
			}
		});
	}

	public void initViews() {
		setBarTitle(getString(R.string.camera_device_set_txt_net));
		rvWifiList.setLayoutManager(new LinearLayoutManager(this));
		// Sends the Wi-Fi list request with the credentials that initData has already read.
		P2PHandler.getInstance().getWifiList(callID, callPwd, 0);
	}


	/**
	 * These static helpers reach the private dialog field, opt and the show methods of the
	 * instance passed in; they hold no state of their own.
	 */
	public static  DeviceOptionDialog getSetDialog(CamerXMNetWorkSetActivity CamerXMNetWorkSetActivity){
		return  CamerXMNetWorkSetActivity.mSetDialog;
	}

	public static  int getOpt(CamerXMNetWorkSetActivity CamerXMNetWorkSetActivity){
		return  CamerXMNetWorkSetActivity.opt;
	}
	public static  void setOpt(CamerXMNetWorkSetActivity CamerXMNetWorkSetActivity,int opt){
		 CamerXMNetWorkSetActivity.opt = opt;
	}

	public static void showLoadingDialog(CamerXMNetWorkSetActivity CamerXMNetWorkSetActivity) {
			CamerXMNetWorkSetActivity.showLoadingDailog();
	}

	public static void showRemindDialog(CamerXMNetWorkSetActivity CamerXMNetWorkSetActivity,int type) {
		CamerXMNetWorkSetActivity.showRemindSet("", type);
	}

	public static void showSetWifiDialog(CamerXMNetWorkSetActivity CamerXMNetWorkSetActivity,String wifiName, int type) {
		CamerXMNetWorkSetActivity.showSetWifi(wifiName, type);
	}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camer_network_set);
        // 得到各View的引用
        cbWiredNetwork =(CheckBox) findViewById(R.id.cb_wired_network);
    	cbWifiNewwork =(CheckBox) findViewById(R.id.cb_wifi_newwork);
    	rvWifiList =(RecyclerView) findViewById(R.id.rv_wifi_list);
    	tvConnectWifi =(TextView) findViewById(R.id.tv_connect_wifi);

        // The receiver listens for both result actions and is registered before initData sends any
        // request.
        IntentFilter filter = new IntentFilter(CamerNetWorkSetActivity.P2P_SET_NET_TYPE);
        filter.addAction(CamerNetWorkSetActivity.P2P_SET_WIFI_RESULT);
        CameraReceivers.registerForCamerNetWorkSet(this, mReceiver, filter);
        // initData must run before initViews, because it reads callID and callPwd, which initViews
        // uses for its request. Both need the views bound just above.
        initData();
        initViews();
    }

    @Override
    public void onDestroy() {
        // Dialogs are closed before super.onDestroy so that no dialog window stays attached to the
        // finishing activity.
        if (mSetDialog != null) {
            mSetDialog.dismiss();
            mSetDialog = null;
        }
        closeLoadingDialog();
        super.onDestroy();
        unregisterReceiver(mReceiver);
    }

}
