/*
 * Builds the settings screen for one RF device, which may be a gateway, a remote control or a
 * plain sensor or switch. onCreate reads the user id, token and primaryUser role from the app's
 * private preferences and the device from AppConstants.currDeviceInfo. It reads the device type
 * from the launching intent, then shows or hides rows by that type and role. Every row's click
 * goes through handleClick, which opens other screens, shows a DeviceOptionDialog, or sends an
 * ApiRequests call whose reply is posted to mHandler. Camera scans come back through
 * onActivityResult and are sent on to the server as new devices. The static accessors and
 * save/submit helpers let the handler and dialog listeners, which only hold the activity, read and
 * change its state.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.compat.PermissionRequester;
import com.facebook.appevents.iap.ValueAndMediaSteps;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.common.utils.TimeUtils2;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.entity.PropertyVo;
import com.sylator.xhouse.iot.entity.ShareRfDevices;
import com.sylator.xhouse.iot.ui.dialog.DeviceOptionDialog;
import com.sylator.xhouse.iot.ui.views.DefinedActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.hms.ml.scan.HmsScan;
import app.core.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import app.constants.AppConstants;
import android.app.Dialog;

/**
 * RF设备设置
 */
public class RfDeviceSetActivity extends BaseActivity {

	/**
	 * Each view field is bound in onCreate by findViewById; handleClick and the accessor methods
	 * use them afterwards, so none may be read before onCreate has run.
	 */
	TextView tvDeviceName,tvSetRfName,tvLookDeviceNo,tvSetRfNo,tvRfDeviceKeyName
            ,tvRfShare,tvChangePrimaryUser,tvRfCheckUpdatee,tv_scan,tvBindHostName,tvBindHostName1,tvRfGatewayRecover,tvRfAddGuide;
	ImageButton imgbtnDeleteRfDevice;
	Button btnDeleteRfDevice;
    ImageView imgPinSet,imgReverse,imgRfAddGuide;
	RelativeLayout layoutChangePrimaryUser,layoutRfDeviceKeyName,layoutRfDeviceCheckUpdate,layoutRfDeviceShare,layoutDeleteRfDevice,
			layoutRfDeviceAddGuide,layoutRfGatewayRecover;
	LinearLayout layoutSetRfName,layoutBindRf,layoutLookDeviceNo,layoutBingAlarm,layoutLog,layoutScan,layoutBindCamera,
	layoutPinSet,layoutSubUserList,layoutCardList,layoutReverse,layoutLearnPro;
	View viewLineRemoteKeys,viewLineChangePrimaryUser,viewDots,viewLineBindRf,viewLineCheckUpdate,viewLineGuide,viewRfgatewayRecovery;

	/**
	 * Built in onCreate; it turns ShareRfDevices objects into the JSON text that openShareQrCode
	 * hands to the QR screen.
	 */
	private Gson mGson;
	
	/**
	 * Taken from the global AppConstants.currDeviceInfo when the screen is created, and written
	 * back in onDestroy. Every server request and launched screen takes its device id from here,
	 * even for types whose shown name comes from intent extras.
	 */
	private DeviceInfo deviceInfo;
	private String currDeviceType;
	/**
	 * Set only in the non-gateway branch of onCreate. Its only reader is the non-gateway share
	 * branch of handleClick, which gateway types never reach.
	 */
	private Long rfHostId;
	
	/**
	 * token comes from preferences. alertName is filled by setAlertName or setDeviceAlias before
	 * the save helpers send it as the new alias. pin is filled by setPin and passed to
	 * updateDevicePin.
	 */
	private String token,alertName,pin;
	/**
	 * Read from the "reverseStatus" intent extra only for RF_ROW and RF_RSW owners; "1" shows the
	 * open icon and any other value, null included, shows the closed one.
	 */
	String reverseStatus;
	private SharedPreferences sp;
	/**
	 * Stays 0 when the preference holds an empty string, because onCreate skips parsing in that
	 * case.
	 */
	private long userId;
	
	/**
	 * Filled only for RF_RC and RF_LRC, whose key-name row is the only path that forwards it to
	 * RfRemoteKeySetActivity.
	 */
	private List<PropertyVo> rcKeyVoList;
	
	/**
	 * Holds at most one dialog: both the rename and the delete paths dismiss and clear any earlier
	 * dialog before creating a new one.
	 */
	private DeviceOptionDialog mSetDialog;

	/**
	 * Busy flag shared with the accessors isClick, isSubmitting, setClick, setSubmitting and
	 * setLoading. Every request helper resets it to false when building its request throws.
	 */
	private boolean isClick = false;

	/**
	 * Boxed, so they stay null until a setter runs. isUsePin treats null as false; getUsePin
	 * returns the raw value.
	 */
	private Boolean usePin,usePinForClosing;

	/**
	 * Read from preferences with 0 as default. The role checks in onCreate and onResume treat 1 as
	 * the owner account; 0 hides the share row.
	 */
	int primaryUser;

