/*
 * Binds scenes to item_scenes_list rows showing the scene name, its device count and a background
 * image found from the background name. The scene type decides whether the power button is shown.
 * The enable flag decides the switch and power icons and whether the power button takes taps.
 * Holders take the click listener at creation, so it must be set before the first layout. setData
 * replaces the list and redraws all rows.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.common.utils.Utils;
import com.sylator.xhouse.iot.entity.SceneVo;
import com.sylator.xhouse.iot.ui.adapter.holder.ScenesListViewHolder;

import java.util.List;

public class ScenesAdapter extends RecyclerView.Adapter<ScenesListViewHolder> {
    private Context context;
    private List<SceneVo> datas;
    private int thisPosition;
    private OnItemClickListener onItemClickListener;

    public ScenesAdapter(Context context, List<SceneVo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public ScenesListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = View.inflate(context, R.layout.item_scenes_list,null);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        ScenesListViewHolder scenesListViewHolder = new ScenesListViewHolder(root, onItemClickListener);
        return scenesListViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ScenesListViewHolder holder, int position) {
        holder.tvSceneName.setText(datas.get(position).getName());
        // Adding an empty string turns the count into text. An int passed to setText would be read
        // as a string resource id instead.
        holder.tvDeviceNum.setText(datas.get(position).getDeviceCount()+"");
        holder.imgSceneBg.setImageResource(Utils.getBgImgByImgName(datas.get(position).getBackground()));

        // Only ACTIVE scenes show the power button. TIMING and every other type hide it with
        // INVISIBLE, which keeps its space in the row. The switch is visible in all three
        // branches.
        if(datas.get(position).getType().equals("ACTIVE")){
            holder.imgPower.setVisibility(View.VISIBLE);
            holder.imgSwitch.setVisibility(View.VISIBLE);
        }else if(datas.get(position).getType().equals("TIMING")){
            holder.imgPower.setVisibility(View.INVISIBLE);
            holder.imgSwitch.setVisibility(View.VISIBLE);
        }else{
            holder.imgPower.setVisibility(View.INVISIBLE);
            holder.imgSwitch.setVisibility(View.VISIBLE);
        }
        // A null enable flag is treated like 0, so a scene counts as on only when the flag holds a
        // non-zero value.
        if(datas.get(position).getEnable() == null || datas.get(position).getEnable() == 0){
            holder.imgSwitch.setImageResource(R.mipmap.close);//关
            holder.imgPower.setImageResource(R.mipmap.group_switch_default);
            holder.imgPower.setEnabled(false);

        }else{
            holder.imgSwitch.setImageResource(R.mipmap.open);
            holder.imgPower.setImageResource(R.mipmap.group_switch_press);
            holder.imgPower.setEnabled(true);
        }



    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getthisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    public void setData(List<SceneVo> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }
}
