package com.lib;

/**
 * Stand-in for the camera SDK's result message payload (MsgContent).
 */
public class MsgContent {

    /** The id of the object that sent the result. */
    public int sender;

    /** The sequence number the request was given. */
    public int seq;

    public int arg3;

    public String str;

    public byte[] pData;

    public MsgContent() {
    }

    public MsgContent(int sender, int seq, String str) {
        this.sender = sender;
        this.seq = seq;
        this.str = str;
    }
}
