/*
 * Screen for Wi-Fi setup of an infrared device. In onCreate it binds its views, fills the Wi-Fi
 * name from the current connection and loads the stored token and user id. Showing the password is
 * handed to YKWifiConfigPasswordToggleListener, which reaches the password field through the
 * static getter.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ui.views.RoundProcess;

import java.util.Timer;

public class YKWifiConfigActivity extends BaseActivity {
	private SharedPreferences sp;
	private String token;
	private Long userId;
	private String workSSID;
	TextView tvWifiName;
	EditText edtWifiPassword;
	ImageButton imgBtnClear;
	CheckBox checkBoxPswOpt;
	int secondLeft = 60;
	RoundProcess roundProcess;
	RelativeLayout layoutProcess;
	ImageButton titleImgbtnRight;
	Timer timer;


	/**
	 * Static access to the password field, used by helpers such as the password toggle listener
	 * that only hold the activity.
	 */
	public static EditText getEdtWifiPassword(YKWifiConfigActivity yKWifiConfigActivity) {
		return yKWifiConfigActivity.edtWifiPassword;
	}



	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		tvWifiName = (TextView) findViewById(R.id.tv_wifi_name);
		edtWifiPassword = (EditText) findViewById(R.id.edt_wifi_password);
		imgBtnClear = (ImageButton) findViewById(R.id.img_btn_clear);
		checkBoxPswOpt = (CheckBox) findViewById(R.id.checkbox_psw_opt);
		roundProcess = (RoundProcess) findViewById(R.id.round_process);
		titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);

		setBarTitle(getString(R.string.add_device_txt_infrared));
		registerBack();
		titleImgbtnRight.setVisibility(View.VISIBLE);
		titleImgbtnRight.setImageResource(R.mipmap.icon_help);

		// The listener gets this activity so it can reach the password field through
		// getEdtWifiPassword.
		checkBoxPswOpt.setOnCheckedChangeListener(new YKWifiConfigPasswordToggleListener(this));
		WifiManager wifiManager = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);
		// getConnectionInfo describes the current Wi-Fi connection. Its SSID is wrapped in quotes
		// when it is a UTF-8 name.
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		String wifiName = "";
		if (wifiInfo != null) {
			wifiName = wifiInfo.getSSID();
			// strip the quotes Android puts around the SSID
			if(wifiName.substring(0,1).equals("\"") && wifiName.substring(wifiName.length() -1).equals("\"")){
				// For example "\"HomeNet\"" becomes HomeNet. workSSID and the label get the same
				// unquoted value.
				wifiName = wifiName.substring(1,wifiName.length()-1);
			}

		}
		workSSID = wifiName;
		tvWifiName.setText(wifiName);
		sp = getSharedPreferences("xhouseiot", MODE_PRIVATE);
		token = sp.getString("token", "");
		String u = sp.getString("userId", "");
		// userId stays null when nothing is stored. A stored value that is not a number makes
		// parseLong throw NumberFormatException.
		if (!"".equals(u)) {
			userId = Long.parseLong(u);
		}


	}

	@Override
	public final void onStop() {
		super.onStop();
		// Stops the progress ring's animation when the screen leaves view. The null check covers a
		// ring view that was not found.
		if(roundProcess != null){
			roundProcess.stop();
		}


	}

	Button btnWifiAdd;
	RelativeLayout layoutPasswrod;

	public void onViewClicked(View view) {
		// Only the clear button is handled here: it empties the password field.
		if (view.getId() == R.id.img_btn_clear) {
			edtWifiPassword.setText("");
		}
	}
}
