/*
 * Shows MultiStatusEven entries as rows: a non-clickable checkbox, whose text is built from the
 * alias, deviceNo and parentheses via CameraLogUtils, and a font-icon status that is green for a
 * positive state and red otherwise. The constructor sets type to 1, so status comes from
 * syncStatus; any other type value reads isChoose instead. Holders get the item listener when they
 * are created.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.MultiStatusEven;
import com.sylator.xhouse.iot.ui.adapter.holder.StatusViewHolder;

import java.util.ArrayList;
import java.util.List;

import util.FontIconHelper;

public final class SyncStatusAdapter extends RecyclerView.Adapter {
    private List<MultiStatusEven> datas;
    private ItemClickListener itemClickListener;
    private Context context;
    private int thisPosition;
    int type;

    /**
     * The raw ArrayList is stored as the typed list, so its elements must be MultiStatusEven or
     * binding fails on the field access.
     */
    public SyncStatusAdapter(Context context, ArrayList data) {
        this.context = context;
        this.datas = data;
        type = 1;
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }


    //返回我们的数据大小
    @Override
    public int getItemCount() {
        return datas.size();
    }


    //进行视图绑定
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StatusViewHolder holder = (StatusViewHolder) viewHolder;
        if(type==1){
            // Passes "alias(" with deviceNo and ")" to CameraLogUtils for cb_show; the checkbox
            // only displays the device and cannot be toggled.
            CameraLogUtils.setTextViewAppended(new StringBuilder().append(datas.get(i).deviceAlias).append("("),datas.get(i).deviceNo,")",holder.cb_show);
            holder.cb_show.setClickable(false);
            // Only syncStatus 1 gives the first icon in green; null, 0 or any other value gives
            // the second icon in red. Both branches set the text and the color, so a recycled row
            // never keeps the previous status.
            if(datas.get(i).syncStatus!=null && datas.get(i).syncStatus==1){
                FontIconHelper.setIconText(holder.tv_status, "\uf058");
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.green));
            }else{
                FontIconHelper.setIconText(holder.tv_status, "\uf06a");
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.red));
            }
        }else{
            CameraLogUtils.setTextViewAppended(new StringBuilder().append(datas.get(i).deviceAlias).append("("),datas.get(i).deviceNo,")",holder.cb_show);
            holder.cb_show.setClickable(false);
            // Same icons and colors, driven by isChoose: true gives the first icon in green, false
            // the second in red.
            if(datas.get(i).isChoose){
                FontIconHelper.setIconText(holder.tv_status, "\uf058");
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.green));
            }else{
                FontIconHelper.setIconText(holder.tv_status, "\uf06a");
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.red));
            }
        }

    }

    //进行拿到视图
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the parent's layout params apply.
        View v = LayoutInflater.from(context).inflate(R.layout.item_park_card_item,parent,false);
        return new StatusViewHolder(v, itemClickListener);
    }
}
