/*
 * Toggles the selection of a user row in SceneShareActivity's share list when the row is clicked.
 * The adapter's isSelected map and the activity's collection of selected user ids are kept in
 * step. Selecting marks the position, redraws that row and adds the user's id; deselecting does
 * the reverse. Everything is reached through the handler's outer activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.BindUserVo;

public final class SceneShareItemClickListener implements ItemClickListener {
    final SceneShareHandler shareUsersHandler;

    public SceneShareItemClickListener(SceneShareHandler shareUsersHandler) {
        this.shareUsersHandler = shareUsersHandler;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // The same position indexes both the adapter's isSelected map and the activity's user
        // list, so the two must hold the same order.
        if (!SceneShareActivity.getShareUserAdapter(shareUsersHandler.outer).isSelected.get(position)) {
            SceneShareActivity.getShareUserAdapter(shareUsersHandler.outer).isSelected.put(position, true);
            SceneShareActivity.getShareUserAdapter(shareUsersHandler.outer).notifyItemChanged(position); // 刷新
            SceneShareActivity.getSelectUserIds(shareUsersHandler.outer).add(((BindUserVo) SceneShareActivity.getUserList(shareUsersHandler.outer).get(position)).getId());
        } else {
            SceneShareActivity.getShareUserAdapter(shareUsersHandler.outer).isSelected.put(position, false);
            SceneShareActivity.getShareUserAdapter(shareUsersHandler.outer).notifyItemChanged(position);
            // Deselecting removes the same user id that selecting added, read from the same
            // position.
            SceneShareActivity.getSelectUserIds(shareUsersHandler.outer).remove(((BindUserVo) SceneShareActivity.getUserList(shareUsersHandler.outer).get(position)).getId());
        }
    }
}
