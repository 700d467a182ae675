/*
 * Reacts to messages posted to the handler of the electricity screen. Code 0 parses a JSON reply,
 * fills the power, today and total text views from its "result" object, and parses the
 * "quantities" string with Gson into the activity's list. An adapter and click listener are
 * attached only when that list is non-empty. Code 1 toasts the text. Code 10000123 toasts, blanks
 * the stored token and userId, and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.adapter.ElectricListAdapter;

import java.util.List;

import org.json.JSONObject;

public final class WifiDeviceElectricHandler extends Handler  {
	/**
	 * Activity whose views, list, Gson instance and preferences this handler reads and writes.
	 */
	final WifiDeviceElectricActivity wifiDeviceElectricActivity;

	public WifiDeviceElectricHandler(WifiDeviceElectricActivity wifiDeviceElectricActivity) {
		this.wifiDeviceElectricActivity = wifiDeviceElectricActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:// 成功
				String result = (String) msg.obj;
				try {
					JSONObject jsonObject = new JSONObject(
							result);
					JSONObject dataObject = jsonObject
							.getJSONObject("result");
					// All four fields are read before any view is touched, so a missing key throws
					// here and leaves every view unchanged.
					String power = dataObject.getString("power");
					String todayQuantity = dataObject.getString("todayQuantity");
					String totalQuantity = dataObject.getString("totalQuantity");
					String quantities = dataObject.getString("quantities");
					WifiDeviceElectricActivity.getTvTodayQuantity(wifiDeviceElectricActivity).setText(todayQuantity);
					WifiDeviceElectricActivity.getTvPower(wifiDeviceElectricActivity).setText(power);
					WifiDeviceElectricActivity.getTvTotalQuantity(wifiDeviceElectricActivity).setText(totalQuantity);
					WifiDeviceElectricActivity.setQuantityList(wifiDeviceElectricActivity,
							(List) WifiDeviceElectricActivity.getGson(wifiDeviceElectricActivity).fromJson(quantities, new QuantityListType(this).getType()));
					// A null or empty list leaves whatever adapter the RecyclerView already had in
					// place.
					if (WifiDeviceElectricActivity.getQuantityList(wifiDeviceElectricActivity) != null && WifiDeviceElectricActivity.getQuantityList(wifiDeviceElectricActivity).size() > 0){
						WifiDeviceElectricActivity.setElectricAdapter(wifiDeviceElectricActivity,
								new ElectricListAdapter(wifiDeviceElectricActivity, WifiDeviceElectricActivity.getQuantityList(wifiDeviceElectricActivity)));
						WifiDeviceElectricActivity.getRecycleElectricList(wifiDeviceElectricActivity).setAdapter(WifiDeviceElectricActivity.getElectricAdapter(wifiDeviceElectricActivity));
						WifiDeviceElectricActivity.getElectricAdapter(wifiDeviceElectricActivity).setOnItemClickListener(new WifiDeviceElectricItemClickListener(this));
					}
				} catch (Exception e) {
					e.printStackTrace();
					com.sylator.xhouse.iot.camera.CameraLogUtils.appendErrorAndLog(e, new StringBuilder("handleMessage: "), wifiDeviceElectricActivity.TAG);
					// Returning here skips super.handleMessage, unlike the normal path through
					// break.
					return;
				}
				break;
			case 1:
				try {
					String errorText = (String) msg.obj;
					Toast.makeText(wifiDeviceElectricActivity, errorText, Toast.LENGTH_SHORT).show();
				} catch (Exception e) {
					e.printStackTrace();
					com.sylator.xhouse.iot.camera.CameraLogUtils.appendErrorAndLog(e, new StringBuilder("Exception: "), wifiDeviceElectricActivity.TAG);
					// Same as case 0: a toast failure returns without reaching the base handler.
					return;
				}
				break;
			case 10000123:
				String errorJson = (String) msg.obj;
				wifiDeviceElectricActivity.showToastShort(errorJson);

				SharedPreferences.Editor editor = WifiDeviceElectricActivity.getSp(wifiDeviceElectricActivity).edit();
				// The values are blanked, not removed, and commit writes them before logout.
				editor.putString("token", "");
				editor.putString("userId", "");
				editor.commit();

				CommonUtils.logout(wifiDeviceElectricActivity);
				break;
		}
		super.handleMessage(msg);
	}

}
