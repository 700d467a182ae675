/*
 * Holds public fields; customId and mac are reached only through plain accessors that store and
 * return them.
 */
package com.mediatek.elian;

import java.net.InetAddress;

/**
 * Stand-in for the smart-config SDK's found device (Contact).
 */
public class Contact {

    public String contactId;
    public String contactName;
    public int contactType;
    public int subType;
    public InetAddress ipadressAddress;

    private int customId;
    private String mac;

    public int getCustomId() {
        return customId;
    }

    public void setCustomId(int customId) {
        this.customId = customId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
