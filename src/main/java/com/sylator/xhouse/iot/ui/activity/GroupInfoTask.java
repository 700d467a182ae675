/*
 * Runnable that requests the group list through ApiRequests.queryGroups. It passes the
 * GroupListAcitvity's handler, user id and token, along with the "GroupFragment" tag.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class GroupInfoTask implements Runnable {

   final GroupListAcitvity groupActivity;

   public GroupInfoTask(GroupListAcitvity groupActivity) {
      this.groupActivity = groupActivity;
   }

   @Override
   public final void run() {
      ApiRequests.queryGroups(this.groupActivity, GroupListAcitvity.getHandler(this.groupActivity), GroupListAcitvity.getUserId(this.groupActivity), GroupListAcitvity.getToken(this.groupActivity), "GroupFragment");
   }
}
