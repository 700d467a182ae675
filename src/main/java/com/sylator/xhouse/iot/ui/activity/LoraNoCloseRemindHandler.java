/*
 * Applies the results of no-close reminder task requests to the reminder list screen. Code 0 loads
 * the task list from a JSON reply. Codes 1 and 3 toast the carried text, and code 1 also stops the
 * pull-to-refresh spinner. Code 2 confirms a deletion by removing the selected row and closing the
 * settings dialog. Code 10000123 toasts and logs the user out. The handler works on the activity's
 * task list, adapter, selected position, dialog and refresh layout. The base Handler's
 * handleMessage runs afterward, except when a load or a deletion throws.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class LoraNoCloseRemindHandler extends Handler {
   final LoraNoCloseRemindActivity remindActivity;

   public LoraNoCloseRemindHandler(LoraNoCloseRemindActivity activity) {
      this.remindActivity = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      int what = message.what;
      String payload;
      if(what != 0) {
         if(what != 1) {
            if(what != 2) {
               if(what != 3) {
                  if(what == 10000123) {
                     payload = (String)message.obj;
                     this.remindActivity.showToastShort(payload);
                     CommonUtils.logout(this.remindActivity);
                  }
               } else {
                  payload = (String)message.obj;
                  this.remindActivity.showToastShort(payload);
               }
            } else {
               // Task deleted: drop it from the list and close the dialog
               try {
                  // The selected position must be a valid index. With three tasks, position 2 is
                  // removed and position 3 is skipped, though the toast and loadTasks call below
                  // still run.
                  if(LoraNoCloseRemindActivity.getAdapter(this.remindActivity) != null && LoraNoCloseRemindActivity.getTaskList(this.remindActivity) != null && LoraNoCloseRemindActivity.getSelectPosition(this.remindActivity) != null && LoraNoCloseRemindActivity.getTaskList(this.remindActivity) != null && LoraNoCloseRemindActivity.getTaskList(this.remindActivity).size() > LoraNoCloseRemindActivity.getSelectPosition(this.remindActivity).intValue()) {
                     // The row is removed by value, so List.remove deletes the first element equal
                     // to the selected one; the adapter is then told that the selected position
                     // was removed.
                     LoraNoCloseRemindActivity.getTaskList(this.remindActivity).remove(LoraNoCloseRemindActivity.getTaskList(this.remindActivity).get(LoraNoCloseRemindActivity.getSelectPosition(this.remindActivity).intValue()));
                     LoraNoCloseRemindActivity.getAdapter(this.remindActivity).notifyItemRemoved(LoraNoCloseRemindActivity.getSelectPosition(this.remindActivity).intValue());
                  }

                  if(LoraNoCloseRemindActivity.getSetDialog(this.remindActivity) != null) {
                     LoraNoCloseRemindActivity.getSetDialog(this.remindActivity).dismiss();
                     // The dialog reference is cleared after dismissing, so later code sees no
                     // open dialog.
                     LoraNoCloseRemindActivity.clearSetDialog(this.remindActivity);
                  }
               } catch (Exception e) {
                  // A failure here returns without a toast, without loadTasks and without the base
                  // handler call.
                  return;
               }

               this.remindActivity.showToastShort(this.remindActivity.getString(R.string.device_set_txt_delete_s));
               this.remindActivity.loadTasks();
            }
         } else {
            payload = (String)message.obj;
            this.remindActivity.showToastShort(payload);
            if(LoraNoCloseRemindActivity.getSwipeRefreshLayout(this.remindActivity).isRefreshing()) {
               LoraNoCloseRemindActivity.getSwipeRefreshLayout(this.remindActivity).setRefreshing(false);
            }
         }
      } else {
         payload = (String)message.obj;

         try {
            String result = (new JSONObject(payload)).getString("result");
            // The old list is emptied or created first, but the Gson result then replaces the
            // reference, so the final list is whatever the reply's result field parses to,
            // possibly null.
            if(LoraNoCloseRemindActivity.getTaskList(this.remindActivity) == null) {
               LoraNoCloseRemindActivity.setTaskList(this.remindActivity, new ArrayList());
            } else {
               LoraNoCloseRemindActivity.getTaskList(this.remindActivity).clear();
            }

            LoraNoCloseRemindActivity.setTaskList(this.remindActivity, (List)LoraNoCloseRemindActivity.getGson(this.remindActivity).fromJson(result, (new LoraDefenceTypeToken(this)).getType()));
            if(LoraNoCloseRemindActivity.getTaskList(this.remindActivity) != null && LoraNoCloseRemindActivity.getTaskList(this.remindActivity).size() > 0) {
               if(LoraNoCloseRemindActivity.getAdapter(this.remindActivity) != null) {
                  LoraNoCloseRemindActivity.getAdapter(this.remindActivity).setDatas(LoraNoCloseRemindActivity.getTaskList(this.remindActivity));
               }
            } else {
               // An empty parsed list still reaches the adapter before the no-plan toast, so the
               // adapter is given the empty list rather than keeping old rows.
               if(LoraNoCloseRemindActivity.getAdapter(this.remindActivity) != null && LoraNoCloseRemindActivity.getTaskList(this.remindActivity) != null) {
                  LoraNoCloseRemindActivity.getAdapter(this.remindActivity).setDatas(LoraNoCloseRemindActivity.getTaskList(this.remindActivity));
               }

               this.remindActivity.showToastShort(this.remindActivity.getString(R.string.lora_tasks_txt_no_close_plan));
            }

            if(LoraNoCloseRemindActivity.getSwipeRefreshLayout(this.remindActivity).isRefreshing()) {
               LoraNoCloseRemindActivity.getSwipeRefreshLayout(this.remindActivity).setRefreshing(false);
            }
         } catch (Exception e) {
            e.printStackTrace();
            String tag = ((BaseActivity)this.remindActivity).TAG;
            CameraLogUtils.logException(e, new StringBuilder("Exception: "), tag);
            // The exception text is posted to the activity's handler as code 1, the code this
            // class answers with a toast and a refresh stop. The early return skips the base
            // handler call.
            CommonUtils.sendHandlerMessage(LoraNoCloseRemindActivity.getHandler(this.remindActivity), e.getMessage(), 1);
            return;
         }
      }

      super.handleMessage(message);
   }
}
