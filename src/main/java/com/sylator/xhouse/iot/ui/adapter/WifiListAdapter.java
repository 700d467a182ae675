/*
 * Binds parallel arrays of Wi-Fi network names, types and signal strengths to rows, one index per
 * row. updateData swaps all three arrays together and redraws. The row count always comes from
 * names.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.ui.adapter.holder.WifiSignalHolder;

/**
 * @Description Wifi列表的适配器
 */
public class WifiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The three arrays are read at the same index. Types and strengths, when non-empty, therefore
     * need at least as many entries as names.
     */
    private String[] names;
    private int[] types;

    private int[] strengths;
    private ItemClickListener onItemClickListener;
    private int thisPosition;
    private Context context;

    public WifiListAdapter(Context context, String[] names, int[] types, int[] strengths) {
        this.context = context;
        this.names = names;
        this.types = types;

        this.strengths = strengths;
    }

    // 更新数据
    public void updateData(String[] names, int[] types, int[] strengths) {
        this.names = names;
        this.types = types;
        this.strengths = strengths;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so full width and wrapped height are set on it
        // directly.
        View view = View.inflate(context, R.layout.item_wifi_list, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        return new WifiSignalHolder(view, onItemClickListener);
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WifiSignalHolder viewHolder = (WifiSignalHolder) holder;
        // name
        if (null != names && names.length > 0) {
            viewHolder.tvWifiName.setText(names[position]);
        }
        // type
        if (null != types && types.length > 0) {
            // Type 0 hides the icon with INVISIBLE, which keeps its space in the layout; any other
            // type shows it.
            if (0 == types[position]) {
                viewHolder.imgWifiType.setVisibility(View.INVISIBLE);
            } else {
                // 显示图标
                viewHolder.imgWifiType.setVisibility(View.VISIBLE);
            }
        }
        // Strength values are not read; a non-empty array only makes the strength image visible.
        if (null != strengths && strengths.length > 0) {
            viewHolder.imgWifiStrength.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public int getItemCount() {
        // The row count is the length of names, so names must be set before the list is shown.
        return names.length;
    }

}
