package com.lib.AP;

/**
 * Stand-in for the camera SDK's audio processing (AudioProcess): the native voice changer is not
 * here, so its init fails and the voice stays unchanged.
 */
public class AudioProcess {

    public static int STInit(int hUser, int channels, int sampleRate, float tempo, float pitch, float rate) {
        return -1;
    }

    public static int STUnInit() {
        return 0;
    }

    public static int STSetPitchSemiTones(float tones) {
        return 0;
    }

    public static int STSetTempo(float tempo) {
        return 0;
    }
}
