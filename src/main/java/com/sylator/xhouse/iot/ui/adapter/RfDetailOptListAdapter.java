/*
 * Shows a list of RfRCOperateVo entries in a RecyclerView, one row per entry, with the creating
 * user, the action and the time. Rows are inflated from item_rf_remote_detail_log, and each holder
 * receives the click listener held when it is created. setDatas swaps the list and redraws every
 * row.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.RfRCOperateVo;
import com.sylator.xhouse.iot.ui.adapter.holder.RfDetailOptListHolder;

import java.util.List;

public class RfDetailOptListAdapter extends RecyclerView.Adapter<RfDetailOptListHolder> {
    private Context context;
    private List<RfRCOperateVo> datas;
    private OnItemClickListener onItemClickListener;
    /**
     * Stored and returned through its getter and setter; binding does not read it.
     */
    private int thisPosition;

    @Override
    public int getItemCount() {
        // datas is dereferenced directly, so it has to be non-null whenever the RecyclerView asks
        // for the count.
        return datas.size();
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public RfDetailOptListAdapter(Context context, List<RfRCOperateVo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RfDetailOptListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so no layout params come from the XML root; the next line sets
        // them.
        View view = View.inflate(context, R.layout.item_rf_remote_detail_log, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));

        // The holder gets the current onItemClickListener value; no setter for that field appears
        // here.
        return new RfDetailOptListHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(RfDetailOptListHolder holder, int position) {
        RfRCOperateVo result = datas.get(position);

        holder.tvOptUser.setText(result.getCreateUser());
        holder.tvOptCmd.setText(result.getAction());
        // When no time is present, the time cell is left blank and the entry in datas is not changed.
        if (result.getTime() == null){
            holder.tvOptTime.setText("");
        } else {
            holder.tvOptTime.setText(result.getTime());
        }
    }

    public void setDatas(List<RfRCOperateVo> datas) {
        this.datas = datas;
        // A full data-set change redraws every row, because individual changes are not computed.
        notifyDataSetChanged();
    }


}
