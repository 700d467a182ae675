/*
 * Lists electricity records, each row showing a record's total quantity and its time, both read
 * from a QuantityVo. Rows come from a parentless inflate with explicit full-width, wrap-height
 * layout params. The click listener is passed to each holder when it is created, so it has to be
 * set before the list first builds rows.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.entity.QuantityVo;
import com.sylator.xhouse.iot.ui.adapter.holder.DeviceElectricHolder;

import java.util.List;

public class DeviceElectricAdapter extends RecyclerView.Adapter<DeviceElectricHolder> {

    private Context context;

    private List<QuantityVo> datas;

    private OnItemClickListener onItemClickListener;
    private int thisPosition;

    @Override
    public DeviceElectricHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A parentless inflate drops the layout's root size, hence the layout params set on the
        // next line.
        View view = View.inflate(context, R.layout.item_electric_list, null);
        //指定条目的宽高
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new DeviceElectricHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(DeviceElectricHolder holder, int position) {

        // The total and the time come straight from the record, with no formatting done here.
        holder.tvTotal.setText(datas.get(position).getTotalQuantity());
        holder.imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.tvMonth.setText(datas.get(position).getOptTime());

    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    public DeviceElectricAdapter(Context context, List<QuantityVo> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * 添加点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
