/*
 * Starts native playback for the camera window on a worker thread: it initialises the native
 * player, binds it to the surface of the window's video view, then starts it on the window's
 * channel at BaseP2PviewActivity.mVideoFrameRate, in that order. Any exception is printed and
 * playback does not start.
 */
package com.sylator.xhouse.iot.popwindow;

import com.p2p.core.BaseP2PviewActivity;
import com.p2p.core.MediaPlayer;

public final class StartPlaybackTask implements Runnable {
    final MediaPlayer player;
    final P2PEventReceiver p2pEventReceiver;

    public StartPlaybackTask(P2PEventReceiver p2pEventReceiver, MediaPlayer player) {
        this.p2pEventReceiver = p2pEventReceiver;
        this.player = player;
    }

    public void run() {
        try {
            MediaPlayer.nativeInit(player);
            player.setDisplay(CameraPopWindow.getChannelId(p2pEventReceiver.cameraPopWindow),
                    p2pEventReceiver.cameraPopWindow.pView.getHolder().getSurface());
            player.start(CameraPopWindow.getChannelId(p2pEventReceiver.cameraPopWindow),
                    BaseP2PviewActivity.mVideoFrameRate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
