/*
 * Base for players that draw into a SurfaceView added to the given layout. Subclasses fix the
 * attribute type T and the listener type L. The attribute holds the device, channel, play handle,
 * sound, record flag and state. Control methods call FunSDK on that handle and report the state
 * through setPlayState. SDK results arrive at OnFunSDKResult through the id from FunSDK.GetId, and
 * destroyPlay releases that id. Clicks on the surface go to PlayStateClickListener.
 */
package com.manager.device.media;

import android.os.Message;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lib.FunSDK;
import com.lib.IFunSDKResult;
import com.lib.MsgContent;
import com.lib.sdk.struct.SDK_FishEyeFrame;
import com.manager.device.media.attribute.PlayerAttribute;

/**
 * 媒体播放管理基类：在所给的布局里放一个播放窗口，按播放属性开关声音、暂停、停止并把状态回调给监听者
 */
public abstract class MediaManager<T extends PlayerAttribute, L extends MediaManager.OnMediaManagerListener> implements IFunSDKResult {

    /**
     * May be null. Then no surface is created, and beforeStartMedia does nothing.
     */
    public final ViewGroup playLayout;
    public T playerAttribute;
    public L listener;
    /**
     * After setOnMediaManagerListener this holds the same object as listener. Callbacks in this
     * class go through this field, while listener keeps the subtype L.
     */
    public OnMediaManagerListener onMediaManagerListener;
    public OnFrameInfoListener onFrameInfoListener;
    public OnRecordClipTimingListener onRecordClipTimingListener;
    /**
     * 录像片段计时（秒）
     */
    public int recordClipTiming;
    /**
     * 接收SDK消息的id
     */
    public final int handleForMediaManager;
    /**
     * 播放窗口
     */
    public SurfaceView surfaceForGl;
    /**
     * 0 普通绘制，1/2 与其他播放共用绘图引擎
     */
    public int drawIconGlEngineMode;

    // 连接中的进度显示
    public View activeTarget;
    /**
     * Set back to 0 whenever setProgressVisible hides the progress.
     */
    public int progress;
    public TextView progressText;
    public String progressPrefix = "";
    public boolean working;
    public boolean started;

