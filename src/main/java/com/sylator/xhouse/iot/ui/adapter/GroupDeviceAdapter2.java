/*
 * Binds a list of group devices to RecyclerView rows, each showing the alias and a type-based
 * icon. When isSet is false, a row also shows an added/not-added label and a checkbox whose state
 * is read from the static isSelected map by position. When isSet is true, the label and checkbox
 * are hidden. setOnItemClickListener should be called before rows are created and bound, because
 * holders receive the listener at creation and the checkbox handler is attached only when a
 * listener exists.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.utils.CommonUtils;
import com.sylator.xhouse.iot.entity.GroupDeviceInfo;
import com.sylator.xhouse.iot.ui.adapter.holder.DeviceSelectViewHolder;

import java.util.HashMap;
import java.util.List;

public final class GroupDeviceAdapter2 extends RecyclerView.Adapter {
    private ItemClickListener itemClickListener;
    private Context context;
    private List<GroupDeviceInfo> deviceList;
    private boolean isSet;
    /**
     * Static, so all instances share one map and each constructor resets it. Its keys are
     * positions 0 to size-1 of the current list, each starting false.
     */
    public static HashMap<Integer,Boolean> isSelected;

    public GroupDeviceAdapter2(Context context, List<GroupDeviceInfo> deviceList,boolean isSet) {
        this.context = context;
        this.deviceList = deviceList;
        this.isSet = isSet;
        isSelected = new HashMap<>();
        for(int i = 0;i<this.deviceList.size();i++){
            isSelected.put(i,false);
        }
    }

    /**
     * Returns null if no listener has been set on that adapter.
     */
    public static ItemClickListener getOnItemClickListener(GroupDeviceAdapter2 adapter) {
        return adapter.itemClickListener;
    }

    /**
     * Adds false entries only for new positions, so ticks stay with row positions rather than
     * devices, and keys past a shorter list remain; old size 5 and new size 3 leaves keys 3 and 4,
     * while new size 7 adds keys 5 and 6.
     */
    public void setData(List<GroupDeviceInfo> deviceList){
        this.deviceList = deviceList;
        for(int i = 0;i<this.deviceList.size();i++){
            if(!isSelected.containsKey(i)){
                isSelected.put(i,false);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }


    //返回我们的数据大小
    @Override
    public int getItemCount() {
        return deviceList.size();
    }


    //进行视图绑定
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DeviceSelectViewHolder holder = (DeviceSelectViewHolder)viewHolder;
        GroupDeviceInfo groupDeviceInfo = deviceList.get(i);
        holder.tvName.setText(groupDeviceInfo.getAlias());
        holder.imgDevice.setImageResource(CommonUtils.getGroupIconRes(groupDeviceInfo.getDeviceType()));
        if(!isSet){
            // Only the value 1 counts as already added; any other value shows the not-added text.
            if(groupDeviceInfo.getIsAdd()==1){
                holder.tvIsAdd.setText(R.string.group_add_txt_already_add);
            }else{
                holder.tvIsAdd.setText(R.string.group_add_txt_not_add);
            }
            // Every bound position has a key from the constructor or setData, so this unboxing
            // gets a value.
            holder.checkBox.setChecked(isSelected.get(i));
            holder.checkBox.setSelected(isSelected.get(i));
            holder.itemView.setOnClickListener(new HolderClickListener4(this,holder));
            if(itemClickListener!=null) {
                holder.checkBox.setOnClickListener(new GroupDeviceCheckListener(this,holder));
            }
        }else{
            // isSet never changes after construction, so hidden views are never needed again in
            // this adapter.
            holder.tvIsAdd.setVisibility(View.GONE);
            holder.checkBox.setVisibility(View.GONE);
        }
    }

    //进行拿到视图
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        @SuppressLint("InflateParams")
        View v = View.inflate(context, R.layout.item_group_device_list, null);
        // Inflating without a parent drops the layout's root params, so full width and
        // wrap-content height are set here.
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(params);

        return new DeviceSelectViewHolder(v, itemClickListener);
    }

}
