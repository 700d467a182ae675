/*
 * Handles the confirm dialog for deleting a sub-user's cards. Cancel closes the dialog. OK builds
 * a JSON body with the sub-user id, a cardIds array copied from the constructor's list and the
 * device id as text, posts it to bluetooth/delete through ApiRequests, then closes the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SubUserDeleteDialogListener implements DeviceSetDialog.DialogListener {

    final Ble092SubUserDetailActivity owner;
    /**
     * Raw list of card ids from the caller; elements enter the JSON array as they are, so their
     * types decide how they serialize.
     */
    final ArrayList delList;

    public SubUserDeleteDialogListener(Ble092SubUserDetailActivity owner, ArrayList list) {
        this.owner = owner;
        this.delList = list;
    }

    @Override
    public final void onClick(View child) {
        int viewId = child.getId();
        if (viewId == R.id.dialog_cancel) {
            Ble092SubUserDetailActivity.getSetDialog(owner).dismiss();
        } else if (viewId == R.id.dialog_ok) {
            Long userId = Ble092SubUserDetailActivity.getUserId(owner);
            String token = Ble092SubUserDetailActivity.getToken(owner);
            // String concatenation turns the device id into text, so a null id becomes the text
            // "null".
            String deviceId = Ble092SubUserDetailActivity.getDeviceId(owner) + "";
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userId", owner.userSubId);
                JSONArray cardIds = new JSONArray();
                // A null or empty list still sends the request, with an empty cardIds array.
                if (delList != null && delList.size() > 0) {
                    for (int i = 0; i < delList.size(); i++) {
                        new JSONObject();
                        cardIds.put(delList.get(i));
                    }
                }
                jsonObject.put("cardIds", cardIds);
                jsonObject.put("deviceId", deviceId);
                ApiRequests.postJsonRequest(userId, token, owner.mHandler, owner, "bluetooth/delete", 21, 1,
                        jsonObject.toString(), owner.TAG);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Ble092SubUserDetailActivity.getSetDialog(owner).dismiss();
        }
    }
}
