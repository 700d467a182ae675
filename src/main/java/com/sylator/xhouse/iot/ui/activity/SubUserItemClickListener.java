/*
 * Routes clicks inside a row of SubUserListShareActivity's bound-user list by the id of the
 * clicked view. The row position is stored on the activity first, and the matching user then
 * drives a dialog or a request. Delete and cancel-share open the set dialog in modes 1 and 0, and
 * the share icon opens the menu-code dialog with preselected codes. The open icon toggles the
 * enabled status, and the date field opens the validity date dialog. All access goes through the
 * handler's activity field and static helpers.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

import java.util.ArrayList;

public final class SubUserItemClickListener implements ItemClickListener {
    final SubUserListShareHandler handler;

    public SubUserItemClickListener(SubUserListShareHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onItemClick(View view, int adapter) {
        // The parameter named adapter is the row position; every branch uses it to index
        // getBindUserVoList, so it must be within that list's bounds.
        SubUserListShareActivity.setSelectUserPosition(this.handler.activity, adapter);

        // This check stands apart from the chain below; because the ids differ, a delete click
        // matches none of the later branches.
        if (view.getId() == R.id.layout_user_delete || view.getId() == R.id.img_del1) {
            SubUserListShareActivity subUserListShareActivity = this.handler.activity;
            SubUserListShareActivity.showSetDialog(1, SubUserListShareActivity.getBindUserVoList(subUserListShareActivity).get(adapter), subUserListShareActivity);
        }
        if (view.getId() == R.id.btn_canelshare) {
            SubUserListShareActivity subUserListShareActivity2 = this.handler.activity;
            SubUserListShareActivity.showSetDialog(0, SubUserListShareActivity.getBindUserVoList(subUserListShareActivity2).get(adapter), subUserListShareActivity2);

        } else if (view.getId() == R.id.layout_user_item) {
            if (SubUserListShareActivity.getUserId(this.handler.activity) != SubUserListShareActivity.getBindUserVoList(this.handler.activity).get(adapter).getId()) {
                SubUserListShareActivity.getUserId(this.handler.activity).equals(SubUserListShareActivity.getBindUserVoList(this.handler.activity).get(adapter).getId());
            }
            return;
        } else if (view.getId() == R.id.img_user_share) {
            // Collects the codes the user already holds. For every device type except WIFI_S6_PRO,
            // code "0" goes at the front, and index 0 of the shared isSelected map is preselected
            // below.
            final ArrayList arrayList = new ArrayList();
            arrayList.clear();
            arrayList.addAll(SubUserListShareActivity.getBindUserVoList(this.handler.activity).get(adapter).getMenuCodes());
            Log.e("menuCodes", SubUserListShareActivity.getBindUserVoList(this.handler.activity).get(adapter).getMenuCodes().size() + "==" + SubUserListShareActivity.getBindUserVoList(this.handler.activity).get(adapter).getMenuCodes().toString());
            if (!TextUtils.equals(SubUserListShareActivity.getDeviceType(this.handler.activity), "WIFI_S6_PRO")) {
                arrayList.add(0, "0");
            }
            // Resets the static isSelected map for every menu index before matches are marked, so
            // selections from a previously tapped row do not carry over.
            for (int i = 0; i < this.handler.activity.menuCodeList.size(); i++) {
                if (TextUtils.equals(SubUserListShareActivity.getDeviceType(this.handler.activity), "WIFI_S6_PRO")) {
                    SubUserListShareActivity.isSelected.put(i, false);
                } else if (i == 0) {
                    SubUserListShareActivity.isSelected.put(i, true);
                } else {
                    SubUserListShareActivity.isSelected.put(i, false);
                }
            }
            // Each menu code is compared as text with each held code, and any match marks that
            // menu index. For example, a non-Pro type with menu codes [0, 3, 5] and held codes
            // ["3"] gives the list ["0", "3"]. The selections become {0: true, 1: true, 2: false}.
            for (int i = 0; i < this.handler.activity.menuCodeList.size(); i++) {
                for (int j = 0; j < arrayList.size(); j++) {
                    if (TextUtils.equals(strings.StringConcat.concat(this.handler.activity.menuCodeList.get(i), "", new StringBuilder()), "" + ((String) arrayList.get(j)))) {
                        SubUserListShareActivity.isSelected.put(i, true);
                    }
                }
            }
            SubUserListShareActivity subUserListShareActivity3 = this.handler.activity;
            SubUserListShareActivity.showMenuCodeDialog(subUserListShareActivity3, 3, SubUserListShareActivity.getBindUserVoList(subUserListShareActivity3).get(adapter).getUserId(), arrayList);
        } else if (view.getId() == R.id.img_user_open) {
            // A null enabled flag counts as disabled, so tapping sends true; only an explicit true
            // sends false.
            if (SubUserListShareActivity.getBindUserVoList(this.handler.activity).get(adapter).enabled == null || !SubUserListShareActivity.getBindUserVoList(this.handler.activity).get(adapter).enabled) {
                SubUserListShareActivity subUserListShareActivity4 = this.handler.activity;
                SubUserListShareActivity.updateSubUserStatus(subUserListShareActivity4, SubUserListShareActivity.getBindUserVoList(subUserListShareActivity4).get(adapter).getUserId(), true);
                return;
            } else {
                SubUserListShareActivity subUserListShareActivity5 = this.handler.activity;
                SubUserListShareActivity.updateSubUserStatus(subUserListShareActivity5, SubUserListShareActivity.getBindUserVoList(subUserListShareActivity5).get(adapter).getUserId(), false);
                return;
            }
        } else if (view.getId() == R.id.tv_rf_user_date) {
            SubUserListShareActivity subUserListShareActivity6 = this.handler.activity;
            // The date dialog gets the user's current valid start and end times as its starting
            // values.
            SubUserListShareActivity.showUserDateSetDialog(subUserListShareActivity6, SubUserListShareActivity.getBindUserVoList(subUserListShareActivity6).get(adapter).getUserId(), SubUserListShareActivity.getBindUserVoList(this.handler.activity).get(adapter).getValidStartTime(), SubUserListShareActivity.getBindUserVoList(this.handler.activity).get(adapter).getValidEndTime());
        }
    }
}
