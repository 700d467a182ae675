package com.lsemtmf.genersdk.tools.commen;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the sound-wave SDK's toast helper (ToastTools).
 */
public class ToastTools {

    public static void short_Toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
