/*
 * Adapter for the device choice pop-up. Each row shows the name at its position in the list and,
 * when tapped, passes that position to the registered OnItemClick.
 */
package com.sylator.xhouse.iot.photos;

import android.content.Context;
import android.view.View;

import com.sylator.xhouse.iot.R;

import java.util.List;

import adapter.AdapterViewHolder;
import adapter.QuickAdapter;

/**
 * Rows of device names in the device choice pop-up; a tap reports the row's position.
 */
public class PopChooseDeviceAdapter extends QuickAdapter {
    final Context context;
    /**
     * The same list goes to the base class, but row text is read from here by position rather than
     * from the item argument.
     */
    final List<String> mlist;
    OnItemClick onclick;

    public PopChooseDeviceAdapter(Context context, int layoutResId, List<String> mlist) {
        super(layoutResId, mlist);
        this.context = context;
        this.mlist = mlist;
    }

    public void setonItemClick(OnItemClick onclick) {
        // This must be set before any row is tapped, since the click handler calls it without a
        // null check.
        this.onclick = onclick;
    }

    @Override
    public void convert(AdapterViewHolder holder, Object item, final int position) {
        holder.setText(mlist.get(position), R.id.tv_device);
        holder.setOnClickListener(R.id.tv_device, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound.
                onclick.SetOnitemClick(position);
            }
        });
    }

    @Override
    public void changeItemDate(AdapterViewHolder holder, Object item, Object newItem, int position) {
    }

    public interface OnItemClick {
        void SetOnitemClick(int position);
    }
}
