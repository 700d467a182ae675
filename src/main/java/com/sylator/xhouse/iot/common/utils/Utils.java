/*
 * Static helpers for the app's Android screens, grouped by what they return. Most methods map a
 * device-type, room, menu, brand or icon-name string to a drawable or string resource through an
 * if/else chain, where the first equal literal wins and an unmatched or null input gets a fixed
 * fallback. A second group builds and reads space-separated hex text for Bluetooth frames, and
 * pareUserJson turns a server JSON object into a User. The rest wrap platform calls: screen size,
 * dp conversion, camera and location checks, picking a photo path, and a logout that clears
 * SharedPreferences, JPush aliases and the session fields in AppConstants. Only dip2px keeps state
 * between calls, in the cached destiny field.
 */
package com.sylator.xhouse.iot.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.hardware.Camera;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.DatePicker;

import cn.jpush.android.api.JPushInterface;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.XHouseApplication;
import app.constants.AppConstants;
import com.sylator.xhouse.iot.entity.User;
import com.sylator.xhouse.iot.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import org.json.JSONObject;

/**
 * All members are static, so the class is used without an instance. Most string tests are written
 * as literal.equals(value), which lets a null argument fall through to the method's fallback
 * instead of throwing.
 */
public class Utils {

    /**
     * Queues msg as the Message obj, with what set to type, so the handler's handleMessage
     * receives it on the handler's own thread. A null handler makes the call a no-op instead of
     * throwing.
     */
    public static void sendHandlerMsg(Handler handler , String msg , int type){
        if(handler == null) return;

        // obtainMessage takes a Message from the shared pool that is already targeted at this
        // handler, so no new Message is allocated per send.
        Message handlerMsg = handler.obtainMessage();
        handlerMsg.what = type;
        handlerMsg.obj = msg;

        handler.sendMessage(handlerMsg);
    }

    /**
     * 获取用户登录的昵称
     * @param currUser
     * @return
     */
    public static String getShowName(User currUser){
        // currUser must not be null. The nickname wins when it is real text. Null, "" or the
        // literal text "null", which pareUserJson stores when the server sends a JSON null, fall
        // back to the account. The account is returned as is, even if it is itself empty.
        String nickname = currUser.getNickName();

        String account = currUser.getAccount();

        if(nickname == null || "".equals(nickname) || "null".equals(nickname)) return account;

        return nickname;

    }

    /**
     * Returns true for null, "" and the exact lowercase text "null". Unlike checkStringIsEmpty, it
     * treats "NULL" and "Null" as real text, and whitespace such as " " counts as non-empty.
     * Example: "null" gives true, "Null" gives false.
     */
    public static boolean textIsEmpty(String str){
        if(str == null || "".equals(str) || "null".equals(str))
            return true;

        return false;

    }

    /**
     * Picks the home-list icon for a device type. The initial bluetooth icon is only a
     * placeholder: every path through the chain assigns again, and the last else assigns the
     * infrared-repeater icon, so null or unknown types end up with that icon. Several types share
     * one image; for example "RF_ONE_LCP", "RF_DP", "ZIGBEE_ONE_LCP" and "WIFI_ONE_LCP" all give
     * home_light_1. A new type needs its own branch before the final else, or it falls into the
     * repeater icon.
     */
    public static int getDeviceResourceIDByType(String deviceType){
        int id = R.mipmap.home_bluetooth;

        // Each literal appears only once in the whole chain, so reordering branches does not
        // change any result.
        if("RF_GH".equals(deviceType) || "LORA_HOST".equals(deviceType)){
            id = R.mipmap.home_rf_gateway_host;

        }else if("RF_RGH".equals(deviceType)){
            id = R.mipmap.home_rf_rgh;
        }else {

            // Bluetooth, lock, Zigbee, WiFi, camera, LoRa and GSM types are all resolved in this
            // nested chain. "BLUETOOTH_CONTROL" and "BLUETOOTH_BleTKM" get the same icon as the
            // placeholder, but only through their explicit branch, because the final else would
            // otherwise override it.
            if("RF_RC".equals(deviceType))
                id = R.mipmap.home_rf_remote;

            else if("RF_ONE_LCP".equals(deviceType) || "RF_DP".equals(deviceType))
                id = R.mipmap.home_light_1;

            else if("RF_TWO_LCP".equals(deviceType))
                id = R.mipmap.home_light_2;

            else if("RF_THREE_LCP".equals(deviceType))
                id = R.mipmap.home_light_3;

            else if("RF_CC".equals(deviceType))
                id = R.mipmap.home_curtain;

            else if("RF_OW".equals(deviceType) || "RF_ROW".equals(deviceType))
                id = R.mipmap.home_window_flat_open;

            else if("RF_SW".equals(deviceType) | "RF_RSW".equals(deviceType))
                id = R.mipmap.home_window_panning;

            else if("RF_SDC".equals(deviceType))
                id = R.mipmap.home_door_pan;

            else if("RF_ODC".equals(deviceType))
                id = R.mipmap.home_door_flat_open;

            else if("RF_SS".equals(deviceType))
                id = R.mipmap.home_smart_socket;

            else if("RF_LRC".equals(deviceType))
                id = R.mipmap.home_learn_rf_remote;

            else if("BLUETOOTH_CONTROL".equals(deviceType) || "BLUETOOTH_BleTKM".equals(deviceType))
                id = R.mipmap.home_bluetooth;

            else if("BLUETOOTH_CONTROL_092".equals(deviceType))
                id = R.mipmap.home_ble092;
            else if("SMART_LOCK".equals(deviceType) || "NB_LOCK".equals(deviceType))
                id = R.mipmap.home_lock;

            else if("ZIGBEE_ONE_LCP".equals(deviceType))
                id = R.mipmap.home_light_1;

            else if("ZIGBEE_TWO_LCP".equals(deviceType))
                id = R.mipmap.home_light_2;

            else if("ZIGBEE_THREE_LCP".equals(deviceType))
                id = R.mipmap.home_light_3;

            else if("ZIGBEE_SS".equals(deviceType) || "WIFI_SS".equals(deviceType))
                id = R.mipmap.home_smart_socket;

            else if("WIFI_SS86".equals(deviceType))
                id = R.mipmap.home_wifi_wall_socket86;

            else if("WIFI_SSMINI".equals(deviceType))
                id = R.mipmap.home_wifi_smart;

            else if("WIFI_SSUS".equals(deviceType))
                id = R.mipmap.home_wifi_wall_socket_us;

            else if("WIFI_ONE_LCP".equals(deviceType))
                id = R.mipmap.home_light_1;

            else if("WIFI_TWO_LCP".equals(deviceType))
                id = R.mipmap.home_light_2;

            else if("WIFI_THREE_LCP".equals(deviceType))
                id = R.mipmap.home_light_3;

            else if("WIFI_CONTROL".equals(deviceType))
                id = R.mipmap.home_wifi_control;

            else if("WIFI_REMOTE_CONTROL".equals(deviceType))
                id = R.mipmap.home_wifi_control_pro;

            else if("WIFI_RC_MINI".equals(deviceType) || "WIFI_SM05_02".equals(deviceType))
                id = R.mipmap.home_wifi_rc_mini;

            else if("WIFI_RF_CONTROL".equals(deviceType) || "WIFI_SM18_03".equals(deviceType))
                id = R.mipmap.home_wifi_rf_control;

            else if("WIFI_ROLLING_DOOR".equals(deviceType) ||"BLUETOOTH_RD".equals(deviceType))
                id = R.mipmap.home_wifi_rolling_door;
            else if("JW".equals(deviceType))
                id = R.mipmap.home_camera_gw;
            else if("XM".equals(deviceType))
                id = R.mipmap.home_xm_camrea;
            else if("LORA_AH".equals(deviceType))
                id = R.mipmap.home_lora_alarm;
            else if("LORA_BD".equals(deviceType))
                id = R.mipmap.home_lora_ir_sensor;
            else if("LORA_DM".equals(deviceType))
                id = R.mipmap.home_lora_door_sensor;
            else if("LORA_EB".equals(deviceType))
                id = R.mipmap.home_lora_eb;
            else if("LORA_IC".equals(deviceType))
                id = R.mipmap.home_lora_ic;
            else if("LORA_SA".equals(deviceType))
                id = R.mipmap.home_lora_sa;
            else if("RF_WS".equals(deviceType))
                id = R.mipmap.home_rf_ws;
            else if("GSM_CONTROL".equals(deviceType))//4G01
                id = R.mipmap.home_4g01;
            else if("LORA_GSM_HOST".equals(deviceType))//lora网关gsm
                id = R.mipmap.home_lorahostgsm;
            else if("WIFI_SMART_GATE".equals(deviceType) ||"GSM_SMART_GATE".equals(deviceType))//wifi 门开关
                id = R.mipmap.home_wifiandgsm;
            else if("JW_RF".equals(deviceType) ||"XM_RF".equals(deviceType))//wifi4合1摄像机
                id = R.mipmap.home_camera_rf_gw;
            else if("BLUETOOTH_EGB18".equals(deviceType) ||"WIFIANDBLE_EGB18".equals(deviceType))
                id = R.mipmap.home_egb18;
            else if("BLUETOOTH_EGA15".equals(deviceType)||"WIFIANDBLE_EGA15".equals(deviceType)||"BLUETOOTH_EGA17".equals(deviceType))
                id = R.mipmap.home_ega14;
            else if("WIFI_TRANSPONDER".equals(deviceType))//wifi 转发器
                id = R.mipmap.home_wifi_transponder;
            else
                id = R.mipmap.home_infrared_repeater;
        }

        // Never 0, since every branch, including the fallback, yields a real mipmap ID. This
        // differs from getImgByDeviceType and getGroupImgByType, which return 0 for unknown types.
        return id;
    }

