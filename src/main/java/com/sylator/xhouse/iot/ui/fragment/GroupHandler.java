/*
 * Handles the messages sent to a GroupFragment and applies them to that fragment's views and data.
 * Code 27 carries JSON whose "result" holds a group list. That list is parsed with the fragment's
 * Gson, stored in the fragment, and used to switch the no-data view and refresh the adapter. Code
 * 28 shows obj as a toast. Code 10000123 shows a logout toast, blanks the stored userId and token,
 * and calls CommonUtils.logout. All state lives in GroupFragment and is reached through its static
 * accessors.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.List;

import org.json.JSONObject;

public final class GroupHandler extends Handler {

    /**
     * Fragment whose list, adapter, no-data view and preferences this handler updates.
     */
    final GroupFragment groupFragment;

    public GroupHandler(GroupFragment fragment) {
        groupFragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        // Any code other than 27, 28 or 10000123 skips every branch and goes straight to
        // super.handleMessage.
        int what = message.what;
        if (what != 27) {
            if (what != 28) {
                // Session no longer valid: clear the stored login and log out
                if (what == 10000123) {
                    String obj = (String) message.obj;
                    Toast.makeText(groupFragment.mActivity,
                            groupFragment.getResources().getString(R.string.login_txt_login_out), Toast.LENGTH_SHORT).show();
                    GroupFragment.getEditor(groupFragment).putString("userId", "");
                    GroupFragment.getEditor(groupFragment).putString("token", "");
                    GroupFragment.getEditor(groupFragment).commit();
                    CommonUtils.logout(groupFragment.mActivity);
                }
            } else {
                String toastText = (String) message.obj;
                Toast.makeText(groupFragment.mActivity, toastText, Toast.LENGTH_SHORT).show();
            }
        } else {
            String groupsJson = (String) message.obj;
            try {
                // groupsJson must be JSON with a "result" key. Bad JSON or a failed parse is printed,
                // and the message ends without reaching super.
                String result = new JSONObject(groupsJson).getString("result");
                // A null or empty result returns before the stored list is replaced, so the screen
                // keeps its previous list and no-data state.
                if (CommonUtils.isEmptyOrNullText(result)) {
                    return;
                }
                GroupFragment.setGroupVoList(groupFragment,
                        (List) GroupFragment.getGson(groupFragment).fromJson(result, new GroupListTypeToken(this).getType()));
                // A null or empty list shows the no-data view. For example, "result":"[]" parses
                // to an empty list and sets it VISIBLE.
                if (GroupFragment.getGroupVoList(groupFragment) != null && GroupFragment.getGroupVoList(groupFragment).size() != 0) {
                    GroupFragment.getLlNodata(groupFragment).setVisibility(View.GONE);
                } else {
                    GroupFragment.getLlNodata(groupFragment).setVisibility(View.VISIBLE);
                }
                // If no adapter exists yet, the new list is only stored on the fragment and
                // nothing is redrawn here.
                if (GroupFragment.getAdapter(groupFragment) != null && GroupFragment.getGroupVoList(groupFragment) != null) {
                    GroupFragment.getAdapter(groupFragment).setData(GroupFragment.getGroupVoList(groupFragment));
                    GroupFragment.getAdapter(groupFragment).notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // Reached after a successful code 27 parse, after codes 28 and 10000123, and for any
        // unknown code.
        super.handleMessage(message);
    }
}
