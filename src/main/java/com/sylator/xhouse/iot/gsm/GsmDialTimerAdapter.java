/*
 * RecyclerView adapter that shows a list of CustomizeTimeBean items in TimerItemHolder rows. Each
 * row shows the item's taskName, or an empty string when it is null, and an open or close image
 * chosen by delFlag. setDatas swaps in a new list and redraws every row. The click listener is
 * handed to each holder when the holder is created, so it must be set before rows are built.
 */
package com.sylator.xhouse.iot.gsm;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.CustomizeTimeBean;
import com.sylator.xhouse.iot.ui.adapter.holder.TimerItemHolder;

import java.util.List;

public final class GsmDialTimerAdapter extends RecyclerView.Adapter {
   private Context context;
   private List<CustomizeTimeBean> datas;
   private ItemClickListener onItemClickListener;
   private int thisPosition;


   public GsmDialTimerAdapter(Context context, List datas) {
      this.context = context;
      this.datas = datas;
   }

   @Override
   public final int getItemCount() {
		// Logs the list size on every call; a null list throws here.
		Log.e("taskList", datas.size() + "");
      return this.datas.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      TimerItemHolder itemHolder = (TimerItemHolder)viewHolder;
      CustomizeTimeBean bean = this.datas.get(position);
      // Text is set only when both the item and the holder's text view exist.
      if(bean != null && itemHolder.tv_times != null) {
         TextView timesView = itemHolder.tv_times;
         String taskName = bean.taskName;
         String text = "";
         if(taskName != null) {
            text = taskName;
         }

         timesView.setText(text);
      }

      // delFlag 1 shows the close image; any other value shows the open image.
      if(bean.delFlag == 1) {
         itemHolder.img_switch.setBackgroundResource(R.mipmap.close);
      } else {
         itemHolder.img_switch.setBackgroundResource(R.mipmap.open);
      }

   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The listener is captured at creation, so changing it later does not reach holders that
      // already exist.
      return new TimerItemHolder(LayoutInflater.from(this.context).inflate(R.layout.item_s6_customize_timer_list, parent, false), this.onItemClickListener);
   }

   public final void setDatas(List datas) {
      this.datas = datas;
      // Refreshes all rows, since there is no per-item diff.
      this.notifyDataSetChanged();
   }

   public final void setOnItemClickListener(ItemClickListener onItemClickListener) {
      this.onItemClickListener = onItemClickListener;
   }
}