    /**
     * 根据设备类型获取图标Id
     * @param deviceType
     * @return
     */
    public static int getDeviceIconResourceIDByType(String deviceType){
        // Maps numeric appliance codes, passed as strings, to icons. The codes are compared as
        // exact text, so "07" or " 7" do not match "7". Null, empty and unlisted codes such as "4"
        // keep the infrared-repeater default. Example: "12" gives device_sweepingrobot.
        int iconId = R.mipmap.device_infrared_repeater;


        // The empty branch lets null and "" skip the chain and keep the default icon.
        if(deviceType == null || "".equals(deviceType)){

        }else if("7".equals(deviceType))
            iconId = R.mipmap.device_air_condition;
        else if("6".equals(deviceType))
            iconId = R.mipmap.device_fan;
        else if("15".equals(deviceType))
            iconId = R.mipmap.device_air_cleaner;
        else if("13".equals(deviceType))
            iconId = R.mipmap.device_audio;
        else if("3".equals(deviceType))
            iconId = R.mipmap.device_dvd;
        else if("1".equals(deviceType))
            iconId = R.mipmap.device_tv_top_box;
        else if("2".equals(deviceType))
            iconId = R.mipmap.device_tv;
        else if("10".equals(deviceType))
            iconId = R.mipmap.device_tv_box;
        else if("8".equals(deviceType))
            iconId = R.mipmap.device_smart_lamp;
        else if("12".equals(deviceType))
            iconId = R.mipmap.device_sweepingrobot;

        return iconId;
    }

    /**
     * 设备类型转设备图标 新
     * @param deviceType
     * @return
     */

    public static int getImgByDeviceType(String deviceType) {
        // Maps a device type to the detail-screen image. The light_1 starting value is replaced on
        // every path, and the final else sets 0, so an unknown or null type returns 0. That is not
        // a valid resource ID, so callers must check it before use. Some pairings differ from
        // getDeviceResourceIDByType: "RF_DP" gets light_3 here, cameras use "CAMERA" rather than
        // "JW", and "RF_RGH" is not listed, so it yields 0.
        int imgRsc = R.mipmap.device_light_1;

        if ("RF_RC".equals(deviceType))
            imgRsc = R.mipmap.device_rf_remote;

        else if ("RF_ONE_LCP".equals(deviceType))
            imgRsc = R.mipmap.device_light_1;

        else if ("RF_TWO_LCP".equals(deviceType))
            imgRsc = R.mipmap.device_light_2;

        else if ("RF_THREE_LCP".equals(deviceType))
            imgRsc = R.mipmap.device_light_3;

        else if ("RF_DP".equals(deviceType))
            imgRsc = R.mipmap.device_light_3;

        else if ("RF_CC".equals(deviceType))
            imgRsc = R.mipmap.device_curtain;

        else if ("RF_OW".equals(deviceType) || "RF_ROW".equals(deviceType))
            imgRsc = R.mipmap.device_window_flat_open;

        else if ("RF_SW".equals(deviceType) || "RF_RSW".equals(deviceType))
            imgRsc = R.mipmap.device_window_panning;

        else if ("RF_SDC".equals(deviceType))
            imgRsc = R.mipmap.device_door_pan;

        else if ("RF_ODC".equals(deviceType))
            imgRsc = R.mipmap.device_door_flat_open;

        else if ("RF_SS".equals(deviceType))
            imgRsc = R.mipmap.device_smart_socket;

        else if ("RF_LRC".equals(deviceType))
            imgRsc = R.mipmap.device_learn_rf_remote;

        else if ("RF_GH".equals(deviceType) || "LORA_HOST".equals(deviceType))
            imgRsc = R.mipmap.device_rf_gateway;

        else if ("SMART_LOCK".equals(deviceType) || "NB_LOCK".equals(deviceType))
            imgRsc = R.mipmap.device_lock;

        else if ("BLUETOOTH_CONTROL".equals(deviceType))
            imgRsc = R.mipmap.device_bluetooth;

        else if ("ZIGBEE_ONE_LCP".equals(deviceType))
            imgRsc = R.mipmap.device_light_1;

        else if ("ZIGBEE_TWO_LCP".equals(deviceType))
            imgRsc = R.mipmap.device_light_2;

        else if ("ZIGBEE_THREE_LCP".equals(deviceType))
            imgRsc = R.mipmap.device_light_3;

        else if ("ZIGBEE_SS".equals(deviceType) || "WIFI_SS".equals(deviceType))
            imgRsc = R.mipmap.device_smart_socket;

        else if ("WIFI_SS86".equals(deviceType))
            imgRsc = R.mipmap.device_wifi_wall_socket86;

        else if ("WIFI_SSMINI".equals(deviceType))
            imgRsc = R.mipmap.device_wifi_smart;

        else if ("WIFI_SSUS".equals(deviceType))
            imgRsc = R.mipmap.device_wifi_wall_socket_us;

        else if ("WIFI_ONE_LCP".equals(deviceType))
            imgRsc = R.mipmap.device_light_1;

        else if ("WIFI_TWO_LCP".equals(deviceType))
            imgRsc = R.mipmap.device_light_2;

        else if ("WIFI_THREE_LCP".equals(deviceType))
            imgRsc = R.mipmap.device_light_3;

        else if ("WIFI_CONTROL".equals(deviceType))
            imgRsc = R.mipmap.device_wifi_control;

        else if ("WIFI_REMOTE_CONTROL".equals(deviceType))
            imgRsc = R.mipmap.device_wifi_control_pro;

        else if ("WIFI_RC_MINI".equals(deviceType) || "WIFI_SM05_02".equals(deviceType))
            imgRsc = R.mipmap.device_wifi_rc_mini;

        else if ("WIFI_RF_CONTROL".equals(deviceType))
            imgRsc = R.mipmap.device_wifi_rf_control;

        else if ("WIFI_ROLLING_DOOR".equals(deviceType) || "BLUETOOTH_RD".equals(deviceType))
            imgRsc = R.mipmap.device_wifi_rolling_door;

        else if ("CAMERA".equals(deviceType))
            imgRsc = R.mipmap.device_camera_gw;
        else if ("XM".equals(deviceType))
            imgRsc = R.mipmap.device_xm_camera;
        else if ("LORA_AH".equals(deviceType))
            imgRsc = R.mipmap.deviced_lora_alarm;
        else if ("LORA_BD".equals(deviceType))
            imgRsc = R.mipmap.deviced_lora_ir_sensor;
        else if ("LORA_DM".equals(deviceType) || "LORA_EB".equals(deviceType)
                || "LORA_IC".equals(deviceType) || "LORA_SA".equals(deviceType))
            imgRsc = R.mipmap.deviced_lora_door_sensor;
        else if ("RF_WS".equals(deviceType))
            imgRsc = R.mipmap.device_rf_ws;
        else if ("BLUETOOTH_CONTROL_092".equals(deviceType))
            imgRsc = R.mipmap.device_ble092;
        else if ("BLUETOOTH_CONTROL_CO".equals(deviceType))
            imgRsc = R.mipmap.device_ble_co;
        else if ("BLUETOOTH_EGB18".equals(deviceType) ||"WIFIANDBLE_EGB18".equals(deviceType))
            imgRsc= R.mipmap.device_egb18;
        else if ("BLUETOOTH_EGA15".equals(deviceType)||"WIFIANDBLE_EGA15".equals(deviceType)||"BLUETOOTH_EGA17".equals(deviceType))
            imgRsc= R.mipmap.device_ega14;
        else if ("WIFI_TRANSPONDER".equals(deviceType))
            imgRsc = R.mipmap.device_wifi_transponder;
        else if ("WIFI_SM18_03".equals(deviceType))
            imgRsc = R.mipmap.device_wifi_rf_control;
        else
            imgRsc = 0;

        return imgRsc;
    }

    /**
     * Translates a short model code to the device-type string that the icon methods understand;
     * "EGA14" and "EGA15" both map to "WIFIANDBLE_EGA15". Null or unknown codes return "" rather
     * than null, so the result can go straight into the icon lookups, where "" takes each method's
     * fallback. Example: "SM18W03" gives "WIFI_SM18_03", which getImgByDeviceType resolves to
     * device_wifi_rf_control.
     */
    public static String getBleByDeviceType(String deviceType) {
        String blePrefix = "";

        if ("EGA14".equals(deviceType) || "EGA15".equals(deviceType))
            blePrefix = "WIFIANDBLE_EGA15";
        else if("EGB18".equals(deviceType))
            blePrefix = "WIFIANDBLE_EGB18";
        else if("DP".equals(deviceType))
            blePrefix = "WIFI_TRANSPONDER";
        else if ("SM05W".equals(deviceType))
            blePrefix = "WIFI_RC_MINI";
        else if("CL".equals(deviceType))
            blePrefix = "WIFI_CONTROL";
        else if("SM05_02".equals(deviceType))
            blePrefix = "WIFI_SM05_02";
        else if("SM18W03".equals(deviceType))
            blePrefix = "WIFI_SM18_03";
        return blePrefix;
    }

