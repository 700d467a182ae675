/*
 * Plays a local record file through FunSDK. The native play handle is kept in the shared player
 * attribute, so seeking and restarting act on the same session, and a zero handle means no session
 * is open.
 */
package com.manager.device.media.playback;

import android.view.ViewGroup;

import com.lib.FunSDK;
import com.lib.sdk.bean.StringUtils;
import com.manager.device.media.MediaManager;
import com.manager.device.media.attribute.PlayerAttribute;

public class LocalRecordManager extends MediaManager {

    public LocalRecordManager(ViewGroup varLayout, PlayerAttribute attribute) {
        super(varLayout,attribute);
    }

    public void seekToTime(int position) {
        if(playerAttribute == null){
            return;
        }
        // Locking on the attribute keeps the handle from changing between the check and the seek;
        // with no open session the player is reset instead.
        synchronized (playerAttribute) {
            if (playerAttribute.getPlayHandle() != 0){
                FunSDK.MediaSeekToTime(playerAttribute.getPlayHandle(), position, 0,
                        0);
            }else {
                resetPlayer();
            }
        }
    }

    public void start(String path) {
        resetPlayer();
        if(playerAttribute != null) {
            // stopPlay is called only when the path differs from the stored name, so starting the
            // same file again keeps its handle.
            if (!StringUtils.contrast(path, playerAttribute.getRecordFileName())) {
                stopPlay();
            }
        }
        playerAttribute.setRecordFileName(path);
        if (playerAttribute.getPlayHandle() != 0) {
            // 处于暂停播放状态
            pausePlay();
        } else {
            // 重新打开一个播放录像
            if (playerAttribute.getRecordFileName() == null) {
                return;
            }
            int handle = FunSDK.MediaLocRecordPlay(handleForMediaManager, playerAttribute.getRecordFileName(), surfaceForGl,
                    0);
            // The handle is stored before the integer attribute is set on it, so later seek and
            // pause calls reach this session.
            playerAttribute.setPlayHandle(handle);
            FunSDK.SetIntAttr(handle,
                    10012, 100);
        }
    }
}
