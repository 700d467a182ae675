/*
 * Finishes the hosting screen when a dialog is cancelled, for example by the back key, but only
 * when the stored context is an Activity; any other context is left alone.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

 public final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
        final Context context;

        public FinishOnCancelListener(Context context) {

            this.context = context;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }
