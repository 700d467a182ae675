package com.sylator.xhouse.iot.common.utils;

/**
 * App status singleton (0 = initial, 1 = active).
 */
public final class AppStatus {

    /** Singleton instance, lazily created with double-checked locking. */
    private static volatile AppStatus mInstance;

    /** Current state: 0 or 1. */
    private volatile int appStatus;

    /**
     * Get singleton instance.
     */
    public static AppStatus getInstance() {
        // Checks, then checks again under the class lock, so only one instance is created even
        // when threads race.
        if (mInstance == null) {
            synchronized (AppStatus.class) {
                if (mInstance == null) {
                    AppStatus instance = new AppStatus();
                    // 0 is the initial state.
                    instance.appStatus = 0;
                    mInstance = instance;
                }
            }
        }
        return mInstance;
    }

    /**
     * Get current state: 0 or 1.
     */
    public int getAppStatus() {
        return appStatus;
    }

    /** Set state to active. */
    public void setStatusActive() {
        appStatus = 1;
    }

}