    /**
     * 解析用户信息数据
     * @param jsonObject
     * @return
     */
    public static User pareUserJson(JSONObject jsonObject){
        // Builds a User from the server's user object, or returns null. getLong and getString
        // throw when a key is missing, so all eleven keys must be present. Any exception,
        // including a bad number, lands in the catch, and the whole result becomes null rather
        // than a partly filled User.
        User currUser = null;
        try{

            // The same id fills both userId and id. getLong also accepts a numeric string, but
            // non-numeric text throws and ends the parse.
            Long id = jsonObject.getLong("id");
            String name = jsonObject.getString("name");
            String saasCode = jsonObject.getString("saasCode");
            String phone = jsonObject.getString("phone");
            String email = jsonObject.getString("email");
            String nickName = jsonObject.getString("nickName");
            String profilePhoto = jsonObject.getString("profilePhoto");
            String thirdType = jsonObject.getString("thirdType");
            String thirdNo = jsonObject.getString("thirdNo");

            // Read as text so that a JSON null (seen as "null") or "" becomes 0 instead of
            // failing. Any other non-integer text, such as "1.5", throws NumberFormatException and
            // makes the method return null.
            String bindDevicesStr = jsonObject.getString("bindDevices");
            int bindDevices = 0;
            if(bindDevicesStr != null && !"null".equals(bindDevicesStr) && !"".equals(bindDevicesStr)){
                bindDevices = Integer.parseInt(bindDevicesStr);
            }

            // Follows the same rule as bindDevices: values that look missing give 0, and
            // unparsable ones abort the whole parse.
            String thirdFirstLoginStr = jsonObject.getString("thirdFirstLogin");
            int thirdFirstLogin = 0;
            if(thirdFirstLoginStr != null && !"null".equals(thirdFirstLoginStr) && !"".equals(thirdFirstLoginStr)){
                thirdFirstLogin = Integer.parseInt(thirdFirstLoginStr);
            }

            // The User is created only after every field has been read, so a failure never leaves
            // a half-built object behind.
            currUser = new User();
            currUser.setUserId(id);
            currUser.setId(id);
            currUser.setName(name);
            currUser.setSaasCode(saasCode);

            currUser.setPhone(phone);
            currUser.setEmail(email);
            currUser.setNickName(nickName);
            currUser.setProfilePhoto(profilePhoto);
            currUser.setThirdType(thirdType);
            currUser.setThirdNo(thirdNo);

            currUser.setBindDevices(bindDevices);
            currUser.setThirdFirstLogin(thirdFirstLogin);

            // The login account is chosen in priority order: email, then phone, then the
            // third-party number. Example: email "null" and phone "555" give account "555" with
            // isthird 0. With email and phone both empty but thirdNo set, the nickname becomes the
            // account and isthird is 1.
            if(email == null || "".equals(email) || "null".equals(email)){
                if(phone == null || "".equals(phone) || "null".equals(phone)){
                    if(thirdNo == null || "".equals(thirdNo) || "null".equals(thirdNo)){
                        // With no usable email, phone or thirdNo, the name becomes the account,
                        // and isthird keeps whatever the User constructor set.
                        currUser.setAccount(name);
                    }else{
                        currUser.setAccount(nickName);
                        currUser.setIsthird(1);// 1代表第三方，0不是
                    }
                }else{
                    currUser.setAccount(phone);
                    currUser.setIsthird(0);
                }
            }else{
                currUser.setAccount(email);
                currUser.setIsthird(0);
            }

            // 设置更新时间
            currUser.setLastUpTime(System.currentTimeMillis());

        }catch (Exception e){
            // Any failure, from a missing key to a bad number, is reported only as a null return;
            // nothing is logged.
            currUser = null;
        }

        return currUser;
    }


    /**
     * Probes the default camera through the legacy Camera API by opening it and releasing it at
     * once. open throws when the camera is held by another app, disabled or not permitted, which
     * gives false. When open returns null, as it does on a device with no back-facing camera, the
     * method still reports true.
     */
    public static boolean isCameraCanUse(){
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
        } catch (Exception e) {
            canUse = false;
        }

