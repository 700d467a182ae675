package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

/**
 * This screen shows device parameters decoded from a menu code. Each parameter has an int field
 * holding the last parsed value and a LinearLayout row that is made visible when its key arrives.
 * Which key means which parameter depends on deviceType.
 */
public class BleParametersSetActivity extends BaseActivity  {
    /**
     * applyMenuCode assigns each of these only when its key is present in a parsed code. A field
     * whose key is missing from a new code keeps its earlier value even though its row is hidden.
     */
    int OpenDoorDelay;
    int airMode;
    int airMode1;
    int alarmMode;
    int aw08_lock;
    int batter;
    int cardCloseTime;
    int cardCloseTime18;
    int card_port;
    int closeDoorAuth;
    int closeDoorDelay;
    int close_auto;
    int close_autocard;
    int close_high_obstruction1;
    int close_high_obstruction2;
    int close_high_speed1;
    int close_high_speed2;
    int close_low_obstruction1;
    int close_low_obstruction2;
    int close_low_speed1;
    int close_low_speed2;
    int close_port;
    int close_slow1;
    int close_slow2;
    int closedoorCountdown;
    int closedoorTime;
    /**
     * This string selects which key tables applyMenuCode uses. It is compared by exact string, and
     * a type in none of the lists only shows keys 50 to 53.
     */
    String deviceType;
    int doorNum;
    int door_type;
    int ega13_24card;
    int ega13_closeport;
    int ega13_obstruction;
    int ega13_openport;
    int electLockMode;
    int electLockTime;
    int highpeed1Obstruction;
    int highpeed2Obstruction;
    int hightspeedClose;
    int hightspeedObstruction;
    int hightspeedTime;
    int hightspeedTime1;
    int hightspeedTime2;
    int limit2Mode;
    int limitDirection;
    int limitMode;
    int limit_return;
    int limit_reverse;
    /**
     * Row containers that applyMenuCode turns visible per key. The 17-suffixed rows are used only
     * for BLUETOOTH_EGA17. The 18-suffixed rows are used by the EGB switch. The snake_case rows
     * belong to the B0 to E7 and 50 to 53 switches.
     */
    LinearLayout llAirMode;
    LinearLayout llAirMode1;
    LinearLayout llAlarmMode;
    LinearLayout llCardCloseTime;
    LinearLayout llCardCloseTime18;
    LinearLayout llCloseDoorAuth;
    LinearLayout llCloseDoorDelay;
    LinearLayout llClosedoorCountdown;
    LinearLayout llClosedoorTime;
    LinearLayout llDoorNum;
    LinearLayout llElectLockMode;
    LinearLayout llElectLockTime;
    LinearLayout llHighpeed1Obstruction;
    LinearLayout llHighpeed1Obstruction17;
    LinearLayout llHighpeed2Obstruction;
    LinearLayout llHighpeed2Obstruction17;
    LinearLayout llHightspeedClose;
    LinearLayout llHightspeedObstruction;
    LinearLayout llHightspeedTime;
    LinearLayout llHightspeedTime1;
    LinearLayout llHightspeedTime117;
    LinearLayout llHightspeedTime2;
    LinearLayout llHightspeedTime217;
    LinearLayout llLimit2Mode;
    LinearLayout llLimitDirection;
    LinearLayout llLimitMode;
    LinearLayout llLowspeed1Obstruction;
    LinearLayout llLowspeed1Obstruction17;
    LinearLayout llLowspeed2Obstruction;
    LinearLayout llLowspeed2Obstruction17;
    LinearLayout llMotionSlow;
    LinearLayout llMotionSlow18;
    LinearLayout llMotionSlowMenu;
    LinearLayout llOpenDoorDelay;
    LinearLayout llOpenSockTime;
    LinearLayout llOpendoorTime;
    LinearLayout llPowerDirection;
    LinearLayout llRemoteMode;
    LinearLayout llSidePort1;
    LinearLayout llSidePort2;
    LinearLayout llSlowSpeed;
    LinearLayout ll_air_modenew;
    LinearLayout ll_alarm_modenew;
    LinearLayout ll_aw8_lock;
    LinearLayout ll_batter;
    LinearLayout ll_card_port;
    LinearLayout ll_close_auto;
    LinearLayout ll_close_autocard;
    LinearLayout ll_close_door_delaynew;
    LinearLayout ll_close_high_obstruction1;
    LinearLayout ll_close_high_obstruction2;
    LinearLayout ll_close_high_speed1;
    LinearLayout ll_close_high_speed2;
    LinearLayout ll_close_low_obstruction1;
    LinearLayout ll_close_low_obstruction2;
    LinearLayout ll_close_low_speed2;
    LinearLayout ll_close_port;
    LinearLayout ll_close_slow1;
    LinearLayout ll_close_slow2;
    LinearLayout ll_close_slow_speed1;
    LinearLayout ll_doorNumnew;
    LinearLayout ll_doortype;
    LinearLayout ll_ega13_24card;
    LinearLayout ll_ega13_closeport;
    LinearLayout ll_ega13_obstruction;
    LinearLayout ll_ega13_openport;
    LinearLayout ll_elect_lock_modenew;
    LinearLayout ll_elect_lock_timemew;
    LinearLayout ll_high_stop;
    LinearLayout ll_limit_directionnew;
    LinearLayout ll_limit_modenew;
    LinearLayout ll_limit_return;
    LinearLayout ll_limit_reverse;
    LinearLayout ll_limit_type;
    LinearLayout ll_motor_direction_stop;
    LinearLayout ll_obstruction_opt;
    LinearLayout ll_obstruction_times;
    LinearLayout ll_open_door_delaynew;
    LinearLayout ll_open_high_obstruction1;
    LinearLayout ll_open_high_obstruction2;
    LinearLayout ll_open_high_speed1;
    LinearLayout ll_open_high_speed2;
    LinearLayout ll_open_low_obstruction1;

