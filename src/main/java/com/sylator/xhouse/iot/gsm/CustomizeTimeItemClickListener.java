/*
 * Routes taps on customize-time list rows by the ID of the tapped view. The position is stored on
 * the owner before any branch runs. The delete area then opens the owner's confirm dialog with the
 * row's taskId and id, and the row body opens CustomizeTimeActivity prefilled for editing. The
 * switch posts a restore or forbid request built from the owner's token, userId, deviceId and
 * handler. Taps on other view IDs do nothing beyond storing the position.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.CustomizeTimeBean;
import com.sylator.xhouse.iot.ui.activity.CustomizeTimeActivity;

import org.json.JSONObject;

public final class CustomizeTimeItemClickListener implements ItemClickListener {
    final CustomizeTimeListActivity owner;

    public CustomizeTimeItemClickListener(CustomizeTimeListActivity customizeTimeListActivity) {
        owner = customizeTimeListActivity;
    }

    @Override
    public final void onItemClick(View view, int i) {
        CustomizeTimeListActivity.setSelectPosition(owner, i);
        if (view.getId() == R.id.layout_timer_delete) {
            CustomizeTimeListActivity activity = owner;
            // Indexes the list without a range or null check, so i must be a valid position with a
            // non-null entry.
            CustomizeTimeListActivity.showSetDialog(activity, ((CustomizeTimeBean) CustomizeTimeListActivity.getTaskList(activity).get(i)).getTaskId(), ((CustomizeTimeBean) CustomizeTimeListActivity.getTaskList(owner).get(i)).getId());
        } else if (view.getId() == R.id.layout_timer_item1) {
            Intent intent = new Intent();
            intent.setClass(owner, CustomizeTimeActivity.class);
            // Uses the same TIMING_DIAL task type as the dial-timer screens; the device type and
            // ID come from the owner.
            intent.putExtra("taskType", "TIMING_DIAL");
            intent.putExtra("deviceType", CustomizeTimeListActivity.getDeviceType(owner));
            intent.putExtra("deviceId", CustomizeTimeListActivity.getDeviceId(owner));
            // Example: with 3 tasks and i = 3, or with a null list or entry, the edit extras are
            // skipped. CustomizeTimeActivity then opens with only taskType, deviceType and
            // deviceId, and without isEditMode.
            if (!(CustomizeTimeListActivity.getTaskList(owner) == null || CustomizeTimeListActivity.getTaskList(owner).size() <= i || CustomizeTimeListActivity.getTaskList(owner).get(i) == null)) {
                CustomizeTimeBean entity = (CustomizeTimeBean) CustomizeTimeListActivity.getTaskList(owner).get(i);
                // Each bean field is copied into its own extra, so a new bean field reaches the
                // edit screen only if it is also added here.
                intent.putExtra("isEditMode", true);
                intent.putExtra("taskId", entity.getTaskId());
                intent.putExtra("id", entity.getId());
                intent.putExtra("taskName", entity.getTaskName());
                intent.putExtra("repeat", entity.getRepeat());
                intent.putExtra("rcEn", entity.getRcEn());
                intent.putExtra("appEn", entity.getAppEn());
                intent.putExtra("portEn", entity.getPortEn());
                intent.putExtra("timingEn", entity.getTimingEn());
                intent.putExtra("startTime", entity.getStartTime());
                intent.putExtra("endTime", entity.getEndTime());
                intent.putExtra("date", entity.getDate());
                intent.putExtra("week", entity.getWeek());
            }
            owner.startActivity(intent);
        } else if (view.getId() == R.id.img_switch) {
            // delFlag 1 means the task is disabled, so the switch restores it; otherwise it forbids it
            if (((CustomizeTimeBean) CustomizeTimeListActivity.getTaskList(owner).get(i)).delFlag == 1) {
                CustomizeTimeListActivity activity = owner;
                String token = CustomizeTimeListActivity.getToken(activity);
                Long userId = CustomizeTimeListActivity.getUserId(owner);
                Long deviceId = CustomizeTimeListActivity.getDeviceId(owner);
                Long id = ((CustomizeTimeBean) CustomizeTimeListActivity.getTaskList(owner).get(i)).getId();
                Handler handler = CustomizeTimeListActivity.getHandler(owner);
                String tag = ((BaseActivity) owner).TAG;
                // The restore body holds deviceId, id and userId; unlike the forbid body, it sends
                // no taskId.
                JSONObject params = new JSONObject();
                try {
                    params.put("deviceId", deviceId);
                    params.put("id", id);
                    params.put("userId", userId);
                    // The path begins with a slash, unlike the gsm/ paths used elsewhere in this
                    // package. Codes 6 and 3 match the CustomizeTimeListHandler cases that toast
                    // success and refresh, and that toast the given text.
                    ApiRequests.postJsonRequest(userId, token, handler, activity, "/wifi/restore/customizeControl", 6, 3, params.toString(), tag);
                } catch (Exception e) {
                    // Any exception from building the body or sending the request is only printed,
                    // so the switch gives the user no feedback.
                    e.printStackTrace();
                }
            } else {
                CustomizeTimeListActivity activity = owner;
                String token = CustomizeTimeListActivity.getToken(activity);
                Long userId = CustomizeTimeListActivity.getUserId(owner);
                Long deviceId = CustomizeTimeListActivity.getDeviceId(owner);
                Long id = ((CustomizeTimeBean) CustomizeTimeListActivity.getTaskList(owner).get(i)).getId();
                // The forbid request needs both identifiers: id comes from getId() and taskId is
                // read straight from the field.
                int taskId = ((CustomizeTimeBean) CustomizeTimeListActivity.getTaskList(owner).get(i)).taskId;
                Handler handler = CustomizeTimeListActivity.getHandler(owner);
                String tag = ((BaseActivity) owner).TAG;
                JSONObject params = new JSONObject();
                try {
                    params.put("deviceId", deviceId);
                    params.put("id", id);
                    params.put("taskId", taskId);
                    params.put("userId", userId);
                    ApiRequests.postJsonRequest(userId, token, handler, activity, "/wifi/forbid/customizeControl", 6, 3, params.toString(), tag);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
