/*
 * Manages Bluetooth LE devices through one shared instance: it scans with BluetoothClient, turns
 * advertisement records into XMBleInfo objects, connects, subscribes to a notify characteristic
 * and writes to a write characteristic of one GATT service. Outgoing data is split into MTU-sized
 * chunks and written one after another. Incoming chunks go to dispatchPacket, which reassembles
 * them per device MAC in receiveBuffers until the length from the packet head is reached;
 * handleReceivedData then parses them and calls the listener. The per-MAC maps (MTU, send counter,
 * send listener, receive buffer) are shared state that disConnect and release clear. startScan
 * must run first because it creates the client, and a GATT profile must be present before write or
 * notify do anything.
 */
package com.manager.bluetooth;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.basic.ByteArrayUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.sylator.xhouse.iot.ui.activity.ActivityUtils;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.beacon.Beacon;
import com.inuker.bluetooth.library.beacon.BeaconItem;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.utils.ByteUtils;
import com.lib.FunSDK;
import com.lib.sdk.bean.StringUtils;
import com.lib.sdk.bean.bluetooth.XMBleData;
import com.lib.sdk.bean.bluetooth.XMBleHead;
import com.lib.sdk.bean.bluetooth.XMBleInfo;
import com.lib.sdk.struct.CONFIG_IPAddress;
import com.lib.sdk.struct.SDBDeviceInfo;
import com.lib.sdk.struct.SDK_CONFIG_NET_COMMON_V2;
import com.manager.db.XMDevInfo;
import com.utils.BleDistributionUtil;
import com.utils.BleUtils;
import com.utils.LogUtils;
import com.xm.ui.widget.TaskDispatcher;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import app.ble.BleConnectCallback;
import app.ble.BleNotifyCallback;
import app.ble.BleSearchCallback;
import app.ble.BleWriteCallback;
import app.ble.ForwardingBleListener;

public class XMBleManager implements IXMBleManager {
    /**
     * Shared singleton, created by getInstance and set back to null by release, so the next
     * getInstance call builds a fresh manager with new maps.
     */
    public static XMBleManager instance;
    /**
     * Created lazily by startScan and dropped by release; connect and notify do nothing and write
     * returns false while it is null.
     */
    public BluetoothClient bluetoothClient;
    /**
     * Nothing in this class assigns it; write refuses to send and notify skips subscribing while
     * it is null, and sendPackets looks up the service in it for every chunk.
     */
    public BleGattProfile gattProfile;
    /**
     * Discovered devices keyed by MAC string: getXMBleInfoByMac looks them up by MAC and release
     * disconnects each key. startScan creates it and stopScan discards it, so getAllXMBleInfos
     * returns null after a stop.
     */
    public HashMap deviceInfos;
    /**
     * Scan duration in milliseconds passed to searchBluetoothLeDevice; getInstance sets 60000 (one
     * minute) and setTimeOut overrides it for later scans.
     */
    public int scanTimeout;

    //发送时的Mtu值
    public HashMap mtuMap;
    //已发送的包计数
    public HashMap sendCounters;
    //发送时的监听
    public HashMap sendListeners;
    //接收数据的缓存
    public HashMap receiveBuffers;

    /**
     * 把设备添加到局域网设备缓存
     */
    public static void addLanDevice(XMDevInfo dev, CONFIG_IPAddress devIp) {
        // Builds a one-entry network config from the provisioned device: serial, MAC, IP, the
        // fixed TCP port 34567 and the login credentials from the provisioning reply.
        SDK_CONFIG_NET_COMMON_V2[] configs = new SDK_CONFIG_NET_COMMON_V2[1];
        configs[0] = new SDK_CONFIG_NET_COMMON_V2();
        ByteArrayUtils.SetValue(configs[0].st_14_sSn, dev.getDevId());
        ByteArrayUtils.SetValue(configs[0].st_13_sMac, dev.getMac());
        configs[0].st_01_HostIP = devIp;
        configs[0].st_05_TCPPort = 34567;

        ByteArrayUtils.SetValue(configs[0].st_18_sRandomUser, dev.getDevUserName());
        ByteArrayUtils.SetValue(configs[0].st_19_sRandomPwd, dev.getDevPassword());

        // The config array is serialized to bytes and passed with a count of 1, matching its
        // single entry.
        FunSDK.AddLANDevsToCache(ByteArrayUtils.ObjToBytes(configs), 1);

        // The same config array is then handed to a TaskDispatcher on a new thread, so this call
        // returns without waiting for that work.
        new Thread(new TaskDispatcher(10, configs)).start();
    }


