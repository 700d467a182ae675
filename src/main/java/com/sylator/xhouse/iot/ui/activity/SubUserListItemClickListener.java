/*
 * Handles taps in the sub-user list. Every tap first stores the tapped position on the activity. A
 * tap on a row's delete area then opens the user settings dialog for that row's BindUserVo. Taps
 * on the item area change nothing beyond the stored position.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.BindUserVo;

public final class SubUserListItemClickListener implements ItemClickListener {
   final SubUserListHandler2 handler;

   public SubUserListItemClickListener(SubUserListHandler2 handler) {
      this.handler = handler;
   }

   @Override
   public final void onItemClick(View view, int position) {
      // The position is stored before any branch, so taps on other views in the row also update
      // the selection.
      SubUserListActivity.setSelectUserPosition(handler.activity, position);
      if (view.getId() == R.id.layout_user_delete) {
         SubUserListActivity activity = handler.activity;
         // position indexes the bound-user list directly, and the element must be a BindUserVo for
         // the cast to succeed.
         SubUserListActivity.showUserSetDialog(activity, (BindUserVo) SubUserListActivity.getBindUserVoList(activity).get(position));
      } else if (view.getId() == R.id.layout_user_item && SubUserListActivity.getUserId(handler.activity)
              != ((BindUserVo) SubUserListActivity.getBindUserVoList(handler.activity).get(position)).getId()) {
         SubUserListActivity.getUserId(handler.activity)
                 .equals(((BindUserVo) SubUserListActivity.getBindUserVoList(handler.activity).get(position)).getId());
      }
   }
}
