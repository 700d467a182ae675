/*
 * Declares both sides of the live-view screen. The view receives login, play-state, rate, capture,
 * light, battery, face-frame, feed and Wi-Fi signal results. The presenter exposes login,
 * per-window playback, capture, record, audio, talk, PTZ and preset commands, plus release and
 * destroy.
 */
package com.sylator.xhouse.iot.jiefeng.preview.listener;

import android.content.Context;
import android.view.ViewGroup;

import com.lib.sdk.bean.ElectCapacityBean;
import com.lib.sdk.bean.WifiRouteInfo;
import com.xm.linke.face.FaceFeature;

/**
 * Groups the live-view screen and its presenter. Every presenter call that touches a play window
 * takes the window (channel) index.
 */
public class DevMonitorContract {
    public interface IDevMonitorView {
        Context getContext();

        void onLoginResult(boolean result, int errorId);

        /**
         * win is the play window index. The presenter passes errorId 0 when a state change comes
         * without a failure.
         */
        void onPlayState(int win, int state, int errorId);

        void onVideoRateResult(String rate);

        void onLocCapute(String path);

        void onLightCtrlResult(String result);

        void onPlayStateClick();

        void onElectCapacityResult(ElectCapacityBean result);

        void onUpdateFaceFrameView(FaceFeature[] faces, int width, int height);

        void onFeedResult(boolean result, byte[] data, String errorString);

        void onWiFiSignalLevelResult(WifiRouteInfo wifiRouteInfo);
    }

    public interface IDevMonitorPresenter {
        void loginDev();

        void loginDev(String pwd);

        void setChannelId(int chnId);

        /**
         * Must run for a window index before the other per-window calls, which look the window up
         * and otherwise do nothing.
         */
        void initMonitor(int chnId, ViewGroup playView);

        void startMonitor(int chnId, int streamType);

        void stopMonitor(int chnId);

        void destroyMonitor(int chnId);

        int getStreamType(int chnId);

        void changeStream(int chnId);

        void setVideoFullScreen(int chnId, boolean fullScreen);

        void capture(int chnId);

        void captureLast(int chnId);

        void captureloc(int chnId);

        void startRecord(int chnId);

        void stopRecord(int chnId);

        void openVoice(int chnId);

        void closeVoice(int chnId);

        void startSingleIntercomAndSpeak(int chnId);

        void stopIntercom(int chnId);

        void devicePTZControl(int chnId, int command, boolean isStop);

        void addPreset(int chnId, int presetId);

        boolean isOnlyHorizontal();

        boolean isOnlyVertically();

        /**
         * release frees all windows at once; in the presenter, destroy does the same.
         */
        void release();

        void destroy();
    }
}
