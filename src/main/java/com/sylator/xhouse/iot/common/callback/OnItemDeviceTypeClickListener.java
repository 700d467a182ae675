/*
 * Listener that receives a device type string and an integer type when a choice is clicked.
 */
package com.sylator.xhouse.iot.common.callback;

public interface OnItemDeviceTypeClickListener {
    void onItemClick(String deviceType, int type);
}
