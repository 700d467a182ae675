/*
 * Runs one of three jobs chosen by mode, and the meaning of target and payload depends on that
 * mode. Modes 0 and 1 ping url1 or url2, store the time in slot 0 or 1 of the long array in
 * target, and report to the PingResultHandler in payload. Any other mode tells the connection
 * listener that the BluetoothDevice in payload has connected. GattEventCallback posts mode 2 with
 * itself as the target.
 */
package util;

import android.bluetooth.BluetoothDevice;

import com.sylator.xhouse.iot.ui.activity.PingResultHandler;

public final class PingResultTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final int mode;
    public PingResultTask(int taskMode, Object taskTarget, Object taskPayload) {
        this.mode = taskMode;
        this.target = taskTarget;
        this.payload = taskPayload;
    }
    @Override 
    public final void run() {
        switch (this.mode) {
            case 0:
                long firstTime = NetworkPing.ping(NetworkPing.url1);
                long[] firstResults = (long[]) this.target;
                firstResults[0] = firstTime;
                PingResultHandler firstHandler = (PingResultHandler) this.payload;
                // The report goes out only when both slots are nonzero, so the second of the two
                // tasks to finish sees both values. A failed ping stores -1, which also counts as
                // filled.
                if (firstTime != 0L && firstResults[1] != 0L) {
                    firstHandler.onPingResults(firstResults);
                }
                break;
            case 1:
                long secondTime = NetworkPing.ping(NetworkPing.url2);
                long[] secondResults = (long[]) this.target;
                secondResults[1] = secondTime;
                PingResultHandler secondHandler = (PingResultHandler) this.payload;
                if (secondResults[0] != 0L && secondTime != 0L) {
                    secondHandler.onPingResults(secondResults);
                }
                break;
            default:
                // The listener is read again here, when the task runs, and not at the moment it
                // was posted.
                ConnectionListener connectionListener = MultiBleManager.getConnectionListener(((GattEventCallback) this.target).manager);
                connectionListener.onDeviceConnected(((BluetoothDevice) this.payload));
                break;
        }
    }
}
