/*
 * Opens the scene editor for the scene on this detail screen, passing isAdd as false and the
 * current scene type.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class SceneDetailClickListener implements View.OnClickListener {
    final SceneDetailActivity activity;

    public SceneDetailClickListener(SceneDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, AddScenesActivity.class);
        // false tells AddScenesActivity that this is an edit of an existing scene, not a new one.
        intent.putExtra("isAdd", false);
        intent.putExtra("scene_type", SceneDetailActivity.getSceneType(activity));
        activity.startActivity(intent);
    }
}
