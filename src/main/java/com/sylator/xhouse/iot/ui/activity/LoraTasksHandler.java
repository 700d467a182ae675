/*
 * Handles main-thread messages for the LoRa defence task screen, branching on message.what. Code 0
 * carries a JSON response whose result field is parsed with the host's Gson into the task list and
 * passed to the adapter; a parse failure is sent back as code 1 through the host's handler. Codes
 * 1 and 3 show the message text as a toast, and code 1 also stops the refresh spinner. Code 2
 * removes the selected task, closes the set dialog and calls refreshTasks. Code 10000123 shows a
 * toast and logs the user out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class LoraTasksHandler extends Handler {
    final LoraDefenceTasksActivity host;

    public LoraTasksHandler(LoraDefenceTasksActivity host) {
        this.host = host;
    }

    @Override
    public final void handleMessage(Message message) {
        String errorMsg;
        int what = message.what;
        if (what == 0) {
            String failureText = null;
            String response = (String) message.obj;
            try {
                // The response must be a JSON object with a result member; otherwise this throws
                // into the catch below.
                String tasksJson = new JSONObject(response).getString("result");
                if (LoraDefenceTasksActivity.getTaskList(this.host) == null) {
                    LoraDefenceTasksActivity.setTaskList(this.host, new ArrayList<>());
                } else {
                    LoraDefenceTasksActivity.getTaskList(this.host).clear();
                }
                // 安防
                LoraDefenceTasksActivity.setTaskList(this.host, (List) LoraDefenceTasksActivity.getGson(this.host).fromJson(tasksJson, new LoraDefenceListToken(this).getType()));

                // Parsing can give null or an empty list. Both go to the else branch, which passes
                // a non-null empty list to the adapter and shows the no-plan toast.
                if (LoraDefenceTasksActivity.getTaskList(this.host) != null && LoraDefenceTasksActivity.getTaskList(this.host).size() > 0) {
                    if (LoraDefenceTasksActivity.getAdapter(this.host) != null) {
                        LoraDefenceTasksActivity.getAdapter(this.host).setDatas(LoraDefenceTasksActivity.getTaskList(this.host));
                    }
                } else {
                    if (!(LoraDefenceTasksActivity.getAdapter(this.host) == null || LoraDefenceTasksActivity.getTaskList(this.host) == null)) {
                        LoraDefenceTasksActivity.getAdapter(this.host).setDatas(LoraDefenceTasksActivity.getTaskList(this.host));
                    }
                    this.host.showToastShort(this.host.getString(R.string.lora_tasks_txt_no_plan));
                }
                // The spinner is stopped here only on success; on failure, the code 1 message that
                // is sent back does it.
                SwipeRefreshLayout swipeRefreshLayout = this.host.swipeRefreshLayout;
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                CameraLogUtils.appendErrorAndLog(e, new StringBuilder("Exception: "), ((BaseActivity) this.host).TAG);
                String exceptionMessage = e.getMessage();
                if (exceptionMessage != null) {
                    failureText = exceptionMessage.toString();
                }
                // failureText stays null when the exception has no message. The return skips
                // super.handleMessage.
                CommonUtils.sendHandlerMessage(LoraDefenceTasksActivity.getHandler(this.host), failureText, 1);
                return;
            }
        } else if (what == 1) {
            errorMsg = (String) message.obj;
            this.host.showToastShort(errorMsg);
            SwipeRefreshLayout swipeRefreshLayout = this.host.swipeRefreshLayout;
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        } else if (what == 2) {
            try {
                // Removal needs an adapter, a list and a selected position below the list size.
                // For example, position 3 in a three-item list skips removal but still closes the
                // dialog, shows the toast and refreshes.
                if (!(LoraDefenceTasksActivity.getAdapter(this.host) == null || LoraDefenceTasksActivity.getTaskList(this.host) == null || LoraDefenceTasksActivity.getSelectPosition(this.host) == null || LoraDefenceTasksActivity.getTaskList(this.host) == null)
                        && LoraDefenceTasksActivity.getTaskList(this.host).size() > LoraDefenceTasksActivity.getSelectPosition(this.host).intValue()) {
                    // remove(get(i)) removes the first element equal to the one at that position,
                    // and the adapter is then told that the position was removed.
                    LoraDefenceTasksActivity.getTaskList(this.host).remove(LoraDefenceTasksActivity.getTaskList(this.host).get(LoraDefenceTasksActivity.getSelectPosition(this.host).intValue()));
                    LoraDefenceTasksActivity.getAdapter(this.host).notifyItemRemoved(LoraDefenceTasksActivity.getSelectPosition(this.host).intValue());// 移除对应位置的item
                }
                if (LoraDefenceTasksActivity.getSetDialog(this.host) != null) {
                    LoraDefenceTasksActivity.getSetDialog(this.host).dismiss();
                    LoraDefenceTasksActivity.clearSetDialog(this.host);
                }
            } catch (Exception e) {
                // Any exception here returns early, so neither the success toast nor refreshTasks
                // runs.
                return;
            }
            this.host.showToastShort(this.host.getString(R.string.device_set_txt_delete_s));
            this.host.refreshTasks();
        } else if (what == 3) {
            errorMsg = (String) message.obj;
            this.host.showToastShort(errorMsg);
        } else if (what == 10000123) {
            errorMsg = (String) message.obj;
            this.host.showToastShort(errorMsg);
            CommonUtils.logout(this.host);
        }
        super.handleMessage(message);
    }
}
