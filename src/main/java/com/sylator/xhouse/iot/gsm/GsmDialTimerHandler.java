/*
 * Handles messages posted for GsmDialTimerListActivity, chosen by message.what. Case 0 parses a
 * JSON reply into WifiDeviceTaskVo items, marks each with an isFail flag, updates the empty view
 * through RefreshHelper and pushes the list to the adapter. Case 2 removes the row at the
 * activity's selected position, closes its setting dialog, toasts and reloads the list. Cases 1
 * and 3 toast the string in obj. Case 10000123 blanks token and userId and logs out.
 */
package com.sylator.xhouse.iot.gsm;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.util.List;

import org.json.JSONObject;

import refresh.RefreshHelper;

public final class GsmDialTimerHandler extends Handler {
    /**
     * Activity holding the task list, adapter, selected position, dialog and editor that the
     * branches work on.
     */
    final GsmDialTimerListActivity owner;

    public GsmDialTimerHandler(GsmDialTimerListActivity gsmDialTimerListActivity) {
        owner = gsmDialTimerListActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        String str;
        switch (message.what) {
            case 10000123:
                str = (String) message.obj;
                Toast.makeText(owner, str, Toast.LENGTH_SHORT).show();
                owner.editor.putString("token", "");
                owner.editor.putString("userId", "");
                owner.editor.commit();
                CommonUtils.logout(owner);
                break;
            case 0:
                str = (String) message.obj;
                try {
                    // Only the "result" member is parsed; if parsing fails, the exception reaches
                    // the catch before setTaskList, so the stored list is left untouched.
                    List<WifiDeviceTaskVo> entityList = (List<WifiDeviceTaskVo>) GsmDialTimerListActivity.getGson(owner).fromJson(new JSONObject(str).getString("result"), new WifiDeviceTaskListType(this).getType());
                    GsmDialTimerListActivity.setTaskList(owner, entityList);
                    // A one-off task counts as failed when it has no end time or the server time is past it
                    if (!(GsmDialTimerListActivity.getTaskList(owner) == null || GsmDialTimerListActivity.getTaskList(owner).size() <= 0)) {
                        // Flags are written into the stored items themselves, so the adapter later
                        // receives tasks that are already marked. Repeating tasks (repeat not 0)
                        // always get 0. For a one-off task with serverCurrentTime 1000 and
                        // endTimingTime 900, isFail becomes 1, while equal times give 0 because
                        // the test is strict.
                        for (int i = 0; i < GsmDialTimerListActivity.getTaskList(owner).size(); i++) {
                            if (((WifiDeviceTaskVo) GsmDialTimerListActivity.getTaskList(owner).get(i)).getContent().getRepeat() == 0) {
                                if (((WifiDeviceTaskVo) GsmDialTimerListActivity.getTaskList(owner).get(i)).getContent().endTimingTime != null) {
                                    if (((WifiDeviceTaskVo) GsmDialTimerListActivity.getTaskList(owner).get(i)).serverCurrentTime > ((WifiDeviceTaskVo) GsmDialTimerListActivity.getTaskList(owner).get(i)).getContent().endTimingTime) {
                                        ((WifiDeviceTaskVo) GsmDialTimerListActivity.getTaskList(owner).get(i)).isFail = 1;
                                    } else {
                                        ((WifiDeviceTaskVo) GsmDialTimerListActivity.getTaskList(owner).get(i)).isFail = 0;
                                    }
                                } else {
                                    ((WifiDeviceTaskVo) GsmDialTimerListActivity.getTaskList(owner).get(i)).isFail = 1;
                                }
                            } else {
                                ((WifiDeviceTaskVo) GsmDialTimerListActivity.getTaskList(owner).get(i)).isFail = 0;
                            }
                        }
                    }
                    // This runs before the adapter update, so the empty view reflects the new list
                    // even when no adapter exists yet.
                    RefreshHelper.updateEmptyView(owner, GsmDialTimerListActivity.getTaskList(owner), owner.recycleTimerList);
                    if (GsmDialTimerListActivity.getTaskList(owner) == null || GsmDialTimerListActivity.getTaskList(owner).size() <= 0) {
                        // The adapter receives the list only when it is non-null; with a null
                        // adapter the case ends at the outer break without touching any rows.
                        if (!(GsmDialTimerListActivity.getAdapter(owner) == null || GsmDialTimerListActivity.getTaskList(owner) == null)) {
                            GsmDialTimerListActivity.getAdapter(owner).setDatas(GsmDialTimerListActivity.getTaskList(owner));
                            break;
                        }
                    } else if (GsmDialTimerListActivity.getAdapter(owner) != null) {
                        GsmDialTimerListActivity.getAdapter(owner).setDatas(GsmDialTimerListActivity.getTaskList(owner));
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CameraLogUtils.appendErrorAndLog(e, new StringBuilder("Exception: "), owner.TAG);
                    // The error text is posted as what 1, the code this handler shows as a toast;
                    // returning here also skips the super call.
                    CommonUtils.sendHandlerMessage(GsmDialTimerListActivity.getHandler(owner), e.getMessage().toString(), 1);
                    return;
                }
                break;
            case 1:
                str = (String) message.obj;
                owner.showToastShort(str);
                break;
            case 2:
                try {
                    // Removal needs the adapter, list and selected position to be present and the
                    // position to lie within the list: with 3 tasks, positions 0 to 2 are removed
                    // and 3 is skipped.
                    if (!(GsmDialTimerListActivity.getAdapter(owner) == null || GsmDialTimerListActivity.getTaskList(owner) == null || GsmDialTimerListActivity.getSelectPosition(owner) == null || GsmDialTimerListActivity.getTaskList(owner) == null || GsmDialTimerListActivity.getTaskList(owner).size() <= GsmDialTimerListActivity.getSelectPosition(owner).intValue())) {
                        GsmDialTimerListActivity.getTaskList(owner).remove(GsmDialTimerListActivity.getTaskList(owner).get(GsmDialTimerListActivity.getSelectPosition(owner).intValue()));
                        GsmDialTimerListActivity.getAdapter(owner).notifyItemRemoved(GsmDialTimerListActivity.getSelectPosition(owner).intValue());
                    }
                    // The null check lets case 2 run when no dialog is open.
                    if (GsmDialTimerListActivity.getSetDialog(owner) != null) {
                        GsmDialTimerListActivity.getSetDialog(owner).dismiss();
                        GsmDialTimerListActivity.clearSetDialog(owner);
                    }
                } catch (Exception e) {
                    // Any exception ends the handling here, so neither the success toast nor the
                    // reload happens.
                    return;
                }
                owner.showToastShort(owner.getString(R.string.device_set_txt_delete_s));
                // The reload follows the local removal, so the shown rows are replaced by whatever
                // refreshTaskList loads.
                owner.refreshTaskList();
                break;
            case 3:
                str = (String) message.obj;
                owner.showToastShort(str);
                break;
        }
        super.handleMessage(message);
    }
}
