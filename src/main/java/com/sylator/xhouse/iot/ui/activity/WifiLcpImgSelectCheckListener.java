/*
 * Maps the three radio buttons to the routes "Switch_1" to "Switch_3" and then asks the activity
 * to highlight the icon of the current route.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;

public final class WifiLcpImgSelectCheckListener implements RadioGroup.OnCheckedChangeListener {
   final WifiLcpImgSelectActivity activity;

   public WifiLcpImgSelectCheckListener(WifiLcpImgSelectActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(RadioGroup group, int checkedId) {
      if(checkedId == R.id.rb_light1) {
         WifiLcpImgSelectActivity.setCurrRoute(activity, "Switch_1");
      } else if(checkedId == R.id.rb_light2) {
         WifiLcpImgSelectActivity.setCurrRoute(activity, "Switch_2");
      } else if(checkedId == R.id.rb_light3) {
         WifiLcpImgSelectActivity.setCurrRoute(activity, "Switch_3");
      }

      // Highlighting runs for any checked id. An unknown id leaves the previous route in place, so
      // that route's icon is highlighted again.
      WifiLcpImgSelectActivity selectActivity = activity;
      selectActivity.highlightRouteIcon(WifiLcpImgSelectActivity.getCurrRoute(selectActivity));
   }
}
