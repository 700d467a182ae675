/*
 * Click handler that opens the add-group screen, using GroupFragment's stored activity as the
 * intent context and launching through the fragment itself.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.ui.activity.AddGroupActivity;

public final class GroupAddClickListener implements View.OnClickListener {

    final GroupFragment groupFragment;

    public GroupAddClickListener(GroupFragment groupFragment) {
        this.groupFragment = groupFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(groupFragment.mActivity, AddGroupActivity.class);
        intent.putExtra("from", "main");
        // Starting through the fragment means a click while it is detached throws
        // IllegalStateException.
        groupFragment.startActivity(intent);
    }
}
