/*
 * Binds each H264_DVR_FILE_DATA to a grid cell that shows its start-end time of day and its
 * length, and wires the cell to a RecordItemClickListener. mlist is the same list object the
 * activity fills, so convert reads items from mlist by position and ignores the item argument. The
 * Gson built here is exposed through getGson for the click listener, which uses it to serialize
 * the list.
 */
package com.sylator.xhouse.iot.jiefeng.record;

import android.content.Context;

import com.sylator.xhouse.iot.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lib.sdk.struct.H264_DVR_FILE_DATA;

import java.util.List;

import adapter.AdapterViewHolder;
import adapter.QuickAdapter;

public final class RecordXMListAdapter extends QuickAdapter {
     List<H264_DVR_FILE_DATA> mlist;
     Context context;
     RecordXMListAdapter$OnItemClick onclick;
     String devId;
    private Gson mGson;
    RecordXMListAdapter$OnLongItemClick onLongClick;

    public RecordXMListAdapter(Context context,int layoutResId, List data, String devId) {
        super(layoutResId, data);
        this.mlist =data;
        this.context=context;
        this.devId=devId;
        GsonBuilder gsonBuilder = new GsonBuilder();
        // With serializeNulls, null fields are written as JSON nulls instead of being dropped.
        // disableHtmlEscaping leaves characters such as < and & unescaped.
        // disableInnerClassSerialization skips instances of non-static inner classes.
        gsonBuilder.enableComplexMapKeySerialization();
        gsonBuilder.disableHtmlEscaping();
        gsonBuilder.disableInnerClassSerialization();
        gsonBuilder.serializeNulls();
        mGson = gsonBuilder.create();
    }

    public static Gson getGson(RecordXMListAdapter adapter) {
        return adapter.mGson;
    }

    @Override
    public final void convert(AdapterViewHolder holder, Object item, int position) {
        int id=R.id.tv_video_date;
        // Both times come from mlist at this position, so mlist must hold at least as many items
        // as the adapter reports.
        String startTime = mlist.get(position).getStartTimeOfDay() ;
        String endTIme = mlist.get(position).getEndTimeOfDay();
        holder.setText(startTime+"-"+endTIme,id);//设置时间片段
        int id2=R.id.tv_video_time;
        holder.setText(""+mlist.get(position).getFileTimeLong(),id2);//设置总时长
        // Each bind creates a new listener that captures this position, so a recycled cell always
        // opens the record it currently shows.
        holder.setOnClickListener(R.id.rl_item,new RecordItemClickListener(this,position));
    }
    @Override
    public final void changeItemDate(AdapterViewHolder holder, Object oldItem, Object newItem, int position) {

    }
}
