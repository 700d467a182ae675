/*
 * Toggles select-all on the share menu code list. If every code is already selected, it clears the
 * selection and resets the adapter's shared isSelected map, keeping row 0 checked for the listed
 * WIFIANDBLE device types. Otherwise it copies every code into the selection and marks every row.
 * Either way it refreshes the adapter and swaps the title button text.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.adapter.DeviceSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ShareMenuSelectAllListener implements View.OnClickListener {

    public ShareMenuSelectAllListener(ShareMenuCodeListActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onClick(View v) {
        List<Boolean> list = null;
        if (list == null) {
            list = new ArrayList<Boolean>();
        }
        // Equal counts are treated as everything selected; the entries themselves are not
        // compared.
        if (ShareMenuCodeListActivity.getMenuCodeList(outer).size() ==
                ShareMenuCodeListActivity.getSelectDatas(outer).size()) {
            // selectDatas is emptied for every device type, even where isSelected still marks row
            // 0 below.
            ShareMenuCodeListActivity.getSelectDatas(outer).clear();
            for (int i = 0; i < ShareMenuCodeListActivity.getMenuCodeList(outer).size(); i++) {
                if (!TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(outer), "WIFIANDBLE_PGA") &&
                        !TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(outer), "WIFIANDBLE_PGB") &&
                        !TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(outer), "WIFIANDBLE_EGA") &&
                        !TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(outer), "WIFIANDBLE_EGB18") &&
                        !TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(outer), "WIFIANDBLE_EGB") &&
                        !TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(outer), "WIFIANDBLE_EGA15") &&
                        !TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(outer), "WIFIANDBLE_EGA13") &&
                        !TextUtils.equals(ShareMenuCodeListActivity.getDeviceType(outer), "WIFIANDBLE_EGB18")) {
                    DeviceSelectAdapter.isSelected.put(i, false);
                } else {
                    // For the listed types only the first row stays checked; with three codes, for
                    // example, the map becomes 0 true, 1 false, 2 false.
                    if (i == 0) {
                        DeviceSelectAdapter.isSelected.put(i, true);
                    } else {
                        DeviceSelectAdapter.isSelected.put(i, false);
                    }
                }

            }
            ShareMenuCodeListActivity.getShareDeviceListAdapter(outer).
                    notifyDataSetChanged();
            // The button now offers select-all again.
            outer.titleBtnRight.setText(outer.getResources().getString(R.string.camera_allchoose));
        } else {
            ShareMenuCodeListActivity.getSelectDatas(outer).clear();
            for (int i = 0; i < ShareMenuCodeListActivity.getMenuCodeList(outer).size(); i++) {
                // Each code is stored as a string, and the empty-string prefix turns a null entry
                // into the text null.
                ShareMenuCodeListActivity.getSelectDatas(outer).add("" + (String) ShareMenuCodeListActivity.getMenuCodeList(outer).get(i));
                // isSelected is a static map on DeviceSelectAdapter, so these writes are seen by
                // every adapter instance.
                DeviceSelectAdapter.isSelected.put(i, true);
            }
            ShareMenuCodeListActivity.getShareDeviceListAdapter(outer).
                    notifyDataSetChanged();
            // The button now offers to cancel the whole selection.
            outer.titleBtnRight.setText(outer.getResources().getString(R.string.canel_all_choose));
        }
    }

    final ShareMenuCodeListActivity outer;
}
