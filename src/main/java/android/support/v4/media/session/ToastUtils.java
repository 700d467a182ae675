package android.support.v4.media.session;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast steps shared by the camera screens.
 */
public final class ToastUtils {

    /**
     * Shows the text in a short toast.
     */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the text in a long toast.
     */
    public static void showLong(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
