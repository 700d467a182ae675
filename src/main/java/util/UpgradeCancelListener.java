package util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Cancel listener of the forced-update dialog: leaving the forced update closes the screen that
 * showed it.
 */
public final class UpgradeCancelListener implements DialogInterface.OnCancelListener {
    final Context context;

    public UpgradeCancelListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
