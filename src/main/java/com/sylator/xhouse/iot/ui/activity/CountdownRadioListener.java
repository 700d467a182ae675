/*
 * Keeps one countdown time per switch route on the add-countdown screen, and swaps routes when a
 * radio button is picked. Before the route changes, the hour and minute on the time picker are
 * saved into the TimingVo of the route being left. The owner activity then redraws for the new
 * route.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.widget.RadioGroup;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.TimingVo;

public final class CountdownRadioListener implements RadioGroup.OnCheckedChangeListener {
    final WifiLcpAddCountdownActivity owner;

    public CountdownRadioListener(WifiLcpAddCountdownActivity activity) {
        this.owner = activity;
    }

    @Override 
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Clearing focus first commits any value still being typed into the picker, so the hour
        // and minute read next are current. The current route must already have an entry in the
        // times map, or the cast result is null.
        WifiLcpAddCountdownActivity.getTpTime(this.owner).clearFocus();
        ((TimingVo) WifiLcpAddCountdownActivity.getTimesMap(this.owner).get(WifiLcpAddCountdownActivity.getRoute(this.owner))).setHou(WifiLcpAddCountdownActivity.getTpTime(this.owner).getCurrentHour());
        ((TimingVo) WifiLcpAddCountdownActivity.getTimesMap(this.owner).get(WifiLcpAddCountdownActivity.getRoute(this.owner))).setMin(WifiLcpAddCountdownActivity.getTpTime(this.owner).getCurrentMinute());
        // Ids other than the three light buttons keep the current route, so refreshRouteUi redraws
        // the same route.
        if (checkedId == R.id.rb_light1) {
            WifiLcpAddCountdownActivity.setRoute(this.owner, "Switch_1");
        } else if (checkedId == R.id.rb_light2) {
            WifiLcpAddCountdownActivity.setRoute(this.owner, "Switch_2");
        } else if (checkedId == R.id.rb_light3) {
            WifiLcpAddCountdownActivity.setRoute(this.owner, "Switch_3");
        }
        this.owner.refreshRouteUi();
    }
}
