/*
 * Forwards EditDialog dismiss events, with the dialog and flag unchanged, to a wrapped listener; a
 * null listener turns each event into a no-op.
 */
package com.xm.ui.widget.dialog;

import android.content.DialogInterface;

public final class DismissListenerWrapper implements EditDialog.OnDismissListener {

    public final EditDialog.OnDismissListener mListener;

    public DismissListenerWrapper(EditDialog.OnDismissListener ondismisslistener) {
        mListener = ondismisslistener;
    }

    @Override
    public final void onDismiss(DialogInterface dialoginterface, boolean flag) {
        if (mListener != null) {
            mListener.onDismiss(dialoginterface, flag);
        }
    }
}
