package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.adapter.SmartMenuAdapter;

import java.util.ArrayList;
import java.util.List;

import cn.jiguang.a.b_2;
import logging.LogHelper;
import protocol.BleProtocolHelper;
import text.TextHelper;
import util.DateUtils;
import util.LoadAnimationTextVieww;

/**
 * Detail screen for WiFi/BLE door devices. parseStatusMessage turns a hex status string into the
 * status label, power label, door animations and smart-menu entries. The branch it takes depends
 * on deviceType.
 */
public class NewWifiBleSmartDoorDetailActivity extends BaseActivity {
    private String deviceType;
    List<String> smartMeunList;
    List<String> smartMeunList1;
    SmartMenuAdapter menuadapter;
    boolean isOpen24Mode;//是否是24工作状态
    int doorLeft, doorRight;
    private ImageView imgDeviceIcon;
    private ImageView imgDeviceIconR;
    int doorNum;
    private ImageView imgDeviceIconRight;
    private ImageView imgDeviceIcon2;
    private ImageView imgDeviceIconegb;
    private TextView tvAirStatus;
    private ImageView imgRssId;
    private LoadAnimationTextVieww ltvStatus;
    private TextView tvStatus;
    private TextView tvSenceStatus;
    private TextView tvPower;
    private TextView tvPowerError1, tvPowerError2;
    private ImageView imgCharge;
    float egaRightDoor, egaleftDoor;
    float rotationLrft;
    float rotationRight;
    int doorStatus;//0关门 1开门
    int lastDoorLeft, lastDoorRight, lastCharge;
    String lastMsg, lastAlarm, message32;
    int hightSleepTime1, hightSleepTime2;
    int lastpro1, lastpro2;
    boolean isAnim1, isAnim2, isSignOpen;
    float egb18Door;
    boolean egb18signler;
    boolean hasBleControl;
    int holidaystatus;
    int lastAirStatus;
    int lastsenceStatus;

