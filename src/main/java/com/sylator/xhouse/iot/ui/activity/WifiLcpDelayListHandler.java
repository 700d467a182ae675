/*
 * Updates the delay-task list screen from handler messages: code 0 loads the task list from a JSON
 * reply into the adapter, 1 and 3 show a text as a toast, 2 applies a finished deletion and
 * reloads the list, and 10000123 clears the saved login and logs out. Load failures are logged and
 * re-sent as code 1 to the activity's handler. Codes 0 and 1 stop the swipe-refresh spinner if it
 * is running.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

import java.util.List;

import org.json.JSONObject;

public final class WifiLcpDelayListHandler extends Handler {
    private final WifiLcpDelayListActivity activity;

    public WifiLcpDelayListHandler(WifiLcpDelayListActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i == 0) {
            String listJson = (String) message.obj;
            try {
                // The tasks arrive as a JSON string under result; Gson needs the full generic list
                // type, which WifiDeviceTaskListType3 supplies through getType, to build the
                // elements.
                String asString = new JSONObject(listJson).getString("result");
                WifiLcpDelayListActivity wifiLcpDelayListActivity = this.activity;
                WifiLcpDelayListActivity.setTaskList(wifiLcpDelayListActivity, (List) WifiLcpDelayListActivity.getGson(wifiLcpDelayListActivity).fromJson(asString, new WifiDeviceTaskListType3(this).getType()));
                WifiLcpDelayListActivity wifiLcpDelayListActivity2 = this.activity;
                // A non-empty list replaces the adapter data; an empty list also replaces it, so
                // old rows go, and adds the no-task toast; a null result only shows the toast and
                // keeps the old rows.
                if (WifiLcpDelayListActivity.getTaskList(wifiLcpDelayListActivity2) != null && WifiLcpDelayListActivity.getTaskList(wifiLcpDelayListActivity2).size() > 0) {
                    if (WifiLcpDelayListActivity.getAdapter(wifiLcpDelayListActivity2) != null) {
                        WifiLcpDelayListActivity.getAdapter(wifiLcpDelayListActivity2).setDatas(WifiLcpDelayListActivity.getTaskList(wifiLcpDelayListActivity2));
                    }
                } else {
                    if (WifiLcpDelayListActivity.getAdapter(wifiLcpDelayListActivity2) != null && WifiLcpDelayListActivity.getTaskList(wifiLcpDelayListActivity2) != null) {
                        WifiLcpDelayListActivity.getAdapter(wifiLcpDelayListActivity2).setDatas(WifiLcpDelayListActivity.getTaskList(wifiLcpDelayListActivity2));
                    }
                    wifiLcpDelayListActivity2.showToastShort(wifiLcpDelayListActivity2.getString(R.string.wifi_delay_list_txt_not_task_msg));
                }
                if (WifiLcpDelayListActivity.getSwipeRefreshLayout(wifiLcpDelayListActivity2).isRefreshing()) {
                    WifiLcpDelayListActivity.getSwipeRefreshLayout(wifiLcpDelayListActivity2).setRefreshing(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, including a missing result key, is logged and forwarded as code 1
                // with its message; this path returns before super.handleMessage.
                CameraLogUtils.appendErrorAndLog(e, new StringBuilder("Exception: "), ((BaseActivity) this.activity).TAG);
                CommonUtils.sendHandlerMessage(WifiLcpDelayListActivity.getHandler(this.activity), e.getMessage().toString(), 1);
                return;
            }
        } else if (i == 1) {
            String tipText = (String) message.obj;
            int defaultValue = WifiLcpDelayListActivity.DEFAULT_VALUE;
            this.activity.showToastShort(tipText);
            if (WifiLcpDelayListActivity.getSwipeRefreshLayout(this.activity).isRefreshing()) {
                WifiLcpDelayListActivity.getSwipeRefreshLayout(this.activity).setRefreshing(false);
            }
        } else if (i == 2) {
            // Deletion success: the element at the selected position is removed and the adapter
            // told of that one removed position, then refreshDelayList reloads the whole list. If
            // adapter, list or selected position is null the local removal is skipped, but the
            // dialog, toast and reload still happen.
            if (WifiLcpDelayListActivity.getAdapter(this.activity) != null && WifiLcpDelayListActivity.getTaskList(this.activity) != null && WifiLcpDelayListActivity.getSelectPosition(this.activity) != null) {
                WifiLcpDelayListActivity wifiLcpDelayListActivity3 = this.activity;
                WifiLcpDelayListActivity.getTaskList(wifiLcpDelayListActivity3).remove(WifiLcpDelayListActivity.getTaskList(wifiLcpDelayListActivity3).get(WifiLcpDelayListActivity.getSelectPosition(wifiLcpDelayListActivity3).intValue()));
                WifiLcpDelayListActivity.getAdapter(wifiLcpDelayListActivity3).notifyItemRemoved(WifiLcpDelayListActivity.getSelectPosition(wifiLcpDelayListActivity3));
            }
            if (WifiLcpDelayListActivity.getSetDialog(this.activity) != null) {
                WifiLcpDelayListActivity.getSetDialog(this.activity).dismiss();
                WifiLcpDelayListActivity.clearSetDialog(this.activity);
            }
            WifiLcpDelayListActivity wifiLcpDelayListActivity4 = this.activity;
            wifiLcpDelayListActivity4.showToastShort(wifiLcpDelayListActivity4.getString(R.string.device_set_txt_delete_s));
            this.activity.refreshDelayList();
        } else if (i == 3) {
            String tipText = (String) message.obj;
            int defaultValue = WifiLcpDelayListActivity.DEFAULT_VALUE;
            this.activity.showToastShort(tipText);
        } else if (i == 10000123) {
            String logoutText = (String) message.obj;
            Toast.makeText(this.activity, logoutText, Toast.LENGTH_SHORT).show();
            // The token and userId are blanked and committed synchronously before
            // CommonUtils.logout is called.
            this.activity.editor.putString("token", "");
            this.activity.editor.putString("userId", "");
            this.activity.editor.commit();
            CommonUtils.logout(this.activity);
        }
        // Reached after every branch except a failed load, which returns early; the base
        // Handler.handleMessage does nothing.
        super.handleMessage(message);
    }
}