    // Takes the menu code received from the device, splits the part after the 10-character header into
    // four-character groups (two-character key, two-character hex value) and shows each value on its row.
    public final void applyMenuCode(String code) {
        // meauVaule and curmenucode are assigned before any check. They therefore hold the raw
        // code even when it is null or too short to parse, and nothing below runs in that case.
        meauVaule = code;
        BleAW08DetailActivity.curmenucode = code;

        // A null code, or one of 10 characters or fewer, skips all parsing. A code of exactly 10
        // characters holds only the header and is treated the same way.
        if (code != null && code.length() > 10) {
            // The first 10 characters are the header and are skipped; everything after them is
            // read as four-character items.
            String remainingCode = code.substring(10);
            int total = remainingCode.length();
            // Integer division drops a tail of 1 to 3 characters, which keeps substring(start,
            // start + 4) inside the string. For example, a 30-character code leaves 20 characters
            // after the header and gives 5 groups. A 27-character code leaves 17, gives 4 groups
            // and ignores the last character.
            int withCount = total / 4;
            String[] withArray = new String[withCount];

            for (int i = 0; i < withCount; i++) {
                int start = i * 4;
                withArray[i] = remainingCode.substring(start, start + 4);
            }

            // Every row is hidden before the loop, so only keys present in this code end up
            // visible. A row shown for an earlier code disappears when the new code lacks its key.
            // This call sits inside the length check, so a null or short code leaves the screen
            // exactly as it was.
            hideAllOptionViews();

            // Items are applied in the order they appear in the code. If a key occurs twice, the
            // later item overwrites both the row text and the field.
            for (String item : withArray) {
                // Only the key is upper-cased, so "2a05" still matches case "2A". The two value
                // characters go on to hexToInt and to the row text exactly as received.
                String key = item.substring(0, 2).toUpperCase();

                // EGA family
                if (TextUtils.equals("RF_BLE_EGA", this.deviceType)
                        || TextUtils.equals(this.deviceType, "BLUETOOTH_EGA14")
                        || TextUtils.equals(this.deviceType, "BLUETOOTH_EGA17")
                        || TextUtils.equals(this.deviceType, "WIFIANDBLE_EGA13")
                        || TextUtils.equals(this.deviceType, "WIFIANDBLE_EGA15")) {

                    // The family lists compare whole strings exactly. WIFIANDBLE_EGA13 and
                    // WIFIANDBLE_EGA15 are handled here, but plain WIFIANDBLE_EGA is not; it only
                    // reaches the B0 to E7 switch below. The same holds for WIFIANDBLE_EGB18
                    // against WIFIANDBLE_EGB in the EGB family.
                    switch (key.toUpperCase()) {
                        case "20":
                            // BLUETOOTH_EGA17 has its own rows, the 17-suffixed ones, for keys 20
                            // to 25. The parsed value goes into the same field either way, so code
                            // reading lowspeed1Obstruction and its neighbours does not depend on
                            // which row showed it.
                            if (TextUtils.equals(this.deviceType, "BLUETOOTH_EGA17")) {
                                // Here and in the similar cases below, the row text is built from
                                // characters 2 to 4 of the item. The field gets
                                // CommonUtils.hexToInt of the same two characters. For item "2014"
                                // the key is "20" and both come from "14".
                                tvLowspeed1Obstruction17.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                                llLowspeed1Obstruction17.setVisibility(View.VISIBLE);
                            } else {
                                tvLowspeed1Obstruction.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                                llLowspeed1Obstruction.setVisibility(View.VISIBLE);
                            }
                            lowspeed1Obstruction = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "21":
                            if (TextUtils.equals(this.deviceType, "BLUETOOTH_EGA17")) {
                                llHighpeed1Obstruction17.setVisibility(View.VISIBLE);
                                tvHighpeed1Obstruction17.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            } else {
                                llHighpeed1Obstruction.setVisibility(View.VISIBLE);
                                tvHighpeed1Obstruction.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            }
                            highpeed1Obstruction = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "22":
                            if (TextUtils.equals(this.deviceType, "BLUETOOTH_EGA17")) {
                                llLowspeed2Obstruction17.setVisibility(View.VISIBLE);
                                tvLowspeed2Obstruction17.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            } else {
                                llLowspeed2Obstruction.setVisibility(View.VISIBLE);
                                tvLowspeed2Obstruction.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            }
                            lowspeed2Obstruction = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "23":
                            if (TextUtils.equals(this.deviceType, "BLUETOOTH_EGA17")) {
                                llHighpeed2Obstruction17.setVisibility(View.VISIBLE);
                                tvHighpeed2Obstruction17.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            } else {
                                llHighpeed2Obstruction.setVisibility(View.VISIBLE);
                                tvHighpeed2Obstruction.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            }
                            highpeed2Obstruction = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "24":
                            if (TextUtils.equals(this.deviceType, "BLUETOOTH_EGA17")) {
                                llHightspeedTime117.setVisibility(View.VISIBLE);
                                tvHightspeedTime117.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            } else {
                                llHightspeedTime1.setVisibility(View.VISIBLE);
                                tvHightspeedTime1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            }
                            hightspeedTime1 = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "25":
                            if (TextUtils.equals(this.deviceType, "BLUETOOTH_EGA17")) {
                                llHightspeedTime217.setVisibility(View.VISIBLE);
                                tvHightspeedTime217.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            } else {
                                llHightspeedTime2.setVisibility(View.VISIBLE);
                                tvHightspeedTime2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            }
                            hightspeedTime2 = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "26":
                            llCardCloseTime.setVisibility(View.VISIBLE);
                            tvCardCloseTime.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            cardCloseTime = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "27":
                            llOpenDoorDelay.setVisibility(View.VISIBLE);
                            tvOpenDoorDelay.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            OpenDoorDelay = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "28":
                            llCloseDoorDelay.setVisibility(View.VISIBLE);
                            tvCloseDoorDelay.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            closeDoorDelay = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "29":
                            llCloseDoorAuth.setVisibility(View.VISIBLE);
                            closeDoorAuth = CommonUtils.hexToInt(item.substring(2, 4));
                            // Unlike the neighbouring rows, this text is the parsed integer turned
                            // into a string, not the two characters taken from the item. The row
                            // therefore shows hexToInt's result rather than the received digits.
                            tvCloseDoorAuth.setText(closeDoorAuth + "");
                            break;
                        case "2A":
                            llAlarmMode.setVisibility(View.VISIBLE);
                            // Only a value of exactly 1 selects alarm mode 1. Zero and every other
                            // value show alarm mode 2.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_alarm_mode1, new StringBuilder(), "", tvAlarmMode);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_alarm_mode2, new StringBuilder(), "", tvAlarmMode);
                            }
                            alarmMode = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "2B":
                            llElectLockTime.setVisibility(View.VISIBLE);
                            tvElectLockTime.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            electLockTime = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "2C":
                            llElectLockMode.setVisibility(View.VISIBLE);
                            // This tests for 0, the reverse of key 2A: 0 shows limit mode 1 and
                            // any non-zero value shows limit mode 2.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode1, new StringBuilder(), "", tvElectLockMode);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode2, new StringBuilder(), "", tvElectLockMode);
                            }
                            electLockMode = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "2D":
                            llSidePort2.setVisibility(View.VISIBLE);
                            tvSidePort2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            sidePort2 = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "31":
                            llOpenSockTime.setVisibility(View.VISIBLE);
                            tvOpenSockTime.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            openSockTime = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "33":
                            // Key 33 makes tvOneOpen1 visible directly instead of a row, and sets
                            // no text on it. The view keeps whatever text it already had, and only
                            // oneOpen1 takes the new value.
                            tvOneOpen1.setVisibility(View.VISIBLE);
                            oneOpen1 = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "3B":
                            llLimit2Mode.setVisibility(View.VISIBLE);
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit2_mode1, new StringBuilder(), "", tvLimit2Mode);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit2_mode2, new StringBuilder(), "", tvLimit2Mode);
                            }
                            limit2Mode = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "3C":
                            llSidePort1.setVisibility(View.VISIBLE);
                            tvSidePort1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            sidePort1 = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "3D":
                            llAirMode1.setVisibility(View.VISIBLE);
                            tvAirMode1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            airMode1 = CommonUtils.hexToInt(item.substring(2, 4));
                            // The text that remains is the resource chosen here, because it is set
                            // after the raw value above. 0 shows limit mode 1 and any other value
                            // shows limit mode 2.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode1, new StringBuilder(), "", tvAirMode1);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode2, new StringBuilder(), "", tvAirMode1);
                            }
                            break;
                        case "3E":
                            llDoorNum.setVisibility(View.VISIBLE);
                            tvDoorNum.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            doorNum = CommonUtils.hexToInt(item.substring(2, 4));
                            // As with key 3D, the resource text set here is the one left on the
                            // row. 0 shows parameters_door_num0 and any non-zero value shows
                            // parameters_door_num1.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_door_num0, new StringBuilder(), "", tvDoorNum);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_door_num1, new StringBuilder(), "", tvDoorNum);
                            }
                            break;
                        case "3F":
                            // On WIFIANDBLE_EGA13 the value is an index: 0, 1, 2 and 3 show 80%,
                            // 70%, 60% and 50%. Any other value leaves the row visible with its
                            // previous text, while slowSpeed still takes the new value. Other EGA
                            // types show the received characters instead.
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGA13")) {
                                llSlowSpeed.setVisibility(View.VISIBLE);
                                slowSpeed = CommonUtils.hexToInt(item.substring(2, 4));
                                if (slowSpeed == 0) {
                                    tvSlowSpeed.setText("80%");
                                } else if (slowSpeed == 1) {
                                    tvSlowSpeed.setText("70%");
                                } else if (slowSpeed == 2) {
                                    tvSlowSpeed.setText("60%");
                                } else if (slowSpeed == 3) {
                                    tvSlowSpeed.setText("50%");
                                }
                            } else {
                                llSlowSpeed.setVisibility(View.VISIBLE);
                                tvSlowSpeed.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                                slowSpeed = CommonUtils.hexToInt(item.substring(2, 4));
                            }
                            break;
                        case "4C":
                            // For key 4C, EGA types use llMotionSlow and EGB types use
                            // llMotionSlow18. Both write motionSlow, and the family check lets
                            // only one of them run for a given device.
                            llMotionSlow.setVisibility(View.VISIBLE);
                            tvMotionSlow.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            motionSlow = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        default:
                            break;
                    }
                } else if (TextUtils.equals("RF_BLE_EGB", this.deviceType)
                        || TextUtils.equals(this.deviceType, "BLUETOOTH_EGB18")
                        || TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB18")) {
                    // EGB family
                    switch (key) {
                        // The same key number means a different parameter here than in the EGA
                        // switch. For example, 21 is hightspeedObstruction here but
                        // highpeed1Obstruction there, and 28 is limitMode here but closeDoorDelay
                        // there. A key is only meaningful together with deviceType, so a new key
                        // must be added to the switch of the right family.
                        case "21":
                            llHightspeedObstruction.setVisibility(View.VISIBLE);
                            tvHightspeedObstruction.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            hightspeedObstruction = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "24":
                            llHightspeedTime.setVisibility(View.VISIBLE);
                            tvHightspeedTime.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            hightspeedTime = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "25":
                            llOpendoorTime.setVisibility(View.VISIBLE);
                            tvOpendoorTime.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            opendoorTime = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "26":
                            llClosedoorCountdown.setVisibility(View.VISIBLE);
                            tvClosedoorCountdown.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            closedoorCountdown = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "27":
                            llClosedoorTime.setVisibility(View.VISIBLE);
                            tvClosedoorTime.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            closedoorTime = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "28":
                            llLimitMode.setVisibility(View.VISIBLE);
                            tvLimitMode.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            limitMode = CommonUtils.hexToInt(item.substring(2, 4));
                            // The resource text set here is the one left on tvLimitMode, because
                            // it follows the raw value. 0 shows limit mode 1 and any other value
                            // shows limit mode 2.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode1, new StringBuilder(), "", tvLimitMode);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode2, new StringBuilder(), "", tvLimitMode);
                            }
                            break;
                        case "29":
                            llRemoteMode.setVisibility(View.VISIBLE);
                            // 0 shows parameters_keynum3 and any non-zero value shows
                            // parameters_keynum1.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                tvRemoteMode.setText(getResources().getString(R.string.parameters_keynum3));
                            } else {
                                tvRemoteMode.setText(getResources().getString(R.string.parameters_keynum1));
                            }
                            remoteMode = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "2B":
                            llAirMode.setVisibility(View.VISIBLE);
                            tvAirMode.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            airMode = CommonUtils.hexToInt(item.substring(2, 4));
                            // As with key 28, the resource text set after the raw value is the one
                            // left on tvAirMode. 0 shows limit mode 1 and any other value shows
                            // limit mode 2.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode1, new StringBuilder(), "", tvAirMode);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode2, new StringBuilder(), "", tvAirMode);
                            }
                            break;
                        case "2C":
                            llPowerDirection.setVisibility(View.VISIBLE);
                            powerDirection = CommonUtils.hexToInt(item.substring(2, 4));
                            // Key 2C and key 2D share the same pair of direction strings. 0 shows
                            // the first and any other value shows the second.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_direction1, new StringBuilder(), "", tvPowerDirection);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_direction2, new StringBuilder(), "", tvPowerDirection);
                            }
                            break;
                        case "2D":
                            llLimitDirection.setVisibility(View.VISIBLE);
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_direction1, new StringBuilder(), "", tvLimitDirection);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_direction2, new StringBuilder(), "", tvLimitDirection);
                            }
                            limitDirection = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "34":
                            llCardCloseTime18.setVisibility(View.VISIBLE);
                            tvCardCloseTime18.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            cardCloseTime18 = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "39":
                            llHightspeedClose.setVisibility(View.VISIBLE);
                            tvHightspeedClose.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            hightspeedClose = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "44":
                            llMotionSlowMenu.setVisibility(View.VISIBLE);
                            // 0 shows the "close" text and any other value shows the "open" text.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.lora_device_detail_txt_close, new StringBuilder(), "", tvMotionSlowmenu);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.lora_device_detail_txt_open, new StringBuilder(), "", tvMotionSlowmenu);
                            }
                            motionSlowMenu = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "4C":
                            llMotionSlow18.setVisibility(View.VISIBLE);
                            tvMotionSlow18.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            motionSlow = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        default:
                            break;
                    }
                }

                // This is a separate `if`, not an `else` of the family check above. RF_BLE_EGA and
                // RF_BLE_EGB appear both in a family list and in this list, so each of their items
                // passes through two switches. The family switches only match keys 20 to 4C and
                // this one only matches B0 to E7, so an item still lands in at most one case.
                // Several cases here write the same field as a family case: OpenDoorDelay (27/D7),
                // closeDoorDelay (28/D8), alarmMode (2A/CD), electLockTime (2B/D1), electLockMode
                // (2C/D0), limit2Mode (3B/DA), doorNum (3E/D9), limitMode (EGB 28/CA),
                // limitDirection (EGB 2D/CB) and airMode (EGB 2B/CC). When a code carries both
                // keys of a pair, the field keeps the value of whichever item comes later in the
                // code.
                if (TextUtils.equals("WIFIANDBLE_EGE", deviceType)
                        || TextUtils.equals("BLUETOOTH_AW08", deviceType)
                        || TextUtils.equals("RF_BLE_EGA", deviceType)
                        || TextUtils.equals("RF_BLE_EGB", deviceType)
                        || TextUtils.equals("WIFIANDBLE_EGB", deviceType)
                        || TextUtils.equals("WIFIANDBLE_PGB", deviceType)
                        || TextUtils.equals("WIFIANDBLE_EGA", deviceType)
                        || TextUtils.equals("WIFIANDBLE_PGA", deviceType)
                        || TextUtils.equals("WIFIANDBLE_EGC", deviceType)) {
                    // The rows come in pairs. B0 to B3, BA, BB and C0 to C3 get labels that depend
                    // on the device type. B4 to B7, BC, BD and C4 to C7 get a fixed label, except
                    // B4 and C4, which have one type-specific variant each.
                    switch (key.toUpperCase()) {
                        case "B0":
                            ll_open_high_obstruction2.setVisibility(View.VISIBLE);
                            tv_open_high_obstruction2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            open_high_obstruction2 = CommonUtils.hexToInt(item.substring(2, 4));
                            // Label choice used by B0 to B3, BA, BB and C0 to C3. EGB and PGB use
                            // the 0-suffixed string. EGC builds its label from
                            // add_group_txt_title_set, parameters_door4 and the parameter string.
                            // Every other listed type uses the 2-suffixed string.
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB"))
                                tv_open_high_obstructionstr2.setText(getResources().getString(R.string.parameters_highpeed_open_obstruction0));
                            else if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                // str0 is passed to all three calls, so the label pieces are
                                // collected in one builder. Creating it inside the case gives each
                                // row its own builder.
                                StringBuilder str0 = new StringBuilder();
                                CameraLogUtils.setResourceTextView(TextBuilderUtils.appendStringResource(TextBuilderUtils.appendStringResource(getResources(), R.string.add_group_txt_title_set, str0, this), R.string.parameters_door4, str0, this), R.string.parameters_highpeed_open_obstruction, str0, tv_open_high_obstructionstr2);
                            } else
                                tv_open_high_obstructionstr2.setText(getResources().getString(R.string.parameters_highpeed_open_obstruction2));
                            break;
                        case "B1":
                            ll_close_high_obstruction2.setVisibility(View.VISIBLE);
                            tv_close_hight_obstruction2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_high_obstruction2 = CommonUtils.hexToInt(item.substring(2, 4));
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB"))
                                tv_close_high_obstructionstr2.setText(getResources().getString(R.string.parameters_highpeed_close_obstruction0));
                            else if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                StringBuilder str0 = new StringBuilder();
                                CameraLogUtils.setResourceTextView(TextBuilderUtils.appendStringResource(TextBuilderUtils.appendStringResource(getResources(), R.string.add_group_txt_title_set, str0, this), R.string.parameters_door4, str0, this), R.string.parameters_highpeed_close_obstruction, str0, tv_close_high_obstructionstr2);
                            } else
                                tv_close_high_obstructionstr2.setText(getResources().getString(R.string.parameters_highpeed_close_obstruction2));
                            break;
                        case "B2":
                            ll_open_low_obstruction2.setVisibility(View.VISIBLE);
                            tv_open_low_obstruction2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            open_low_obstruction2 = CommonUtils.hexToInt(item.substring(2, 4));
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB"))
                                tv_open_low_obstructionstr2.setText(getResources().getString(R.string.parameters_low_open_obstruction0));
                            else if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                StringBuilder str0 = new StringBuilder();
                                CameraLogUtils.setResourceTextView(TextBuilderUtils.appendStringResource(TextBuilderUtils.appendStringResource(getResources(), R.string.add_group_txt_title_set, str0, this), R.string.parameters_door4, str0, this), R.string.parameters_low_open_obstruction, str0, tv_open_low_obstructionstr2);
                            } else
                                tv_open_low_obstructionstr2.setText(getResources().getString(R.string.parameters_low_open_obstruction2));
                            break;
                        case "B3":
                            ll_close_low_obstruction2.setVisibility(View.VISIBLE);
                            tv_close_low_obstruction2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_low_obstruction2 = CommonUtils.hexToInt(item.substring(2, 4));
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB"))
                                tv_close_low_obstructionstr2.setText(getResources().getString(R.string.parameters_low_close_obstruction0));
                            else if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                StringBuilder str0 = new StringBuilder();
                                CameraLogUtils.setResourceTextView(TextBuilderUtils.appendStringResource(TextBuilderUtils.appendStringResource(getResources(), R.string.add_group_txt_title_set, str0, this), R.string.parameters_door4, str0, this), R.string.parameters_low_close_obstruction, str0, tv_close_low_obstructionstr2);
                            } else
                                tv_close_low_obstructionstr2.setText(getResources().getString(R.string.parameters_low_close_obstruction2));
                            break;
                        case "B4":
                            ll_open_high_obstruction1.setVisibility(View.VISIBLE);
                            tv_open_high_obstruction1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            open_high_obstruction1 = CommonUtils.hexToInt(item.substring(2, 4));
                            // AW08 and EGE get a label built from add_group_txt_title_set and
                            // paramer_aw08_b4. Every other type gets
                            // parameters_highpeed_open_obstruction1.
                            if (TextUtils.equals(this.deviceType, "BLUETOOTH_AW08") || TextUtils.equals("WIFIANDBLE_EGE", this.deviceType)) {
                                StringBuilder str0 = new StringBuilder();
                                CameraLogUtils.setResourceTextView(TextBuilderUtils.appendStringResource(getResources(), R.string.add_group_txt_title_set, str0, this), R.string.paramer_aw08_b4, str0, tv_open_high_obstructionstr1);
                            } else
                                tv_open_high_obstructionstr1.setText(getResources().getString(R.string.parameters_highpeed_open_obstruction1));
                            break;
                        case "B5":
                            ll_close_high_obstruction1.setVisibility(View.VISIBLE);
                            tv_close_hight_obstruction1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_high_obstruction1 = CommonUtils.hexToInt(item.substring(2, 4));
                            tv_close_high_obstructionstr1.setText(getResources().getString(R.string.parameters_highpeed_close_obstruction1));
                            break;
                        case "B6":
                            ll_open_low_obstruction1.setVisibility(View.VISIBLE);
                            tv_open_low_obstruction1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            open_low_obstruction1 = CommonUtils.hexToInt(item.substring(2, 4));
                            tv_open_low_obstructionstr1.setText(getResources().getString(R.string.parameters_low_open_obstruction1));
                            break;
                        case "B7":
                            ll_close_low_obstruction1.setVisibility(View.VISIBLE);
                            tv_close_low_obstruction1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_low_obstruction1 = CommonUtils.hexToInt(item.substring(2, 4));
                            tv_close_low_obstructionstr1.setText(getResources().getString(R.string.parameters_low_close_obstruction1));
                            break;
                        case "B8":
                            ll_obstruction_times.setVisibility(View.VISIBLE);
                            tv_obstruction_times.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            obstruction_times = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "B9":
                            ll_obstruction_opt.setVisibility(View.VISIBLE);
                            // PGB and PGA use their own strings for values 1 and 2, while 0 and 3
                            // share strings with the other types. A value above 3 matches no
                            // branch, so the row keeps its previous text while obstruction_opt
                            // still takes the value.
                            if (!TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB") && !TextUtils.equals(this.deviceType, "WIFIANDBLE_PGA")) {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_obstruction_opt_msg0, new StringBuilder(), "", tv_obstruction_opt);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_obstruction_opt_msg1, new StringBuilder(), "", tv_obstruction_opt);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_obstruction_opt_msg2, new StringBuilder(), "", tv_obstruction_opt);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_obstruction_opt_msg3, new StringBuilder(), "", tv_obstruction_opt);
                                }
                            } else {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_obstruction_opt_msg0, new StringBuilder(), "", tv_obstruction_opt);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_pga_obstruction_opt_msg1, new StringBuilder(), "", tv_obstruction_opt);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_pga_obstruction_opt_msg2, new StringBuilder(), "", tv_obstruction_opt);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_obstruction_opt_msg3, new StringBuilder(), "", tv_obstruction_opt);
                                }
                            }
                            obstruction_opt = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "BA":
                            ll_open_slow2.setVisibility(View.VISIBLE);
                            tv_open_slow2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            open_slow2 = CommonUtils.hexToInt(item.substring(2, 4));
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB"))
                                tv_open_slowstr2.setText(getResources().getString(R.string.parameters_open_slow0));
                            else if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                StringBuilder str0 = new StringBuilder();
                                CameraLogUtils.setResourceTextView(TextBuilderUtils.appendStringResource(TextBuilderUtils.appendStringResource(getResources(), R.string.add_group_txt_title_set, str0, this), R.string.parameters_door4, str0, this), R.string.parameters_open_slow, str0, tv_open_slowstr2);
                            } else
                                tv_open_slowstr2.setText(getResources().getString(R.string.parameters_open_slow2));
                            break;
                        case "BB":
                            ll_close_slow2.setVisibility(View.VISIBLE);
                            tv_close_slow2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_slow2 = CommonUtils.hexToInt(item.substring(2, 4));
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB"))
                                tv_close_slowstr2.setText(getResources().getString(R.string.parameters_close_slow0));
                            else if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                StringBuilder str0 = new StringBuilder();
                                CameraLogUtils.setResourceTextView(TextBuilderUtils.appendStringResource(TextBuilderUtils.appendStringResource(getResources(), R.string.add_group_txt_title_set, str0, this), R.string.parameters_door4, str0, this), R.string.parameters_close_slow, str0, tv_close_slowstr2);
                            } else
                                tv_close_slowstr2.setText(getResources().getString(R.string.parameters_close_slow2));
                            break;
                        case "BC":
                            ll_open_slow1.setVisibility(View.VISIBLE);
                            tv_open_slow1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            open_slow1 = CommonUtils.hexToInt(item.substring(2, 4));
                            tv_open_slowstr1.setText(getResources().getString(R.string.parameters_open_slow1));
                            break;
                        case "BD":
                            ll_close_slow1.setVisibility(View.VISIBLE);
                            tv_close_slow1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_slow1 = CommonUtils.hexToInt(item.substring(2, 4));
                            tv_close_slowstr1.setText(getResources().getString(R.string.parameters_close_slow1));
                            break;
                        case "BE":
                            ll_close_auto.setVisibility(View.VISIBLE);
                            tv_close_auto.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_auto = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "BF":
                            ll_close_autocard.setVisibility(View.VISIBLE);
                            tv_close_autocard.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_autocard = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "C0":
                            ll_open_high_speed2.setVisibility(View.VISIBLE);
                            tv_open_high_speed2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            open_high_speed2 = CommonUtils.hexToInt(item.substring(2, 4));
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB"))
                                tv_open_high_speedstr2.setText(getResources().getString(R.string.parameters_open_high_speed0));
                            else if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                StringBuilder str0 = new StringBuilder();
                                CameraLogUtils.setResourceTextView(TextBuilderUtils.appendStringResource(TextBuilderUtils.appendStringResource(getResources(), R.string.add_group_txt_title_set, str0, this), R.string.parameters_door4, str0, this), R.string.parameters_open_high_speed, str0, tv_open_high_speedstr2);
                            } else
                                tv_open_high_speedstr2.setText(getResources().getString(R.string.parameters_open_high_speed2));
                            break;
                        case "C1":
                            ll_close_high_speed2.setVisibility(View.VISIBLE);
                            tv_close_hight_speed2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_high_speed2 = CommonUtils.hexToInt(item.substring(2, 4));
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB"))
                                tv_close_high_speedstr2.setText(getResources().getString(R.string.parameters_close_high_speed0));
                            else if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                StringBuilder str0 = new StringBuilder();
                                CameraLogUtils.setResourceTextView(TextBuilderUtils.appendStringResource(TextBuilderUtils.appendStringResource(getResources(), R.string.add_group_txt_title_set, str0, this), R.string.parameters_door4, str0, this), R.string.parameters_close_high_speed, str0, tv_close_high_speedstr2);
                            } else
                                tv_close_high_speedstr2.setText(getResources().getString(R.string.parameters_close_high_speed2));
                            break;
                        case "C2":
                            ll_open_low_speed2.setVisibility(View.VISIBLE);
                            tv_open_low_speed2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            open_low_speed2 = CommonUtils.hexToInt(item.substring(2, 4));
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB"))
                                tv_open_low_speedstr2.setText(getResources().getString(R.string.parameters_open_slow_speed0));
                            else if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                StringBuilder str0 = new StringBuilder();
                                CameraLogUtils.setResourceTextView(TextBuilderUtils.appendStringResource(TextBuilderUtils.appendStringResource(getResources(), R.string.add_group_txt_title_set, str0, this), R.string.parameters_door4, str0, this), R.string.parameters_open_slow_speed, str0, tv_open_low_speedstr2);
                            } else
                                tv_open_low_speedstr2.setText(getResources().getString(R.string.parameters_open_slow_speed2));
                            break;
                        case "C3":
                            ll_close_low_speed2.setVisibility(View.VISIBLE);
                            tv_close_low_speed2.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_low_speed2 = CommonUtils.hexToInt(item.substring(2, 4));
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGB") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB"))
                                tv_close_low_speedstr2.setText(getResources().getString(R.string.parameters_close_slow_speed0));
                            else if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                StringBuilder str0 = new StringBuilder();
                                CameraLogUtils.setResourceTextView(TextBuilderUtils.appendStringResource(TextBuilderUtils.appendStringResource(getResources(), R.string.add_group_txt_title_set, str0, this), R.string.parameters_door4, str0, this), R.string.parameters_close_slow_speed, str0, tv_close_low_speedstr2);
                            } else
                                tv_close_low_speedstr2.setText(getResources().getString(R.string.parameters_close_slow_speed2));
                            break;
                        case "C4":
                            ll_open_high_speed1.setVisibility(View.VISIBLE);
                            tv_open_high_speed1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            open_high_speed1 = CommonUtils.hexToInt(item.substring(2, 4));
                            // WIFIANDBLE_EGE labels this row with parameters_hightspeed_time_ege.
                            // All other types use parameters_open_high_speed1.
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGE"))
                                tv_open_high_speedstr1.setText(getResources().getString(R.string.parameters_hightspeed_time_ege));
                            else tv_open_high_speedstr1.setText(getResources().getString(R.string.parameters_open_high_speed1));
                            break;
                        case "C5":
                            ll_close_high_speed1.setVisibility(View.VISIBLE);
                            tv_close_hight_speed1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_high_speed1 = CommonUtils.hexToInt(item.substring(2, 4));
                            tv_close_high_speedstr1.setText(getResources().getString(R.string.parameters_close_high_speed1));
                            break;
                        case "C6":
                            ll_open_low_speed1.setVisibility(View.VISIBLE);
                            tv_open_low_speed1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            open_low_speed1 = CommonUtils.hexToInt(item.substring(2, 4));
                            tv_open_low_speedstr1.setText(getResources().getString(R.string.parameters_open_slow_speed1));
                            break;
                        case "C7":
                            ll_close_slow_speed1.setVisibility(View.VISIBLE);
                            tv_close_slow_speed1.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            close_low_speed1 = CommonUtils.hexToInt(item.substring(2, 4));
                            tv_close_slow_speedstr1.setText(getResources().getString(R.string.parameters_close_slow_speed1));
                            break;
                        case "C8":
                            ll_peopel_open_time.setVisibility(View.VISIBLE);
                            tv_peopel_open_time.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            peopel_open_time = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "C9":
                            ll_peopel_close_time.setVisibility(View.VISIBLE);
                            tv_peopel_close_time.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            peopel_close_time = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "CA":
                            ll_limit_modenew.setVisibility(View.VISIBLE);
                            // limitMode is assigned before the branches, so it holds the new value
                            // whichever text is chosen.
                            limitMode = CommonUtils.hexToInt(item.substring(2, 4));
                            // For PGA and PGB, 0 shows mode 1, 1 shows mode 2 and every other
                            // value shows mode 3. Other types only distinguish 0 from non-zero.
                            if (TextUtils.equals(this.deviceType, "WIFIANDBLE_PGA") || TextUtils.equals(this.deviceType, "WIFIANDBLE_PGB")) {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_pga_limit_mode1, new StringBuilder(), "", tv_limit_modenew);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_pga_limit_mode2, new StringBuilder(), "", tv_limit_modenew);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_pga_limit_mode3, new StringBuilder(), "", tv_limit_modenew);
                                }
                            } else {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode1, new StringBuilder(), "", tv_limit_modenew);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode2, new StringBuilder(), "", tv_limit_modenew);
                                }
                            }
                            break;
                        case "CB":
                            ll_limit_directionnew.setVisibility(View.VISIBLE);
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_direction1, new StringBuilder(), "", tv_limit_directionnew);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_direction2, new StringBuilder(), "", tv_limit_directionnew);
                            }
                            limitDirection = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "CC":
                            ll_air_modenew.setVisibility(View.VISIBLE);
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode1, new StringBuilder(), "", tv_air_modenew);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode2, new StringBuilder(), "", tv_air_modenew);
                            }
                            airMode = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "CD":
                            ll_alarm_modenew.setVisibility(View.VISIBLE);
                            // EGC tests for 0: 0 shows parameters_alarm_flag1 and anything else
                            // parameters_alarm_flag2. Other types test for 1, and a model of
                            // "EGA1801" swaps in its own pair of strings. On those types, 0 and
                            // out-of-range values both take the second string.
                            if ("WIFIANDBLE_EGC".equals(deviceType)) {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_alarm_flag1, new StringBuilder(), "", tv_alarm_modenew);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_alarm_flag2, new StringBuilder(), "", tv_alarm_modenew);
                                }
                            } else {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    if (TextUtils.equals(model, "EGA1801")) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega1801_alarm2, new StringBuilder(), "", tv_alarm_modenew);
                                    } else {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_alarm_mode1, new StringBuilder(), "", tv_alarm_modenew);
                                    }
                                } else {
                                    if (TextUtils.equals(model, "EGA1801")) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega1801_alarm1, new StringBuilder(), "", tv_alarm_modenew);
                                    } else {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_alarm_mode2, new StringBuilder(), "", tv_alarm_modenew);
                                    }
                                }
                            }
                            alarmMode = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "CE":
                            ll_sences.setVisibility(View.VISIBLE);
                            tv_sences.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            sences = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "CF":
                            ll_sences_close_time.setVisibility(View.VISIBLE);
                            tv_sences_close_time.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            sences_close_time = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "D0":
                            ll_elect_lock_modenew.setVisibility(View.VISIBLE);
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode1, new StringBuilder(), "", tv_elect_lock_modenew);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_mode2, new StringBuilder(), "", tv_elect_lock_modenew);
                            }
                            electLockMode = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "D1":
                            ll_elect_lock_timemew.setVisibility(View.VISIBLE);
                            tv_elect_lock_timenew.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            electLockTime = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "D2":
                            ll_start_port.setVisibility(View.VISIBLE);
                            // D2 shares this mapping with D3, D4 and E3. For 0 and 1, EGB and PGB
                            // use the plain strings and other types the c-suffixed ones. 2, 3 and
                            // 5 map to fixed strings. 4 and anything above 5 fall through to
                            // parameters_start_port_msg5, so a value of 4 and a value of 9 look
                            // the same.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                if ("WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals("WIFIANDBLE_PGB", deviceType)) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1, new StringBuilder(), "", tv_start_port);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_start_port);
                                }
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                if ("WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals("WIFIANDBLE_PGB", deviceType)) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2, new StringBuilder(), "", tv_start_port);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "", tv_start_port);
                                }
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_start_port);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_start_port);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.smart_status_dooor, new StringBuilder(), "", tv_start_port);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_start_port);
                            }
                            start_port = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "D3":
                            ll_card_port.setVisibility(View.VISIBLE);
                            // Same mapping as key D2, applied to tv_card_port and stored in
                            // card_port.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                if ("WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals("WIFIANDBLE_PGB", deviceType)) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1, new StringBuilder(), "", tv_card_port);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_card_port);
                                }
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                if ("WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals("WIFIANDBLE_PGB", deviceType)) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2, new StringBuilder(), "", tv_card_port);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "", tv_card_port);
                                }
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_card_port);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_card_port);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.smart_status_dooor, new StringBuilder(), "", tv_card_port);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_card_port);
                            }
                            card_port = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "D4":
                            ll_open_port.setVisibility(View.VISIBLE);
                            // Same mapping as key D2, applied to tv_open_port and stored in
                            // open_port.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                if ("WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals("WIFIANDBLE_PGB", deviceType)) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1, new StringBuilder(), "", tv_open_port);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_open_port);
                                }
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                if ("WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals("WIFIANDBLE_PGB", deviceType)) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2, new StringBuilder(), "", tv_open_port);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "", tv_open_port);
                                }
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_open_port);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_open_port);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.smart_status_dooor, new StringBuilder(), "", tv_open_port);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_open_port);
                            }
                            open_port = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "D5":
                            ll_side_port1new.setVisibility(View.VISIBLE);
                            // Unlike D2, keys D5 and D6 use the c-suffixed strings for 0 and 1 on
                            // every device type. 4 and anything above 5 still show
                            // parameters_start_port_msg5.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_side_port1new);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "", tv_side_port1new);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_side_port1new);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_side_port1new);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.smart_status_dooor, new StringBuilder(), "", tv_side_port1new);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_side_port1new);
                            }
                            sidePort1new = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "D6":
                            ll_side_port2new.setVisibility(View.VISIBLE);
                            // Same mapping as key D5, applied to tv_side_port2new and stored in
                            // sidePort2new.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_side_port2new);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "", tv_side_port2new);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_side_port2new);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_side_port2new);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.smart_status_dooor, new StringBuilder(), "", tv_side_port2new);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_side_port2new);
                            }
                            sidePort2new = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "D7":
                            ll_open_door_delaynew.setVisibility(View.VISIBLE);
                            tv_open_door_delaynew.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            OpenDoorDelay = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "D8":
                            ll_close_door_delaynew.setVisibility(View.VISIBLE);
                            tv_close_door_delaynew.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            closeDoorDelay = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "D9":
                            ll_doorNumnew.setVisibility(View.VISIBLE);
                            tv_doorNumnew.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            doorNum = CommonUtils.hexToInt(item.substring(2, 4));
                            // As with key 3E, the resource text set after the raw value is the one
                            // left on the row. 0 shows parameters_door_num0 and any other value
                            // shows parameters_door_num1.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_door_num0, new StringBuilder(), "", tv_doorNumnew);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_door_num1, new StringBuilder(), "", tv_doorNumnew);
                            }
                            break;
                        case "DA":
                            ll_limit_type.setVisibility(View.VISIBLE);
                            // Key DA uses the same strings as EGA key 3B and writes the same
                            // field, limit2Mode. 0 shows mode 1 and any other value shows mode 2.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit2_mode1, new StringBuilder(), "", tv_limit_type);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit2_mode2, new StringBuilder(), "", tv_limit_type);
                            }
                            limit2Mode = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "DB":
                            ll_batter.setVisibility(View.VISIBLE);
                            // 0 shows parameters_batter_msg1 and any non-zero value shows
                            // parameters_batter_msg2.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_batter_msg1, new StringBuilder(), "", tv_batter);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_batter_msg2, new StringBuilder(), "", tv_batter);
                            }
                            batter = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "DC":
                            ll_high_stop.setVisibility(View.VISIBLE);
                            tv_high_stop.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            batter = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "DE":
                            ll_motor_direction_stop.setVisibility(View.VISIBLE);
                            // EGE and AW08 use the aw08de pair of strings. Other types show
                            // parameters_limit_direction1 for 0 and
                            // parameters_motor_direction_msg2 otherwise. The row title below is
                            // set the same way for every type.
                            if (TextUtils.equals("WIFIANDBLE_EGE", deviceType) || TextUtils.equals("BLUETOOTH_AW08", deviceType)) {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_aw08de_msg1, new StringBuilder(), "", tv_motor_direction_stop);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_aw08de_msg2, new StringBuilder(), "", tv_motor_direction_stop);
                                }
                            } else {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_limit_direction1, new StringBuilder(), "", tv_motor_direction_stop);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_motor_direction_msg2, new StringBuilder(), "", tv_motor_direction_stop);
                                }
                            }
                            tv_motor_direction_stop_tiitle.setText(getResources().getString(R.string.parameters_motor_direction_stop_ege));
                            // motor_direction_stop takes the value whether or not the device type
                            // used the aw08de strings.
                            motor_direction_stop = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "DF":
                            ll_remotre1.setVisibility(View.VISIBLE);
                            // DF to E2 share one mapping that depends on the device group. Types
                            // outside RF_BLE_EGA, WIFIANDBLE_EGA and WIFIANDBLE_PGA use the first
                            // branch: EGC covers values 0 to 5 and the rest cover 0 to 6. The EGC
                            // list has no work-model entry, so from value 2 on it is shifted by
                            // one; for example, parameters_remotre_ega_msg3 is value 5 on EGC and
                            // 6 elsewhere. The EGA group covers 0 to 4, and a model of "EGA1801"
                            // uses its own strings for 2 to 4. Worked example for value 2: EGC
                            // shows parameters_start_port_msg3, other non-EGA types
                            // device_control_txt_work_model, EGA1801 parameters_remotre_ega_msg5
                            // and other EGA types parameters_start_port_msg2c. A value past the
                            // end of its list matches no branch, so the row keeps its previous
                            // text while mremotre1 still takes the new value.
                            if (!TextUtils.equals("RF_BLE_EGA", this.deviceType) && !TextUtils.equals(this.deviceType, "WIFIANDBLE_EGA") && !TextUtils.equals(this.deviceType, "WIFIANDBLE_PGA")) {
                                if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                    if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre1);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_egb_msg1, new StringBuilder(), "", tv_mremotre1);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre1);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_mremotre1);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_mremotre1);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre1);
                                    }
                                } else {
                                    if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre1);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_egb_msg1, new StringBuilder(), "", tv_mremotre1);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.device_control_txt_work_model, new StringBuilder(), "", tv_mremotre1);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre1);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_mremotre1);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_mremotre1);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 6) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre1);
                                    }
                                }
                            } else if (TextUtils.equals(model, "EGA1801")) {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre1);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_mremotre1);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg5, new StringBuilder(), "", tv_mremotre1);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg6, new StringBuilder(), "", tv_mremotre1);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg7, new StringBuilder(), "", tv_mremotre1);
                                }
                            } else {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre1);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_mremotre1);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "", tv_mremotre1);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre1);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre1);
                                }
                            }
                            // mremotre1 is set for every value, including those that matched no
                            // text branch above.
                            mremotre1 = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "E0":
                            ll_remotre2.setVisibility(View.VISIBLE);
                            // Same grouping and value mapping as key DF, applied to tv_mremotre2
                            // and stored in mremotre2.
                            if (!TextUtils.equals("RF_BLE_EGA", this.deviceType) && !TextUtils.equals(this.deviceType, "WIFIANDBLE_EGA") && !TextUtils.equals(this.deviceType, "WIFIANDBLE_PGA")) {
                                if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                    if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre2);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_egb_msg1, new StringBuilder(), "", tv_mremotre2);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre2);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_mremotre2);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_mremotre2);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre2);
                                    }
                                } else {
                                    if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre2);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_egb_msg1, new StringBuilder(), "", tv_mremotre2);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.device_control_txt_work_model, new StringBuilder(), "", tv_mremotre2);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre2);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_mremotre2);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_mremotre2);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 6) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre2);
                                    }
                                }
                            } else if (TextUtils.equals(model, "EGA1801")) {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre2);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_mremotre2);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg5, new StringBuilder(), "", tv_mremotre2);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg6, new StringBuilder(), "", tv_mremotre2);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg7, new StringBuilder(), "", tv_mremotre2);
                                }
                            } else {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre2);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_mremotre2);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "", tv_mremotre2);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre2);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre2);
                                }
                            }
                            mremotre2 = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "E1":
                            ll_remotre3.setVisibility(View.VISIBLE);
                            // Same grouping and value mapping as key DF, applied to tv_mremotre3
                            // and stored in mremotre3.
                            if (!TextUtils.equals("RF_BLE_EGA", this.deviceType) && !TextUtils.equals(this.deviceType, "WIFIANDBLE_EGA") && !TextUtils.equals(this.deviceType, "WIFIANDBLE_PGA")) {
                                if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                    if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre3);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_egb_msg1, new StringBuilder(), "", tv_mremotre3);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre3);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_mremotre3);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_mremotre3);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre3);
                                    }
                                } else {
                                    if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre3);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_egb_msg1, new StringBuilder(), "", tv_mremotre3);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.device_control_txt_work_model, new StringBuilder(), "", tv_mremotre3);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre3);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_mremotre3);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_mremotre3);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 6) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre3);
                                    }
                                }
                            } else if (TextUtils.equals(model, "EGA1801")) {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre3);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_mremotre3);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg5, new StringBuilder(), "", tv_mremotre3);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg6, new StringBuilder(), "", tv_mremotre3);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg7, new StringBuilder(), "", tv_mremotre3);
                                }
                            } else {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre3);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_mremotre3);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "", tv_mremotre3);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre3);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre3);
                                }
                            }
                            mremotre3 = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "E2":
                            ll_remotre4.setVisibility(View.VISIBLE);
                            // Same grouping and value mapping as key DF, applied to tv_mremotre4
                            // and stored in mremotre4.
                            if (!TextUtils.equals("RF_BLE_EGA", this.deviceType) && !TextUtils.equals(this.deviceType, "WIFIANDBLE_EGA") && !TextUtils.equals(this.deviceType, "WIFIANDBLE_PGA")) {
                                if (TextUtils.equals(this.deviceType, "WIFIANDBLE_EGC")) {
                                    if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre4);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_egb_msg1, new StringBuilder(), "", tv_mremotre4);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre4);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_mremotre4);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_mremotre4);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre4);
                                    }
                                } else {
                                    if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre4);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_egb_msg1, new StringBuilder(), "", tv_mremotre4);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.device_control_txt_work_model, new StringBuilder(), "", tv_mremotre4);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre4);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_mremotre4);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_mremotre4);
                                    } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 6) {
                                        CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre4);
                                    }
                                }
                            } else if (TextUtils.equals(model, "EGA1801")) {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre4);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_mremotre4);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg5, new StringBuilder(), "", tv_mremotre4);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg6, new StringBuilder(), "", tv_mremotre4);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg7, new StringBuilder(), "", tv_mremotre4);
                                }
                            } else {
                                if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_msg0, new StringBuilder(), "", tv_mremotre4);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_mremotre4);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "", tv_mremotre4);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_remotre_ega_msg3, new StringBuilder(), "", tv_mremotre4);
                                } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 4) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_mremotre4);
                                }
                            }
                            mremotre4 = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "E3":
                            ll_close_port.setVisibility(View.VISIBLE);
                            // Same mapping as key D2, applied to tv_close_port and stored in
                            // close_port.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                if ("WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals("WIFIANDBLE_PGB", deviceType)) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1, new StringBuilder(), "", tv_close_port);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg1c, new StringBuilder(), "", tv_close_port);
                                }
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 1) {
                                if ("WIFIANDBLE_EGB".equals(deviceType) || TextUtils.equals("WIFIANDBLE_PGB", deviceType)) {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2, new StringBuilder(), "", tv_close_port);
                                } else {
                                    CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg2c, new StringBuilder(), "", tv_close_port);
                                }
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 2) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg3, new StringBuilder(), "", tv_close_port);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 3) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg4, new StringBuilder(), "", tv_close_port);
                            } else if (CommonUtils.hexToInt(item.substring(2, 4)) == 5) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.smart_status_dooor, new StringBuilder(), "", tv_close_port);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_start_port_msg5, new StringBuilder(), "", tv_close_port);
                            }
                            close_port = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "E4":
                            ll_doortype.setVisibility(View.VISIBLE);
                            // 0 shows parameters_door_type0 and any non-zero value shows
                            // parameters_door_type1.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_door_type0, new StringBuilder(), "", tv_doortype);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.parameters_door_type1, new StringBuilder(), "", tv_doortype);
                            }
                            door_type = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "E5":
                            ll_aw8_lock.setVisibility(View.VISIBLE);
                            // 0 shows paramer_aw08_E5_p and any non-zero value shows the unlock
                            // text.
                            if (CommonUtils.hexToInt(item.substring(2, 4)) == 0) {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.paramer_aw08_E5_p, new StringBuilder(), "", tv_aw8_lock);
                            } else {
                                CameraLogUtils.setResourceTextWithSuffix(getResources(), R.string.device_control_txt_unlock, new StringBuilder(), "", tv_aw8_lock);
                            }
                            // aw08_lock is assigned for every listed device type, not only AW08.
                            aw08_lock = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "E6":
                            ll_limit_return.setVisibility(View.VISIBLE);
                            tv_limit_return.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            limit_return = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        case "E7":
                            ll_limit_reverse.setVisibility(View.VISIBLE);
                            tv_limit_reverse.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                            limit_reverse = CommonUtils.hexToInt(item.substring(2, 4));
                            break;
                        default:
                            break;
                    }
                }

                // This switch runs for every item whatever deviceType is, including types named in
                // neither list above. So keys 50 to 53 are shown for any device that sends them,
                // and they are the only keys an unlisted type ever shows. Its keys overlap neither
                // the 20 to 4C range nor the B0 to E7 range, so no item is handled by two switches
                // here.
                switch (key.toUpperCase()) {
                    case "50":
                        ll_ega13_24card.setVisibility(View.VISIBLE);
                        tv_ega13_24card.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                        ega13_24card = CommonUtils.hexToInt(item.substring(2, 4));
                        break;
                    case "51":
                        ll_ega13_openport.setVisibility(View.VISIBLE);
                        ega13_openport = CommonUtils.hexToInt(item.substring(2, 4));
                        // ega13_openport is assigned first and the branches test the stored value.
                        // 0 shows "opened", 1 "closed", 2 parameters_ega13_openport_msg1, and
                        // every other value parameters_ega13_induction.
                        if (ega13_openport == 0) {
                            tv_ega13_openport.setText(getResources().getString(R.string.wifi_control_txt_opened));
                        } else if (ega13_openport == 1) {
                            tv_ega13_openport.setText(getResources().getString(R.string.wifi_control_txt_closed));
                        } else if (ega13_openport == 2) {
                            tv_ega13_openport.setText(getResources().getString(R.string.parameters_ega13_openport_msg1));
                        } else {
                            tv_ega13_openport.setText(getResources().getString(R.string.parameters_ega13_induction));
                        }
                        break;
                    case "52":
                        ll_ega13_closeport.setVisibility(View.VISIBLE);
                        ega13_closeport = CommonUtils.hexToInt(item.substring(2, 4));
                        // Same mapping as key 51, applied to tv_ega13_closeport.
                        if (ega13_closeport == 0) {
                            tv_ega13_closeport.setText(getResources().getString(R.string.wifi_control_txt_opened));
                        } else if (ega13_closeport == 1) {
                            tv_ega13_closeport.setText(getResources().getString(R.string.wifi_control_txt_closed));
                        } else if (ega13_closeport == 2) {
                            tv_ega13_closeport.setText(getResources().getString(R.string.parameters_ega13_openport_msg1));
                        } else {
                            tv_ega13_closeport.setText(getResources().getString(R.string.parameters_ega13_induction));
                        }
                        break;
                    case "53":
                        ll_ega13_obstruction.setVisibility(View.VISIBLE);
                        tv_ega13_obstruction.setText(TextBuilderUtils.appendSubstring(item, 2, 4, new StringBuilder(), ""));
                        // Keys 50 to 53 write their fields on every device type, since this switch
                        // has no type check.
                        ega13_obstruction = CommonUtils.hexToInt(item.substring(2, 4));
                        break;
                    default:
                        break;
                }
            }

        }
    }
}
