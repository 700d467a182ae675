/*
 * RecyclerView adapter that lists device recordings, with their time span, a thumbnail and a
 * download button for each row. Row count, record info, thumbnails and thumbnail loading all come
 * from the activity's presenter, reached through static accessors on the activity and cast to
 * RecordPlayer. The activity's hashproBtn map links row positions to the button currently showing
 * them. onBindViewHolder fills that map, and updateProgress reads it to show download progress.
 */
package com.sylator.xhouse.iot.jiefeng.record.view;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.views.ProgressButton;
import com.lib.sdk.struct.H264_DVR_FILE_DATA;

import java.util.HashMap;

import player.RecordPlayer;

public final class RecordAdapter extends RecyclerView.Adapter {
    /**
     * Supplies the presenter and the hashproBtn map that onBindViewHolder writes and
     * updateProgress reads.
     */
    final DevRecordActivity activity;

    public RecordAdapter(DevRecordActivity devRecordActivity) {
        this.activity = devRecordActivity;
    }

    /**
     * position is the row and progress a percentage. Nothing happens if the map is null or holds no
     * button for that row. At 100 the finished text replaces the percentage.
     */
    public final void updateProgress(int position, int progress) {
        Log.e("position+pro", "position=" + position + "pro=" + progress);
        HashMap<Integer, ProgressButton> progressButtons = this.activity.hashproBtn;
        if (progressButtons != null) {
            ProgressButton progressButton = progressButtons.get(position);
            if (progressButton != null) {
                progressButton.setProgress(progress);
                // For example, progress 42 shows "42%" while 100 shows the download_s string.
                if (progress == 100) {
                    progressButton.setText(this.activity.getResources().getString(R.string.download_s));
                } else {
                    progressButton.setText(progress + "%");
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        // The count is read from the presenter on every call and never cached here.
        return ((RecordPlayer) DevRecordActivity.getPresenterForRecordCount(this.activity)).getRecordCount();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecordViewHolder recordViewHolder = (RecordViewHolder) viewHolder;
        H264_DVR_FILE_DATA recordInfo = ((RecordPlayer) DevRecordActivity.getPresenterForRecordInfo(this.activity)).getRecordInfo(i);
        // When the presenter has no info for row i, the holder keeps whatever it showed before.
        if (recordInfo != null) {
            recordViewHolder.tv_time.setText(recordInfo.getStartTimeOfDay() + "-" + recordInfo.getEndTimeOfDay());
            recordViewHolder.imgRecord.setTag("lsiRecordInfo:" + i);
            Bitmap bitmap = ((RecordPlayer) DevRecordActivity.getPresenterForThumbnail(this.activity)).getThumbnail(i);
            // With no thumbnail yet, a load is requested and the ic_thumb placeholder is shown; a
            // later bind of the same row can pick up the loaded bitmap.
            if (bitmap == null) {
                ((RecordPlayer) DevRecordActivity.getPresenterForThumbnailLoad(this.activity)).loadThumbnail(i);
                recordViewHolder.imgRecord.setImageResource(R.mipmap.ic_thumb);
            } else {
                recordViewHolder.imgRecord.setImageBitmap(bitmap);
            }
            // Recycled holders carry a button still mapped to their old row. Removing that entry
            // first keeps a button under only one row: a button moved from row 2 to row 7 loses
            // key 2, so updateProgress(2, …) no longer changes row 7.
            this.activity.hashproBtn.values().remove(recordViewHolder.pro_button);
            this.activity.hashproBtn.put(i, recordViewHolder.pro_button);
            recordViewHolder.pro_button.setTag("proButton" + i);
            // A new listener is made on each bind so that it captures the current row i.
            recordViewHolder.pro_button.setOnClickListener(new DownloadClickListener(this, i));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new RecordViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_record_list, viewGroup, false));
    }
}
