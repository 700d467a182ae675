package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.ui.dialog.BleParametersChoiceDialog;

/**
 * Each setting is held in its own int field. showParameterDialog picks one by parameter id and
 * passes it to the dialog, either as value text or as the radio selection.
 */
public class BleParametersSetActivity extends BaseActivity  {
	private BleParametersChoiceDialog mSetDialog;
	/**
	 * model is compared with "EGA1801" alongside deviceType. It changes the alarm-mode text and
	 * layout and the remote layout.
	 */
	private String model;
	int door_type;
	//低速开门
	int open_slow1;
	int open_slow2;
	//低速关门
	int close_slow1;
	int close_slow2;
	//高速开门
	int open_high_speed1;
	int open_high_speed2 ;
	//高速关门
	int close_high_speed1 ;
	int close_high_speed2;
	//普通关门
	int close_auto ;
	//刷卡关门
	int close_autocard ;

	int cardCloseTime18;
	int open_high_obstruction1;
	int open_high_obstruction2 ;
	int close_high_obstruction1 ;
	int close_high_obstruction2;
	int open_low_obstruction1 ;
	int open_low_obstruction2;
	int close_low_obstruction1 ;
	int close_low_obstruction2;

	int aw08_lock;
	int open_low_speed2;
	int open_low_speed1;
	int close_low_speed2;
	int close_low_speed1;

	//手遥
	int mremotre1 ;
	int mremotre2;
	int mremotre3 ;
	int mremotre4;

	int start_port;
	int card_port ;
	int open_port ;
	int close_port;

	int batter ;
	int high_stop ;
	int OpenDoorDelay;
	int closeDoorDelay;
	int openSockTime;
	int motionSlowMenu ;
	int airMode1;

	int sences;
	int sences_close_time;

	int peopel_open_time;
	int peopel_close_time ;

	int sidePort2new;
	int sidePort1new;
	int ega13_24card ;
	int ega13_openport;
	int ega13_closeport;

	int ega13_obstruction ;
	int slowSpeed;
	int remoteMode;
	int powerDirection;
	int limit2Mode ;
	int limitMode;

	int doorNum ;
	int obstruction_opt ;

	int airMode;
	int alarmMode;
	int cardCloseTime;
	int closeDoorAuth;
	int closedoorCountdown;
	int closedoorTime;
	int electLockMode;
	int electLockTime;
	int highpeed1Obstruction;
	int highpeed2Obstruction;
	int hightspeedClose;
	int hightspeedObstruction;
	int hightspeedTime;
	int hightspeedTime1;
	int hightspeedTime2;
	int limitDirection;
	int limit_return;
	int limit_reverse;
	int lowspeed1Obstruction;
	int lowspeed2Obstruction;
	int motionSlow;
	int obstruction_times;
	int opendoorTime;
	int sidePort1;
	int sidePort2;
	int radioChoose;

	/**
	 * deviceType is compared only against literal strings through TextUtils.equals or
	 * literal.equals. Both return false when deviceType is null, so a null type matches no device
	 * branch and gets the else or default text and layout.
	 */
	String deviceType;

	int motor_direction_stop;

