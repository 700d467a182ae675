/*
 * Runnable posted to the main thread after a device disconnects; it looks up the manager's current
 * connection listener, and the device argument is not kept.
 */
package util;

import android.bluetooth.BluetoothDevice;

public final class DisconnectTask implements Runnable {

    public final GattEventCallback owner;

    public DisconnectTask(GattEventCallback gattEventCallback, BluetoothDevice bluetoothDevice) {
        this.owner = gattEventCallback;
    }

    @Override
    public final void run() {
        ConnectionListener connectionListener =
                MultiBleManager.getConnectionListener(this.owner.manager);
        connectionListener.getClass();
    }
}
