/*
 * Shows the devices of one group and sends control and unlock requests for them. onCreate reads
 * the group id from the intent and the user id and token from the "xhouseiot" preferences, and
 * onResume then asks ApiRequests for the group's devices. Network results come back through
 * mHandler, a GroupDetailActivityHandler bound to this activity. The public static accessors take
 * the activity as an argument, so the handler and listener classes can read and replace its
 * private state (device list, adapter, dialog, chosen lock id).
 */
package com.sylator.xhouse.iot.ui.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.GroupDeviceInfo;
import com.sylator.xhouse.iot.ui.adapter.GroupDeviceAdapter;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import org.json.JSONObject;

public class GroupDetailActivity extends BaseActivity {

	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	/**
	 * Stays 0 when the intent carries no "groupId" extra, and that 0 is then sent with every group
	 * query.
	 */
	private Long groupId;
	/**
	 * Stays null when no user id is stored, and that null is passed on to every request.
	 */
	private Long userId;

	private String token;
	/**
	 * Id of the device most recently passed to requestDeviceDetail.
	 */
	private Long nbDeviceId;

	private List<GroupDeviceInfo> deviceInfoList;

	private DeviceOptionDialog mSetDialog;

	public static final int initialValue = 0;
	private Gson mGson;

	private GroupDeviceAdapter groupDetailAdapter;

	ImageView imgGroupBg;
	RecyclerView recycleGroupDetail;
	ImageButton titleImgbtnRight;

	/**
	 * Created at field initialisation, so it exists before onCreate runs.
	 */
	private Handler mHandler = new GroupDetailActivityHandler(this);

	public static List<GroupDeviceInfo> getDeviceInfoList(GroupDetailActivity activity) {
		return activity.deviceInfoList;
	}

	public static SharedPreferences.Editor getEditor(GroupDetailActivity activity) {
		return activity.editor;
	}

	public static GroupDeviceAdapter getGroupDetailAdapter(GroupDetailActivity activity) {
		return activity.groupDetailAdapter;
	}

	public static Long getGroupId(GroupDetailActivity activity) {
		return activity.groupId;
	}

	public static Gson getGson(GroupDetailActivity activity) {
		return activity.mGson;
	}

	public static Handler getHandler(GroupDetailActivity activity) {
		return activity.mHandler;
	}

	public static DeviceOptionDialog getSetDialog(GroupDetailActivity activity) {
		return activity.mSetDialog;
	}

	public static Long getNbDeviceId(GroupDetailActivity activity) {
		return activity.nbDeviceId;
	}

	public static void setDeviceInfoList(GroupDetailActivity activity, List<GroupDeviceInfo> deviceInfoList) {
		activity.deviceInfoList = deviceInfoList;
	}

	public static void setGroupDetailAdapter(GroupDetailActivity activity, GroupDeviceAdapter groupDetailAdapter) {
		activity.groupDetailAdapter = groupDetailAdapter;
	}

	public static void requestDeviceDetail(GroupDetailActivity activity, GroupDeviceInfo info) {
		try {
			// Set before the request is made, so getNbDeviceId returns this id even if the call
			// below throws.
			activity.nbDeviceId = info.getId();
			ApiRequests.nbDeviceUnlock(6, 7, activity, activity.mHandler, activity.userId, info.getId(), activity.token, activity.TAG);
		} catch (Exception e) {
			cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Exception: "), activity.TAG);
		}
	}

	public static void showUnlockDialog(GroupDetailActivity activity, GroupDeviceInfo info) {
		// A dialog that is already open is dismissed first, so at most one unlock dialog is held
		// and shown at a time.
		Dialog setDialog = activity.mSetDialog;
		if (setDialog != null) {
			setDialog.dismiss();
			activity.mSetDialog = null;
		}
		activity.mSetDialog = new DeviceOptionDialog(16,
				activity.getString(R.string.nblock_detail_txt_sure_unlock), activity, R.style.DialogTheme,
				new GroupDeviceDeleteDialogListener(activity, info));
		// The back key can close the dialog, but a touch outside it cannot.
		activity.mSetDialog.setCancelable(true);
		activity.mSetDialog.setCanceledOnTouchOutside(false);
		activity.mSetDialog.show();
	}

	public static void showToast(GroupDetailActivity activity, String message) {
		activity.showToastShort(message);
	}

	public static void showToastMessage(GroupDetailActivity activity, String message) {
		activity.showToastShort(message);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_detail);

		//get view
		imgGroupBg = (ImageView) findViewById(R.id.img_group_bg);
		recycleGroupDetail = (RecyclerView) findViewById(R.id.recycle_group_detail);

