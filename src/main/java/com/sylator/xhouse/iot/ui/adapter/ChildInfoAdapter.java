/*
 * Renders one group's operation log entries as a vertical timeline, with each row showing the
 * time, the action or content text and the operator. Top and bottom line segments connect the
 * rows, and whether each is visible depends on the row's place in the list. The first row of group
 * 0 is highlighted with yellow text and a yellow dot, while other rows use the layout's default
 * colors and a gray dot. The holder captures the inflated text colors once, so every bind can
 * restore them before applying the highlight.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.RfDeviceOperateVo;

import java.util.List;

public class ChildInfoAdapter extends RecyclerView.Adapter<ChildInfoAdapter.ViewHolder> {

    private Context context;
    private List<RfDeviceOperateVo> list;

    /**
     * Binding only checks whether this is 0; together with row 0 it selects the single highlighted
     * entry.
     */
    private int groupPosition;// 组的标号

    public ChildInfoAdapter(Context context, int groupPosition, List<RfDeviceOperateVo> list) {
        this.context = context;
        this.list = list;
        this.groupPosition = groupPosition; // 判断是否是最新的一条
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_log_detail, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        RfDeviceOperateVo optLogVo = list.get(position);

        holder.tvTime.setText(optLogVo.getOptHourAndMinutes());

        // The action text is preferred; content is used only when the action is empty, and if both
        // are empty the text is cleared.
        if (TextUtils.isEmpty(optLogVo.getAction())) {
            holder.tvOperete.setText(TextUtils.isEmpty(optLogVo.getContent()) ? "" : optLogVo.getContent());
        }else {
            holder.tvOperete.setText(optLogVo.getAction());
        }
        if (optLogVo.getCreateUser() != null) {
            // Shows the operator label, ": " and the user; with no user the line is cleared.
            holder.tvUser.setText(context.getResources().getString(R.string.rf_remote_txt_opt_person) + ": " + optLogVo.getCreateUser());
        } else {
            holder.tvUser.setText("");
        }
        // Visibility and colors are reset first because holders are recycled; without this, a row
        // reused from the highlighted position would keep yellow text or hidden lines.
        holder.viewLineTop.setVisibility(View.VISIBLE);
        holder.viewLineBottom.setVisibility(View.VISIBLE);
        holder.tvTime.setTextColor(holder.defaultTimeColor);
        holder.tvOperete.setTextColor(holder.defaultOpereteColor);
        // Example: with three entries in group 0, row 0 hides its top line, keeps its bottom line
        // and turns yellow, while rows 1 and 2 keep both lines and stay gray. A single entry hides
        // both lines.
        if (groupPosition == 0 && position == 0) {
            if (list.size() <= 1) {
                holder.viewLineTop.setVisibility(View.INVISIBLE);
                holder.viewLineBottom.setVisibility(View.INVISIBLE);
            } else {
                holder.viewLineTop.setVisibility(View.INVISIBLE);
            }
            holder.imgIcon.setImageResource(R.mipmap.dot_yellow);
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.log_txt_yellow));
            holder.tvOperete.setTextColor(context.getResources().getColor(R.color.log_txt_yellow));
        } else {
            // Other groups follow the same line rules for their first row, but keep the default
            // colors restored above and always get the gray dot.
            if ((position == 0) && (list.size() <= 1)) {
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

    static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTime;
        public TextView tvOperete;
        public TextView tvUser;
        public ImageView imgIcon;
        public View viewLineTop;
        public View viewLineBottom;
        public ColorStateList defaultTimeColor;
        public ColorStateList defaultOpereteColor;

        public ViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvOperete = (TextView) view.findViewById(R.id.tv_opt);
            tvUser = (TextView) view.findViewById(R.id.tv_user);
            imgIcon = (ImageView) view.findViewById(R.id.img_log_icon);
            viewLineTop = view.findViewById(R.id.view_line_top);
            viewLineBottom = view.findViewById(R.id.view_line_bottom);
            // These are read from the freshly inflated views before any bind changes them, so they
            // hold the layout's own colors for restoring later.
            defaultTimeColor = tvTime.getTextColors();
            defaultOpereteColor = tvOperete.getTextColors();
        }
    }
}
