/*
 * Deferred group-name action for AddGroupActivity that either adds a group or renames one,
 * depending on type.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class GroupNameRunnable implements Runnable {
    public final int type;
    public final AddGroupActivity activity;
    public final String groupName;

    public GroupNameRunnable(AddGroupActivity addGroupActivity, String str, int i2) {
        this.type = i2;
        this.activity = addGroupActivity;
        this.groupName = str;
    }

    @Override
    public final void run() {
        // Type 0 adds a group; every other value, not just 1, goes to modifyGroup.
        switch (this.type) {
            case 0:
                AddGroupActivity.addGroup(this.activity, this.groupName);
                return;
            default:
                AddGroupActivity.modifyGroup(this.activity, this.groupName);
                return;
        }
    }
}
