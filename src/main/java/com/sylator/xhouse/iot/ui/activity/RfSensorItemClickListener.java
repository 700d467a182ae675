/*
 * Applies taps on an RF sensor row to the matching RfSensorVo in the list reached through the
 * handler's activity, then redraws only that row. The two class buttons both mark the sensor as
 * added and set its s value to 1 or 0, while the radio or the device name toggles the added flag.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.entity.RfSensorVo;

public final class RfSensorItemClickListener implements ItemClickListener {

   final RfSenceMessageHandler handler;

   public RfSensorItemClickListener(RfSenceMessageHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void onItemClick(View view, int position) {
      Log.e("点看", "点了" + view.getId());
      int id = view.getId();
      // Button 1, by layout or label, sets s to 1 and button 2 sets s to 0, and either one also
      // marks the sensor added; e.g. tapping button 2 on row 4 leaves row 4 with add true and s 0.
      if(id == R.id.layout_class1_btn1 || id == R.id.tv_class1_btn1) {
         ((RfSensorVo)RfSenceListActivity.getRfSensorVoList(this.handler.activity).get(position)).setAdd(Boolean.TRUE);
         ((RfSensorVo)RfSenceListActivity.getRfSensorVoList(this.handler.activity).get(position)).setS(1);
         // notifyItemChanged(position) redraws just this row rather than the whole list.
         RfSenceListActivity.getAdapter(this.handler.activity).notifyItemChanged(position);
      } else if(id == R.id.layout_class1_btn2 || id == R.id.tv_class1_btn2) {
         ((RfSensorVo)RfSenceListActivity.getRfSensorVoList(this.handler.activity).get(position)).setAdd(Boolean.TRUE);
         ((RfSensorVo)RfSenceListActivity.getRfSensorVoList(this.handler.activity).get(position)).setS(0);
         RfSenceListActivity.getAdapter(this.handler.activity).notifyItemChanged(position);
      } else if(id == R.id.radio_host || id == R.id.tv_device_name) {
         Log.e("点看", "点了");
         // The radio or name flips the added flag and leaves s untouched, so a second tap undoes
         // the first.
         if(!((RfSensorVo)RfSenceListActivity.getRfSensorVoList(this.handler.activity).get(position)).getAdd()) {
            ((RfSensorVo)RfSenceListActivity.getRfSensorVoList(this.handler.activity).get(position)).setAdd(Boolean.TRUE);
            RfSenceListActivity.getAdapter(this.handler.activity).notifyItemChanged(position);
         } else {
            ((RfSensorVo)RfSenceListActivity.getRfSensorVoList(this.handler.activity).get(position)).setAdd(Boolean.FALSE);
            RfSenceListActivity.getAdapter(this.handler.activity).notifyItemChanged(position);
         }
      }

   }
}
