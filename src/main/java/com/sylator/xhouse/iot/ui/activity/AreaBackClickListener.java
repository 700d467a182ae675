/*
 * Handles the back button on the area screen: it closes the activity when the chosen area equals
 * the saved one, and otherwise shows the change-area dialog instead of closing.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class AreaBackClickListener implements View.OnClickListener {
    final AreaActivity owner;
    public AreaBackClickListener(AreaActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {
        if (AreaActivity.getSaveAreaType(this.owner) == AreaActivity.getChoosedArea(this.owner)) {
            this.owner.finish();
        } else {
            AreaActivity.showChangeAreaDialog(this.owner);
        }

    }
}
