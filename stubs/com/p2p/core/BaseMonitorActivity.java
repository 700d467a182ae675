package com.p2p.core;

/**
 * Stand-in for the P2P camera SDK's monitor screen base (BaseMonitorActivity): a video screen that
 * also turns the camera.
 */
public abstract class BaseMonitorActivity extends BaseP2PviewActivity {

    protected void turnCamera() {
    }

    protected void native_p2p_control(int command) {
        MediaPlayer.getInstance().native_p2p_control(channelId, command);
    }
}
