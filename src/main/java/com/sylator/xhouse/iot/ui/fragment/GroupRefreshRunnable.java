/*
 * Reloads the group list by calling ApiRequests.queryGroups with the tag "GroupFragment" and the
 * fragment's handler. The activity, user id and token are read when run executes, so the request
 * uses their current values.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class GroupRefreshRunnable implements Runnable {
    final GroupFragment groupFragment;

    public GroupRefreshRunnable(GroupFragment groupFragment2) {
        this.groupFragment = groupFragment2;
    }

    @Override
    public final void run() {
        androidx.appcompat.app.AppCompatActivity activity = this.groupFragment.mActivity;
        Long userId = GroupFragment.getUserId(this.groupFragment);
        String token = GroupFragment.getToken(this.groupFragment);
        ApiRequests.queryGroups(activity, GroupFragment.getHandler(this.groupFragment), userId, token, "GroupFragment");
    }
}
