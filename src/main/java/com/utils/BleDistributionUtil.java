package com.utils;

import java.nio.charset.StandardCharsets;

/**
 * 蓝牙配网数据
 */
public class BleDistributionUtil {

    /**
     * Version 1 packets carry no check byte after the content.
     */
    private static final int PACKET_VERSION = 1;

    /**
     * Command id of the packet that hands the device the router's Wi-Fi settings.
     */
    private static final int CMD_ID_WIFI_CONFIG = 1;

    /**
     * Maps the router's security text, e.g. "[WPA2-PSK-CCMP][ESS]", to the device's code: 2 for
     * WPA/WPA2, 1 for WEP, 0 for an open network.
     */
    public static int getWifiEncrypt(String strWifiEncrypt) {
        if (strWifiEncrypt == null) {
            return 0;
        }
        if (strWifiEncrypt.contains("WPA")) {
            return 2;
        }
        if (strWifiEncrypt.contains("WEP")) {
            return 1;
        }
        return 0;
    }

    /**
     * Builds the whole packet as upper-case hex, laid out as the device's packets are read: 8B 8B,
     * version, command id (2 bytes), packet number (2), content length (2, big-endian), content.
     * The content is the SSID and the password, each as a length byte and its UTF-8 bytes, then
     * the encryption code, then the extra text as a length byte and its UTF-8 bytes.
     */
    public static String combineWiFiSSIDToHexStr(String ssid, String pwd, int encrypt, String extra) {
        StringBuilder content = new StringBuilder();
        appendField(content, ssid);
        appendField(content, pwd);
        content.append(String.format("%02X", encrypt & 0xff));
        appendField(content, extra);
        StringBuilder packet = new StringBuilder("8B8B");
        packet.append(String.format("%02X", PACKET_VERSION));
        packet.append(String.format("%04X", CMD_ID_WIFI_CONFIG));
        packet.append(String.format("%04X", 0));
        packet.append(String.format("%04X", content.length() / 2));
        packet.append(content);
        return packet.toString();
    }

    private static void appendField(StringBuilder content, String text) {
        byte[] bytes = (text == null ? "" : text).getBytes(StandardCharsets.UTF_8);
        content.append(String.format("%02X", bytes.length & 0xff));
        for (byte b : bytes) {
            content.append(String.format("%02X", b & 0xff));
        }
    }
}
