/*
 * Runs live viewing of one device channel through FunSDK and wraps a TalkManager, created on first
 * use, for intercom. startMonitor opens a real-play handle and keeps it in playerAttribute, and
 * startGetRealTimeStream and closeGetRealTimeStream use that same handle slot for raw stream
 * return. Each talk method first calls initTalk, which builds the TalkManager once from talkType
 * and the channel, and then forwards to it. Talk results come back through the TalkManager
 * callbacks and are passed on to talkListener. OnFunSDKResult handles thumbnail, fluency,
 * play-state and recording messages before handing every message to the base class.
 */
package com.manager.device.media.monitor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;

import com.lib.FunSDK;
import com.lib.MsgContent;
import com.lib.sdk.bean.StringUtils;
import com.manager.device.media.MediaManager;
import com.manager.device.media.TalkManager;
import com.manager.device.media.attribute.PlayerAttribute;
import com.manager.device.media.audio.OnAudioDecibelListener;

import java.io.File;

import app.monitor.MonitorFluencyTask;

public class MonitorManager extends MediaManager implements MonitorManagerInterface {

    /**
     * Set these before the first talk call, because only initTalk reads them to choose the IPC
     * flag and channel id.
     */
    public static final int TALK_TYPE_DEV = 0;
    public static final int TALK_TYPE_CHN = 1;
    public static final int TALK_TYPE_BROADCAST = 2;

    /**
     * Read only when initTalk creates the TalkManager, so changing it later does not affect a
     * TalkManager that already exists.
     */
    public int talkType;

    /**
     * Stays null until initTalk runs with a non-null context, which is why every talk method
     * checks it first.
     */
    public TalkManager talkManager;

    public MonitorManager(ViewGroup viewGroup, PlayerAttribute attribute) {
        super(viewGroup, attribute);
    }

    /**
     * Copied into the TalkManager only when it is created, so a listener set after the first talk
     * call does not reach it.
     */
    public OnAudioDecibelListener audioDecibelListener;
    /**
     * When this is non-empty, message 5517 saves a thumbnail of the sending stream to this path.
     */
    public String thumbnailFileName;
    public boolean realTimeEnable;

    @Override
    public void setTalkType(int talkType)
    {
        this.talkType = talkType;
    }

    @Override
    public void startMonitor()
    {
        // Runs before the null check, so this preparation happens even when nothing can be
        // started.
        beforeStartMedia();

        if (playerAttribute == null)
        {
            return;
        }

        // A zero handle means no stream is open, so a new real play is started; any other handle
        // is passed to MediaPause and the state is set to 0.
        if (playerAttribute.getPlayHandle() == 0)
        {
            int handle = FunSDK.MediaRealPlay(handleForMediaManager, playerAttribute.getDevId(),
                    playerAttribute.getChnnel(), playerAttribute.getStreamType(), surfaceForGl, 0);

            // The drawIconGlEngineMode value picks the attributes for the new handle: mode 1 sets
            // 10015 to 0 and 10014 to handleForMediaManager, mode 2 sets 10016, and any other
            // value sets 10015 to 1.
            if (drawIconGlEngineMode == 1)
            {
                // 将播放句柄与handleForMediaManager关联
                FunSDK.SetIntAttr(handle, 10015, 0);

                FunSDK.SetIntAttr(handle, 10014, handleForMediaManager);
            } else if (drawIconGlEngineMode == 2)
            {
                FunSDK.SetIntAttr(handle, 10016, handleForMediaManager);
            } else
            {
                FunSDK.SetIntAttr(handle, 10015, 1);
            }

            FunSDK.SetIntAttr(handle, 10012, 100);
            // Storing the handle lets later pause and close calls find it; it also blocks
            // startGetRealTimeStream, which opens only while the slot is 0.
            playerAttribute.setPlayHandle(handle);

            setPlayState(28);
        } else
        {
            FunSDK.MediaPause(playerAttribute.getPlayHandle(), 0, 0);
            setPlayState(0);
        }
    }

