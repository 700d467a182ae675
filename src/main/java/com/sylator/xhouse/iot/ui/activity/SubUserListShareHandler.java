/*
 * Applies the results of sub-user list requests to the sharing screen. Message 0 carries a JSON
 * body whose "result" list becomes the user list, a new adapter and a "count/limit" label.
 * Messages 2 and 4 remove the selected user from the list, close the settings dialog and reload.
 * Message 19 reloads after a success, and 10000123 blanks the stored token and user id and logs
 * out. Messages 1 and 3 show obj as a toast. Each case except a failed parse in case 0 ends in
 * super.handleMessage.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.adapter.UserShareListAdapter;
import com.sylator.xhouse.iot.ui.views.SwipeItemLayout;

import java.util.List;

import org.json.JSONObject;

public final class SubUserListShareHandler extends Handler {
    /**
     * Screen whose views and list state each case reads and writes; activity holds the same
     * object.
     */
    final SubUserListShareActivity shareActivity;
    final SubUserListShareActivity activity;
    /**
     * Created on the first non-empty load and reused afterwards, so later reloads do not attach a
     * second swipe listener to recycleUserList.
     */
    private SwipeItemLayout.OnSwipeItemTouchListener swipeTouchListener;

    public SubUserListShareHandler(SubUserListShareActivity activity) {
        this.shareActivity = activity;
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                String body = (String) message.obj;
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    // getString throws when "result" is absent, which sends the whole case to the
                    // catch; the limit and needPlan fields are optional.
                    String result = jsonObject.getString("result");
                    String userLimit = jsonObject.optString("effectiveUserLimit");
                    // The recharge view is shown only when needPlan is true; a false or missing
                    // value hides it.
                    if (jsonObject.optBoolean("needPlan")) SubUserListShareActivity.getTvRecharge(this.shareActivity).setVisibility(View.VISIBLE);
                    else SubUserListShareActivity.getTvRecharge(this.shareActivity).setVisibility(View.GONE);
                    // The result string is deserialised with the list type from BindUserListToken
                    // and stored on the activity before the limit is read.
                    SubUserListShareActivity.setBindUserVoList(this.shareActivity, (List) SubUserListShareActivity.getGson(this.shareActivity).fromJson(result, new BindUserListToken(this).getType()));
                    // A missing, empty or literal "null" limit falls back to 300.
                    if (TextUtils.isEmpty(userLimit) || userLimit.equals("null")) this.shareActivity.effectiveUserLimit = 300;
                    else this.shareActivity.effectiveUserLimit = protocol.BleProtocolHelper.parseInt(userLimit);
                    // With users present, a new adapter replaces the old one and the label reads,
                    // for example, "3/300". With no users, only "0/limit" is set and any earlier
                    // adapter stays attached.
                    if (SubUserListShareActivity.getBindUserVoList(this.shareActivity) != null && SubUserListShareActivity.getBindUserVoList(this.shareActivity).size() > 0) {
                        SubUserListShareActivity.setAdapter(this.shareActivity, new UserShareListAdapter(this.shareActivity, SubUserListShareActivity.getBindUserVoList(this.shareActivity), SubUserListShareActivity.getDeviceType(this.shareActivity)));
                        this.shareActivity.list_num.setText(SubUserListShareActivity.getBindUserVoList(this.shareActivity).size() + "/" + this.shareActivity.effectiveUserLimit);
                        this.shareActivity.recycleUserList.setAdapter(SubUserListShareActivity.getAdapter(this.shareActivity));
                        if (this.swipeTouchListener == null) {
                            this.swipeTouchListener = new SwipeItemLayout.OnSwipeItemTouchListener(this.shareActivity);
                            this.shareActivity.recycleUserList.addOnItemTouchListener(this.swipeTouchListener);
                        }
                        // The click listener is set again on each load because the adapter is
                        // rebuilt every time.
                        SubUserListShareActivity.getAdapter(this.shareActivity).setOnItemClickListener(new SubUserItemClickListener(this));
                    } else this.shareActivity.list_num.setText("0/" + this.shareActivity.effectiveUserLimit);
                } catch (Exception e) {
                    e.printStackTrace();
                    String tag = ((BaseActivity) this.shareActivity).TAG;
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("Exception: "), tag);
                    // Returning here skips super.handleMessage after a failed parse.
                    return;
                }
                break;
            case 1:
                this.shareActivity.showToastShort((String) message.obj);
                break;
            case 2:
                // The adapter, list and selected position must all be set. The item at the
                // selected position is removed as an object, and that index is then reported to
                // the adapter.
                if (SubUserListShareActivity.getAdapter(this.shareActivity) != null && SubUserListShareActivity.getBindUserVoList(this.shareActivity) != null && SubUserListShareActivity.getSelectUserPosition(this.shareActivity) != null) {
                    SubUserListShareActivity.getBindUserVoList(this.shareActivity).remove(SubUserListShareActivity.getBindUserVoList(this.shareActivity).get(SubUserListShareActivity.getSelectUserPosition(this.shareActivity).intValue()));
                    SubUserListShareActivity.getAdapter(this.shareActivity).notifyItemRemoved(SubUserListShareActivity.getSelectUserPosition(this.shareActivity).intValue());
                }
                // The dialog is dismissed and its reference cleared, so the next null check here
                // sees no dialog.
                if (SubUserListShareActivity.getSetDialog(this.shareActivity) != null) {
                    SubUserListShareActivity.getSetDialog(this.shareActivity).dismiss();
                    SubUserListShareActivity.clearSetDialog(this.shareActivity);
                }
                this.shareActivity.showToastShort(this.shareActivity.getString(R.string.device_set_txt_delete_s));
                // After the local removal and the toast, the list is fetched again.
                this.shareActivity.loadUsers();
                break;
            case 3:
                this.shareActivity.showToastShort((String) message.obj);
                break;
            case 4:
                // Same removal and dialog handling as case 2, but the toast shows the cancel text
                // instead of the delete text.
                if (SubUserListShareActivity.getAdapter(this.shareActivity) != null && SubUserListShareActivity.getBindUserVoList(this.shareActivity) != null && SubUserListShareActivity.getSelectUserPosition(this.shareActivity) != null) {
                    SubUserListShareActivity.getBindUserVoList(this.shareActivity).remove(SubUserListShareActivity.getBindUserVoList(this.shareActivity).get(SubUserListShareActivity.getSelectUserPosition(this.shareActivity).intValue()));
                    SubUserListShareActivity.getAdapter(this.shareActivity).notifyItemRemoved(SubUserListShareActivity.getSelectUserPosition(this.shareActivity).intValue());
                }
                if (SubUserListShareActivity.getSetDialog(this.shareActivity) != null) {
                    SubUserListShareActivity.getSetDialog(this.shareActivity).dismiss();
                    SubUserListShareActivity.clearSetDialog(this.shareActivity);
                }
                this.shareActivity.showToastShort(this.shareActivity.getString(R.string.share_recharge_user_cancel));
                this.shareActivity.loadUsers();
                break;
            case 19:
                this.shareActivity.loadUsers();
                this.shareActivity.showToastShort(this.shareActivity.getResources().getString(R.string.nbdevice_set_psw_txt_set_success));
                break;
            case 10000123:
                this.shareActivity.showToastShort((String) message.obj);
                // The token and user id are set to empty strings and written with commit() before
                // logout.
                this.shareActivity.editor.putString("token", "");
                this.shareActivity.editor.putString("userId", "");
                this.shareActivity.editor.commit();
                CommonUtils.logout(this.shareActivity);
                break;
        }
        // Runs after every case that ends with break, and for what values that match no case.
        super.handleMessage(message);
    }
}
