/*
 * Handles the messages sent to an RfInfosFragment. Code 0 carries JSON whose "result" is parsed
 * with the fragment's Gson into the fragment's RfGHOperateVoList. A new RfOperateAdapter is then
 * built from that list, set on recycleInfoList, and given an RfOperateItemClickListener. Code 1
 * shows obj as a toast. Code 10000123 toasts obj, blanks token and userId in the fragment's
 * preferences, and calls CommonUtils.logout. Other codes go straight to super.handleMessage.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.ui.adapter.RfOperateAdapter;

import java.util.List;

import org.json.JSONObject;

public final class RfInfosHandler extends Handler {

    /**
     * Fragment whose list, adapter, recycler and preferences this handler updates.
     */
    final RfInfosFragment rfInfosFragment;

    public RfInfosHandler(RfInfosFragment fragment) {
        rfInfosFragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        int what = message.what;
        if (what != 0) {
            if (what != 1) {
                // Session no longer valid: clear the stored login and log out
                if (what == 10000123) {
                    String toastText = (String) message.obj;
                    Toast.makeText(rfInfosFragment.mActivity, toastText, Toast.LENGTH_SHORT).show();
                    // One editor carries both puts, so the single synchronous commit writes token
                    // and userId together before logout runs.
                    SharedPreferences.Editor editor = RfInfosFragment.getSp(rfInfosFragment).edit();
                    editor.putString("token", "");
                    editor.putString("userId", "");
                    editor.commit();
                    CommonUtils.logout(rfInfosFragment.mActivity);
                }
            } else {
                // The try covers the String cast. A non-String obj is printed and logged through
                // CameraLogUtils under the tag "RfInfosFragment", and super is skipped.
                try {
                    String toastText = (String) message.obj;
                    Toast.makeText(rfInfosFragment.mActivity, toastText, Toast.LENGTH_SHORT).show();
                } catch (Exception exception) {
                    exception.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(exception, new StringBuilder("Exception: "), "RfInfosFragment");
                    return;
                }
            }
        } else {
            String operateJson = (String) message.obj;
            try {
                // A missing "result" key or invalid JSON throws, is printed in the catch below,
                // and skips super.
                String result = new JSONObject(operateJson).getString("result");
                // An empty result returns early and leaves the current adapter and list on screen.
                if (result == null || "".equals(result)) {
                    return;
                }
                RfInfosFragment.setRfGHOperateVoList(rfInfosFragment,
                        (List) RfInfosFragment.getGson(rfInfosFragment).fromJson(result, new RfOperateListTypeToken(this).getType()));
                // Each non-empty result builds a new adapter. An empty list builds an empty
                // adapter, clearing the entries on screen.
                if (RfInfosFragment.getRfGHOperateVoList(rfInfosFragment) != null) {
                    RfInfosFragment.setAdapter(rfInfosFragment,
                            new RfOperateAdapter(rfInfosFragment.mActivity, RfInfosFragment.getRfGHOperateVoList(rfInfosFragment)));
                    rfInfosFragment.recycleInfoList.setAdapter(RfInfosFragment.getAdapter(rfInfosFragment));
                    // The listener is built with this handler, and each new adapter needs it set
                    // again.
                    RfInfosFragment.getAdapter(rfInfosFragment).setOnItemClickListener(new RfOperateItemClickListener(this));
                }
            } catch (Exception exception1) {
                exception1.printStackTrace();
                return;
            }
        }
        // Reached after a successful code 0 parse, after code 1 or code 10000123, and for any
        // unknown code.
        super.handleMessage(message);
    }
}
