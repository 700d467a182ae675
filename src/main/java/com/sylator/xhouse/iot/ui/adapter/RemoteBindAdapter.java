/*
 * Shows a list of strings, one per row, as the name text of RemoteNameViewHolder rows. Each holder
 * receives the item listener when it is created, so set the listener before the first layout. The
 * list is held by reference, so changes to it appear only after the caller notifies the adapter.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.ui.adapter.holder.RemoteNameViewHolder;

import java.util.List;

public final class RemoteBindAdapter extends RecyclerView.Adapter {
    private List<String> datas;
    private ItemClickListener itemClickListener;
    private Context context;
    private int thisPosition;

    public RemoteBindAdapter(Context context, List<String> data) {
        this.context = context;
        this.datas = data;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }


    //返回我们的数据大小
    @Override
    public int getItemCount() {
        // datas must not be null; an empty list shows no rows.
        return datas.size();
    }


    //进行视图绑定
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RemoteNameViewHolder holder = (RemoteNameViewHolder) viewHolder;
        holder.tv_remote_name.setText(datas.get(i));
    }

    //进行拿到视图
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the parent's layout params apply.
        View v = LayoutInflater.from(context).inflate(R.layout.item_remote_bind_dm, parent,false);
        return new RemoteNameViewHolder(v, itemClickListener);
    }

}
