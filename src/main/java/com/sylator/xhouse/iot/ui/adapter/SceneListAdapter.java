/*
 * Binds SceneVo entries into scene cards showing name, device count, creator, a background image
 * and two status icons. The scene type decides whether the power icon is visible. The enable flag
 * decides which images both icons show and whether the power icon is enabled. setData swaps in a
 * new list and redraws every row. The click listener is passed to each SceneHolder when it is
 * created, so it must be set before any holders exist.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.SceneVo;
import com.sylator.xhouse.iot.ui.adapter.holder.SceneHolder;

import java.util.List;

public final class SceneListAdapter extends RecyclerView.Adapter {
   private Context context;
    private ItemClickListener onItemClickListener;
    private List<SceneVo> datas;

    private int thisPosition;

    public SceneListAdapter(Context context,List datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SceneHolder sceneHolder = (SceneHolder) holder;
        sceneHolder.tvSceneName.setText(datas.get(position).getName());
        sceneHolder.tvDeviceNum.setText(""+datas.get(position).getDeviceCount());
        if(!TextUtils.isEmpty(datas.get(position).getCreateUser())) sceneHolder.tvCreateUser.setText(""+ datas.get(position).getCreateUser());
        else sceneHolder.tvCreateUser.setText("");
        sceneHolder.imgSceneBg.setImageResource(CommonUtils.getGroupBackgroundRes(datas.get(position).getBackground()));

        // Only ACTIVE scenes show the power icon; TIMING and any other type hide it but keep its
        // space, and the switch icon is shown for all types.
        if(datas.get(position).getType().equals("ACTIVE")){
            sceneHolder.imgPower.setVisibility(View.VISIBLE);
            sceneHolder.imgSwitch.setVisibility(View.VISIBLE);
        }else if(datas.get(position).getType().equals("TIMING")){
            sceneHolder.imgPower.setVisibility(View.INVISIBLE);
            sceneHolder.imgSwitch.setVisibility(View.VISIBLE);
        }else{
            sceneHolder.imgPower.setVisibility(View.INVISIBLE);
            sceneHolder.imgSwitch.setVisibility(View.VISIBLE);
        }

        // A null or zero enable counts as off: closed switch, default power image and a disabled
        // power icon; any other value counts as on.
        if(datas.get(position).getEnable()==null || datas.get(position).getEnable() == 0){
            sceneHolder.imgSwitch.setImageResource(R.mipmap.close);
            sceneHolder.imgPower.setImageResource(R.mipmap.group_switch_default);
            sceneHolder.imgPower.setEnabled(false);
        }else{
            sceneHolder.imgSwitch.setImageResource(R.mipmap.open);
            sceneHolder.imgPower.setImageResource(R.mipmap.group_switch_press);
            sceneHolder.imgPower.setEnabled(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params are set explicitly to fill the width.
        View view = View.inflate(context, R.layout.item_scenes_list,null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SceneHolder(view, onItemClickListener);
    }

    /**
     * Stores the given list reference rather than a copy, then refreshes all rows.
     */
    public void setData(List datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
