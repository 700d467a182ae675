/*
 * Shows operation log entries as rows of user, action and time, bound from a list that setDatas
 * can swap out whole.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.RfRCOperateVo;
import com.sylator.xhouse.iot.ui.adapter.holder.OperationLogViewHolder;

import java.util.List;

public final class RfRcLogAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<RfRCOperateVo> datas;
    private ItemClickListener onItemClickListener;

    private int thisPosition;


    @Override
    public int getItemCount() {
        return datas.size();

    }

    public RfRcLogAdapter(Context context, List<RfRCOperateVo> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Replaces the list reference rather than copying it, then notifyDataSetChanged rebinds every
     * row, since the adapter cannot tell which entries changed.
     */
    public void setDatas(List<RfRCOperateVo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout params of the layout's root, so the next
        // two lines give each row full width and content height themselves.
        View rootView = View.inflate(context, R.layout.item_rf_remote_detail_log, null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(layoutParams);
        OperationLogViewHolder itemDeviceHolder = new OperationLogViewHolder(rootView, onItemClickListener);
        return itemDeviceHolder;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OperationLogViewHolder myHolder = (OperationLogViewHolder) holder;

        // Every bind rewrites all three text fields, so a reused holder shows nothing left over
        // from its earlier row.
        RfRCOperateVo data = datas.get(position);
        myHolder.tvOptUser.setText(data.getCreateUser());
        myHolder.tvOptCmd.setText(data.getAction());
        // A log entry with no time shows a blank time; the shared data object is not changed.
        if (data.getTime() == null) {
            myHolder.tvOptTime.setText("");
        } else {
            myHolder.tvOptTime.setText(data.getTime());
        }
    }

}
