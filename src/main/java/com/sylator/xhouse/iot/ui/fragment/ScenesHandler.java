/*
 * Handles messages for ScenesFragment on the thread whose Looper was current when it was built,
 * switching on msg.what. Code 0 carries a JSON reply holding the scene list and 1 an error text.
 * Codes 2 to 5 close the fragment's dialog and report an action outcome, and 10000123 logs the
 * user out. It reaches the scene list, adapter, Gson and editor through ScenesFragment's static
 * accessors and touches llNodata, dialog and mActivity directly.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ScenesHandler extends Handler {

    final ScenesFragment scenesFragment;

    public ScenesHandler(ScenesFragment scenesFragment) {
        this.scenesFragment = scenesFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                String jsonStr = (String) msg.obj;
                // When an adapter exists it is handed a fresh empty list, so stale scenes vanish
                // before the error is shown.
                if (ScenesFragment.getAdapter(scenesFragment) != null) {
                    ScenesFragment.setSceneVoList(scenesFragment, new ArrayList<>());
                    ScenesFragment.getAdapter(scenesFragment).setData(ScenesFragment.getSceneVoList(scenesFragment));
                }
                // The single error text equal to 901000110007 shows the empty-state view instead
                // of a toast; every other text is toasted.
                if (!"901000110007".equals(jsonStr)) {
                    Toast.makeText(scenesFragment.mActivity, jsonStr, Toast.LENGTH_SHORT).show();
                } else {
                    scenesFragment.llNodata.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 0: {
                String jsonStr = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // getString throws if result is missing, and the catch below swallows it,
                    // leaving the list unchanged; when isEmptyOrNullText reports the result empty,
                    // nothing is updated.
                    String result = jsonObject.getString("result");
                    if (!CommonUtils.isEmptyOrNullText(result)) {

                        Gson gson = ScenesFragment.getGson(scenesFragment);
                        // Gson decodes result with the type from SceneListTypeToken; a JSON null
                        // decodes to null, which the checks below handle.
                        ScenesFragment.setSceneVoList(scenesFragment, (List) gson.fromJson(result, new SceneListTypeToken(this).getType()));

                        // For example, a result of [] gives size 0 and shows llNodata, while a
                        // single scene hides it.
                        if (ScenesFragment.getSceneVoList(scenesFragment)
                                == null || ScenesFragment.getSceneVoList(scenesFragment).size() == 0) {
                            scenesFragment.llNodata.setVisibility(View.VISIBLE);
                        } else {
                            scenesFragment.llNodata.setVisibility(View.GONE);
                        }
                        if (ScenesFragment.getAdapter(scenesFragment) != null
                                && ScenesFragment.getSceneVoList(scenesFragment) != null) {
                            ScenesFragment.getAdapter(scenesFragment).setData(ScenesFragment.getSceneVoList(scenesFragment));
                        } else {
                            // Reached when the adapter or the decoded list is null; an empty list
                            // is stored and passed to the adapter.
                            ScenesFragment.setSceneVoList(scenesFragment, new ArrayList<>());
                            ScenesFragment.getAdapter(scenesFragment).setData(ScenesFragment.getSceneVoList(scenesFragment));
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            case 2: {
                // Cases 2 to 5 each dismiss the dialog if one exists, then toast: 2 and 4 use the
                // success string, 3 the failure string, 5 the text in msg.obj.
                if (scenesFragment.dialog != null) {
                    scenesFragment.dialog.dismiss();
                }
                Toast.makeText(scenesFragment.mActivity,
                        scenesFragment.getString(R.string.scene_detail_txt_action_s),
                        Toast.LENGTH_SHORT).show();
                break;
            }
            case 3: {
                if (scenesFragment.dialog != null) {
                    scenesFragment.dialog.dismiss();
                }
                Toast.makeText(scenesFragment.mActivity,
                        scenesFragment.getString(R.string.scene_detail_txt_action_f),
                        Toast.LENGTH_SHORT).show();
                break;
            }
            case 4: {
                if (scenesFragment.dialog != null) {
                    scenesFragment.dialog.dismiss();
                }
                // Case 4 alone also reloads the scenes before its toast.
                scenesFragment.refreshScenes();
                Toast.makeText(scenesFragment.mActivity,
                        R.string.scene_detail_txt_action_s,
                        Toast.LENGTH_SHORT).show();
                break;
            }
            case 5: {
                if (scenesFragment.dialog != null) {
                    scenesFragment.dialog.dismiss();
                }
                String result = (String) msg.obj;
                Toast.makeText(scenesFragment.mActivity, result, Toast.LENGTH_SHORT).show();
                break;
            }
            case 10000123:
                String jsonStr = (String) msg.obj;
                Toast.makeText(scenesFragment.mActivity, scenesFragment.getResources().getString(R.string.login_txt_login_out), Toast.LENGTH_SHORT).show();
                // Blanks the stored userId and token and commits synchronously before
                // CommonUtils.logout, so the cleared values are saved first.
                ScenesFragment.getEditor(scenesFragment).putString("userId", "");
                ScenesFragment.getEditor(scenesFragment).putString("token", "");
                ScenesFragment.getEditor(scenesFragment).commit();
                CommonUtils.logout(scenesFragment.mActivity);
                break;
        }
        // Every case, and any unmatched code, ends in the base handleMessage.
        super.handleMessage(msg);
    }
}
