/*
 * Binds each photo group, made of one time value and its images, as a timeline row that holds its
 * own three-column image grid. For every row, convert styles the timeline marker by position and
 * writes the formatted group time. It also builds a new ImageAdapter over that group's items and
 * wires click and long-click forwarders that carry this adapter and the row position.
 */
package com.sylator.xhouse.iot.photos;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.iap.ValueAndMediaSteps;
import com.sylator.xhouse.iot.R;

import java.util.HashMap;
import java.util.List;

import adapter.AdapterViewHolder;
import adapter.QuickAdapter;

public class PhotoGroupAdapter extends QuickAdapter {
    /**
     * convert reads this list by position, so it must be assigned before rows are bound. The
     * constructor passes the list only to the superclass.
     */
    List<PhotoBean> mlist;
    Context context;

    HashMap<Integer, ImageAdapter> hash_adapter;
    PhotoListAdapter$OnItemClick onclick;
    PhotoListAdapter$OnLongItemClick onLongClick;

    public PhotoGroupAdapter(final int n, final List<PhotoBean> list) {
        super(n, list);
    }

    @Override
    public void convert(final AdapterViewHolder adapterViewHolder, final Object item, final int position) {
        Log.e("\u5230\u8fd9", "\u5230\u8fd911");
        final RecyclerView recyclerView = (RecyclerView)adapterViewHolder.getView(R.id.rc_item);
        // The first row gets the first_p marker and a hidden top connector line. Every later row
        // gets the gray dot and a visible line.
        if (position == 0) {
            final View dotView = adapterViewHolder.getView(R.id.img_dot);
            if (dotView != null) {
                dotView.setBackgroundResource(R.mipmap.first_p);
            }
            adapterViewHolder.setVisibility(View.INVISIBLE, R.id.tvTopLine);
        } else {
            final View dotView = adapterViewHolder.getView(R.id.img_dot);
            if (dotView != null) {
                dotView.setBackgroundResource(R.drawable.image_ciicle_gray);
            }
            adapterViewHolder.setVisibility(View.VISIBLE, R.id.tvTopLine);
        }
        // The group's time string is parsed to a long before formatDay turns it into the row's
        // date text.
        adapterViewHolder.setText(ValueAndMediaSteps.formatDay(ValueAndMediaSteps.parseLong(this.mlist.get(position).time)), R.id.tv_date);
        final GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        final List<PhotoItem> path_list = this.mlist.get(position).path_list;
        // A new layout manager and grid adapter are made on every bind, so a recycled row never
        // keeps the images or first-shown flags of the group it showed before.
        ImageAdapter ExpandableListAdapter=new ImageAdapter(R.layout.item_image, path_list);
        ExpandableListAdapter.hashIsFirst = new HashMap<>();
        ExpandableListAdapter.mlist = path_list;
        ExpandableListAdapter.context = this.context;
        // every image starts out marked as shown for the first time
        for (int i = 0; i < ExpandableListAdapter.mlist.size(); i++) {
            ExpandableListAdapter.hashIsFirst.put(i, Boolean.TRUE);
        }
        ExpandableListAdapter.onLongClick = new ItemLongClickForwarder(this,position);
        ExpandableListAdapter.onclick = new ItemClickForwarder(this,position);
        recyclerView.setAdapter(ExpandableListAdapter);
    }

    @Override
    public void changeItemDate(AdapterViewHolder adapterViewHolder, Object item, Object data, int position) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
