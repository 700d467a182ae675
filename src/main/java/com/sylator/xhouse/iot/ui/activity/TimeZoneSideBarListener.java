/*
 * Letter side bar listener that scrolls the time zone list to the first row whose section matches
 * the touched letter. Only the first character of the given string is used, so the string must not
 * be empty.
 */
package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.tool.SideBar;

public final class TimeZoneSideBarListener implements SideBar.OnTouchingLetterChangedListener {

    public TimeZoneSideBarListener(TimeZoneActivity activity) {
        this.outer = activity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // 该字母首次出现的位置
        int position = TimeZoneActivity.getAdapter(outer).getPositionForSection(s.charAt(0));
        // -1 means no row starts with that letter, so the list stays where it is.
        if (position != -1) {
            TimeZoneActivity.getCountryListView(outer).setSelection(position);
        }
    }

    final TimeZoneActivity outer;
}
