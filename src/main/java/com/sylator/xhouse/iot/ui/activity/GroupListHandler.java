/*
 * Handles GroupListAcitvity's messages. What 27 parses the server's result string into the
 * activity's group list, shows or hides the no-data view and pushes the list into the adapter.
 * What 28 toasts a text, and what 10000123 blanks the stored login and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.GroupEvent;

import java.util.List;

import org.json.JSONObject;

public final class GroupListHandler extends Handler {
   final GroupListAcitvity owner;

   public GroupListHandler(GroupListAcitvity acitvity) {
      this.owner = acitvity;
   }

   @Override
   public final void handleMessage(Message message) {
      switch (message.what) {
         // Posts a GroupEvent(0, true, true) through EventBus.
         case 20:
            org.greenrobot.eventbus.EventBus.getDefault().post(new GroupEvent(0, true, true));
            break;
         case 27:
            String response = (String)message.obj;

            try {
               // A null or empty result returns before anything changes and skips
               // super.handleMessage; so does any exception caught below.
               String result = (new JSONObject(response)).getString("result");
               if (CommonUtils.isEmptyOrNullText(result)) {
                  return;
               }

               GroupListAcitvity.setGroupVoList(this.owner, (List)GroupListAcitvity.getGson(this.owner).fromJson(result, (new GroupListTypeToken(this)).getType()));
               // llNodata is shown when the parsed list is null or empty and hidden otherwise.
               if (GroupListAcitvity.getGroupVoList(this.owner) != null && GroupListAcitvity.getGroupVoList(this.owner).size() != 0) {
                  this.owner.llNodata.setVisibility(View.GONE);
               } else {
                  this.owner.llNodata.setVisibility(View.VISIBLE);
               }

               // The adapter is refreshed whenever it exists and the list is not null, so an empty
               // list also clears what it shows.
               if (GroupListAcitvity.getAdapter(this.owner) != null && GroupListAcitvity.getGroupVoList(this.owner) != null) {
                  GroupListAcitvity.getAdapter(this.owner).setData(GroupListAcitvity.getGroupVoList(this.owner));
                  GroupListAcitvity.getAdapter(this.owner).notifyDataSetChanged();
               }
            } catch (Exception e) {
               e.printStackTrace();
               return;
            }
            break;
         case 28:
            String text = (String)message.obj;
            Toast.makeText(this.owner, text, Toast.LENGTH_SHORT).show();
            break;
         case 10000123:
            // As the last case, it reaches super.handleMessage without a break.
            response = (String)message.obj;
            Toast.makeText(this.owner, this.owner.getResources().getString(R.string.login_txt_login_out), Toast.LENGTH_SHORT).show();
            GroupListAcitvity.getEditor(this.owner).putString("userId", "");
            GroupListAcitvity.getEditor(this.owner).putString("token", "");
            GroupListAcitvity.getEditor(this.owner).commit();
            CommonUtils.logout(this.owner);
         }

      super.handleMessage(message);
   }
}