	/**
	 * Each ApiRequests call in this class passes this handler, so replies and the error messages
	 * sent from the catch blocks all arrive here.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new RfDeviceSetHandler(this);

	/**
	 * Binds the views and loads the session and device. It then sets titles and row visibility by
	 * device type and role, builds the Gson instance and attaches a listener to every clickable
	 * id.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rf_device_set);

		tvDeviceName = findViewById(R.id.tv_device_name);
		tvSetRfName = findViewById(R.id.tv_set_rf_name);
		layoutSetRfName = findViewById(R.id.layout_set_rf_name);
		tvLookDeviceNo = findViewById(R.id.tv_look_device_no);
		tvSetRfNo = findViewById(R.id.tv_set_rf_no);
		layoutLookDeviceNo = findViewById(R.id.layout_look_device_no);
		tvRfDeviceKeyName = findViewById(R.id.tv_rf_device_key_name);
		layoutRfDeviceKeyName = findViewById(R.id.layout_rf_device_key_name);
		viewLineRemoteKeys = findViewById(R.id.view_line_remote_keys);
		tvRfShare = findViewById(R.id.tv_rf_share);
        layoutRfDeviceShare = findViewById(R.id.layout_rf_device_share);
		imgbtnDeleteRfDevice = findViewById(R.id.imgbtn_delete_rf_device);
		btnDeleteRfDevice = findViewById(R.id.btn_delete_rf_device);
        layoutDeleteRfDevice = findViewById(R.id.layout_delete_rf_device);
		tvBindHostName = findViewById(R.id.tv_bind_host_name);
		tvBindHostName1 = findViewById(R.id.tv_bind_host_name1);
		viewLineBindRf = findViewById(R.id.view_line_bind_rf);
		layoutBindRf = findViewById(R.id.layout_bind_rf);
		viewLineChangePrimaryUser = findViewById(R.id.view_line_change_primary_user);
		tvChangePrimaryUser = findViewById(R.id.tv_change_primary_user);
        layoutChangePrimaryUser = findViewById(R.id.layout_change_primary_user);
		viewLineCheckUpdate = findViewById(R.id.view_line_check_update);
		tvRfCheckUpdatee = findViewById(R.id.tv_rf_check_updatee);
        layoutRfDeviceCheckUpdate = findViewById(R.id.layout_rf_device_check_update);
        viewRfgatewayRecovery = findViewById(R.id.view_rfgateway_recovery);
        tvRfGatewayRecover = findViewById(R.id.tv_rfgateway_recovery);
        layoutRfGatewayRecover = findViewById(R.id.layout_rfgateway_recovery);

		viewLineGuide = findViewById(R.id.view_line_guide);
		tvRfAddGuide = findViewById(R.id.tv_rf_add_guide);
		tv_scan = findViewById(R.id.tv_scan);
		imgRfAddGuide = findViewById(R.id.img_rf_add_guide);
		layoutRfDeviceAddGuide = findViewById(R.id.layout_rf_device_add_guide);
		layoutScan = findViewById(R.id.layout_scan);
		layoutBindCamera = findViewById(R.id.layout_bind_camera);
		viewDots = findViewById(R.id.view_dots);

		layoutPinSet = findViewById(R.id.layout_pin_set);
		imgPinSet = findViewById(R.id.img_pin_set);
		layoutLog = findViewById(R.id.layout_log);
		layoutBingAlarm = findViewById(R.id.layout_bing_alarm);
		layoutSubUserList = findViewById(R.id.layout_sub_user_list);
		layoutCardList = findViewById(R.id.layout_card_list);
		layoutReverse = findViewById(R.id.layout_reverse);
		imgReverse = findViewById(R.id.img_reverse);
		layoutLearnPro = findViewById(R.id.layout_learn_pro);

		sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        String userIdStr = sp.getString("userId", "");
        token = sp.getString("token", "");
        // Long.parseLong throws on an empty string, so a missing user id leaves userId at 0
        // instead of crashing.
        if(!TextUtils.isEmpty(userIdStr)){
			userId = Long.parseLong(userIdStr);
		}
        deviceInfo = AppConstants.currDeviceInfo;

       //获取需要参数
  		Bundle bundle = getIntent().getExtras();
  		primaryUser = sp.getInt("primaryUser", 0);
  		debuglog.BleCommandIdWriter.logValue(new StringBuilder(), primaryUser, "", "primaryUser");
  		// The launching intent must carry extras with a "deviceType" string. With no extras, or no
  		// such key, the calls below on bundle or currDeviceType throw.
  		currDeviceType = bundle.getString("deviceType");

  		//判断是否有权限
  		 if (primaryUser == 0){
        	layoutRfDeviceShare.setVisibility(View.GONE);
        	viewLineBindRf.setVisibility(View.GONE);
        }else {
			layoutBindCamera.setVisibility(View.VISIBLE);
		}
	
  		// The three gateway types, RF_GH, RF_RGH and RF_HOST, show the alias and MAC from
  		// deviceInfo and hide the remote-key and bind rows. Every other type is handled by the
  		// last branch, which takes its shown data from intent extras.
  		if(currDeviceType.equals("RF_GH")){
  			setBarTitle(getString(R.string.rf_device_set_txt_title_host));
           tvDeviceName.setText(R.string.device_set_txt_name);
           tvLookDeviceNo.setText("");
           tvLookDeviceNo.setText(R.string.rf_device_set_txt_rf_no);
           layoutRfDeviceKeyName.setVisibility(View.GONE);
           viewLineRemoteKeys.setVisibility(View.GONE);
           layoutBindRf.setVisibility(View.GONE);
           viewLineBindRf.setVisibility(View.GONE);
           tvRfShare.setText(R.string.device_set_txt_share_device);
           btnDeleteRfDevice.setText(R.string.device_set_txt_delete_device);
           tvSetRfName.setText(deviceInfo.getDeviceAlias());
           tvSetRfNo.setText(deviceInfo.getMac());

		   // 扫码添加绑定 0:不显示(共享账户)  1：显示（主账户）
		   if (primaryUser == 1){
				layoutChangePrimaryUser.setVisibility(View.VISIBLE);
				viewLineChangePrimaryUser.setVisibility(View.VISIBLE);
				layoutRfDeviceCheckUpdate.setVisibility(View.VISIBLE);
				viewLineCheckUpdate.setVisibility(View.VISIBLE);
				viewRfgatewayRecovery.setVisibility(View.VISIBLE);
				layoutRfGatewayRecover.setVisibility(View.VISIBLE);
			    layoutScan.setVisibility(View.VISIBLE);
		   }

  		}else if(currDeviceType.equals("RF_RGH")){
			setBarTitle(getString(R.string.rf_device_set_txt_title_host));
			tvDeviceName.setText(R.string.device_set_txt_name);
			tvLookDeviceNo.setText("");
			tvLookDeviceNo.setText(R.string.rf_device_set_txt_rf_no);
			layoutRfDeviceKeyName.setVisibility(View.GONE);
			viewLineRemoteKeys.setVisibility(View.GONE);
			layoutBindRf.setVisibility(View.GONE);
			viewLineBindRf.setVisibility(View.GONE);
			layoutLog.setVisibility(View.VISIBLE);
			tvRfShare.setText(R.string.device_set_txt_share_device);
			btnDeleteRfDevice.setText(R.string.device_set_txt_delete_device);
			tvSetRfName.setText(deviceInfo.getDeviceAlias());
			tvSetRfNo.setText(deviceInfo.getMac());

			if (primaryUser == 1){
				layoutChangePrimaryUser.setVisibility(View.VISIBLE);
				viewLineChangePrimaryUser.setVisibility(View.VISIBLE);
				layoutRfDeviceCheckUpdate.setVisibility(View.VISIBLE);
				viewLineCheckUpdate.setVisibility(View.VISIBLE);
				viewRfgatewayRecovery.setVisibility(View.VISIBLE);
				layoutRfGatewayRecover.setVisibility(View.VISIBLE);
				layoutScan.setVisibility(View.VISIBLE);
				layoutSubUserList.setVisibility(View.VISIBLE);
			}

		}else if(currDeviceType.equals("RF_HOST")){
			setBarTitle(getString(R.string.rf_device_set_txt_title_host));
			tvDeviceName.setText(R.string.device_set_txt_name);
			tvLookDeviceNo.setText("");
			tvLookDeviceNo.setText(R.string.rf_device_set_txt_rf_no);
			layoutRfDeviceKeyName.setVisibility(View.GONE);
			viewLineRemoteKeys.setVisibility(View.GONE);
			layoutBindRf.setVisibility(View.GONE);
			viewLineBindRf.setVisibility(View.GONE);
			layoutLog.setVisibility(View.VISIBLE);
			tvRfShare.setText(R.string.device_set_txt_share_device);
			btnDeleteRfDevice.setText(R.string.device_set_txt_delete_device);
			tv_scan.setText(getResources().getString(R.string.lora_bind_device));
			tvSetRfName.setText(deviceInfo.getDeviceAlias());
			tvSetRfNo.setText(deviceInfo.getMac());

			if (primaryUser == 1){
				layoutChangePrimaryUser.setVisibility(View.VISIBLE);
				viewLineChangePrimaryUser.setVisibility(View.VISIBLE);
				layoutRfDeviceCheckUpdate.setVisibility(View.VISIBLE);
				viewLineCheckUpdate.setVisibility(View.VISIBLE);
				layoutScan.setVisibility(View.VISIBLE);
				layoutSubUserList.setVisibility(View.VISIBLE);			}

		} else{
  			 // Shown name, type number and host alias come from extras here, not from deviceInfo;
  			 // a missing string extra leaves its TextView showing null.
  			 String alias = bundle.getString("alias");
  			 String rfRCTypeNo = bundle.getString("rfRCTypeNo");
  			 String rfHostAlias = bundle.getString("rfHostAlias");
  			 // getLong returns 0 when the extra is absent, so the share payload would then carry
  			 // hostId "0".
  			 rfHostId = bundle.getLong("rfHostId");
  			 
  			 //显示基本数据
  			 tvSetRfName.setText(alias);
  			 tvSetRfNo.setText(rfRCTypeNo);
  			 tvBindHostName.setText(rfHostAlias);

			// Relay-type RF_ROW and RF_RSW get a log row and a second host label. Owners also get
			// the card list, the reverse toggle with its current state, and the learn row.
			if (TextUtils.equals("RF_ROW", currDeviceType) || TextUtils.equals("RF_RSW", currDeviceType)){
				layoutLog.setVisibility(View.VISIBLE);
				tvBindHostName1.setText(getResources().getString(R.string.rf_device_set_txt_bind_host_name1));
				if (primaryUser == 1){
					layoutCardList.setVisibility(View.VISIBLE);
					reverseStatus = getIntent().getStringExtra("reverseStatus");
					if (TextUtils.equals("1", reverseStatus)){
						imgReverse.setImageResource(R.mipmap.open);
					}else {
						imgReverse.setImageResource(R.mipmap.close);
					}
					layoutReverse.setVisibility(View.VISIBLE);
					layoutLearnPro.setVisibility(View.VISIBLE);
				}
			}
  			 //判断是否是rc或者lrc
  			 if(currDeviceType.equals("RF_RC") || currDeviceType.equals("RF_LRC")){
  				rcKeyVoList = bundle.getParcelableArrayList("rfDeviceKeys");
  				layoutRfDeviceKeyName.setVisibility(View.VISIBLE);
  				if(currDeviceType.equals("RF_LRC")){
					  setBarTitle(getString(R.string.add_group_txt_title_set));
  				}else{
					  setBarTitle(getString(R.string.add_group_txt_title_set));
  				}
  			 }else {
				tvDeviceName.setText(getString(R.string.device_set_txt_name));
				tvLookDeviceNo.setText(getString(R.string.rf_device_set_txt_rfremote_type));
				// These seven types hide the add-device guide; every other non-remote type shows
				// it.
				if("RF_WS".equals(currDeviceType) || "RF_RSW".equals(currDeviceType)
						|| "RF_ROW".equals(currDeviceType) || "ZIGBEE_SS".equals(currDeviceType)
						|| "ZIGBEE_ONE_LCP".equals(currDeviceType) || "ZIGBEE_TWO_LCP".equals(currDeviceType)|| "ZIGBEE_THREE_LCP".equals(currDeviceType)){
					viewLineGuide.setVisibility(View.GONE);
					layoutRfDeviceAddGuide.setVisibility(View.GONE);
				}else {
					viewLineGuide.setVisibility(View.VISIBLE);
					layoutRfDeviceAddGuide.setVisibility(View.VISIBLE);
				}
				// For RF_RSW and RF_ROW the owner gets the alarm-binding row, while a non-owner
				// only gets the bind separator line.
				if("RF_RSW".equals(currDeviceType) || "RF_ROW".equals(currDeviceType)){
					if (primaryUser == 1){
						layoutBingAlarm.setVisibility(View.VISIBLE);
					}else {
						viewLineBindRf.setVisibility(View.VISIBLE);
					}
				}
				 setBarTitle(getString(R.string.add_group_txt_title_set));
  				 layoutRfDeviceKeyName.setVisibility(View.GONE);
  				 viewLineRemoteKeys.setVisibility(View.GONE);
  			 }

			// The PIN row appears only for an owner's RF_RC; onResume fetches the PIN under the
			// same condition.
			if (primaryUser == 1 && currDeviceType.equals("RF_RC")){
				layoutPinSet.setVisibility(View.VISIBLE);
			}
  		}

  		registerBack(); 
  		//初始化gson
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.enableComplexMapKeySerialization();
		gsonBuilder.disableHtmlEscaping();
		gsonBuilder.disableInnerClassSerialization();
		gsonBuilder.serializeNulls();
		mGson = gsonBuilder.create();

  		//添加点击事件
		int[] clickIDS = new int[]{
			R.id.tv_device_name,
			R.id.tv_set_rf_name,
			R.id.layout_set_rf_name,
			R.id.tv_look_device_no,
			R.id.tv_set_rf_no,
			R.id.layout_look_device_no,
			R.id.tv_rf_device_key_name,
			R.id.layout_rf_device_key_name,
			R.id.tv_rf_share,
			R.id.layout_rf_device_share,
			R.id.imgbtn_delete_rf_device,
			R.id.btn_delete_rf_device,
			R.id.layout_delete_rf_device,
			R.id.tv_change_primary_user,
			R.id.layout_change_primary_user,
			R.id.tv_rf_check_updatee,
			R.id.img_check_update,
			R.id.layout_rf_device_check_update,
			R.id.tv_rf_add_guide,
			R.id.img_rf_add_guide,
			R.id.layout_rf_device_add_guide,
			R.id.layout_bing_alarm,
			R.id.tv_scan,
			R.id.img_scan,
			R.id.layout_log,
			R.id.layout_scan,
			R.id.img_pin_set,
			R.id.layout_pin_set,
			R.id.layout_bind_camera,
			R.id.layout_rfgateway_recovery,
			R.id.tv_rfgateway_recovery,
			R.id.layout_sub_user_list,
			R.id.layout_card_list,
			R.id.img_reverse,
			R.id.layout_learn_pro,
			R.id.layout_add_desktop,
			R.id.layout_bind_rf
			};
		// Each id must exist in the inflated layout, since findViewById returning null would throw
		// here. Every view gets its own listener that holds this activity.
		for (int id : clickIDS) {
			findViewById(id).setOnClickListener(new ActivityClickListener(this, 12));
		}
	}
   
	/**
	 * The update dot tracks the global AppConstants.UPDATA_LEVEL on each resume. The PIN state is
	 * re-fetched on every resume, so returning from the PIN setup screen refreshes it.
	 */
	@Override
	public final void onResume() {
		super.onResume();
		if(AppConstants.UPDATA_LEVEL == 1){
			viewDots.setVisibility(View.VISIBLE);
		}else {
			viewDots.setVisibility(View.GONE);
		}
		if (primaryUser == 1 && currDeviceType.equals("RF_RC")){
			ApiRequests.getDevicePin(this, mHandler, userId, deviceInfo.getId(), token, TAG);
		}
	}
	
