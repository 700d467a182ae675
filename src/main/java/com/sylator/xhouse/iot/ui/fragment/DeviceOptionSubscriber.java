/*
 * Receives callbacks for a device option request made on behalf of a delete-device click listener;
 * onNext treats the delivered object as an OptionDeviceResult.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.cydara.entity.OptionDeviceResult;
import com.cydara.subscribers.SubscriberListener;

public final class DeviceOptionSubscriber implements SubscriberListener {
    final DeleteDeviceClickListener deleteDeviceClickListener;
    public DeviceOptionSubscriber(DeleteDeviceClickListener deleteDeviceClickListener) {
        this.deleteDeviceClickListener = deleteDeviceClickListener;
    }

    @Override
    public final void onStart() {

    }
    @Override
    public final void onError(String errorMessage, Throwable e) {
    }

    @Override
    public final void onNext(Object data) {
        // The cast throws ClassCastException if any other type is delivered.
        OptionDeviceResult info = (OptionDeviceResult) data;
    }
}
