/*
 * Starts the tapped record: it stops any current play, marks the activity as playing, starts the
 * record at the holder's position and resets the sound to unmuted.
 */
package com.sylator.xhouse.iot.jiefeng.record.view;

import android.view.View;

import com.sylator.xhouse.iot.R;

import player.RecordPlayer;

public final class PlayClickListener implements View.OnClickListener {
    final RecordViewHolder holder;
    final RecordAdapter adapter;

    public PlayClickListener(RecordViewHolder recordViewHolder, RecordAdapter recordAdapter) {
        this.holder = recordViewHolder;
        this.adapter = recordAdapter;
    }

    @Override
    public final void onClick(View view) {
        ((RecordPlayer) DevRecordActivity.getPresenterForStopPlay(this.holder.adapter.activity)).stopPlay();
        this.holder.adapter.activity.isPlaying = true;
        ((RecordPlayer) DevRecordActivity.getPresenterForStartPlay(this.holder.adapter.activity)).startPlayRecord(this.holder.getAdapterPosition());
        // The position is read when clicked, not when the listener was made, so it follows the
        // holder as it is rebound; the mute flag and the sound icon are reset together.
        this.holder.adapter.activity.isMute = false;
        DevRecordActivity.getSoundButton(this.holder.adapter.activity).setImageResource(R.mipmap.btn_xm_sound_n);
    }
}
