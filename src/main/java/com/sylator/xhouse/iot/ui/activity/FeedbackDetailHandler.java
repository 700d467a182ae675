/*
 * Applies main-thread messages for the feedback detail screen, chosen by what code. Code 0 parses
 * the result field of a JSON reply into the activity's list with Gson and, when the list is
 * non-empty, builds and attaches a FeedbackDetailAdapter. Code 2 removes the selected entry,
 * closes the settings dialog, shows a confirmation and reloads the messages. Codes 1 and 3 toast
 * the error text carried in obj. Code 10000123 clears the stored token and user id, then logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.adapter.FeedbackDetailAdapter;

import java.util.List;

import org.json.JSONObject;

public final class FeedbackDetailHandler extends Handler {
    final FeedbackDetailActivity activity;

    public FeedbackDetailHandler(FeedbackDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message handler) {
        switch (handler.what) {
            case 0:
                String json = (String) handler.obj;
                try {
                    // getString throws when result is missing; that failure and any Gson parsing
                    // failure reach the catch, which logs the error and returns before
                    // super.handleMessage.
                    String result = new JSONObject(json).getString("result");
                    FeedbackDetailActivity.setBindUserVoList(activity, (List) FeedbackDetailActivity.getGson(activity).fromJson(result, new FeedDetailListTypeToken(this).getType()));
                    // A null or empty list leaves the recycler's current adapter unchanged, so no
                    // new adapter or click listener is installed.
                    if (FeedbackDetailActivity.getBindUserVoList(activity) != null && FeedbackDetailActivity.getBindUserVoList(activity).size() > 0) {
                        FeedbackDetailActivity.setAdapter(activity, new FeedbackDetailAdapter(activity, FeedbackDetailActivity.getBindUserVoList(activity)));
                        activity.recycleList.setAdapter(FeedbackDetailActivity.getAdapter(activity));
                        FeedbackDetailActivity.getAdapter(activity).setOnItemClickListener(new EmptyItemClickListener(this));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("Exception: "), activity.TAG);
                    return;
                }
                break;

            case 1:
                String errorMsg = (String) handler.obj;
                activity.showToastShort(errorMsg);
                break;

            case 2:
                if (FeedbackDetailActivity.getAdapter(activity) != null) {
                    if (FeedbackDetailActivity.getBindUserVoList(activity) != null && FeedbackDetailActivity.getSelectUserPosition(activity) != null) {
                        // The entry at the selected index is removed by object, and that same
                        // index is then notified; a selected position of 2 removes the third entry
                        // and animates row 2 out.
                        FeedbackDetailActivity.getBindUserVoList(activity).remove(FeedbackDetailActivity.getBindUserVoList(activity).get(FeedbackDetailActivity.getSelectUserPosition(activity).intValue()));
                        FeedbackDetailActivity.getAdapter(activity).notifyItemRemoved(FeedbackDetailActivity.getSelectUserPosition(activity).intValue());
                    }
                }


                // The settings dialog is dismissed and then cleared in the activity, so a later
                // delete will not reach a stale dialog.
                if (FeedbackDetailActivity.getSetDialog(activity) != null) {
                    FeedbackDetailActivity.getSetDialog(activity).dismiss();
                    FeedbackDetailActivity.clearSetDialog(activity);
                }


                activity.showToastShort(activity.getString(R.string.device_set_txt_delete_s));


                // The list is reloaded after the local removal and the row notification.
                activity.loadFeedbackMessages();
                break;

            case 3:
                String deleteErrorMsg = (String) handler.obj;
                activity.showToastShort(deleteErrorMsg);
                break;

            default:
                // Token lost: clear the login data and log out
                if (handler.what == 10000123) {
                    String tokenLostMsg = (String) handler.obj;
                    activity.showToastShort(tokenLostMsg);
                    // Blank strings overwrite the saved token and user id, and commit writes them
                    // synchronously before logout runs.
                    activity.editor.putString("token", "");
                    activity.editor.putString("userId", "");
                    activity.editor.commit();
                    CommonUtils.logout(activity);
                }
                break;
        }
        // Every path reaches this call except a code-0 parse failure, which returns early.
        super.handleMessage(handler);
    }


}
