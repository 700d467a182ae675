/*
 * Push-to-talk for one camera preview cell. A press checks the microphone permission and, if it is
 * granted, mutes the cell's sound, starts an intercom on the window selected in the holder's
 * MultiWinLayout and shows the talking indicator. Release or cancel hides the indicator, restores
 * the voice icon and stops the intercom on the window selected at that moment. The adapter's
 * presenter and its isMute flag are shared with the adapter.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.pm.PackageManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import app.compat.PermissionCompat;
import app.core.PermissionChecker;
import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.activity.PartEGCActivity;
import com.sylator.xhouse.iot.ui.adapter.holder.CameraPlayViewHolder;
import com.xm.ui.media.MultiWinLayout;

/**
 * Each instance serves one holder, while the adapter supplies the activity, the presenter and the
 * mute state.
 */
public final class IntercomTouchListener implements View.OnTouchListener {
    final DevicePreviewAdapter adapter;
    final CameraPlayViewHolder holder;

    public IntercomTouchListener(DevicePreviewAdapter adapter, CameraPlayViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                PartEGCActivity activity = DevicePreviewAdapter.getActivity(adapter);//Activity
                ImageView ivSoundF = holder.img_sound_f;// 音频按钮
                ImageView ivRecordF = holder.img_record_top;// 顶部录像按钮
                ImageView ivVoiceF = holder.img_voice_top;//顶部的对讲按钮
                MultiWinLayout playWndLayout = holder.playWndLayout;
                // Without RECORD_AUDIO this press only requests the permission (request code 34)
                // and does not start talking, so the talking indicator stays hidden.
                if (PermissionChecker.checkSelfPermission(activity, "android.permission.RECORD_AUDIO") !=
                        PackageManager.PERMISSION_GRANTED) {//录音权限
                    Log.e("daozghe","1111");
                    //requestPermission
                    PermissionCompat.requestPermissionsFiltered(activity, new String[]{"android.permission.RECORD_AUDIO"}, 34);
                } else {

                    ivSoundF.setImageResource(R.mipmap.camera_sound_mute);//设置静音
                    // Keeps the adapter's mute flag in step with the mute icon just set.
                    adapter.isMute = true;//设置当前的状态
                    Log.e("开启录音","开启录音");
                    ivRecordF.setVisibility(View.VISIBLE);
                    //语音对讲图标变化
                    ivVoiceF.setImageResource(R.mipmap.camera_yuyin_p);
                    // The intercom starts on the window selected at press time, but release stops
                    // the one selected then, so the selection should not change while the button
                    // is held.
                    Log.e("presenter", "" + adapter.presenter.toString());
                    Log.e("playWndLayout", "" + playWndLayout.toString());
                    //对讲并开启语音
                    adapter.presenter.startSingleIntercomAndSpeak(playWndLayout.getSelectedId());//获取到当前选中的窗口id
                    holder.img_talking.setVisibility(View.VISIBLE);

                }
                // Runs in both branches, so the pressed icon shows even when the press only asked
                // for permission.
                holder.img_voice_top.setImageResource(R.mipmap.camera_yuyin_p);
                // Consuming DOWN makes this listener also receive the matching UP or CANCEL.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 抬起操作
                holder.img_talking.setVisibility(View.GONE);
                // Release always stops the intercom, even after a press that only asked for
                // permission and never started one.
                holder.img_voice_top.setImageResource(R.mipmap.camer_yuyin);

                //主动结束对讲
                adapter.presenter.stopIntercom(holder.playWndLayout.getSelectedId());
                return true;
            default:
                // Other actions, such as MOVE, are left to the view.
                return false;
        }
    }
}
