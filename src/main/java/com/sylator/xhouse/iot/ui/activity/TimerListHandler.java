/*
 * Handler for WifiDeviceTimerListActivity that keeps the timer task list in step with server
 * replies. Message 0 parses the task list, rebuilds taskIds, sets isFail on each task and names
 * tasks after the matching device property, then updates the empty view and adapter. Message 6
 * checks a reply and, on code 0, calls ApiRequests.deleteWifiDeviceTask for taskId. Message 2
 * removes the selected row, closes the set dialog and refreshes, while 10000123 clears the session
 * and logs out. Messages 1 and 3 toast their text.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.LogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.WifiDeviceTaskVo;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import refresh.RefreshHelper;
import unicode.UnicodeUtil;

public final class TimerListHandler extends Handler {
    final WifiDeviceTimerListActivity timerListActivity;

    public TimerListHandler(WifiDeviceTimerListActivity timerListActivity) {
        this.timerListActivity = timerListActivity;
    }

    @Override
    public final void handleMessage(Message msg) {

        switch (msg.what) {
            case 0:
                String result0 = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(result0);
                    String queryDeviceTaskListResult = jsonObject.getString("result");
                    // WifiDeviceTaskTypeToken3 supplies the Type Gson needs to turn the result
                    // string into the WifiDeviceTaskVo list stored on the activity.
                    Type typeInfo = new WifiDeviceTaskTypeToken3(TimerListHandler.this).getType();
                    WifiDeviceTimerListActivity.setTaskList(timerListActivity, (List<WifiDeviceTaskVo>) WifiDeviceTimerListActivity.getGson(timerListActivity).fromJson(queryDeviceTaskListResult, typeInfo));
                    // Enrichment runs only when the device, its aliDeviceVo, its property list and
                    // a non-empty task list all exist. Otherwise taskIds keeps its old contents
                    // and tasks keep their parsed isFail and names.
                    if (WifiDeviceTimerListActivity.getDevice(timerListActivity) != null && WifiDeviceTimerListActivity.getDevice(timerListActivity).aliDeviceVo != null && WifiDeviceTimerListActivity.getDevice(timerListActivity).aliDeviceVo.getProperties() != null && WifiDeviceTimerListActivity.getTaskList(timerListActivity) != null && WifiDeviceTimerListActivity.getTaskList(timerListActivity).size() > 0) {
                        // taskIds is cleared and refilled in list order, so index i of taskIds
                        // matches index i of the task list.
                        WifiDeviceTimerListActivity.getTaskIds(timerListActivity).clear();
                        for (int i = 0; i < WifiDeviceTimerListActivity.getTaskList(timerListActivity).size(); i++) {

                            WifiDeviceTimerListActivity.getTaskIds(timerListActivity).add(WifiDeviceTimerListActivity.getTaskList(timerListActivity).get(i).getContent().getTaskId());
                            // With repeat 0, isFail is 1 when endTimingTime is missing or
                            // serverCurrentTime exceeds it, else 0; any other repeat value gives
                            // 0. For example, serverCurrentTime 1000 against endTimingTime 900
                            // gives 1, and against 1200 gives 0.
                            if (WifiDeviceTimerListActivity.getTaskList(timerListActivity).get(i).getContent().getRepeat() == 0) {
                                if (WifiDeviceTimerListActivity.getTaskList(timerListActivity).get(i).getContent().endTimingTime != null) {
                                    Log.e("ddddendTimingTime", WifiDeviceTimerListActivity.getTaskList(timerListActivity).get(i).getContent().endTimingTime + "ddd");
                                    // The test is strictly greater, so equal times count as not
                                    // failed.
                                    if (WifiDeviceTimerListActivity.getTaskList(timerListActivity).get(i).serverCurrentTime > WifiDeviceTimerListActivity.getTaskList(timerListActivity).get(i).getContent().endTimingTime) {
                                        WifiDeviceTimerListActivity.getTaskList(timerListActivity).get(i).isFail = 1;
                                    } else {
                                        WifiDeviceTimerListActivity.getTaskList(timerListActivity).get(i).isFail = 0;
                                    }
                                } else {
                                    WifiDeviceTimerListActivity.getTaskList(timerListActivity).get(i).isFail = 1;
                                }

                            } else {
                                WifiDeviceTimerListActivity.getTaskList(timerListActivity).get(i).isFail = 0;
                            }
                            // Every property is scanned, so if several share the task's code the
                            // last match sets the name; with no match the name stays as parsed.
                            for (int k = 0; k < WifiDeviceTimerListActivity.getDevice(timerListActivity).aliDeviceVo.getProperties().size(); k++) {
                                // A task without a code is given "Switch_1" before matching, so
                                // the comparison uses that default.
                                if (WifiDeviceTimerListActivity.getTaskList(timerListActivity).get(i).getContent().getCode() == null) {
                                    WifiDeviceTimerListActivity.getTaskList(timerListActivity).get(i).getContent().setCode("Switch_1");
                                }
                                if (WifiDeviceTimerListActivity.getTaskList(timerListActivity).get(i).getContent().getCode().equals(WifiDeviceTimerListActivity.getDevice(timerListActivity).aliDeviceVo.getProperties().get(k).key)) {
                                    WifiDeviceTimerListActivity.getTaskList(timerListActivity).get(i).getContent().setName(WifiDeviceTimerListActivity.getDevice(timerListActivity).aliDeviceVo.getProperties().get(k).name);
                                }
                            }
                        }
                    }
                    // The empty view is updated from the same list, which is null when Gson parses
                    // a JSON null.
                    RefreshHelper.updateEmptyView(timerListActivity, WifiDeviceTimerListActivity.getTaskList(timerListActivity), timerListActivity.recycleTimerList);

                    // Both branches hand the list to the adapter whenever the adapter and the list
                    // are non-null, so an empty list clears the rows. A null list leaves the
                    // adapter's old rows in place.
                    if (WifiDeviceTimerListActivity.getTaskList(timerListActivity) != null && WifiDeviceTimerListActivity.getTaskList(timerListActivity).size() > 0) {

                        if (WifiDeviceTimerListActivity.getAdapter(timerListActivity) != null) {
                            WifiDeviceTimerListActivity.getAdapter(timerListActivity).setDatas(WifiDeviceTimerListActivity.getTaskList(timerListActivity));
                        }
                    } else {
                        if (WifiDeviceTimerListActivity.getAdapter(timerListActivity) != null && WifiDeviceTimerListActivity.getTaskList(timerListActivity) != null) {
                            WifiDeviceTimerListActivity.getAdapter(timerListActivity).setDatas(WifiDeviceTimerListActivity.getTaskList(timerListActivity));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e(e, new StringBuilder("Exception: "), timerListActivity.TAG);
                    // Failures are turned into a message 1 carrying the exception text and posted
                    // to the activity's handler.
                    CommonUtils.sendHandlerMessage(WifiDeviceTimerListActivity.getHandler(timerListActivity), e.getMessage().toString(), 1);
                    return;
                }

                break;
            case 1:
                String result = (String) msg.obj;
                timerListActivity.showToastShort(result);
                break;

            case 6:
                String deleteWifiDeviceTaskStr = (String) msg.obj;
                String deleteWifiDeviceTaskStr2 = UnicodeUtil.convertUnicode(deleteWifiDeviceTaskStr);
                try {
                    JSONObject getDeviceTaskObject = new JSONObject(deleteWifiDeviceTaskStr2);
                    String getCode = getDeviceTaskObject.optString("code");
                    // The progress dialog is hidden once the reply has parsed, whatever its code.
                    timerListActivity.hindProDialog();
                    // Code "0" leads to the delete request for the activity's taskId, with the
                    // activity's handler passed along; any other code toasts the delete-failed
                    // string.
                    if (TextUtils.equals(getCode, "0")) {
                        ApiRequests.deleteWifiDeviceTask(timerListActivity, WifiDeviceTimerListActivity.getToken(timerListActivity), WifiDeviceTimerListActivity.getUserId(timerListActivity), WifiDeviceTimerListActivity.getDeviceId(timerListActivity), timerListActivity.taskId,
                                WifiDeviceTimerListActivity.getHandler(timerListActivity), timerListActivity.TAG);
                    } else {
                        timerListActivity.showToastShort(timerListActivity.getString(R.string.device_set_txt_delete_f));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    // The row is removed only when adapter, list and selectPosition are present
                    // and the position is below the list size; position 3 in a 3-item list is
                    // skipped.
                    if (WifiDeviceTimerListActivity.getAdapter(timerListActivity) != null && WifiDeviceTimerListActivity.getTaskList(timerListActivity) != null && WifiDeviceTimerListActivity.getSelectPosition(timerListActivity) != null) {
                        if (WifiDeviceTimerListActivity.getTaskList(timerListActivity) != null && WifiDeviceTimerListActivity.getTaskList(timerListActivity).size() > WifiDeviceTimerListActivity.getSelectPosition(timerListActivity)) {
                            // remove(Object) takes out the first element equal to the selected
                            // task, and notifyItemRemoved tells the adapter which position went
                            // away.
                            WifiDeviceTimerListActivity.getTaskList(timerListActivity).remove(WifiDeviceTimerListActivity.getTaskList(timerListActivity).get(WifiDeviceTimerListActivity.getSelectPosition(timerListActivity)));
                            WifiDeviceTimerListActivity.getAdapter(timerListActivity).notifyItemRemoved(WifiDeviceTimerListActivity.getSelectPosition(timerListActivity));
                        }
                    }
                    // The dialog is dismissed whether or not a row was removed.
                    if (WifiDeviceTimerListActivity.getSetDialog(timerListActivity) != null) {
                        WifiDeviceTimerListActivity.getSetDialog(timerListActivity).dismiss();
                        WifiDeviceTimerListActivity.clearSetDialog(timerListActivity);
                    }

                } catch (Exception e) {
                    // Any failure here returns silently, skipping the success toast and the
                    // refresh.
                    return;
                }

                // After the local removal, the whole list is requested again through
                // refreshTaskList.
                timerListActivity.showToastShort(timerListActivity.getString(R.string.device_set_txt_delete_s));
                timerListActivity.refreshTaskList();

                break;
            case 3:
                String result3 = (String) msg.obj;
                timerListActivity.showToastShort(result3);
                break;
            case 10000123:
                String result123 = (String) msg.obj;
                Toast.makeText(timerListActivity, result123, Toast.LENGTH_SHORT).show();
                // Token and userId are blanked in the activity's editor and committed before
                // CommonUtils.logout runs.
                timerListActivity.editor.putString("token", "");
                timerListActivity.editor.putString("userId", "");
                timerListActivity.editor.commit();
                CommonUtils.logout(timerListActivity);
                break;
        }

        // Case 0's early return on failure skips this call; the base Handler implementation does
        // nothing.
        super.handleMessage(msg);
    }
}
