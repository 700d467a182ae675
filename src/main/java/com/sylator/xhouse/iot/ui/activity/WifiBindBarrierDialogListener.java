/*
 * Handles the OK and Cancel buttons of the DeviceSetDialog opened for one entry of
 * WifiBindBarrierListActivity's device list, with the entry fixed by position at construction. OK
 * binds the entry when its hostId is empty, sending the activity's deviceId as parkId, and unbinds
 * it otherwise. Either request is posted as JSON through ApiRequests with the activity's user id,
 * token and handler, so the reply arrives on that handler. Cancel only closes the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.entity.DeviceInfo;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WifiBindBarrierDialogListener implements DeviceSetDialog.DialogListener {
    final WifiBindBarrierListActivity owner;
    /**
     * Index into the activity's device list, read when a button is pressed, so the list must still
     * hold that entry at that time.
     */
    final int position;

    public WifiBindBarrierDialogListener(WifiBindBarrierListActivity wifiBindBarrierListActivity, int i) {
        this.owner = wifiBindBarrierListActivity;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_cancel) {
            WifiBindBarrierListActivity.getSetDialog(owner).dismiss();
        } else if (id == R.id.dialog_ok) {
            // TextUtils.isEmpty treats null and "" alike, so an entry without a hostId is bound
            // and any other entry is unbound.
            if (TextUtils.isEmpty(((DeviceInfo) WifiBindBarrierListActivity.getDeviceInfoList(owner).get(position)).getHostId())) {
                try {
                    JSONObject bindRequest = new JSONObject();
                    // deviceIds is sent as an array even though it holds just this one id.
                    JSONArray jSONArray = new JSONArray();
                    jSONArray.put(((DeviceInfo) WifiBindBarrierListActivity.getDeviceInfoList(owner).get(position)).getId());
                    bindRequest.put("userId", WifiBindBarrierListActivity.getUserId(owner));
                    bindRequest.put("deviceIds", jSONArray);
                    bindRequest.put("parkId", owner.deviceId);
                    // The bind and unbind posts differ in path, body and first numeric code (33
                    // versus 35); both pass 32 and the activity's TAG.
                    ApiRequests.postJsonRequest(WifiBindBarrierListActivity.getUserId(owner), WifiBindBarrierListActivity.getToken(owner), WifiBindBarrierListActivity.getHandler(owner), owner, "park/bindDevice", 33, 32, bindRequest.toString(), ((BaseActivity) owner).TAG);
                } catch (Exception e) {
                    // Returning here skips the dismiss at the end, so a request that fails to
                    // build or post leaves the dialog open.
                    return;
                }
            } else {
                try {
                    JSONObject unbindRequest = new JSONObject();
                    unbindRequest.put("userId", WifiBindBarrierListActivity.getUserId(owner));
                    unbindRequest.put("deviceId", ((DeviceInfo) WifiBindBarrierListActivity.getDeviceInfoList(owner).get(position)).getId());
                    ApiRequests.postJsonRequest(WifiBindBarrierListActivity.getUserId(owner), WifiBindBarrierListActivity.getToken(owner), WifiBindBarrierListActivity.getHandler(owner), owner, "park/unBindDevice", 35, 32, unbindRequest.toString(), ((BaseActivity) owner).TAG);
                } catch (Exception e) {
                    // As with binding, a failure here returns before the dismiss, so the dialog
                    // stays open.
                    return;
                }
            }
            WifiBindBarrierListActivity.getSetDialog(owner).dismiss();
        }
    }
}
