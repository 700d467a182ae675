/*
 * On a dialog button click, finishes the owning XH_S6_DetailActivity and then dismisses the dialog
 * that was clicked.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.DialogInterface;

public final class XhS6ExitClickListener implements DialogInterface.OnClickListener {


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        owner.finish();
        dialog.dismiss();
    }

    final XH_S6_DetailActivity owner;
    public XhS6ExitClickListener(XH_S6_DetailActivity owner) {
        this.owner = owner;
    }
}
