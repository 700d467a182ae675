/*
 * Renders a list of group names as text rows and colours the row at the stored selected index
 * orange, all others dark grey. The owner sets the highlighted index with setThisPosition and the
 * click listener with setOnItemClickListener. The listener is only read when a holder is created,
 * so it must be set before the list first lays out. Neither setter nor setData redraws rows, so
 * the caller has to request a refresh afterwards.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.GroupVo;
import com.sylator.xhouse.iot.ui.adapter.holder.TitleViewHolder;

import java.util.List;

public class TitleAdapter extends RecyclerView.Adapter<TitleViewHolder>{
    private Context context;
    private List<GroupVo>areaList;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until changed.
     */
    private int thisPosition;

    public int getthisPosition() {
        return thisPosition;
    }

    /**
     * Only stores the index; rows already on screen keep their old colour until they are bound
     * again.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public TitleAdapter(Context context, List<GroupVo> areaList) {
        this.context = context;
        this.areaList = areaList;
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root layout params declared in item_title.
        View view = View.inflate(context, R.layout.item_title, null);
        TitleViewHolder viewHolder = new TitleViewHolder(view,onItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        holder.item_title_tv.setText(areaList.get(position).getName());

        // Both branches set a colour because recycled holders would otherwise keep the previous
        // row's highlight.
        if(position == getthisPosition()){
            holder.item_title_tv.setTextColor(Color.parseColor("#EC921A"));
        }else {
            holder.item_title_tv.setTextColor(Color.parseColor("#212121"));
        }
    }
    @Override
    public int getItemCount() {
        return areaList.size();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Swaps the list reference without notifying, so the caller must refresh the adapter.
     */
    public void setData(List<GroupVo> areaList) {
        this.areaList = areaList;
    }
}