	/**
	 * The global is written back only while it is still non-null, so if another screen cleared it,
	 * it stays cleared.
	 */
	@Override
	public final void onDestroy() {
    	super.onDestroy();
    	if(AppConstants.currDeviceInfo != null){
    		AppConstants.currDeviceInfo = deviceInfo;
    	}
	}
	
	/**
	 * Dispatches on view id. Label, icon and container of a row map to the same branch, so a tap
	 * anywhere on the row does the same thing. An id that matches no branch does nothing.
	 */
	public static void handleClick(RfDeviceSetActivity activity, View view){
        int id = view.getId();
        //设置遥控器名称
        if (id == R.id.tv_device_name || id == R.id.tv_set_rf_name || id == R.id.layout_set_rf_name) {
			// Closes any dialog already showing, so two dialogs never stack.
			if(activity.mSetDialog != null){
	    		activity.mSetDialog.dismiss();
	    		activity.mSetDialog = null;
	    	}
			// Dialog type 5 is prefilled with deviceInfo's alias even for types that display an
			// extra-supplied name. Its listener receives the activity and can reach alertName and
			// the save helpers through the static accessors.
			activity.mSetDialog = new DeviceOptionDialog(5, activity.deviceInfo.getDeviceAlias(), activity, R.style.DialogTheme, new RfDeviceSetDialogListener(activity));
			activity.mSetDialog.setCancelable(true);
			// Back closes the dialog, but a touch outside does not.
			activity.mSetDialog.setCanceledOnTouchOutside(false);
			activity.mSetDialog.show();

		} else if (id == R.id.tv_rfgateway_recovery || id == R.id.layout_rfgateway_recovery) {
			Intent recoveryIntent = new Intent(activity, RfHostRecoveryActivity.class);
			recoveryIntent.putExtra("deviceId", activity.deviceInfo.getId());
			recoveryIntent.putExtra("deviceType", activity.currDeviceType);
			recoveryIntent.putExtra("deviceNo", activity.deviceInfo.getDeviceNo());
			activity.startActivity(recoveryIntent);

        } else if (id == R.id.tv_look_device_no || id == R.id.tv_set_rf_no || id == R.id.layout_look_device_no) {
			// 设备编号仅显示，点击不处理

        } else if (id == R.id.layout_add_desktop) {
			// A missing device falls back to id 0, so the shortcut gets id 0 and the string "0".
			Long deviceId = 0L;
			if (activity.deviceInfo != null){
				deviceId = activity.deviceInfo.getId();
			}
			ValueAndMediaSteps.pinDeviceShortcut(activity, deviceId, activity.tvSetRfName.getText().toString(), deviceId + "");

		} else if (id == R.id.img_reverse) {
			// Only sends the request; the reverse icon is not changed here, and getImgReverse
			// exposes it to whatever handles the reply on mHandler.
			ApiRequests.setRfDevice(activity, activity.mHandler, activity.token, activity.userId, activity.deviceInfo.getId(),
					1, 14, 1, activity.TAG);

		} else if (id == R.id.layout_learn_pro) {
			Intent learnProIntent = new Intent(activity, RFDeviceReversalActivity.class);
			learnProIntent.putExtra("deviceId", activity.deviceInfo.getId());
			learnProIntent.putExtra("intentType", "learnPro");
			activity.startActivity(learnProIntent);

		} else if (id == R.id.layout_sub_user_list) {
			Intent subUserIntent = new Intent(activity, SubUserListActivity.class);
			subUserIntent.putExtra("deviceId", activity.deviceInfo.getId());
			subUserIntent.putExtra("deviceType", activity.currDeviceType);
			activity.startActivity(subUserIntent);

		} else if (id == R.id.layout_card_list) {
			Intent deviceCardListIntent = new Intent(activity, DeviceCardListActivity.class);
			deviceCardListIntent.putExtra("deviceId", activity.deviceInfo.getId());
			deviceCardListIntent.putExtra("deviceType", activity.currDeviceType);
			activity.startActivity(deviceCardListIntent);

		} else if (id == R.id.layout_bing_alarm) {
			// Both the device and host extras carry the same deviceInfo id, along with the device
			// number.
			Intent intent = new Intent(activity,RfSenceListActivity.class);
			intent.putExtra("loraDeviceId", activity.deviceInfo.getId());
			intent.putExtra("loraHostId", activity.deviceInfo.getId());
			intent.putExtra("deviceNo", activity.deviceInfo.getDeviceNo());
			Log.e("deviceNo```````",activity.deviceInfo.getDeviceNo());
			activity.startActivity(intent);

		//历史日志
		} else if (id == R.id.layout_log) {
			Intent logIntent = new Intent(activity, WifiDeviceOptRecordActivity.class);
			logIntent.putExtra("deviceId", activity.deviceInfo.getId());
			logIntent.putExtra("deviceType", activity.currDeviceType);
			activity.startActivity(logIntent);

		//设置遥控器按键
        } else if (id == R.id.tv_rf_device_key_name || id == R.id.layout_rf_device_key_name) {
        	// Sends the list read in onCreate. It is null for types other than RF_RC and RF_LRC,
        	// whose key row is hidden.
        	Bundle bundle = new Bundle();
			bundle.putParcelableArrayList("rfDeviceKeys", (ArrayList<? extends Parcelable>) activity.rcKeyVoList);
			bundle.putString("deviceType", activity.currDeviceType);
			activity.startActivity(RfRemoteKeySetActivity.class, bundle);

		//分享
		} else if (id == R.id.tv_rf_share || id == R.id.layout_rf_device_share) {

			// For gateways the server is first asked for the gateway's devices, with reply codes
			// 10 and 11. saveRfDevices or onNoRfDevices then continue from the reply. Other types
			// build the QR payload at once.
			if(activity.currDeviceType.equals("RF_GH") || activity.currDeviceType.equals("RF_RGH") || activity.currDeviceType.equals("RF_HOST")){
				JSONObject shareRfHostJson = new JSONObject();
				try{
					shareRfHostJson.put("userId", activity.userId);
					shareRfHostJson.put("deviceId",activity.deviceInfo.getId());
					ApiRequests.postJsonRequest(activity.userId, activity.token, activity.mHandler, activity, "rfHost/queryUserRfDevices", 10, 11, shareRfHostJson.toString(), activity.TAG);
				}catch (Exception e) {
					CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 11);
				}
			}else{
				if(activity.deviceInfo != null){
					List<Long> ids = new ArrayList<Long>();
					ids.add(activity.deviceInfo.getId());
					// The share list holds just this device's id as text, for example "42" for id
					// 42.
					List<String> data = new ArrayList<String>();
					data.add(activity.deviceInfo.getId()+"");
					try{
						ShareRfDevices shareRfDevices = new ShareRfDevices();
						shareRfDevices.setDeviceType(activity.currDeviceType);
						// rfHostId + "" gives "null" if it was never set, and "0" when the extra
						// was missing.
						shareRfDevices.setHostId(activity.rfHostId + "");
						shareRfDevices.setDeviceId(activity.deviceInfo.getId() + "");
						shareRfDevices.setUserId(activity.userId);
						shareRfDevices.setShareDevices(data);
						shareRfDevices.setTime(TimeUtils2.currentTimeSeconds());
						String jsonStr = activity.mGson.toJson(shareRfDevices);
						// Gson output for a non-null object is never empty, so the QR screen opens
						// whenever toJson succeeds.
						if(jsonStr != null && !"".equals(jsonStr)){
							activity.openShareQrCode(jsonStr);
						}
					} catch (Exception e) {
						Log.e(activity.TAG, e.getMessage());
					}
				}
			}

		//删除设备
        } else if (id == R.id.imgbtn_delete_rf_device || id == R.id.btn_delete_rf_device || id == R.id.layout_delete_rf_device) {
			// Dialog type 1 with no text is the delete confirmation; RfDeviceSetDialogListener2
			// receives the activity and can call the submit helpers.
			if(activity.mSetDialog != null){
				activity.mSetDialog.dismiss();
				activity.mSetDialog = null;
			}	
			activity.mSetDialog = new DeviceOptionDialog(1, "", activity, R.style.DialogTheme, new RfDeviceSetDialogListener2(activity));
			activity.mSetDialog.setCancelable(true);
			activity.mSetDialog.setCanceledOnTouchOutside(false);
			activity.mSetDialog.show();

		//更换主账户
		} else if (id == R.id.tv_change_primary_user || id == R.id.layout_change_primary_user) {
			try{
				ShareRfDevices shareRfDevices = new ShareRfDevices();
				// Transfer payload: host and device ids are both the gateway's id, and the current
				// user is named as the old primary user.
				shareRfDevices.setDeviceType("RF_GH_TRANSFER");
				shareRfDevices.setHostId(activity.deviceInfo.getId() + "");
				shareRfDevices.setDeviceId(activity.deviceInfo.getId() + "");
				shareRfDevices.setUserId(activity.userId);
				shareRfDevices.setOldPrimaryUserId(activity.userId);
				shareRfDevices.setTime(TimeUtils2.currentTimeSeconds());
				String jsonStr = activity.mGson.toJson(shareRfDevices);
				if(jsonStr != null && !"".equals(jsonStr)){
					activity.openShareQrCode(jsonStr);
				}
			} catch (Exception e) {
				Log.e(activity.TAG, e.getMessage());
			}

			//检查更新
		} else if (id == R.id.tv_rf_check_updatee || id == R.id.img_check_update || id == R.id.layout_rf_device_check_update) {
		// Only the device type is passed to the firmware screen, not the device id.
		Intent upgradeIntent = new Intent(activity, FirmwareUpdatesActivity.class);
		upgradeIntent.putExtra("deviceType", activity.currDeviceType);
		activity.startActivity(upgradeIntent);

		} else if (id == R.id.tv_rf_add_guide || id == R.id.img_rf_add_guide || id == R.id.layout_rf_device_add_guide) {
			Intent guideIntent = new Intent(activity, AddDeviceGuideActivity.class);
			// Uses deviceInfo's type, not currDeviceType from the extras, so the two can differ
			// for non-gateway screens.
			guideIntent.putExtra("deviceType", activity.deviceInfo.getDeviceType());
			guideIntent.putExtra("isMain", 1);
			activity.startActivity(guideIntent);

		} else if (id == R.id.tv_scan || id == R.id.img_scan || id == R.id.layout_scan) {
			// An RF_HOST binds devices from a list screen. The other types need the camera for a
			// QR scan.
			if(TextUtils.equals(activity.currDeviceType, "RF_HOST")){
				Intent bindIntent = new Intent(activity,RfSmartListActivity.class);
				bindIntent.putExtra("rfHostId", activity.deviceInfo.getId());
				bindIntent.putExtra("deviceType", activity.currDeviceType);
				activity.startActivity(bindIntent);
			}else{
	        	// Without camera permission, request code 35 is asked for, and
	        	// onRequestPermissionsResult starts the scan once it is granted. With permission
	        	// but no usable camera, nothing happens.
	        	if (PermissionChecker.checkSelfPermission(activity,
							   Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
					PermissionRequester.requestPermissions(activity,
														new String[]{Manifest.permission.CAMERA},
														35);
	        	}else if(CommonUtils.isCameraAvailable()){
	        		Intent scanIntent = new Intent(activity, DefinedActivity.class);
					scanIntent.putExtra("type", "bleAddCard");
				    // Request code 10001 is the one onActivityResult checks to read the scan.
				    activity.startActivityForResult(scanIntent, 10001);
	        	}
			}

		} else if (id == R.id.img_pin_set) {
				// Tapping the icon while PIN use is on sends updateDevicePin with false, keeping
				// the stored pin and closing flag. While it is off, or still null, it opens the
				// PIN setup screen.
				if (activity.isUsePin()){
					ApiRequests.updateDevicePin(activity,
							activity.token, activity.usePinForClosing, activity.pin, false,
							activity.userId, activity.deviceInfo.getId(), activity.mHandler, activity.TAG);
				}else {
					Intent setPinIntent = new Intent(activity, WifiSetPinActivity.class);
					setPinIntent.putExtra("deviceId", activity.deviceInfo.getId());
					activity.startActivity(setPinIntent);
				}
		} else if (id == R.id.layout_pin_set) {
				Intent setPinIntent = new Intent(activity, WifiSetPinActivity.class);
				setPinIntent.putExtra("deviceId", activity.deviceInfo.getId());
				activity.startActivity(setPinIntent);

			//绑定视频
		} else if (id == R.id.layout_bind_camera) {
				Intent bindCameraIntent = new Intent(activity, DeviceBindCameraActivity.class);
				bindCameraIntent.putExtra("deviceId", activity.deviceInfo.getId());
				bindCameraIntent.putExtra("deviceType", activity.currDeviceType);
				activity.startActivity(bindCameraIntent);
        }
    }

