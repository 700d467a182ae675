/*
 * Routes camera-session and screen broadcasts to the owning CameraPopWindow and updates its shared
 * view, light state and icons. An accept sets up the video view and opens audio on the window's
 * channel. A ready event starts the stream and, after a delay, hides the default image. A
 * screen-off event ends the channel and closes the window. A window-ready event starts playback
 * off the main thread.
 */
package com.sylator.xhouse.iot.popwindow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.p2p.core.MediaPlayer;
import com.p2p.core.P2PHandler;
import com.sylator.xhouse.iot.R;

public final class P2PEventReceiver extends BroadcastReceiver {
    final CameraPopWindow cameraPopWindow;

    public P2PEventReceiver(CameraPopWindow cameraPopWindow) {
        this.cameraPopWindow = cameraPopWindow;
    }

    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(CameraPopWindow.P2P_ACCEPT)) {
            // Index 0 carries the view type and index 1 the scale, so the array needs at least two
            // elements.
            int[] param = intent.getIntArrayExtra("type");
            cameraPopWindow.pView.setType(param[0]);
            cameraPopWindow.pView.setScale(param[1]);
            cameraPopWindow.pView.changeWindow(CameraPopWindow.getChannelId(cameraPopWindow));

            Log.d("dxsTest", "监控数据接收:P2P_ACCEPT");
            P2PHandler.getInstance().openAudioAndStartPlaying(CameraPopWindow.getChannelId(cameraPopWindow),
                    1);

        } else if (intent.getAction().equals(CameraPopWindow.P2P_READY)) {
            Log.d("dxsTest", "监控准备,开始监控: P2P_READY");
            cameraPopWindow.pView.sendStartBrod(CameraPopWindow.getChannelId(cameraPopWindow));

            // After 800 ms the placeholder image is hidden, which gives the stream time to draw
            // its first frames; the task runs on the looper of the thread that called onReceive.
            new Handler().postDelayed(new HideDefaultImageTask(this), 800L);

        } else if (intent.getAction().equals(CameraPopWindow.P2P_REJECT)) {
            // Each value falls back to -1 when its extra is missing, so a logged -1 means the code
            // was absent.
            int reson = intent.getIntExtra("reason_code", -1);
            int code1 = intent.getIntExtra("exCode1", -1);
            int code2 = intent.getIntExtra("exCode2", -1);
            Log.e("reject", String.format("\n 监控挂断(reson:%d,code1:%d,code2:%d)", reson, code1, code2));
        } else if (intent.getAction().equals(CameraPopWindow.P2P_LIGHT)) {
            int state = intent.getIntExtra("state", -1);
            // Only a state of exactly 1 counts as on; 0, a missing extra (-1) or any other value
            // shows the light as off.
            cameraPopWindow.light_status = state == 1;
            cameraPopWindow.img_light.setImageResource(cameraPopWindow.light_status ? R.mipmap.dengguang_p : R.mipmap.dengguang_n);
            cameraPopWindow.img_light.setVisibility(View.VISIBLE);
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            // The channel is finished before dismissing, so the session is torn down even though
            // the window goes away.
            P2PHandler.getInstance().finish(CameraPopWindow.getChannelId(cameraPopWindow));
            cameraPopWindow.dismiss();
        } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {

        } else if (intent.getAction().equals("com.p2p.core.P2P_WINDOW_READY_TO_START")) {
            Log.e("BaseP2PViewActivity", "P2P_WINDOW_READY" + intent.getAction());
            MediaPlayer player = MediaPlayer.getInstance();
            // Playback is started on a new thread so the possibly slow start does not block
            // onReceive.
            new Thread(new StartPlaybackTask(this, player)).start();
        }

    }
}
