/*
 * Shows the devices of a scene as RecyclerView rows, each with the device alias, up to three key
 * names and an image picked by device type. The constructor or setData supplies the list, and
 * onBindViewHolder reads one entry per position to fill a SceneAddDeviceListViewHolder.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.Utils;
import com.sylator.xhouse.iot.entity.SceneDeviceVo;
import com.sylator.xhouse.iot.ui.adapter.holder.SceneAddDeviceListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SceneAddDeviceListAdapter extends RecyclerView.Adapter<SceneAddDeviceListViewHolder> {

    public SceneAddDeviceListAdapter(Context context, List<SceneDeviceVo> deviceList) {
        this.context = context;
        this.deviceList = deviceList;
    }

    private Context context;
    private List<SceneDeviceVo> deviceList;

    @NonNull
    @Override
    public SceneAddDeviceListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout's own root params, so the next line sets
        // full width and wrapped height by hand.
        View root = View.inflate(context, R.layout.item_scene_add_list,null);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        SceneAddDeviceListViewHolder viewHolder = new SceneAddDeviceListViewHolder(root);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull SceneAddDeviceListViewHolder holder, int position) {
        SceneDeviceVo sceneDeviceVo = deviceList.get(position);
        if(sceneDeviceVo.getDeviceAlias() != null)
            holder.tvName.setText(sceneDeviceVo.getDeviceAlias());

        // Collects the key names to show: a lone key is always shown, while from several keys only
        // those with selected equal to 1 are kept.
        List<String> keyList = new ArrayList<>();
        if(sceneDeviceVo.getDeviceKeys() != null && sceneDeviceVo.getDeviceKeys().size() > 0){
            if(sceneDeviceVo.getDeviceKeys().size() == 1){
                keyList.add(sceneDeviceVo.getDeviceKeys().get(0).getName());
            }else{
                // For example, keys A (selected 1), B (selected 0) and C (selected 1) give the
                // list [A, C].
                for(int i=0;i<sceneDeviceVo.getDeviceKeys().size();i++){
                    if(sceneDeviceVo.getDeviceKeys().get(i).getSelected() != null &&
                            sceneDeviceVo.getDeviceKeys().get(i).getSelected() == 1){
                        keyList.add(sceneDeviceVo.getDeviceKeys().get(i).getName());
                    }
                }
            }
            if(keyList.size() > 0){
                // The count of collected names decides how many of the three text views are
                // visible; unused ones are set to GONE.
                if(keyList.size() == 1){
                    holder.tvBtnName.setText(keyList.get(0));
                    holder.tvBtnName2.setVisibility(View.GONE);
                    holder.tvBtnName3.setVisibility(View.GONE);
                }
                else if(keyList.size() == 2){
                    holder.tvBtnName.setText(keyList.get(0));
                    holder.tvBtnName2.setVisibility(View.VISIBLE);
                    holder.tvBtnName2.setText(keyList.get(1));
                    holder.tvBtnName3.setVisibility(View.GONE);
                }
                else if(keyList.size() == 3){
                    holder.tvBtnName.setText(keyList.get(0));
                    holder.tvBtnName2.setVisibility(View.VISIBLE);
                    holder.tvBtnName2.setText(keyList.get(1));
                    holder.tvBtnName3.setVisibility(View.VISIBLE);
                    holder.tvBtnName3.setText(keyList.get(2));
                }
            }else{
                // When no key is selected, the texts are cleared but the visibility of the second
                // and third views is left unchanged.
                holder.tvBtnName.setText("");
                holder.tvBtnName2.setText("");
                holder.tvBtnName3.setText("");
            }
        }
        // The device image depends only on the device type, as mapped by Utils.getGroupImgByType.
        holder.imgDevice.setImageResource(Utils.getGroupImgByType(sceneDeviceVo.getDeviceType()));

    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read here and in onBindViewHolder.
        return deviceList.size();
    }

    /**
     * Replaces the list reference and redraws every row, with no per-item change events.
     */
    public void setData(List<SceneDeviceVo> deviceList){
        this.deviceList = deviceList;
        notifyDataSetChanged();
    }

}