        if(canUse) {
            if(mCamera != null){
                // Releasing here is required. Keeping the handle would make every later open fail,
                // including the one on the real camera screen.
                mCamera.release();
            }
        }
        return canUse;
    }

    /**
     * 检测字符串是否为空
     * 不为空则返回原文本
     * 为空返回默认文本
     * @param str
     * @return
     */
    public static String checkStringIsEmpty(String str, String defaultStr){
        // Returns defaultStr for null, "" and the three spellings "null", "NULL" and "Null". Other
        // mixed cases such as "nULL", and blank text like "  ", are returned unchanged. Example:
        // ("Null", "-") gives "-", while (" ", "-") gives " ".
        if(str == null || "".equals(str) || "null".equals(str) || "NULL".equals(str) || "Null".equals(str))
            return defaultStr;

        return str;
    }

    /**
     * Applies the same test as the two-argument form, returning true wherever that one would
     * return the default.
     */
    public static boolean checkStringIsEmpty(String str){
        if(str == null || "".equals(str) || "null".equals(str) || "NULL".equals(str) || "Null".equals(str)) return true;

        return false;
    }

    /**
     * 根据设备类型获取类型名称
     * @param deviceType
     * @return
     */
    public static String getDeviceTypeName(Context context,String deviceType){
        // Looks up a localized type name for fewer types than the icon methods cover; LoRa,
        // camera, lock, Bluetooth, gateway and GSM types, among others, return "". context is used
        // only inside a matching branch, so a null context with an unknown type still returns ""
        // without error. "WIFI_SS86" and "WIFI_SSUS" share one string.
        String typeName = "";

        if("RF_RC".equals(deviceType))
            typeName = context.getResources().getString(R.string.add_device_txt_rf_remote);

        else if("RF_ONE_LCP".equals(deviceType))
            typeName = context.getResources().getString(R.string.rf_device_txt_light1);

        else if("RF_TWO_LCP".equals(deviceType))
            typeName = context.getResources().getString(R.string.rf_device_txt_light2);

        else if("RF_THREE_LCP".equals(deviceType))
            typeName = context.getResources().getString(R.string.rf_device_txt_light3);

        else if("RF_DP".equals(deviceType))
            typeName = context.getResources().getString(R.string.rf_device_txt_dimming_panel);

        else if("RF_CC".equals(deviceType))
            typeName = context.getResources().getString(R.string.opt_log_txt_title_curtain);

        else if("RF_OW".equals(deviceType) || "RF_ROW".equals(deviceType))
            typeName = context.getResources().getString(R.string.rf_device_txt_ow);

        else if("RF_SW".equals(deviceType) | "RF_RSW".equals(deviceType))
            typeName = context.getResources().getString(R.string.rf_device_txt_sw);

        else if("RF_ODC".equals(deviceType))
            typeName = context.getResources().getString(R.string.rf_device_txt_odc);

        else if("RF_SDC".equals(deviceType))
            typeName = context.getResources().getString(R.string.rf_device_txt_sdc);

        else if("RF_SS".equals(deviceType))
            typeName = context.getResources().getString(R.string.rf_device_txt_ss);

        else if("RF_LRC".equals(deviceType))
            typeName = context.getResources().getString(R.string.rf_device_txt_lrc);

        else if("ZIGBEE_ONE_LCP".equals(deviceType))
            typeName = context.getResources().getString(R.string.add_device_txt_light_1_zb);

        else if("ZIGBEE_TWO_LCP".equals(deviceType))
            typeName = context.getResources().getString(R.string.add_device_txt_light_2_zb);

        else if("ZIGBEE_THREE_LCP".equals(deviceType))
            typeName = context.getResources().getString(R.string.add_device_txt_light_3_zb);

        else if("ZIGBEE_SS".equals(deviceType))
            typeName = context.getResources().getString(R.string.add_device_txt_ss_zb);

        else if("WIFI_SS".equals(deviceType))
            typeName = context.getResources().getString(R.string.add_device_txt_wifi_socket);

        else if("WIFI_SS86".equals(deviceType))//wifi墙壁插座
            typeName = context.getResources().getString(R.string.wifi_device_txt_wall_outlet);
        else if("WIFI_SSMINI".equals(deviceType))//_06T wifi智能插座
            typeName = context.getResources().getString(R.string.add_device_txt_wifi_smart);
        else if("WIFI_SSUS".equals(deviceType))//wifi墙壁插座
            typeName = context.getResources().getString(R.string.wifi_device_txt_wall_outlet);

        else if("WIFI_ONE_LCP".equals(deviceType))
            typeName = context.getResources().getString(R.string.add_device_txt_light_control_wifi1);

        else if("WIFI_TWO_LCP".equals(deviceType))
            typeName = context.getResources().getString(R.string.add_device_txt_light_control_wifi2);

        else if("WIFI_THREE_LCP".equals(deviceType))
            typeName = context.getResources().getString(R.string.add_device_txt_light_control_wifi3);

        else if("WIFI_CONTROL".equals(deviceType))
            typeName = context.getResources().getString(R.string.add_wifi_control_txt_title_garate);
        else if("WIFI_REMOTE_CONTROL".equals(deviceType))
            typeName = context.getResources().getString(R.string.add_wifi_control_txt_title_wifi_pro);
        else if("WIFI_RC_MINI".equals(deviceType))
            typeName = context.getResources().getString(R.string.add_wifi_control_txt_title_rc_mini);



        return typeName;
    }

    /**
     * Width in pixels, read from the context's resource display metrics; nothing is converted to
     * dp.
     */
    public static int getScreenWidth(Context context){
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        return displayMetrics.widthPixels;
    }

    /**
     * Height in pixels from the same metrics. To mix these values with dp sizes, convert the dp
     * values through dip2px first.
     */
    public static int getScreenHeight(Context context){
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        return displayMetrics.heightPixels;
    }

    public static String getPhotoPath(Context context, Intent intent, int requestCode){
        String path;
        String filePath ;
        context.getContentResolver();
        path = "";

        // The data URI is not checked, so a result intent without data passes null on to
        // FileLogUtils.
        Uri originalUri = intent.getData();
        // Request code 10 uses getFilePathFromUri alone. Code 11 falls back to copyUriToCache when
        // getFilePathFromUri gives nothing. Any other code returns an empty string. intent must not be
        // null.
        if (requestCode == 10) {
            path = FileLogUtils.getFilePathFromUri(context, originalUri);
        } else if (requestCode == 11) {
            filePath = FileLogUtils.getFilePathFromUri(context, originalUri);
            // Both null and "" from the first lookup count as failure and trigger the copy into
            // the cache.
            if (filePath != null && !"".equals(filePath)) {
                path = filePath;
            } else {
                path = FileLogUtils.copyUriToCache(context, originalUri);
            }
        }

        return path;
    }

    /**
     * Display density, cached on first use; 0 means it has not been read yet. Because the field is
     * static, it outlives any single Context, and a later density change is not picked up while
     * the process lives.
     */
    private static float destiny;
    public static int dip2px(Context context , float dpValue){
        // Only the first caller's context is consulted. Once destiny is set, later contexts are
        // ignored.
        if(destiny == 0){
            destiny = context.getResources().getDisplayMetrics().density;
        }

        // Adding 0.5f before the int cast rounds a positive result to the nearest pixel. Example:
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28; at density 1.5 it gives 15.5, which
        // the cast cuts to 15.
        return (int)(dpValue * destiny + 0.5f);
    }

    //获取当前语言
    public static String getAppLanguage() {
        // Returns "EN" or "ZH" from MultiLanguageUtil's language type: 1 gives "EN", 2 gives "ZH",
        // and any other number keeps the "EN" default.
        String appLanguage="EN";
        try {
            Integer languageType = MultiLanguageUtil.getInstance().getLanguageType();
            // languageType is an Integer compared with an int, so a null value is unboxed and
            // throws NullPointerException. The catch turns that, and any other failure, into "EN".
            if (languageType == 1) {
                appLanguage="EN";
            } else if (languageType == 2) {
                appLanguage="ZH";
            }
        } catch (Exception e) {
            appLanguage="EN";
            e.printStackTrace();
        }
        return appLanguage;

    }

    /**
     * 根据图片名字获取对应图片
     * @param imgName
     * @return
     */
    public static int getImgByName(String imgName){
        // Maps room names, and BACKGROUND1 to BACKGROUND5, to the images shown when adding a
        // group. Anything else, including null, returns 0, which callers must treat as "no image".
        // Example: "STUDYROOM" gives group_add_study_room.
        int iconId = 0;
        if("LIVINGROOM".equals(imgName)){
            iconId = R.mipmap.group_add_living_room;
        } else if("KITCHEN".equals(imgName)){
            iconId = R.mipmap.group_add_kitchen;
        } else if("BEDROOM".equals(imgName)){
            iconId = R.mipmap.group_add_bed_room;
        } else if("CLOAKROOM".equals(imgName)){
            iconId = R.mipmap.group_add_cloak_room;
        } else if("TOILET".equals(imgName)){
            iconId = R.mipmap.group_add_toilet;
        } else if("INTERPLANT".equals(imgName)){
            iconId = R.mipmap.group_add_interplant;
        } else if("ENTERTAINMENTROOM".equals(imgName)){
            iconId = R.mipmap.group_add_entertainment_room;
        } else if("LOUNGE".equals(imgName)){
            iconId = R.mipmap.group_add_lounge;
        } else if("STORAGEROOM".equals(imgName)){
            iconId = R.mipmap.group_add_storage_room;
        } else if("BASEMENT".equals(imgName)){
            iconId = R.mipmap.group_add_basement;
        } else if("BABYROOM".equals(imgName)){
            iconId = R.mipmap.group_add_baby_room;
        } else if("RESTAURANT".equals(imgName)){
            iconId = R.mipmap.group_add_restaurant;
        } else if("AVROOM".equals(imgName)){
            iconId = R.mipmap.group_add_av_room;
        } else if("OFFICE".equals(imgName)){
            iconId = R.mipmap.group_add_office;
        } else if("SHOWERROOM".equals(imgName)){
            iconId = R.mipmap.group_add_shower_room;
        }else if("BALCONY".equals(imgName)){
            iconId = R.mipmap.group_add_balcony;
        }else if("STUDYROOM".equals(imgName)){
            iconId = R.mipmap.group_add_study_room;
        }else if("CHILDRENROOM".equals(imgName)){
            iconId = R.mipmap.group_add_children_room;
        }else if("COURTYARD".equals(imgName)){
            iconId = R.mipmap.group_add_court_yard;
        }else if("GARDEN".equals(imgName)){
            iconId = R.mipmap.group_add_garden;
        } else if("BACKGROUND1".equals(imgName)){
            iconId = R.mipmap.group_bg_add_1;
        } else if("BACKGROUND2".equals(imgName)){
            iconId = R.mipmap.group_bg_add_2;
        } else if("BACKGROUND3".equals(imgName)){
            iconId = R.mipmap.group_bg_add_3;
        } else if("BACKGROUND4".equals(imgName)){
            iconId = R.mipmap.group_bg_add_4;
        } else if("BACKGROUND5".equals(imgName)){
            iconId = R.mipmap.group_bg_add_5;
        }

        return iconId;
    }

    /**
     * Returns the full-size group background for BACKGROUND1 to BACKGROUND5. Unknown names, room
     * names and null fall back to group_bg_1, the same image as BACKGROUND1, so this method never
     * returns 0. Example: "BACKGROUND3" gives group_bg_3, whereas getImgByName gives
     * group_bg_add_3.
     */
    public static int getBgImgByImgName(String imgName){
        int iconId = R.mipmap.group_bg_1;
        if("BACKGROUND1".equals(imgName)){
            iconId = R.mipmap.group_bg_1;
        } else if("BACKGROUND2".equals(imgName)){
            iconId = R.mipmap.group_bg_2;
        } else if("BACKGROUND3".equals(imgName)){
            iconId = R.mipmap.group_bg_3;
        } else if("BACKGROUND4".equals(imgName)){
            iconId = R.mipmap.group_bg_4;
        } else if("BACKGROUND5".equals(imgName)){
            iconId = R.mipmap.group_bg_5;
        }

        return iconId;
    }

    /**
     * 根据菜单编号获取名称
     * @param menuCode
     * @return
     */
    public static String getMenuCodeName(Context context , String menuCode){
        // Maps a device settings menu code to its localized label. Unknown codes and null return
        // "". As in getDeviceTypeName, context is used only once a code matches. Codes match only
        // in their exact upper-case form.
        String codeName = "";

        if("MESSAGE_PUSH".equals(menuCode))
            codeName = context.getResources().getString(R.string.wifi_devices_set_notity_set);
        else if("DEVICE_PHONE".equals(menuCode))//设备电话号码
            codeName = context.getResources().getString(R.string.gsm_set_device_num);
        else if("ALARM_RECEIVE".equals(menuCode))//报警接收
            codeName = context.getResources().getString(R.string.gsmlora_alarm_receive);
        else if("OFFLINE_NOTIFY".equals(menuCode))//离线提醒
            codeName = context.getResources().getString(R.string.gsmlora_offline_remind);
        else if("MESSAGE_LOG".equals(menuCode))//消息推送
            codeName = context.getResources().getString(R.string.gsmlora_message_push);
        else if("DEVICE_INSPECTION".equals(menuCode))//设备状态
            codeName = context.getResources().getString(R.string.gsmlora_device_status);
        else if("UNCLOSE_REMIND".equals(menuCode))//关闭提醒
            codeName = context.getResources().getString(R.string.device_set_txt_device_remains);
        else if("SMS_ALARM".equals(menuCode))//短信报警
            codeName = context.getResources().getString(R.string.gsmlora_set_sms_disalarm);
        else if("SMS_FREQUENCY".equals(menuCode))//短信上报频率
            codeName = context.getResources().getString(R.string.lora_set_sms_frequency);
        else if("USER_LIST".equals(menuCode))//用户列表
            codeName = context.getResources().getString(R.string.bluetooth_detail_txt_user_list);
        else if("SHARE".equals(menuCode))//分享设备
            codeName = context.getResources().getString(R.string.device_set_txt_share_device);
        else if("DEFENCE_PLAN".equals(menuCode))//设置安防
            codeName = context.getResources().getString(R.string.lora_host_set_defence_plan);
        else if("LOG".equals(menuCode))//日志
            codeName = context.getResources().getString(R.string.device_set_txt_device_log);
        else if("BIND_CAMERA".equals(menuCode))//绑定摄像机
            codeName = context.getResources().getString(R.string.device_set_txt_bind_camera);
        else if("HOST_BACKUP".equals(menuCode))//备份网关
            codeName = context.getResources().getString(R.string.rf_device_set_txt_recovery);
        else if("UPDATA".equals(menuCode))//检测更新
            codeName = context.getResources().getString(R.string.rf_device_set_txt_check_update);

        return codeName;
    }

    /**
     * 根据设备类型获取图标
     * @param deviceType
     * @return
     */
    public static int getGroupImgByType(String deviceType) {
        // Maps a device type to the group-list icon. As in getImgByDeviceType, the default is
        // replaced on every path, and unknown or null types return 0. A few branches use device_
        // images rather than group_ ones ("RF_RGH", "RF_WS", "BLUETOOTH_CONTROL_092").
        // "BLUETOOTH_EGA17" and "BLUETOOTH_BleTKM" are not listed, so they yield 0 here.
        int imgRsc = R.mipmap.group_smart_socket;

        if ("RF_RC".equals(deviceType))
            imgRsc = R.mipmap.group_rf_remote;

        else if ("RF_ONE_LCP".equals(deviceType))
            imgRsc = R.mipmap.group_light_1;

        else if ("RF_TWO_LCP".equals(deviceType))
            imgRsc = R.mipmap.group_light_2;

        else if ("RF_THREE_LCP".equals(deviceType))
            imgRsc = R.mipmap.group_light_3;

        else if ("RF_DP".equals(deviceType))
            imgRsc = R.mipmap.group_light_3;

        else if ("RF_CC".equals(deviceType))
            imgRsc = R.mipmap.group_curtain;

        else if ("RF_OW".equals(deviceType) || "RF_ROW".equals(deviceType))
            imgRsc = R.mipmap.group_window_flat_open;

        else if ("RF_SW".equals(deviceType) || "RF_RSW".equals(deviceType))
            imgRsc = R.mipmap.group_window_panning;

        else if ("RF_SDC".equals(deviceType))
            imgRsc = R.mipmap.group_door_pan;

        else if ("RF_ODC".equals(deviceType))
            imgRsc = R.mipmap.group_door_flat_open;

        else if ("RF_SS".equals(deviceType))
            imgRsc = R.mipmap.group_smart_socket;

        else if ("RF_LRC".equals(deviceType))
            imgRsc = R.mipmap.group_learn_rf_remote;

        else if ("RF_GH".equals(deviceType) || "LORA_HOST".equals(deviceType))
            imgRsc = R.mipmap.group_rf_gateway;

        else if ("SMART_LOCK".equals(deviceType) || "NB_LOCK".equals(deviceType))
            imgRsc = R.mipmap.group_lock;

        else if ("BLUETOOTH_CONTROL".equals(deviceType))
            imgRsc = R.mipmap.group_bluetooth;

        else if ("ZIGBEE_ONE_LCP".equals(deviceType))
            imgRsc = R.mipmap.group_light_1;

        else if ("ZIGBEE_TWO_LCP".equals(deviceType))
            imgRsc = R.mipmap.group_light_2;

        else if ("ZIGBEE_THREE_LCP".equals(deviceType))
            imgRsc = R.mipmap.group_light_3;

        else if ("ZIGBEE_SS".equals(deviceType) || "WIFI_SS".equals(deviceType))
            imgRsc = R.mipmap.group_smart_socket;

        else if ("WIFI_SS86".equals(deviceType))
            imgRsc = R.mipmap.group_wifi_wall_socket86;

        else if ("WIFI_SSMINI".equals(deviceType))
            imgRsc = R.mipmap.group_wifi_smart;

        else if ("WIFI_SSUS".equals(deviceType))
            imgRsc = R.mipmap.group_wifi_wall_socket_us;

        else if ("WIFI_ONE_LCP".equals(deviceType))
            imgRsc = R.mipmap.group_light_1;

        else if ("WIFI_TWO_LCP".equals(deviceType))
            imgRsc = R.mipmap.group_light_2;

        else if ("WIFI_THREE_LCP".equals(deviceType))
            imgRsc = R.mipmap.group_light_3;

        else if ("WIFI_CONTROL".equals(deviceType))
            imgRsc = R.mipmap.group_wifi_control;

        else if ("WIFI_REMOTE_CONTROL".equals(deviceType))
            imgRsc = R.mipmap.group_wifi_control_pro;

        else if ("WIFI_RC_MINI".equals(deviceType) || "WIFI_SM05_02".equals(deviceType))
            imgRsc = R.mipmap.group_wifi_rc_mini;

        else if ("WIFI_RF_CONTROL".equals(deviceType) || "WIFI_SM18_03".equals(deviceType))
            imgRsc = R.mipmap.group_wifi_rf_control;

        else if ("WIFI_ROLLING_DOOR".equals(deviceType))
            imgRsc = R.mipmap.group_wifi_rolling_door;
        else if ("CAMERA".equals(deviceType))
            imgRsc = R.mipmap.group_camera_gw;
        else if ("XM".equals(deviceType))
            imgRsc = R.mipmap.group_camera_xm;
        else if ("LORA_AH".equals(deviceType))
            imgRsc = R.mipmap.group_lora_alarm;
        else if ("LORA_DM".equals(deviceType))
            imgRsc = R.mipmap.group_lora_door_sensor;
        else if ("LORA_BD".equals(deviceType) || "LORA_EB".equals(deviceType)
                || "LORA_IC".equals(deviceType)|| "LORA_SA".equals(deviceType))
            imgRsc = R.mipmap.group_lora_ir_sensor;
        else if ("GSM_CONTROL".equals(deviceType))//GSM
            imgRsc = R.mipmap.group_4g01;
        else if ("LORA_GSM_HOST".equals(deviceType))//lora网 gsm
            imgRsc = R.mipmap.group_lorahostgsm;
        else if ("WIFI_SMART_GATE".equals(deviceType) ||"GSM_SMART_GATE".equals(deviceType))//门开关
            imgRsc = R.mipmap.group_gsm_rolling_door;
        else if ("BLUETOOTH_EGB18".equals(deviceType)||"WIFIANDBLE_EGB18".equals(deviceType))
            imgRsc = R.mipmap.group_egb18;
        else if ("BLUETOOTH_EGA15".equals(deviceType)||"WIFIANDBLE_EGA15".equals(deviceType))
            imgRsc = R.mipmap.group_ega14;
        else if ("RF_RGH".equals(deviceType)||"RF_RGH".equals(deviceType))
            imgRsc = R.mipmap.device_rf_rgh;
        else if ("RF_WS".equals(deviceType))
            imgRsc = R.mipmap.device_rf_ws;
        else if ("BLUETOOTH_CONTROL_092".equals(deviceType))
            imgRsc = R.mipmap.device_ble092;
        else if ("WIFI_TRANSPONDER".equals(deviceType))
            imgRsc = R.mipmap.group_wifi_transponder;
        else
            imgRsc = 0;

        return imgRsc;
    }

    /**
     * 获取8位随机数字字符串
     * @return
     */
    public static String getRandom8Num(){
        // Builds eight independent decimal digits, each from nextInt(10) in 0..9. Leading zeros
        // are kept, so the result is always exactly 8 characters, for example "04718263". A fresh
        // Random is created on every call.
        StringBuilder sb = new StringBuilder();

        Random random = new Random();
        for(int i=0;i<8;i++){
            int num = random.nextInt(10);
            sb.append(num);
        }

        return sb.toString();
    }

    /**
     * 给十六进制字符串中间添加空格
     * @param str
     * @return
     */
    public static String stringAddSpace(String str){
        // Null and "" are returned unchanged.
        if(str == null || "".equals(str)) return str;

        // Each two-character group gets a space in front of it. This leaves a leading space, and
        // an odd last character stays attached to the group before it. Example: "a1b2c" becomes "
        // a1 b2c", and splitting that on spaces yields an empty first element.
        str = str.replaceAll("(.{2})", " $1");

        return str;
    }

    /**
     * 将字节转换成16进制字符串
     * @param byteArray
     * @return
     */
    public static String toHexString(byte[] byteArray){
        // For null or empty input, the method returns a fixed English sentence instead of hex or
        // an exception. The return type alone does not separate that sentence from real output.
        if (byteArray == null || byteArray.length < 1)
            return "this byteArray must not be null or empty";

        final StringBuilder hexString = new StringBuilder();
        for (int i = 0; i < byteArray.length; i++) {
            // Integer.toHexString drops leading zeros, so bytes below 0x10 get a "0" first to keep
            // two characters per byte. The & 0xff removes the sign: byte -1 becomes 255 and prints
            // "ff", and byte 10 prints "0a". Example: {0x01, (byte)0xAB} gives "01ab".
            if ((byteArray[i] & 0xff) < 0x10)//0~F前面补零
                hexString.append("0");
            hexString.append(Integer.toHexString(0xFF & byteArray[i]));
        }

        return hexString.toString().toLowerCase();
    }

    /**
     * 通过网页下载APP
     * @param context  上下文
     */
    public static void downLoadAppByWeb(Context context){
        // Opens the fixed download address from getDownUrl with a VIEW intent, so the system
        // chooses a browser. If no installed app can handle the intent, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(getDownUrl());
        intent.setData(content_url);
        context.startActivity(intent);
    }

    public static void downLoadAppByApp(Context context){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        String url=getDownUrl();
    }
    /**
     * Returns the same fixed download address on every call; the server address in AppConstants
     * does not change the result.
     */
    private static String getDownUrl(){
        AppConstants.currentHttpIP.equals("http://203.0.113.10:9010/xhouseAppEncapsulation/");
        String url="https://app.example/app/download/XHouseIOT.apk";
        return url;
    }

    /**
     * 根据名称获取wifi灯控图标
     * @param name
     * @param byi
     * @return
     */
    public static Integer getWifiLcpIconIdByName(String name , Integer byi){
        // Picks a light-switch icon. byi 1 selects the _select variant, and any other value
        // selects the plain one. byi is unboxed for the comparison, so null throws
        // NullPointerException. Unknown names fall back to switch 1 in the same state. Example:
        // ("LIGHT_SWITCH_4", 1) gives light_switch_4_select, and ("LIGHT_SWITCH_4", 0) gives
        // light_switch_4.
        Integer iconId = R.mipmap.light_switch_1;
        if(byi != 1){
            if("LIGHT_SWITCH_1".equals(name))
                iconId = R.mipmap.light_switch_1;
            else if("LIGHT_SWITCH_2".equals(name))
                iconId = R.mipmap.light_switch_2;
            else if("LIGHT_SWITCH_3".equals(name))
                iconId = R.mipmap.light_switch_3;
            else if("LIGHT_SWITCH_4".equals(name))
                iconId = R.mipmap.light_switch_4;
            else if("LIGHT_SWITCH_5".equals(name))
                iconId = R.mipmap.light_switch_5;
            else if("LIGHT_SWITCH_6".equals(name))
                iconId = R.mipmap.light_switch_6;

        }else{
            // Resets the default to the selected image, so an unknown name still shows a selected
            // icon.
            iconId = R.mipmap.light_switch_1_select;
            if("LIGHT_SWITCH_1".equals(name))
                iconId = R.mipmap.light_switch_1_select;
            else if("LIGHT_SWITCH_2".equals(name))
                iconId = R.mipmap.light_switch_2_select;
            else if("LIGHT_SWITCH_3".equals(name))
                iconId = R.mipmap.light_switch_3_select;
            else if("LIGHT_SWITCH_4".equals(name))
                iconId = R.mipmap.light_switch_4_select;
            else if("LIGHT_SWITCH_5".equals(name))
                iconId = R.mipmap.light_switch_5_select;
            else if("LIGHT_SWITCH_6".equals(name))
                iconId = R.mipmap.light_switch_6_select;
        }
        return iconId;
    }
    /**
     * byi 1 gives _open images, and any other value gives _close ones; byi must not be null. The
     * closed branch returns directly, and unknown names there give wifi_control_1_close. The egb14
     * names differ by state: "egb14_r1" has its own open and closed images, while "egb14_r2" and
     * "egb14_l2" have only open images and show wifi_control_1_close when closed.
     */
    public static Integer getWifiControlIconIdByName(String name , Integer byi){
        Integer iconId = R.mipmap.wifi_control_1_open;
        if(byi == 1){
            iconId = R.mipmap.wifi_control_1_open;
            if("WIFI_CONTROL_1".equals(name))
                iconId = R.mipmap.wifi_control_1_open;
            else if("WIFI_CONTROL_2".equals(name))
                iconId = R.mipmap.wifi_control_2_open;
            else if("WIFI_CONTROL_3".equals(name))
                iconId = R.mipmap.wifi_control_3_open;
            else if("WIFI_CONTROL_4".equals(name))
                iconId = R.mipmap.wifi_control_4_open;
            else if("WIFI_CONTROL_5".equals(name))
                iconId = R.mipmap.wifi_control_5_open;
            else if("WIFI_CONTROL_6".equals(name))
                iconId = R.mipmap.wifi_control_6_open;
            else if("WIFI_CONTROL_7".equals(name))
                iconId = R.mipmap.wifi_control_7_open;
            else if("WIFI_CONTROL_8".equals(name))
                iconId = R.mipmap.wifi_control_8_open;
            else if("WIFI_CONTROL_9".equals(name))
                iconId = R.mipmap.wifi_control_9_open;
            else if("egb14_r1".equals(name))
                iconId = R.mipmap.egb14_r1o;
            else if("egb14_r2".equals(name))
                iconId = R.mipmap.egb14_r2;
            else if("egb14_l2".equals(name))
                iconId = R.mipmap.egb14_l2;

        }else{
            if("WIFI_CONTROL_1".equals(name))
                return R.mipmap.wifi_control_1_close;
            else if("WIFI_CONTROL_2".equals(name))
                return R.mipmap.wifi_control_2_close;
            else if("WIFI_CONTROL_3".equals(name))
                return R.mipmap.wifi_control_3_close;
            else if("WIFI_CONTROL_4".equals(name))
                return R.mipmap.wifi_control_4_close;
            else if("WIFI_CONTROL_5".equals(name))
                return R.mipmap.wifi_control_5_close;
            else if("WIFI_CONTROL_6".equals(name))
                return R.mipmap.wifi_control_6_close;
            else if("WIFI_CONTROL_7".equals(name))
                return R.mipmap.wifi_control_7_close;
            else if("WIFI_CONTROL_8".equals(name))
                return R.mipmap.wifi_control_8_close;
            else if("WIFI_CONTROL_9".equals(name))
                return R.mipmap.wifi_control_9_close;
            else if("egb14_r1".equals(name))
                return R.mipmap.egb14_r1c;
            else
                return R.mipmap.wifi_control_1_close;

        }
        // Reached only from the open branch, because the closed branch always returns early.
        return iconId;
    }

    /**
     * Follows the same state rule as getWifiControlIconIdByName but returns drawables. byi 1 picks
     * the p-numbered drawable and other values the n-numbered one, and unknown names use number 1
     * in either state. byi must not be null. Example: ("WIFI_CONTROL_7", 0) gives
     * wifi_control_img_n7.
     */
    public static Integer getWifiDrwableIconIdByName(String name , Integer byi){
        Integer iconId = R.drawable.wifi_control_img_p1;
        if(byi == 1){
            iconId = R.drawable.wifi_control_img_p1;
            if("WIFI_CONTROL_1".equals(name))
                iconId = R.drawable.wifi_control_img_p1;
            else if("WIFI_CONTROL_2".equals(name))
                iconId = R.drawable.wifi_control_img_p2;
            else if("WIFI_CONTROL_3".equals(name))
                iconId = R.drawable.wifi_control_img_p3;
            else if("WIFI_CONTROL_4".equals(name))
                iconId = R.drawable.wifi_control_img_p4;
            else if("WIFI_CONTROL_5".equals(name))
                iconId = R.drawable.wifi_control_img_p5;
            else if("WIFI_CONTROL_6".equals(name))
                iconId = R.drawable.wifi_control_img_p6;
            else if("WIFI_CONTROL_7".equals(name))
                iconId = R.drawable.wifi_control_img_p7;
            else if("WIFI_CONTROL_8".equals(name))
                iconId = R.drawable.wifi_control_img_p8;
            else if("WIFI_CONTROL_9".equals(name))
                iconId = R.drawable.wifi_control_img_p9;

        }else{
            if("WIFI_CONTROL_1".equals(name))
                return R.drawable.wifi_control_img_n1;
            else if("WIFI_CONTROL_2".equals(name))
                return R.drawable.wifi_control_img_n2;
            else if("WIFI_CONTROL_3".equals(name))
                return R.drawable.wifi_control_img_n3;
            else if("WIFI_CONTROL_4".equals(name))
                return R.drawable.wifi_control_img_n4;
            else if("WIFI_CONTROL_5".equals(name))
                return R.drawable.wifi_control_img_n5;
            else if("WIFI_CONTROL_6".equals(name))
                return R.drawable.wifi_control_img_n6;
            else if("WIFI_CONTROL_7".equals(name))
                return R.drawable.wifi_control_img_n7;
            else if("WIFI_CONTROL_8".equals(name))
                return R.drawable.wifi_control_img_n8;
            else if("WIFI_CONTROL_9".equals(name))
                return R.drawable.wifi_control_img_n9;
            else
                return R.drawable.wifi_control_img_n1;

        }
        // Reached only when byi is 1.
        return iconId;

    }
    /**
     * GSM channel names reuse the WiFi control images, with byi 1 meaning open and other values
     * meaning closed; byi must not be null. Unlike the WiFi version, an unknown name in the closed
     * state keeps the open default wifi_control_1_open, because iconId is never reset in the else
     * branch. Example: ("GSM_CONTROL_3", 0) gives wifi_control_3_close.
     */
    public static Integer geGsmControlIconIdByName(String name , Integer byi){
        Integer iconId = R.mipmap.wifi_control_1_open;
        if(byi == 1){
            iconId = R.mipmap.wifi_control_1_open;
            if("GSM_CONTROL_1".equals(name))
                iconId = R.mipmap.wifi_control_1_open;
            else if("GSM_CONTROL_2".equals(name))
                iconId = R.mipmap.wifi_control_2_open;
            else if("GSM_CONTROL_3".equals(name))
                iconId = R.mipmap.wifi_control_3_open;
            else if("GSM_CONTROL_4".equals(name))
                iconId = R.mipmap.wifi_control_4_open;
            else if("GSM_CONTROL_5".equals(name))
                iconId = R.mipmap.wifi_control_5_open;
            else if("GSM_CONTROL_6".equals(name))
                iconId = R.mipmap.wifi_control_6_open;
            else if("GSM_CONTROL_7".equals(name))
                iconId = R.mipmap.wifi_control_7_open;
            else if("GSM_CONTROL_8".equals(name))
                iconId = R.mipmap.wifi_control_8_open;
            else if("GSM_CONTROL_9".equals(name))
                iconId = R.mipmap.wifi_control_9_open;

        }else{
            if("GSM_CONTROL_1".equals(name))
                iconId = R.mipmap.wifi_control_1_close;
            else if("GSM_CONTROL_2".equals(name))
                iconId = R.mipmap.wifi_control_2_close;
            else if("GSM_CONTROL_3".equals(name))
                iconId = R.mipmap.wifi_control_3_close;
            else if("GSM_CONTROL_4".equals(name))
                iconId = R.mipmap.wifi_control_4_close;
            else if("GSM_CONTROL_5".equals(name))
                iconId = R.mipmap.wifi_control_5_close;
            else if("GSM_CONTROL_6".equals(name))
                iconId = R.mipmap.wifi_control_6_close;
            else if("GSM_CONTROL_7".equals(name))
                iconId = R.mipmap.wifi_control_7_close;
            else if("GSM_CONTROL_8".equals(name))
                iconId = R.mipmap.wifi_control_8_close;
            else if("GSM_CONTROL_9".equals(name))
                iconId = R.mipmap.wifi_control_9_close;

        }
        return iconId;
    }
    /**
     * 根据名称获取WiFi门开关图标
     * @param iconName
     * @param state
     * @return
     */
    public static Integer getWifiRElayIconIdByName(String iconName , Integer state) {
        // Picks a door-switch icon by name and state. state is unboxed at the comparison, so null
        // throws there, after the log line. For the four door names, state 1 gives the _lo image,
        // and any other state returns the _dc image directly. openY, closeY, stopY and PersonY
        // give the same image in both states. Unknown names give door1_lo whatever the state.
        Integer iconRsc = R.mipmap.door1_lo;
        // Logs every call at error level, with both the name and the state in the message.
        Log.e("iconName..",iconName+"===iconName=="+state);
        if (state==1) {
            iconRsc = R.mipmap.door1_lo;
            if ("door1_lo".equals(iconName))
                iconRsc = R.mipmap.door1_lo;
            else if ("door2_lo".equals(iconName))
                iconRsc = R.mipmap.door2_lo;
            else if ("door3_lo".equals(iconName))
                iconRsc = R.mipmap.door3_lo;
            else if ("door4_lo".equals(iconName))
                iconRsc = R.mipmap.door4_lo;
            else if ("openY".equals(iconName))
                iconRsc = R.mipmap.openy;
            else if ("closeY".equals(iconName))
                iconRsc = R.mipmap.closey;
            else if ("stopY".equals(iconName))
                iconRsc = R.mipmap.stopy;
            else if ("PersonY".equals(iconName))
                iconRsc = R.mipmap.persony;

        } else {
            if ("door1_lo".equals(iconName))
                return R.mipmap.door1_dc;
            else if ("door2_lo".equals(iconName))
                return R.mipmap.door2_dc;
            else if ("door3_lo".equals(iconName))
                return R.mipmap.door3_dc;
            else if ("door4_lo".equals(iconName))
                return R.mipmap.door4_dc;
            else if ("openY".equals(iconName))
                iconRsc = R.mipmap.openy;
            else if ("closeY".equals(iconName))
                iconRsc = R.mipmap.closey;
            else if ("stopY".equals(iconName))
                iconRsc = R.mipmap.stopy;
            else if ("PersonY".equals(iconName))
                iconRsc = R.mipmap.persony;


        }
        return iconRsc;
    }

    /**
     *
     * @param brand
     * @return
     */
    public static Integer getWifiRElayBrand(String brand) {
        // Maps a remote's brand name to its logo by exact, case-sensitive match; "remote_temp"
        // gives the generic list icon. Null or unknown brands get the default image, which one
        // listed brand also uses, so the icon alone cannot tell them apart.
        Integer iconRsc = R.mipmap.genie;
        if ("Chamberlain".equals(brand))
            iconRsc = R.mipmap.chamberlain;
        else if ("FAAC".equals(brand))
            iconRsc = R.mipmap.faac;
        else if ("Genie".equals(brand))
            iconRsc = R.mipmap.genie;
        else if ("GENIUS".equals(brand))
            iconRsc = R.mipmap.genius;
        else if ("Guardian".equals(brand))
            iconRsc = R.mipmap.guardian;
        else if ("Liftmaster".equals(brand))
            iconRsc = R.mipmap.liftmaster;
        else if ("Linear".equals(brand))
            iconRsc = R.mipmap.linear;
        else if ("Marantec".equals(brand))
            iconRsc = R.mipmap.marantec;
        else if ("Multicode".equals(brand))
            iconRsc = R.mipmap.multicode;
        else if ("Overhead_Door".equals(brand))
            iconRsc = R.mipmap.overheaddoor;
        else if ("Stanley".equals(brand))
            iconRsc = R.mipmap.stanley;
        else if ("Wayne_Dalton".equals(brand))
            iconRsc = R.mipmap.waynedalton;
        else if ("Xtreme".equals(brand))
            iconRsc = R.mipmap.xtreme;
        else if ("remote_temp".equals(brand))
            iconRsc = R.mipmap.icon_wifiremotelist;
        return iconRsc;
    }
    /**
     * Logs the user out and returns to the login screen, in this order. The saved credentials are
     * blanked and committed. The JPush alias is cleared and deleted. The in-memory session in
     * AppConstants is reset. Finally, LoginActivity is started and every activity the stack
     * manager tracks is finished.
     */
    public static void finishToLogin(Context context) {
        SharedPreferences sp = context.getSharedPreferences("xhouseiot",
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();

        // The keys are set to "" rather than removed, so readers get an empty string, not their
        // own default value.
        editor.putString("userId", "");
        editor.putString("token", "");
        editor.putString("gwellUserId", "");

        // commit writes synchronously, so the blank credentials are stored before the login screen
        // starts and reads them.
        editor.commit();

        // The stored sequence number, 0 if none was saved, tags both JPush alias requests below.
        int jpush_sequence = sp.getInt("jpush_sequence", 0);
        android.util.Log.e("suqence22", jpush_sequence + "");
        //设置为不推送消息
        JPushInterface.setAlias(XHouseApplication.getInstances(), jpush_sequence, "");
        // The alias is first set to "" and then deleted, with the same sequence number for both
        // requests.
        JPushInterface.deleteAlias(XHouseApplication.getInstances(), jpush_sequence);
        JPushInterface.isPushStopped(context);


        AppConstants.currDeviceInfo = null;
        AppConstants.currUser = null;
        // Reset to a fresh empty list rather than null, so code that reads rfHostList after logout
        // can iterate without a null check.
        AppConstants.rfHostList = new ArrayList<>();

        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        ActivityStackManager.getInstance().finishAllActivity();
    }

    /**
     * Returns true when either the GPS or the network location provider is enabled; no other
     * provider is checked.
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }

        return false;
    }

    /**
     * Returns a greyscale copy of bitmap and leaves the source untouched, so the caller owns both
     * bitmaps. A colour matrix with saturation 0 is applied while drawing, which replaces each
     * pixel's colour with a weighted grey and keeps its alpha. The copy is always ARGB_8888 at the
     * source's width and height, whatever the source's config. bitmap must not be null.
     */
    public static final Bitmap grey(Bitmap bitmap) {
        //取长和宽
        int w = bitmap.getWidth(), h = bitmap.getHeight();

        //创建位图
        Bitmap faceIconGreyBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        //创建画布
        Canvas canvas = new Canvas(faceIconGreyBitmap);

        //创建画笔
        Paint paint = new Paint();

        //创建颜色矩阵
        ColorMatrix colorMatrix = new ColorMatrix();

        //设置饱和度
        colorMatrix.setSaturation(0);

        //设置画布的画笔的颜色过滤器
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));

        //在画布上绘制一个bitmap
        canvas.drawBitmap(bitmap, 0, 0, paint);

        //返回
        return faceIconGreyBitmap;
    }

    /**
     * 十进制转为十六进制
     * @param i
     * @return
     */
    public static String setdoubleint(int i) {
        // Formats a byte value as two lowercase hex digits plus a trailing space, ready to append
        // to a frame string. Example: 10 gives "0a ", and 200 gives "c8 ". Values of 256 or more
        // print all their digits; for example, 300 gives "12c ".
        try {
            if (i >= 16) {
                return Integer.toHexString(i) + " ";
            } else {
                return "0" + Integer.toHexString(i) + " ";
            }
        } catch (Exception e) {
            return "00 ";
        }
    }
    //不够4位，整齐分割
    public static String bleUpdateLength(int len) {
        // Formats len as four space-separated big-endian hex bytes with no trailing space, padding
        // with zero bytes. The switch picks the padding from the hex digit count. Example: 1000 is
        // "3e8", three digits, so case 3 gives "00 00 03 e8"; 70000 is "11170", so case 5 gives
        // "00 01 11 70".
        try {
            String hex = Integer.toHexString(len);
            switch(hex.length()) {
                case 1:
                    return "00 00 00 0" + hex;
                case 2:
                    return "00 00 00 " + hex;
                case 3:
                    return "00 00 0" + hex.substring(0, 1) + " " + hex.substring(1, 3);
                case 4:
                    return "00 00 " + hex.substring(0, 2) + " " + hex.substring(2, 4);
                case 5:
                    return "00 0" + hex.substring(0, 1) + " " + hex.substring(1, 3) + " " + hex.substring(3, 5);
                case 6:
                    return  "00 " + hex.substring(0, 2) + " " + hex.substring(2, 4) + " " + hex.substring(4, 6);
                case 7:
                    return "0" + hex.substring(0, 1) + " "  + hex.substring(1, 3) + " " + hex.substring(3, 5) + " " + hex.substring(5, 7);
                // Eight digits also cover negative input, which toHexString prints in two's
                // complement: -1 gives "ff ff ff ff".
                case 8:
                    return hex.substring(0, 2) + " " + hex.substring(2, 4)+ " " + hex.substring(4, 6) + " " + hex.substring(6, 8);
                default:
            }

            return "00 ";
        }
        catch (Exception e) {
            return "00 00 00 00";
        }

    }

    /**
     * 将回传的md5字符串加上空格，以便拆分；
     * @param str
     * @return
     */
    public static String blemd5Str(String str) {
        // Inserts a space after every second character so that a hex digest can be split into
        // bytes. Example: "a1b2c" becomes "a1 b2 c". Even-length input ends with a space, so
        // "abcd" gives "ab cd ". Null input throws inside the loop, and the catch returns a single
        // space.
        String newstr = "";
        try {
            for (int i = 0; i < str.length(); i++) {
                if (i % 2 == 0) {
                    newstr += str.substring(i, i + 1);
                } else {
                    newstr += str.substring(i, i + 1) + " ";
                }
            }
        } catch (Exception e) {
            newstr = " ";
        }
        return newstr;
    }

    /**
     * 设置四位16进制
     * @param i
     * @return
     */
    public static String setfourint(int i) {
        // Pads the hex form of i to four digits and adds a trailing space. Example: 300 gives
        // "012c ", and 5 gives "0005 ". Five or more digits, including those of any negative
        // value, are returned in full, so the output has exactly four digits only for 0 to 65535.
        try {
            if (Integer.toHexString(i).length() == 1) {
                return "000" + Integer.toHexString(i) + " ";
            } else if (Integer.toHexString(i).length() == 2) {
                return "00" + Integer.toHexString(i) + " ";
            } else if (Integer.toHexString(i).length() == 3) {
                return "0" + Integer.toHexString(i) + " ";
            } else if (Integer.toHexString(i).length() == 4) {
                return Integer.toHexString(i) + " ";
            } else {
                return Integer.toHexString(i) + " ";
            }
        } catch (Exception e) {
            return "00 ";
        }
    }
    //不够4位，分为两段
    public static String setfourint1(int i){
        // Like setfourint, but splits the four digits into two space-separated bytes, each
        // followed by a space. Example: 300 gives "01 2c ", 5 gives "00 05 ", and 4660 gives "12
        // 34 ". Values that need more than four digits come back unsplit.
        try {
            if (Integer.toHexString(i).length() == 1) {
                return "00 0" + Integer.toHexString(i) + " ";
            } else if (Integer.toHexString(i).length() == 2) {
                return "00 " + Integer.toHexString(i) + " ";
            } else if (Integer.toHexString(i).length() == 3) {
                return "0" + Integer.toHexString(i).substring(0, 1) + " "
                        + Integer.toHexString(i).substring(1, 3) + " ";
            } else if (Integer.toHexString(i).length() == 4) {
                return  Integer.toHexString(i).substring(0, 2)
                        + " " + Integer.toHexString(i).substring(2, 4) + " ";
            } else {
                return Integer.toHexString(i) + " ";
            }
        } catch (Exception e) {
            return "00 ";
        }
    }
    /**
     * 十进制转为十六进制（输入为字符串）
     */
    public static String setdoubleint(String j) {
        // Parses j as decimal, then formats it like setdoubleint(int). Example: "15" gives "0f ".
        // Null, blank or non-decimal text makes parseInt throw, and the result is "00 ".
        try {
            int i = Integer.parseInt(j);
            if (i >= 16) {
                return Integer.toHexString(i) + " ";
            } else {
                return "0" + Integer.toHexString(i) + " ";
            }
        } catch (Exception e) {
            return "00 ";
        }

    }
    /**
     * 十六进制转十进制
     */
    public static int hexStringToAlgorism(String hex) {
        // Converts a hex string to an int by adding digit × 16^position, starting from the
        // rightmost character. Example: "1f" is upper-cased to "1F"; F is 70 − 55 = 15, times
        // 16^0, plus 1 × 16^1, which gives 31. hex must not be null and must hold only hex digits.
        hex = hex.toUpperCase();
        int max = hex.length();
        int result = 0;
        for (int i = max; i > 0; i--) {
            char c = hex.charAt(i - 1);
            int algorism = 0;
            if (c >= '0' && c <= '9') {
                algorism = c - '0';
            } else {
                algorism = c - 55;
            }
            // Math.pow returns a double, and the compound += narrows the running sum back to int
            // on each step.
            result += Math.pow(16, max - i) * algorism;
        }
        return result;
    }

    /**
     * true  日期在当前日期之后
     * @param datePicker
     * @return
     */
    public static  boolean isDateAfter(DatePicker datePicker){
        // Returns true when the picker's date is today or later. Today's start is built by zeroing
        // the hour, minute and second of now, and the picked date is set to 00:00:01 on its day.
        // Picking today therefore compares 00:00:01 against 00:00:00 and gives true, while
        // yesterday gives false.
        Calendar curCalendar = Calendar.getInstance();
        curCalendar.set(Calendar.SECOND,0);
        curCalendar.set(Calendar.MINUTE,0);
        curCalendar.set(Calendar.HOUR_OF_DAY,0);

        Calendar dateCalendar = Calendar.getInstance();
        // DatePicker.getMonth is 0-based, which matches what Calendar.set expects.
        dateCalendar.set(datePicker.getYear(), datePicker.getMonth(),
                datePicker.getDayOfMonth(),0,0,1);

        if(dateCalendar.after(curCalendar)) {
            return true;
        } else
            return false;
    }

    /**
     * Returns true when the picker's day is the same as, or later than, the given day. monthOfYear
     * is 0-based, as Calendar expects. The given day is set to its first second and the picked day
     * to 23:59:59, so picking the given day itself compares end of day against start of day and
     * gives true; the day before gives false.
     */
    public static  boolean isDateAfter1(int year,int monthOfYear,int dayOfMonth,DatePicker datePicker){
        Calendar curCalendar = Calendar.getInstance();
        curCalendar.set(year ,monthOfYear, dayOfMonth,0,0,0);

        Calendar dateCalendar = Calendar.getInstance();
        dateCalendar.set(datePicker.getYear(), datePicker.getMonth(),
                datePicker.getDayOfMonth(),23,59,59);

        if(dateCalendar.after(curCalendar)) {
            return true;
        } else
            return false;
    }


    /**
     * 蓝牙MAC在4位位置添加空格
     * @param str
     * @return
     */
    public static String bleCodeSpace(String str){
        // Only an 8-character string is split into four space-separated pairs; for example,
        // "0A1B2C3D" becomes "0A 1B 2C 3D". Null and every other length come back unchanged.
        if(str != null && str.length() == 8)
           str = str.substring(0,2) + " " +
                   str.substring(2,4) + " " +
                   str.substring(4,6) + " " +
                   str.substring(6,8);


        return str;
    }

    /**
     * 蓝牙回复得到加
     * 依次按“长度+数据”解析各段，数据以ff开头时返回其后一个字节
     * @param str
     * @return
     */
    public static String getBleHasAdd(String str){
        // Offsets below count hex characters, two per byte. Example: in "02aabb02ff07", the first
        // length 02 covers "aabb", and the second length starts at character 6 and covers "ff07",
        // so "07" is returned. Input shorter than 2 characters throws in the first substring and
        // ends in "00", like every other parse failure.
        try{
            // The first length byte is read from characters 0-1 as base 16; for "02aabb..." it is
            // 2.
            int firstLen = Integer.parseInt(str.substring(0,2),16);

            // With fewer than 4 characters there is no data to check, so the method falls through
            // to "00".
            if(str.length() >= 4){
                // firstHexLen is the first record's data length in characters. secondLenStart =
                // firstHexLen + 2 also skips the length byte; in the example, 4 + 2 = 6.
                int firstHexLen = firstLen * 2;
                int secondLenStart = firstHexLen + 2;
                // The byte after "ff" sits at characters 4-5, because the first record's data
                // starts at character 2.
                if(str.substring(2, secondLenStart).startsWith("ff"))
                    return str.substring(4, 6);

                // The second length byte occupies characters secondLenStart to secondLenStart + 2,
                // written here as firstHexLen + 4.
                int secondLen = Integer.parseInt(str.substring(secondLenStart, firstHexLen + 4), 16);
                // secondRecordLen counts the second record's data plus its own length byte, so
                // thirdLenStart lands on the third length byte: 6 + (2×2 + 2) = 12 in the example.
                int secondRecordLen = secondLen * 2 + 2;
                int thirdLenStart = secondLenStart + secondRecordLen;
                // Parsing continues only when the whole second record is present in the string.
                if(str.length() >= thirdLenStart){
                    int secondDataStart = secondLenStart + 2;
                    // firstHexLen + 6 equals secondDataStart + 2, the byte after this record's
                    // leading "ff".
                    if(str.substring(secondDataStart, thirdLenStart).startsWith("ff"))
                        return str.substring(firstHexLen + 6, firstHexLen + 8);

                    // thirdDataStart equals thirdLenStart + 2, written here as secondDataStart
                    // plus secondRecordLen.
                    int thirdDataStart = secondDataStart + secondRecordLen;
                    int thirdLen = Integer.parseInt(str.substring(thirdLenStart, thirdDataStart), 16);
                    int thirdHexLen = thirdLen * 2;
                    // fourthLenStart is where the third record's data ends and the fourth length
                    // byte begins.
                    int fourthLenStart = thirdDataStart + thirdHexLen;
                    if(str.length() >= fourthLenStart){
                        // The return offsets, secondLenStart + 4 + secondRecordLen, equal
                        // thirdDataStart + 2, again the byte after "ff".
                        if(str.substring(thirdDataStart, fourthLenStart).startsWith("ff"))
                            return str.substring(secondLenStart + 4 + secondRecordLen,
                                    secondLenStart + 6 + secondRecordLen);

                        // thirdRecordLen adds the length byte, so fourthDataStart = fourthLenStart
                        // + 2.
                        int thirdRecordLen = thirdHexLen + 2;
                        int fourthDataStart = thirdDataStart + thirdRecordLen;
                        // The fourth length is read at thirdLenStart + thirdRecordLen, which is
                        // the same position as fourthLenStart.
                        int fourthLen = Integer.parseInt(str.substring(thirdLenStart + thirdRecordLen, fourthDataStart), 16);
                        if(str.length() >= fourthLen * 2 + fourthDataStart){
                            // The returned offsets reduce to fourthDataStart + 2 up to
                            // fourthDataStart + 4, the byte after the fourth record's "ff".
                            if(str.substring(fourthDataStart, fourthDataStart + 2).startsWith("ff"))
                                return str.substring(secondLenStart + 4 + secondRecordLen + thirdRecordLen,
                                        secondLenStart + 6 + secondRecordLen + thirdRecordLen);

                            // When no record starts with "ff", the method looks for the first "FF"
                            // anywhere in the string, then for "ff". In either case the value
                            // returned is those two characters themselves, not the byte after
                            // them. The search works by character, so a match can start at an odd
                            // offset.
                            if(str.indexOf("FF") != -1)
                                return str.substring(str.indexOf("FF"), str.indexOf("FF") + 2);

                            if(str.indexOf("ff") != -1)
                                return str.substring(str.indexOf("ff"), str.indexOf("ff") + 2);
                        }
                    }
                }
            }

        }catch (Exception e){
            // 解析失败时返回默认值
        }
        // Default for every failed or unmatched path. This includes replies with fewer than four
        // records where no earlier record began with "ff": the next length read throws, and the
        // catch lands here.
        return "00";
    }

    /**
     *true为带大小写字母数字 其他的为false
     * @param password
     * @return
     */

    public static boolean isPasswordForm(String password){
        // Returns true for 8 to 64 characters drawn only from ASCII letters and digits, with at
        // least one of each kind. The two lookaheads reject all-digit and all-letter strings;
        // either letter case counts, and neither case is required. Example: "abc12345" passes;
        // "12345678" and "abcdefgh" fail; "abc_1234" fails on the underscore. Null or "" returns
        // false before matching.
        if(TextUtils.isEmpty(password)) return false;
        final String pwRegEx = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,64}$";
        return password.matches(pwRegEx);
    }
    /**
     * 获取对应地区的接口地址
     */
    public static String getCurrentServiceByArea(int area){
        // Chooses the API base address by area code. 1 and 2 select the HTTPS host. 0, 100 and
        // every other value select the same plain HTTP host, so the first and last branches give
        // the same result.
        String currService;

        if (area==100||area==0){
            currService="http://203.0.113.10:9010/xhouseAppEncapsulation/";
        }else if (area==1||area==2){
            currService="https://app.example/xhouseAppEncapsulation/";
        }else {
            currService="http://203.0.113.10:9010/xhouseAppEncapsulation/";
        }
        return currService;
    }
}
