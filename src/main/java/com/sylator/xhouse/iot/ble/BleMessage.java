/*
 * Plain event object posted on EventBus by the Bluetooth code; type tells subscribers which fields
 * are filled. Most constructors set a fixed type: 2 for a connected device's name and address, 4
 * for a scan result with rssi and hex scan data, and 5 for the services-ready event. The others
 * take a caller-chosen code, such as 6 for received data, 9 for a disconnect or 16 for an answered
 * message.
 */
package com.sylator.xhouse.iot.ble;

import format.LogFormatter;

public final class BleMessage {

    public byte[] messagebyte;
    public boolean isInit;
    public boolean status;
    public boolean issend;
    public int type;
    public int rssi;
    public String name;
    public String address;
    public String message;
    public String messageStr;

    /**
     * Used for state events such as (9, 0) and (1, 0); marks isInit and leaves status false.
     */
    public BleMessage(int type, int status) {
        this.isInit = true;
        this.status = false;
        this.type = type;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BleSendInit{isInit=").append(this.isInit).append(", status=").append(this.status).append(", issend=").append(this.issend).append(", type=").append(this.type).append(", rssi=").append(this.rssi).append(", name='").append(this.name).append("', address='").append(this.address).append("', message='").append(this.message).append("', messageStr='");

        return LogFormatter.concat(this.messageStr, "'}", builder);
    }

    /**
     * Posted once notifications are enabled after service discovery.
     */
    public BleMessage() {
        this.issend = true;
        this.type = 5;
    }

    public BleMessage(String message, int type) {
        this.message = message;
        this.type = type;
    }

    public BleMessage(String name, String address) {
        this.name = name;
        this.address = address;
        this.type = 2;
    }

    public BleMessage(String name, String address, int rssi, String messageStr) {
        this.name = name;
        this.address = address;
        this.type = 4;
        this.rssi = rssi;
        this.messageStr = messageStr;
    }

    public BleMessage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }
}
