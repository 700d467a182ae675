/*
 * Drives live video for one device. The activity hands over a container view, and the presenter
 * asks the DeviceManager from createManager for a monitor player bound to devId, then registers
 * itself as that player's media listener. Start, pause, stop and destroy calls pass straight to
 * the player, so initMonitorPlayer must run first or their non-null assertions throw. Play-state
 * callbacks go back to the view, and a password error during playback opens a password prompt.
 */
package com.xm.kotlin.device.monitor.presenter

import android.view.View
import android.view.ViewGroup
import com.lib.MsgContent
import com.manager.db.DevDataCenter
import com.manager.device.DeviceManager
import com.manager.device.media.MediaManager.OnMediaManagerListener
import com.manager.device.media.attribute.PlayerAttribute
import com.manager.device.media.monitor.MonitorManager
import com.xm.kotlin.base.XMBasePresenter
import com.xm.kotlin.device.monitor.contract.XMMonitorContract.IXMMonitorPresenter
import com.xm.kotlin.device.monitor.contract.XMMonitorContract.IXMMonitorView
import com.xm.ui.dialog.XMPromptDlg
import firmware.update.PasswordErrorListener

class XMMonitorPresenter(val monitorView:IXMMonitorView):XMBasePresenter<DeviceManager>(),IXMMonitorPresenter,OnMediaManagerListener{

    /**
     * Null until initMonitorPlayer runs; the four control methods below assert it non-null.
     */
    private var monitorManager:MonitorManager?=null

    override fun createManager(): DeviceManager {
        return DeviceManager.getInstance()
    }

    override fun destroyMonitor() {
        monitorManager!!.destroyPlay();
    }

    override fun initMonitorPlayer(surfaceView: ViewGroup) {
        // Registering this presenter right after creation routes onFailed and onMediaPlayState
        // from the player to the view.
        monitorManager = manager!!.createMonitorPlayer(surfaceView, devId);
        monitorManager!!.setOnMediaManagerListener(this);
    }

    override fun onFailed(attribute: PlayerAttribute<*>?, msgId: Int, errorId: Int) {
        // -11301: device password error
        if(errorId == -11301){
            // Looks up the stored record for devId so its sdbDevInfo can be passed to the dialog;
            // the assertion on the next line throws if no record is found.
            var deviceInfo = DevDataCenter.getInstance().getDevInfo(devId);
            var sdbDeviceInfo = deviceInfo!!.sdbDevInfo;
            // The dialog is shown on the view's activity, and PasswordErrorListener wraps this
            // presenter so the dialog's result comes back here.
            XMPromptDlg.onShowPasswordErrorDialog(monitorView.getActivity(), sdbDeviceInfo, msgId,PasswordErrorListener(this));
        }
    }

    override fun onMediaPlayState(attribute: PlayerAttribute<*>?, state: Int) {
        // Every state value reaches the view unfiltered; the activity uses it only to hide its
        // wait dialog.
        monitorView.onPlayState(state);
    }

    override fun onShowRateAndTime(attribute: PlayerAttribute<*>?, isShowTime: Boolean, time: String?, rate: Long) {
    }

    override fun onVideoBufferEnd(attribute: PlayerAttribute<*>?, content: MsgContent?) {
    }

    override fun onPlayStateClick(view: View?) {
    }

    override fun pauseMonitor() {
        monitorManager!!.pausePlay();
    }

    override fun startMonitor() {
        monitorManager!!.startMonitor();
    }

    override fun stopMonitor() {
        monitorManager!!.stopPlay();
    }


}
