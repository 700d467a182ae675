/*
 * Shows a list of strings, one name per row, and hands a click listener to each holder.
 * thisPosition is only stored and read back through its getter and setter; binding does not use
 * it.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.ui.adapter.holder.RemoteBindDmHolder;

import java.util.List;

public class RemoteBindDmAdapter extends RecyclerView.Adapter<RemoteBindDmHolder> {
    private Context context;
    private List<String> datas;
    private OnItemClickListener onItemClickListener;
    private int thisPosition;

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return datas.size();
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public RemoteBindDmAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public RemoteBindDmHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_remote_bind_dm, parent, false);
        // The listener is copied into the holder here, so setOnItemClickListener must be called
        // before rows are first created for holders to get it.
        return new RemoteBindDmHolder(view,onItemClickListener);
    }

    @Override
    public void onBindViewHolder(RemoteBindDmHolder holder, int position) {
        holder.tv_remote_name.setText(datas.get(position));

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    public void setDatas(List<String> datas) {
        this.datas = datas;
        // Replaces the reference and redraws every row.
        this.notifyDataSetChanged();
    }

}
