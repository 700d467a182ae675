package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.BindUserVo;

/**
 * Toggles the selection of one row. The adapter's isSelected flag and the activity's selected-id
 * list must change together so they stay in step.
 */
public final class SceneShareItemClickListener implements ItemClickListener {
    final ShareUsersHandler shareUsersHandler;

    public SceneShareItemClickListener(ShareUsersHandler shareUsersHandler) {
        this.shareUsersHandler = shareUsersHandler;
    }

    @Override
    public final void onItemClick(View view, int position) {
        if (!SceneShareActivity.getShareUserAdapter(shareUsersHandler.sceneShareActivity).isSelected.get(position)) {
            SceneShareActivity.getShareUserAdapter(shareUsersHandler.sceneShareActivity).isSelected.put(position, true);
            SceneShareActivity.getShareUserAdapter(shareUsersHandler.sceneShareActivity).notifyItemChanged(position); // 刷新
            // The id comes from the user list at the same position, so the adapter and the list
            // must share the same ordering.
            SceneShareActivity.getSelectUserIds(shareUsersHandler.sceneShareActivity).add(((BindUserVo) SceneShareActivity.getUserList(shareUsersHandler.sceneShareActivity).get(position)).getId());
        } else {
            SceneShareActivity.getShareUserAdapter(shareUsersHandler.sceneShareActivity).isSelected.put(position, false);
            SceneShareActivity.getShareUserAdapter(shareUsersHandler.sceneShareActivity).notifyItemChanged(position);
            // Deselecting removes one matching id from the selected-id list.
            SceneShareActivity.getSelectUserIds(shareUsersHandler.sceneShareActivity).remove(((BindUserVo) SceneShareActivity.getUserList(shareUsersHandler.sceneShareActivity).get(position)).getId());
        }
    }
}
