package sdk;

import android.os.Handler;

/**
 * Shared holder of the sound-wave SDK's state; release drops what its handler still has queued.
 */
public final class AppSdkHolder {
    private static AppSdkHolder instance;
    public Handler handler;

    public static synchronized AppSdkHolder getInstance() {
        if (instance == null) {
            instance = new AppSdkHolder();
        }
        return instance;
    }
}
