/*
 * Click handler for the left category list on AddDeviceFragment. The tapped entry's child list
 * replaces the contents of the right list, the tapped position is marked as selected, and both
 * adapters are told to redraw.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.entity.DeviceAddLeftListBean;

public final class LeftListItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    private final AddDeviceFragment addDeviceFragment;

    public LeftListItemClickListener(AddDeviceFragment addDeviceFragment) {
        this.addDeviceFragment = addDeviceFragment;
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        DeviceAddLeftListBean to = (DeviceAddLeftListBean) AddDeviceFragment.getLeftList(addDeviceFragment).get(position);
        // Refills the existing list object in place. An entry whose getmList() is empty leaves the
        // right side empty.
        AddDeviceFragment.getRightList(addDeviceFragment).clear();
        AddDeviceFragment.getRightList(addDeviceFragment).addAll(to.getmList());
        AddDeviceFragment.getLeftAdapter(addDeviceFragment).setSelectPos(position);
        AddDeviceFragment.getLeftAdapter(addDeviceFragment).notifyDataSetChanged();
        AddDeviceFragment.getRightAdapter(addDeviceFragment).notifyDataSetChanged();
    }
}
