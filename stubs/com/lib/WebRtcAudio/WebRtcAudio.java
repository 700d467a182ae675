package com.lib.WebRtcAudio;

/**
 * Stand-in for the camera SDK's echo canceller (WebRtcAudio): the native canceller is not here,
 * so audio passes unchanged.
 */
public class WebRtcAudio {

    public static byte[] Process(byte[] data, int length) {
        return data;
    }

    public static int UnInit() {
        return 0;
    }
}
