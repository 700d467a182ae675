/*
 * Click handler on the group list that opens AddGroupActivity with the extra "from" set to "main";
 * the list itself is not finished, so it stays on the back stack.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class GroupListAddClickListener implements View.OnClickListener {
    final GroupListAcitvity groupListAcitvity;

    public GroupListAddClickListener(GroupListAcitvity acitvity) {
        groupListAcitvity = acitvity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.groupListAcitvity, AddGroupActivity.class);
        intent.putExtra("from", "main");
        this.groupListAcitvity.startActivity(intent);
    }
}
