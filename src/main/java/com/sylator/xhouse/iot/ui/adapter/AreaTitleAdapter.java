/*
 * Binds a list of GroupVo entries to title rows, each showing the entry's name, and marks one row
 * as current by its text color. The current index is held in thisPosition and compared with each
 * bound position. The click listener is handed to each holder when the holder is created, so it
 * must be set before the list first lays out.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.GroupVo;
import com.sylator.xhouse.iot.ui.adapter.holder.TitleItemHolder;

import java.util.List;

public class AreaTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * setData replaces this reference without any change notification, so callers must notify the
     * adapter themselves.
     */
    private List<GroupVo> areaList;

    private ItemClickListener onItemClickListener;
    private int thisPosition;
    private Context context;

    public AreaTitleAdapter(FragmentActivity activity, List areaList) {
        this.context = activity;
        this.areaList = areaList;
    }

    public void setData(List areaList) {
        this.areaList = areaList;
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The value is only stored here. Rows change color when they are next bound, so a notify call
     * is needed after changing it. The default of 0 highlights the first row.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the root's layout_ attributes from XML are not
        // applied.
        View view = View.inflate(context, R.layout.item_title, null);
        return new TitleItemHolder(view,onItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TitleItemHolder viewHolder = (TitleItemHolder) holder;
        GroupVo ruleVo = areaList.get(position);
        viewHolder.item_title_tv.setText(ruleVo.getName());

        if (position == thisPosition) {
            viewHolder.item_title_tv.setTextColor(Color.parseColor("#EC921A"));
        } else {
            viewHolder.item_title_tv.setTextColor(Color.parseColor("#212121"));
        }

    }

    @Override
    public int getItemCount() {
        return areaList.size();
    }


}
