/*
 * Adapter for the alarm list. The row count is the size of the given string list, and each row is
 * inflated from item_alarm_set_list into an AlarmSetListHolder together with the current click
 * listener.
 */
package com.sylator.xhouse.iot.camera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

import java.util.List;

public class AlarmListAdapter extends RecyclerView.Adapter<AlarmSetListHolder> {
    private Context context;
    private List<String> datas;
    private ItemClickListener onItemClickListener;
    /**
     * Only stored and returned by setThisPosition and getthisPosition.
     */
    private int thisPosition;

    public AlarmListAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;

    }

    @Override
    public AlarmSetListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_alarm_set_list, parent, false);
        // The listener is read when each holder is created, so setOnItemClickListener must run
        // before rows are built. Otherwise those rows receive the earlier value, which may be
        // null.
        return new AlarmSetListHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(AlarmSetListHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public int getthisPosition() {
        return thisPosition;
    }
}
