/*
 * Handles the share button on SubUserListShareActivity. While the bound-user count is below
 * effectiveUserLimit, it rebuilds the static isSelected map with one entry per menu code and opens
 * the menu-code dialog. Otherwise it shows the sharenocontrol message.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;

import java.util.HashMap;

public final class SubUserShareClickListener implements View.OnClickListener {
    final SubUserListShareActivity activity;

    public SubUserShareClickListener(SubUserListShareActivity subUserListShareActivity) {
        this.activity = subUserListShareActivity;
    }

    @Override
    public final void onClick(View view) {
        // A null list counts as room to share. With a limit of 3, two bound users proceed and
        // three get the toast.
        if (SubUserListShareActivity.getBindUserVoList(this.activity) == null || SubUserListShareActivity.getBindUserVoList(this.activity).size() < this.activity.effectiveUserLimit) {
            SubUserListShareActivity.isSelected = new HashMap<>();
            for (int i = 0; i < this.activity.menuCodeList.size(); i++) {
                // For "WIFI_S6_PRO" every entry starts unselected; for other types only index 0 is
                // selected. For example, three codes give {0=true, 1=false, 2=false}.
                if (TextUtils.equals(SubUserListShareActivity.getDeviceType(this.activity), "WIFI_S6_PRO")) {
                    SubUserListShareActivity.isSelected.put(i, false);
                } else if (i == 0) {
                    SubUserListShareActivity.isSelected.put(i, true);
                } else {
                    SubUserListShareActivity.isSelected.put(i, false);
                }
            }
            SubUserListShareActivity.showMenuCodeDialog(this.activity, 1, 0L, SubUserListShareActivity.getSelectDatas(this.activity));
            return;
        }
        this.activity.showToastShort(this.activity.getResources().getString(R.string.sharenocontrol));
    }
}
