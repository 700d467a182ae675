/*
 * Started service that hands its Service1Handler to the BleController singleton each time it
 * starts, so controller events become EventBus posts; it cannot be bound.
 */
package com.sylator.xhouse.iot.ble;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class BLEService1 extends Service {
    Handler handler = new Service1Handler(this);
    BleController bleCtrl;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        bleCtrl = BleController.getInstance();
        bleCtrl.setServiceHandler(handler);
    }

}
