/*
 * Static helpers shared across the app, in three groups: lookups that turn device, mode, room and
 * setting codes into drawable ids or localized labels; hex formatting and length-prefixed command
 * parsing for device payloads; and flows with side effects such as sign-out, device-transfer
 * sharing, QR rendering and opening screens. The lookups are chains of string comparisons where
 * the first match wins and an unmatched key gets a per-method fallback. No method depends on
 * another having run first. Only logout writes preferences or global fields: it clears the login
 * keys, push aliases and AppConstants globals, then returns to the login screen.
 */
package com.sylator.xhouse.iot.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.DatePicker;

import cn.jpush.android.api.JPushInterface;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.ActivityStackManager;
import com.sylator.xhouse.iot.base.XHouseApplication;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.entity.ShareRfDevices;
import com.sylator.xhouse.iot.entity.User;
import com.sylator.xhouse.iot.ui.activity.LoginActivity;
import com.sylator.xhouse.iot.ui.activity.LoraDeviceImgSelectActivity;
import com.sylator.xhouse.iot.ui.activity.ShareQrCodeActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;

import app.constants.AppConstants;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract although every member is static, so it cannot be created with new and is used
 * only through static calls. Each lookup below compares its key with equals in a fixed order, so
 * the first matching branch wins and a key repeated further down never takes effect.
 */
public abstract class CommonUtils {
    private static float destiny;

    /**
     * Maps a control item mode and an on/off flag to a panel drawable. switchStatus is unboxed for
     * the comparison, so a null value throws NullPointerException. In the on branch an unknown or
     * null mode keeps the p1 default, while the off branch falls back to n1 explicitly. Example:
     * ("WIFI_CONTROL_3", 0) returns wifi_control_img_n3.
     */
    public static Integer getWifiControlIcon(String itemMode, Integer switchStatus){
        Integer iconName = R.drawable.wifi_control_img_p1;
        // Only the value 1 counts as on; 0, 2 or -1 all select the off images.
        if(switchStatus == 1){
            if ("WIFI_CONTROL_1".equals(itemMode)) {
                iconName =R.drawable.wifi_control_img_p1 ;
            } else if ("WIFI_CONTROL_2".equals(itemMode)) {
                iconName =R.drawable.wifi_control_img_p2 ;
            } else if ("WIFI_CONTROL_3".equals(itemMode)) {
                iconName =R.drawable.wifi_control_img_p3 ;
            } else if ("WIFI_CONTROL_4".equals(itemMode)) {
                iconName =R.drawable.wifi_control_img_p4 ;
            } else if ("WIFI_CONTROL_5".equals(itemMode)) {
                iconName =R.drawable.wifi_control_img_p5 ;
            } else if ("WIFI_CONTROL_6".equals(itemMode)) {
                iconName =R.drawable.wifi_control_img_p6 ;
            } else if ("WIFI_CONTROL_7".equals(itemMode)) {
                iconName =R.drawable.wifi_control_img_p7 ;
            } else if ("WIFI_CONTROL_8".equals(itemMode)) {
                iconName =R.drawable.wifi_control_img_p8 ;
            } else if ("WIFI_CONTROL_9".equals(itemMode)) {
                iconName =R.drawable.wifi_control_img_p9 ;
            }
        }else{
            if ("WIFI_CONTROL_1".equals(itemMode)) {
                iconName =R.drawable.wifi_control_img_n1 ;
            } else if ("WIFI_CONTROL_2".equals(itemMode)) {
                iconName =R.drawable.wifi_control_img_n2 ;
            } else if ("WIFI_CONTROL_3".equals(itemMode)) {
                iconName =R.drawable.wifi_control_img_n3 ;
            } else if ("WIFI_CONTROL_4".equals(itemMode)) {
                iconName =R.drawable.wifi_control_img_n4 ;
            } else if ("WIFI_CONTROL_5".equals(itemMode)) {
                iconName =R.drawable.wifi_control_img_n5 ;
            } else if ("WIFI_CONTROL_6".equals(itemMode)) {
                iconName =R.drawable.wifi_control_img_n6 ;
            } else if ("WIFI_CONTROL_7".equals(itemMode)) {
                iconName =R.drawable.wifi_control_img_n7 ;
            } else if ("WIFI_CONTROL_8".equals(itemMode)) {
                iconName =R.drawable.wifi_control_img_n8 ;
            } else if ("WIFI_CONTROL_9".equals(itemMode)) {
                iconName =R.drawable.wifi_control_img_n9 ;
            } else {
                iconName =R.drawable.wifi_control_img_n1 ;
            }
        }

        return iconName;
    }

    /**
     * Same shape as getWifiControlIcon over six LIGHT_SWITCH modes: status 1 picks the _select
     * variant and any other status the plain one. An unknown mode yields light_switch_1_select
     * when on and light_switch_1 when off, and a null switchStatus throws on unboxing.
     */
    public static Integer getLightSwitchIcon(String itemMode, Integer switchStatus){
        Integer iconName = R.mipmap.light_switch_1_select;
        if(switchStatus == 1){
            if ("LIGHT_SWITCH_1".equals(itemMode)) {
                iconName = R.mipmap.light_switch_1_select;
            } else if ("LIGHT_SWITCH_2".equals(itemMode)) {
                iconName= R.mipmap.light_switch_2_select;
            } else if ("LIGHT_SWITCH_3".equals(itemMode)) {
                iconName= R.mipmap.light_switch_3_select;
            } else if ("LIGHT_SWITCH_4".equals(itemMode)) {
                iconName= R.mipmap.light_switch_4_select;
            } else if ("LIGHT_SWITCH_5".equals(itemMode)) {
                iconName= R.mipmap.light_switch_5_select;
            } else if ("LIGHT_SWITCH_6".equals(itemMode)) {
                iconName= R.mipmap.light_switch_6_select;
            }
        }else{
            if ("LIGHT_SWITCH_1".equals(itemMode)) {
                iconName = R.mipmap.light_switch_1;
            } else if ("LIGHT_SWITCH_2".equals(itemMode)) {
                iconName= R.mipmap.light_switch_2;
            } else if ("LIGHT_SWITCH_3".equals(itemMode)) {
                iconName= R.mipmap.light_switch_3;
            } else if ("LIGHT_SWITCH_4".equals(itemMode)) {
                iconName= R.mipmap.light_switch_4;
            } else if ("LIGHT_SWITCH_5".equals(itemMode)) {
                iconName= R.mipmap.light_switch_5;
            } else if ("LIGHT_SWITCH_6".equals(itemMode)) {
                iconName= R.mipmap.light_switch_6;
            } else {
                iconName = R.mipmap.light_switch_1;
            }
        }

        return iconName;
    }

    /**
     * Status changes the image only for door1_lo to door4_lo (the lo image when status is 1, the
     * dc image otherwise); openY, closeY, stopY and PersonY give the same image in both states.
     * Unknown modes keep door1_lo whatever the status, and a null switchStatus throws on unboxing.
     */
    public static Integer getDoorIcon(String itemMode, Integer switchStatus){
        Integer iconName = R.mipmap.door1_lo;
        // Writes the mode and status to the error log on every call, before any branch is chosen.
        Log.e("iconName..", itemMode+"===iconName=="+switchStatus);
        if(switchStatus == 1){
            if ("door1_lo".equals(itemMode)) {
                iconName = R.mipmap.door1_lo;
            } else if ("door2_lo".equals(itemMode)) {
                iconName= R.mipmap.door2_lo;
            } else if ("door3_lo".equals(itemMode)) {
                iconName= R.mipmap.door3_lo;
            } else if ("door4_lo".equals(itemMode)) {
                iconName= R.mipmap.door4_lo;
            } else if ("openY".equals(itemMode)) {
                iconName= R.mipmap.openy;
            } else if ("closeY".equals(itemMode)) {
                iconName= R.mipmap.closey;
            } else if ("stopY".equals(itemMode)) {
                iconName= R.mipmap.stopy;
            } else if ("PersonY".equals(itemMode)) {
                iconName= R.mipmap.persony;
            }
        }else{
            if ("door1_lo".equals(itemMode)) {
                iconName =R.mipmap.door1_dc ;
            } else if ("door2_lo".equals(itemMode)) {
                iconName =R.mipmap.door2_dc ;
            } else if ("door3_lo".equals(itemMode)) {
                iconName =R.mipmap.door3_dc ;
            } else if ("door4_lo".equals(itemMode)) {
                iconName =R.mipmap.door4_dc ;
            }else if ("openY".equals(itemMode)) {
                iconName= R.mipmap.openy;
            } else if ("closeY".equals(itemMode)) {
                iconName= R.mipmap.closey;
            } else if ("stopY".equals(itemMode)) {
                iconName= R.mipmap.stopy;
            }else if ("PersonY".equals(itemMode)) {
                iconName= R.mipmap.persony;
            }
        }

        return iconName;
    }

