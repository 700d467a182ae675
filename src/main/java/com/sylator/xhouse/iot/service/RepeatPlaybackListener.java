/*
 * A completion listener that counts plays in the JMPushReceiver's shared playCount field. It
 * restarts the player until the count reaches 4, then lets the receiver release the player.
 */
package com.sylator.xhouse.iot.service;

import android.media.MediaPlayer;
import android.util.Log;

import util.LogUtils2;

/**
 * 播放完成监听器，按次数重复播放
 */
public final class RepeatPlaybackListener implements MediaPlayer.OnCompletionListener {
    final JMPushReceiver pushReceiver;

    public RepeatPlaybackListener(JMPushReceiver jmPushReceiver) {
        this.pushReceiver = jmPushReceiver;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        pushReceiver.playCount++;
        LogUtils2.appendAndLog(new StringBuilder("已播放次数："), pushReceiver.playCount, "MediaPlayer");
        // If playCount starts at 0, completions one to three raise it to 1, 2 and 3 and restart
        // playback. The fourth completion raises it to 4 and releases the player.
        if (pushReceiver.playCount < 4) {
            // 未达到次数，继续播放
            mp.start();
        } else {
            // 达到次数，停止播放
            pushReceiver.releaseMediaPlayer();
            Log.d("MediaPlayer", "已播放3次，停止播放");
        }
    }
}