	/*
	 * Builds and shows the dialog for a chosen parameter, selecting its title, message,
	 * value and dialog type from the parameter id and the device type.
	 */
	public final void showParameterDialog(int msg) {

		// Only one parameter dialog is kept. The old one is dismissed before its reference is
		// dropped; without this it would stay on screen after mSetDialog points to the new one.
		if (mSetDialog != null) {
			mSetDialog.dismiss();
			mSetDialog = null;
		}
		// Title, message and value text start empty on every call. radioChoose is a field and is
		// not reset here, so cases that fill only itemStr pass on whatever the previous radio case
		// left. An unknown id falls to default and still shows a dialog, with empty strings and
		// its own id as the dialog type.
		String title = "";
		String msgStr = "";
		String itemStr = "";
		switch (msg) {
			case 1:
				title = getResources().getString(R.string.parameters_hightspeed_obstruction);
				msgStr = getResources().getString(R.string.parameters_hightspeed_obstruction_msg);
				// Appending "" turns the stored int into its decimal text, so 12 becomes "12".
				// This string is what the dialog receives as the current value.
				itemStr = hightspeedObstruction + "";
				break;
			case 247:
				title = getResources().getString(R.string.parameters_door_type);
				radioChoose = door_type;
				break;
			case 9:
				title = getResources().getString(R.string.parameters_power_direction);
				// Radio-only cases set radioChoose and leave itemStr empty; the stored int is
				// passed as the selection, not as text.
				radioChoose = powerDirection;
				break;
			case 10:
				title = getResources().getString(R.string.parameters_limit_direction);
				radioChoose = limitDirection;
				break;
			case 11:
				// This case sets only a title and a message; no stored value is passed.
				title = getResources().getString(R.string.parameters_one_open);
				msgStr = getResources().getString(R.string.parameters_one_direction);
				break;
			case 6:
				title = getResources().getString(R.string.parameters_limit_mode);
				radioChoose = limitMode;
				break;
			case 7:
				title = getResources().getString(R.string.parameters_remote_mode);
				msgStr = getResources().getString(R.string.parameters_remote_mode_msg);
				radioChoose = remoteMode;
				break;
			case 8:
				title = getResources().getString(R.string.parameters_air_mode);
				msgStr = getResources().getString(R.string.parameters_air_mode_msg);
				radioChoose = airMode;
				break;
			case 12:
				title = getResources().getString(R.string.parameters_reset);
				if (TextUtils.equals(deviceType, "WIFIANDBLE_EGA13") || TextUtils.equals(deviceType, "WIFIANDBLE_EGC")
						|| TextUtils.equals(deviceType, "WIFIANDBLE_EGE")){
					msgStr = getResources().getString(R.string.parameters_reset_ega13_msg);
				}else{
					msgStr = getResources().getString(R.string.parameters_reset_direction);
				}
				break;
			case 108:
				if (TextUtils.equals(deviceType, "BLUETOOTH_EGA17")) {
					title = getResources().getString(R.string.parameters_open_door_delay);
					msgStr = getResources().getString(R.string.parameters_open_door_delay_msg1);
				} else {
					title = getResources().getString(R.string.parameters_open_door_delay);
					// Only when the type is not EGA17 is EGA13 checked, so each type gets exactly
					// one of the three delay texts.
					if (TextUtils.equals("WIFIANDBLE_EGA13", deviceType)) {
						msgStr = getResources().getString(R.string.parameters_open_door_delay_msg2);
					} else {
						msgStr = getResources().getString(R.string.parameters_open_door_delay_msg);
					}
				}
				itemStr = OpenDoorDelay + "";
				break;
			case 109:
				if (TextUtils.equals(deviceType, "BLUETOOTH_EGA17")) {
					msgStr = getResources().getString(R.string.parameters_close_door_delay_msg1);
				} else if (TextUtils.equals(deviceType, "WIFIANDBLE_EGA13")) {
					msgStr = getResources().getString(R.string.parameters_close_door_delay_msg2);
				}else {
					msgStr = getResources().getString(R.string.parameters_close_door_delay_msg);
				}
				title = getResources().getString(R.string.parameters_close_door_delay);
				itemStr = closeDoorDelay + "";
				break;
			case 110:
				title = getResources().getString(R.string.parameters_close_door_auth);
				msgStr = getResources().getString(R.string.parameters_close_door_auth_msg);
				itemStr = closeDoorAuth + "";
				break;
			case 111:
				title = getResources().getString(R.string.parameters_alarm_mode);
				radioChoose = alarmMode;
				if ( "WIFIANDBLE_EGC".equals(deviceType) || TextUtils.equals(model,"EGA1801")){
					// For an EGC device or model EGA1801 this break leaves msgStr empty. These two
					// get their own dialog types (124 and 245) further down.
					break;
				}
				msgStr = getResources().getString(R.string.parameters_alarm_mode_msg);
				break;
			case 112:
				title = getResources().getString(R.string.parameters_elect_lock_time);
				msgStr = getResources().getString(R.string.parameters_elect_lock_time_msg);
				itemStr = electLockTime + "";
				break;
			case 113:
				title = getResources().getString(R.string.parameters_elect_lock_mode);
				msgStr = getResources().getString(R.string.parameters_elect_lock_mode_msg);
				radioChoose = electLockMode;
				break;
			case 114:
				title = getResources().getString(R.string.parameters_side_port2);
				// The listed RF and WIFIANDBLE types show the same message resource for side port
				// 2 as for side port 1 in case 115.
				if (TextUtils.equals("RF_BLE_EGA", deviceType)
						|| TextUtils.equals("RF_BLE_EGB", deviceType)
						|| TextUtils.equals("WIFIANDBLE_EGA", deviceType)
						|| TextUtils.equals("WIFIANDBLE_PGA", deviceType)
						|| TextUtils.equals("WIFIANDBLE_EGB", deviceType)
						|| TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
					msgStr = getResources().getString(R.string.parameters_sidenew_port1_msg);
				} else {
					msgStr = getResources().getString(R.string.parameters_side_port2_msg);
				}

				itemStr = sidePort2 + "";
				break;
			case 115:
				title = getResources().getString(R.string.parameters_side_port1);
				if (TextUtils.equals("RF_BLE_EGA", deviceType)
						|| TextUtils.equals("RF_BLE_EGB", deviceType)
						|| TextUtils.equals("WIFIANDBLE_EGA", deviceType)
						|| TextUtils.equals("WIFIANDBLE_PGA", deviceType)
						|| TextUtils.equals("WIFIANDBLE_EGB", deviceType)
						|| TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
					msgStr = getResources().getString(R.string.parameters_sidenew_port1_msg);
				} else {
					msgStr = getResources().getString(R.string.parameters_side_port1_msg);
				}
				itemStr = sidePort1 + "";
				break;
			case 116:
				title = getResources().getString(R.string.parameters_open_sock_time);
				msgStr = getResources().getString(R.string.parameters_open_sock_time_msg);
				itemStr = openSockTime + "";
				break;
			case 248:
				title = getResources().getString(R.string.paramer_aw08_E5);
				radioChoose = aw08_lock;
				break;

			case 14:
				title = getResources().getString(R.string.parameters_hightspeed_close);
				msgStr = getResources().getString(R.string.parameters_hightspeed_close_msg);
				itemStr = hightspeedClose + "";
				break;
			case 233:
				title = getResources().getString(R.string.parameters_high_stop);
				msgStr = getResources().getString(R.string.parameters_high_stop_msg);
				itemStr = high_stop + "";
				break;
			case 101:
				title = getResources().getString(R.string.parameters_lowspeed1_obstruction);
				msgStr = getResources().getString(R.string.parameters_lowspeed1_obstruction_msg);
				itemStr = lowspeed1Obstruction + "";
				// EGA17 keeps the same stored value but replaces the title and message. The check
				// must stay after the default assignments, or the defaults would overwrite it.
				// Cases 102–104 follow the same pattern.
				if (TextUtils.equals(deviceType, "BLUETOOTH_EGA17")) {
					title = getResources().getString(R.string.parameters_lowspeed1_obstruction1);
					msgStr = getResources().getString(R.string.parameters_lowspeed_deputy_obstruction_msg);
				}
				break;
			case 102:
				title = getResources().getString(R.string.parameters_highpeed1_obstruction);
				msgStr = getResources().getString(R.string.parameters_highpeed1_obstruction_msg);
				itemStr = highpeed1Obstruction+"";
				if (TextUtils.equals(deviceType, "BLUETOOTH_EGA17")) {
					title = getResources().getString(R.string.parameters_highpeed1_obstruction1);
					msgStr = getResources().getString(R.string.parameters_highpeed_deputy_obstruction_msg);
				}
				break;
			case 103:
				title = getResources().getString(R.string.parameters_lowspeed2_obstruction);
				msgStr = getResources().getString(R.string.parameters_lowspeed2_obstruction_msg);
				itemStr = lowspeed2Obstruction+"";
				if (TextUtils.equals(deviceType, "BLUETOOTH_EGA17")) {
					title = getResources().getString(R.string.parameters_lowspeed2_obstruction1);
					msgStr = getResources().getString(R.string.parameters_lowspeedmain_obstruction_msg);
				}
				break;
			case 104:
				title = getResources().getString(R.string.parameters_highpeed2_obstruction);
				msgStr = getResources().getString(R.string.parameters_highpeed2_obstruction_msg);
				itemStr = highpeed2Obstruction+"";
				if (TextUtils.equals(deviceType, "BLUETOOTH_EGA17")) {
					title = getResources().getString(R.string.parameters_highpeedmain_obstruction);
					msgStr = getResources().getString(R.string.parameters_highpeedmain_obstruction_msg);
				}
				break;
			case 2:
				title = getResources().getString(R.string.parameters_hightspeed_time);
				msgStr = getResources().getString(R.string.parameters_hightspeed_time_msg);
				itemStr = hightspeedTime + "";
				break;
			case 105:
				title = getResources().getString(R.string.parameters_hightspeed_time1);
				msgStr = getResources().getString(R.string.parameters_hightspeed_time1_msg);
				itemStr = hightspeedTime1 + "";
				break;
			case 106:
				title = getResources().getString(R.string.parameters_hightspeed_time2);
				msgStr = getResources().getString(R.string.parameters_hightspeed_time2_msg);
				itemStr = hightspeedTime2 + "";
				break;

			case 3:
				title = getResources().getString(R.string.parameters_opendoor_time);
				msgStr = getResources().getString(R.string.parameters_peopel_open_time_msg);
				itemStr = opendoorTime+"";
				break;

			case 4:
				title = getResources().getString(R.string.parameters_closedoor_time);
				if (TextUtils.equals(deviceType, "BLUETOOTH_EGA17")) {
					msgStr = getResources().getString(R.string.parameters_close_door_auth_msg);
				} else {
					msgStr = getResources().getString(R.string.parameters_close_door_auth_msg);
				}
				itemStr = closedoorTime+"";
				break;
			case 107:
				title = getResources().getString(R.string.parameters_card_close_time);
				msgStr = getResources().getString(R.string.parameters_card_close_time_msg);
				itemStr = cardCloseTime +"";
				break;


			case 5:
				title = getResources().getString(R.string.parameters_closedoor_countdown);
				msgStr = getResources().getString(R.string.parameters_closedoor_countdown_msg);
				itemStr = closedoorCountdown+"";
				break;

			case 123:
				title = getResources().getString(R.string.parameters_slowspeed_time);
				msgStr = getResources().getString(R.string.parameters_slowspeed_time_msg);
				itemStr = motionSlow+"";
				break;
			case 120:
				title = getResources().getString(R.string.parameters_slow_speed);
				if (TextUtils.equals("WIFIANDBLE_EGA13", deviceType)) {
					// For EGA13 the speed is passed both as radioChoose and as itemStr, with no
					// message. This goes with dialog type 249, which is set below for the same
					// device. Other devices get only itemStr and a help message.
					radioChoose = slowSpeed;
					itemStr = slowSpeed+"";
				}else {
					itemStr = slowSpeed+"";
					msgStr = getResources().getString(R.string.parameters_slow_speed_msg);
				}
				break;
			case 15:
				title = getResources().getString(R.string.parameters_slowspeed_menu);
				radioChoose = motionSlowMenu;
				break;
			case 235:
				title = getResources().getString(R.string.parameters_remotre1);
				radioChoose = mremotre1;
				break;
			case 236:
				title = getResources().getString(R.string.parameters_remotre2);
				radioChoose = mremotre2;
				break;
			case 237:
				title = getResources().getString(R.string.parameters_remotre3);
				radioChoose = mremotre3;
				break;
			case 238:
				title = getResources().getString(R.string.parameters_remotre4);
				radioChoose = mremotre4;
				break;
			case 118:
				title = getResources().getString(R.string.parameters_air_mode);
				msgStr = getResources().getString(R.string.parameters_air_mode_msg);
				radioChoose = airMode1;
				break;
			case 122:
				// Cases 107, 122 and 216 show the same title and message but read cardCloseTime,
				// cardCloseTime18 and close_autocard. Likewise, 8 and 118 read airMode and
				// airMode1, and 3 and 225 share a title. The id, not the label, selects which
				// stored value is shown.
				title = getResources().getString(R.string.parameters_card_close_time);
				msgStr = getResources().getString(R.string.parameters_card_close_time_msg);
				itemStr = cardCloseTime18 +"";
				break;
			case 229:
				title = getResources().getString(R.string.parameters_start_port);
				radioChoose = start_port;
				break;
			case 230:
				title = getResources().getString(R.string.parameters_card_port);
				radioChoose = card_port;
				break;
			case 231:
				title = getResources().getString(R.string.parameters_open_port);
				radioChoose = open_port;
				break;
			case 232:
				title = getResources().getString(R.string.parameters_batter);
				radioChoose = batter;
				break;
			case 207:
				title = getResources().getString(R.string.parameters_low_open_obstruction1);
				msgStr = getResources().getString(R.string.parameters_highpeed_close_obstruction_msg);
				itemStr = open_low_obstruction1+"";
				break;
			case 208:
				title = getResources().getString(R.string.parameters_low_close_obstruction1);
				msgStr = getResources().getString(R.string.parameters_highpeed_close_obstruction_msg);
				itemStr = close_low_obstruction1+"";
				break;
			case 205:
				title = getResources().getString(R.string.parameters_highpeed_open_obstruction1);
				msgStr = getResources().getString(R.string.parameters_highpeed_open_obstruction_msg);
				itemStr = open_high_obstruction1+"";
				if (TextUtils.equals("WIFIANDBLE_EGE", deviceType)
						|| TextUtils.equals(deviceType, "BLUETOOTH_AW08")){
					title = getResources().getString(R.string.add_group_txt_title_set) + getResources().getString(R.string.paramer_aw08_b4);
					msgStr = getResources().getString(R.string.paramer_aw08_b4msg);
					if (TextUtils.equals("WIFIANDBLE_EGE", deviceType)){
						// String.replace changes every occurrence, not only the first. The second
						// call turns each '3' anywhere in the text into '1', so "3" becomes "1"
						// and "30" becomes "10". Both calls depend on the exact characters in the
						// loaded resource, and text without "1-10" is left unchanged by the first
						// call.
						msgStr = msgStr.replace("1-10", "1-6");
						msgStr = msgStr.replace("3", "1");
					}
				}
				break;
			case 201:
				title = getResources().getString(R.string.parameters_highpeed_open_obstruction2);
				// EGB and PGB take the "0" title variant. EGC builds its title by joining three
				// strings in this order. The same rule is repeated in 202, 203, 204, 211, 212 and
				// 217–220.
				if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
					title=getResources().getString(R.string.parameters_highpeed_open_obstruction0);
				}else if(TextUtils.equals(deviceType, "WIFIANDBLE_EGC")){
					title = getResources().getString(R.string.add_group_txt_title_set)+getResources().getString(R.string.parameters_door4)+getResources().getString(R.string.parameters_highpeed_open_obstruction);

				}
				msgStr = getResources().getString(R.string.parameters_highpeed_open_obstruction_msg);
				itemStr = open_high_obstruction2+"";
				break;
			case 206:
				title = getResources().getString(R.string.parameters_highpeed_close_obstruction1);
				msgStr = getResources().getString(R.string.parameters_highpeed_close_obstruction_msg);
				itemStr = close_high_obstruction1+"";
				break;
			case 202:
				title = getResources().getString(R.string.parameters_highpeed_close_obstruction2);
				if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
					title=getResources().getString(R.string.parameters_highpeed_close_obstruction0);
				}else if(TextUtils.equals(deviceType, "WIFIANDBLE_EGC")){

					title = getResources().getString(R.string.add_group_txt_title_set)+getResources().getString(R.string.parameters_door4)+getResources().getString(R.string.parameters_highpeed_close_obstruction);
				}

