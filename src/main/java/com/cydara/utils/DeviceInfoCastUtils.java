/*
 * Converts device records to and from text in which records are separated by commas and fields by
 * vertical bars. getDevices splits the text with paresStr and maps each field array through
 * castToDeviceSync, dropping rows with fewer than eight fields. getDeviceInfo writes a list back
 * out with an operation code in front of each record. The written layout differs from the one
 * read: it starts with the operation code, takes the key from the attached device object, and has
 * no drop flag.
 */
package com.cydara.utils;

import com.cydara.entity.DeviceSync;
import com.cydara.entity.GwellDevice;
import com.cydara.entity.OptionType;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class DeviceInfoCastUtils {
    /**
     * Fields are read by position: 0 modify time, 1 info version, 3 device ID, 4 permission, 5
     * secret key, 6 URL-encoded remark name, 7 drop flag. Fields past index 7 are ignored.
     */
    private static DeviceSync castToDeviceSync(String[] args) {
        if (args.length < 8) {
            return null;
        }
        DeviceSync deviceSync = new DeviceSync();
        for (int j = 0; j < args.length; j++) {
            switch (j) {
                case 0:
                    deviceSync.setModifyTime(args[j]);
                    break;
                case 1:
                    deviceSync.setDeviceInfoVersion(args[j]);

                    break;
                case 2:
                    // The group ID is always set to "0", whatever field 2 contains.
                    deviceSync.setGroupID("0");

                    break;
                case 3:
                    deviceSync.setDeviceID(args[j]);

                    break;
                case 4:
                    deviceSync.setPermission(args[j]);

                    break;
                case 5:
                    deviceSync.setSecretKey(args[j]);

                    break;
                case 6: // decode the remark name
                    String manager = args[j];
                    try {
                        // Decoding turns %xx sequences and + into characters. If decoding throws,
                        // the raw text is kept.
                        deviceSync.setRemarkName(URLDecoder.decode(manager, "utf-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        deviceSync.setRemarkName(manager);
                    }
                    break;
                case 7:
                    deviceSync.setDropFlag(args[j]);
                    break;

                default:
                    break;
            }
        }
        return deviceSync;
    }

    public static String getDeviceInfo(OptionType type, List<DeviceSync> devices) {
        String operatorStr;
        // Maps the operation to its code in the output. Any other type writes "0".
        switch (type) {
            case Add:
                operatorStr = "1";
                break;
            case Drop:
                operatorStr = "2";
                break;
            case Update:
                operatorStr = "3";
                break;
            default:
                operatorStr = "0";
                break;
        }
        StringBuilder resultBuffer = new StringBuilder();

        for (DeviceSync device : devices) {
            String serverInfo = "";
            GwellDevice gwellDevice = device.getGwellDevice();
            // With no attached device object, the key field is written empty, leaving two adjacent
            // bars.
            if (gwellDevice != null) {
                serverInfo = gwellDevice.secretKey;
            }
            resultBuffer.append(operatorStr + "|"
                    + device.getModifyTime() + "|"
                    + device.getDeviceInfoVersion() + "|"
                    + device.getGroupID() + "|"
                    + device.getDeviceID() + "|"
                    + device.getPermission() + "|"
                    + serverInfo + "|"
                    + device.getRemarkName() + ",");
        }

        String result = resultBuffer.toString();
        if (result.isEmpty()) {
            return result;
        }
        // Removes the comma after the last record. An empty list returns "".
        return result.substring(0, result.length() - 1);
    }

    public static List<DeviceSync> getDevices(String resultString) {
        List<DeviceSync> devices = new ArrayList<>();
        String[][] str = paresStr(resultString);
        if (str == null) {
            return devices;
        }
        for (int i = 0; i < str.length; i++) {
            DeviceSync device = castToDeviceSync(str[i]);
            if (device != null) {
                devices.add(device);
            }
        }
        return devices;
    }

    public static String[][] paresStr(String str) {
        String[][] result = null;
        // Null or empty input returns null, which getDevices turns into an empty list.
        if (null != str && !"".equals(str)) {
            String[] arr = str.split(",");
            result = new String[arr.length][];
            for (int i = 0; i < arr.length; i++) {
                // split drops trailing empty strings, so "a|b||" gives two elements. A record
                // ending in empty fields can therefore fall below eight and be rejected.
                String[] tArray = arr[i].split("\\|");
                result[i] = new String[tArray.length];
                for (int j = 0; j < tArray.length; j++) {
                    result[i][j] = tArray[j];
                }
            }
        }
        return result;
    }
}
