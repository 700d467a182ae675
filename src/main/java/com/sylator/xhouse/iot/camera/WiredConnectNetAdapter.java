/*
 * Lists cameras found by the wired search, one row each showing camera number and IP address as
 * text. Rows are inflated from one layout, and each holder gets the click listener set at the
 * moment it is created. setDatas replaces the list and redraws every row.
 */
package com.sylator.xhouse.iot.camera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.ui.adapter.holder.CameraAddHolder;
import device.CameraDevice2;

import java.util.List;

public class WiredConnectNetAdapter extends RecyclerView.Adapter<CameraAddHolder> {

    List<CameraDevice2> datas;
    Context context;
    private ItemClickListener onItemClickListener;

    /**
     * The raw List is stored unchecked; any element that is not a CameraDevice2 fails with
     * ClassCastException when its row is bound.
     */
    public WiredConnectNetAdapter(Context context, List datas) {
        this.datas = datas;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // There is no null check here, so datas must be non-null from the constructor or setDatas.
        return datas.size();
    }

    public void setDatas(List<CameraDevice2> data) {
        this.datas = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener (ItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public CameraAddHolder onCreateViewHolder(ViewGroup group, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_wriedconnet_list, group, false);

        // Set the listener before rows are created, because existing holders keep the one they
        // received.
        return new CameraAddHolder(view,this.onItemClickListener);
    }

    @Override
    public void onBindViewHolder(CameraAddHolder holder, int position) {
        CameraDevice2 device = datas.get(position);

        // String concatenation turns numbers or null into text, so a null value shows as "null".
        holder.tvCameraNo.setText(""+device.getCameraNo());
        holder.tvIp.setText(""+device.getIp());
    }
}
