/*
 * Pairs a live preview view with a presenter. The presenter creates a player inside a given
 * container and then starts, pauses, stops and destroys playback. The view receives an integer
 * play state.
 */
package com.xm.kotlin.device.monitor.contract

import android.app.Activity
import android.view.ViewGroup

/**
 * 实时预览
 */
interface XMMonitorContract {

    interface IXMMonitorView {

        fun getActivity(): Activity

        /**
         * 播放状态
         */
        fun onPlayState(state: Int)
    }

    interface IXMMonitorPresenter {

        /**
         * 在容器里创建播放器
         */
        fun initMonitorPlayer(surfaceView: ViewGroup)

        fun startMonitor()

        fun pauseMonitor()

        fun stopMonitor()

        fun destroyMonitor()
    }
}
