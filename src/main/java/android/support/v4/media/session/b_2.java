package android.support.v4.media.session;

import android.content.Context;
import android.widget.Toast;

import com.sylator.xhouse.iot.common.Constant;

/**
 * Toast and server-code text steps shared by many screens.
 */
public final class b_2 {

    /**
     * Shows the text in a short toast.
     */
    public static void U(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The user text for a server result code; empty when the code is not known.
     */
    public static String V(Context context, String code) {
        return Constant.toastErrorByServiceCode(context, code);
    }
}
