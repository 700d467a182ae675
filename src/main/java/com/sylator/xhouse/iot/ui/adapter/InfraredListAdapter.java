/*
 * Adapter for rows of the infrared repeater list, whose only bound state is a radio button checked
 * at the index in thisPosition. It holds no data list, and getItemCount fixes the row count at
 * zero, so RecyclerView asks it to create and bind no rows. Each holder gets whatever listener was
 * set before it was created.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.ui.adapter.holder.InfraredListViewHolder;

public class InfraredListAdapter extends RecyclerView.Adapter<InfraredListViewHolder> {
    @Override
    public int getItemCount() {
        // Fixed at zero regardless of thisPosition or context.
        return 0;
    }

    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Index of the row whose radio is checked; it starts at 0.
     */
    private int thisPosition;
    public InfraredListAdapter(Context context) {
        this.context = context;
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    @NonNull
    @Override
    public InfraredListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so match-parent width and wrap-content height are applied
        // again on the view.
        View view = View.inflate(context, R.layout.item_infrared_repeater_list, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT));
        return new InfraredListViewHolder(view,onItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull InfraredListViewHolder holder, int position) {
        // Every bind sets the radio explicitly, so recycled holders reflect only thisPosition.
        if (position == getthisPosition()) {
            holder.rbInfrared.setChecked(true);
        } else {
            holder.rbInfrared.setChecked(false);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


}
