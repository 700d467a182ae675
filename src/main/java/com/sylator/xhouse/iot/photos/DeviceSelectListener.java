/*
 * Applies a choice from the device popup. It closes the popup, sets the activity's device id from
 * the chosen position, and reloads the shared photo list for the file path, that device and the
 * current date. It then updates the device label and refreshes the grid.
 */
package com.sylator.xhouse.iot.photos;

import com.facebook.appevents.iap.ValueAndMediaSteps;
import com.sylator.xhouse.iot.photos.calendar.ChooseDevicePopup;
import com.sylator.xhouse.iot.photos.calendar.PopChoseDevice;

public final class DeviceSelectListener implements PopChoseDevice.OnItemClick {
    final PhotoActivity activity;
    final ChooseDevicePopup popDevice;

    public DeviceSelectListener(final PhotoActivity activity, final ChooseDevicePopup popDevice) {
        this.activity = activity;
        this.popDevice = popDevice;
    }

    @Override
    public void SetOnitemClick(final int position) {
        popDevice.dismiss();
        // Position 0 stores an empty device id for the query, while the label still shows
        // list_device_id entry 0. Every other position uses its list entry both as the id and as
        // the label. On a null result the id is still changed, but the label and list are not.
        if (position == 0) {
            activity.device_id = "";
            if (ValueAndMediaSteps.listSavedMedia(activity, activity.filepath, activity.device_id, activity.date) != null) {
                activity.tv_device.setText(activity.list_device_id.get(position));
                PhotoActivity.getPhotoList().clear();
                PhotoActivity.getPhotoList().addAll(ValueAndMediaSteps.listSavedMedia(activity, activity.filepath, activity.device_id, activity.date));
            }
        }
        else {
            activity.device_id = activity.list_device_id.get(position);
            if (ValueAndMediaSteps.listSavedMedia(activity, activity.filepath, activity.list_device_id.get(position), activity.date) != null) {
                activity.tv_device.setText(activity.list_device_id.get(position));
                PhotoActivity.getPhotoList().clear();
                PhotoActivity.getPhotoList().addAll(ValueAndMediaSteps.listSavedMedia(activity, activity.filepath, activity.list_device_id.get(position), activity.date));
            }
        }
        activity.adapter.notifyDataSetChanged();
    }
}
