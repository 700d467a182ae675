/*
 * Click handler on the group list that starts AddGroupActivity with the extra "from" set to
 * "main".
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

public final class GroupListClickListener implements View.OnClickListener {
    final GroupListAcitvity outer;

    public GroupListClickListener(GroupListAcitvity acitvity) {
        outer = acitvity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(outer, AddGroupActivity.class);
        intent.putExtra("from", "main");
        outer.startActivity(intent);
    }
}
