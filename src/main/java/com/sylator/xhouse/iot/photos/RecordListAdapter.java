/*
 * Shows one device's recorded files as rows with each RecordFile's time and duration, and attaches
 * a RecordClickListener per row. The context, device id and password from the constructor are read
 * by that listener to build the playback intent. changeItemDate does nothing.
 */
package com.sylator.xhouse.iot.photos;

import android.content.Context;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.RecordFile;

import java.util.List;

import adapter.AdapterViewHolder;
import adapter.QuickAdapter;

public class RecordListAdapter extends QuickAdapter {

    Context context;
    String deviceId;
    String devicePwd;
    RecordListAdapter$OnItemClick onclick;
    RecordListAdapter$OnLongItemClick onLongClick;
    List<RecordFile> mlist;

    public RecordListAdapter(final Context context, final int n, final List<RecordFile> mlist, final String deviceId, final String devicePwd) {
        super(n, mlist);
        this.mlist = mlist;
        this.context = context;
        this.deviceId = deviceId;
        this.devicePwd = devicePwd;
    }

    @Override
    public void convert(final AdapterViewHolder adapterViewHolder, final Object item, final int position) {
        adapterViewHolder.setText(this.mlist.get(position).time, R.id.tv_video_date);
        adapterViewHolder.setText(this.mlist.get(position).duration, R.id.tv_video_time);
        // The tap target is rl_item, and the position captured here picks which mlist entry is
        // played.
        adapterViewHolder.setOnClickListener(R.id.rl_item, new RecordClickListener(this, position));
    }

    @Override
    public void changeItemDate(AdapterViewHolder adapterViewHolder, Object item, Object data, int position) {

    }
}
