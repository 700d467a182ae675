/*
 * Reacts on the feedback list screen to result messages chosen by message code. Code 0 rebuilds
 * the list from a JSON reply, 1 and 3 show the text carried in the message, 2 confirms a deletion
 * and fetches the list again, and 10000123 clears the saved login and logs out. Every effect goes
 * through the activity's list, adapter, dialog and views, which this handler reads and replaces.
 * The single swipe touch listener it keeps is swapped on each rebuild.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.adapter.FeedBackListAdapter;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;

import java.util.List;

import org.json.JSONObject;

public final class FeedbackListHandler extends Handler {

   final FeedbackListActivity host;

   private SwipeItemLayout.OnSwipeItemTouchListener swipeListener;

   public FeedbackListHandler(FeedbackListActivity activity) {
      this.host = activity;
   }

   @Override
   public final void handleMessage(Message message) {
      switch(message.what) {
      case 0:
         String json = (String)message.obj;

         FeedbackListActivity activity;
         try {
            // The payload must hold a "result" entry; a missing key or bad JSON throws here,
            // before the old list is cleared, and lands in the catch below.
            String result = (new JSONObject(json)).getString("result");
            if(FeedbackListActivity.getBindUserVoList(this.host) != null) {
               FeedbackListActivity.getBindUserVoList(this.host).clear();
            }
            FeedbackListActivity.setBindUserVoList(this.host, (List)FeedbackListActivity.getGson(this.host).fromJson(result, new FeedBackListTypeToken(this).getType()));
            List list = FeedbackListActivity.getBindUserVoList(this.host);
            // With at least one entry a new adapter is built and wired up and the empty-state view
            // is hidden; otherwise any existing adapter is refreshed and the empty-state view is
            // shown.
            if(list != null && FeedbackListActivity.getBindUserVoList(this.host).size() > 0) {
               activity = this.host;
               FeedbackListActivity.setAdapter(activity, new FeedBackListAdapter(this.host, FeedbackListActivity.getBindUserVoList(activity)));
               activity = this.host;
               activity.recycleList.setAdapter(FeedbackListActivity.getAdapter(activity));
               // RecyclerView keeps every item touch listener that is added, so the previous one
               // is removed first to stop swipe handlers piling up on repeated loads.
               if(this.swipeListener != null) {
                  this.host.recycleList.removeOnItemTouchListener(this.swipeListener);
               }
               this.swipeListener = new SwipeItemLayout.OnSwipeItemTouchListener(this.host);
               this.host.recycleList.addOnItemTouchListener(this.swipeListener);
               FeedbackListActivity.getAdapter(this.host).setOnItemClickListener(new FeedbackItemClickListener2(this));
               activity = this.host;
               activity.ll_nodata.setVisibility(View.GONE);
               break;
            }

            if(FeedbackListActivity.getAdapter(this.host) != null) {
               FeedbackListActivity.getAdapter(this.host).notifyDataSetChanged();
            }

            activity = this.host;
            activity.ll_nodata.setVisibility(View.VISIBLE);
            break;
         } catch (Exception e) {
            e.printStackTrace();
            String tag = ((BaseActivity)this.host).TAG;
            CameraLogUtils.appendErrorAndLog(e, new StringBuilder("Exception: "), tag);
            return;
         }
      case 1:
         FeedbackListActivity current = this.host;
         current.img_add.setVisibility(View.VISIBLE);
         current = this.host;
         current.img_right.setVisibility(View.GONE);
         String text = (String)message.obj;
         this.host.showToastShort(text);
         break;
      case 2:
         if(FeedbackListActivity.getSetDialog(this.host) != null) {
            FeedbackListActivity.getSetDialog(this.host).dismiss();
            FeedbackListActivity.clearSetDialog(this.host);
         }

         activity = this.host;
         activity.showToastShort(activity.getString(R.string.device_set_txt_delete_s));
         // After a successful delete the list is fetched again rather than edited in place.
         this.host.loadFeedbackList();
         break;
      case 3:
         String error = (String)message.obj;
         activity = this.host;
         activity.showToastShort(error);
         break;
      // The token and userId are blanked with commit, which writes synchronously, so they are
      // cleared before logout runs.
      case 10000123:
         String reason = (String)message.obj;
         this.host.showToastShort(reason);
         this.host.editor.putString("token", "");
         this.host.editor.putString("userId", "");
         this.host.editor.commit();
         CommonUtils.logout(this.host);
      }

      super.handleMessage(message);
   }
}
