package com.p2p.core.global;

/**
 * Stand-in for the P2P camera SDK's constants (P2PConstants).
 */
public class P2PConstants {

    /**
     * Upper bounds of the command message id ranges.
     */
    public static class MsgSection {
        public static final int MSG_ID_FISHEYE_KEEP_CLIENT_STATE = 10000;
    }
}
