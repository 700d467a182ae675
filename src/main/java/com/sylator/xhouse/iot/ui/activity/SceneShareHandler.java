/*
 * Handles server replies for the scene sharing screen by msg.what. Code 0 parses the reply into
 * the activity's user list and shows it through a new ShareUserAdapter with an item click
 * listener, or shows a no-users toast. Code 2 confirms the share and closes the screen. Codes 1
 * and 3 toast the message text. Code 10000123 clears the stored token and user id, commits and
 * logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.adapter.ShareUserAdapter;

import java.util.List;

import org.json.JSONObject;

public final class SceneShareHandler extends Handler {
    final SceneShareActivity outer;

    public SceneShareHandler(SceneShareActivity activity) {
        super();
        outer = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                String result = (String) msg.obj;
                try {
                    // The reply must be a JSON object with a "result" field, whose text Gson
                    // parses as a list. Bad JSON or a missing field goes to the catch.
                    JSONObject object = new JSONObject(result);
                    String users = object.getString("result");
                    SceneShareActivity.setUserList(outer, (List) SceneShareActivity.getGson(outer).fromJson(users, new BindUserVoListType(this).getType()));

                    // A null list (for example, result text "null") and an empty list both lead to
                    // the no-users toast.
                    if (SceneShareActivity.getUserList(outer) != null && SceneShareActivity.getUserList(outer).size() > 0) {
                        //处理响应数据
                        SceneShareActivity.setShareUserAdapter(outer, new ShareUserAdapter(outer, SceneShareActivity.getUserList(outer)));
                        outer.recycleUser.setAdapter(SceneShareActivity.getShareUserAdapter(outer));
                        SceneShareActivity.getShareUserAdapter(outer).setOnItemClickListener(new SceneShareItemClickListener(this));
                    } else {
                        outer.showToastShort(outer.getString(R.string.scene_share_not_uses));
                    }
                } catch (Exception e) {
                    CameraLogUtils.logException(e, new StringBuilder("handleMessage: "), ((BaseActivity) outer).TAG);
                    // This return skips super.handleMessage when parsing fails; every other path
                    // reaches it.
                    return;
                }
                break;
            case 2:
                outer.showToastShort(outer.getString(R.string.scene_share_txt_share_s));
                outer.finish();
                break;
            case 1:
                outer.showToastShort((String) msg.obj);
                break;
            case 3:
                outer.showToastShort((String) msg.obj);
                break;
            case 10000123:
                outer.showToastShort((String) msg.obj);
                SceneShareActivity.getEditor(outer).putString("token", "");
                SceneShareActivity.getEditor(outer).putString("userId", "");
                SceneShareActivity.getEditor(outer).commit();
                CommonUtils.logout(outer);
                break;
        }
        super.handleMessage(msg);
    }
}
