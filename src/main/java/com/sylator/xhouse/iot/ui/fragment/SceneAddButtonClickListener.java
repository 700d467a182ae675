/*
 * Opens ScenesSelectActivity from the scenes fragment when clicked; the fragment attaches it to
 * img_add directly and also runs it from onViewClickedAdd.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.ui.activity.ScenesSelectActivity;

public final class SceneAddButtonClickListener implements View.OnClickListener {
    final ScenesFragment scenesFragment;

    public SceneAddButtonClickListener(ScenesFragment scenesFragment2) {
        this.scenesFragment = scenesFragment2;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.scenesFragment.mActivity, ScenesSelectActivity.class);
        this.scenesFragment.startActivity(intent);
    }
}
