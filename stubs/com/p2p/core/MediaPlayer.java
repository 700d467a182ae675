package com.p2p.core;

import java.io.IOException;

import android.view.Surface;

/**
 * Stand-in for the P2P camera SDK's media player (MediaPlayer). No stream is opened and nothing is
 * drawn or recorded: control calls fail (-1) and recording does not start.
 */
public class MediaPlayer {

    private static final MediaPlayer INSTANCE = new MediaPlayer();

    private ICapture captureListener;
    private IVideoPTS videoPTSListener;

    /**
     * Told of the result of a screen capture.
     */
    public interface ICapture {
        void vCaptureResult(int result, boolean success);
    }

    /**
     * Told of the time stamp of each video frame.
     */
    public interface IVideoPTS {
        void vVideoPTS(int width, long pts);

        void vSendRendNotify(int type, int value);
    }

    public static MediaPlayer getInstance() {
        return INSTANCE;
    }

    public static void nativeInit(MediaPlayer player) {
    }

    public static void native_init_hardMessage(String mac, String imei) {
    }

    public static void setP2PLibVersion(int[] buildVersion, short[] productId, int callVersion) {
    }

    public static int iRecFilePlayingControl(int channelId, int command, int value, byte[] data) {
        return -1;
    }

    public static int ScreenShot(int channelId, String path) {
        return -1;
    }

    public void setDisplay(int channelId, Surface surface) {
    }

    public void start(int channelId, int frameRate) {
    }

    public void setCaptureListener(ICapture listener) {
        this.captureListener = listener;
    }

    public void setVideoPTSListener(IVideoPTS listener) {
        this.videoPTSListener = listener;
    }

    /**
     * Captures the shown frame; there is none, so the listener hears of a failure.
     */
    public void _CaptureScreen() throws IOException {
        if (captureListener != null) {
            captureListener.vCaptureResult(-1, false);
        }
    }

    public void _OnGesture(int type, int step, float x, float y) throws IOException {
    }

    public void _SetMute(int channelId, boolean mute) throws IOException {
    }

    public void _SetRecvAVDataEnable(boolean enable) {
    }

    public void _setPanorama(int channelId, boolean panorama) throws IOException {
    }

    public void native_p2p_control(int channelId, int command) {
    }

    public void setAVFilePath(String path) {
    }

    /**
     * Starts recording; 1 on success, never here.
     */
    public int startRecoder(int channelId) {
        return 0;
    }

    public long GetVideoFrameId(int channelId) {
        return 0;
    }
}
