package com.sylator.xhouse.iot.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cydara.entity.DeviceSync;
import com.cydara.entity.HttpResult;
import com.p2p.core.P2PHandler;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.Random;

/**
 * Helpers of the camera add flow: the P2P link, the passwords set on a new camera and the record
 * that binds it to the account.
 */
public abstract class Util {
    /**
     * Connects with the account id and the two verify codes kept in "xhouseiot" after the camera
     * account login, and returns whether the link is up.
     */
    public static boolean p2pConnectIsConect(Context context) {
        SharedPreferences sp = context.getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        String userId = sp.getString("gwellUserId", "");
        int code1 = sp.getInt("code1", 0);
        int code2 = sp.getInt("code2", 0);
        return P2PHandler.getInstance().p2pConnect(userId, code1, code2);
    }

    /**
     * True when the text is digits only.
     */
    public static boolean isNumeric(String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The IPv4 address as an int, first byte lowest; 0 without an address.
     */
    public static int ipToIntValue(InetAddress address) {
        if (address == null) {
            return 0;
        }
        byte[] bytes = address.getAddress();
        int value = 0;
        for (int i = bytes.length - 1; i >= 0; i--) {
            value = (value << 8) | (bytes[i] & 0xFF);
        }
        return value;
    }

    /**
     * Random visitor passwords: each pair holds the plain password (6 digits, as the add screens make the device password) and the form the
     * device takes, from EntryPassword.
     */
    public static String[] createRandomPassword(int count) {
        Random random = new SecureRandom();
        String[] passwords = new String[count * 2];
        for (int i = 0; i < count; i++) {
            StringBuilder sb = new StringBuilder();
            sb.append(random.nextInt(9) + 1);
            for (int j = 1; j < 6; j++) {
                sb.append(random.nextInt(10));
            }
            passwords[i * 2] = sb.toString();
            passwords[i * 2 + 1] = P2PHandler.getInstance().EntryPassword(passwords[i * 2]);
        }
        return passwords;
    }

    /**
     * True when the server answered with a failure whose text is to be shown as it is.
     */
    public static boolean isTostCmd(HttpResult result) {
        return result != null && !"0".equals(result.getError_code()) && !TextUtils.isEmpty(result.getError());
    }

    public static String GetToastCMDString(HttpResult result) {
        return result.getError();
    }

    /**
     * The record that binds the found camera to the account; the device password is encrypted
     * with the account id.
     */
    public static DeviceSync castContact2Device(Contact contact, String activeUser) {
        DeviceSync deviceSync = new DeviceSync(contact.contactId,
                P2PHandler.getInstance().HTTPEncrypt(activeUser, contact.userPassword, 128),
                contact.getModifyTime(), contact.contactName);
        deviceSync.setPermission(String.valueOf(contact.getPermission()));
        return deviceSync;
    }

    /**
     * The record that binds a camera to the account; the device password is encrypted with the
     * account id.
     */
    public static DeviceSync castContact2Device(String activeUser, String deviceId, String modifyTime, String groupId,
                                                String remarkName, String password, String version, int permission) {
        DeviceSync deviceSync = new DeviceSync(deviceId,
                P2PHandler.getInstance().HTTPEncrypt(activeUser, password, 128), modifyTime, remarkName);
        deviceSync.setGroupID(groupId);
        deviceSync.setDeviceInfoVersion(version);
        deviceSync.setPermission(String.valueOf(permission));
        return deviceSync;
    }
}
