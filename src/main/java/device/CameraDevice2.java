/*
 * Plain holder filled through setters. Only deviceId and ip enter the ordering, so two answers
 * that differ only in mac, cameraNo, bindKey, passwordFlag or type compare equal, and a sorted set
 * keeps whichever was added first.
 */
package device;

/**
 * A camera found on the LAN by the wired-add search. Devices are ordered by id, then by IP, so a
 * set keeps one entry per camera however often it answers.
 */
public class CameraDevice2 implements Comparable<CameraDevice2> {

    private String deviceId;
    private String ip;
    private String mac;
    private String cameraNo;
    private int bindKey;
    private int passwordFlag;
    private int type;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getCameraNo() {
        return cameraNo;
    }

    public void setCameraNo(String cameraNo) {
        this.cameraNo = cameraNo;
    }

    public int getBindKey() {
        return bindKey;
    }

    public void setBindKey(int bindKey) {
        this.bindKey = bindKey;
    }

    public int getPasswordFlag() {
        return passwordFlag;
    }

    public void setPasswordFlag(int passwordFlag) {
        this.passwordFlag = passwordFlag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int compareTo(CameraDevice2 other) {
        // String.valueOf turns a null id or IP into the text "null", so nulls compare without
        // throwing and sort as that word. equals and hashCode are not overridden, so only sorted
        // collections merge these duplicates.
        int byId = String.valueOf(deviceId).compareTo(String.valueOf(other.deviceId));
        return byId != 0 ? byId : String.valueOf(ip).compareTo(String.valueOf(other.ip));
    }

    @Override
    public String toString() {
        return "CameraDevice2{deviceId='" + deviceId + "', ip='" + ip + "', mac='" + mac + "', cameraNo='" + cameraNo
                + "', bindKey=" + bindKey + ", passwordFlag=" + passwordFlag + "}";
    }
}
