/*
 * Selects a device group when its item is clicked. It highlights the position, saves the group id
 * under the homeGroupId preference key and reloads the device list.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;

import com.sylator.xhouse.iot.common.callback.ItemClickListener;

import util.PrefsUtils;

public final class GroupItemClickListener implements ItemClickListener{

    public GroupItemClickListener(HomeDeviceFragment homeDeviceFragment){
        this.homeDeviceFragment = homeDeviceFragment;
    }

    final  HomeDeviceFragment homeDeviceFragment;

    @Override
    public void onItemClick(View view, int position) {
        homeDeviceFragment.adapter.setThisPosition(position);
        homeDeviceFragment.adapter.notifyDataSetChanged();
        // position must be a valid index into groupVoList.
        homeDeviceFragment.groundId = homeDeviceFragment.groupVoList.get(position).getId();
        PrefsUtils.putPreference(homeDeviceFragment.getActivity(), homeDeviceFragment.groundId,"homeGroupId");
        homeDeviceFragment.refreshDeviceList();
    }
}
