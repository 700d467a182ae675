/*
 * Saves a delay task for a Wi-Fi device when the save button is clicked. The request takes the
 * activity's device id and user id, the current route as its code, the route's timing from the
 * times map, and the language. It is serialised with Gson and then sent in one of two ways: posted
 * to the modify endpoint when a modify route is set, or created as a new task through
 * ApiRequests.setWifiDeviceTask. Both calls are given the activity's handler and TAG.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.view.View;

import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.common.utils.MultiLanguageUtil;
import com.sylator.xhouse.iot.entity.SetWifiDeviceTaskReq;

public final class WifiDeviceDelaySaveClickListener implements View.OnClickListener {

    final WifiDeviceAddDelayActivity delayActivity;

    public WifiDeviceDelaySaveClickListener(WifiDeviceAddDelayActivity addDelayActivity) {
        delayActivity = addDelayActivity;
    }

    @Override
    public final void onClick(View v) {
        SetWifiDeviceTaskReq setDeviceTask = new SetWifiDeviceTaskReq();
        setDeviceTask.setDeviceId(WifiDeviceAddDelayActivity.getDeviceId(delayActivity));
        setDeviceTask.setTaskType("DELAY");
        // The timing is looked up by the current route, so a route missing from the map leaves the
        // timing null.
        setDeviceTask.setTimingTime(WifiDeviceAddDelayActivity.getTimesMap(delayActivity).get(WifiDeviceAddDelayActivity.getRoute(delayActivity)));
        setDeviceTask.setUserId(WifiDeviceAddDelayActivity.getUserId(delayActivity));
        setDeviceTask.setLanguage(MultiLanguageUtil.getLanguageCode());
        setDeviceTask.setCode(WifiDeviceAddDelayActivity.getRoute(delayActivity));
        // The request carries a task id only when a task is being modified. A new delay task is
        // sent without one.
        if (WifiDeviceAddDelayActivity.getModifyTask(delayActivity) != null) {
            setDeviceTask.setWifiDeviceTaskId(WifiDeviceAddDelayActivity.getModifyTask(delayActivity).id);
        }
        String json = WifiDeviceAddDelayActivity.getGson(delayActivity).toJson(setDeviceTask);
        // Whether this is an edit depends on a non-empty modify route, not on the modify task
        // checked above. Both need to be set for an edit to reach the modify endpoint with the
        // task id.
        if (WifiDeviceAddDelayActivity.getModifyRoute(delayActivity) != null && !"".equals(WifiDeviceAddDelayActivity.getModifyRoute(delayActivity))) {
            WifiDeviceAddDelayActivity wifiDeviceAddDelayActivity = delayActivity;
            String token = WifiDeviceAddDelayActivity.getToken(wifiDeviceAddDelayActivity);
            Long userId = WifiDeviceAddDelayActivity.getUserId(delayActivity);
            Handler handler = WifiDeviceAddDelayActivity.getHandler(delayActivity);
            String tAG = delayActivity.TAG;
            try {
                // Message codes 4 and 5 are passed along with the handler. An exception thrown
                // while posting is caught and printed, so it does not escape onClick.
                ApiRequests.postJsonRequest(userId, token, handler, wifiDeviceAddDelayActivity, "wifi/modifyWifiDeviceDelayTask", 4, 5,
                  json, tAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            WifiDeviceAddDelayActivity wifiDeviceAddDelayActivity = delayActivity;
            String token = WifiDeviceAddDelayActivity.getToken(wifiDeviceAddDelayActivity);
            Long userId = WifiDeviceAddDelayActivity.getUserId(delayActivity);
            ApiRequests.setWifiDeviceTask(wifiDeviceAddDelayActivity, WifiDeviceAddDelayActivity.getHandler(delayActivity), userId, token, json, delayActivity.TAG);
        }
    }
}
