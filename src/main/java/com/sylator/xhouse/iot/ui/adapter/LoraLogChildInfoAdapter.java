/*
 * Binds the log entries of one day group into timeline rows that show time, action and user. The
 * parent adapter creates one instance per group and passes in the group's index, which decides the
 * styling. Only the first entry of group 0 gets the yellow dot and yellow text; every other row
 * gets a gray dot and the layout's own text colors. The top connector is hidden on each group's
 * first row, and the bottom one too when the group has a single entry.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.LoraOperateLogVo;

import java.util.List;

public class LoraLogChildInfoAdapter extends RecyclerView.Adapter<LoraLogChildInfoAdapter.ViewHolder> {

    private Context context;
    private List<LoraOperateLogVo> list;
    /**
     * Index of this group in the parent list; only group 0 gets the highlighted first row.
     */
    private int groupPosition;

    public LoraLogChildInfoAdapter(Context context, int groupPosition, List<LoraOperateLogVo> list) {
        this.context = context;
        this.list = list;
        this.groupPosition = groupPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_log_detail, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LoraOperateLogVo nbDeviceCommandVo = list.get(position);
        holder.tvTime.setText(nbDeviceCommandVo.getOptHourAndMinutes());
        holder.tvOperete.setText(nbDeviceCommandVo.getAction());
        holder.tvUser.setText(nbDeviceCommandVo.getCreateUser());
        // Both lines are reset to visible first because holders are recycled and may still carry
        // the hidden state of an earlier row.
        holder.viewLineTop.setVisibility(View.VISIBLE);
        holder.viewLineBottom.setVisibility(View.VISIBLE);
        if (groupPosition == 0 && position == 0){
            // With a single entry there is nothing to connect, so both lines are hidden; with more
            // entries only the top line goes, and the bottom line leads on to row 1.
            if (list.size() <= 1){
                holder.viewLineTop.setVisibility(View.INVISIBLE);
                holder.viewLineBottom.setVisibility(View.INVISIBLE);
            }else{
                holder.viewLineTop.setVisibility(View.INVISIBLE);
            }
            holder.imgIcon.setImageResource(R.mipmap.dot_yellow);
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.log_txt_yellow));
            holder.tvOperete.setTextColor(context.getResources().getColor(R.color.log_txt_yellow));
            holder.tvUser.setTextColor(context.getResources().getColor(R.color.log_txt_yellow));
        }else{
            if (position == 0 && list.size() <= 1){
                holder.viewLineTop.setVisibility(View.INVISIBLE);
                holder.viewLineBottom.setVisibility(View.INVISIBLE);
            }else if (position == 0){
                holder.viewLineTop.setVisibility(View.INVISIBLE);
            }
            holder.imgIcon.setImageResource(R.mipmap.dot_gray);
            holder.tvTime.setTextColor(holder.defaultTimeColor);
            holder.tvOperete.setTextColor(holder.defaultOptColor);
            holder.tvUser.setTextColor(holder.defaultUserColor);
        }

    }

    @Override
    public int getItemCount() {
        return  list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTime;
        public TextView tvOperete;
        public TextView tvUser;
        public ImageView imgIcon;
        public View viewLineTop;
        public View viewLineBottom;
        public ColorStateList defaultTimeColor;
        public ColorStateList defaultOptColor;
        public ColorStateList defaultUserColor;


        public ViewHolder(View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvOperete = (TextView) itemView.findViewById(R.id.tv_opt);
            tvUser = (TextView) itemView.findViewById(R.id.tv_user);
            imgIcon = (ImageView) itemView.findViewById(R.id.img_log_icon);
            viewLineTop = (View) itemView.findViewById(R.id.view_line_top);
            viewLineBottom = (View) itemView.findViewById(R.id.view_line_bottom);
            // The colors are captured right after inflation, before any bind recolors the views,
            // so they hold the layout's own text colors.
            defaultTimeColor = tvTime.getTextColors();
            defaultOptColor = tvOperete.getTextColors();
            defaultUserColor = tvUser.getTextColors();

        }
    }
}
