/*
 * A Runnable that, when run, applies a fluency setting to a MonitorManager's player, but only if
 * that monitor has real-time mode switched on at that moment.
 */
package app.monitor;

import com.lib.FunSDK;
import com.manager.device.media.monitor.MonitorManager;

public final class MonitorFluencyTask implements Runnable {
    public final MonitorManager monitor;

    public MonitorFluencyTask(MonitorManager monitorManager) {
        this.monitor = monitorManager;
    }

    @Override
    public final void run() {
        MonitorManager monitorManager = this.monitor;
        // The flag is read when run() executes, not at construction, so a task posted before
        // real-time mode is turned off does nothing.
        if (monitorManager.realTimeEnable) {
            FunSDK.MediaSetFluency(monitorManager.playerAttribute.getPlayHandle(), 0, 0);
        }
    }
}
