/*
 * Handles list and delete results for the sub-user list screen, branching on message.what through
 * nested ifs. Code 0 parses the JSON user list, closing the screen when it is empty and otherwise
 * binding a new adapter with swipe and click handling. Code 2 removes the selected user, dismisses
 * the settings dialog and requests the list again. Codes 1 and 3 toast the message text, and
 * 10000123 clears the saved login.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.adapter.UserListAdapter;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;

import java.util.List;

import org.json.JSONObject;

public final class SubUserListHandler2 extends Handler {
   final SubUserListActivity activity;
   /**
    * The swipe listener attached on the last successful load, null until then; kept so the next
    * load can detach it.
    */
   private SwipeItemLayout.OnSwipeItemTouchListener swipeTouchListener;

   public SubUserListHandler2(SubUserListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      int what = message.what;
      if(what != 0) {
         if(what != 1) {
            if(what != 2) {
               if(what != 3) {
                  if(what == 10000123) {
                     // clear the saved login and log out
                     String logoutMsg = (String)message.obj;
                     activity.showToastShort(logoutMsg);
                     // Empty strings replace the stored token and userId before logout.
                     activity.editor.putString("token", "");
                     activity.editor.putString("userId", "");
                     activity.editor.commit();
                     CommonUtils.logout(activity);
                  }
               } else {
                  String errorMsg = (String)message.obj;
                  activity.showToastShort(errorMsg);
               }
            } else {
               // Removal needs the adapter, the list and a selected position all set; otherwise
               // the list is left alone, but the dialog, toast and reload still happen.
               if(SubUserListActivity.getAdapter(activity) != null && SubUserListActivity.getBindUserVoList(activity) != null && SubUserListActivity.getSelectUserPosition(activity) != null) {
                  // remove(get(pos)) removes the first element equal to the selected one; the
                  // position must be a valid index or get throws, and nothing here catches it.
                  SubUserListActivity.getBindUserVoList(activity).remove(SubUserListActivity.getBindUserVoList(activity).get(SubUserListActivity.getSelectUserPosition(activity).intValue()));
                  // notifyItemRemoved updates just that row instead of redrawing the whole list.
                  SubUserListActivity.getAdapter(activity).notifyItemRemoved(SubUserListActivity.getSelectUserPosition(activity).intValue());
               }

               if(SubUserListActivity.getSetDialog(activity) != null) {
                  SubUserListActivity.getSetDialog(activity).dismiss();
                  SubUserListActivity.clearSetDialog(activity);
               }

               activity.showToastShort(activity.getString(R.string.device_set_txt_delete_s));
               // The list is fetched again even though the row was already removed locally.
               activity.requestUserList();
            }
         } else {
            String errorMsg = (String)message.obj;
            activity.showToastShort(errorMsg);
         }
      } else {
         String json = (String)message.obj;

         try {
            // getString throws when "result" is absent, which ends in the catch without touching
            // the list.
            String result = (new JSONObject(json)).getString("result");
            SubUserListActivity.setBindUserVoList(activity, (List)SubUserListActivity.getGson(activity).fromJson(result, (new BindUserListTypeToken3(this)).getType()));
            // A null parse and an empty list both show a toast and close the screen.
            if(SubUserListActivity.getBindUserVoList(activity) == null || SubUserListActivity.getBindUserVoList(activity).size() <= 0) {
               activity.showToastShort(activity.getString(R.string.scene_share_not_uses));
               activity.finish();
            } else {
               SubUserListActivity.setAdapter(activity, new UserListAdapter(activity, SubUserListActivity.getBindUserVoList(activity)));
               activity.recycleUserList.setAdapter(SubUserListActivity.getAdapter(activity));
               // addOnItemTouchListener adds rather than replaces, so the swipe listener from the
               // previous load is removed first.
               if(swipeTouchListener != null) {
                  activity.recycleUserList.removeOnItemTouchListener(swipeTouchListener);
               }
               swipeTouchListener = new SwipeItemLayout.OnSwipeItemTouchListener(activity);
               activity.recycleUserList.addOnItemTouchListener(swipeTouchListener);
               SubUserListActivity.getAdapter(activity).setOnItemClickListener(new SubUserListItemClickListener(this));
            }
         } catch (Exception e) {
            e.printStackTrace();
            String tag = ((BaseActivity)activity).TAG;
            CameraLogUtils.appendErrorAndLog(e, new StringBuilder("Exception: "), tag);
            // Returns before super.handleMessage; this is the only path that skips it.
            return;
         }
      }

      super.handleMessage(message);
   }
}
