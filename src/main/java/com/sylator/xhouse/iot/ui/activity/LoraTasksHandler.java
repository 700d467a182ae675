/*
 * Processes messages sent to the LoRA defence tasks screen and updates it. Code 0 carries a JSON
 * reply whose result field becomes the task list shown by the adapter. Code 1 shows an error toast
 * and stops the refresh spinner, and a parse failure in code 0 reports itself this way. Code 2
 * removes the task at the selected position after a delete, closes the settings dialog and
 * reloads. Code 3 only shows a toast, and 10000123 shows a toast and logs the user out. Every
 * state change goes through the activity's static accessors.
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
        String trim;
        int i2 = message.what;
        // The payload is a JSON string; a missing result field or invalid JSON throws and goes to
        // the catch below.
        if (i2 == 0) {
            String optString = null;
            String str = (String) message.obj;
            try {
                String string = new JSONObject(str).getString("result");
                // The old list is emptied or created here, then replaced by the Gson result on the
                // next line.
                if (LoraDefenceTasksActivity.getTaskList(this.host) == null) {
                    LoraDefenceTasksActivity.setTaskList(this.host, new ArrayList<>());
                } else {
                    LoraDefenceTasksActivity.getTaskList(this.host).clear();
                }
                // 安防
                LoraDefenceTasksActivity.setTaskList(this.host, (List) LoraDefenceTasksActivity.getGson(this.host).fromJson(string, new LoraDefenceListToken(this).getType()));

                // A non-empty result goes to the adapter. An empty result, or JSON null that
                // leaves the list null, shows the no-plan toast instead, and only a non-null empty
                // list is still passed to the adapter.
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
                // The spinner is stopped only on success here; the failure path stops it when the
                // code 1 message arrives.
                SwipeRefreshLayout swipeRefreshLayout = this.host.swipeRefreshLayout;
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                String str2 = ((BaseActivity) this.host).TAG;
                CameraLogUtils.appendErrorAndLog(e2, new StringBuilder("Exception: "), str2);
                String message2 = e2.getMessage();
                if (message2 != null) {
                    optString = message2.toString();
                }
                CommonUtils.sendHandlerMessage(LoraDefenceTasksActivity.getHandler(this.host), optString, 1);
                return;
            }
        } else if (i2 == 1) {
            trim = (String) message.obj;
            this.host.showToastShort(trim);
            SwipeRefreshLayout swipeRefreshLayout = this.host.swipeRefreshLayout;
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
        } else if (i2 == 2) {
            try {
                // The removal runs only when the adapter, list and selected position exist and the
                // position is inside the list. Example: position 2 with 5 tasks removes the third
                // item and notifies index 2; position 5 with 5 tasks skips it.
                if (!(LoraDefenceTasksActivity.getAdapter(this.host) == null || LoraDefenceTasksActivity.getTaskList(this.host) == null || LoraDefenceTasksActivity.getSelectPosition(this.host) == null || LoraDefenceTasksActivity.getTaskList(this.host) == null)
                        && LoraDefenceTasksActivity.getTaskList(this.host).size() > LoraDefenceTasksActivity.getSelectPosition(this.host).intValue()) {
                    LoraDefenceTasksActivity.getTaskList(this.host).remove(LoraDefenceTasksActivity.getTaskList(this.host).get(LoraDefenceTasksActivity.getSelectPosition(this.host).intValue()));
                    LoraDefenceTasksActivity.getAdapter(this.host).notifyItemRemoved(LoraDefenceTasksActivity.getSelectPosition(this.host).intValue());// 移除对应位置的item
                }
                // The dialog reference is cleared after dismissal so a later delete does not
                // dismiss it again.
                if (LoraDefenceTasksActivity.getSetDialog(this.host) != null) {
                    LoraDefenceTasksActivity.getSetDialog(this.host).dismiss();
                    LoraDefenceTasksActivity.clearSetDialog(this.host);
                }
            } catch (Exception e) {
                return;
            }
            this.host.showToastShort(this.host.getString(R.string.device_set_txt_delete_s));
            this.host.refreshTasks();
        } else if (i2 == 3) {
            trim = (String) message.obj;
            this.host.showToastShort(trim);
        } else if (i2 == 10000123) {
            trim = (String) message.obj;
            this.host.showToastShort(trim);
            CommonUtils.logout(this.host);
        }
        super.handleMessage(message);
    }
}
