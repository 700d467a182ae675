/*
 * On click, refuses to open the share menu once the bound-user list has reached the owner's
 * effective user limit. Otherwise it rebuilds the static isSelected map with one entry per menu
 * code and opens the menu-code dialog with 2, 0L and the owner's selected data.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;

import java.util.HashMap;

public final class ShareSelectClickListener implements android.view.View.OnClickListener {

    public void onClick(View v) {
        if (SubUserListShareActivity.getBindUserVoList(owner) != null){
            // Example: with a limit of 3, a list of 3 bound users shows the toast and returns. A
            // null list skips the check entirely.
            if (SubUserListShareActivity.getBindUserVoList(owner).size() >= owner.effectiveUserLimit){
                owner.showToastShort(owner.getResources().getString(R.string.sharenocontrol));
                return;
            }
        }
        // A new map on each click discards selections left from an earlier dialog. Because the
        // field is static, the dialog reads the same map.
        SubUserListShareActivity.isSelected =  new HashMap<Integer, Boolean>();
        for(int i = 0; i<owner.menuCodeList.size();i++){
            // WIFI_S6_PRO starts with every entry false; every other type preselects index 0 only.
            if(TextUtils.equals(SubUserListShareActivity.getDeviceType(owner),"WIFI_S6_PRO")){
                SubUserListShareActivity.isSelected.put(i, false);
            }else{
                if(i == 0){
                    SubUserListShareActivity.isSelected.put(i,true);
                }else{
                    SubUserListShareActivity.isSelected.put(i, false);
                }
            }

        }
        SubUserListShareActivity.showMenuCodeDialog(owner,2,0L,SubUserListShareActivity.getSelectDatas(owner));
    }

    private final com.sylator.xhouse.iot.ui.activity.SubUserListShareActivity owner;

    public ShareSelectClickListener(SubUserListShareActivity activity) {
        owner = activity;
    }
}
