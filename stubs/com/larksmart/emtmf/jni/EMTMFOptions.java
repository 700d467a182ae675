package com.larksmart.emtmf.jni;

/**
 * Stand-in for the sound-wave SDK's options (EMTMFOptions). The native sound-wave library is not
 * here: its init state is -1 (not initialised) and nothing is written.
 */
public class EMTMFOptions {

    public static int getCurInitSDKCode() {
        return -1;
    }

    public static int writeFileByStruct() {
        return -1;
    }
}
