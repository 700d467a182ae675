package com.sylator.xhouse.iot.base;

import android.view.View;

/**
 * The title bar's back button: leaves the screen the way onClickLeftBack does.
 */
public final class BackOnClickListener implements View.OnClickListener {
    final BaseActivity activity;

    public BackOnClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onClickLeftBack(view);
    }
}
