package com.sylator.xhouse.iot.ui.activity;

import android.widget.TextView;

import com.sylator.xhouse.iot.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Labels tabs with 1-based numbers, colours the selected one, and keeps the ViewPager on the
 * selected tab.
 */
public final class WifiRemoteRelayTabListener implements TabLayout.OnTabSelectedListener {
    final WifiRemoteRelayActivity wifiRemoteRelayActivity;

    public WifiRemoteRelayTabListener(WifiRemoteRelayActivity wifiRemoteRelayActivity) {
        this.wifiRemoteRelayActivity = wifiRemoteRelayActivity;
    }

    /**
     * Called when a tab enters the selected state.
     *
     * @param tab The tab that was selected
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getCustomView() != null) {
            TextView tv = (TextView) tab.getCustomView().findViewById(R.id.itemguide_tv);
            // The label is position + 1, so the tab at position 0 shows "1".
            tv.setText(""+(tab.getPosition()+1));
            ((TextView) tab.getCustomView().findViewById(R.id.itemguide_tv)).setTextColor(wifiRemoteRelayActivity.getResources().getColorStateList(R.color.color_main));
            // The ViewPager follows the selection only when the tab has a custom view.
            WifiRemoteRelayActivity.getViewPager(wifiRemoteRelayActivity).setCurrentItem(tab.getPosition());
        }
    }

    /**
     * Called when a tab exits the selected state.
     *
     * @param tab The tab that was unselected
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // This expects every tab to have a custom view containing itemguide_tv.
        TextView tv = (TextView) tab.getCustomView().findViewById(R.id.itemguide_tv);
        tv.setText(""+(tab.getPosition()+1));
        ((TextView) tab.getCustomView().findViewById(R.id.itemguide_tv)).setTextColor(wifiRemoteRelayActivity.getResources().getColorStateList(R.color.text_color));
    }

    /**
     * Called when a tab that is already selected is chosen again by the user. Some applications
     * may use this action to return to the top level of a category.
     *
     * @param tab The tab that was reselected.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
