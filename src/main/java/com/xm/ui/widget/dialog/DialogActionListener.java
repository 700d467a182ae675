/*
 * Click handler for a MyAlertDialog button: runs the optional wrapped listener, then dismisses the
 * dialog and passes the stored key to PromptDlg.clearRecord.
 */
package com.xm.ui.widget.dialog;

import android.view.View;

public final class DialogActionListener implements View.OnClickListener {

    public final int mIndex;

    public final MyAlertDialog mDialog;

    public final String mRecordKey;

    public final View.OnClickListener mListener;

    public DialogActionListener(View.OnClickListener onclicklistener, MyAlertDialog myalertdialog, String s, int index) {
        mIndex = index;
        mListener = onclicklistener;
        mDialog = myalertdialog;
        mRecordKey = s;
    }

    @Override
    public final void onClick(View view) {
        if (mListener != null) {
            mListener.onClick(view);
        }
        // Runs after the listener, and also when none was supplied.
        mDialog.dismiss();
        PromptDlg.clearRecord(mRecordKey);
    }
}
