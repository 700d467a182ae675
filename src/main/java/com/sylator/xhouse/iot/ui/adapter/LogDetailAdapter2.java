/*
 * Renders one group's operation-log entries as a timeline: each row shows a time, an action and a
 * user beside a dot icon, with a connector line above and below it. Only row 0 of group 0 is
 * highlighted, with a yellow dot and yellow text. Every other row gets a gray dot and the text
 * colors the layout started with. onCreateViewHolder stores those original colors in each
 * TextView's tag, and onBindViewHolder reads them back when it restores a reused row.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.LoraOperateLogVo;

import java.util.List;

public final class LogDetailAdapter2 extends RecyclerView.Adapter {

    /**
     * Read through size() and get() with no null check, so the constructor must receive a non-null
     * list.
     */
    private List<LoraOperateLogVo> list;
    private Context context;
    /**
     * Index of the enclosing group in the outer list; the value 0 turns on the highlight for this
     * adapter's row 0.
     */
    private int groupPosition;

    public LogDetailAdapter2(int groupPosition, Context context, List<LoraOperateLogVo> list) {
        this.context = context;
        this.list = list;
        this.groupPosition = groupPosition;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_log_detail, parent, false);
        LogEntryViewHolder holder = new LogEntryViewHolder(view);
        holder.tvTime = view.findViewById(R.id.tv_time);
        holder.tvOperete = view.findViewById(R.id.tv_opt);
        holder.tvUser = view.findViewById(R.id.tv_user);
        holder.imgIcon= view.findViewById(R.id.img_log_icon);
        holder.viewLineTop= view.findViewById(R.id.view_line_top);
        holder.viewLineBottom= view.findViewById(R.id.view_line_bottom);
        // Stores the layout's original ColorStateList under the view's own id as tag key. Without
        // it, a holder reused from the yellow row would keep yellow text when it is rebound to a
        // gray row.
        holder.tvTime.setTag(R.id.tv_time, holder.tvTime.getTextColors());
        holder.tvOperete.setTag(R.id.tv_opt, holder.tvOperete.getTextColors());
        holder.tvUser.setTag(R.id.tv_user, holder.tvUser.getTextColors());
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogEntryViewHolder viewHolder = (LogEntryViewHolder) holder;
        LoraOperateLogVo bean = list.get(position);
        viewHolder.tvTime.setText(bean.getOptHourAndMinutes());
        viewHolder.tvOperete.setText(bean.getAction());
        viewHolder.tvUser.setText(bean.getCreateUser());
        // Both lines are made visible first because a reused holder may still have them INVISIBLE
        // from an earlier first row.
        viewHolder.viewLineTop.setVisibility(View.VISIBLE);
        viewHolder.viewLineBottom.setVisibility(View.VISIBLE);
        // Example: groupPosition 0 with three entries. Row 0 hides only its top line and turns
        // yellow, while rows 1 and 2 keep both lines and turn gray. With one entry, row 0 hides
        // both lines. INVISIBLE keeps each line's space in the layout.
        if ((groupPosition == 0) && (position == 0)) {
            if (list.size() <= 1) {//只有一条时隐藏上下线
                viewHolder.viewLineTop.setVisibility(View.INVISIBLE);
                viewHolder.viewLineBottom.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.viewLineTop.setVisibility(View.INVISIBLE);
            }
            viewHolder.imgIcon.setImageResource(R.mipmap.dot_yellow);
            viewHolder.tvTime.setTextColor(context.getResources().getColor(R.color.log_txt_yellow));
            viewHolder.tvOperete.setTextColor(context.getResources().getColor(R.color.log_txt_yellow));
            viewHolder.tvUser.setTextColor(context.getResources().getColor(R.color.log_txt_yellow));
        } else {
            // Outside group 0 the line rules are the same, but every row here is gray. A single
            // entry hides both lines, and otherwise only the first row hides its top line.
            if ((position == 0) && (list.size() <= 1)) {//只有一条时隐藏上下线
                viewHolder.viewLineTop.setVisibility(View.INVISIBLE);
                viewHolder.viewLineBottom.setVisibility(View.INVISIBLE);
            } else if (position == 0) {
                viewHolder.viewLineTop.setVisibility(View.INVISIBLE);
            }
            viewHolder.imgIcon.setImageResource(R.mipmap.dot_gray);
            viewHolder.tvTime.setTextColor((ColorStateList) viewHolder.tvTime.getTag(R.id.tv_time));
            viewHolder.tvOperete.setTextColor((ColorStateList) viewHolder.tvOperete.getTag(R.id.tv_opt));
            viewHolder.tvUser.setTextColor((ColorStateList) viewHolder.tvUser.getTag(R.id.tv_user));
        }

    }
}
