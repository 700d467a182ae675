/*
 * Shows a list of TipVoiceBean voice texts in a RecyclerView and marks one row as selected. The
 * row whose position equals thisPosition gets a visible check image and orange text, and every
 * other row gets dark text and a hidden image. setThisPosition only stores the index and does not
 * notify the adapter, so callers must refresh it themselves. The click listener is handed to each
 * holder when the holder is created, so setOnItemClickListener must run before rows are created.
 */
package com.sylator.xhouse.iot.jiefeng.alarmconfig;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickListener;
import com.sylator.xhouse.iot.jiefeng.TipVoiceBean;

import java.util.List;

public class AlarmBuzzAdapter extends RecyclerView.Adapter<com.sylator.xhouse.iot.ui.adapter.holder.AreaViewHolder> {

    private Context context;
    private List<TipVoiceBean> areaList;
    /**
     * Index of the selected row, which starts at 0, so the first row shows as selected until a
     * caller sets another.
     */
    private int thisPosition;
    public int getthisPosition()
    {
        return thisPosition;
    }
    public void setThisPosition(int position)
    {
        thisPosition=position;
    }

    public AlarmBuzzAdapter(Context context, List<TipVoiceBean> itemList) {
        this.context = context;
        areaList = itemList;
    }

    private OnItemClickListener onItemClickListener;

    @Override
    public com.sylator.xhouse.iot.ui.adapter.holder.AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(context, R.layout.item_area, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; they are set here because inflating with a
        // null parent leaves the view without layout params.
        inflate.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new com.sylator.xhouse.iot.ui.adapter.holder.AreaViewHolder(inflate, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(com.sylator.xhouse.iot.ui.adapter.holder.AreaViewHolder holder, int position) {

        holder.tvArea.setText(areaList.get(position).VoiceText);

        if (position == getthisPosition()) {
            holder.imgIsCheck.setVisibility(View.VISIBLE);
            holder.tvArea.setTextColor(Color.parseColor("#EC921A"));
            holder.tvRemark.setTextColor(Color.parseColor("#EC921A"));
        }
        else
        {
            holder.imgIsCheck.setVisibility(View.INVISIBLE);
            holder.tvArea.setTextColor(Color.parseColor("#212121"));
            holder.tvRemark.setTextColor(Color.parseColor("#212121"));
        }


    }

    @Override
    public int getItemCount() {
        return areaList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
