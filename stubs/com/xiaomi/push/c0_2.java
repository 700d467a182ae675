package com.xiaomi.push;

/**
 * Stand-in for the push SDK's client manager; no push connection exists to update.
 */
public class c0_2 {

    private static c0_2 instance;

    public static synchronized c0_2 b() {
        if (instance == null) {
            instance = new c0_2();
        }
        return instance;
    }

    public void a(String packageName, boolean enabled) {
    }
}
