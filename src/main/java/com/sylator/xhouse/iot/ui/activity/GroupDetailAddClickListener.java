/*
 * Starts AddGroupActivity from the group detail screen when clicked. It passes the activity's
 * group id under "groupId" and the value "detail" under "from", and it uses startActivity, so no
 * result comes back.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class GroupDetailAddClickListener implements android.view.View.OnClickListener {
    final com.sylator.xhouse.iot.ui.activity.GroupDetailActivity this$0;

    public GroupDetailAddClickListener(com.sylator.xhouse.iot.ui.activity.GroupDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void onClick(android.view.View v) {
        android.content.Intent addgroup = new android.content.Intent(this.this$0, com.sylator.xhouse.iot.ui.activity.AddGroupActivity.class);
        addgroup.putExtra("groupId", com.sylator.xhouse.iot.ui.activity.GroupDetailActivity.getGroupId(this.this$0));
        addgroup.putExtra("from", "detail");
        this.this$0.startActivity(addgroup);
    }
}
