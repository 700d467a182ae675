/*
 * Handles taps on group list rows by reading the activity's group list at tap time, so it follows
 * any reload of that list, and starts the detail screen for the tapped group.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;

/**
 * Opens the group detail screen for the tapped row of the group list, passing its id as "groupId".
 */
public final class GroupItemClickListener2 implements ItemClickListener {
    final GroupListAcitvity acitvity;

    public GroupItemClickListener2(GroupListAcitvity acitvity) {
        this.acitvity = acitvity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // A null or empty list, or a null entry at the tapped position, ignores the tap.
        if (GroupListAcitvity.getGroupVoList(acitvity) == null || GroupListAcitvity.getGroupVoList(acitvity).size() == 0
                || GroupListAcitvity.getGroupVoList(acitvity).get(position) == null) {
            return;
        }
        Long id = GroupListAcitvity.getGroupVoList(acitvity).get(position).getId();
        // A group whose id is still null opens nothing.
        if (id != null) {
            Intent intent = new Intent(acitvity, GroupDetailActivity.class);
            intent.putExtra("groupId", id);
            acitvity.startActivity(intent);
        }
    }
}