				msgStr = getResources().getString(R.string.parameters_highpeed_close_obstruction_msg);
				itemStr = close_high_obstruction2+"";
				break;
			case 204:
				title = getResources().getString(R.string.parameters_low_close_obstruction2);
				if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
					title=getResources().getString(R.string.parameters_low_close_obstruction0);
				}
				msgStr = getResources().getString(R.string.parameters_highpeed_close_obstruction_msg);
				itemStr = close_low_obstruction2+"";
				break;
			case 203:
				title = getResources().getString(R.string.parameters_low_open_obstruction2);
				if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
					title=getResources().getString(R.string.parameters_low_open_obstruction0);
				}
				msgStr = getResources().getString(R.string.parameters_highpeed_close_obstruction_msg);
				itemStr = open_low_obstruction2+"";
				break;
			case 210:
				title = getResources().getString(R.string.parameters_obstruction_opt);
				msgStr = getResources().getString(R.string.parameters_obstruction_opt_msg);
				radioChoose = obstruction_opt;
				break;
			case 209:
				title = getResources().getString(R.string.parameters_obstruction_times);
				msgStr = getResources().getString(R.string.parameters_obstruction_times_msg);
				itemStr = obstruction_times +"";
				break;

			case 213:
				title = getResources().getString(R.string.parameters_open_slow1);
				msgStr = getResources().getString(R.string.parameters_open_slow_msg);
				itemStr = open_slow1+"";
				break;
			case 211:
				title = getResources().getString(R.string.parameters_open_slow2);
				if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
					title = getResources().getString(R.string.parameters_open_slow0);
				}else if(TextUtils.equals(deviceType, "WIFIANDBLE_EGC")){
					title = getResources().getString(R.string.add_group_txt_title_set)+getResources().getString(R.string.parameters_door4)+getResources().getString(R.string.parameters_open_slow);
				}
				msgStr = getResources().getString(R.string.parameters_open_slow_msg);
				itemStr = open_slow2+"";
				break;

			case 214:
				title = getResources().getString(R.string.parameters_close_slow1);
				msgStr = getResources().getString(R.string.parameters_close_slow_msg);
				itemStr = close_slow1+"";
				break;
			case 212:
				title = getResources().getString(R.string.parameters_close_slow2);

				if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
					title = getResources().getString(R.string.parameters_close_slow0);
				}else if(TextUtils.equals(deviceType, "WIFIANDBLE_EGC")){
					title = getResources().getString(R.string.add_group_txt_title_set)+getResources().getString(R.string.parameters_door4)+getResources().getString(R.string.parameters_close_slow);
				}
				msgStr = getResources().getString(R.string.parameters_close_slow_msg);
				itemStr = close_slow2+"";
				break;
			case 215:
				title = getResources().getString(R.string.parameters_close_auto);
				msgStr = getResources().getString(R.string.parameters_close_auto_msg);
				itemStr = close_auto+"";
				break;
			case 216:
				title = getResources().getString(R.string.parameters_card_close_time);
				msgStr = getResources().getString(R.string.parameters_card_close_time_msg);
				itemStr = close_autocard+"";
				break;
			case 221:
				if (TextUtils.equals(deviceType, "WIFIANDBLE_EGE")){
					title = getResources().getString(R.string.parameters_hightspeed_time_ege);
					msgStr = getResources().getString(R.string.parameters_hightspeed_time2_msg_ege);
				}else {
					title = getResources().getString(R.string.parameters_open_high_speed1);
					msgStr = getResources().getString(R.string.parameters_open_high_speed_msg);
				}
				itemStr = open_high_speed1+"";
				break;
			case 217:
				title = getResources().getString(R.string.parameters_open_high_speed2);
				if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
					title  = getResources().getString(R.string.parameters_open_high_speed0);
				}else if(TextUtils.equals(deviceType, "WIFIANDBLE_EGC")){
					title = getResources().getString(R.string.add_group_txt_title_set)+getResources().getString(R.string.parameters_door4)+getResources().getString(R.string.parameters_open_high_speed);
				}
				msgStr = getResources().getString(R.string.parameters_open_high_speed_msg);
				itemStr = open_high_speed2+"";
				break;

			case 222:
				title = getResources().getString(R.string.parameters_close_high_speed1);
				msgStr = getResources().getString(R.string.parameters_close__highspeed_msg);
				itemStr = close_high_speed1+"";
				break;
			case 218:
				title = getResources().getString(R.string.parameters_close_high_speed2);
				if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
					title = getResources().getString(R.string.parameters_close_high_speed0);
				}else if(TextUtils.equals(deviceType, "WIFIANDBLE_EGC")){
					title = getResources().getString(R.string.add_group_txt_title_set)+getResources().getString(R.string.parameters_door4)+getResources().getString(R.string.parameters_close_high_speed);
				}

				msgStr = getResources().getString(R.string.parameters_close__highspeed_msg);
				itemStr = close_high_speed2+"";
				break;
			case 223:
				title = getResources().getString(R.string.parameters_open_slow_speed1);
				msgStr = getResources().getString(R.string.parameters_open_slow_speed_msg);
				itemStr = open_low_speed1+"";
				break;
			case 219:
				title = getResources().getString(R.string.parameters_open_slow_speed2);
				if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
					title = getResources().getString(R.string.parameters_open_slow_speed0);
				}else if(TextUtils.equals(deviceType, "WIFIANDBLE_EGC")){
					title = getResources().getString(R.string.add_group_txt_title_set)+getResources().getString(R.string.parameters_door4)+getResources().getString(R.string.parameters_open_slow_speed);
				}
				msgStr = getResources().getString(R.string.parameters_open_slow_speed_msg);
				itemStr = open_low_speed2+"";
				break;
			case 224:
				title = getResources().getString(R.string.parameters_close_slow_speed1);
				msgStr = getResources().getString(R.string.parameters_close_slow_speed_msg);
				itemStr = close_low_speed1+"";
				break;
			case 220:
				title = getResources().getString(R.string.parameters_close_slow_speed2);
				if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
					title = getResources().getString(R.string.parameters_close_slow_speed0);
				}else if(TextUtils.equals(deviceType, "WIFIANDBLE_EGC")){
					title = getResources().getString(R.string.add_group_txt_title_set)+getResources().getString(R.string.parameters_door4)+getResources().getString(R.string.parameters_close_slow_speed);
				}
				msgStr = getResources().getString(R.string.parameters_close_slow_speed_msg);
				itemStr = close_low_speed2+"";
				break;
			case 227:
				title = getResources().getString(R.string.parameters_sences);
				radioChoose = sences;
				break;
			case 228:
				title = getResources().getString(R.string.parameters_sences_close_time);
				msgStr = getResources().getString(R.string.parameters_sences_close_time_msg);
				itemStr = sences_close_time+"";
				break;
			case 121:
				title = getResources().getString(R.string.parameters_limit2_mode);
				msgStr = getResources().getString(R.string.parameters_limit2_mode_msg);
				radioChoose = limit2Mode;
				break;
			case 225:
				title = getResources().getString(R.string.parameters_opendoor_time);
				// PGA and PGB get their own help text for the open time; the title and the stored
				// value are the same for every type.
				if (TextUtils.equals(deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
					msgStr = getResources().getString(R.string.parameters_pga_peopel_open_time_msg);
				}else {
					msgStr = getResources().getString(R.string.parameters_peopel_open_time_msg);
				}
				itemStr = peopel_open_time+"";
				break;
			case 226:
				title = getResources().getString(R.string.parameters_peopel_auth_time);
				msgStr = getResources().getString(R.string.parameters_closedoor_countdown_msg);
				itemStr = peopel_close_time+"";
				break;
			case 119:
				title = getResources().getString(R.string.parameters_door_num);
				radioChoose = doorNum;
				break;
			case 234:
				title = getResources().getString(R.string.parameters_motor_direction_stop);
				// The generic motor-stop title is set first and replaced only for EGE. radioChoose
				// is set for every type.
				if (TextUtils.equals(deviceType, "WIFIANDBLE_EGE")){
					title = getResources().getString(R.string.parameters_motor_direction_stop_ege);
				}
				radioChoose = motor_direction_stop;
				break;
			case 243:
				title = getResources().getString(R.string.parameters_close_port);
				radioChoose = close_port;
				break;
			case 250:
				title = getResources().getString(R.string.parameters_ega13_24card);
				msgStr = getResources().getString(R.string.parameters_ega13_24card_msg);
				itemStr = ega13_24card+"";
				break;
			case 241:
				title = getResources().getString(R.string.parameters_side_port1);
				radioChoose = sidePort1new;
				break;
			case 242:
				title = getResources().getString(R.string.parameters_side_port2);
				radioChoose = sidePort2new;
				break;
			case 251:
				title = getResources().getString(R.string.parameters_ega13_openport);
				radioChoose = ega13_openport;
				break;
			case 252:
				title = getResources().getString(R.string.parameters_ega13_closeport);
				radioChoose = ega13_closeport;
				break;
			case 253:
				title = getResources().getString(R.string.parameters_ega13_obstruction);
				msgStr = getResources().getString(R.string.parameters_ega13_obstruction_msg);
				itemStr = ega13_obstruction+"";
				break;
			case 259:
				title = getResources().getString(R.string.parameters_eg_limit_return);
				msgStr = getResources().getString(R.string.parameters_eg_limit_return_msg);
				itemStr = limit_return+"";
				break;
			case 260:
				title = getResources().getString(R.string.parameters_eg_limit_reverse);
				msgStr = getResources().getString(R.string.parameters_eg_limit_reverse_msg);
				itemStr = limit_reverse+"";
				break;
			default:
				break;
		}
		// Some device types and models use another dialog layout for the same parameter
		int dialogType = msg;
		// These overrides run in order, and a later match replaces an earlier one. For alarm mode
		// (111), an EGC device whose model is EGA1801 ends with 245, not 124. When nothing
		// matches, the dialog type stays equal to the parameter id.
		if (210 == msg && (TextUtils.equals(deviceType,"WIFIANDBLE_PGA")
				|| TextUtils.equals(deviceType,"WIFIANDBLE_PGB"))){
			dialogType = 255;
		}
		// PGA and PGB show limit mode (6) in layout 256 and obstruction option (210) in layout
		// 255; other types keep the id as the layout.
		if (6 == msg
				&& (TextUtils.equals(deviceType,"WIFIANDBLE_PGA")
				|| TextUtils.equals(deviceType,"WIFIANDBLE_PGB")) ){
			dialogType = 256;
		}
		// Side port ids 241 and 242 share layout 258 on PGA and PGB; other types keep their own
		// ids.
		if (241 == msg || 242 == msg){
			if (TextUtils.equals(deviceType,"WIFIANDBLE_PGA")
					|| TextUtils.equals(deviceType,"WIFIANDBLE_PGB")){
				dialogType = 258;
			}
		}
		// All four remote ids 235–238 map to one shared layout, chosen by device type first and by
		// model only after that. So 237 and 238 never reach the dialog as their own type. An
		// EGA1801 model on an EGB, PGB, RF_BLE_EGB or EGC device takes the device-type layout.
		if (235 == msg || 236 == msg || 237 == msg || 238 == msg) {
			if (TextUtils.equals(deviceType, "WIFIANDBLE_EGB")
					|| TextUtils.equals(deviceType, "WIFIANDBLE_PGB")
					|| TextUtils.equals(deviceType, "RF_BLE_EGB")) {
				dialogType = 235;
			} else if (TextUtils.equals(deviceType, "WIFIANDBLE_EGC")) {
				dialogType = 240;
			} else if (TextUtils.equals(model, "EGA1801")) {
				dialogType = 246;
			} else {
				dialogType = 236;
			}
		}
		// This override goes with the early break in case 111 that leaves the EGC message empty.
		if (111 == msg && "WIFIANDBLE_EGC".equals(deviceType)){
			dialogType = 124;
		}
		// The four port ids 229, 230, 231 and 243 share one layout: 257 for PGA and PGB, 231 for
		// every other device type.
		if (229 == msg || 230 == msg || 231 == msg || 243 == msg) {
			if (!TextUtils.equals("RF_BLE_EGA", deviceType) && !TextUtils.equals("WIFIANDBLE_EGA", deviceType)) {
				TextUtils.equals("WIFIANDBLE_PGA", deviceType);
			}
			if (TextUtils.equals(deviceType, "WIFIANDBLE_PGA")
					|| TextUtils.equals(deviceType, "WIFIANDBLE_PGB")) {
				dialogType = 257;
			} else {
				dialogType = 231;
			}
		}
		if (111 == msg && TextUtils.equals(model,"EGA1801")){
			dialogType = 245;
		}
		// This override goes with the EGA13 branch in case 120, which fills radioChoose for this
		// layout.
		if (120 == msg && TextUtils.equals("WIFIANDBLE_EGA13", deviceType)) {
			dialogType = 249;
		}
		// EGE and AW08 both use layout 254 for id 234, but only EGE also gets its own title in
		// case 234.
		if (234 == msg && (TextUtils.equals("WIFIANDBLE_EGE", deviceType)
				|| TextUtils.equals("BLUETOOTH_AW08", deviceType))) {
			dialogType = 254;
		}

		// The listener is built with msg, the parameter id, not with dialogType. A value picked in
		// a shared layout such as 231 or 236 is therefore still handled per parameter.
		mSetDialog = new BleParametersChoiceDialog(dialogType, title ,msgStr , itemStr ,radioChoose , this, new ParameterDialogClickListener(BleParametersSetActivity.this, msg));
		// The back key can close the dialog, but a tap outside it cannot.
		mSetDialog.setCancelable(true);
		// This call must come after setCancelable(true), which in the Android Dialog API also
		// turns on cancel-on-outside-touch.
		mSetDialog.setCanceledOnTouchOutside(false);

		mSetDialog.show();

	}



}
