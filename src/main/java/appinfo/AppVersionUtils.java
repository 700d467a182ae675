package appinfo;

import android.content.Context;
import android.content.pm.PackageManager;

import com.sylator.xhouse.iot.base.BaseActivity;

public final class AppVersionUtils {

    private AppVersionUtils() {
    }

    /**
     * The versionName of this app's package, or "" when it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    /**
     * Titles a screen with the alias it is opened with, as the device screens do right after
     * registerBack().
     */
    public static void setupActivity(BaseActivity activity) {
        activity.setBarTitle(activity.getIntent().getStringExtra("alias"));
    }
}