		//set bar and title
		titleImgbtnRight = (ImageButton) findViewById(R.id.title_imgbtn_right);
		registerBack();
		setBarTitle("");
		titleImgbtnRight.setImageResource(R.mipmap.icon_set);
		titleImgbtnRight.setVisibility(View.VISIBLE);
		//recycleGroupDetail
		recycleGroupDetail.setLayoutManager(new LinearLayoutManager(this));

		//get data
		groupId = getIntent().getLongExtra("groupId", 0L);
		preferences = this.getSharedPreferences("xhouseiot", MODE_PRIVATE);
		editor = preferences.edit();
		String userStr = preferences.getString("userId", "");
		token = preferences.getString("token", "");
		// Long.parseLong throws NumberFormatException if the stored text is not a number, and
		// nothing here catches it.
		if (userStr != null && !"".equals(userStr)) {
			userId = Long.parseLong(userStr);
		}

		//json
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.enableComplexMapKeySerialization();
		gsonBuilder.disableHtmlEscaping();
		gsonBuilder.disableInnerClassSerialization();
		gsonBuilder.serializeNulls();
		mGson = gsonBuilder.create();

		findViewById(R.id.title_imgbtn_right).setOnClickListener(new GroupDetailAddClickListener(this));

	}

	@Override
	public final void onResume() {
		super.onResume();
		// The device list is requested again each time the screen comes back to the front, not
		// only when it is first created.
		loadGroupDetail();
	}

	public final void loadGroupDetail() {
		ApiRequests.queryGroupDevices(0, 1, this,mHandler,userId, groupId,token, TAG);
	}

	/**
	 * Picks the transport from the model string and sends a one-entry JSON body {name: value}. For
	 * example, name "switch1" with value 1 sends {"switch1":1}. Only the Wi-Fi path passes the
	 * codes 2 and 3 to ApiRequests.
	 */
	public final void sendDeviceControl(final Long deviceId,final Long subdeviceId,final String strDeviceModel,final String ssid,final String name,final int value){
		try{
			// Wi-Fi models
			if(strDeviceModel.equals("WIFI_SS")||
					strDeviceModel.equals("WIFI_SS86")||
					strDeviceModel.equals("WIFI_SSMINI")||
					strDeviceModel.equals("WIFI_SSUS")||
					strDeviceModel.equals("WIFI_ONE_LCP")||
					strDeviceModel.equals("WIFI_TWO_LCP")||
					strDeviceModel.equals("WIFI_THREE_LCP")||
					strDeviceModel.equals("WIFI_CONTROL")||
					strDeviceModel.equals("WIFI_REMOTE_CONTROL")||
					strDeviceModel.equals("WIFI_RC_MINI")||
					strDeviceModel.equals("WIFI_RF_CONTROL")||
					strDeviceModel.equals("WIFI_ROLLING_DOOR")){
				JSONObject sendObj=new JSONObject();
				sendObj.put(name,value);
				ApiRequests.sendWifiCode(GroupDetailActivity.this,token, userId,deviceId,sendObj,ssid, mHandler,2,3,TAG);
			}
			else if(strDeviceModel.equals("GSM_CONTROL")){
				JSONObject sendObj=new JSONObject();
				sendObj.put(name,value);
				ApiRequests.sendGsmCode(GroupDetailActivity.this,token,userId,deviceId,sendObj,ssid,mHandler,TAG);
			}
			else{
				JSONObject sendObj=new JSONObject();
				sendObj.put(name,value);
				ApiRequests.sendRfCode(GroupDetailActivity.this,token,userId,deviceId,subdeviceId,strDeviceModel,sendObj,ssid,mHandler,TAG);
			}
		}
		catch(Exception e){
			// Failures are posted to mHandler with code 3, the same code the Wi-Fi call receives.
			CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 3);
		}
	}

	/**
	 * sendDeviceControl for a device whose host id is held as text; an empty host id sends none.
	 */
	public final void controlDevice(Long deviceId, String hostId, String strDeviceModel, String ssid, String name, int value) {
		// For example, hostId "42" becomes subdeviceId 42, and an empty or null hostId becomes
		// null. Non-numeric text throws NumberFormatException here, before sendDeviceControl's try
		// block can catch it.
		sendDeviceControl(deviceId, android.text.TextUtils.isEmpty(hostId) ? null : Long.valueOf(hostId), strDeviceModel, ssid, name, value);
	}

	/**
	 * Called by the view binding for title_imgbtn_right; runs the screen's listener for it.
	 */
	public void onViewClicked() {
		// Creates a new listener on each click instead of reusing the one set in onCreate.
		new GroupDetailAddClickListener(this).onClick(findViewById(R.id.title_imgbtn_right));
	}
}
