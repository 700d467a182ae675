/*
 * Maps view commands onto MonitorManager players kept in channelMap. initMonitor creates and
 * registers a player for a window index. The per-window calls look that index up and do nothing,
 * or return 0 or null, when it is absent. Player callbacks come back through this class as the
 * media listener and are forwarded to the view, keyed by the player's channel. Login runs through
 * DeviceManager with listener objects that call the static helpers here. Those helpers set the
 * login flag and fetch the Wi-Fi signal. destroyMonitor frees one player; release or destroy frees
 * them all.
 */
package com.sylator.xhouse.iot.jiefeng.preview.presenter;

import android.view.View;
import android.view.ViewGroup;

import com.lib.FunSDK;
import com.lib.MsgContent;
import com.lib.sdk.bean.CameraParamBean;
import com.manager.base.BaseManager;
import com.manager.device.DeviceManager;
import com.manager.device.config.DevConfigInfo;
import com.manager.device.config.preset.PresetManager;
import com.manager.device.media.MediaManager;
import com.manager.device.media.attribute.PlayerAttribute;
import com.manager.device.media.monitor.MonitorManager;
import com.manager.path.PathManager;
import com.sylator.xhouse.iot.jiefeng.LogSetResultListener;
import com.sylator.xhouse.iot.jiefeng.preview.listener.DevMonitorContract;
import com.xm.activity.base.XMBasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Live-view presenter: logs into the device, keeps one MonitorManager per play window (keyed by
 * the window index) and runs sound, talk, capture, record, stream type and PTZ on the chosen
 * window. Play state, failures and the stream rate go back to the view.
 */
