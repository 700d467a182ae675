/*
 * Handles messages posted for CustomizeTimeListActivity, chosen by message.what. Case 0 turns a
 * JSON reply into the activity's task list and decides whether the list or the no-data view is
 * shown. Cases 2 and 6 ask the activity to load the list again, with case 6 first toasting a
 * success string. Cases 1 and 3 only toast the string carried in obj. Case 10000123 blanks the
 * stored token and userId and logs the user out.
 */
package com.sylator.xhouse.iot.gsm;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.CustomizeTimeBean;

import java.util.List;

import org.json.JSONObject;

public final class CustomizeTimeListHandler extends Handler {
    /**
     * Activity whose views, preferences editor and list state the branches read and write.
     */
    final CustomizeTimeListActivity owner;

    public CustomizeTimeListHandler(CustomizeTimeListActivity customizeTimeListActivity) {
        owner = customizeTimeListActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        String str;
        switch (message.what) {
            case 10000123:
                str = (String) message.obj;
                Toast.makeText(owner, str, Toast.LENGTH_SHORT).show();
                // Both keys are blanked and committed synchronously before logout, so the cleared
                // values are already written when logout runs.
                owner.editor.putString("token", "");
                owner.editor.putString("userId", "");
                owner.editor.commit();
                CommonUtils.logout(owner);
                break;
            case 0:
                str = (String) message.obj;
                try {
                    // Only the "result" member of the JSON text is deserialized through Gson; a
                    // missing key or bad JSON throws before setTaskList, so the stored list and
                    // views stay as they were.
                    List<CustomizeTimeBean> entityList = (List<CustomizeTimeBean>) CustomizeTimeListActivity.getGson(owner).fromJson(new JSONObject(str).getString("result"), new CustomizeTimeListType(this).getType());
                    CustomizeTimeListActivity.setTaskList(owner, entityList);
                    if (CustomizeTimeListActivity.getTaskList(owner) == null || CustomizeTimeListActivity.getTaskList(owner).size() <= 0) {
                        // A null or empty list always ends with the no-data view shown and the
                        // recycler hidden; the adapter is handed the list only when both are
                        // non-null, so an empty list is passed on but a null one is not.
                        if (!(CustomizeTimeListActivity.getAdapter(owner) == null || CustomizeTimeListActivity.getTaskList(owner) == null)) {
                            CustomizeTimeListActivity.getAdapter(owner).setDatas(CustomizeTimeListActivity.getTaskList(owner));
                            owner.ll_nodata.setVisibility(View.VISIBLE);
                            owner.recycleTimerList.setVisibility(View.GONE);
                            break;
                        }
                        owner.ll_nodata.setVisibility(View.VISIBLE);
                        owner.recycleTimerList.setVisibility(View.GONE);
                        break;
                    } else {
                        // The adapter may still be null here, so only the visibility switch is
                        // certain to happen.
                        if (CustomizeTimeListActivity.getAdapter(owner) != null) {
                            CustomizeTimeListActivity.getAdapter(owner).setDatas(CustomizeTimeListActivity.getTaskList(owner));
                        }
                        owner.ll_nodata.setVisibility(View.GONE);
                        owner.recycleTimerList.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("Error parsing data: "), "CustomizeTimeList");
                }
                break;
            case 1:
                str = (String) message.obj;
                owner.showToastShort(str);
                break;
            case 2:
                owner.refreshList();
                break;
            case 3:
                str = (String) message.obj;
                owner.showToastShort(str);
                break;
            case 6:
                owner.showToastShort(owner.getString(R.string.nbdevice_set_psw_txt_set_success));
                owner.refreshList();
                break;
        }
        super.handleMessage(message);
    }
}
