/*
 * Shows a code as rows of three checkboxes, one row per string in the list, with a one-based row
 * number. The values "1", "F" and "0" check the first, second and third box; any other value
 * clears all three. When stateCount is 2 the second box is hidden in every row. setDatas swaps in
 * a new list, logs each entry and redraws.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.ui.adapter.holder.CheckBoxNumberViewHolder;

import java.util.List;

public final class RemoteUnpageCodeAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> datas;
    private ItemClickListener onItemClickListener;

    private int thisPosition;
    private int stateCount;


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public RemoteUnpageCodeAdapter(int stateCount, Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
        this.stateCount = stateCount;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so the caller's later changes appear
     * on the next redraw.
     */
    public void setDatas(List<String> datas) {
        this.datas = datas;
        for (int k = 0; k < this.datas.size(); k++) {
            Log.e(k + "datasi=", this.datas.get(k) + "i=" + k);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View v = LayoutInflater.from(context).inflate(R.layout.item_remote_unpage_code, parent, false);
        //实例化viewholder
        CheckBoxNumberViewHolder viewHolder = new CheckBoxNumberViewHolder(v, onItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //绑定数据
        CheckBoxNumberViewHolder checkBoxNumberViewHolder = (CheckBoxNumberViewHolder) holder;


        // stateCount is fixed at construction, so every row is bound the same way; an F value
        // still checks the hidden second box.
        if (stateCount == 2) {
            checkBoxNumberViewHolder.cb2.setVisibility(View.INVISIBLE);
        }


        // For ["1","0","F"], row 1 checks box 1, row 2 checks box 3 and row 3 checks box 2. Each
        // branch sets all three boxes because holders are recycled.
        if (TextUtils.equals("1", datas.get(position))) {
            checkBoxNumberViewHolder.cb1.setChecked(true);
            checkBoxNumberViewHolder.cb2.setChecked(false);
            checkBoxNumberViewHolder.cb3.setChecked(false);
        } else if (TextUtils.equals("F", datas.get(position))) {
            checkBoxNumberViewHolder.cb1.setChecked(false);
            checkBoxNumberViewHolder.cb2.setChecked(true);
            checkBoxNumberViewHolder.cb3.setChecked(false);
        } else if (TextUtils.equals("0", datas.get(position))) {
            checkBoxNumberViewHolder.cb1.setChecked(false);
            checkBoxNumberViewHolder.cb2.setChecked(false);
            checkBoxNumberViewHolder.cb3.setChecked(true);
        } else {
            checkBoxNumberViewHolder.cb1.setChecked(false);
            checkBoxNumberViewHolder.cb2.setChecked(false);
            checkBoxNumberViewHolder.cb3.setChecked(false);
        }

        // The parentheses make the addition happen before concatenation, so position 0 shows 1.
        checkBoxNumberViewHolder.tvNumber.setText((position + 1) + "");

    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