public class DevMonitorPresenter extends XMBasePresenter implements DevMonitorContract.IDevMonitorPresenter,
        MediaManager.OnMediaManagerListener {
    private final DevMonitorContract.IDevMonitorView view;
    /**
     * Keyed by window index. A player stays here from initMonitor until destroyMonitor or release
     * removes it.
     */
    private final HashMap<Integer, MonitorManager> channelMap = new HashMap<>();
    private int channelId;
    private boolean isLogin;
    private boolean onlyHorizontal;
    private boolean onlyVertically;
    private CameraParamBean cameraParamBean;
    private PresetManager presetManager;

    public DevMonitorPresenter(DevMonitorContract.IDevMonitorView view) {
        this.view = view;
    }

    /**
     * Static accessor that gives the callback classes the private view.
     */
    public static DevMonitorContract.IDevMonitorView getView(DevMonitorPresenter presenter) {
        return presenter.view;
    }

    public static HashMap<Integer, MonitorManager> getChannelMap(DevMonitorPresenter presenter) {
        return presenter.channelMap;
    }

    /**
     * After a login the device is asked for its Wi-Fi signal, which the view shows.
     */
    public static void onLoginSuccess(DevMonitorPresenter presenter) {
        // The flag is set before the Wi-Fi request is sent, so it reflects the login whatever that
        // request returns.
        presenter.isLogin = true;
        DevConfigInfo info = DevConfigInfo.create(new WifiSignalListener(presenter));
        info.setJsonName("WifiRouteInfo");
        // The request is sent with channel -1 rather than a window index, and WifiSignalListener
        // receives the answer.
        info.setChnId(-1);
        DeviceManager.getInstance().getDevConfigManager(presenter.getDevId()).getDevConfig(info);
    }

    /**
     * The device answered yes to a wake-up: it can be logged into now.
     */
    public static void onBooleanResult(DevMonitorPresenter presenter) {
        presenter.loginDev();
    }

    public static void updateCameraParam(DevMonitorPresenter presenter, CameraParamBean cameraParamBean) {
        presenter.cameraParamBean = cameraParamBean;
    }

    @Override
    public BaseManager getManager() {
        return DeviceManager.getInstance();
    }

    @Override
    public void loginDev() {
        // Uses the DeviceManager overload that takes no user or password; LoginListener handles
        // the result.
        DeviceManager.getInstance().loginDev(getDevId(), new LoginListener(this));
    }

    @Override
    public void loginDev(String pwd) {
        // Logs in as user admin with the given password; LoginErrorLogListener handles the result.
        DeviceManager.getInstance().loginDev(getDevId(), "admin", pwd, new LoginErrorLogListener(this));
    }

    @Override
    public void setChannelId(int chnId) {
        this.channelId = chnId;
    }

    @Override
    public void initMonitor(int chnId, ViewGroup playView) {
        // Creates a player bound to the view group and the device. This class becomes its media
        // listener, so play-state and failure callbacks below arrive here carrying the player's
        // channel.
        MonitorManager monitorManager = DeviceManager.getInstance().createMonitorPlayer(playView, getDevId());
        monitorManager.setChnId(chnId);
        monitorManager.setOnMediaManagerListener(this);
        monitorManager.setOnFrameInfoListener(new FrameInfoListener(this));
        // The player is registered under the same index passed to setChnId, so later calls with
        // chnId find this player.
        channelMap.put(chnId, monitorManager);
    }

    @Override
    public void startMonitor(int chnId, int streamType) {
        MonitorManager monitorManager = channelMap.get(chnId);
        if (monitorManager != null) {
            // The stream type is set on the attribute before startMonitor, so play opens that
            // stream.
            monitorManager.getPlayerAttribute().setStreamType(streamType);
            monitorManager.startMonitor();
        }
    }

    @Override
    public void stopMonitor(int chnId) {
        MonitorManager monitorManager = channelMap.get(chnId);
        if (monitorManager != null) {
            monitorManager.stopPlay();
        }
    }

    @Override
    public void destroyMonitor(int chnId) {
        // remove both looks the player up and unregisters it, so a second destroyMonitor for the
        // same index finds nothing and does nothing.
        MonitorManager monitorManager = channelMap.remove(chnId);
        if (monitorManager != null) {
            monitorManager.destroyPlay();
        }
    }

    @Override
    public int getStreamType(int chnId) {
        MonitorManager monitorManager = channelMap.get(chnId);
        // An unknown window reports 0, the same value as the main stream.
        return monitorManager == null ? 0 : monitorManager.getPlayerAttribute().getStreamType();
    }

    /**
     * Switches the window between the main (0) and the sub (1) stream and plays it again.
     */
    @Override
    public void changeStream(int chnId) {
        MonitorManager monitorManager = channelMap.get(chnId);
        if (monitorManager != null) {
            PlayerAttribute attribute = monitorManager.getPlayerAttribute();
            // Example: type 0 becomes 1 and 1 becomes 0. Any other value also becomes 0, since
            // only 0 maps to 1.
            attribute.setStreamType(attribute.getStreamType() == 0 ? 1 : 0);
            // The new type is only used when play opens again, so the player is stopped and then
            // started.
            monitorManager.stopPlay();
            monitorManager.startMonitor();
        }
    }

    @Override
    public void setVideoFullScreen(int chnId, boolean fullScreen) {
        MonitorManager monitorManager = channelMap.get(chnId);
        if (monitorManager != null) {
            monitorManager.getPlayerAttribute().setVideoFullScreen(fullScreen);
        }
    }

    /**
     * Saves a picture of the window in the photo folder.
     */
    @Override
    public void capture(int chnId) {
        snap(chnId, PathManager.getInstance(view.getContext()).getPathForPhoto(view.getContext()));
    }

    /**
     * Saves the window's last frame as the device's cover picture, shown while the next live view
     * loads.
     */
    @Override
    public void captureLast(int chnId) {
        MonitorManager monitorManager = channelMap.get(chnId);
        if (monitorManager != null) {
            // The file is named after the device id, so each new cover replaces the one saved
            // before it.
            String fileName = PathManager.getInstance(view.getContext()).getImagePath() + getDevId() + ".jpg";
            FunSDK.MediaGetThumbnail(monitorManager.getPlayerAttribute().getPlayHandle(), fileName, 0);
        }
    }

    /**
     * Saves a picture of the window in the temporary capture folder and hands its path to the
     * view.
     */
    @Override
    public void captureloc(int chnId) {
        // snap returns null when the window is unknown or the snapshot failed, so only a written
        // file's path reaches the view.
        String path = snap(chnId, PathManager.getInstance(view.getContext()).tempCaptures);
        if (path != null) {
            view.onLocCapute(path);
        }
    }

    /**
     * Snaps the window into the folder; returns the file, or null when nothing was saved.
     */
    private String snap(int chnId, String folder) {
        MonitorManager monitorManager = channelMap.get(chnId);
        if (monitorManager == null) {
            return null;
        }
        // The name is the folder followed by the millisecond time and .jpg. The folder is joined
        // directly, so it must end with a separator.
        String fileName = folder + System.currentTimeMillis() + ".jpg";
        int result = FunSDK.MediaSnapImage(monitorManager.getPlayerAttribute().getPlayHandle(), fileName, 0);
        // A negative SDK result is an error. The view then gets the window's current play state
        // with that result as errorId.
        if (result < 0) {
            view.onPlayState(chnId, monitorManager.getPlayerAttribute().getPlayState(), result);
            return null;
        }
        // On success the player is marked with the saved-picture state instead of the view being
        // called directly.
        monitorManager.setPlayState(PlayerAttribute.E_STATE_SAVE_PIC_FILE_S);
        return fileName;
    }

    @Override
    public void startRecord(int chnId) {
        MonitorManager monitorManager = channelMap.get(chnId);
        if (monitorManager != null) {
            PlayerAttribute attribute = monitorManager.getPlayerAttribute();
            String fileName = PathManager.getInstance(view.getContext()).getPathForVideo(view.getContext())
                    + System.currentTimeMillis() + ".mp4";
            // The recording flag and file name are stored only when the SDK accepted the start
            // (result 0 or more), so stopRecord acts only on a recording that started.
            if (FunSDK.MediaStartRecord(attribute.getPlayHandle(), fileName, 0) >= 0) {
                attribute.setRecord(true);
                attribute.setRecordFileName(fileName);
            }
        }
    }

    @Override
    public void stopRecord(int chnId) {
        MonitorManager monitorManager = channelMap.get(chnId);
        if (monitorManager != null && monitorManager.getPlayerAttribute().isRecord()) {
            PlayerAttribute attribute = monitorManager.getPlayerAttribute();
            // The flag is cleared before the stop call, so the window counts as not recording
            // whatever the stop returns. Only a successful stop sets the saved-record state.
            attribute.setRecord(false);
            if (FunSDK.MediaStopRecord(attribute.getPlayHandle(), 0) >= 0) {
                monitorManager.setPlayState(PlayerAttribute.E_STATE_SAVE_RECORD_FILE_S);
            }
        }
    }

    @Override
    public void openVoice(int chnId) {
        MonitorManager monitorManager = channelMap.get(chnId);
        if (monitorManager != null) {
            monitorManager.openVoiceBySound();
        }
    }

    @Override
    public void closeVoice(int chnId) {
        MonitorManager monitorManager = channelMap.get(chnId);
        if (monitorManager != null) {
            monitorManager.closeVoiceBySound();
        }
    }

    /**
     * Half-duplex talk: the phone speaks while the button is held.
     */
    @Override
    public void startSingleIntercomAndSpeak(int chnId) {
        MonitorManager monitorManager = channelMap.get(chnId);
        if (monitorManager != null) {
            monitorManager.startTalkByHalfDuplex(view.getContext());
        }
    }

    @Override
    public void stopIntercom(int chnId) {
        MonitorManager monitorManager = channelMap.get(chnId);
        if (monitorManager != null) {
            monitorManager.stopTalkByHalfDuplex();
        }
    }

    /**
     * Turns the camera: command 0 up, 1 down, 2 left, 3 right; isStop ends the move.
     */
    @Override
    public void devicePTZControl(int chnId, int command, boolean isStop) {
        MonitorManager monitorManager = channelMap.get(chnId);
        if (monitorManager != null) {
            // The player's own media handle is the message target. isStop becomes 1 to end the
            // move and 0 to start it.
            FunSDK.DevPTZControl(monitorManager.handleForMediaManager, getDevId(), chnId, command, isStop ? 1 : 0, 4, 0);
        }
    }

    @Override
    public void addPreset(int chnId, int presetId) {
        // The PresetManager is created on first use and then kept. Its results go only to a
        // LogSetResultListener, not to the view.
        if (presetManager == null) {
            presetManager = new PresetManager(getDevId(), new LogSetResultListener());
        }
        presetManager.addPreset(chnId, presetId);
    }

    @Override
    public boolean isOnlyHorizontal() {
        return onlyHorizontal;
    }

    @Override
    public boolean isOnlyVertically() {
        return onlyVertically;
    }

    /**
     * Stops and frees every window.
     */
    @Override
    public void release() {
        // Each player is destroyed before the map is cleared. isLogin is reset, so only a later
        // login sets it again.
        for (Map.Entry<Integer, MonitorManager> entry : channelMap.entrySet()) {
            entry.getValue().destroyPlay();
        }
        channelMap.clear();
        isLogin = false;
    }

    @Override
    public void destroy() {
        release();
    }

    @Override
    public void onMediaPlayState(PlayerAttribute attribute, int state) {
        // The window index is the player's channel, set in initMonitor. errorId 0 marks a normal
        // state change.
        view.onPlayState(attribute.getChnnel(), state, 0);
    }

    @Override
    public void onFailed(PlayerAttribute attribute, int msgId, int errorId) {
        // The state reported is the player's current one, paired with the SDK error id.
        view.onPlayState(attribute.getChnnel(), attribute.getPlayState(), errorId);
    }

    @Override
    public void onShowRateAndTime(PlayerAttribute attribute, boolean isShowTime, String time, long rate) {
        // Integer division by 1024. Example: 153600 shows as 150KB/S, and any rate under 1024
        // shows as 0KB/S.
        view.onVideoRateResult(rate / 1024 + "KB/S");
    }

    @Override
    public void onVideoBufferEnd(PlayerAttribute attribute, MsgContent msgContent) {
    }

    @Override
    public void onPlayStateClick(View v) {
        view.onPlayStateClick();
    }
}
