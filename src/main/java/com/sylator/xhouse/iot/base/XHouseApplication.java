package com.sylator.xhouse.iot.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.cydara.http.HttpRegistrant;
import com.google.gson.Gson;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.service.LocationService;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

import appinfo.AppVersionUtils;

/**
 * The application: keeps itself in instances for code without a context, sets up the language,
 * the camera cloud's HTTP layer and the location service, and counts started screens to tell
 * whether the app is in the background.
 */
public class XHouseApplication extends Application {

    public static XHouseApplication instances;

    public LocationService locationService;

    private Gson gson;

    /** Screens started and not yet stopped. */
    private int startedActivityCount;

    public static XHouseApplication getInstances() {
        return instances;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        MultiLanguageUtil.init(this);
        // The camera cloud's addresses, app id and token come from settings; unset, it has none.
        HttpRegistrant.getInstance().setDomainNames(cameraCloudLinks()).init(this, System.getProperty("xhouse.cameraAppId", ""),
                System.getProperty("xhouse.cameraAppToken", ""), AppVersionUtils.getVersionName(this));
        gson = new Gson();
        locationService = new LocationService(getApplicationContext());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * The camera cloud's base addresses, from the setting xhouse.cameraCloudIP (a system property,
     * "|" between addresses, each ending with "/").
     */
    private static List<String> cameraCloudLinks() {
        List<String> links = new ArrayList<>();
        for (String link : System.getProperty("xhouse.cameraCloudIP", "").split("\\|")) {
            if (!link.isEmpty()) {
                links.add(link);
            }
        }
        return links;
    }

    /**
     * True while none of the app's screens is started.
     */
    public boolean isRunInBackground() {
        return startedActivityCount <= 0;
    }

    /**
     * The signed-in user's id from the "xhouseiot" preferences, 0 when nobody is signed in.
     * (Named apart from Context's own getUserId, the Android user's id.)
     */
    public long getAppUserId() {
        SharedPreferences sp = getSharedPreferences("xhouseiot", Context.MODE_PRIVATE);
        String userId = sp.getString("userId", "");
        if (TextUtils.isEmpty(userId)) {
            return 0;
        }
        return Long.parseLong(userId);
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * Sets the push alias on Xiaomi phones too; logout unsets it again.
     */
    public static void saveAlias(Context context, String alias) {
        try {
            String manufacturer = Build.MANUFACTURER;
            String brand = manufacturer == null ? "" : manufacturer.toLowerCase();
            if (!TextUtils.isEmpty(alias) && brand.contains("xiaomi")) {
                MiPushClient.setAlias(context, alias, null);
            }
        } catch (Exception e) {
            Log.e("MiPush", "setMiPushAlias error: " + e);
        }
    }

    /**
     * The folder where camera previews leave their captured frames.
     */
    public String getSnapshotDir() {
        return com.manager.path.PathManager.getInstance(this).tempCaptures;
    }
}
