/*
 * Sends a share-scene request when the share button is clicked. It builds JSON with userId,
 * sceneId and the selected user IDs, then posts it to "scene/shareScene" through ApiRequests with
 * the activity's handler, so the reply goes to that handler. Nothing is sent while no users are
 * selected.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.view.View;

import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * SceneShare 分享按钮点击监听器
 */
public final class SceneShareClickListener implements View.OnClickListener {
    final SceneShareActivity activity;

    public SceneShareClickListener(SceneShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A null or empty selection makes the click a no-op, with no feedback to the user.
        if (SceneShareActivity.getSelectUserIds(activity) != null
                && SceneShareActivity.getSelectUserIds(activity).size() > 0) {
            Long userId = SceneShareActivity.getUserId(activity);
            String token = SceneShareActivity.getToken(activity);
            Long sceneId = SceneShareActivity.getScene(activity).getSceneId();
            List selectUserIds = SceneShareActivity.getSelectUserIds(activity);
            Handler handler = SceneShareActivity.getHandler(activity);
            String tag = ((BaseActivity) activity).TAG;

            JSONObject json = new JSONObject();
            try {
                json.put("userId", userId);
                json.put("sceneId", sceneId);

                // IDs are copied into sceneShareUserIds in list order.
                JSONArray usrIds = new JSONArray();
                if (selectUserIds.size() > 0) {
                    for (int i = 0; i < selectUserIds.size(); i++) {
                        usrIds.put(selectUserIds.get(i));
                    }
                }
                json.put("sceneShareUserIds", usrIds);

                ApiRequests.postJsonRequest(userId, token, handler, activity,
                    "scene/shareScene", 2, 3, json.toString(), tag);
            } catch (Exception e) {
                // A JSONException from put is only printed, and the request is skipped.
                e.printStackTrace();
            }
        }
    }
}