    /**
     * The message is read as hex text: all offsets are character indexes, two characters per byte,
     * and the first 10 characters are never read here. Fields are read only when the message is
     * long enough to hold them, so a short message updates fewer views. The last* fields carry
     * state from the previous message, so animations start only when a door changes state. This
     * touches views directly, so it must run where the UI can be changed.
     */
    public final void parseStatusMessage(String message) {
        Log.e("message...", message);
        // Stored before any length check, so even a message too short to parse is kept.
        this.message32 = message;
        // This method only ever shows the icon; it never hides it.
        if (!hasBleControl) {
            imgRssId.setVisibility(View.VISIBLE);
        }
        // A message of 10 characters or fewer changes nothing beyond the two steps above.
        if (message.length() > 10) {
            // PGA, EGA and EGA15 take the two-door swing layout in the outer else. PGB and EGB
            // take the single sliding door below. Every other type is handled as a rolling door.
            if (!"WIFIANDBLE_PGA".equals(deviceType) && !"WIFIANDBLE_EGA".equals(deviceType) && !"WIFIANDBLE_EGA15".equals(deviceType)) {
                if (!"WIFIANDBLE_PGB".equals(deviceType) && !"WIFIANDBLE_EGB".equals(deviceType)) {
                    //卷帘门
                    String status = message.substring(10);
                    if (TextUtils.equals(status, "01")) {
                        tvStatus.setText(R.string.wifi_rolling_door_open);
                        ltvStatus.setVisibility(View.GONE);
                        doorStatus = 1;
                    } else if (TextUtils.equals(status, "00")) {
                        tvStatus.setText(R.string.wifi_rolling_door_closed);
                        ltvStatus.setVisibility(View.GONE);
                        doorStatus = 0;
                    }
                } else {
                    // This branch needs at least 12 characters.
                    String first = message.substring(10, 12);
                    if (message.length() >= 22) {
                        String six = message.substring(20, 22);
                        // The parsed byte times 1000. A byte of 10 gives 10000, which is later
                        // passed as the last argument of slideView.
                        hightSleepTime1 = BleProtocolHelper.parseHex(six) * 1000;
                    }
                    doorLeft = BleProtocolHelper.parseHex(first);
                    Log.e("doorLeft", "drro=" + doorLeft);
                    // Byte 12–14 == 1 shows the air-status label. Any other value hides it.
                    if (message.length() >= 14) {
                        String two = message.substring(12, 14);
                        lastAirStatus = CommonUtils.hexToInt(two);
                        if (lastAirStatus == 1) {
                            tvAirStatus.setVisibility(View.VISIBLE);
                        } else {
                            tvAirStatus.setVisibility(View.GONE);
                        }
                    }
                    // Scene status, charge flag and power are read only from messages of 34
                    // characters or more.
                    if (message.length() >= 34) {
                        String temp2 = message.substring(22, 24);
                        int senceStatus = CommonUtils.hexToInt(temp2);
                        String temp3 = message.substring(24, 26);
                        if (CommonUtils.hexToInt(temp3) == 1) {
                            imgCharge.setVisibility(View.VISIBLE);
                        } else {
                            imgCharge.setVisibility(View.GONE);
                        }
                        if (senceStatus == 1) {
                            // The timestamp is written only when the scene flag turns on, not on
                            // every repeat, so it keeps the time of the first report.
                            if (lastsenceStatus != senceStatus) {
                                CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_sence_status1, new StringBuilder("> ").append(DateUtils.formatTimestamp(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")), tvSenceStatus);
                            }
                            tvSenceStatus.setVisibility(View.VISIBLE);
                        } else {
                            tvSenceStatus.setVisibility(View.GONE);
                        }
                        // Updated after the comparison above so the next message compares against
                        // this one.
                        lastsenceStatus = senceStatus;

                        // Reset to green first, so a red left over from an earlier message does
                        // not stay when the power type is neither 00 nor 01.
                        tvPower.setTextColor(getResources().getColor(R.color.green));
                        String power = message.substring(28, 34);
                        // Kept as a double so that dividing by 1000 keeps the fraction. A reading
                        // of 11800 gives 11.8, where integer division would give 11.
                        double fdata = CommonUtils.hexToInt(power);
                        String power1 = message.substring(26, 28);
                        // 12 V supply: at or below 11.5 is shown as low, at or above 15 as high,
                        // and anything between in green. A reading of 12000 gives 12.0, which is
                        // normal.
                        if ("00".equals(power1)) {//12V
                            // The label is hidden first, but its text and colour below are still
                            // refreshed.
                            tvPower.setVisibility(View.GONE);
                            if (fdata / 1000 <= 11.5) {
                                // A zero reading is shown in green as a plain value rather than
                                // flagged as low.
                                if (fdata / 1000 == 0) {
                                    tvPower.setTextColor(getResources().getColor(R.color.green));
                                    StringBuilder builder = new StringBuilder();
                                    ActivityTextHelper.setFormattedText("%.1f", new Object[]{ActivityTextHelper.appendResourceString(getResources(), R.string.ble_door_power, builder, (fdata / 1000))}, builder, " V", tvPower);
                                } else {
                                    tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                    StringBuilder builder = new StringBuilder();
                                    StringBuilder builder1 = builder.append(String.format("%.1f", ActivityTextHelper.appendResourceString(getResources(), R.string.ble_door_power, builder, (fdata / 1000)))).append(" V");
                                    CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_low, builder1, tvPower);
                                }
                            } else if (fdata / 1000 >= 15) {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                StringBuilder builder = new StringBuilder();
                                StringBuilder builder1 = builder.append(String.format("%.1f", ActivityTextHelper.appendResourceString(getResources(), R.string.ble_door_power, builder, (fdata / 1000)))).append(" V");
                                CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_hight, builder1, tvPower);
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                StringBuilder builder = new StringBuilder();
                                ActivityTextHelper.setFormattedText("%.1f", new Object[]{ActivityTextHelper.appendResourceString(getResources(), R.string.ble_door_power, builder, (fdata / 1000))}, builder, " V", tvPower);
                            }
                        } else if ("01".equals(power1)) {//24V
                            tvPower.setVisibility(View.GONE);
                            if (fdata / 1000 <= 23) {
                                if (fdata / 1000 == 0) {
                                    tvPower.setTextColor(getResources().getColor(R.color.green));
                                    StringBuilder builder = new StringBuilder();
                                    ActivityTextHelper.setFormattedText("%.1f", new Object[]{ActivityTextHelper.appendResourceString(getResources(), R.string.ble_door_power, builder, (fdata / 1000))}, builder, " V", tvPower);
                                } else {
                                    tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                    StringBuilder builder = new StringBuilder();
                                    StringBuilder builder1 = builder.append(String.format("%.1f", ActivityTextHelper.appendResourceString(getResources(), R.string.ble_door_power, builder, (fdata / 1000)))).append(" V");
                                    CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_low, builder1, tvPower);
                                }
                            } else if (fdata / 1000 >= 30) {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                StringBuilder builder = new StringBuilder();
                                StringBuilder builder1 = builder.append(String.format("%.1f", ActivityTextHelper.appendResourceString(getResources(), R.string.ble_door_power, builder, (fdata / 1000)))).append(" V");
                                CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_hight, builder1, tvPower);
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                StringBuilder builder = new StringBuilder();
                                ActivityTextHelper.setFormattedText("%.1f", new Object[]{ActivityTextHelper.appendResourceString(getResources(), R.string.ble_door_power, builder, (fdata / 1000))}, builder, " V", tvPower);
                            }
                        } else if ("ff".equals(power1.toLowerCase())) {
                            tvPower.setVisibility(View.GONE);
                            imgCharge.setVisibility(View.GONE);
                        }
                    }
                    // Byte 14–16 picks the error text: 01 and 02 select a message, 00 hides the
                    // label. Other values leave it as it was.
                    if (message.length() >= 16) {
                        if ("01".equals(message.substring(14, 16))) {
                            tvPowerError1.setVisibility(View.VISIBLE);
                            tvPowerError1.setText(getResources().getString(R.string.ble_door_power2_error3));
                        }
                        if ("02".equals(message.substring(14, 16))) {
                            tvPowerError1.setVisibility(View.VISIBLE);
                            tvPowerError1.setText(getResources().getString(R.string.ble_door_power2_error4));
                        }
                        if ("00".equals(message.substring(14, 16))) {
                            tvPowerError1.setVisibility(View.GONE);
                        }
                    }
                    // Only 00 and 01 change the 24-hour mode flag. Any other byte keeps the
                    // previous value.
                    if (message.length() >= 18) {
                        if ("00".equals(message.substring(16, 18))) {
                            isOpen24Mode = false;
                        } else if ("01".equals(message.substring(16, 18))) {
                            isOpen24Mode = true;
                        }
                    }
                    if (message.length() >= 20) {
                        rotationLrft = BleProtocolHelper.parseHex(message.substring(18, 20));
                        // Kept as an int so the stopped states below can redraw the last position.
                        lastpro1 = (int) rotationLrft;
                        ActivityTextHelper.logWithFloat(new StringBuilder(), rotationLrft, "", "hasgetrotionLrft");
                    }

                    // States 0 and 1 are movements and show the loading text. States 2 and 3 are
                    // stopped positions and hide it.
                    if (doorLeft == 0) {
                        tvStatus.setText(R.string.device_wifible_doorstatus1);
                        ltvStatus.setVisibility(View.VISIBLE);
                        // Animate only on entering this state and only when no animation is
                        // already marked as running, so repeated status messages do not restart
                        // it.
                        if (!isAnim1 && lastDoorLeft != 0) {
                            if (egb18Door != 0) {
                                // Duration is proportional to the distance left: h·pos/100. With h
                                // = 10000 and pos = 40 this gives 4000. egb18Door is used in place
                                // of the reported position whenever it is non-zero.
                                slideView(imgDeviceIconegb, egb18Door, 0f, (int) (hightSleepTime1 - 0.01 * hightSleepTime1 * (100 - egb18Door)));
                            } else {
                                slideView(imgDeviceIconegb, rotationLrft, 0f, (int) (hightSleepTime1 - 0.01 * hightSleepTime1 * (100 - rotationLrft)));
                            }
                        }
                    } else if (doorLeft == 1) {
                        tvStatus.setText(R.string.device_wifible_doorstatus0);
                        ltvStatus.setVisibility(View.VISIBLE);
                        if (!isAnim1 && lastDoorLeft != 1) {
                            if (egb18Door != 0) {
                                // The duration here is h·(100−pos)/100. With h = 10000 and pos =
                                // 40 this gives 6000.
                                slideView(imgDeviceIconegb, egb18Door, 100f, (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * egb18Door));
                            } else {
                                slideView(imgDeviceIconegb, rotationLrft, 100f, (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * rotationLrft));
                            }
                        }
                    } else if (doorLeft == 3) {
                        // Position 0 means fully closed. Any other stopped position is shown as
                        // partly closed.
                        if (rotationLrft == 0) {
                            tvStatus.setText(R.string.close_all);
                        } else {
                            tvStatus.setText(R.string.device_wifible_door_c);
                        }
                        ltvStatus.setVisibility(View.GONE);
                        // Leaving another state clears the animation flag so the next movement can
                        // animate.
                        if (doorLeft != lastDoorLeft) {
                            isAnim1 = false;
                        }
                        b_2.r(new StringBuilder(), egb18signler, "", "egb18signler。。");
                        // One-shot flag: the view snaps to egb18Door with zero duration, then the
                        // flag is cleared so this happens once.
                        if (egb18signler) {
                            slideView(imgDeviceIconegb, egb18Door, egb18Door, 0);
                            egb18signler = false;
                        }
                        // These calls use duration 0, so they only place the view without
                        // animating it.
                        if (!isAnim1 && lastDoorLeft != 0) {
                            if (lastpro1 != 0) {
                                if (egb18Door != 0) {
                                    slideView(imgDeviceIconegb, egb18Door, egb18Door, 0);
                                } else {
                                    slideView(imgDeviceIconegb, lastpro1, lastpro1, 0);
                                }
                            } else {
                                slideView(imgDeviceIconegb, lastpro1, lastpro1, 0);
                            }
                        }
                    } else if (doorLeft == 2) {
                        // Position 100 means fully open. Otherwise the view is snapped to
                        // egb18Door.
                        if (rotationLrft == 100) {
                            tvStatus.setText(R.string.open_all);
                        } else {
                            tvStatus.setText(R.string.device_wifible_door_o);
                            slideView(imgDeviceIconegb, egb18Door, egb18Door, 0);
                        }
                        ltvStatus.setVisibility(View.GONE);
                        if (doorLeft != lastDoorLeft) {
                            isAnim1 = false;
                        }
                        b_2.r(new StringBuilder(), egb18signler, "", "egb18signler。。");
                        if (egb18signler) {
                            slideView(imgDeviceIconegb, egb18Door, egb18Door, 0);
                            egb18signler = false;
                        }
                        if (!isAnim1 && lastDoorLeft != 1) {
                            ActivityTextHelper.logWithFloat(new StringBuilder(), egb18Door, "", "egb18Door==");
                            if (lastpro1 != 100) {
                                if (egb18Door != 0) {
                                    slideView(imgDeviceIconegb, egb18Door, egb18Door, 0);
                                } else {
                                    slideView(imgDeviceIconegb, lastpro1, lastpro1, 0);
                                }
                            } else {
                                slideView(imgDeviceIconegb, lastpro1, lastpro1, 0);
                            }
                        }
                    }
                    // Clears the flag for any state change, including states not handled above.
                    if (doorLeft != lastDoorLeft) {
                        isAnim1 = false;
                    }
                    // Must come after every comparison above, which needs the previous state.
                    lastDoorLeft = doorLeft;
                    // The smart menu is rebuilt from scratch on every message of 28 characters or
                    // more.
                    if (message.length() >= 28) {
                        // smartMeun1 holds the two-character keys and smartMeun2 the key-prefixed
                        // entries. Both are handed to sortSmartMenuList.
                        smartMeunList.clear();
                        ArrayList<String> smartMeun1 = new ArrayList<>();
                        ArrayList<String> smartMeun2 = new ArrayList<>();
                        // The voltage checked here is read from characters 18–24, not from 28–34
                        // as above.
                        double fdata = CommonUtils.hexToInt(message.substring(18, 24));
                        if ("00".equals(message.substring(26, 28))) {
                            if (fdata / 1000 <= 11.5) {
                                String s = b_2.d(message, 28, 34, new StringBuilder("01"), "01");
                                smartMeun2.add(s);
                                // Entry 01 is added only when the voltage is non-zero.
                                if (fdata / 1000 != 0) {
                                    smartMeun1.add("01");
                                    smartMeun2.add(s);
                                }
                            } else if (fdata / 1000 >= 15) {
                                String s = b_2.d(message, 28, 34, new StringBuilder("01"), "01");
                                if (fdata / 1000 != 0) {
                                    smartMeun1.add("01");
                                    smartMeun2.add(s);
                                }
                            } else {
                                String s = b_2.d(message, 28, 34, new StringBuilder("01"), "00");
                                if (fdata / 1000 != 0) {
                                    smartMeun1.add("01");
                                    smartMeun2.add(s);
                                }
                            }
                        } else if ("01".equals(message.substring(26, 28))) {
                            if (fdata / 1000 <= 23) {
                                String s = b_2.d(message, 28, 34, new StringBuilder("01"), "01");
                                if (fdata / 1000 != 0) {
                                    smartMeun1.add("01");
                                    smartMeun2.add(s);
                                }
                            } else if (fdata / 1000 >= 30) {
                                String s = b_2.d(message, 28, 34, new StringBuilder("01"), "01");
                                if (fdata / 1000 != 0) {
                                    smartMeun1.add("01");
                                    smartMeun2.add(s);
                                }
                            } else {
                                String s = b_2.d(message, 28, 34, new StringBuilder("01"), "00");
                                if (fdata / 1000 != 0) {
                                    smartMeun1.add("01");
                                    smartMeun2.add(s);
                                }
                            }
                        }
                        if (message.length() >= 54) {
                            // The holiday fields need 54 characters. Entry 02 is added only when
                            // byte 42–44 is 01 or 02.
                            holidaystatus = BleProtocolHelper.parseHexByte(message.substring(52, 54));
                            if (TextUtils.equals(message.substring(42, 44), "01")) {
                                smartMeun2.add(b_2.d(message, 44, 48, new StringBuilder("02"), "01"));
                                smartMeun1.add("02");
                            } else if (TextUtils.equals(message.substring(42, 44), "02")) {
                                smartMeun2.add(b_2.d(message, 44, 48, new StringBuilder("02"), "02"));
                                smartMeun1.add("02");
                            }
                        }
                        // Entry 03 carries no data from the message and is always present.
                        smartMeun2.add("0300");
                        smartMeun1.add("03");
                        if (message.length() >= 52) {
                            ActivityTextHelper.addSubstring(message, 34, 42, new StringBuilder("04"), smartMeun2);
                            smartMeun1.add("04");
                        }
                        ActivityTextHelper.addSubstring(message, 12, 14, new StringBuilder("05"), smartMeun2);
                        smartMeun1.add("05");
                        if (message.length() >= 52) {
                            smartMeun2.add("06" + message.substring(48, 50));
                            ActivityTextHelper.addSubstring(message, 50, 52, new StringBuilder("07"), smartMeun2);
                            if (TextUtils.equals(message.substring(50, 52), "01")) {
                                // Handler() binds to the calling thread's looper. Each message
                                // that carries 01 here posts another delayed runnable, 2 s later.
                                new Handler().postDelayed(new NewWifiBleSmartDoorSendRunnable(this), 2000L);
                            }
                            smartMeun1.add("06");
                            smartMeun1.add("07");
                        }
                        // Built as 08 + error byte + door state + "01". Error 02 with state 01
                        // gives "08020101".
                        smartMeun2.add("08" + message.substring(14, 16) + message.substring(10, 12) + "01");
                        smartMeun1.add("08");
                        if (message.length() >= 60) {
                            Log.e("duibi", message.substring(58, 60).toUpperCase() + "===FF");
                            // FF marks the field as absent. Upper-casing makes "ff" count as
                            // absent too.
                            if (!TextUtils.equals(message.substring(58, 60).toUpperCase(), "FF")) {
                                Log.e("duibi", "jinlai");
                                ActivityTextHelper.addSubstring(message, 58, 60, new StringBuilder("10"), smartMeun2);
                                smartMeun1.add("10");
                            }
                        }
                        // Entry 11 needs a known power type, at least 64 characters and a non-zero
                        // voltage.
                        if (!"FF".equals(message.substring(26, 28).toUpperCase()) && message.length() >= 64 && fdata / 1000 != 0) {
                            ActivityTextHelper.addSubstring(message, 60, 64, new StringBuilder("11"), smartMeun2);
                            smartMeun1.add("11");
                        }
                        sortSmartMenuList(smartMeun1, smartMeun2);
                        menuadapter.setData(smartMeunList);
                        lastMsg = message;
                    }
                    // Runs for every PGB/EGB message, including ones too short to rebuild the
                    // menu.
                    refreshCustomButtons();
                }
            } else {
                if (message.length() >= 24) {
                    // Byte 10–12 == 1 means a single door, and the right-hand icons are hidden.
                    // Any other value shows two doors.
                    doorNum = CommonUtils.hexToInt(message.substring(10, 12));
                    tvPower.setVisibility(View.GONE);
                    if (doorNum == 1) {
                        imgDeviceIconR.setVisibility(View.GONE);
                        imgDeviceIconRight.setVisibility(View.GONE);
                        imgDeviceIcon2.setVisibility(View.VISIBLE);
                    } else {
                        imgDeviceIconR.setVisibility(View.VISIBLE);
                        imgDeviceIconRight.setVisibility(View.VISIBLE);
                        imgDeviceIcon2.setVisibility(View.GONE);
                    }
                    double fdata = CommonUtils.hexToInt(message.substring(18, 24));
                    Log.e("message....", (fdata / 1000) + "");
                }
                // In this branch only a value other than 1 changes the air label, which it hides.
                if (message.length() >= 26) {
                    lastAirStatus = CommonUtils.hexToInt(message.substring(24, 26));
                    if (lastAirStatus != 1) {
                        tvAirStatus.setVisibility(View.GONE);
                    }
                    if (doorNum == 0) {
                        if (message.length() >= 30) {
                            if ("01".equals(message.substring(26, 28))) {
                                tvPowerError1.setVisibility(View.VISIBLE);
                                tvPowerError1.setText(getResources().getString(R.string.ble_door_power1_error1));
                            }
                            if ("02".equals(message.substring(26, 28))) {
                                tvPowerError1.setVisibility(View.VISIBLE);
                                tvPowerError1.setText(getResources().getString(R.string.ble_door_power1_error2));
                            }
                            if ("00".equals(message.substring(26, 28))) {
                                tvPowerError1.setVisibility(View.GONE);
                            }
                            if ("01".equals(message.substring(28, 30))) {
                                tvPowerError2.setVisibility(View.VISIBLE);
                                tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error1));
                            }
                            if ("02".equals(message.substring(28, 30))) {
                                tvPowerError2.setVisibility(View.VISIBLE);
                                tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error2));
                            }
                            if ("00".equals(message.substring(28, 30))) {
                                tvPowerError2.setVisibility(View.GONE);
                            }
                        }
                        // For doorNum 0 both error labels end up hidden, whatever characters 26–30
                        // set above.
                        tvPowerError1.setVisibility(View.GONE);
                        tvPowerError2.setVisibility(View.GONE);
                    } else if (doorNum == 1) {
                        // With one door only the second error byte is shown.
                        if (message.length() >= 30) {
                            if ("01".equals(message.substring(28, 30))) {
                                tvPowerError2.setVisibility(View.VISIBLE);
                                tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error3));
                            }
                            if ("02".equals(message.substring(28, 30))) {
                                tvPowerError2.setVisibility(View.VISIBLE);
                                tvPowerError2.setText(getResources().getString(R.string.ble_door_power2_error4));
                            }
                            if ("00".equals(message.substring(28, 30))) {
                                tvPowerError2.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                if (message.length() >= 32) {
                    if ("00".equals(message.substring(30, 32))) {
                        isOpen24Mode = false;
                    } else if ("01".equals(message.substring(30, 32))) {
                        isOpen24Mode = true;
                    }
                }
                // Same voltage bands as the sliding-door branch, but the power type is read from
                // characters 32–34 and the voltage from 18–24.
                if (message.length() >= 34) {
                    tvPower.setTextColor(getResources().getColor(R.color.green));
                    double fdata = CommonUtils.hexToInt(message.substring(18, 24));
                    if ("00".equals(message.substring(32, 34))) {//12V
                        if (fdata / 1000 <= 11.5) {
                            if (fdata / 1000 == 0) {
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                StringBuilder builder = new StringBuilder();
                                ActivityTextHelper.setFormattedText("%.1f", new Object[]{ActivityTextHelper.appendResourceString(getResources(), R.string.ble_door_power, builder, (fdata / 1000))}, builder, " V", tvPower);
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                StringBuilder builder = new StringBuilder();
                                StringBuilder builder1 = builder.append(String.format("%.1f", ActivityTextHelper.appendResourceString(getResources(), R.string.ble_door_power, builder, (fdata / 1000)))).append(" V");
                                CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_low, builder1, tvPower);
                            }
                        } else if (fdata / 1000 >= 15) {
                            tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                            StringBuilder builder = new StringBuilder();
                            StringBuilder builder1 = builder.append(String.format("%.1f", ActivityTextHelper.appendResourceString(getResources(), R.string.ble_door_power, builder, (fdata / 1000)))).append(" V");
                            CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_hight, builder1, tvPower);
                        } else {
                            tvPower.setTextColor(getResources().getColor(R.color.green));
                            StringBuilder builder = new StringBuilder();
                            ActivityTextHelper.setFormattedText("%.1f", new Object[]{ActivityTextHelper.appendResourceString(getResources(), R.string.ble_door_power, builder, (fdata / 1000))}, builder, " V", tvPower);
                        }
                    } else if ("01".equals(message.substring(32, 34))) {//24V
                        if (fdata / 1000 <= 23) {
                            if (fdata / 1000 == 0) {
                                tvPower.setTextColor(getResources().getColor(R.color.green));
                                StringBuilder builder = new StringBuilder();
                                ActivityTextHelper.setFormattedText("%.1f", new Object[]{ActivityTextHelper.appendResourceString(getResources(), R.string.ble_door_power, builder, (fdata / 1000))}, builder, " V", tvPower);
                            } else {
                                tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                                StringBuilder builder = new StringBuilder();
                                StringBuilder builder1 = builder.append(String.format("%.1f", ActivityTextHelper.appendResourceString(getResources(), R.string.ble_door_power, builder, (fdata / 1000)))).append(" V");
                                CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_low, builder1, tvPower);
                            }
                        } else if (fdata / 1000 >= 30) {
                            tvPower.setTextColor(getResources().getColor(R.color.alarm_red));
                            StringBuilder builder = new StringBuilder();
                            StringBuilder builder1 = builder.append(String.format("%.1f", ActivityTextHelper.appendResourceString(getResources(), R.string.ble_door_power, builder, (fdata / 1000)))).append(" V");
                            CameraLogUtils.setResourceTextView(getResources(), R.string.ble_door_power_hight, builder1, tvPower);
                        } else {
                            tvPower.setTextColor(getResources().getColor(R.color.green));
                            StringBuilder builder = new StringBuilder();
                            ActivityTextHelper.setFormattedText("%.1f", new Object[]{ActivityTextHelper.appendResourceString(getResources(), R.string.ble_door_power, builder, (fdata / 1000))}, builder, " V", tvPower);
                        }
                    } else if ("ff".equals(message.substring(32, 34).toLowerCase())) {
                        tvPower.setVisibility(View.GONE);
                        imgCharge.setVisibility(View.GONE);
                    }
                }
                if (message.length() >= 42) {
                    // Byte value in thousands plus a fixed 2000. A byte of 10 gives 12000.
                    // hightSleepTime1 times the right door and hightSleepTime2 the left door
                    // below.
                    hightSleepTime1 = BleProtocolHelper.parseHex(message.substring(38, 40)) * 1000 + 2000;
                    hightSleepTime2 = BleProtocolHelper.parseHex(message.substring(40, 42)) * 1000 + 2000;
                }
                if (message.length() >= 38) {
                    // The right door's position comes first in the message (34–36), then the left
                    // door's (36–38).
                    int temp1 = BleProtocolHelper.parseHex(message.substring(34, 36));
                    int temp2 = BleProtocolHelper.parseHex(message.substring(36, 38));
                    rotationLrft = temp2;
                    rotationRight = temp1;
                    lastpro1 = temp2;
                    lastpro2 = temp1;
                }
                // Needs at least 16 characters.
                doorRight = BleProtocolHelper.parseHex(message.substring(12, 14));
                doorLeft = BleProtocolHelper.parseHex(message.substring(14, 16));
                StringBuilder doorLog = new StringBuilder();
                TextHelper.appendSubstring(message, 12, 16, doorLog, ",rotationLrft=");
                Log.e("door.....", doorLog.append(rotationLrft).append("rotationRight=").append(rotationRight).toString());
                //判断两个门的开关状态
                if (doorLeft != 0 && doorRight != 0) {
                    if (doorLeft != 1 && doorRight != 1) {
                        // Both doors in state 3 use the closed labels. Any other mix of stopped
                        // states uses the open labels.
                        if (doorLeft == 3 && doorRight == 3) {
                            ltvStatus.setVisibility(View.GONE);
                            if (doorNum == 1) {//1个门处理
                                if (rotationLrft == 0) {
                                    tvStatus.setText(R.string.close_all);
                                } else {
                                    tvStatus.setText(R.string.device_wifible_door_c);
                                }
                            } else {//2个门处理
                                if (rotationLrft == 0 && rotationRight == 0) {
                                    tvStatus.setText(R.string.close_all);
                                } else {
                                    tvStatus.setText(R.string.device_wifible_door_c);
                                }
                            }
                            ltvStatus.setVisibility(View.GONE);
                            if (doorLeft != lastDoorLeft) {
                                isAnim1 = false;
                            }
                            if (doorRight != lastDoorRight) {
                                isAnim2 = false;
                            }
                            // The right door is drawn only while isSignOpen is false.
                            if (!isSignOpen) {//信号关闭了
                                if (rotationRight != 0) {
                                    flipViewRight(imgDeviceIconRight, egaRightDoor, egaRightDoor, 0);
                                } else {
                                    // Positions 0–100 map to angles 0 to −80 for the right door
                                    // and 0 to 80 for the left. Position 50 gives −40 and 40.
                                    flipViewRight(imgDeviceIconRight, (float) (-0.8 * lastpro2), (float) (-0.8 * lastpro2), 0);
                                }
                            }
                            if (rotationLrft != 0) {
                                flipViewLeft(imgDeviceIcon, egaleftDoor, egaleftDoor, 0);
                            } else {
                                flipViewLeft(imgDeviceIcon, (float) (0.8 * lastpro1), (float) (0.8 * lastpro1), 0);
                            }
                        } else {
                            if (doorLeft != lastDoorLeft) {
                                isAnim1 = false;
                            }
                            if (doorRight != lastDoorRight) {
                                isAnim2 = false;
                            }
                            if (!isSignOpen) {
                                if (rotationRight != 100) {
                                    flipViewRight(imgDeviceIconRight, egaRightDoor, egaRightDoor, 0);
                                } else {
                                    flipViewRight(imgDeviceIconRight, (float) (-0.8 * lastpro2), (float) (-0.8 * lastpro2), 0);
                                }
                            }
                            if (rotationLrft != 100) {
                                flipViewLeft(imgDeviceIcon, egaleftDoor, egaleftDoor, 0);
                            } else {
                                flipViewLeft(imgDeviceIcon, (float) (0.8 * lastpro1), (float) (0.8 * lastpro1), 0);
                            }
                            ltvStatus.setVisibility(View.GONE);
                            ActivityTextHelper.logWithFloat(new StringBuilder(), rotationLrft, "", "rotationLrft==");
                            if (doorNum == 1) {//一个左门
                                if (rotationLrft == 100) {
                                    tvStatus.setText(R.string.open_all);
                                } else if (rotationLrft == 0) {
                                    tvStatus.setText(R.string.device_wifible_door_c);
                                } else {
                                    tvStatus.setText(R.string.device_wifible_door_o);
                                }
                            } else {
                                if (rotationLrft == 100 && rotationRight == 100) {
                                    tvStatus.setText(R.string.open_all);
                                } else if (rotationLrft == 0 && rotationRight == 0) {
                                    tvStatus.setText(R.string.device_wifible_door_c);
                                } else {
                                    tvStatus.setText(R.string.device_wifible_door_o);
                                }
                            }
                        }
                    } else {
                        tvStatus.setText(R.string.device_wifible_doorstatus0);
                        ltvStatus.setVisibility(View.VISIBLE);
                        if (doorNum == 1) {
                            // In single-door mode this does not check lastDoorLeft, so it relies
                            // on isAnim1 alone to avoid restarting.
                            if (doorLeft == 1 && !isAnim1) {
                                if (egaleftDoor != 0) {
                                    // Duration h·(100−pos)/100. With h = 12000 and pos = 25 this
                                    // gives 9000.
                                    flipViewLeft(imgDeviceIcon, egaleftDoor, 80f, (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * egaleftDoor));
                                } else {
                                    flipViewLeft(imgDeviceIcon, (float) (rotationLrft * 0.8), 80f, (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * rotationLrft));
                                }
                            }
                        } else {
                            if (!isSignOpen) {
                                CameraLogUtils.logWithInt(new StringBuilder("doorRight=").append(doorRight).append("lastDoorRight="), lastDoorRight, "qqqqqq");
                                if (doorRight == 1 && !isAnim2 && lastDoorRight != 1) {
                                    CameraLogUtils.logWithInt(new StringBuilder("doorRight=").append(doorRight).append("lastDoorRight="), lastDoorRight, "qqqqqq");
                                    if (egaRightDoor != 0) {
                                        flipViewRight(imgDeviceIconRight, egaRightDoor, -80f, (int) (hightSleepTime1 + hightSleepTime1 * 0.01 * egaRightDoor));
                                    } else {
                                        flipViewRight(imgDeviceIconRight, (float) (rotationRight * -0.8), -80f, (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * rotationRight));
                                    }
                                }
                            }
                            CameraLogUtils.logWithInt(new StringBuilder("doorLeft=").append(doorLeft).append("lastDoorLeft="), lastDoorLeft, "qqqqqq");
                            if (doorLeft == 1 && !isAnim1 && (lastDoorLeft != 1)) {
                                Log.e("qqqqqq1111", "doorLeft=" + doorLeft + "lastDoorLeft=" + lastDoorLeft);
                                LogHelper.logWithInt(new StringBuilder(), lastDoorLeft, "", "door..222");
                                if (egaleftDoor != 0) {
                                    flipViewLeft(imgDeviceIcon, egaleftDoor, 80f, (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * egaleftDoor));
                                } else {
                                    flipViewLeft(imgDeviceIcon, (float) (rotationLrft * 0.8), 80f, (int) (hightSleepTime2 - hightSleepTime2 * 0.01 * rotationLrft));
                                }
                            }
                        }
                    }
                } else {
                    tvStatus.setText(R.string.device_wifible_doorstatus1);
                    ltvStatus.setVisibility(View.VISIBLE);
                    if (doorNum == 1) {
                        if (doorLeft == 0) {
                            CameraLogUtils.logWithInt(new StringBuilder("daozhe...==="), lastDoorLeft, "到这");
                            if (!isAnim1 && lastDoorLeft != 0) {
                                CameraLogUtils.logWithInt(new StringBuilder("daozhe==="), lastDoorLeft, "到这");
                                if (egaleftDoor != 0) {
                                    // Duration h·pos/100. With h = 12000 and pos = 25 this gives
                                    // 3000.
                                    flipViewLeft(imgDeviceIcon, egaleftDoor, 0f, (int) (hightSleepTime2 - 0.01 * hightSleepTime2 * (100 - egaleftDoor)));
                                } else {
                                    flipViewLeft(imgDeviceIcon, (float) (rotationLrft * 0.8), 0f, (int) (hightSleepTime2 - 0.01 * hightSleepTime2 * (100 - rotationLrft)));
                                }
                            }
                        }
                    } else {
                        if (!isSignOpen) {
                            CameraLogUtils.logWithInt(new StringBuilder("doorRight=").append(doorRight).append("lastDoorRight="), lastDoorRight, "qqqqqq");
                            if (doorRight == 0 && lastDoorRight != 0) {
                                CameraLogUtils.logWithInt(new StringBuilder("doorRight=").append(doorRight).append("lastDoorRight="), lastDoorRight, "qqqqqq111");
                                if (!isAnim2) {
                                    if (egaRightDoor != 0) {
                                        flipViewRight(imgDeviceIconRight, egaRightDoor, 0f, (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * (egaRightDoor + 100)));
                                    } else {
                                        flipViewRight(imgDeviceIconRight, (float) (rotationRight * -0.8), 0f, (int) (hightSleepTime1 - hightSleepTime1 * 0.01 * (100 - rotationRight)));
                                    }
                                }
                            }
                        }
                        CameraLogUtils.logWithInt(new StringBuilder("doorLeft=").append(doorLeft).append("lastDoorLeft="), lastDoorLeft, "qqqqqq");
                        if (doorLeft == 0 && !isAnim1 && lastDoorLeft != 0) {
                            CameraLogUtils.logWithInt(new StringBuilder("doorLeft=").append(doorLeft).append("lastDoorLeft="), lastDoorLeft, "qqqqqqt11111");
                            if (egaleftDoor != 0) {
                                flipViewLeft(imgDeviceIcon, egaleftDoor, 0f, (int) (hightSleepTime2 - 0.01 * hightSleepTime2 * (100 - egaleftDoor)));
                            } else {
                                flipViewLeft(imgDeviceIcon, (float) (rotationLrft * 0.8), 0f, (int) (hightSleepTime2 - 0.01 * hightSleepTime2 * (100 - rotationLrft)));
                            }
                        }
                    }
                }
                // Updated only after every transition check above has used the previous values.
                lastDoorLeft = doorLeft;
                lastDoorRight = doorRight;
                // The menu for two-door devices is rebuilt only from messages of 42 characters or
                // more.
                if (message.length() >= 42) {
                    ArrayList<String> smartMeun1 = new ArrayList<>();
                    smartMeunList1.clear();
                    double fdata = CommonUtils.hexToInt(message.substring(18, 24));
                    // When byte 16–18 is 1, the last argument is 02 whatever the voltage.
                    // Otherwise it is 01 outside the normal band and 00 inside it.
                    int charge = CommonUtils.hexToInt(message.substring(16, 18));
                    if ("00".equals(message.substring(32, 34))) {
                        String s;
                        if (fdata / 1000 <= 11.5) {
                            s = charge == 1 ? b_2.d(message, 18, 24, new StringBuilder("01"), "02")
                                    : b_2.d(message, 18, 24, new StringBuilder("01"), "01");
                        } else if (fdata / 1000 >= 15) {
                            s = charge == 1 ? b_2.d(message, 18, 24, new StringBuilder("01"), "02")
                                    : b_2.d(message, 18, 24, new StringBuilder("01"), "01");
                        } else {
                            s = charge == 1 ? b_2.d(message, 18, 24, new StringBuilder("01"), "02")
                                    : b_2.d(message, 18, 24, new StringBuilder("01"), "00");
                        }
                        if (fdata / 1000 != 0) {
                            smartMeun1.add("01");
                            smartMeunList1.add(s);
                        }
                        // lastCharge is updated only when the power type is 00 or 01.
                        lastCharge = charge;
                    } else if ("01".equals(message.substring(32, 34))) {
                        String s;
                        if (fdata / 1000 <= 23) {
                            s = charge == 1 ? b_2.d(message, 18, 24, new StringBuilder("01"), "02")
                                    : b_2.d(message, 18, 24, new StringBuilder("01"), "01");
                        } else if (fdata / 1000 >= 30) {
                            s = charge == 1 ? b_2.d(message, 18, 24, new StringBuilder("01"), "02")
                                    : b_2.d(message, 18, 24, new StringBuilder("01"), "01");
                        } else {
                            s = charge == 1 ? b_2.d(message, 18, 24, new StringBuilder("01"), "02")
                                    : b_2.d(message, 18, 24, new StringBuilder("01"), "00");
                        }
                        if (fdata / 1000 != 0) {
                            smartMeun1.add("01");
                            smartMeunList1.add(s);
                        }
                        lastCharge = charge;
                    }
                    // Holiday status and entry 02 need at least 62 characters.
                    if (message.length() >= 62) {
                        holidaystatus = BleProtocolHelper.parseHexByte(message.substring(60, 62));
                        String s1;
                        if (TextUtils.equals(message.substring(50, 52), "01")) {
                            s1 = b_2.d(message, 52, 56, new StringBuilder("02"), "01");
                            smartMeun1.add("02");
                        } else if (TextUtils.equals(message.substring(50, 52), "02")) {
                            s1 = b_2.d(message, 52, 56, new StringBuilder("02"), "02");
                            smartMeun1.add("02");
                        } else {
                            s1 = "";
                        }
                        smartMeunList1.add(s1);
                    }
                    smartMeunList1.add("0300");
                    smartMeun1.add("03");
                    // Entries 04, 06 and 07 need 60 characters.
                    if (message.length() >= 60) {
                        smartMeun1.add("04");
                        smartMeunList1.add("04" + message.substring(42, 50));
                    }
                    smartMeunList1.add("05" + message.substring(24, 26));
                    smartMeun1.add("05");
                    if (message.length() >= 60) {
                        lastAlarm = message.substring(56, 58);
                        smartMeunList1.add("06" + message.substring(56, 58));
                        smartMeunList1.add("07" + message.substring(58, 60));
                        smartMeun1.add("06");
                        smartMeun1.add("07");
                    }
                    // One door emits only entry 09 (left error byte + left state + "01"). Two
                    // doors emit 08 for the right door and 09 for the left, each ending in "00".
                    if (doorNum == 1) {
                        smartMeunList1.add("09" + message.substring(28, 30) + message.substring(14, 16) + "01");
                        smartMeun1.add("09");
                    } else {
                        smartMeunList1.add("08" + message.substring(26, 28) + message.substring(12, 14) + "00");
                        smartMeunList1.add("09" + message.substring(28, 30) + message.substring(14, 16) + "00");
                        smartMeun1.add("08");
                        smartMeun1.add("09");
                    }
                    // Entries 10 and 11 need 72 characters. Entry 10 is skipped when its byte is
                    // FF, and entry 11 when the power type is FF or the voltage is zero.
                    if (message.length() >= 72) {
                        Log.e("duibi", message.substring(70, 72).toUpperCase() + "===FF");
                        if (!TextUtils.equals(message.substring(70, 72).toUpperCase(), "FF")) {
                            Log.e("duibi", "jinlai");
                            smartMeunList1.add("10" + message.substring(70, 72));
                            smartMeun1.add("10");
                        }
                        if (!"FF".equals(message.substring(32, 34).toUpperCase()) && fdata / 1000 != 0) {
                            smartMeunList1.add("11" + message.substring(64, 68));
                            smartMeun1.add("11");
                        }
                    }
                    sortSmartMenuList(smartMeun1, smartMeunList1);
                    menuadapter.setData(smartMeunList);
                    lastMsg = message;
                }
            }
        }
    }
}
