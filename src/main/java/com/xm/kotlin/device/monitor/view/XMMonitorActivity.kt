/*
 * Hosts the live monitor screen. onCreate sizes the player container and hands it to the
 * presenter, which creates the player inside it. Playback then follows the lifecycle: onResume
 * shows a wait dialog and starts, onPause stops, and onDestroy releases the player. The next
 * play-state callback hides the wait dialog.
 */
package com.xm.kotlin.device.monitor.view

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import com.xm.kotlin.base.XMBaseActivity
import com.xm.kotlin.device.monitor.contract.XMMonitorContract.IXMMonitorView
import com.xm.kotlin.device.monitor.presenter.XMMonitorPresenter
import com.xm.ui.widget.XTitleBar
import com.xm.uilibrary.R

class XMMonitorActivity:XMBaseActivity<XMMonitorPresenter>(),IXMMonitorView{

    var titleBar:XTitleBar?=null;
    var playerContainer:ViewGroup?=null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_activity_monitor);
        titleBar = findViewById(R.id.id_title_bar);
        playerContainer = findViewById(R.id.id_monitor_container);
        titleBar!!.setLeftClick(this);

        var playerContainerLps = playerContainer!!.layoutParams;
        // Height is the screen width times 0.5625, truncated: a 1080-pixel-wide screen gives
        // 607.5, stored as 607. The safe call skips resizing when the container has no layout
        // params.
        playerContainerLps?.height = (getScreenWidth() * 0.5625).toInt();

        // Must run before onResume, because the presenter's start and stop calls need the player
        // this creates.
        presenter!!.initMonitorPlayer(playerContainer!!);
        // The title shows the device id held by the presenter.
        titleBar!!.setTitleText(presenter!!.devId);
    }

    override fun onDestroy() {
        super.onDestroy();
        presenter!!.destroyMonitor();
    }

    override fun onPause() {
        super.onPause();
        // This stops instead of pausing, so each onResume restarts the stream and shows the wait
        // dialog again.
        presenter!!.stopMonitor();
    }

    override fun onResume() {
        super.onResume();
        showWaitDialog();
        presenter!!.startMonitor();
    }

    override fun onStop() {
        super.onStop();
    }

    override fun onPlayState(state: Int) {
        // Any reported state ends the wait dialog shown in onResume, whatever its value.
        hideWaitDialog()
    }

    override fun createPresenter(): XMMonitorPresenter {
        return XMMonitorPresenter(this);
    }

    override fun getActivity(): Activity {
        return this;
    }
}