    /**
     * Returns the bytes from the last byte-aligned "8B8B" marker to the end, or null. Matches are
     * found in the hex string, where a hit at an odd index would straddle two bytes, so the loop
     * keeps searching earlier. Bytes 01 8B 8B 02 give "018B8B02", a match at 2 and the result 8B
     * 8B 02. Bytes A8 B8 B0 give "A8B8B0", whose only match is at 1, so the result is null. A
     * marker at index 0 also yields null, because only positive indexes are accepted.
     */
    public static byte[] extractPayload(byte[] msg) {
        String str = ConvertUtils.bytes2HexString(msg);
        int startIndex = str.lastIndexOf("8B8B");
        while (startIndex > 0 && startIndex % 2 != 0) {
            startIndex = str.lastIndexOf("8B8B", startIndex - 1);
        }
        if (startIndex > 0) {
            return ConvertUtils.hexString2Bytes(str.substring(startIndex));
        }
        return null;
    }

    /**
     * Reads the scan record's advertising entries and builds an XMBleInfo only from the entry
     * keyed 255 (manufacturer-specific data), when that entry holds a hex string with one of three
     * recognized marker patterns. It returns null when the result, the entries or that entry are
     * missing, or when the pattern is not recognized.
     */
    public static XMBleInfo parseBleInfo(SearchResult result) {
        if (result == null) {
            return null;
        }
        Beacon beacon = new Beacon(result.scanRecord);

        HashMap beaconHashMap = beacon.mItems;
        if (beaconHashMap == null) {
            return null;
        } else if (beaconHashMap.isEmpty()) {
            return null;
        } else {
            Object beaconItem;
            if (beaconHashMap.containsKey(255)) {
                beaconItem = beaconHashMap.get(255);
            } else {
                beaconItem = null;
            }
            if (beaconItem == null) {
                return null;
            }
            // ByteUtils.byteToString yields the entry as a hex string, so every substring index
            // below counts hex characters, two per byte.
            String content = ByteUtils.byteToString(((BeaconItem) beaconItem).bytes);
            Log.d("BleManager", content);
            if (!TextUtils.isEmpty(content)) {
                boolean activated = false;
                String sn = null;
                int version = 0;
                if (content.endsWith("8B8B8B8B") || content.startsWith("8B8B") || content.startsWith("8BB88B8B8B8B")) {

                    // 厂商数据中解析序列号、激活状态和版本
                    if (content.startsWith("8B8B") && content.endsWith("8B") == false) {
                        String beaconStr = ByteUtils.byteToString(((BeaconItem) beaconItem).bytes);
                        if (beaconStr.length() >= 48) {
                            sn = new String(ConvertUtils.hexString2Bytes(beaconStr.substring(4, 44)));
                            int stauts = ConvertUtils.hexString2Int(beaconStr.substring(44, 46));
                            activated = stauts == 1;
                            version = ConvertUtils.hexString2Int(beaconStr.substring(46, 48));
                        }
                    } else if (content.startsWith("8BB88B8B8B8B")) {
                        String beaconStr = ByteUtils.byteToString(((BeaconItem) beaconItem).bytes);
                        if (beaconStr.length() >= 52) {
                            sn = new String(ConvertUtils.hexString2Bytes(beaconStr.substring(12, 52)));
                        }
                        if (beaconStr.length() >= 54) {
                            int stauts = ConvertUtils.hexString2Int(beaconStr.substring(52, 54));
                            activated = stauts == 1;
                        }
                    }


                    // The entry keyed 22 (0x16, service data) replaces beaconItem when present.
                    // Without it, beaconItem still refers to the manufacturer entry, so the
                    // product ID is then read from that entry instead.
                    if (beaconHashMap.containsKey(22)) {
                        beaconItem = beaconHashMap.get(22);
                    }

                    if (beaconItem != null) {
                        String str = ByteUtils.byteToString(((BeaconItem) beaconItem).bytes);
                        if (TextUtils.isEmpty(str)) {
                            return null;
                        }
                        XMBleInfo xmBleInfo = new XMBleInfo();
                        xmBleInfo.setActivated(activated);
                        String name = "";
                        try {
                            // The advertised name is URL-decoded as UTF-8; if decoding throws
                            // UnsupportedEncodingException, the name stays empty.
                            name = URLDecoder.decode(result.getName(), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        xmBleInfo.setName(name);
                        xmBleInfo.setMac(result.getAddress());
                        // Skips the first two bytes (four hex characters) and decodes the rest as
                        // the product ID text.
                        xmBleInfo.setProductId(new String(ConvertUtils.hexString2Bytes(str.substring(4))));
                        xmBleInfo.setRssi(result.rssi);
                        // The serial is set only when one of the marker branches extracted it.
                        if (!StringUtils.isStringNULL(sn)) {
                            xmBleInfo.setSn(sn);
                        }
                        xmBleInfo.setVersion(version);
                        return xmBleInfo;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Lazily creates the singleton under the class lock and builds the send, receive and MTU maps
     * once; bluetoothClient and deviceInfos stay null until startScan.
     */
    public static synchronized IXMBleManager getInstance() {
        if (instance == null) {
            instance = new XMBleManager();
            instance.scanTimeout = 60000;
            instance.sendListeners = new HashMap();
            instance.sendCounters = new HashMap();
            instance.receiveBuffers = new HashMap();
            instance.mtuMap = new HashMap();
        }
        return instance;
    }

    /**
     * 解析配网返回数据
     */
    public static HashMap parseBleWiFiConfigResult(String PID, String response) {
        // Decodes the provisioning reply, a hex string made of an error byte, three
        // length-prefixed fields (username, password, a value stored as device MAC bytes), 4 IP
        // bytes, 6 MAC bytes and an optional length-prefixed token. The map gets "isSuccess", plus
        // "errorId" for a nonzero error byte or "devInfo" on success. A null reply, or any
        // exception during parsing such as a string too short for a substring, gives isSuccess
        // false only.
        HashMap hashMap = new HashMap();
        if (response == null) {
            hashMap.put("isSuccess", false);
            return hashMap;
        }

        byte[] userName;
        byte[] pwdName;
        byte[] byteDevMac;
        CONFIG_IPAddress devIp;
        byte[] token = null;
        try {
            int errorId = ConvertUtils.hexString2Int(response.substring(0, 2));
            if (errorId != 0) {
                hashMap.put("isSuccess", false);
                hashMap.put("errorId", errorId);
                return hashMap;
            }
            userName = "".getBytes();
            pwdName = "".getBytes();
            byteDevMac = "".getBytes();
            int uSize = ConvertUtils.hexString2Int(response.substring(2, 4));

            if (uSize > 0) {
                // Positions advance by length times two, because each byte takes two hex
                // characters.
                userName = ConvertUtils.hexString2Bytes(response.substring(4, 4 + uSize * 2));
            }
            int beginLoc = 4 + uSize * 2;
            int pwdLen = ConvertUtils.hexString2Int(response.substring(beginLoc, beginLoc + 2));
            if (pwdLen > 0) {
                String pwdHex = response.substring(beginLoc + 2, ActivityUtils.computeOffset(pwdLen, 2, uSize * 2, 6));
                pwdName = ConvertUtils.hexString2Bytes(pwdHex);
            }
            // Tracing "00026162017800" + "0100A8C0" + "AABBCCDDEEFF": uSize 2 gives username "ab"
            // and beginLoc 8; pwdLen 1 moves beginLoc to 12; the third length is 0, so beginLoc
            // becomes 14. The IP is then read from characters 14 to 22 and the MAC from 22 to 34.
            beginLoc = beginLoc + pwdLen * 2 + 2;
            int devMac = ConvertUtils.hexString2Int(response.substring(beginLoc, beginLoc + 2));
            if (devMac > 0) {
                String devMacHex = response.substring(beginLoc + 2, ActivityUtils.computeOffset(devMac, 2, pwdLen * 2 + uSize * 2, 8));
                byteDevMac = ConvertUtils.hexString2Bytes(devMacHex);
            }
            beginLoc = beginLoc + devMac * 2 + 2;
            // The four IP bytes are passed to setIp last-to-first, so hex 0100A8C0 hands over C0,
            // A8, 00, 01 in that order.
            byte[] ipAddress = ConvertUtils.hexString2Bytes(response.substring(beginLoc, beginLoc + 8));
            devIp = new CONFIG_IPAddress();
            devIp.setIp(ipAddress[3], ipAddress[2], ipAddress[1], ipAddress[0]);
            String devMacAddress = response.substring(beginLoc + 8, beginLoc + 20);
            StringBuffer macAddressBuffer = new StringBuffer();
            // Joins the six MAC bytes' hex pairs with colons, so AABBCCDDEEFF becomes
            // AA:BB:CC:DD:EE:FF.
            for (int x = 0; x < devMacAddress.length() / 2; x++) {
                macAddressBuffer.append(devMacAddress.substring(2 * x, 2 * x + 2));
                if (x < devMacAddress.length() / 2 - 1) {
                    macAddressBuffer.append(":");
                }
            }

            //wifi设备
            if (response.length() > beginLoc + 20) {
                int uTokenSize = ConvertUtils.hexString2Int(response.substring(beginLoc + 20, beginLoc + 22));
                if (uTokenSize > 0) {
                    token = ConvertUtils.hexString2Bytes(response.substring(beginLoc + 22, beginLoc + 22 + uTokenSize * 2));
                }
            }

            String userNameStr = new String(userName, StandardCharsets.UTF_8);
            String pwdNameStr = new String(pwdName, StandardCharsets.UTF_8);
            String byteDevMacStr = new String(byteDevMac, StandardCharsets.UTF_8);
            String devIpStr = devIp.getIp();
            String devMacAddressStr = macAddressBuffer.toString();
            String tokenStr = token == null ? null : new String(token, StandardCharsets.UTF_8);


            LogUtils.debugInfo("[APP_BLE]->", "BleManger:->" + byteDevMacStr + " " + userNameStr + " " + devIpStr + " " + devMacAddressStr);

            String userStr = userNameStr;
            // An empty username falls back to "admin" for both the SDK device record and the
            // stored login.
            if (StringUtils.isStringNULL(userStr)) {
                userStr = "admin";
            }

            SDBDeviceInfo deviceInfo = new SDBDeviceInfo();
            ByteArrayUtils.SetValue(deviceInfo.st_0_Devmac, byteDevMacStr);
            ByteArrayUtils.SetValue(deviceInfo.st_4_loginName, userStr);
            ByteArrayUtils.SetValue(deviceInfo.st_2_Devip, devIpStr);

            XMDevInfo dev = new XMDevInfo();
            dev.sdbDevInfoToXMDevInfo(deviceInfo);
            dev.setDevUserName(userStr);
            dev.setDevPassword(pwdNameStr);
            dev.setDevToken(tokenStr);
            dev.setDevIp(devIpStr);
            dev.setMac(devMacAddressStr);
            dev.setPid(PID);

            // These side effects run only after every field has parsed: the credentials are stored
            // through FunSDK and the device is added to the LAN cache before the success map is
            // built.
            FunSDK.DevSetDevInfoToLocal(dev.getDevId(), dev.getDevUserName(), dev.getDevPassword(), dev.getDevToken());


            addLanDevice(dev, devIp);

            hashMap.put("isSuccess", true);
            hashMap.put("devInfo", dev);
            return hashMap;
        } catch (Exception e) {
            e.printStackTrace();
            hashMap.put("isSuccess", false);
            return hashMap;
        }
    }

    /**
     * dispatchPacket calls this once a packet is complete. If XMBleData parses it, the MAC's
     * receive buffer and length are dropped. Otherwise the last "8B8B" segment, if it fits the
     * existing buffer, becomes that buffer's new content so later chunks can extend it; any other
     * case drops the buffer. The listener always gets status 0, with the parsed data or null.
     */
    public final void handleReceivedData(final String mac, byte[] data, final IXMBleManagerListener listener) {
        XMBleData xmBleData = new XMBleData();
        boolean isXmBleData = false;
        if (xmBleData.parseData(data)) {
            isXmBleData = true;
            receiveBuffers.remove(mac);
            receiveBuffers.remove(mac + ":allDataLen");
        } else {
            byte[] dataZip = extractPayload(data);
            ByteBuffer buffer = (ByteBuffer) receiveBuffers.get(mac);
            if (dataZip != null && buffer != null && dataZip.length <= buffer.capacity()) {
                buffer.clear();
                buffer.put(dataZip);
                // The stored length must be removed first, because computeAllDataLen returns the
                // placeholder 10 without parsing while that key exists.
                receiveBuffers.remove(mac + ":allDataLen");
                computeAllDataLen(mac, buffer);
            } else {
                receiveBuffers.remove(mac);
                receiveBuffers.remove(mac + ":allDataLen");
            }
        }

        if (listener != null) {
            listener.onResponse(mac, isXmBleData ? xmBleData : null, 0);
        }
    }


    /**
     * Connects only when startScan has created the client; otherwise it returns silently. It
     * allows three connect and three service-discovery retries, with 30 s and 20 s timeouts, and
     * BleConnectCallback receives this manager, the MAC and the listener.
     */
    @Override
    public void connect(final String mac, IXMBleManagerListener listener) {
        if (mac == null) {
            return;
        }
        if (bluetoothClient != null) {
            BleConnectOptions bleConnectOptions = new BleConnectOptions.Builder()
                    .setConnectRetry(3)
                    .setConnectTimeout(30000)
                    .setServiceDiscoverRetry(3)
                    .setServiceDiscoverTimeout(20000)
                    .build();
            BleConnectCallback bleConnectCallback = new BleConnectCallback(this, mac, listener);
            bluetoothClient.connect(mac, bleConnectOptions, bleConnectCallback);
        }

    }

    /**
     * Encodes SSID, password and encryption type as a hex string with BleDistributionUtil, then
     * sends the bytes through write, so the same checks and chunking apply; the listener is
     * wrapped in ForwardingBleListener.
     */
    @Override
    public void connectWiFi(String mac, String wifiName, String pwd, String strWifiEncrypt, IXMBleManagerListener listener) {
        String connectData = BleDistributionUtil.combineWiFiSSIDToHexStr(wifiName, pwd, BleDistributionUtil.getWifiEncrypt(strWifiEncrypt), "");
        LogUtils.debugInfo("[APP_BLE]->", "Connect WiFi:" + wifiName);
        write(mac, ConvertUtils.hexString2Bytes(connectData), new ForwardingBleListener(listener));
    }

    /**
     * 接收分包数据，然后重组
     */
    public final boolean dispatchPacket(String mac, byte[] data, IXMBleManagerListener listener) {
        // Reassembles a device's chunks in receiveBuffers, which holds two entries per MAC: the
        // ByteBuffer under the MAC and the expected total length under MAC plus ":allDataLen".
        // Returns false when a head fails to parse, or when a chunk would overflow the 65545-byte
        // buffer (which is then dropped); otherwise returns true.
        LogUtils.debugInfo("[APP_BLE]->", "packetRevData:" + ConvertUtils.bytes2HexString(data));
        // A chunk longer than 9 bytes that BleUtils recognizes starts a packet; anything else is
        // treated as a continuation.
        if (data.length > 9 && BleUtils.isXMBleData(data)) {
            XMBleHead xmBleHead = new XMBleHead();
            if (xmBleHead.parseHead(data)) {
                // 一次性接收到完整的数据包
                if ((data.length == xmBleHead.getContentDataLen() + 10) || (data.length == xmBleHead.getContentDataLen() + 9 && xmBleHead.getVersion() == 1)) {
                    handleReceivedData(mac, data, listener);
                } else {
                    ByteBuffer buffer = (ByteBuffer) receiveBuffers.get(mac);
                    // A new buffer records its total at once; if a buffer already exists, the
                    // chunk is appended and the stored total is kept.
                    if (buffer == null) {
                        buffer = ByteBuffer.allocate(65545);
                        receiveBuffers.put(mac, buffer);
                        receiveBuffers.put(mac + ":allDataLen", xmBleHead.getContentDataLen() + 10);
                    }

                    if (data.length > buffer.remaining()) {
                        receiveBuffers.remove(mac);
                        receiveBuffers.remove(mac + ":allDataLen");
                        return false;
                    }
                    buffer.put(data);
                }
                // Completion is not checked on this path; only a continuation chunk triggers
                // handling.
                return true;
            } else {
                return false;
            }
        } else {
            // A continuation chunk creates a buffer if none exists; its total then comes from the
            // head bytes collected so far.
            ByteBuffer buffer = (ByteBuffer) receiveBuffers.get(mac);
            if (buffer == null) {
                buffer = ByteBuffer.allocate(65545);
                receiveBuffers.put(mac, buffer);
            }
            if (data.length > buffer.remaining()) {
                receiveBuffers.remove(mac);
                receiveBuffers.remove(mac + ":allDataLen");
                return false;
            }
            buffer.put(data);
            LogUtils.debugInfo("[APP_BLE]->", "buffer position:" + buffer.position());
            // 当前包体的总长度
            int allDataLen;
            if (receiveBuffers.containsKey(mac + ":allDataLen")) {
                allDataLen = (int) receiveBuffers.get(mac + ":allDataLen");
            } else {
                allDataLen = computeAllDataLen(mac, buffer);
            }
            // Continuing the example, a 498-byte continuation brings the position to 1010, which
            // reaches the total, so the buffered bytes are copied out and parsed. The buffer is
            // not cleared here; handleReceivedData removes or refills it.
            if (buffer.position() >= allDataLen) {
                byte[] bufferReceive = new byte[buffer.position()];
                System.arraycopy(buffer.array(), 0, bufferReceive, 0, buffer.position());
                //解析并传送数据
                handleReceivedData(mac, bufferReceive, listener);
            }
            return true;
        }
    }

    /**
     * Drops all per-MAC send, receive and MTU state before asking the client to disconnect, so a
     * later session starts with the default MTU and empty buffers; a null MAC does nothing.
     */
    @Override
    public void disConnect(String mac) {
        if (mac == null) {
            return;
        }

        //移除该设备的发送、接收相关缓存
        if (sendListeners != null) {
            sendListeners.remove(mac.concat(":send"));
        }
        if (sendCounters != null) {
            sendCounters.remove(mac.concat(":send"));
        }

        if (receiveBuffers != null) {
            receiveBuffers.remove(mac);
            receiveBuffers.remove(mac.concat(":allDataLen"));
        }
        if (mtuMap != null) {
            mtuMap.remove(mac);
        }

        if (bluetoothClient != null) {
            bluetoothClient.disconnect(mac);
        }
    }

    /**
     * 分包发送
     */
    public final void sendPackets(String mac, byte[] data, IXMBleManagerListener listener) {
        // Chunks are taken from the wrapped array in order. A MAC with no MTU set gets 512.
        // Storing the counter and listener under MAC plus ":send" replaces any left from an
        // earlier send to the same MAC.
        ByteBuffer buffer = ByteBuffer.wrap(data);

        if (!mtuMap.containsKey(mac)) {
            mtuMap.put(mac, 512);
        }
        AtomicInteger counter = new AtomicInteger();

        //计数器，记录已发送的包数
        sendCounters.put(mac + ":send", counter);
        //存储listener
        sendListeners.put(mac + ":send", listener);

        //开启循环，依次发送各包数据
        while (buffer.hasRemaining()) {
            // The MTU is re-read for each chunk, so setMtu during a send changes the remaining
            // chunks. For 1200 bytes at MTU 512 the chunks are 512, 512 and 176 bytes, and the
            // counter ends at 3.
            int mtu_ = (int) mtuMap.get(mac);
            byte[] dataSplit = new byte[mtu_];
            int len = Math.min(mtu_, buffer.remaining());
            buffer.get(dataSplit, 0, len);
            byte[] sendData = new byte[len];
            System.arraycopy(dataSplit, 0, sendData, 0, len);

            // The counter grows even when the service is missing and nothing is written.
            counter.incrementAndGet();

            // Each chunk is written to characteristic 2b11 of service 1910, with a
            // BleWriteCallback holding this manager and the MAC.
            BleGattService bleGattService = gattProfile.getService(UUID.fromString("00001910-0000-1000-8000-00805f9b34fb"));
            if (bleGattService != null) {
                UUID characterUUID = UUID.fromString("00002b11-0000-1000-8000-00805f9b34fb");
                LogUtils.debugInfo("[APP_BLE]->", "packetSendData:" + ConvertUtils.bytes2HexString(sendData));
                bluetoothClient.write(mac, bleGattService.getUUID(), characterUUID, sendData, new BleWriteCallback(this, mac));
            }
            try {
                // The 50 ms pause between writes blocks the calling thread, about 150 ms for the
                // three-chunk example; an interrupt is logged and the loop continues.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 计算出总数据的长度
     */
    public final int computeAllDataLen(String mac, ByteBuffer buffer) {
        // Returns the total packet length from the head bytes buffered so far and caches it under
        // MAC plus ":allDataLen". While a total is cached, fewer than 9 bytes are buffered or the
        // head fails to parse, it returns the placeholder 10 without caching, so a later call can
        // still read the real head.
        if (receiveBuffers.containsKey(mac + ":allDataLen")) {
            return 10;
        }
        if (buffer.position() < 9) {
            return 10; // 最少是10字节
        }
        byte[] temp = new byte[buffer.position()];
        System.arraycopy(buffer.array(), 0, temp, 0, buffer.position());
        XMBleHead head = new XMBleHead();
        if (!head.parseHead(temp)) {
            return 10; // 最少是10字节
        }

        // Content length 1000 gives 1010, the same total dispatchPacket stores for a buffered
        // first chunk.
        int allDataLen = head.getContentDataLen() + 10;
        receiveBuffers.put(mac + ":allDataLen", allDataLen);
        LogUtils.debugInfo("[APP_BLE]->", "allDataLen:" + allDataLen);
        return allDataLen;
    }

    /**
     * Returns a new list of the discovered devices, or null rather than an empty list when none
     * are known or the scan was stopped.
     */
    @Override
    public List<XMBleInfo> getAllXMBleInfos() {
        if (deviceInfos == null) {
            return null;
        }
        if (deviceInfos.isEmpty()) {
            return null;
        }
        List<XMBleInfo> datas = new ArrayList<>();
        for (Object entry : deviceInfos.entrySet()) {
            Map.Entry<?, ?> mEntry = (Map.Entry<?, ?>) entry;
            if (entry == null) {
                continue;
            }
            datas.add((XMBleInfo) mEntry.getValue());

        }
        return datas;
    }

    /**
     * Lookup by MAC; null when there is no scan map or the MAC is null.
     */
    public XMBleInfo getXMBleInfoByMac(String mac) {
        if (deviceInfos == null || mac == null) {
            return null;
        }
        return (XMBleInfo) deviceInfos.get(mac);
    }

    /**
     * Subscribes to characteristic 2b10 of the same service used for writes, giving
     * BleNotifyCallback this manager, the MAC and the listener; does nothing when the client,
     * profile or service is missing.
     */
    @Override
    public void notify(String mac, IXMBleManagerListener listener) {
        if (mac == null) {
            return;
        }

        BleGattService bleGattService = gattProfile == null ? null : gattProfile.getService(UUID.fromString("00001910-0000-1000-8000-00805f9b34fb"));
        UUID characterUUID = UUID.fromString("00002b10-0000-1000-8000-00805f9b34fb");

        if (bluetoothClient != null && gattProfile != null && bleGattService != null) {
            BleNotifyCallback bleNotifyCallback = new BleNotifyCallback(this, mac, listener);
            bluetoothClient.notify(mac, bleGattService.getUUID(), characterUUID, bleNotifyCallback);
        }
    }

    /**
     * Disconnects every MAC found by scanning, clears the device and send maps, stops the search,
     * drops the client and clears the singleton. Afterwards connect and notify on this object do
     * nothing, write returns false, and getInstance builds a new manager.
     */
    @Override
    public void release() {
        if (deviceInfos != null && bluetoothClient != null) {
            for (Object entry : deviceInfos.entrySet()) {
                Map.Entry<?, ?> mEntry = (Map.Entry<?, ?>) entry;
                String key = (String) mEntry.getKey();
                if (key == null) {
                    continue;
                }
                bluetoothClient.disconnect(key);
            }
            deviceInfos.clear();
            deviceInfos = null;
        }
        if (sendCounters != null) {
            sendCounters.clear();
            sendCounters = null;
        }
        if (sendListeners != null) {
            sendListeners.clear();
            sendListeners = null;
        }
        if (bluetoothClient != null) {
            bluetoothClient.stopSearch();
            bluetoothClient = null;
        }
        instance = null;
    }

    /**
     * Stores the per-MAC chunk size that sendPackets reads for each chunk; disConnect removes it,
     * after which 512 is used again.
     */
    @Override
    public void setMtu(String mac, int value) {
        mtuMap.put(mac, value);
    }

    /**
     * Sets the scan duration in milliseconds for the next startScan and returns the shared
     * instance for chaining.
     */
    @Override
    public IXMBleManager setTimeOut(int timeout) {
        scanTimeout = timeout;
        return instance;
    }

    /**
     * A null context throws NullPointerException. Otherwise it creates the client and device map
     * if needed and starts an LE search lasting scanTimeout milliseconds, with a BleSearchCallback
     * holding this manager.
     */
    @Override
    public void startScan(Context context, IXMBleManagerListener listener) {
        if (context == null) {
            throw new NullPointerException("Context null");
        }
        if (bluetoothClient == null) {
            bluetoothClient = new BluetoothClient(context);
        }
        if (deviceInfos == null) {
            deviceInfos = new HashMap();
        }

        SearchRequest.Builder builder = new SearchRequest.Builder();
        SearchRequest request = builder.searchBluetoothLeDevice(scanTimeout).build();
        BleSearchCallback searchCallback = new BleSearchCallback(this, listener);
        bluetoothClient.search(request, searchCallback);
    }

    /**
     * Stops the search and discards the found devices; the client is kept, so connect still works.
     */
    @Override
    public void stopScan() {
        if (bluetoothClient != null) {
            bluetoothClient.stopSearch();
        }
        if (deviceInfos != null) {
            deviceInfos.clear();
            deviceInfos = null;
        }
    }

    /**
     * Checks the MAC, data, client and profile, then chunk-sends synchronously. True only means
     * every chunk was handed to the client after the pauses; write outcomes are not checked here.
     */
    @Override
    public boolean write(String mac, byte[] data, IXMBleManagerListener listener) {
        if (mac == null) {
            LogUtils.debugInfo("[APP_BLE]->", "mac is null");
            return false;
        }
        if (data == null) {
            LogUtils.debugInfo("[APP_BLE]->", "data is null");
            return false;
        }
        if (bluetoothClient == null || gattProfile == null) {
            LogUtils.debugInfo("[APP_BLE]->", "bluetoothClient is null or bleGattProfile is null");
            return false;
        }
        sendPackets(mac, data, listener);
        return true;
    }

}
