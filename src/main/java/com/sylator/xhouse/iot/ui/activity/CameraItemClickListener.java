/*
 * Handles taps on a camera row in the host's list, toggling which single position is selected and
 * pushing that position to both the adapter and the activity.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.RadioItemClickListener;

public final class CameraItemClickListener implements RadioItemClickListener {

   final DeviceBindCameraHandler handler;

   public CameraItemClickListener(DeviceBindCameraHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void onRadioItemClick(View view, int position, RadioButton button) {
      int id = view.getId();
      // Only the radio button or the row layout changes the selection; taps on any other view are
      // ignored.
      if(id == R.id.radio_camera || id == R.id.layout_item) {
         Log.e("poss", "pssss");
         int selected;
         // tapping the checked item clears the selection
         if(button.isChecked()) {
            selected = -1;
         } else {
            selected = position;
         }

         // The adapter gets the new position before it redraws, and the activity's current
         // position is kept in step, with -1 meaning no row is selected; e.g. tapping unchecked
         // row 3 stores 3 in both, and tapping it again stores -1.
         DeviceBindCameraActivity.getAdapter(this.handler.activity).setThisPosition(selected);
         DeviceBindCameraActivity.getAdapter(this.handler.activity).notifyDataSetChanged();
         DeviceBindCameraActivity.setCurPosition(this.handler.activity, selected);
         // When a row is selected, the adapter's position is set again from the activity's stored
         // value, which equals selected at this point.
         if(DeviceBindCameraActivity.getCurPosition(this.handler.activity).intValue() != -1) {
            DeviceBindCameraActivity activity = this.handler.activity;
            DeviceBindCameraActivity.getAdapter(activity).setThisPosition(DeviceBindCameraActivity.getCurPosition(activity).intValue());
         }
      }

   }
}
