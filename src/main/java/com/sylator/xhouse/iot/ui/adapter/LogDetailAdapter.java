/*
 * Binds a list of RfDeviceOperateVo records into timeline rows showing time, operation text and
 * operator, with connector lines above and below a dot icon. onCreateViewHolder looks up the row
 * views once and saves each text view's default colors in its tag. onBindViewHolder fills the row,
 * then uses groupPosition together with the row position to pick the highlighted or plain style.
 * The first row of group 0 is drawn in yellow, while every other row restores the saved colors, so
 * the tags must be set before any bind.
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

public final class LogDetailAdapter extends RecyclerView.Adapter {
    /**
     * Index of the group this list belongs to; only group 0 gets a highlighted first row.
     */
    private int groupPosition;
    private List<RfDeviceOperateVo> list;
    private Context context;



    public LogDetailAdapter(int groupPosition, Context context, List list){
        this.context =context;
        this.list = list;
        this.groupPosition = groupPosition;
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LogDetailViewHolder childHolder = (LogDetailViewHolder) holder;
        RfDeviceOperateVo entry = list.get(position);
        childHolder.tvTime.setText(entry.getOptHourAndMinutes());
        // Prefers the action text, falls back to content, and uses an empty string when both are
        // empty.
        if(TextUtils.isEmpty(entry.getAction()))
        {
            childHolder.tvOperete.setText(TextUtils.isEmpty(entry.getContent()) ? "" : entry.getContent());
        }else{
            childHolder.tvOperete.setText(entry.getAction());
        }
        // A null user clears the line, while an empty user still shows the label followed by ": ".
        if(entry.getCreateUser()!=null)
            childHolder.tvUser.setText(context.getResources().getString(R.string.rf_remote_txt_opt_person)+": " +entry.getCreateUser());
        else
            childHolder.tvUser.setText("");
            // Both lines are reset to visible first because a recycled holder may still be
            // INVISIBLE from an earlier row.
            childHolder.viewLineTop.setVisibility(View.VISIBLE);
            childHolder.viewLineBottom.setVisibility(View.VISIBLE);
            // For example, in group 0 with three entries, row 0 hides its top line and turns
            // yellow, while rows 1 and 2 keep both lines and gray dots; a single entry hides both
            // lines.
            if(groupPosition==0 && position == 0) {
                if (list.size() <= 1) {
                    childHolder.viewLineTop.setVisibility(View.INVISIBLE);
                    childHolder.viewLineBottom.setVisibility(View.INVISIBLE);
                } else {
                    childHolder.viewLineTop.setVisibility(View.INVISIBLE);
                }
                childHolder.imgIcon.setImageResource(R.mipmap.dot_yellow);
                childHolder.tvTime.setTextColor(context.getResources().getColor(R.color.log_txt_yellow));
                childHolder.tvOperete.setTextColor(context.getResources().getColor(R.color.log_txt_yellow));
            }else{
                if(position==0 && list.size()<=1){
                    childHolder.viewLineTop.setVisibility(View.INVISIBLE);
                    childHolder.viewLineBottom.setVisibility(View.INVISIBLE);
                }else if(position==0){
                    childHolder.viewLineTop.setVisibility(View.INVISIBLE);
                }
                childHolder.imgIcon.setImageResource(R.mipmap.dot_gray);
                // Restores the colors saved in onCreateViewHolder, undoing any yellow left by a
                // recycled highlighted row.
                childHolder.tvTime.setTextColor((ColorStateList) childHolder.tvTime.getTag());
                childHolder.tvOperete.setTextColor((ColorStateList) childHolder.tvOperete.getTag());
            }


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_log_detail, parent, false);
        LogDetailViewHolder viewHolder = new LogDetailViewHolder(view);
        viewHolder.tvTime = (TextView)view.findViewById(R.id.tv_time);
        viewHolder.tvOperete = (TextView)view.findViewById(R.id.tv_opt);
        viewHolder.tvUser = (TextView)view.findViewById(R.id.tv_user);
        viewHolder.imgIcon = (ImageView)view.findViewById(R.id.img_log_icon) ;
        viewHolder.viewLineTop = (View)view.findViewById(R.id.view_line_top);
        viewHolder.viewLineBottom = (View)view.findViewById(R.id.view_line_bottom);
        // Saves the layout's default text colors so onBindViewHolder can put them back later.
        viewHolder.tvTime.setTag(viewHolder.tvTime.getTextColors());
        viewHolder.tvOperete.setTag(viewHolder.tvOperete.getTextColors());
        return viewHolder;
    }
}
