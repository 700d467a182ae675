/*
 * Binds the device commands of one group into timeline rows that show time, action, content and a
 * colored sync status. Status codes 0 to 3 map to the synced, not synchronized, synchronizing and
 * failed labels, each with its own color. Only the first row of group 0 gets the yellow dot. The
 * top connector is hidden on each group's first row, and the bottom one too when the group has a
 * single entry.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.OnItemClickAndLongClickListener;
import com.sylator.xhouse.iot.entity.NbDeviceCommandVo;
import com.sylator.xhouse.iot.ui.adapter.holder.NbLockSycnChhildViewHolder;

import java.util.List;

public class NbLockSycnChildInfoAdapter extends RecyclerView.Adapter<NbLockSycnChhildViewHolder> {

    private Context context;
    private List<NbDeviceCommandVo> list;
    private int groupPosition;
    /**
     * Handed to each holder when the holder is created, not when it is bound.
     */
    private OnItemClickAndLongClickListener onItemClickListener;


    public NbLockSycnChildInfoAdapter(Context context, int groupPosition, List<NbDeviceCommandVo> list) {
        this.context = context;
        this.list = list;
        this.groupPosition = groupPosition;
    }

    @Override
    public NbLockSycnChhildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_nblock_sync_detail, parent, false);
        // Because the listener is passed here, setOnItemClickListener has to be called before rows
        // are created; holders made earlier keep the listener they were given.
        NbLockSycnChhildViewHolder viewHolder = new NbLockSycnChhildViewHolder(view, onItemClickListener);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(NbLockSycnChhildViewHolder holder, int position) {
        NbDeviceCommandVo nbDeviceCommandVo = list.get(position);
        holder.tvTime.setText(nbDeviceCommandVo.getOptHourAndMinutes());
        holder.tvOperete.setText(nbDeviceCommandVo.getAction());
        holder.tvUser.setText(nbDeviceCommandVo.getContent());
        // Only the group index is stored as the tag; the row's position inside the group is not.
        holder.layoutSycnDelete.setTag(groupPosition);
        // A status outside 0 to 3 sets neither text nor color, so a recycled holder keeps the
        // label of the row it showed before.
        if (nbDeviceCommandVo.getStatus() == 0) {
            holder.tvStatus.setText(R.string.nblock_sycn_txt_synced);
            holder.tvStatus.setTextColor(Color.parseColor("#212121"));

        } else if (nbDeviceCommandVo.getStatus() == 1) {
            holder.tvStatus.setText(R.string.nblock_sycn_txt_not_synchroized);
            holder.tvStatus.setTextColor(Color.parseColor("#EA921A"));

        } else if (nbDeviceCommandVo.getStatus() == 2) {
            holder.tvStatus.setText(R.string.nblock_sycn_txt_synchronizing);
            holder.tvStatus.setTextColor(Color.parseColor("#23CB62"));

        }else if (nbDeviceCommandVo.getStatus() == 3) {
            holder.tvStatus.setText(R.string.nbdevice_sycn_boot_txt_sycn_fail);
            holder.tvStatus.setTextColor(Color.parseColor("#888888"));

        }


        // Lines are reset first since a recycled holder may still carry the hidden lines of
        // another row.
        holder.viewLineTop.setVisibility(View.VISIBLE);
        holder.viewLineBottom.setVisibility(View.VISIBLE);
        if (groupPosition == 0 && position == 0) {
            if (list.size() <= 1) {
                holder.viewLineTop.setVisibility(View.INVISIBLE);
                holder.viewLineBottom.setVisibility(View.INVISIBLE);
            } else {
                holder.viewLineTop.setVisibility(View.INVISIBLE);
            }
            // The highlight changes only the dot; the text colors stay as the layout and the
            // status branch set them.
            holder.imgIcon.setImageResource(R.mipmap.dot_yellow);

        } else {
            // For example, a group of 1 hides both lines, while in a group of 3 row 0 hides only
            // the top line and rows 1 and 2 keep both.
            if (position == 0 && list.size() <= 1) {
                holder.viewLineTop.setVisibility(View.INVISIBLE);
                holder.viewLineBottom.setVisibility(View.INVISIBLE);
            } else if (position == 0) {
                holder.viewLineTop.setVisibility(View.INVISIBLE);
            }
            holder.imgIcon.setImageResource(R.mipmap.dot_gray);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickAndLongClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
