/*
 * Finishes the host activity when a dialog is cancelled while CommonDialog.updataLevel is 2,
 * resetting that shared level to 0 first; any other level leaves everything unchanged.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

public final class ExitOnCancelListener implements DialogInterface.OnCancelListener {
    final Context context;

    public ExitOnCancelListener(Context activity) {
        this.context = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (CommonDialog.updataLevel == 2) {
            CommonDialog.updataLevel = 0;
            // The cast requires that the context passed in is an Activity.
            Activity activity = (Activity) this.context;
            activity.finish();
        }
    }
}
