/*
 * Click handler that adds an RF remote once a type has been selected; with no selection it shows a
 * toast instead.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;

public final class RfSelectClickListener implements View.OnClickListener {

    final AddRFRemoteActivity addRfRemoteActivity;

    public RfSelectClickListener(AddRFRemoteActivity activity) {
        addRfRemoteActivity = activity;
    }

    @Override
    public void onClick(View v) {
        if (AddRFRemoteActivity.getSelectType(addRfRemoteActivity) != null) {
            // isckick is set before the call so later clicks are ignored while it stays true; this
            // listener never resets it.
            if (!addRfRemoteActivity.isckick) {
                addRfRemoteActivity.isckick = true;
                AddRFRemoteActivity.addRfRemoteControl(addRfRemoteActivity);
            }
        } else {
            addRfRemoteActivity.showToastShort(addRfRemoteActivity.getString(R.string.select_rf_txt_no_select));
        }
    }
}
