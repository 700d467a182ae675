/*
 * Runs a deferred add or modify of a group on the add-group screen, using the name captured at
 * construction.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class GroupNameRunnable implements Runnable {
    public final int type;
    public final AddGroupActivity activity;
    public final String groupName;

    public GroupNameRunnable(AddGroupActivity addGroupActivity, String groupName, int type) {
        this.type = type;
        this.activity = addGroupActivity;
        this.groupName = groupName;
    }

    @Override
    public final void run() {
        // Type 0 adds a group; any other value, for example 1, modifies the group with the given
        // name.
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
