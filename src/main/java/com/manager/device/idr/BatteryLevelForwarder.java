/*
 * Relays battery reports while the owning IDRManager is active. Each report is posted as a
 * BatteryStorageResult on the default EventBus and then passed to an optional chained listener.
 * Power readings of 0 to 2 are also saved through IdrDefine.putPower.
 */
package com.manager.device.idr;

import org.greenrobot.eventbus.EventBus;

public final class BatteryLevelForwarder implements IDRDevBatteryManager.OnBatteryLevelListener {
    public final IDRManager manager;

    public BatteryLevelForwarder(IDRManager idrManager) {
        this.manager = idrManager;
    }

    public IDRDevBatteryManager.OnBatteryLevelListener listener;

    @Override
    public final void onBatteryLevel(int chargeState, int power, int storage, int storageType) {
        IDRManager idrManager = this.manager;
        // When the manager is inactive the report is dropped entirely: no event is posted, the
        // chained listener is not called and nothing is stored.
        if (!idrManager.isActive) return;
        EventBus.getDefault().post(new BatteryStorageResult(storage, chargeState, power));
        if (this.listener != null)
            this.listener.onBatteryLevel(chargeState, power, storage, storageType);
        // Power is stored only while the context reference still holds an object, and only for
        // values 0, 1 or 2.
        if (idrManager.contextRef != null && idrManager.contextRef.get() != null)
            if (power >= 0 && power < 3) IdrDefine.putPower(idrManager.contextRef.get(), idrManager.sn, power, storageType);
    }
}
