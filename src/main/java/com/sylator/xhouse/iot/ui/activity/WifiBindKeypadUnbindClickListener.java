/*
 * Routes list taps to the unbind flow: only a row's unbind button opens the activity's unbind
 * dialog for that row's position, and taps on any other view are ignored.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

public final class WifiBindKeypadUnbindClickListener implements ItemClickListener {
   final WifiBindKepadListActivity activity;

   public WifiBindKeypadUnbindClickListener(WifiBindKepadListActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onItemClick(View view, int position) {
      if(view.getId() == R.id.btn_unbind) {
         WifiBindKepadListActivity.showUnbindDialog(this.activity, position);
      }

   }
}
