/*
 * Shows MultiStatusEven entries as checkbox rows, one row per entry, with "alias(deviceNo)" as the
 * checkbox text. The checked state comes from one of two fields, chosen by type: syncStatus when
 * type is 1, and isChoose for any other value. Row clicks are handled by PasswordCheckViewHolder,
 * which gets the listener when it is created.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.MultiStatusEven;
import com.sylator.xhouse.iot.ui.adapter.holder.PasswordCheckViewHolder;

import java.util.List;

public final class ChooseStatusAdapter extends RecyclerView.Adapter {
    private List<MultiStatusEven> datas;
    private ItemClickListener itemClickListener;
    private Context context;
    private int thisPosition;
    int type;

    public ChooseStatusAdapter(Context context, List<MultiStatusEven> data) {
        this.context = context;
        this.datas = data;
        // type starts at 2, so rows follow isChoose unless other code in this package sets type to
        // 1.
        type = 2;
    }

    /**
     * Replaces the list reference and redraws every row. The list is stored as given, so later
     * changes to it show only after another notify.
     */
    public void setData(List data) {
        this.datas = data;
        this.notifyDataSetChanged();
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
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PasswordCheckViewHolder holder = (PasswordCheckViewHolder) viewHolder;
        if(type==1){
            holder.checkbox_psw_opt.setText(datas.get(i).deviceAlias+"("+datas.get(i).deviceNo+")");
            // In type 1 the checkbox is display-only: tapping cannot toggle it, and its text is
            // set to 12sp.
            holder.checkbox_psw_opt.setClickable(false);
            holder.checkbox_psw_opt.setTextSize(12);
            // A null syncStatus counts as unchecked, and only the value 1 checks the box; for
            // example, 0 or 2 leaves it clear. Both branches set the state, so a recycled holder
            // never keeps the previous row's check.
            if(datas.get(i).syncStatus!=null && datas.get(i).syncStatus==1){
                holder.checkbox_psw_opt.setChecked(true);
            }else{
                holder.checkbox_psw_opt.setChecked(false);
            }
        }else{
            holder.checkbox_psw_opt.setText(datas.get(i).deviceAlias+"("+datas.get(i).deviceNo+")");
            if(datas.get(i).isChoose){
                holder.checkbox_psw_opt.setChecked(true);
            }else{
                holder.checkbox_psw_opt.setChecked(false);
            }
        }

    }

    //进行拿到视图
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the parent's layout params apply. Call
        // setOnItemClickListener before the first layout, because the listener is handed to each
        // holder only here.
        View v = LayoutInflater.from(context).inflate(R.layout.item_park_card_item1,parent,false);
        return new PasswordCheckViewHolder(v, itemClickListener);
    }
}
