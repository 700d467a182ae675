/*
 * Opens the add-group screen from the group fragment when its view is clicked, starting
 * AddGroupActivity with the fragment's activity as context.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.ui.activity.AddGroupActivity;

public final class AddGroupClickListener implements View.OnClickListener {
    final GroupFragment groupFragment;

    public AddGroupClickListener(GroupFragment groupFragment2) {
        this.groupFragment = groupFragment2;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.groupFragment.mActivity, AddGroupActivity.class);
        // Tells the started activity that it was launched from "main".
        intent.putExtra("from", "main");
        this.groupFragment.startActivity(intent);
    }
}
