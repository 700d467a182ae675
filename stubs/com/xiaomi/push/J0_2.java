package com.xiaomi.push;

/**
 * Stand-in for the SDK's shared player (j: the instance, n: stop playing); nothing plays here.
 */
public class J0_2 {

    private static J0_2 instance;

    public static synchronized J0_2 j() {
        if (instance == null) {
            instance = new J0_2();
        }
        return instance;
    }

    public void n() {
    }
}