    @Override
    public void destroyTalk()
    {
        if (talkManager != null)
        {
            // The thread is stopped before the stop command is sent, and talkManager is kept
            // rather than cleared, so later talk calls reuse it.
            talkManager.stopTalkThread();
            talkManager.sendStopTalkCommand();
        }
    }

    @Override
    public void doubleDirectionSound(Context context, boolean isSound)
    {
        // isSound maps to volume 100 or 0 and is also recorded on playerAttribute.
        initTalk(context);
        if (talkManager != null)
        {
            if (playerAttribute != null)
            {
                playerAttribute.setSound(isSound);
            }
            talkManager.doubleDirectionSound(isSound ? 100 : 0);
        }
    }

    @Override
    public void doubleDirectionUploadTalk(Context context, boolean upload)
    {
        initTalk(context);
        if (talkManager != null)
        {
            talkManager.uploadTalk(upload);
        }
    }

    @Override
    public TalkManager getTalkManager()
    {
        return talkManager;
    }

    public int getTalkType()
    {
        return talkType;
    }

    public void initTalk(Context context)
    {
        // Builds the manager only once; with a null context it stays null and the calling method
        // does nothing.
        if (talkManager == null && context != null)
        {
            talkManager = new TalkManager(context, getDevId(), this);
            if (talkType == MonitorManager.TALK_TYPE_DEV)
            {
                // TALK_TYPE_DEV clears the IPC flag, TALK_TYPE_CHN talks on the player's channel,
                // and broadcast uses channel -1; any other talkType leaves the TalkManager
                // defaults.
                talkManager.setIPCTalk(false);
            } else if (talkType == MonitorManager.TALK_TYPE_CHN)
            {
                talkManager.setIPCTalk(true);
                // Needs playerAttribute to be non-null at this point.
                talkManager.setChnId(playerAttribute.getChnnel());
            } else if (talkType == MonitorManager.TALK_TYPE_BROADCAST)
            {
                talkManager.setIPCTalk(true);
                talkManager.setChnId(-1);
            }
            if (audioDecibelListener != null)
            {
                talkManager.setAudioDecibelListener(audioDecibelListener);
            }
        }
    }

    @Override
    public boolean isTalking()
    {
        if (talkManager != null)
        {
            return talkManager.isTalking();
        } else
        {
            return false;
        }
    }

    @Override
    public void onStartTalkResult(int result)
    {
        // These callbacks come from TalkManager, and each one is dropped when no talkListener has
        // been set.
        if (talkListener != null)
        {
            talkListener.onStartTalkResult(result);
        }
    }

    @Override
    public void onStopTalkResult(int result)
    {
        if (talkListener != null)
        {
            talkListener.onStopTalkResult(result);
        }
    }

    @Override
    public void onTalkDisconnect()
    {
        if (talkListener != null)
        {
            talkListener.onTalkDisconnect();
        }
    }

    @Override
    public void onVoiceOperateResult(int msgId, int result)
    {
        if (talkListener != null)
        {
            talkListener.onVoiceOperateResult(msgId, result);
        }
    }

    public void setOnAudioDecibelListener(OnAudioDecibelListener audioDecibelListener1) {
        this.audioDecibelListener = audioDecibelListener1;
    }

    @Override
    public void setRealTimeEnable(boolean enable)
    {
        this.realTimeEnable = enable;
    }

    @Override
    public void setSaveThumbnailFileName(String fileName)
    {
        thumbnailFileName = fileName;
    }

    @Override
    public void setSaveThumbnailPath(String path)
    {
        // Replaces any name given to setSaveThumbnailFileName; for example, path "/sdcard/thumb",
        // device "abc" and channel 0 give "/sdcard/thumb/abc_0.jpg".
        thumbnailFileName = (new StringBuilder()).append(path).append(File.separator).
                append(playerAttribute.getDevId()).append("_").append(playerAttribute.getChnnel()).append(".jpg").toString();
    }

    public TalkManager.OnTalkListener talkListener;

    public void setTalkListener(TalkManager.OnTalkListener talkListener) {
        this.talkListener = talkListener;
    }

