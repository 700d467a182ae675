/*
 * Lists country areas in a RecyclerView and marks one row as selected. The selected index lives in
 * thisPosition and is set from outside. Each bind compares the row's position with it to show the
 * check mark and the highlight colour. thisPosition starts at 0, so the first row looks selected
 * until another index is set, and after setting it the caller must refresh the rows for the change
 * to show. Clicks reach the listener that each holder is given when it is built.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.AreaInfo;
import com.sylator.xhouse.iot.ui.adapter.holder.AreaViewHolder;

import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaViewHolder> {

    private Context context;
    private List<AreaInfo> areaList;

    private OnItemClickListener onItemClickListener;

    private int thisPosition;

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public AreaAdapter(Context context, List<AreaInfo> areaList) {
        this.context = context;
        this.areaList = areaList;
    }

    @Override
    public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout params from the XML, so full width and
        // wrap-content height are set by hand to make each row span the list.
        View view = View.inflate(context, R.layout.item_area, null);
        view.setLayoutParams(
                new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));
        // Each holder gets the listener current at creation, so setOnItemClickListener must be
        // called before rows are first created, or those holders get null.
        return new AreaViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(AreaViewHolder holder, int position) {
        holder.tvArea.setText(areaList.get(position).getCountryArea());
        holder.tvRemark.setText(areaList.get(position).getRemark());

        if (position == getthisPosition()) {
            holder.imgIsCheck.setVisibility(View.VISIBLE);
            holder.tvArea.setTextColor(Color.parseColor("#EC921A"));
            holder.tvRemark.setTextColor(Color.parseColor("#EC921A"));
        } else {
            holder.imgIsCheck.setVisibility(View.INVISIBLE);
            holder.tvArea.setTextColor(Color.parseColor("#212121"));
            holder.tvRemark.setTextColor(Color.parseColor("#212121"));
        }

    }

    @Override
    public int getItemCount() {
        return areaList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
