/*
 * On click, shows a progress dialog and then asks ApiRequests.activeSceneControl to activate the
 * activity's scene, passing the user id, scene id, token and the activity's handler, which
 * receives the reply.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class SceneDetailClickListener2 implements View.OnClickListener {

    final SceneDetailActivity owner;

    public SceneDetailClickListener2(SceneDetailActivity activity) {
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {
        owner.showProDialog();
        ApiRequests.activeSceneControl(owner, SceneDetailActivity.getHandler(owner), SceneDetailActivity.getUserId(owner), SceneDetailActivity.getSceneId(owner), SceneDetailActivity.getToken(owner), ((BaseActivity) owner).TAG);
    }
}