    @Override
    public void startTalkByDoubleDirection(Context context, boolean enable)
    {
        initTalk(context);
        // Device sound is closed before talking starts.
        closeVoiceBySound();

        if (talkManager != null)
        {
            talkManager.startTalkByDoubleDirection();
        }
    }

    @Override
    public void startTalkByHalfDuplex(Context context)
    {
        initTalk(context);
        closeVoiceBySound();

        if (talkManager != null)
        {
            talkManager.startTalkByHalfDuplex();
        }
    }

    @Override
    public void stopTalkByDoubleDirection()
    {
        if (talkManager != null)
        {
            talkManager.stopTalkByDoubleDirection();
        }
    }

    @Override
    public void stopTalkByHalfDuplex()
    {
        if (playerAttribute != null)
        {
            // The sound flag is restored before the half-duplex talk is stopped.
            playerAttribute.setSound(true);
        }

        if (talkManager != null)
        {
            talkManager.stopTalkByHalfDuplex();
        }
    }

    @Override
    public void uploadTalk(boolean upload)
    {
        if (talkManager != null)
        {
            talkManager.uploadTalk(upload);
        }
    }

    @Override
    public int OnFunSDKResult(Message msg, MsgContent msgContent)
    {
        if (msg.what == 5517)
        {
            if (!StringUtils.isStringNULL(thumbnailFileName))
            {
                FunSDK.MediaGetThumbnail(msgContent.sender, thumbnailFileName, -1);
            }
        } else if (msg.what == 5501)
        {
            // When message 5501 has arg1 >= 0 and arg3 == 2, a MonitorFluencyTask is posted on a
            // new main-looper Handler.
            if (msg.arg1 >= 0 && msgContent.arg3 == 2)
            {
                // run the task on the main thread one second later
                Handler handler1 = new Handler(Looper.getMainLooper());
                handler1.postDelayed(new MonitorFluencyTask(this), 1000);
            }
        } else if (msg.what == 5537)
        {
            setPlayState(2);
        } else if (msg.what == 5528)
        {
            // Messages 5528 and 5529 reach the listener only when it implements
            // OnSaveRealStreamDataListener, and 5529 passes arg1 as the file size.
            if (onMediaManagerListener != null && (onMediaManagerListener instanceof OnSaveRealStreamDataListener))
            {
                ((OnSaveRealStreamDataListener) onMediaManagerListener).onStartSave();
            }
        } else if (msg.what == 5529)
        {
            if (onMediaManagerListener != null && (onMediaManagerListener instanceof OnSaveRealStreamDataListener))
            {
                ((OnSaveRealStreamDataListener) onMediaManagerListener).onSaveFileSize(msg.arg1);
            }
        }
        // Every message, whether or not it was handled above, is also passed to the base class.
        return super.OnFunSDKResult(msg, msgContent);
    }

    @Override
    public void startGetRealTimeStream()
    {
        // Opens only when the shared handle slot is empty, so it cannot run alongside
        // startMonitor.
        if (playerAttribute != null && playerAttribute.getPlayHandle() == 0)
        {
            String devId = playerAttribute.getDevId();
            int channelId = playerAttribute.getChnnel();
            int channelType = playerAttribute.getStreamType();
            int handle = FunSDK.DevReturnRealStream(handleForMediaManager, devId, channelId, channelType, 0);
            playerAttribute.setPlayHandle(handle);
        }
    }

    @Override
    public void closeGetRealTimeStream()
    {
        if (playerAttribute != null && playerAttribute.getPlayHandle() != 0)
        {
            FunSDK.DevCloseReturnRealStream(playerAttribute.getPlayHandle());
            // Resetting the handle to 0 lets the next startMonitor or startGetRealTimeStream open
            // a fresh handle.
            playerAttribute.setPlayHandle(0);
            setPlayState(4);
        }
    }

    @Override
    public void saveRealTimeStream(String saveFileName, int fileLengthM, int audioFormat, String floder, int frameRate)
    {
        // Uses the manager handle, not the play handle.
        FunSDK.DevSaveRealTimeStream(handleForMediaManager, saveFileName, fileLengthM, audioFormat, floder, frameRate);
    }
}
