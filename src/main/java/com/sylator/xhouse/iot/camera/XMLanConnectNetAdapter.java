/*
 * Shows a list of XMDevInfo entries as rows with each device's id and IP. The caller supplies the
 * list and can swap it with setDatas, which redraws the whole list. Click handling is given to
 * each CameraAddHolder when it is created.
 */
package com.sylator.xhouse.iot.camera;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.ui.adapter.holder.CameraAddHolder;
import com.manager.db.XMDevInfo;

import java.util.List;

/**
 新增设备列表
 */

public class XMLanConnectNetAdapter extends RecyclerView.Adapter {

    Context context;
    List<XMDevInfo> datas;


    private ItemClickListener onItemClickListener;

    /**
     * The list is stored as given, not copied. Changes the caller makes to it appear at the next
     * bind, but only after a notify call.
     */
    public XMLanConnectNetAdapter(Context context, List datas) {
        this.datas = datas;
        this.context = context;
    }

    public void setDatas(List<XMDevInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * The listener value is passed to each holder in onCreateViewHolder. Holders that already
     * exist keep the value they received, so set the listener before the list is first laid out.
     */
    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder here comes from onCreateViewHolder, so the cast to CameraAddHolder holds.
        onBindViewHolder((CameraAddHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // datas must not be null, or the count throws.
        return datas.size();
    }

    public void onBindViewHolder(CameraAddHolder holder, int position) {
        Log.e("daozgessss", datas.size()+"");
        XMDevInfo bean = datas.get(position);
        // Concatenating with "" turns any value into text, so a null id or IP shows as "null".
        holder.tvCameraNo.setText(""+bean.getDevId());
        holder.tvIp.setText(""+bean.getDevIp());
    }

    @Override
    public CameraAddHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_wriedconnet_list, parent, false);
        CameraAddHolder cameraAddHolder = new CameraAddHolder(view, onItemClickListener);
        return cameraAddHolder;
    }


}
