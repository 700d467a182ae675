package com.lib.sdk.struct;

/**
 * Stand-in for the camera SDK's IP address struct (CONFIG_IPAddress): four octets, first to last.
 */
public class CONFIG_IPAddress {

    public byte[] st_0_ip = new byte[4];

    public void setIp(byte first, byte second, byte third, byte fourth) {
        st_0_ip[0] = first;
        st_0_ip[1] = second;
        st_0_ip[2] = third;
        st_0_ip[3] = fourth;
    }

    /**
     * Dotted text, e.g. "192.168.1.10".
     */
    public String getIp() {
        return (st_0_ip[0] & 0xff) + "." + (st_0_ip[1] & 0xff) + "." + (st_0_ip[2] & 0xff) + "." + (st_0_ip[3] & 0xff);
    }
}
