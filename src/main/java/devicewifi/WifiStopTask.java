/*
 * Runnable that asks the stored device manager to stop quick-set Wi-Fi; every mode value, zero or
 * any other, takes that same path.
 */
package devicewifi;

import com.manager.device.DeviceManager;

public final class WifiStopTask implements Runnable {
  
  public final DeviceManager deviceManager;
  public final int mode;
  
  public WifiStopTask(DeviceManager deviceManager, int mode){
    this.mode = mode;
    this.deviceManager = deviceManager;
  }

  public final void run() {
    switch (mode) {
      case 0:
      default:
        deviceManager.stopQuickSetWiFi();
    }
  }
  
}
