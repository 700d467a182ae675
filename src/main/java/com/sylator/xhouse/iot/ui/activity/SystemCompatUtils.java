/*
 * Static wrappers around framework and JDK calls. Each one forwards its arguments to a single
 * constructor or method, returns the result unchanged and passes checked exceptions to the caller.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.pm.PackageManager;
import android.icu.util.TimeZone;
import android.media.MediaCodec;
import android.os.LocaleList;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.ZipFile;

public abstract class SystemCompatUtils {

    public static boolean isLocaleListEqual(Object o, LocaleList localeList) {
        // The LocaleList decides equality, so o may be null but localeList must not be.
        return localeList.equals(o);
    }

    public static int getPackageUid(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageUid(packageName, 0);
    }

    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern() {
        // Builds a pattern with zero encrypted and zero skipped blocks.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static ZipFile openZipFile(File file, Charset charset) throws IOException {
        return new ZipFile(file, charset);
    }

    public static ZipFile openZipFileByPath(String path, Charset charset) throws IOException {
        return new ZipFile(path, charset);
    }

}
