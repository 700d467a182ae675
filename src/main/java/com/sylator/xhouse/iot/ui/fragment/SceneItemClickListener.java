/*
 * Routes taps inside a scene list item to one of three actions, chosen by the tapped view's id:
 * opening the scene detail screen, running an ACTIVE scene, or switching a scene's enabled state.
 * It reads the scene list, handler, user id and token from the owning ScenesFragment. It also
 * stores the loading dialog it shows in that fragment's dialog field. Both network actions pass
 * the fragment's handler and the tag "sceneFragment", so their results come back through that
 * handler.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.SceneVo;
import com.sylator.xhouse.iot.ui.activity.SceneDetailActivity;

import org.json.JSONObject;

import util.LoadingDialog2;

public final class SceneItemClickListener implements ItemClickListener {
    final ScenesFragment scenesFragment;

    public SceneItemClickListener(ScenesFragment scenesFragment2) {
        this.scenesFragment = scenesFragment2;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // The position must be a valid index into the fragment's scene list, or get throws.
        SceneVo bean = (SceneVo) ScenesFragment.getSceneVoList(this.scenesFragment).get(position);
        if (view.getId() == R.id.img_scene_bg) {
            Intent intent = new Intent(this.scenesFragment.mActivity, SceneDetailActivity.class);
            intent.putExtra("sceneId", bean.getId());
            intent.putExtra("createUser", bean.getCreateUser());
            intent.putExtra("scene_type", bean.getType());
            this.scenesFragment.startActivity(intent);
        } else if (view.getId() == R.id.img_power) {
            // A null type throws here, and a scene of any other type ignores the power tap without
            // showing a dialog.
            if (bean.getType().equals("ACTIVE")) {
                // The dialog is kept in the fragment's field rather than a local, and it is shown
                // before the request starts.
                this.scenesFragment.dialog = LoadingDialog2.create(this.scenesFragment.getActivity());
                cn.jiguang.a.LogAndViewSteps.setLoadingMessage(this.scenesFragment.getResources(), R.string.foot_view_loading, this.scenesFragment.dialog);
                this.scenesFragment.dialog.show();
                ApiRequests.activeSceneControl(this.scenesFragment.mActivity, ScenesFragment.getHandler(this.scenesFragment), ScenesFragment.getUserId(this.scenesFragment), bean.getId(), ScenesFragment.getToken(this.scenesFragment), "sceneFragment");
            }
        } else if (view.getId() == R.id.img_switch) {
            this.scenesFragment.dialog = LoadingDialog2.create(this.scenesFragment.getActivity());
            cn.jiguang.a.LogAndViewSteps.setLoadingMessage(this.scenesFragment.getResources(), R.string.foot_view_loading, this.scenesFragment.dialog);
            this.scenesFragment.dialog.show();
            com.sylator.xhouse.iot.base.BaseActivity activity = this.scenesFragment.mActivity;
            Long userId = ScenesFragment.getUserId(this.scenesFragment);
            String token = ScenesFragment.getToken(this.scenesFragment);
            Long sceneId = bean.getId();
            Handler handler = ScenesFragment.getHandler(this.scenesFragment);
            // The body holds only the two ids, for example {"userId":7,"sceneId":12}, and carries
            // no target state.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userId", userId);
                jsonObject.put("sceneId", sceneId);
                ApiRequests.postJsonRequest(userId, token, handler, activity, "scene/enableOrDisableScene", 4, 5, jsonObject.toString(), "sceneFragment");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
