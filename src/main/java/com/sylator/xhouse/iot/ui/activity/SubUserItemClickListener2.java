/*
 * Handles taps inside one row of the sub-user list in Ble092SubUserListActivity. It first stores
 * the tapped position on the activity, then acts on the tapped view's id. It can delete that user,
 * toggle the row's choose flag and redraw the list, open the user's detail screen, or change the
 * user's status. Every branch reads the user at that position from the activity's bindUserVoList,
 * so the position must be a valid index into that list.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public final class SubUserItemClickListener2 implements ItemClickListener {

    final SubUserListHandler subUserListHandler;

    public SubUserItemClickListener2(SubUserListHandler subUserListHandler) {
        this.subUserListHandler = subUserListHandler;
    }

    @Override
    public final void onItemClick(View view, int position) {
        // The position is saved before any branch runs, so later replies handled through the
        // activity can find the user they concern.
        Ble092SubUserListActivity.setSelectUserPosition(subUserListHandler.activity, position);
        if (view.getId() == R.id.layout_user_delete) {
            List<String> userIdList = new ArrayList<>();
            // The id is turned into its string form by appending it to an empty builder.
            // deleteSubUsers takes a list, so one user is sent as a one-element list.
            StringBuilder append = new StringBuilder();
            append.append("");
            append.append(Ble092SubUserListActivity.getBindUserVoList(subUserListHandler.activity).get(position).getId());
            userIdList.add(append.toString());
            subUserListHandler.activity.deleteSubUsers(userIdList);
        } else if (view.getId() == R.id.checkbox_psw_opt) {
            // This flips the choose flag. notifyDataSetChanged then redraws the rows so the
            // checkbox shows the new value.
            if (Ble092SubUserListActivity.getBindUserVoList(subUserListHandler.activity).get(position).getChoose()) {
                Ble092SubUserListActivity.getBindUserVoList(subUserListHandler.activity).get(position).setChoose(false);
            } else {
                Ble092SubUserListActivity.getBindUserVoList(subUserListHandler.activity).get(position).setChoose(true);
            }
            Ble092SubUserListActivity.getAdapter( subUserListHandler.activity).notifyDataSetChanged();
        } else if (view.getId() == R.id.layout_user_item) {
             Intent intent = new Intent(subUserListHandler.activity, Ble092SubUserDetailActivity.class);
            // The detail screen gets the device id and name from bluetoothControl, and the type
            // from the activity.
            intent.putExtra("deviceId", subUserListHandler.activity.bluetoothControl.getId());
            // The user is serialised once, and the same JSON goes under both "userJson" and
            // "userList".
            String temp = Ble092SubUserListActivity.getGson( subUserListHandler.activity).toJson(Ble092SubUserListActivity.getBindUserVoList( subUserListHandler.activity).get(position));
            intent.putExtra("userJson", temp);
            intent.putExtra("userList", temp);
            intent.putExtra("bluetooth", subUserListHandler.activity.bluetooth);
            intent.putExtra("deviceType", Ble092SubUserListActivity.getDeviceType( subUserListHandler.activity));
            intent.putExtra("deviceNo", subUserListHandler.activity.bluetoothControl.getDeviceName());
             subUserListHandler.activity.startActivity(intent);
        } else if (view.getId() == R.id.tv_user_status) {
            // This builds the same one-element string list as the delete branch, but passes it to
            // changeUserStatus.
            List<String> userIdList = new ArrayList<>();
            StringBuilder append2 = new StringBuilder();
            append2.append("");
            append2.append(Ble092SubUserListActivity.getBindUserVoList( subUserListHandler.activity).get(position).getId());
            userIdList.add(append2.toString());
            subUserListHandler.activity.changeUserStatus(userIdList);
        }
    }
}
