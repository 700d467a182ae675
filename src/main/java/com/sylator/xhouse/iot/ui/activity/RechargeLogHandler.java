/*
 * Applies results posted to the recharge log screen. Code 37 parses the JSON "result" array
 * through the screen's Gson into the pay log list, uses an empty list in place of null, shows the
 * empty view when there are no entries, gives the list to the adapter and puts the count in the
 * title. A JSON error is logged and posted back to the screen's handler as code 38, which shows
 * its text as a short toast. Code 10000123 shows its message, blanks the stored token and userId,
 * and logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import refresh.RefreshHelper;

// 定义一个名为RechargeLogHandler的类，继承自Handler类，并实现了handleMessage方法
public final class RechargeLogHandler extends Handler {
    public RechargeLogHandler(RechargeLogActivity activity) {
        super();
        this.owner = activity;
    }

    private final RechargeLogActivity owner;

    @Override
    public final void handleMessage(Message msg) {
        // 定义一个字符串变量message
        String message;
        // A default listed first still matches only codes that no case names; such codes go
        // straight to super.handleMessage.
        switch (msg.what) {
            default:
                break;
            case 37:
                // 获取消息中的字符串
                message = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    // getJSONArray throws JSONException when "result" is missing or is not an
                    // array, which sends control to the catch below.
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    // The array is serialized back to text so that Gson can parse it into the list
                    // type of the token.
                    RechargeLogActivity.setPayLogList(owner, (List) RechargeLogActivity.getGson(owner).fromJson(jsonArray.toString(), new PayLogTypeToken(this).getType()));
                    if (RechargeLogActivity.getPayLogList(owner) == null) {
                        RechargeLogActivity.setPayLogList(owner, new ArrayList<>());
                    }
                    // updateEmptyView is called only for an empty list; a non-empty list skips it.
                    if (RechargeLogActivity.getPayLogList(owner).size() == 0) {
                        RefreshHelper.updateEmptyView(owner, RechargeLogActivity.getPayLogList(owner), RechargeLogActivity.getRecycleLogList(owner));
                    }
                    RechargeLogActivity.getPayLogAdapter(owner).setNewData(RechargeLogActivity.getPayLogList(owner));
                    // With 3 entries, the title reads the share_recharge_list string followed by
                    // "(3)".
                    owner.tv_number.setText(owner.getResources().getString(R.string.share_recharge_list) + "(" + RechargeLogActivity.getPayLogList(owner).size() + ")");

                    RechargeLogActivity.getPayLogAdapter(owner).notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(((BaseActivity) owner).TAG, "Exception: " + e.getMessage().toString());
                    // The error text is posted as code 38, so this same handler shows it as a
                    // toast on a later pass.
                    CommonUtils.sendHandlerMessage(RechargeLogActivity.getHandler(owner), e.getMessage().toString(), 38);
                    // Returning skips super.handleMessage for a failed parse.
                    return;
                }
                break;
            case 38:
                message = (String) msg.obj;
                owner.showToastShort(message);
                break;
            case 10000123:
                message = (String) msg.obj;
                Toast.makeText(owner, (String) message, Toast.LENGTH_SHORT).show();
                owner.editor.putString("token", "");
                owner.editor.putString("userId", "");
                // commit writes the blanked values synchronously, before logout runs.
                owner.editor.commit();
                CommonUtils.logout(owner);
                break;
        }
        super.handleMessage(msg);
    }

}