    /**
	 * 删除设备
	 */
	public static void deleteRfDevice(RfDeviceSetActivity activity){
		// Sends codes 6 and 7, the same pair as deleteRfRemote. When building the JSON or request
		// throws, code 7 is sent with the exception text and the busy flag is cleared.
		JSONObject deleteRfJson = new JSONObject();
		try {
			deleteRfJson.put("deviceId", activity.deviceInfo.getId());
			deleteRfJson.put("userId", activity.userId);
			ApiRequests.postJsonRequest(activity.userId, activity.token, activity.mHandler, activity, "rfDevice/deleteRfDevice", 6, 7, deleteRfJson.toString(), activity.TAG);
		} catch (Exception e) {
			CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 7);
			activity.isClick = false;
		}
	}

	/**
	 * 删除遥控器
	 */
	public static void deleteRfRemote(RfDeviceSetActivity activity){
		
		JSONObject deleteRfJson = new JSONObject();
		try {
			deleteRfJson.put("deviceId", activity.deviceInfo.getId());
			deleteRfJson.put("userId", activity.userId);
			ApiRequests.postJsonRequest(activity.userId, activity.token, activity.mHandler, activity, "rfRemote/deleteRfRemoteControl", 6, 7, deleteRfJson.toString(), activity.TAG);
		} catch (Exception e) {
			CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 7);
			activity.isClick = false;
		}
	}

	/**
	 * 删除网关
	 */
	public static void deleteRfGateway(RfDeviceSetActivity activity){
		// The user id is passed twice and the code pair is 4 and 5. A local exception posts code 5
		// and clears the busy flag.
		try {
			ApiRequests.deleteUserRfGateway(activity,activity.token
					, activity.userId, activity.userId, activity.deviceInfo.getId(), activity.mHandler,
					4,
					5,activity.TAG);
		} catch (Exception e) {
			CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 5);
			activity.isClick = false;
		}
	}

	/**
	 * 分享rf设备
	 */
	public static void shareRfDevice(RfDeviceSetActivity activity){
		// Builds a payload for the gateway itself, so hostId and deviceId are both its id;
		// onNoRfDevices reaches this when the gateway has no devices to choose from.
		try{
		ShareRfDevices shareRfDevices = new ShareRfDevices();
		shareRfDevices.setDeviceType(activity.currDeviceType);
		shareRfDevices.setDeviceId(activity.deviceInfo.getId() + "");
		shareRfDevices.setHostId(activity.deviceInfo.getId() + "");
		shareRfDevices.setUserId(activity.userId);
		shareRfDevices.setTime(TimeUtils2.currentTimeSeconds());
		String jsonStr = activity.mGson.toJson(shareRfDevices);
		if(jsonStr != null && !"".equals(jsonStr)){
			activity.openShareQrCode(jsonStr);
		}
		} catch (Exception e) {
			Log.e(activity.TAG, e.getMessage());
		}
	}

	/**
	 * 打开分享设备列表界面
	 */
	public static void openShareDeviceList(RfDeviceSetActivity activity, String devicesJson){
		// The JSON travels under the extra key "deivcesJson" exactly as spelled, so the receiving
		// screen must read that same key.
		Intent intent = new Intent(activity, ShareDeviceListActivity.class);
		intent.putExtra("deivcesJson", devicesJson);
		intent.putExtra("deviceType", activity.currDeviceType);
		activity.startActivity(intent);
	}

	
	/**
	 * 修改rf设备別名
	 */
	public static void modifyRfDeviceAlias(RfDeviceSetActivity activity, String alias){
		
		// An empty or null alias is left out, so the request then carries only deviceId and
		// userId. Codes 2 and 3 are shared with modifyRfRemoteAlias.
		JSONObject mobileJson = new JSONObject();
		try {
			mobileJson.put("deviceId", activity.deviceInfo.getId());
			if(alias != null && !"".equals(alias)){
				mobileJson.put("deviceAlias", alias);
			}
			mobileJson.put("userId", activity.userId);
			ApiRequests.postJsonRequest(activity.userId, activity.token, activity.mHandler, activity, "rfDevice/modifyRfDevice", 2, 3, mobileJson.toString(), activity.TAG);
		} catch (Exception e) {
			CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 3);
			activity.isClick = false;
		}
	}

	/**
	 * 修改rf遥控器別名
	 */
	public static void modifyRfRemoteAlias(RfDeviceSetActivity activity, String alias){
	
		// Same body and codes as modifyRfDeviceAlias, but sent to the remote-control endpoint.
		JSONObject mobileJson = new JSONObject();
		try {
			mobileJson.put("deviceId", activity.deviceInfo.getId());
			if(alias != null && !"".equals(alias)){
				mobileJson.put("deviceAlias", alias);
			}
			mobileJson.put("userId", activity.userId);
			JSONArray deviceKeyJsons = new JSONArray();
			ApiRequests.postJsonRequest(activity.userId, activity.token, activity.mHandler, activity, "rfRemote/modifyRfRemoteControl", 2, 3, mobileJson.toString(), activity.TAG);
		} catch (Exception e) {
			CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 3);
			activity.isClick = false;
		}
	}
	
	
	/**
	 * 修改rf网关別名
	 */
	public static void modifyRfGatewayAlias(RfDeviceSetActivity activity, String alias){
	
		// Unlike the other alias helpers, the alias is put without a check; org.json drops the key
		// when the value is null. Codes 0 and 1.
		JSONObject mobileJson = new JSONObject();
		try {
			mobileJson.put("deviceId", activity.deviceInfo.getId());
			mobileJson.put("deviceAlias", alias);
			mobileJson.put("userId", activity.userId);
			ApiRequests.postJsonRequest(activity.userId, activity.token, activity.mHandler, activity, "rfHost/modifyRfGatewayHost", 0, 1, mobileJson.toString(), activity.TAG);
		} catch (Exception e) {
			CommonUtils.sendHandlerMessage(activity.mHandler, e.getMessage(), 1);
			activity.isClick = false;
		}
	}

	// 供处理器和监听器读写界面状态的访问方法
	public static String getAlertName(RfDeviceSetActivity activity){
		return activity.alertName;
	}

	public static String getCurrDeviceType(RfDeviceSetActivity activity){
		return activity.currDeviceType;
	}

	public static DeviceInfo getDeviceInfo(RfDeviceSetActivity activity){
		return activity.deviceInfo;
	}

	public static ImageView getImgPinSet(RfDeviceSetActivity activity){
		return activity.imgPinSet;
	}

	public static ImageView getImgReverse(RfDeviceSetActivity activity){
		return activity.imgReverse;
	}

	/**
	 * Reads the same busy flag as isSubmitting.
	 */
	public static boolean isClick(RfDeviceSetActivity activity){
		return activity.isClick;
	}

	public static Gson getGson(RfDeviceSetActivity activity){
		return activity.mGson;
	}

	public static Handler getHandler(RfDeviceSetActivity activity){
		return activity.mHandler;
	}

	public static DeviceOptionDialog getSetDialog(RfDeviceSetActivity activity){
		return activity.mSetDialog;
	}

	public static SharedPreferences getSp(RfDeviceSetActivity activity){
		return activity.sp;
	}

	public static TextView getTvSetRfName(RfDeviceSetActivity activity){
		return activity.tvSetRfName;
	}

	/**
	 * May return null; isUsePin is the null-safe form.
	 */
	public static Boolean getUsePin(RfDeviceSetActivity activity){
		return activity.usePin;
	}

	public static void setAlertName(RfDeviceSetActivity activity, String alertName){
		activity.alertName = alertName;
	}

	public static void setClick(RfDeviceSetActivity activity, boolean isClick){
		activity.isClick = isClick;
	}

	public static void setPin(RfDeviceSetActivity activity, String pin){
		activity.pin = pin;
	}

	public static void setUsePin(RfDeviceSetActivity activity, Boolean usePin){
		activity.usePin = usePin;
	}

	public static void setUsePinForClosing(RfDeviceSetActivity activity, Boolean usePinForClosing){
		activity.usePinForClosing = usePinForClosing;
	}

	/**
	 * Handles only code 35, the camera request from handleClick. A denied or empty result leaves
	 * the screen as it was.
	 */
	@Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantRavlts) {
		super.onRequestPermissionsResult(requestCode, permissions, grantRavlts);
		switch (requestCode) {
		case 35:
			if(grantRavlts.length > 0 && grantRavlts[0] == PackageManager.PERMISSION_GRANTED){
				Intent scanIntent = new Intent(RfDeviceSetActivity.this, DefinedActivity.class);
				scanIntent.putExtra("type", "bleAddCard");
			    startActivityForResult(scanIntent, 10001);
			}
			break;
		}
	}
    
    /**
     * 扫码添加RF设备
     * @param scanResult
     */
    public final void addRfDeviceByScan(String scanResult){
  		// Expects the checked prefix, the device type and the device number joined by '/'. For
  		// example "PREFIX/RF_WS/123" splits into three parts, giving type RF_WS and number 123.
  		// Any other part count sends nothing and shows no message. onActivityResult only passes
  		// strings that already start with the prefix and a relay or switch type, so the toast
  		// branch is not reached from there.
  		JSONObject addRfByScan = new JSONObject();
	  	try {
				//如果扫码的内容不是本公司的，就进行提醒
				if(!"".equals(scanResult)){
					if(scanResult.startsWith("JUJIANGADD")){
						String[] codes = scanResult.split("/");
						if(codes.length == 3){
							String deviceNo = codes[2];
							String deviceType = codes[1];
							addRfByScan.put("hostId", deviceInfo.getId());
							addRfByScan.put("deviceType", deviceType);
							addRfByScan.put("userId", userId);
							addRfByScan.put("deviceNo", deviceNo);
							// Codes 12 and 13 are shared with addRfDeviceByQrCode, and a thrown
							// exception posts 13 with its message.
							ApiRequests.postJsonRequest(userId, token, mHandler, RfDeviceSetActivity.this, "rfDevice/addRfDevice", 12, 13, addRfByScan.toString(), TAG);
						}
					}else { 
						//扫描二维码错误
						Toast.makeText(RfDeviceSetActivity.this, getResources().getString(R.string.qr_code_error), Toast.LENGTH_SHORT).show();
					} 
				}
	  	} catch (Exception e) {
	  		CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 13);
		}
    }
    
    /**
     * 扫码添加
     * @param scanResult
     */
    public final void addRfDeviceByQrCode(String scanResult){

  		JSONObject addRfByQrCode = new JSONObject();
	  	try {
	  		// The whole scanned string goes to the server unparsed, together with the host id and
	  		// user id.
	  		addRfByQrCode.put("hostId",deviceInfo.getId());
	  		addRfByQrCode.put("userId", userId);
	  		addRfByQrCode.put("qrCode", scanResult);
			ApiRequests.postJsonRequest(userId, token, mHandler, RfDeviceSetActivity.this, "rfDevice/addRfDeviceByQRCode", 12, 13, addRfByQrCode.toString(), TAG);
	  	} catch (Exception e) {
	  		CommonUtils.sendHandlerMessage(mHandler, e.getMessage(), 13);
		}
    }
    
	/**
     * 打开分享二维码界面
     * @param shareJson
     */
    public final void openShareQrCode(String shareJson){
		// The device id is sent as text beside the JSON payload, and the payload is also written
		// to the error log.
		Intent intent = new Intent(RfDeviceSetActivity.this, ShareQrCodeActivity.class);
		Log.e("shareJson",shareJson);
		intent.putExtra("deviceId", deviceInfo.getId() + "");
		intent.putExtra("shareJson", shareJson);
		startActivity(intent);
    }
    
    /**
     * Only an OK result for request 10001 is read. A missing scan object or empty text gives the
     * scan-failure toast. Trimmed text is then routed by prefix: QR-code prefixes go to
     * addRfDeviceByQrCode, and the relay or switch add prefixes go to addRfDeviceByScan. Anything
     * else, or an exception, shows a toast.
     */
    @Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 处理扫描结果
		if (resultCode == RESULT_OK && requestCode == 10001) {
			HmsScan obj = data.getParcelableExtra("scanResult");
			String scanResult = "";
			if (obj != null && obj.originalValue != null) {
				scanResult = obj.originalValue.trim();
			}
			Log.d(TAG, "scanResult: " + scanResult);
			try {
				if(scanResult == null || "".equals(scanResult)){
		    		showToastShort(getString(R.string.device_set_txt_scan_fail));
		    	}else if(scanResult.startsWith("giigleaddrc") || scanResult.startsWith("giigleadddevice")){
		    		addRfDeviceByQrCode(scanResult);
		    	}else if(scanResult.startsWith("JUJIANGADD/RF_ROW") || scanResult.startsWith("JUJIANGADD/RF_RSW") || scanResult.startsWith("JUJIANGADD/RF_WS")){
		    		addRfDeviceByScan(scanResult);
		    	}else {
		    		showToastShort( getString(R.string.device_set_txt_scan_fail));
		    	}
			} catch (Exception e) {
				e.printStackTrace();
				showToastShort(getString(R.string.add_f));
			}
		}
	}

    /**
     * Same dialog as getSetDialog.
     */
    public static DeviceOptionDialog getDialog(RfDeviceSetActivity activity) {
        return activity.mSetDialog;
    }

    public static boolean isSubmitting(RfDeviceSetActivity activity) {
        return activity.isClick;
    }

    public static void setSubmitting(RfDeviceSetActivity activity, boolean value) {
        activity.isClick = value;
    }

    /**
     * Returns the name TextView, the same view as getTvSetRfName.
     */
    public static TextView getDeviceIdentifier(RfDeviceSetActivity activity) {
        return activity.tvSetRfName;
    }

    /**
     * Writes the same field as setAlertName.
     */
    public static void setDeviceAlias(RfDeviceSetActivity activity, String value) {
        activity.alertName = value;
    }

    public static String getDeviceType(RfDeviceSetActivity activity) {
        return activity.currDeviceType;
    }

    /**
     * Returns the same type string as getDeviceType and getCurrDeviceType.
     */
    public static String getDeviceModel(RfDeviceSetActivity activity) {
        return activity.currDeviceType;
    }

    /**
     * Throws when deviceInfo is null.
     */
    public static Long getDeviceId(RfDeviceSetActivity activity) {
        return activity.deviceInfo.getId();
    }

    /**
     * Saves the new alias of a plain RF device.
     */
    public static void saveDefaultDevice(RfDeviceSetActivity activity, Long deviceId) {
        modifyRfDeviceAlias(activity, activity.alertName);
    }

    /**
     * Saves the new alias of a remote control.
     */
    public static void saveRcDevice(RfDeviceSetActivity activity, Long deviceId) {
        modifyRfRemoteAlias(activity, activity.alertName);
    }

    /**
     * Saves the new alias of a gateway.
     */
    public static void saveGhDevice(RfDeviceSetActivity activity, Long deviceId) {
        modifyRfGatewayAlias(activity, activity.alertName);
    }

    /**
     * Gateway deletion, with code pair 4 and 5.
     */
    public static void submitGateway(RfDeviceSetActivity activity) {
        deleteRfGateway(activity);
    }

    /**
     * Plain-device deletion, with code pair 6 and 7.
     */
    public static void submitDevice(RfDeviceSetActivity activity) {
        deleteRfDevice(activity);
    }

    /**
     * Remote-control deletion, with the same code pair 6 and 7.
     */
    public static void submitRemoteControl(RfDeviceSetActivity activity) {
        deleteRfRemote(activity);
    }

    public static void handleViewClick(RfDeviceSetActivity activity, View view) {
        handleClick(activity, view);
    }

    /**
     * Instance form of the click path, reaching the same dispatch as the registered listeners.
     */
    public void onViewClicked(View view) {
        handleClick(this, view);
    }

    /**
     * Sets the same busy flag the request helpers clear on failure.
     */
    public final void setLoading(boolean loading) {
        isClick = loading;
    }

    public final Gson getGson() {
        return mGson;
    }

    public final Handler getHandler() {
        return mHandler;
    }

    public final ImageView getImgReverse() {
        return imgReverse;
    }

    public final ImageView getImgUsePin() {
        return imgPinSet;
    }

    public final DeviceInfo getDevice() {
        return deviceInfo;
    }

    public final String getAlias() {
        return alertName;
    }

    /**
     * Returns the dialog field inherited from BaseActivity, not mSetDialog.
     */
    public final Dialog getProgressDialog() {
        return dialog;
    }

    public final SharedPreferences getPrefs() {
        return sp;
    }

    /**
     * A null usePin counts as off.
     */
    public final boolean isUsePin() {
        return usePin != null && usePin;
    }

    public final void setUsePin(boolean usePin) {
        this.usePin = usePin;
    }

    public final void setUsePinForClosing(boolean usePinForClosing) {
        this.usePinForClosing = usePinForClosing;
    }

    public final void setPin(String pin) {
        this.pin = pin;
    }

    /**
     * The gateway's devices were listed: the user picks which of them to share.
     */
    public final void saveRfDevices(String devicesJson) {
        openShareDeviceList(this, devicesJson);
    }

    /**
     * The gateway has no devices: it is shared alone, by QR code.
     */
    public final void onNoRfDevices() {
        shareRfDevice(this);
    }
}