    /**
     * Parses an unsigned hex string by walking from the last character to the first and adding
     * digit × 16^position. Upper-casing first lets lowercase letters share the letter branch,
     * where c - 55 turns 'A' into 10 and 'F' into 15. Example: "1a" becomes "1A"; 'A' adds 10 × 1,
     * then '1' adds 1 × 16, giving 26. An empty string returns 0 and null throws.
     */
    public static int hexToInt(String hex) {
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
            // Math.pow yields a double and the compound += narrows the sum back to int, so a total
            // beyond Integer.MAX_VALUE, as with "FFFFFFFF" (4294967295), narrows to 2147483647
            // instead of wrapping to -1.
            result += Math.pow(16, max - i) * algorism;
        }
        return result;
    }

    /**
     * Tests for a camera by really opening the default camera through the legacy Camera API and
     * then releasing it. Camera.open throws when another client holds the camera or the permission
     * is missing, so a busy camera also reports false.
     */
    public static boolean isCameraAvailable() {
        boolean isCameraAvailable = false;
        Camera camera = null;
        try {
            camera = Camera.open();
            isCameraAvailable = true;
        } catch (Exception e) {
            isCameraAvailable = false;
        }
        // The release is needed because an opened Camera stays locked to this process; without it
        // the next open, here or in another app, would fail.
        if (isCameraAvailable && camera != null) {
            camera.release();
        }
        return isCameraAvailable;
    }

    // 选择的日期是否不早于今天
    public static boolean isDateNotPast(DatePicker picker) {
        // Today's midnight is the lower bound. Milliseconds are not cleared on either calendar,
        // but the picked day is set one second after midnight below, so that one-second gap
        // decides the comparison when today is picked.
        Calendar minCalendar = Calendar.getInstance();

        minCalendar.set(Calendar.SECOND, 0); //将秒置为0
        minCalendar.set(Calendar.MINUTE, 0); //将分置为0
        minCalendar.set(Calendar.HOUR_OF_DAY, 0); //将初始的小时置为0

        Calendar calendar = Calendar.getInstance();
        //月份计数从0开始
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth(), 0 , 0, 1);

        // The picked day at 00:00:01 is after today's 00:00:00, so today itself returns true;
        // yesterday at 00:00:01 is before it and returns false.
        if(calendar.after(minCalendar)) {
            return true;
        }
        return false;
    }

    // 设置日期时间是否大于开始时间日期
    public static boolean isDateAfter(DatePicker picker, int startYear, int startMonth, int startDay) {
        // The start fields are used as given, so startMonth must be zero-based like
        // DatePicker.getMonth(). The start day is set to 00:00:00 and the picked day to 23:59:59,
        // so picking the start day itself returns true. Example: start day 5 and picked day 4 of
        // the same month and year compare 23:59:59 on day 4 with 00:00:00 on day 5 and return
        // false.
        Calendar minCalendar = Calendar.getInstance();

        minCalendar.set(startYear, startMonth, startDay, 0 , 0, 0);

        Calendar calendar = Calendar.getInstance();
        //月份计数从0开始
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth(), 23 , 59, 59);

        if(calendar.after(minCalendar)) {
            return true;
        }
        return false;
    }

    /**
     * True when either the GPS or the network location provider is switched on in system settings;
     * it says nothing about location permission or whether a fix is available.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isWifiProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (isGpsProvider || isWifiProvider) {
            return true;
        }
        return false;
    }

    // 解析用户信息 方法
    public static User parseUser(JSONObject json) {
        // Builds a User from a server JSON object and returns null when any step throws; the
        // exception is only logged, so callers see null with no cause.
        try {
            // A missing or non-numeric id becomes 0 through optLong, and the same value is stored
            // as both userId and id below.
            Long id = json.optLong("id");
            // json.getInt("无元素key")，则会抛出异常
            // json.optInt("无元素key") 则会返回0
            String name = json.optString("name");
            String saasCode = json.optString("saasCode");

            String phone = json.optString("phone");
            String email = json.optString("email");

            String nickName = json.optString("nickName");

            String profilePhoto = json.optString("profilePhoto");
            String thirdType = json.optString("thirdType");
            String thirdNo = json.optString("thirdNo");
            String bindDevices = json.optString("bindDevices");

            String regionCode = json.optString("regionCode");
            int bindDevicesInt = 0;
            // optString renders a JSON null as the text "null", which is why that literal is
            // rejected along with empty text. Other non-integer text, such as "2a", makes parseInt
            // throw and the whole method returns null.
            if(bindDevices != null && !"null".equals(bindDevices) && !"".equals(bindDevices)) {
                bindDevicesInt = Integer.parseInt(bindDevices);
            }

            int thirdFirstLogin = 0;
            // getString, unlike the optString calls above, throws JSONException when the key is
            // absent, so a payload without thirdFirstLogin yields a null User rather than a 0
            // default.
            String thirdFirstLoginstr = json.getString("thirdFirstLogin");
            if(thirdFirstLoginstr != null && !"null".equals(thirdFirstLoginstr) && !"".equals(thirdFirstLoginstr)) {
                thirdFirstLogin = Integer.parseInt(thirdFirstLoginstr);
            }

            User user = new User();
            user.setUserId(id);
            user.setId(id);
            user.setName(name);
            user.setSaasCode(saasCode);
            user.setPhone(phone);
            user.setEmail(email);
            user.setRegionCode(regionCode);
            user.setNickName(nickName);
            user.setProfilePhoto(profilePhoto);
            user.setThirdType(thirdType);
            user.setThirdNo(thirdNo);
            user.setBindDevices(bindDevicesInt);
            user.setThirdFirstLogin(thirdFirstLogin);

            // The account is chosen by precedence: email, then phone, then the nickname when a
            // third-party number exists, else the name. Isthird is 0 for the first two and 1 for
            // the third-party case; in the last case it keeps whatever User defaults to. Example:
            // empty email and phone "123" give account "123" with isthird 0.
            if(email != null && !"".equals(email) && !"null".equals(email)) {
                user.setAccount(email);
                user.setIsthird(0);
            }else if(phone != null && !"".equals(phone) && !"null".equals(phone)) {
                user.setAccount(phone);
                user.setIsthird(0);
            }else if(thirdNo != null && !"".equals(thirdNo) && !"null".equals(thirdNo)) {
                user.setAccount(nickName);
                user.setIsthird(1);
            } else {
                user.setAccount(name);
            }

            // Stamps the local wall-clock time of parsing, not a value taken from the response.
            user.setLastUpTime(System.currentTimeMillis());
            return user;

        } catch(Exception ex) {
            Log.e("error", ex.toString());
        }
        return null;
    }


    /**
     * Sends the text as msg.obj and the code as msg.what to the handler's queue; the message is
     * handled later on the handler's own thread, not inside this call. A null handler is ignored
     * without any log.
     */
    public static void sendHandlerMessage(Handler handle, String strMsg, int code){
        if(handle == null){
            return;
        }
        // obtainMessage takes a pooled message whose target is already this handler, so
        // sendMessage below needs no further setup.
        Message msg = handle.obtainMessage();
        msg.what = code;
        msg.obj = strMsg;
        handle.sendMessage(msg);
    }

    /**
     * Shows the text in a dialog that the user closes with OK; nothing when the screen is closing.
     */
    public static void showMessageDialog(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A null listener on the OK button means pressing it only dismisses the dialog.
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    /**
     * 创建二维码位图
     */
    public static Bitmap createQrCodeBitmap(int qrSide, int logoSize, String url) {
        // Uses Scan Kit to encode url as a QR bitmap with error correction level L, the lowest
        // level, which gives the fewest modules for a given text. qrSide and logoSize are passed
        // to ScanUtil.buildBitmap as the bitmap width and height, in that order.
        HmsBuildBitmapOption barCodeBuilder = new HmsBuildBitmapOption.Creator()
                .setQRErrorCorrection(HmsBuildBitmapOption.ErrorCorrectionLevel.L)
                .create();
        // 使用Scan Kit的ScanUtil生成二维码图片。
        try {
            return ScanUtil.buildBitmap(url, HmsScanBase.QRCODE_SCAN_TYPE,
                    qrSide, logoSize, barCodeBuilder);
        } catch (WriterException e) {
            // WriterException is checked; wrapping it in RuntimeException means an encoding
            // failure, such as text too long for a QR code, reaches the caller unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Formats an int as lowercase hex followed by a space, zero-padding only values below 16 to
     * two digits. Example: 10 gives "0a ", 255 gives "ff ", and 300 gives "12c " because nothing
     * limits the value to one byte.
     */
    public static String toHexByte(int baseStr){
        String hexStr = "";
        try {
            if (baseStr >= 16) {
                hexStr = Integer.toHexString(baseStr) + " ";
            } else {
                hexStr = "0" + Integer.toHexString(baseStr) + " ";
            }
        }catch (Exception e){
            hexStr="00 ";
        }
        return hexStr;
    }

    /**
     * Same output as toHexByte but from decimal text: "12" is parsed to 12 and becomes "0c ".
     * Null, empty or non-numeric text makes parseInt throw, and the result is "00 ".
     */
    public static String formatHexByteString(String sourcestr){
        String resultStr = "";
        try{
            int baseStr = Integer.parseInt(sourcestr);
            if (baseStr >= 16) {
                resultStr = Integer.toHexString(baseStr) + " ";
            } else {
                resultStr = "0" + Integer.toHexString(baseStr) + " ";
            }
        }catch (Exception e){
            resultStr="00 ";
        }
        return resultStr;
    }

    /**
     * Pads the lowercase hex of an int to four digits and appends a space, so a 16-bit word is
     * four characters before the space. Example: 300 is "12c" and becomes "012c "; 70000 is
     * "11170", longer than four, and comes back unpadded as "11170 ". -1 becomes "ffffffff ".
     */
    public static String toHexWord(int baseStr){
        String hexStr = "";
        try{
            String json = Integer.toHexString(baseStr);
            if(json.length() == 1){
                hexStr ="000" + Integer.toHexString(baseStr) + " ";
            }else if(json.length() == 2){
                hexStr ="00" + Integer.toHexString(baseStr) + " ";
            }else if(json.length() == 3){
                hexStr ="0" + Integer.toHexString(baseStr) + " ";
            }else if(json.length() == 4){
                hexStr = "" + Integer.toHexString(baseStr) + " ";
            }else{
                hexStr = "" + Integer.toHexString(baseStr) + " ";
            }
        }catch (Exception e){
            hexStr="00 ";
        }
        return hexStr;
    }

    /**
     * Like toHexWord, but splits the four-digit word into two space-separated bytes, high byte
     * first, each followed by a space. Example: 5 gives "00 05 ", 300 ("12c") gives "01 2c ", 4660
     * ("1234") gives "12 34 ". Five or more hex digits are not split and come back as one group
     * with a trailing space.
     */
    public static String toSpacedHexBytes(int baseStr){
        String hexStr = "";
        try{
            String json = Integer.toHexString(baseStr);
            if(json.length() == 1){
                hexStr ="00 0" + Integer.toHexString(baseStr) + " ";
            }else if(json.length() == 2){
                hexStr ="00 " + Integer.toHexString(baseStr) + " ";
            }else if(json.length() == 3){
                // With three digits the leading digit is padded to a full high byte and the last
                // two form the low byte.
                hexStr ="0" + Integer.toHexString(baseStr).substring(0, 1) + " " + Integer.toHexString(baseStr).substring(1,3) + " ";
            }else if(json.length() == 4){
                hexStr = "" + Integer.toHexString(baseStr).substring(0, 2) + " " + Integer.toHexString(baseStr).substring(2,4) + " ";
            }else{
                hexStr = "" + Integer.toHexString(baseStr) + " ";
            }
        }catch (Exception e){
            hexStr="00 ";
        }
        return hexStr;
    }

    /**
     * The replacement puts a space before every two-character group, so the result starts with a
     * space and a trailing odd character stays attached to the last pair: "0a1b2" becomes " 0a
     * 1b2". Null and empty input are returned unchanged.
     */
    public static String spaceHexPairs(String input) {
        // 使用正则表达式匹配所有两个字符的子串
        if(input != null && !"".equals(input)) {
            input = input.replaceAll("(.{2})", " $1");
        }
        return input;
    }

    /**
     * Treats null, empty text and the lowercase literal "null" as blank; unlike isEmptyOrNullText,
     * "NULL" and "Null" count as real values here.
     */
    public static boolean isBlankOrNull(String value) {
        return value == null || "".equals(value) || "null".equals(value);
    }

    /**
     * Reads result from the JSON text as the device id (0 when the key is missing or not numeric)
     * and opens the image selection screen in add mode for the LORA_WC type. Malformed JSON throws
     * JSONException, which is rethrown unchecked before the screen is opened.
     */
    public static void openLoraDeviceImageSelect(Context mContext, String str){
        Long id;
        try {
            JSONObject jsonData = new JSONObject(str);
            id = jsonData.optLong("result");
            Intent inte = new Intent(mContext, LoraDeviceImgSelectActivity.class);
            inte.putExtra("deviceId", id);
            inte.putExtra("deviceType", "LORA_WC");
            inte.putExtra("intentType", "add");
            // mContext should be an Activity: the intent carries no FLAG_ACTIVITY_NEW_TASK, and
            // starting an activity from a non-Activity context without it is rejected by the
            // platform on most versions.
            mContext.startActivity(inte);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    // 生成设备转让的分享数据并打开二维码页面
    public static void shareDevice(Context mContext, String deviceId, String deviceType, int hideParamMenu, long userId, int deviceTransferStatus) {
        // Serializes a transfer record to JSON and opens the QR screen with it, plus the device
        // id, the caller's device type, the menu flag and the transfer status as extras. The
        // record always has type DEVICE_TRANSFER, reuses deviceId as the host id and userId as the
        // old primary user id; the deviceType argument only goes into the nowDeviceType extra. Any
        // exception is logged and nothing is opened.
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.enableComplexMapKeySerialization();
            gsonBuilder.disableHtmlEscaping();
            gsonBuilder.disableInnerClassSerialization();
            // serializeNulls keeps unset fields in the JSON as explicit nulls, so every
            // ShareRfDevices field appears in the QR text; disableHtmlEscaping leaves characters
            // such as '=' and '<' unescaped.
            gsonBuilder.serializeNulls();
            Gson gson = gsonBuilder.create();

            ShareRfDevices shareRfDevices = new ShareRfDevices();
            shareRfDevices.setDeviceType("DEVICE_TRANSFER");
            // "" + deviceId turns a null id into the text "null" rather than leaving the field
            // null.
            shareRfDevices.setDeviceId("" + deviceId);
            shareRfDevices.setHostId("" + deviceId);
            shareRfDevices.setUserId(userId);
            shareRfDevices.setOldPrimaryUserId(userId);
            // The time comes from TimeUtils2.currentTimeSeconds(), so the payload records when
            // this QR code was built.
            shareRfDevices.setTime(TimeUtils2.currentTimeSeconds());
            String shareJson = gson.toJson(shareRfDevices);

            if(shareJson != null && !"".equals(shareJson)) {
                Intent inte = new Intent(mContext, ShareQrCodeActivity.class);
                Log.e("shareJson", shareJson);
                inte.putExtra("shareJson", shareJson);
                inte.putExtra("deviceId", "" + deviceId);
                inte.putExtra("nowDeviceType", "" + deviceType);
                inte.putExtra("hideParamMenu", hideParamMenu);
                inte.putExtra("isTransferred", deviceTransferStatus);
                mContext.startActivity(inte);
            }
        }catch (Exception e){
            Log.e(mContext.getPackageName()+"转让管理员", e.getMessage());
        }
    }

    /**
     * Formats an int as four space-separated bytes, high byte first, with no trailing space,
     * unlike the other hex helpers. Integer.toHexString returns 1 to 8 digits, and each length is
     * padded to eight. Example: 300 is "12c" (case 3) and becomes "00 00 01 2c"; -1 is "ffffffff"
     * (case 8) and becomes "ff ff ff ff".
     */
    public static String toHexQuad(int baseStr){
        String hexStr = "";
        try{
            String json = Integer.toHexString(baseStr);
            switch (json.length()) {

                case 1:
                    hexStr ="00 00 00 0"+
                            json;
                    break;
                case 2:
                    hexStr ="00 00 00 "+
                            json;
                    break;
                case 3:
                    hexStr ="00 00 0"+ json.substring(0, 1) + " " + json.substring(1,3);
                    break;
                case 4:
                    hexStr ="00 00 "+json.substring(0, 2) + " " + json.substring(2,4) ;
                    break;
                case 5:
                    hexStr ="00 0" + json.substring(0, 1) + " " + json.substring(1,3) + " " + json.substring(3,5);
                    break;
                case 6:
                    hexStr ="00 " + json.substring(0, 2) + " " + json.substring(2,4) + " " + json.substring(4,6);
                    break;
                case 7:
                    hexStr ="0"+json.substring(0, 1) + " " + json.substring(1,3) + " " + json.substring(3,5)+ " " + json.substring(5,7);
                    break;
                case 8:
                    hexStr = json.substring(0, 2) + " " + json.substring(2,4) + " " + json.substring(4,6)+ " " + json.substring(6,8);
                    break;
                default:
                    hexStr="00 ";
            }
        }catch (Exception e){
            hexStr="00 00 00 00";
        }
        return hexStr;
    }

    /**
     * Adds a space after every second character, so each complete pair ends with a space and an
     * odd last character does not: "0a1b" becomes "0a 1b " and "0a1b2" becomes "0a 1b 2". Null
     * input throws inside the loop and yields a single space; empty input yields empty text.
     */
    public static String formatHexSpaced(String strCopy) {
        String json = "";
        try {
            for (int i = 0; i < strCopy.length(); i++) {
                if (i % 2 == 0) {
                    json += strCopy.substring(i, i + 1);
                } else {
                    json += strCopy.substring(i, i + 1) + " ";
                }
            }
        } catch (Exception ex) {
            json = " ";
        }
        return json;
    }

    /**
     * Returns defaultValue for null, empty text, or "null" in lowercase, uppercase or capitalised
     * form; any other text, including whitespace only, is returned as is.
     */
    public static String valueOrDefault(String value, String defaultValue){
        if(value == null || "".equals(value) || "null".equals(value) || "NULL".equals(value) || "Null".equals(value)){
            return defaultValue;
        }

        return value;
    }

    /**
     * Same test as valueOrDefault as a boolean: true for null, empty, "null", "NULL" or "Null"; "
     * " and "nUll" count as text.
     */
    public static boolean isEmptyOrNullText(String text){
        if (text == null || "".equals(text) || "null".equals(text) || "NULL".equals(text) || "Null".equals(text)){
            return true;
        }

        return false;
    }

    /**
     * Signs the user out: blanks the stored login fields, detaches push aliases, clears the
     * in-memory user and device globals, opens the login screen and finishes every activity
     * tracked by ActivityStackManager. The preference file and keys here must match those written
     * at sign-in, since only these three keys are overwritten and every other key in the file
     * stays.
     */
    public static void logout(Context mContext){
        Log.e("有到在", "有道者00。。");
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // 清除登录信息
        editor.putString("userId", "");
        // The keys are set to empty text rather than removed, so a later getString on them returns
        // "" rather than its default argument.
        editor.putString("token", "");
        editor.putString("gwellUserId", "");
        // commit writes synchronously before returning, so the cleared values are stored before
        // the alias calls and the login screen below.
        editor.commit();

        // The sequence stored under jpush_sequence (0 if never stored) is passed to both alias
        // calls; JPush hands the sequence back in its alias callbacks, so replies can be matched
        // to it.
        int jpushSequence = sharedPreferences.getInt("jpush_sequence", 0);
        CameraLogUtils.logIntAndString(jpushSequence, "", "suqence22");
        // Sets an empty alias and then deletes the alias; both calls go through the application
        // instance rather than mContext.
        JPushInterface.setAlias(XHouseApplication.instances, jpushSequence, "");
        JPushInterface.deleteAlias(XHouseApplication.instances, jpushSequence);
        String jpushAlias = sharedPreferences.getString("jpush_alias", "");
        try {
            if(!TextUtils.isEmpty(jpushAlias)) {
                String manufacturer = Build.MANUFACTURER;
                String brand = manufacturer == null ? "" : manufacturer.toLowerCase();
                // The Xiaomi push alias is unset only when a stored alias exists and the
                // manufacturer contains "xiaomi" after lower-casing; a null manufacturer becomes
                // empty text and skips the call.
                if (brand.contains("xiaomi")) {
                    // 小米推送解绑别名
                    com.xiaomi.mipush.sdk.MiPushClient.unsetAlias(
                            mContext,
                            jpushAlias,
                            ""
                    );
                    Log.e("MiPush", "小米推送解绑别名: " + jpushAlias);
                }
            }
        } catch (Exception e) {
            // Errors from the Xiaomi call are logged and swallowed, so the rest of the sign-out
            // still runs.
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("unsetMiPushAlias error: "), "MiPush");
        }
        JPushInterface.isPushStopped(mContext);
        // After these assignments anything reading AppConstants sees no current user or device and
        // a fresh empty host list rather than a null list.
        AppConstants.currDeviceInfo = null;
        AppConstants.currUser = null;
        AppConstants.rfHostList = new ArrayList<>();
        Intent intent = new Intent(mContext, LoginActivity.class);
        // Same context rule as openLoraDeviceImageSelect: mContext should be an Activity.
        mContext.startActivity(intent);
        // startActivity only schedules the login screen, so it is created after this method
        // returns and after finishAll has run.
        ActivityStackManager.getInstance().finishAll();

    }


    /**
     * Turns a second count into localized text listing the non-zero units from years down to
     * seconds, using 365-day years and 30-day months. Each unit is written as the number, a space
     * and the label, and the next number follows the label directly. Example: 90061 seconds is 1
     * day (86400), 1 hour (3600), 1 minute (60) and 1 second, so four parts appear. A negative
     * count leaves every unit at or below zero and returns empty text.
     */
    public static String formatDuration(Context context, long seconds) {
        // Zero is handled on its own because every unit below would be zero and nothing would be
        // appended; instead "0" is joined with the seconds label by
        // CameraLogUtils.appendResourceString.
        if(seconds == 0){
            StringBuilder durationString = new StringBuilder("0");
            return CameraLogUtils.appendResourceString(context.getResources(), R.string.wifilcp_add_delay_txt_second,
                    durationString);
        }

        // 定義時間單位的秒數
        final long SECOND = 1;
        final long MINUTE = 60 * SECOND;
        final long HOUR = 60 * MINUTE;
        final long DAY = 24 * HOUR;
        final long MONTH = 30 * DAY; // 近似值，按30天計算
        final long YEAR = 365 * DAY; // 近似值，按365天計算

        // 計算年、月、日、時、分、秒
        long years = seconds / YEAR;
        // Each unit is taken from what the larger units left. Example: 400 days (34560000 s) gives
        // 1 year and leaves 35 days; that gives 1 month of 30 days and leaves 5 days.
        seconds %= YEAR;

        // months can reach 12, because a 365-day remainder holds up to 12 full 30-day months with
        // up to 4 days over; days then range 0 to 29.
        long months = seconds / MONTH;
        seconds %= MONTH;

        long days = TimeUnit.SECONDS.toDays(seconds);
        seconds %= DAY;

        long hours = TimeUnit.SECONDS.toHours(seconds);
        seconds %= HOUR;

        long minutes = TimeUnit.SECONDS.toMinutes(seconds);
        seconds %= MINUTE;

        StringBuilder durationString = new StringBuilder();

        if (years > 0) {
            durationString.append(years);
            durationString.append(" " + context.getResources().getString(R.string.year));
        }
        if (months > 0) {
            durationString.append(months);
            durationString.append(" " + context.getResources().getString(R.string.operate_log_txt_month));
        }
        if (days > 0) {
            durationString.append(days);
            durationString.append(" " + context.getResources().getString(R.string.health_day));
        }
        if (hours > 0) {
            durationString.append(hours);
            durationString.append(" " + context.getResources().getString(R.string.wifilcp_add_delay_txt_hour));
        }
        if (minutes > 0) {
            durationString.append(minutes);
            durationString.append(" " + context.getResources().getString(R.string.wifilcp_add_delay_txt_minute));
        }
        if (seconds > 0) {
            durationString.append(seconds);
            durationString.append(" " + context.getResources().getString(R.string.wifilcp_add_delay_txt_second));
        }

        // trim only affects whitespace at the two ends of the text; spaces between the parts stay.
        return durationString.toString().trim();
    }

    /**
     * Returns whatever MultiLanguageUtil.getLanguageCode() reports, not a hardware or install
     * identifier.
     */
    public static String getDeviceId(){
        return MultiLanguageUtil.getLanguageCode();
    }

    /**
     * Maps BACKGROUND1 to BACKGROUND5 to the group background images; any other key, including
     * null, gives group_bg_1.
     */
    public static int getGroupBackgroundRes(String background){
        int bgId = R.mipmap.group_bg_1;
        if("BACKGROUND1".equals(background)){
            bgId = R.mipmap.group_bg_1;
        }else if("BACKGROUND2".equals(background)){
            bgId = R.mipmap.group_bg_2;
        }else if("BACKGROUND3".equals(background)){
            bgId = R.mipmap.group_bg_3;
        }else if("BACKGROUND4".equals(background)){
            bgId = R.mipmap.group_bg_4;
        }else if("BACKGROUND5".equals(background)){
            bgId = R.mipmap.group_bg_5;
        }

        return bgId;
    }

    /**
     * Converts a model string to a device type by exact match or prefix, first match wins, so the
     * order matters: "EGA15" matches exactly, "EGA13x" hits the EGA13 prefix, and "EGA15x" or
     * "EGA99" fall through to the generic EGA prefix. Unknown models give empty text. A null model
     * passes the exact-match checks but throws NullPointerException at the first startsWith.
     */
    public static String mapModelToType(String model){
        String type = "";

        if("CL".equals(model)){
            type = "WIFI_CONTROL";
        }else if("SM05W".equals(model)){
            type = "WIFI_RC_MINI";
        }else if("EGA15".equals(model)){
            type = "WIFIANDBLE_EGA15";
        }else if("EGB18".equals(model)){
            type = "WIFIANDBLE_EGB18";
        }else if(model.startsWith("EGA13")){
            type = "WIFIANDBLE_EGA13";
        }else if(model.startsWith("EGA")){
            type = "WIFIANDBLE_EGA";
        }else if(model.startsWith("EGB")){
            type = "WIFIANDBLE_EGB";
        }else if(model.startsWith("PGA")){
            type = "WIFIANDBLE_PGA";
        }else if(model.startsWith("PGB")){
            type = "WIFIANDBLE_PGB";
        }else if("DP".equals(model)){
            type = "WIFI_TRANSPONDER";
        }else if("S6".equals(model)){
            type = "WIFI_S6_PRO";
        }else if("SM05_02".equals(model)){
            type = "WIFI_SM05_02";
        }else if("SM18W03".equals(model)){
            type = "WIFI_SM18_03";
        }else if(model.startsWith("EGC") || model.startsWith("EGC")){
            type = "WIFIANDBLE_EGC";
        }else if(model.startsWith("EGE")){
            type = "WIFIANDBLE_EGE";
        }

        return type;
    }

    /**
     * Reads a hex command string as length-prefixed fields, each a one-byte length (two hex
     * digits) followed by that many bytes, walked in the order of the four length variables. At
     * the first field whose bytes start with lowercase "ff", the byte after that marker is
     * returned. A string too short for the next field, or any index or parse error, leaves the
     * default "01".
     */
    public static String extractPayloadValue(String cmd){
        String resultStr = "01";
        try{
            // The first byte is the system field's length in bytes; two hex digits per byte is why
            // every offset below is a length times 2.
            int system_length = Integer.parseInt(cmd.substring(0,2),16); // 0 ~ 1
            if(cmd.length() >= 4 ){
                // Example: "02ff05" has length 2 and field "ff05", which starts with ff, so
                // characters 4 to 6 give "05". With length 0 the field is empty and never matches.
                if(("" + cmd.substring(2, system_length * 2 + 2)).startsWith("ff")){
                    resultStr = cmd.substring(4, 6);
                }else{
                    // The device length byte sits right after the system field, at offset 2 + 2 ×
                    // system_length.
                    int device_length = Integer.parseInt(cmd.substring( system_length * 2 + 2, system_length * 2 + 4),16);
                    if(cmd.length() >= system_length * 2 + device_length * 2 + 4){
                        if(("" + cmd.substring(system_length * 2 + 4, system_length * 2 + device_length * 2 + 4)).startsWith("ff")){
                            // Example: "010102ff07" has the one-byte system field "01", device
                            // length 2 and device field "ff07", so the result is the byte at 8 to
                            // 10, "07".
                            resultStr = cmd.substring(system_length * 2 + 6, system_length * 2 + 8);
                        }else{
                            int keyWord_length = Integer.parseInt(cmd.substring( system_length * 2 + device_length * 2 + 4, system_length * 2 + device_length * 2 + 6),16);
                            if(cmd.length() >= system_length * 2 + device_length * 2 + keyWord_length * 2 + 6){
                                if(("" + cmd.substring(system_length * 2 + device_length * 2 + 6, system_length * 2 + device_length * 2 + keyWord_length * 2 + 6)).startsWith("ff")){
                                    resultStr = cmd.substring(system_length * 2 + device_length * 2 + 8, system_length * 2 + device_length * 2 + 10);
                                }else{
                                    // For the value field only the first byte after its length is
                                    // compared with "ff", and the result is the byte that follows
                                    // it.
                                    int value_length = Integer.parseInt(cmd.substring( system_length * 2 + device_length * 2 + keyWord_length * 2 + 6, system_length * 2 + device_length * 2 + keyWord_length * 2 + 8),16);
                                    if(cmd.length() >= system_length * 2 + device_length * 2 + keyWord_length * 2 + value_length * 2 + 8){
                                        if(("" + cmd.substring(system_length * 2 + device_length * 2 + keyWord_length * 2 + 8, system_length * 2 + device_length * 2 + keyWord_length * 2 +  8 + 2)).startsWith("ff")){
                                            resultStr = cmd.substring(system_length * 2 + device_length * 2 + keyWord_length * 2 + 10, system_length * 2 + device_length * 2 + keyWord_length * 2 + 12);
                                        }else{
                                            // The field checks above match only lowercase "ff";
                                            // here, when no field starts with it, the first "FF"
                                            // anywhere, else the first "ff", is taken. The
                                            // substring is the marker itself, so the result is
                                            // "FF" or "ff", or stays "01" when neither occurs.
                                            if(cmd.indexOf("FF") != -1){
                                                resultStr = cmd.substring(cmd.indexOf("FF"), cmd.indexOf("FF") + 2);
                                            }else if(cmd.indexOf("ff") != -1){
                                                resultStr = cmd.substring(cmd.indexOf("ff"), cmd.indexOf("ff") + 2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            resultStr = "01";
        }
        return resultStr;
    }

    /**
     * Picks the server base address for an environment code: 0 and 2 share one HTTPS host, 1 and
     * 100 share another that is also the default for any other code, and 3 to 7 share a plain HTTP
     * host with an explicit port. Every address ends with the same path segment and a trailing
     * slash, so relative paths can be appended directly.
     */
    public static String getServerBaseUrl(int environment){
        String url = "https://server-a.example/appEncapsulation/";
        switch (environment){
            case 0: {
                url = "https://server-b.example/appEncapsulation/";
                break;
            }
            case 1:
            {
                url = "https://server-a.example/appEncapsulation/";
                break;
            }
            case 2: {
                url = "https://server-b.example/appEncapsulation/";
                break;
            }
            case 3: {
                url = "http://203.0.113.10:9010/appEncapsulation/";
                break;
            }
            case 4: {
                url = "http://203.0.113.10:9010/appEncapsulation/";
                break;
            }
            case 5: {
                url = "http://203.0.113.10:9010/appEncapsulation/";
                break;
            }
            case 6: {
                url = "http://203.0.113.10:9010/appEncapsulation/";
                break;
            }
            case 7: {
                url = "http://203.0.113.10:9010/appEncapsulation/";
                break;
            }
            case 100: {
                url = "https://server-a.example/appEncapsulation/";
                break;
            }
        }

        return url;
    }

    /**
     * Picks the home-screen icon for a device type; unknown types, including null, get
     * home_infrared_repeater. Many types share an image, such as the EGB family and CAT1 B types
     * giving home_egb18 and the EGA family giving home_ega14.
     */
    public static int getDeviceIconRes(String deviceType){
        int iconRes = R.mipmap.home_infrared_repeater;
        if ("RF_GH".equals(deviceType)
                || "LORA_HOST".equals(deviceType)
        ) {
            iconRes = R.mipmap.home_rf_gateway_host;
        } else if ("RF_RGH".equals(deviceType) || "RF_HOST".equals(deviceType)) {
            iconRes = R.mipmap.home_rf_rgh;
        } else if ("XH_LR005".equals(deviceType)) {
            iconRes = R.mipmap.home_xh005;
        } else if ("RF_RC".equals(deviceType)) {
            iconRes = R.mipmap.home_rf_remote;
        } else if ("RF_ONE_LCP".equals(deviceType)) {
            iconRes = R.mipmap.home_light_1;
        } else if ("RF_TWO_LCP".equals(deviceType)) {
            iconRes = R.mipmap.home_light_2;
        } else if ("RF_THREE_LCP".equals(deviceType)) {
            iconRes = R.mipmap.home_light_3;
        } else if ("RF_DP".equals(deviceType)) {
            iconRes = R.mipmap.home_light_1;
        } else if ("RF_CC".equals(deviceType)) {
            iconRes = R.mipmap.home_curtain;
        } else if ("RF_OW".equals(deviceType) || "RF_ROW".equals(deviceType)) {
            iconRes = R.mipmap.home_window_flat_open;
        } else if ("RF_SW".equals(deviceType) | "RF_RSW".equals(deviceType)) {
            iconRes = R.mipmap.home_window_panning;
        } else if ("RF_SDC".equals(deviceType)) {
            iconRes = R.mipmap.home_door_pan;
        } else if ("RF_ODC".equals(deviceType)) {
            iconRes = R.mipmap.home_door_flat_open;
        } else if ("RF_SS".equals(deviceType)) {
            iconRes = R.mipmap.home_smart_socket;
        } else if ("RF_LRC".equals(deviceType)) {
            iconRes = R.mipmap.home_learn_rf_remote;
        } else if ("BLUETOOTH_CONTROL".equals(deviceType)) {
            iconRes = R.mipmap.home_bluetooth;
        } else if ("BLUETOOTH_BleTKM".equals(deviceType)) {
            iconRes = R.mipmap.home_bluetooth;
        } else if ("BLUETOOTH_CONTROL_092".equals(deviceType) || "BLUETOOTH_092BLE1".equals(deviceType)) {
            iconRes = R.mipmap.home_ble092;
        }else if ("BLUETOOTH_SM18BLE".equals(deviceType)) {
            iconRes = R.mipmap.home_sm18ble;
        }else if ("SMART_LOCK".equals(deviceType) || "NB_LOCK".equals(deviceType)) {
            iconRes = R.mipmap.home_lock;
        }else if ("ZIGBEE_ONE_LCP".equals(deviceType)) {
            iconRes = R.mipmap.home_light_1;
        } else if ("ZIGBEE_TWO_LCP".equals(deviceType)) {
            iconRes = R.mipmap.home_light_2;
        } else if ("ZIGBEE_THREE_LCP".equals(deviceType)) {
            iconRes = R.mipmap.home_light_3;
        }else if("ZIGBEE_SS".equals(deviceType)){
            iconRes = R.mipmap.home_smart_socket;
        }else if("WIFI_SS".equals(deviceType)){
            iconRes = R.mipmap.home_smart_socket;
        }else if("WIFI_SS86".equals(deviceType)){
            iconRes = R.mipmap.home_wifi_wall_socket86;
        }else if("WIFI_SSMINI".equals(deviceType)){
            iconRes = R.mipmap.home_wifi_smart;
        }else if("WIFI_SSUS".equals(deviceType)){
            iconRes = R.mipmap.home_wifi_wall_socket_us;
        }else if("WIFI_ONE_LCP".equals(deviceType)){
            iconRes = R.mipmap.home_light_1;
        }else if("WIFI_TWO_LCP".equals(deviceType)){
            iconRes = R.mipmap.home_light_2;
        }else if("WIFI_THREE_LCP".equals(deviceType)){
            iconRes = R.mipmap.home_light_3;
        }else if("WIFI_CONTROL".equals(deviceType)){
            iconRes = R.mipmap.home_wifi_control;
        }else if("WIFI_REMOTE_CONTROL".equals(deviceType)){
            iconRes = R.mipmap.home_wifi_control_pro;
        }else if("WIFI_RC_MINI".equals(deviceType) || "WIFI_SM05_02".equals(deviceType)){
            iconRes = R.mipmap.home_wifi_rc_mini;
        }else if("WIFI_RF_CONTROL".equals(deviceType) || "WIFI_SM18_03".equals(deviceType) || "WIFI_S6_PRO".equals(deviceType)){
            iconRes = R.mipmap.home_wifi_rf_control;
        }else if("WIFI_ROLLING_DOOR".equals(deviceType) || "BLUETOOTH_RD".equals(deviceType)){
            iconRes = R.mipmap.home_wifi_rolling_door;
        }else if("RF_WS".equals(deviceType)){
            iconRes = R.mipmap.home_rf_ws;
        }else if ("JW".equals(deviceType)) {
            iconRes = R.mipmap.home_camera_gw;
        }else if ("XM".equals(deviceType)) {
            iconRes = R.mipmap.home_xm_camrea;
        }else if("LORA_AH".equals(deviceType)) {
            iconRes = R.mipmap.home_lora_alarm;
        }else if("LORA_JS_SM18L".equals(deviceType)) {
            iconRes = R.mipmap.home_lora_jssm18;
        }else if("LORA_BD".equals(deviceType)) {
            iconRes = R.mipmap.home_lora_ir_sensor;
        }else if("LORA_DM".equals(deviceType)) {
            iconRes = R.mipmap.home_lora_door_sensor;
        } else if("LORA_EB".equals(deviceType)) {
            iconRes = R.mipmap.home_lora_eb;
        }else if("LORA_IC".equals(deviceType)) {
            iconRes = R.mipmap.home_lora_ic;
        }else if("LORA_SA".equals(deviceType)) {
            iconRes = R.mipmap.home_lora_sa;
        }else if("GSM_CONTROL".equals(deviceType)) {
            iconRes = R.mipmap.home_4g01;
        }else if("LORA_GSM_HOST".equals(deviceType)) {
            iconRes = R.mipmap.home_lorahostgsm;
        }else if("WIFI_SMART_GATE".equals(deviceType)
                || "GSM_SMART_GATE".equals(deviceType)) {
            iconRes = R.mipmap.home_wifiandgsm;
        }else if("JW_RF".equals(deviceType) || "XM_RF".equals(deviceType)) {
            iconRes = R.mipmap.home_camera_rf_gw;
        }else if("RF_BLE_EGB".equals(deviceType)
                || "BLUETOOTH_EGB18".equals(deviceType)
                || "WIFIANDBLE_EGB18".equals(deviceType)

                || "WIFIANDBLE_EGB".equals(deviceType)
                || "WIFIANDBLE_PGB".equals(deviceType)

                || "CAT1_PGB".equals(deviceType)
                || "CAT1_EGB".equals(deviceType)
                || "CAT1_EGB18".equals(deviceType)
        ) {
            iconRes = R.mipmap.home_egb18;
        }else if("RF_BLE_EGA".equals(deviceType)
                || "WIFIANDBLE_PGA".equals(deviceType)
                || "WIFIANDBLE_EGA".equals(deviceType)

                || "BLUETOOTH_EGA14".equals(deviceType)
                || "WIFIANDBLE_EGA15".equals(deviceType)
                || "WIFIANDBLE_EGA13".equals(deviceType)

                || "BLUETOOTH_EGA17".equals(deviceType)
                || "CAT1_PGA".equals(deviceType)
                || "CAT1_EGA15".equals(deviceType)
                || "CAT1_EGA".equals(deviceType)
        ) {
            iconRes = R.mipmap.home_ega14;
        }else if("WIFI_TRANSPONDER".equals(deviceType)) {
            iconRes = R.mipmap.home_wifi_transponder;
        }else if("PARK".equals(deviceType)) {
            iconRes = R.mipmap.home_park;
        }else if("WIFIANDBLE_EGC".equals(deviceType)) {
            iconRes = R.mipmap.home_egc;
        }else if("BLUETOOTH_CAMERA".equals(deviceType)) {
            iconRes = R.mipmap.home_bluetooth;
        }else if("BLUETOOTH_AW08".equals(deviceType)) {
            iconRes = R.mipmap.home_window_panning;
        }else if("WIFIANDBLE_EGE".equals(deviceType)) {
            iconRes = R.mipmap.home_xh_wc2;
        }

        return iconRes;
    }

    /**
     * Status 1 selects the wc1, wc2 or wc3 image and any other status the matching n variant; an
     * unknown or null type falls to the wc1 image for that state.
     */
    public static int getXhWcIconRes(int status, String type){
        int iconRes = R.mipmap.home_rf_gateway_host;
        if(status == 1){
            if ("LoRa_WC_1".equals(type)) {
                iconRes = R.mipmap.home_xh_wc1;
            } else if ("LoRa_WC_2".equals(type)) {
                iconRes = R.mipmap.home_xh_wc2;
            } else if ("LoRa_WC_3".equals(type)) {
                iconRes = R.mipmap.home_xh_wc3;
            }else{
                iconRes = R.mipmap.home_xh_wc1;
            }
        }else{
            if ("LoRa_WC_1".equals(type)) {
                iconRes = R.mipmap.home_xh_wc1n;
            } else if ("LoRa_WC_2".equals(type)) {
                iconRes = R.mipmap.home_xh_wc2n;
            } else if ("LoRa_WC_3".equals(type)) {
                iconRes = R.mipmap.home_xh_wc3n;
            }else{
                iconRes = R.mipmap.home_xh_wc1n;
            }
        }

        return iconRes;
    }

    /**
     * Walks the same length-prefixed fields as extractPayloadValue but returns the two bytes (four
     * hex digits) after the ff marker, with empty text as the default. Example: "02ff05a1" returns
     * "05a1". The last fallback still returns only the two-character "FF" or "ff".
     */
    public static String extractPayloadString(String cmd){
        String resultStr = "";
        try{
            int system_length = Integer.parseInt(cmd.substring(0,2),16); // 0 ~ 1
            if(cmd.length() >= 4 ){
                if(("" + cmd.substring(2, system_length * 2 + 2)).startsWith("ff")){
                    resultStr = cmd.substring(4, 8);
                }else{
                    int device_length = Integer.parseInt(cmd.substring( system_length * 2 + 2, system_length * 2 + 4),16);
                    if(cmd.length() >= system_length * 2 + device_length * 2 + 4){
                        if(("" + cmd.substring(system_length * 2 + 4, system_length * 2 + device_length * 2 + 4)).startsWith("ff")){
                            resultStr = cmd.substring(system_length * 2 + 6, system_length * 2 + 10);
                        }else{
                            int keyWord_length = Integer.parseInt(cmd.substring( system_length * 2 + device_length * 2 + 4, system_length * 2 + device_length * 2 + 6),16);
                            if(cmd.length() >= system_length * 2 + device_length * 2 + keyWord_length * 2 + 6){
                                if(("" + cmd.substring(system_length * 2 + device_length * 2 + 6, system_length * 2 + device_length * 2 + keyWord_length * 2 + 6)).startsWith("ff")){
                                    resultStr = cmd.substring(system_length * 2 + device_length * 2 + 8, system_length * 2 + device_length * 2 + 12);
                                }else{
                                    int value_length = Integer.parseInt(cmd.substring( system_length * 2 + device_length * 2 + keyWord_length * 2 + 6, system_length * 2 + device_length * 2 + keyWord_length * 2 + 8),16);
                                    if(cmd.length() >= system_length * 2 + device_length * 2 + keyWord_length * 2 + value_length * 2 + 8){
                                        if(("" + cmd.substring(system_length * 2 + device_length * 2 + keyWord_length * 2 + 8, system_length * 2 + device_length * 2 + keyWord_length * 2 +  8 + 2)).startsWith("ff")){
                                            // Four characters are taken after the value marker
                                            // while the length check only covers two, so a string
                                            // ending one byte after the marker throws and the
                                            // result becomes empty.
                                            resultStr = cmd.substring(system_length * 2 + device_length * 2 + keyWord_length * 2 + 10, system_length * 2 + device_length * 2 + keyWord_length * 2 + 14);
                                        }else{
                                            if(cmd.indexOf("FF") != -1){
                                                resultStr = cmd.substring(cmd.indexOf("FF"), cmd.indexOf("FF") + 2);
                                            }else if(cmd.indexOf("ff") != -1){
                                                resultStr = cmd.substring(cmd.indexOf("ff"), cmd.indexOf("ff") + 2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            resultStr = "";
        }
        return resultStr;
    }

    /**
     * Returns a localized display name for a subset of RF and WiFi device types; any other type,
     * such as WIFI_RF_CONTROL or null, gives empty text, so an empty result means no name is known
     * here.
     */
    public static String getDeviceTypeName(Context context, String deviceType){
        String deviceTypeName = "";

        if ("RF_RC".equals(deviceType)) {
            deviceTypeName = context.getResources().getString(R.string.add_device_txt_rf_remote);
        } else if ("RF_ONE_LCP".equals(deviceType)) {
            deviceTypeName = context.getResources().getString(R.string.add_device_txt_light_control_1);
        } else if ("RF_TWO_LCP".equals(deviceType)) {
            deviceTypeName = context.getResources().getString(R.string.add_device_txt_light_control_2);
        } else if ("RF_THREE_LCP".equals(deviceType)) {
            deviceTypeName = context.getResources().getString(R.string.add_device_txt_light_control_3);
        } else if ("RF_DP".equals(deviceType)) {
            deviceTypeName = context.getResources().getString(R.string.add_device_txt_dimming_panel);
        } else if ("RF_CC".equals(deviceType)) {
            deviceTypeName = context.getResources().getString(R.string.opt_log_txt_title_curtain);
        } else if ("RF_OW".equals(deviceType) || "RF_ROW".equals(deviceType)) {
            deviceTypeName = context.getResources().getString(R.string.rf_device_txt_ow);
        } else if ("RF_SW".equals(deviceType) | "RF_RSW".equals(deviceType)) {
            deviceTypeName = context.getResources().getString(R.string.rf_device_txt_sw);
        } else if ("RF_ODC".equals(deviceType)) {
            deviceTypeName = context.getResources().getString(R.string.rf_device_txt_odc);
        } else if ("RF_SDC".equals(deviceType)) {
            deviceTypeName = context.getResources().getString(R.string.rf_device_txt_sdc);
        } else if ("RF_SS".equals(deviceType)) {
            deviceTypeName = context.getResources().getString(R.string.rf_device_txt_ss);
        } else if ("RF_LRC".equals(deviceType)) {
            deviceTypeName = context.getResources().getString(R.string.rf_device_txt_lrc);
        }else if ("WIFI_SS".equals(deviceType)) {
            deviceTypeName = context.getResources().getString(R.string.add_device_txt_wifi_socket);
        }else if ("WIFI_SS86".equals(deviceType)) {
            deviceTypeName = context.getResources().getString(R.string.add_device_txt_wifi_socket86);
        }else if ("WIFI_SSMINI".equals(deviceType)) {
            deviceTypeName = context.getResources().getString(R.string.add_device_txt_wifi_smart);
        }else if ("WIFI_SSUS".equals(deviceType)) {
            deviceTypeName = context.getResources().getString(R.string.add_device_txt_wifi_socket_us);
        }else if ("WIFI_ONE_LCP".equals(deviceType)) {
            deviceTypeName = context.getResources().getString(R.string.add_device_txt_light_control_wifi1);
        }else if ("WIFI_TWO_LCP".equals(deviceType)) {
            deviceTypeName = context.getResources().getString(R.string.add_device_txt_light_control_wifi2);
        }else if ("WIFI_THREE_LCP".equals(deviceType)) {
            deviceTypeName = context.getResources().getString(R.string.add_device_txt_light_control_wifi3);
        }else if("WIFI_CONTROL".equals(deviceType)) {
            deviceTypeName = context.getResources().getString(R.string.add_wifi_control_txt_title_garate);
        }else if("WIFI_REMOTE_CONTROL".equals(deviceType)) {
            deviceTypeName = context.getResources().getString(R.string.add_wifi_control_txt_title_wifi_pro);
        }else if("WIFI_RC_MINI".equals(deviceType)) {
            deviceTypeName = context.getResources().getString(R.string.add_wifi_control_txt_title_rc_mini);
        }

        return deviceTypeName;
    }

    /**
     * Group-list icon lookup; any unmatched type returns 0, which is never a valid resource id, so
     * a 0 result must be checked before it is used as a drawable.
     */
    public static int getGroupIconRes(String deviceType){
        int iconRes = 0;

        if ("RF_RC".equals(deviceType)) {
            iconRes = R.mipmap.group_rf_remote;
        } else if ("RF_ONE_LCP".equals(deviceType)) {
            iconRes = R.mipmap.group_light_1;
        } else if ("RF_TWO_LCP".equals(deviceType)) {
            iconRes = R.mipmap.group_light_2;
        } else if ("RF_THREE_LCP".equals(deviceType)) {
            iconRes = R.mipmap.group_light_3;
        } else if ("RF_DP".equals(deviceType)) {
            iconRes = R.mipmap.group_light_3;
        } else if ("RF_CC".equals(deviceType)) {
            iconRes = R.mipmap.group_curtain;
        } else if ("RF_OW".equals(deviceType) || "RF_ROW".equals(deviceType) || "WIFIANDBLE_EGE".equals(deviceType)) {
            iconRes = R.mipmap.group_window_flat_open;
        } else if ("RF_SW".equals(deviceType) | "RF_RSW".equals(deviceType)) {
            iconRes = R.mipmap.group_window_panning;
        } else if ("RF_WS".equals(deviceType)) {
            iconRes = R.mipmap.device_rf_ws;
        } else if ("RF_SDC".equals(deviceType)) {
            iconRes = R.mipmap.group_door_pan;
        } else if ("RF_ODC".equals(deviceType)) {
            iconRes = R.mipmap.group_door_flat_open;
        } else if ("RF_SS".equals(deviceType)) {
            iconRes = R.mipmap.group_smart_socket;
        } else if ("RF_LRC".equals(deviceType)) {
            iconRes = R.mipmap.group_learn_rf_remote;
        } else if ("RF_GH".equals(deviceType) || "LORA_HOST".equals(deviceType)) {
            iconRes = R.mipmap.group_rf_gateway;
        } else if ("SMART_LOCK".equals(deviceType)
                || "NB_LOCK".equals(deviceType)) {
            iconRes = R.mipmap.group_lock;
        } else if ("BLUETOOTH_CONTROL".equals(deviceType)) {
            iconRes = R.mipmap.group_bluetooth;
        } else if ("GSM_CONTROL".equals(deviceType)) {
            iconRes = R.mipmap.group_4g01;
        } else if ("LORA_GSM_HOST".equals(deviceType)) {
            iconRes = R.mipmap.group_lorahostgsm;
        } else if ("ZIGBEE_ONE_LCP".equals(deviceType)) {
            iconRes = R.mipmap.group_light_1;
        } else if ("ZIGBEE_TWO_LCP".equals(deviceType)) {
            iconRes = R.mipmap.group_light_2;
        } else if ("ZIGBEE_THREE_LCP".equals(deviceType)) {
            iconRes = R.mipmap.group_light_3;
        }else if("ZIGBEE_SS".equals(deviceType)){
            iconRes = R.mipmap.group_smart_socket;
        }else if("WIFI_SS".equals(deviceType)){
            iconRes = R.mipmap.group_smart_socket;
        }else if("WIFI_SS86".equals(deviceType)){
            iconRes = R.mipmap.group_wifi_wall_socket86;
        }else if("WIFI_SSMINI".equals(deviceType)){
            iconRes = R.mipmap.group_wifi_smart;
        }else if("WIFI_SSUS".equals(deviceType)){
            iconRes = R.mipmap.group_wifi_wall_socket_us;
        }else if("WIFI_ONE_LCP".equals(deviceType)){
            iconRes = R.mipmap.group_light_1;
        }else if("WIFI_TWO_LCP".equals(deviceType)){
            iconRes = R.mipmap.group_light_2;
        }else if("WIFI_THREE_LCP".equals(deviceType)){
            iconRes = R.mipmap.group_light_3;
        }else if("WIFI_CONTROL".equals(deviceType)){
            iconRes = R.mipmap.group_wifi_control;
        }else if("WIFI_REMOTE_CONTROL".equals(deviceType)){
            iconRes = R.mipmap.group_wifi_control_pro;
        }else if("WIFI_RC_MINI".equals(deviceType) || "WIFI_SM05_02".equals(deviceType)){
            iconRes = R.mipmap.group_wifi_rc_mini;
        }else if("WIFI_RF_CONTROL".equals(deviceType) || "WIFI_SM18_03".equals(deviceType) || "WIFI_S6_PRO".equals(deviceType)){
            iconRes = R.mipmap.group_wifi_rf_control;
        }else if("WIFI_ROLLING_DOOR".equals(deviceType)){
            iconRes = R.mipmap.group_wifi_rolling_door;
        } else if ("CAMERA".equals(deviceType)) {
            iconRes = R.mipmap.group_camera_gw;
        } else if ("XM".equals(deviceType)) {
            iconRes = R.mipmap.group_camera_xm;
        } else if ("LORA_AH".equals(deviceType)) {
            iconRes = R.mipmap.group_lora_alarm;
        } else if ("LORA_DM".equals(deviceType)) {
            iconRes = R.mipmap.group_lora_door_sensor;
        } else if ("LORA_BD".equals(deviceType)) {
            iconRes = R.mipmap.group_lora_ir_sensor;
        } else if ("LORA_EB".equals(deviceType)) {
            iconRes = R.mipmap.group_lora_ir_sensor;
        } else if ("LORA_IC".equals(deviceType)) {
            iconRes = R.mipmap.group_lora_ir_sensor;
        } else if ("LORA_SA".equals(deviceType)) {
            iconRes = R.mipmap.group_lora_ir_sensor;
        } else if ("WIFI_SMART_GATE".equals(deviceType) || "GSM_SMART_GATE".equals(deviceType)) {
            iconRes = R.mipmap.group_gsm_rolling_door;
        } else if ("BLUETOOTH_CONTROL_092".equals(deviceType) || "BLUETOOTH_092BLE1".equals(deviceType)) {
            iconRes = R.mipmap.device_ble092;
        } else if ("BLUETOOTH_SM18BLE".equals(deviceType)) {
            iconRes = R.mipmap.group_sm18ble;
        } else if ("BLUETOOTH_AW08".equals(deviceType)) {
            iconRes = R.mipmap.group_window_panning;
        } else if ("RF_RGH".equals(deviceType) || "RF_HOST".equals(deviceType)) {
            iconRes = R.mipmap.device_rf_rgh;
        } else if ("XH_LR005".equals(deviceType)) {
            iconRes = R.mipmap.group_xh005;
        } else if ("BLUETOOTH_EGB18".equals(deviceType)
                || "WIFIANDBLE_EGB18".equals(deviceType)
                || "WIFIANDBLE_EGB".equals(deviceType)
                || "WIFIANDBLE_PGB".equals(deviceType)
                || "CAT1_PGB".equals(deviceType)
                || "CAT1_EGB".equals(deviceType)
                || "CAT1_EGB18".equals(deviceType)
        ) {
            iconRes = R.mipmap.group_egb18;
        } else if ("BLUETOOTH_EGA14".equals(deviceType)
                || "WIFIANDBLE_EGA13".equals(deviceType)
                || "WIFIANDBLE_EGA15".equals(deviceType)
                || "WIFIANDBLE_EGA".equals(deviceType)
                || "WIFIANDBLE_PGA".equals(deviceType)
                || "CAT1_PGA".equals(deviceType)
                || "CAT1_EGA".equals(deviceType)
                || "CAT1_EGA15".equals(deviceType)
        ) {
            iconRes = R.mipmap.group_ega14;
        } else if("WIFI_TRANSPONDER".equals(deviceType)) {
            iconRes = R.mipmap.group_wifi_transponder;
        }

        return iconRes;
    }

    /**
     * Device-card icon lookup; unknown types fall back to device_bluetooth. Some types reach the
     * same image through separate branches, such as WIFI_SM18_03 and WIFI_S6_PRO both giving
     * device_wifi_rf_control near the end.
     */
    public static int getDeviceCardIconRes(String deviceType){
        int iconRes = R.mipmap.device_bluetooth;
        if ("RF_RC".equals(deviceType)) {
            iconRes = R.mipmap.device_rf_remote;
        } else if ("RF_ONE_LCP".equals(deviceType)) {
            iconRes = R.mipmap.device_light_1;
        } else if ("RF_TWO_LCP".equals(deviceType)) {
            iconRes = R.mipmap.device_light_2;
        } else if ("RF_THREE_LCP".equals(deviceType)) {
            iconRes = R.mipmap.device_light_3;
        } else if ("RF_DP".equals(deviceType)) {
            iconRes = R.mipmap.device_light_3;
        } else if ("RF_CC".equals(deviceType)) {
            iconRes = R.mipmap.device_curtain;
        } else if ("RF_OW".equals(deviceType) || "RF_ROW".equals(deviceType) || "LORA_WC".equals(deviceType)) {
            iconRes = R.mipmap.device_window_flat_open;
        } else if ("WIFIANDBLE_EGE".equals(deviceType)) {
            iconRes = R.mipmap.device_addege;
        } else if ("RF_SW".equals(deviceType) | "RF_RSW".equals(deviceType)) {
            iconRes = R.mipmap.device_window_panning;
        } else if ("RF_SDC".equals(deviceType)) {
            iconRes = R.mipmap.device_door_pan;
        } else if ("RF_ODC".equals(deviceType)) {
            iconRes = R.mipmap.device_door_flat_open;
        } else if ("RF_SS".equals(deviceType)) {
            iconRes = R.mipmap.device_smart_socket;
        } else if ("RF_LRC".equals(deviceType)) {
            iconRes = R.mipmap.device_learn_rf_remote;
        } else if ("RF_GH".equals(deviceType) || "LORA_HOST".equals(deviceType)) {
            iconRes = R.mipmap.device_rf_gateway;
        } else if ("SMART_LOCK".equals(deviceType) || "NB_LOCK".equals(deviceType)) {
            iconRes = R.mipmap.device_lock;
        } else if ("BLUETOOTH_CONTROL".equals(deviceType)) {
            iconRes = R.mipmap.device_bluetooth;
        } else if ("ZIGBEE_ONE_LCP".equals(deviceType)) {
            iconRes = R.mipmap.device_light_1;
        } else if ("ZIGBEE_TWO_LCP".equals(deviceType)) {
            iconRes = R.mipmap.device_light_2;
        } else if ("ZIGBEE_THREE_LCP".equals(deviceType)) {
            iconRes = R.mipmap.device_light_3;
        }else if("ZIGBEE_SS".equals(deviceType)){
            iconRes = R.mipmap.device_smart_socket;
        }else if("WIFI_SS".equals(deviceType)){
            iconRes = R.mipmap.device_smart_socket;
        }else if("WIFI_SS86".equals(deviceType)){
            iconRes = R.mipmap.device_wifi_wall_socket86;
        }else if("WIFI_SSMINI".equals(deviceType)){
            iconRes = R.mipmap.device_wifi_smart;
        }else if("WIFI_SSUS".equals(deviceType)){
            iconRes = R.mipmap.device_wifi_wall_socket_us;
        }else if("WIFI_ONE_LCP".equals(deviceType)){
            iconRes = R.mipmap.device_light_1;
        }else if("WIFI_TWO_LCP".equals(deviceType)){
            iconRes = R.mipmap.device_light_2;
        }else if("WIFI_THREE_LCP".equals(deviceType)){
            iconRes = R.mipmap.device_light_3;
        }else if("WIFI_CONTROL".equals(deviceType)){
            iconRes = R.mipmap.device_wifi_control;
        }else if("WIFI_REMOTE_CONTROL".equals(deviceType)){
            iconRes = R.mipmap.device_wifi_control_pro;
        }else if("WIFI_RC_MINI".equals(deviceType) || "WIFI_SM05_02".equals(deviceType)){
            iconRes = R.mipmap.device_wifi_rc_mini;
        }else if("WIFI_RF_CONTROL".equals(deviceType)){
            iconRes = R.mipmap.device_wifi_rf_control;
        }else if("WIFI_ROLLING_DOOR".equals(deviceType) || "BLUETOOTH_RD".equals(deviceType)){
            iconRes = R.mipmap.device_wifi_rolling_door;
        }else if("RF_WS".equals(deviceType)){
            iconRes = R.mipmap.device_rf_ws;
        }else if ("CAMERA".equals(deviceType)) {
            iconRes = R.mipmap.device_camera_gw;
        }else if ("XM".equals(deviceType)) {
            iconRes = R.mipmap.device_xm_camera;
        } else if ("LORA_AH".equals(deviceType)) {
            iconRes = R.mipmap.deviced_lora_alarm;
        } else if ("LORA_BD".equals(deviceType)) {
            iconRes = R.mipmap.deviced_lora_ir_sensor;
        } else if ("LORA_DM".equals(deviceType)) {
            iconRes = R.mipmap.deviced_lora_door_sensor;
        } else if ("LORA_EB".equals(deviceType)) {
            iconRes = R.mipmap.deviced_lora_door_sensor;
        } else if ("LORA_IC".equals(deviceType)) {
            iconRes = R.mipmap.deviced_lora_door_sensor;
        } else if ("LORA_SA".equals(deviceType)) {
            iconRes = R.mipmap.deviced_lora_door_sensor;
        }  else if ("BLUETOOTH_CONTROL_092".equals(deviceType) || "BLUETOOTH_092BLE1".equals(deviceType)) {
            iconRes = R.mipmap.device_ble092;
        } else if ("BLUETOOTH_SM18BLE".equals(deviceType)) {
            iconRes = R.mipmap.device_sm18ble;
        } else if ("BLUETOOTH_CONTROL_092".equals(deviceType)) {
            iconRes = R.mipmap.device_wifi_rf_control;
        } else if ("BLUETOOTH_CONTROL_CO".equals(deviceType)) {
            iconRes = R.mipmap.device_ble_co;
        } else if ("BLUETOOTH_EGB18".equals(deviceType)
                || "WIFIANDBLE_EGB18".equals(deviceType)
                || "WIFIANDBLE_EGB".equals(deviceType)
                || "WIFIANDBLE_PGB".equals(deviceType)
                || "CAT1_PGB".equals(deviceType)
                || "CAT1_EGB".equals(deviceType)
                || "CAT1_EGB18".equals(deviceType)

        ) {
            iconRes = R.mipmap.device_egb18;
        } else if ("BLUETOOTH_EGA14".equals(deviceType)
                || "WIFIANDBLE_EGA15".equals(deviceType)
                || "WIFIANDBLE_EGA13".equals(deviceType)

                || "WIFIANDBLE_EGA".equals(deviceType)
                || "WIFIANDBLE_PGA".equals(deviceType)

                || "CAT1_EGA15".equals(deviceType)
                || "CAT1_EGA".equals(deviceType)
                || "CAT1_PGA".equals(deviceType)

        ) {
            iconRes = R.mipmap.device_ega14;
        } else if ("BLUETOOTH_EGA17".equals(deviceType)) {
            iconRes = R.mipmap.device_ega14;
        } else if ("WIFI_TRANSPONDER".equals(deviceType)) {
            iconRes = R.mipmap.device_wifi_transponder;
        } else if ("WIFI_SM18_03".equals(deviceType)) {
            iconRes = R.mipmap.device_wifi_rf_control;
        } else if ("WIFIANDBLE_EGC".equals(deviceType)) {
            iconRes = R.mipmap.device_egc;
        } else if ("RF_BLE_EGA".equals(deviceType)) {
            iconRes = R.mipmap.device_ega14;
        } else if ("RF_BLE_EGB".equals(deviceType)) {
            iconRes = R.mipmap.device_egb18;
        } else if ("BLUETOOTH_CAMERA".equals(deviceType)) {
            iconRes = R.mipmap.device_bluetooth;
        } else if ("BLUETOOTH_AW08".equals(deviceType)) {
            iconRes = R.mipmap.device_window_panning;
        }  else if ("WIFI_S6_PRO".equals(deviceType)) {
            iconRes = R.mipmap.device_wifi_rf_control;
        }

        return iconRes;
    }

    /**
     * Maps a room type, or a BACKGROUND1 to BACKGROUND5 key, to its image on the add-group screen;
     * unmatched keys return 0, which is not a valid resource id.
     */
    public static int getRoomIconRes(String roomType){
        int iconRes = 0;

        if ("LIVINGROOM".equals(roomType)) {
            iconRes = R.mipmap.group_add_living_room;
        } else if ("KITCHEN".equals(roomType)) {
            iconRes = R.mipmap.group_add_kitchen;
        } else if ("BEDROOM".equals(roomType)) {
            iconRes = R.mipmap.group_add_bed_room;
        } else if ("CLOAKROOM".equals(roomType)) {
            iconRes = R.mipmap.group_add_cloak_room;
        } else if ("TOILET".equals(roomType)) {
            iconRes = R.mipmap.group_add_toilet;
        } else if ("INTERPLANT".equals(roomType)) {
            iconRes = R.mipmap.group_add_interplant;
        } else if ("ENTERTAINMENTROOM".equals(roomType)) {
            iconRes = R.mipmap.group_add_entertainment_room;
        } else if ("LOUNGE".equals(roomType)) {
            iconRes = R.mipmap.group_add_lounge;
        } else if ("STORAGEROOM".equals(roomType)) {
            iconRes = R.mipmap.group_add_storage_room;
        } else if ("BASEMENT".equals(roomType)) {
            iconRes = R.mipmap.group_add_basement;
        } else if("BABYROOM".equals(roomType)){
            iconRes = R.mipmap.group_add_baby_room;
        } else if("RESTAURANT".equals(roomType)){
            iconRes = R.mipmap.group_add_restaurant;
        } else if("AVROOM".equals(roomType)){
            iconRes = R.mipmap.group_add_av_room;
        } else if("OFFICE".equals(roomType)){
            iconRes = R.mipmap.group_add_office;
        } else if("SHOWERROOM".equals(roomType)){
            iconRes = R.mipmap.group_add_shower_room;
        } else if("BALCONY".equals(roomType)){
            iconRes = R.mipmap.group_add_balcony;
        } else if("STUDYROOM".equals(roomType)){
            iconRes = R.mipmap.group_add_study_room;
        } else if("CHILDRENROOM".equals(roomType)){
            iconRes = R.mipmap.group_add_children_room;
        } else if("COURTYARD".equals(roomType)){
            iconRes = R.mipmap.group_add_court_yard;
        } else if("GARDEN".equals(roomType)){
            iconRes = R.mipmap.group_add_garden;
        }else if("BACKGROUND1".equals(roomType)){
            iconRes = R.mipmap.group_bg_add_1;
        }else if("BACKGROUND2".equals(roomType)){
            iconRes = R.mipmap.group_bg_add_2;
        }else if("BACKGROUND3".equals(roomType)){
            iconRes = R.mipmap.group_bg_add_3;
        }else if("BACKGROUND4".equals(roomType)){
            iconRes = R.mipmap.group_bg_add_4;
        }else if("BACKGROUND5".equals(roomType)){
            iconRes = R.mipmap.group_bg_add_5;
        }

        return iconRes;
    }

    /**
     * Looks up a setting label whose meaning depends on deviceType: WIFI_S6_PRO has its own
     * numeric table "1" to "12", while every other type uses named keys plus a separate numeric
     * table "0" to "14". The same code can differ, so "3" is the mode label for WIFI_S6_PRO but
     * the WiFi label otherwise. TextUtils.equals accepts a null deviceType, which takes the
     * general table; unknown keys give empty text.
     */
    public static String getSettingName(Context context, String type, String deviceType) {
        String name = "";

        if(TextUtils.equals(deviceType, "WIFI_S6_PRO")) {
            if ("1".equals(type)) {
                name = context.getResources().getString(R.string.wifilcp_set_txt_icon_select);
            }else if ("2".equals(type)) {
                name = context.getResources().getString(R.string.gsm_set_close_elect);
            }else if ("3".equals(type)) {
                name = context.getResources().getString(R.string.gsm_set_mode);
            }else if ("4".equals(type)) {
                name = context.getResources().getString(R.string.device_set_travel);
            }else if ("5".equals(type)) {
                name = context.getResources().getString(R.string.s6_ble_customize_mode);
            }else if ("6".equals(type)) {
                name = context.getResources().getString(R.string.wifible_set_wifi);
            }else if ("7".equals(type)) {
                name = context.getResources().getString(R.string.device_wifi_set_netinfo);
            }else if ("8".equals(type)) {
                name = context.getResources().getString(R.string.device_set_txt_device_remains);
            }else if ("9".equals(type)) {
                name = context.getResources().getString(R.string.device_set_txt_bind_camera);
            }else if ("10".equals(type)) {
                name = context.getResources().getString(R.string.wifi_devices_set_pin);
            }else if ("11".equals(type)) {
                name = context.getResources().getString(R.string.wifi_devices_set_notity_set);
            }else if ("12".equals(type)) {
                name = context.getResources().getString(R.string.fan_control_txt_timer);
            }
        }else {
            if ("MESSAGE_PUSH".equals(type)) {
                name = context.getResources().getString(R.string.wifi_devices_set_notity_set);
            } else if ("DEVICE_PHONE".equals(type)) {
                name = context.getResources().getString(R.string.gsm_set_device_num);
            } else if ("ALARM_RECEIVE".equals(type)) {
                name = context.getResources().getString(R.string.gsmlora_alarm_receive);
            } else if ("OFFLINE_NOTIFY".equals(type)) {
                name = context.getResources().getString(R.string.gsmlora_offline_remind);
            } else if ("MESSAGE_LOG".equals(type)) {
                name = context.getResources().getString(R.string.gsmlora_message_push);
            } else if ("DEVICE_INSPECTION".equals(type)) {
                name = context.getResources().getString(R.string.gsmlora_device_status);
            } else if ("UNCLOSE_REMIND".equals(type)) {
                name = context.getResources().getString(R.string.device_set_txt_device_remains);
            } else if ("SMS_ALARM".equals(type)) {
                name = context.getResources().getString(R.string.gsmlora_set_sms_disalarm);
            } else if ("SMS_FREQUENCY".equals(type)) {
                name = context.getResources().getString(R.string.lora_set_sms_frequency);
            } else if ("USER_LIST".equals(type)) {
                name = context.getResources().getString(R.string.fragment_rf_txt_user_list);
            } else if ("SHARE".equals(type)) {
                name = context.getResources().getString(R.string.device_set_txt_share_device);
            } else if ("DEFENCE_PLAN".equals(type)) {
                name = context.getResources().getString(R.string.lora_host_set_defence_plan);
            } else if ("LOG".equals(type)) {
                name = context.getResources().getString(R.string.rf_remote_txt_opt_cmd);
            } else if ("BIND_CAMERA".equals(type)) {
                name = context.getResources().getString(R.string.device_set_txt_bind_camera);
            } else if ("HOST_BACKUP".equals(type)) {
                name = context.getResources().getString(R.string.rf_device_set_txt_recovery);
            } else if ("AUTHORIZATION_PHONE".equals(type)) {
                name = context.getResources().getString(R.string.gsm_set_auth_num);
            } else if ("ICON_SELECT".equals(type)) {
                name = context.getResources().getString(R.string.wifilcp_set_txt_icon_select);
            } else if ("MODE_SET".equals(type)) {
                name = context.getResources().getString(R.string.gsm_set_mode);
            } else if ("DEVICE_TRANSFER".equals(type)) {
                name = context.getResources().getString(R.string.wifi_set_transfer_manager);
            } else if ("DIAL_CONTROL".equals(type)) {
                name = context.getResources().getString(R.string.gsm_phonecallset);
            } else if ("UPDATA".equals(type)) {
                name = context.getResources().getString(R.string.rf_device_set_txt_check_update);
            } else if ("ALARM_SMS_RECEIVE".equals(type)) {
                name = context.getResources().getString(R.string.gsmlora_alarm_phone_receive);
            } else if ("ALARM_EMAIL_RECEIVE".equals(type)) {
                name = context.getResources().getString(R.string.gsmlora_alarm_enail_receive);
            } else if ("0".equals(type)) {
                name = context.getResources().getString(R.string.share_control_device);
            } else if ("1".equals(type)) {
                name = context.getResources().getString(R.string.ble_smart_set);
            } else if ("2".equals(type)) {
                name = context.getResources().getString(R.string.fragment_rf_txt_user_list);
            } else if ("3".equals(type)) {
                name = context.getResources().getString(R.string.wifible_set_wifi);
            } else if ("4".equals(type)) {
                name = context.getResources().getString(R.string.device_wifi_set_netinfo);
            } else if ("5".equals(type)) {
                name = context.getResources().getString(R.string.rf_remote_txt_opt_cmd);
            } else if ("6".equals(type)) {
                name = context.getResources().getString(R.string.device_set_txt_device_remains);
            } else if ("7".equals(type)) {
                name = context.getResources().getString(R.string.device_set_txt_bind_camera);
            } else if ("8".equals(type)) {
                name = context.getResources().getString(R.string.wifi_devices_set_pin);
            } else if ("9".equals(type)) {
                name = context.getResources().getString(R.string.ble_card_list);
            } else if ("10".equals(type)) {
                name = context.getResources().getString(R.string.ble_add_cardold);
            } else if ("11".equals(type)) {
                name = context.getResources().getString(R.string.device_wifi_add_card1);
            } else if ("12".equals(type)) {
                name = context.getResources().getString(R.string.wifi_devices_set_notity_set);
            } else if ("13".equals(type)) {
                name = context.getResources().getString(R.string.rf_device_set_txt_check_update);
            } else if ("14".equals(type)) {
                name = context.getResources().getString(R.string.rf_learn_pro);
            }
        }
        return name;
    }

    /**
     * 从返回的Intent中获取图片地址
     */
    public static String getImagePathFromIntent(Context mContext, Intent data, int requestCode) {
        // Resolves a file path for the Uri in a returned intent. requestCode 10 only tries
        // FileLogUtils.getFilePathFromUri; 11 also copies the content into the cache when no path
        // is found; any other code returns empty text. data must not be null, since getData is
        // called on it.
        String path = "";
        mContext.getContentResolver();
        Uri originalUri = data.getData();
        if(requestCode == 10) {
            path = FileLogUtils.getFilePathFromUri(mContext, originalUri);
        }else if(requestCode == 11) {
            path = FileLogUtils.getFilePathFromUri(mContext, originalUri);
            if(path == null || "".equals(path)) {
                path = FileLogUtils.copyUriToCache(mContext, originalUri);
            }
        }
        return path;
    }


    /**
     * Builds eight separate decimal digits as text, so leading zeros are kept and the result
     * always has length 8, such as "04719263".
     */
    public static String generateRandomDigits() {
        StringBuilder digits = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 8; i++) {
            int digit = random.nextInt(10); // 生成0到9之间的随机数
            digits.append(digit);
        }
        return digits.toString();
    }

    /**
     * Width in pixels from the current display metrics, so it reflects the orientation at the time
     * of the call.
     */
    public static int getScreenWidth(Context context){
        return context.getResources().getDisplayMetrics().widthPixels;
    }


    /**
     * Prefers the nickname and falls back to the account when the nickname is null, empty or
     * "null"; the account itself is not checked, so it can come back null.
     */
    public static  String getUserDisplayName(User user){
        if(user == null){
            return "";
        }
        String profileName = user.getNickName();
        String account = user.getAccount();
        if (profileName == null || "".equals(profileName) || "null".equals(profileName)) {
            profileName = account;
        }
        return profileName;
    }


    /**
     * Like getWifiControlIcon but with open/close mipmaps and three extra egb14 modes. When on,
     * egb14_r1 uses r1o and egb14_r2 and egb14_l2 use their own images, while an unknown mode
     * keeps wifi_control_1_open. When off, only egb14_r1 has its own image (r1c); r2, l2 and
     * unknown modes get wifi_control_1_close. A null switchStatus throws on unboxing.
     */
    public static Integer getWifiControlStateIcon(String itemMode, Integer switchStatus){
        Integer iconName = R.mipmap.wifi_control_1_open;
        if(switchStatus == 1){
            if ("WIFI_CONTROL_1".equals(itemMode)) {
                iconName =R.mipmap.wifi_control_1_open ;
            } else if ("WIFI_CONTROL_2".equals(itemMode)) {
                iconName =R.mipmap.wifi_control_2_open ;
            } else if ("WIFI_CONTROL_3".equals(itemMode)) {
                iconName =R.mipmap.wifi_control_3_open ;
            } else if ("WIFI_CONTROL_4".equals(itemMode)) {
                iconName =R.mipmap.wifi_control_4_open ;
            } else if ("WIFI_CONTROL_5".equals(itemMode)) {
                iconName =R.mipmap.wifi_control_5_open ;
            } else if ("WIFI_CONTROL_6".equals(itemMode)) {
                iconName =R.mipmap.wifi_control_6_open ;
            } else if ("WIFI_CONTROL_7".equals(itemMode)) {
                iconName =R.mipmap.wifi_control_7_open ;
            } else if ("WIFI_CONTROL_8".equals(itemMode)) {
                iconName =R.mipmap.wifi_control_8_open ;
            } else if ("WIFI_CONTROL_9".equals(itemMode)) {
                iconName =R.mipmap.wifi_control_9_open ;
            }else if ("egb14_r1".equals(itemMode)) {
                iconName = R.mipmap.egb14_r1o;
            }else if ("egb14_r2".equals(itemMode)) {
                iconName = R.mipmap.egb14_r2;
            }else if ("egb14_l2".equals(itemMode)) {
                iconName = R.mipmap.egb14_l2;
            }
        }else{
            if ("WIFI_CONTROL_1".equals(itemMode)) {
                iconName =R.mipmap.wifi_control_1_close ;
            } else if ("WIFI_CONTROL_2".equals(itemMode)) {
                iconName =R.mipmap.wifi_control_2_close ;
            } else if ("WIFI_CONTROL_3".equals(itemMode)) {
                iconName =R.mipmap.wifi_control_3_close ;
            } else if ("WIFI_CONTROL_4".equals(itemMode)) {
                iconName =R.mipmap.wifi_control_4_close ;
            } else if ("WIFI_CONTROL_5".equals(itemMode)) {
                iconName =R.mipmap.wifi_control_5_close ;
            } else if ("WIFI_CONTROL_6".equals(itemMode)) {
                iconName =R.mipmap.wifi_control_6_close ;
            } else if ("WIFI_CONTROL_7".equals(itemMode)) {
                iconName =R.mipmap.wifi_control_7_close ;
            } else if ("WIFI_CONTROL_8".equals(itemMode)) {
                iconName =R.mipmap.wifi_control_8_close ;
            } else if ("WIFI_CONTROL_9".equals(itemMode)) {
                iconName =R.mipmap.wifi_control_9_close ;
            }else if ("egb14_r1".equals(itemMode)) {
                iconName = R.mipmap.egb14_r1c;
            }else {
                iconName = R.mipmap.wifi_control_1_close;
            }
        }

        return iconName;
    }

    /**
     * Logs the message under the tag at the given priority (3 is Log.DEBUG).
     */
    public static void printLog(String tag, String msg, int level) {
        // String.valueOf turns a null msg into the text "null", so a null message is still logged.
        Log.println(level, tag, String.valueOf(msg));
    }
}
