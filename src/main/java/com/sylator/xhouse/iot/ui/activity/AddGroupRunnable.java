/*
 * Forwards the activity's handler, user id, group id, token and TAG, along with the constants 8
 * and 9, to ApiRequests.queryGroupDevices. It keeps no state besides the activity reference.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class AddGroupRunnable implements Runnable {
    final AddGroupActivity addGroupActivity;

    public AddGroupRunnable(AddGroupActivity addGroupActivity) {
        this.addGroupActivity = addGroupActivity;
    }

    @Override
    public final void run() {
        ApiRequests.queryGroupDevices(8, 9,addGroupActivity, AddGroupActivity.getHandler(addGroupActivity), AddGroupActivity.getUserId(addGroupActivity), AddGroupActivity.getGroupId(addGroupActivity), AddGroupActivity.getToken(addGroupActivity), addGroupActivity.TAG);
    }
}
