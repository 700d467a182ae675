/*
 * Maps a stored language choice (1 to 15) or, when none matches, the device's system locale to a
 * Locale, and applies it to Android resources. init must run first to set the single instance and
 * its Context, since getInstance throws otherwise. getLocale and getLanguageType both read
 * LanguagePrefs on every call, so a new value from setLanguageType takes effect on the next read
 * without any cache. wrapContext or applyLocale then push that Locale into a Configuration, and
 * getLanguageCode turns the same type number into an upper-case code.
 */
package com.sylator.xhouse.iot.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.Locale;

import com.sylator.xhouse.iot.camera.CameraLogUtils;

import app.compat.LocaleCompat;

/**
 * Function: 多语言切换工具类
 * <p>
 * 切换语言时使用 setLanguageType 方法才能生效
 */


public final class MultiLanguageUtil {

    public static final String SAVE_LANGUAGE = "language";

    /**
     * Set once by init and used both for LanguagePrefs lookups and for reading and updating the
     * resource Configuration.
     */
    private Context mContext;
    private static MultiLanguageUtil instance;

// 为 Context 应用所选语言，7.0 及以上通过 createConfigurationContext 配置
    public static Context wrapContext(Context ctx) {
        Context resultCtx = null;
        // From Android 7.0 a new Context built from the changed Configuration is returned. Older
        // versions instead update the shared resources in place and hand back the same Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Configuration newConfig = ctx.getResources().getConfiguration();
            newConfig.setLocale(getInstance().getLocale());
            resultCtx = ctx.createConfigurationContext(newConfig);
        } else {
            getInstance().applyLocale();
            resultCtx = ctx;
        }
        return resultCtx;
    }

    public static MultiLanguageUtil getInstance() {
        // Every static entry point goes through this check, so calling wrapContext or
        // getLanguageCode before init throws IllegalStateException.
        if (instance == null) {
            throw new IllegalStateException("You must be init MultiLanguageUtil first");
        }
        return instance;
    }
    public static void init(Context context) {
        // Double-checked lock: only the first call stores its Context, and later calls with
        // another Context are ignored.
        if (instance == null) {
            synchronized (MultiLanguageUtil.class) {
                if (instance == null) {
                    MultiLanguageUtil util = new MultiLanguageUtil();
                    util.mContext = context;
                    instance = util;
                }
            }
        }
    }

    public Locale getLocale() {
        int languageType = LanguagePrefs.getInstance(mContext).getLanguage();
        CameraLogUtils.logIntAndString(languageType,"==","languageType=");
        // Stored types 1 to 15 map straight to a Locale. Only 15 also carries a country (MY); the
        // others give a bare language code.
        if (languageType == 1) {
            return Locale.ENGLISH;
        }
        if (languageType == 2) {
            return Locale.SIMPLIFIED_CHINESE;
        }
        if (languageType == 3) {
            return new Locale("ru");
        }
        if (languageType == 4) {
            return new Locale("pt");
        }
        if (languageType == 5) {
            return new Locale("es");
        }
        if (languageType == 6) {
            return new Locale("fr");
        }
        if (languageType == 7) {
            return new Locale("pl");
        }
        if (languageType == 8) {
            return new Locale("it");
        }
        if (languageType == 9) {
            return new Locale("hu");
        }
        if (languageType == 10) {
            return new Locale("de");
        }
        if (languageType == 11) {
            return new Locale("tr");
        }
        if (languageType == 12) {
            return new Locale("uk");
        }
        if (languageType == 13) {
            return new Locale("th");
        }
        if (languageType == 14) {
            return new Locale("cs");
        }
        if (languageType == 15) {
            return new Locale("ms","MY");
        }
        // No stored type matched, so the system locale decides. The equals test is exact, so
        // "en_US" is not equal to Locale.ENGLISH and goes to the else branch. There
        // getLanguageType finds no match for "en", returns 1, and this gives ENGLISH.
        if (!getSystemLocale().equals(Locale.ENGLISH)) {
            // TODO: 添加自定义语言条件后，需要在此处
            //  添加判断，如果使用系统语言不属于已添加语言的部分则显示默认指定的 else
            if (TextUtils.equals(getSystemLocale().getLanguage(), Locale.CHINA.getLanguage())) {
                // Chinese is only kept for the CN country; any other Chinese country falls back to
                // ENGLISH.
                if (TextUtils.equals(getSystemLocale().getCountry(), Locale.CHINA.getCountry())) {
                    return Locale.SIMPLIFIED_CHINESE;
                }
                String mmm = getSystemLocale().getLanguage();//zh
                String nnn = getSystemLocale().getCountry();//CN
                return Locale.ENGLISH;
            } else {
                int systemType = getLanguageType();
                if (systemType == 15) {
                    return new Locale("ms","MY");
                }
                // Example: system "de_DE" with no stored type makes getLanguageType return 10, so
                // this builds new Locale("de") and drops the country.
                return systemType == 1 ? Locale.ENGLISH : new Locale(getSystemLocale().getLanguage());
            }
        } else {
            return Locale.ENGLISH;
        }
    }


    /**
     * 获取大写的语言标识，如 ZH、RU，默认返回 EN
     */
    public static String getLanguageCode() {
        // Types 2 to 15 get their own code and everything else, including 1, gives "EN". When no
        // stored type is in range, getLanguageType has already derived one from the system locale,
        // so a stored value outside 1 to 15 still lands on the default.
        switch (getInstance().getLanguageType()) {
            case 2:
                return "ZH";
            case 3:
                return "RU";
            case 4:
                return "PT";
            case 5:
                return "ES";
            case 6:
                return "FR";
            case 7:
                return "PL";
            case 8:
                return "IT";
            case 9:
                return "HU";
            case 10:
                return "DE";
            case 11:
                return "TR";
            case 12:
                return "UK";
            case 13:
                return "TH";
            case 14:
                return "CS";
            case 15:
                return "MS";
            default:
                return "EN";
        }
    }

    public int getLanguageType() {
        // A stored value from 1 to 15 is returned unchanged. Only other values fall through to
        // detection from the system locale.
        int languageType = LanguagePrefs.getInstance(mContext).getLanguage();
        if (languageType == 2) {
            return 2;
        }
        if (languageType == 1) {
            return 1;
        }
        if (languageType == 3) {
            return 3;
        }
        if (languageType == 4) {
            return 4;
        }
        if (languageType == 5) {
            return 5;
        }
        if (languageType == 6) {
            return 6;
        }
        if (languageType == 7) {
            return 7;
        }
        if (languageType == 8) {
            return 8;
        }
        if (languageType == 9) {
            return 9;
        }
        if (languageType == 10) {
            return 10;
        }
        if (languageType == 11) {
            return 11;
        }
        if (languageType == 12) {
            return 12;
        }
        if (languageType == 13) {
            return 13;
        }
        if (languageType == 14) {
            return 14;
        }
        if (languageType == 15) {
            return 15;
        }


        if (getSystemLocale().equals(Locale.ENGLISH)) {
            return 1;
        }
        // TODO: 添加自定义语言条件后，需要在此处
        //  添加判断，如果使用系统语言不属于已添加语言的部分则显示默认指定的 else
        if (TextUtils.equals(getSystemLocale().getLanguage(), Locale.CHINA.getLanguage())) {
            // For Chinese with a non-CN country the raw stored value is returned, which at this
            // point is outside 1 to 15.
            if (TextUtils.equals(getSystemLocale().getCountry(), Locale.CHINA.getCountry())) {
                return 2;
            }
            Locale locale = getSystemLocale();
            String language = locale.getLanguage();//zh
            Log.e("系统语言==", language);
            return languageType;
        } else {
            if ("ru".equals(getSystemLocale().getLanguage())) {
                return 3;
            } else if ("pt".equals(getSystemLocale().getLanguage())) {
                return 4;
            } else if ("es".equals(getSystemLocale().getLanguage())) {
                return 5;
            } else if ("fr".equals(getSystemLocale().getLanguage())) {
                return 6;
            } else if ("pl".equals(getSystemLocale().getLanguage())) {
                return 7;
            } else if ("it".equals(getSystemLocale().getLanguage())) {
                return 8;
            } else if ("hu".equals(getSystemLocale().getLanguage())) {
                return 9;
            } else if ("de".equals(getSystemLocale().getLanguage())) {
                return 10;
            } else if ("tr".equals(getSystemLocale().getLanguage())) {
                return 11;
            } else if ("uk".equals(getSystemLocale().getLanguage())) {
                return 12;
            } else if ("th".equals(getSystemLocale().getLanguage())) {
                return 13;
            } else if ("cs".equals(getSystemLocale().getLanguage())) {
                return 14;
            } else if ("ms".equals(getSystemLocale().getLanguage())) {
                return 15;
            }
            // A system language not in the list above counts as type 1, the same fallback
            // getLocale turns into ENGLISH.
            return 1;
        }
    }

    public Locale getSystemLocale() {
        // Before Android 7.0 only the single Configuration.locale field exists. Later versions
        // take the first entry of the locale list through LocaleCompat.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return mContext.getResources().getConfiguration().locale;
        } else {
            return LocaleCompat.getFirstLocale(mContext.getResources().getConfiguration().getLocales());
        }
    }

    public void applyLocale() {
        // getLocale reads LanguagePrefs again here, so a value just saved by setLanguageType is
        // what gets applied.
        Locale target = getLocale();
        Configuration config = mContext.getResources().getConfiguration();
        Log.e("daozh", target.getLanguage());
        config.setLocale(target);
        // This changes the resources of the Context stored at init, which wrapContext relies on
        // for versions below Android 7.0.
        mContext.getResources().updateConfiguration(config, mContext.getResources().getDisplayMetrics());
    }

    public void setLanguageType(int type) {
        CameraLogUtils.logStringAndInt("ssssss", type, "zzzzzz");
        // The type has to be saved before applyLocale runs, because applyLocale derives the Locale
        // from LanguagePrefs rather than from this argument.
        LanguagePrefs.getInstance(mContext).setLanguage(type);
        getInstance().applyLocale();
    }

}
