package com.p2p.core;

import android.app.Activity;

import java.io.IOException;

/**
 * Stand-in for the P2P camera SDK's video screen base (BaseP2PviewActivity): a screen that shows a
 * device's video in a {@link P2PView}.
 */
public abstract class BaseP2PviewActivity extends Activity {

    /** Frame rate the player is started with. */
    public static int mVideoFrameRate = 15;

    public P2PView pView;

    public boolean isFullScreen;

    public int channelId;

    /**
     * Sets up {@link #pView} (found by the subclass) for the device type and layout.
     */
    public void initP2PView(int deviceType, int layoutType) {
        if (pView != null) {
            pView.setLayoutType(layoutType);
            pView.setCallBack();
            pView.setDeviceType(deviceType);
        }
    }

    /**
     * Whether the video shows in half of the screen (portrait) or all of it.
     */
    public void setHalfScreen(boolean isHalfScreen) {
        isFullScreen = !isHalfScreen;
    }

    /**
     * Whether the screen is turned to landscape.
     */
    public void setIsLand(boolean isLand) {
        isFullScreen = isLand;
    }

    public void setMute(int channelId, boolean mute) {
        try {
            MediaPlayer.getInstance()._SetMute(channelId, mute);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Captures the shown frame; with no video the result is a failure.
     */
    public void captureScreen(int type) {
        onCaptureScreenResult(false, channelId, false);
    }

    protected void onCaptureScreenResult(boolean success, int channelId, boolean isGwType) {
    }

    protected void onVideoPTS(long pts) {
    }

    protected void onGoBack() {
    }

    protected void onGoFront() {
    }

    protected void onExit() {
    }

    protected void onP2PViewSingleTap() {
    }

    protected void onP2PViewFilling() {
    }

    public int getActivityInfo_2() {
        return 0;
    }
}