    public MediaManager(ViewGroup playLayout, T attribute) {
        this.playLayout = playLayout;
        this.playerAttribute = attribute;
        // Registered before any play starts, so results for this player reach OnFunSDKResult.
        this.handleForMediaManager = FunSDK.GetId(0, this);
        if (playLayout != null) {
            surfaceForGl = new SurfaceView(playLayout.getContext());
            // The surface fills the whole layout.
            playLayout.addView(surfaceForGl, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            surfaceForGl.setOnClickListener(new PlayStateClickListener(this));
        }
    }

    public void setOnMediaManagerListener(L listener) {
        this.listener = listener;
        this.onMediaManagerListener = listener;
    }

    public void setOnFrameInfoListener(OnFrameInfoListener onFrameInfoListener) {
        this.onFrameInfoListener = onFrameInfoListener;
    }

    public String getDevId() {
        // A missing attribute gives null.
        return playerAttribute != null ? playerAttribute.getDevId() : null;
    }

    public void setDevId(String devId) {
        if (playerAttribute != null) {
            playerAttribute.setDevId(devId);
        }
    }

    /**
     * Returns the raw type so calls can be chained. Without an attribute nothing changes.
     */
    public MediaManager setChnId(int chnId) {
        if (playerAttribute != null) {
            playerAttribute.setChnnel(chnId);
        }
        return this;
    }

    public T getPlayerAttribute() {
        return playerAttribute;
    }

    public int getPlayState() {
        // A missing attribute reads as uninitialised.
        return playerAttribute != null ? playerAttribute.getPlayState() : PlayerAttribute.E_STATE_UNINIT;
    }

    /**
     * 开始播放前：显示播放窗口
     */
    public void beforeStartMedia() {
        if (surfaceForGl != null) {
            surfaceForGl.setVisibility(View.VISIBLE);
            // Records the surface that was just shown.
            activeTarget = surfaceForGl;
        }
    }

    /**
     * 记下播放状态并告知监听者
     */
    public void setPlayState(int state) {
        // The attribute is written first, so a listener reading it sees the new state. The
        // listener is still called with a null attribute when none is set.
        if (playerAttribute != null) {
            playerAttribute.setPlayState(state);
        }
        if (onMediaManagerListener != null) {
            onMediaManagerListener.onMediaPlayState(playerAttribute, state);
        }
    }

    /**
     * 暂停与继续：播放中则暂停，暂停中则继续
     */
    public void pausePlay() {
        // A handle of 0 means nothing is open, so neither the SDK nor the state is touched.
        if (playerAttribute == null || playerAttribute.getPlayHandle() == 0) {
            return;
        }
        // A paused player gets MediaPause with 0 and becomes PLAY. Any other state, including
        // STOP, gets 1 and becomes PAUSE.
        if (playerAttribute.getPlayState() == PlayerAttribute.E_STATE_PAUSE) {
            FunSDK.MediaPause(playerAttribute.getPlayHandle(), 0, 0);
            setPlayState(PlayerAttribute.E_STATE_PlAY);
        } else {
            FunSDK.MediaPause(playerAttribute.getPlayHandle(), 1, 0);
            setPlayState(PlayerAttribute.E_STATE_PAUSE);
        }
    }

    public void stopPlay() {
        if (playerAttribute == null) {
            return;
        }
        if (playerAttribute.getPlayHandle() != 0) {
            FunSDK.MediaStop(playerAttribute.getPlayHandle());
            // Zeroing the handle makes a later stop, pause or reset skip the SDK call. The steps
            // below run even when no handle was open.
            playerAttribute.setPlayHandle(0);
        }
        playerAttribute.setRecord(false);
        setProgressVisible(false);
        setPlayState(PlayerAttribute.E_STATE_STOP);
    }

    /**
     * 停止播放并释放消息id
     */
    public void destroyPlay() {
        // stopPlay runs while the listener is still set, so the STOP state reaches it before the
        // listener fields are cleared and the SDK id is released.
        stopPlay();
        FunSDK.UnRegUser(handleForMediaManager);
        onMediaManagerListener = null;
        listener = null;
    }

    /**
     * 重置播放：关闭已打开的播放句柄，状态回到未初始化
     */
    public void resetPlayer() {
        if (playerAttribute == null) {
            return;
        }
        if (playerAttribute.getPlayHandle() != 0) {
            FunSDK.MediaStop(playerAttribute.getPlayHandle());
            playerAttribute.setPlayHandle(0);
        }
        // Unlike stopPlay, this writes UNINIT straight to the attribute. No listener is called,
        // and the record flag and progress are left as they are.
        playerAttribute.setPlayState(PlayerAttribute.E_STATE_UNINIT);
    }

    public void openVoiceBySound() {
        if (playerAttribute != null) {
            playerAttribute.setSound(true);
            // Volume 100 turns sound on, and 0 in closeVoiceBySound turns it off. The SDK call is
            // made even when the handle is 0.
            FunSDK.MediaSetSound(playerAttribute.getPlayHandle(), 100, 0);
        }
    }

    public void closeVoiceBySound() {
        if (playerAttribute != null) {
            playerAttribute.setSound(false);
            FunSDK.MediaSetSound(playerAttribute.getPlayHandle(), 0, 0);
        }
    }

    public void setProgressVisible(boolean visible) {
        if (progressText != null) {
            progressText.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // Hiding resets progress even without a text view. Showing keeps the current value.
        if (!visible) {
            progress = 0;
        }
    }

    /**
     * 5500 开始缓冲，5501 开始播放，5502 出错，5503 播放信息（码流、时间）
     */
    @Override
    public int OnFunSDKResult(Message msg, MsgContent msgContent) {
        // Any negative arg1 goes to onFailed with the message id and error, whatever the message.
        // The play state is not changed.
        if (msg.arg1 < 0) {
            if (onMediaManagerListener != null) {
                onMediaManagerListener.onFailed(playerAttribute, msg.what, msg.arg1);
            }
            return 0;
        }
        // 5501 hides progress and reports PLAY. 5503 passes the string as time and arg2 as rate,
        // always with isShowTime true. 5516 forwards the content. Other ids are ignored.
        switch (msg.what) {
            case 5501:
                setProgressVisible(false);
                setPlayState(PlayerAttribute.E_STATE_PlAY);
                break;
            case 5503:
                if (onMediaManagerListener != null) {
                    onMediaManagerListener.onShowRateAndTime(playerAttribute, true, msgContent.str, msg.arg2);
                }
                break;
            case 5516:
                if (onMediaManagerListener != null) {
                    onMediaManagerListener.onVideoBufferEnd(playerAttribute, msgContent);
                }
                break;
            default:
                break;
        }
        return 0;
    }

    public interface OnMediaManagerListener {

        void onMediaPlayState(PlayerAttribute attribute, int state);

        void onFailed(PlayerAttribute attribute, int msgId, int errorId);

        void onShowRateAndTime(PlayerAttribute attribute, boolean isShowTime, String time, long rate);

        void onVideoBufferEnd(PlayerAttribute attribute, MsgContent msgContent);

        void onPlayStateClick(View view);
    }

    /**
     * Adds the result of a search to the media callbacks.
     */
    public interface OnRecordManagerListener extends OnMediaManagerListener {

        /**
         * @param data 查询结果，失败为null
         */
        void searchResult(PlayerAttribute attribute, Object data);
    }

    public interface OnFrameInfoListener {

        void onFrameInfo(PlayerAttribute attribute, SDK_FishEyeFrame info);
    }

    public interface OnRecordClipTimingListener {

        void onTiming(int time);
    }
}
