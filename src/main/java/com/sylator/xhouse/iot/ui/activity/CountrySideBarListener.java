package com.sylator.xhouse.iot.ui.activity;

import com.sylator.xhouse.iot.common.tool.SideBar;

public final class CountrySideBarListener implements SideBar.OnTouchingLetterChangedListener {
    final CountryActivity host;

    public CountrySideBarListener(CountryActivity host) {
        this.host = host;
    }

    @Override
    public final void onTouchingLetterChanged(String letter) {
        // Only the first character is used, so letter must be non-empty. A result of -1 means no
        // section, and the list stays where it is.
        int positionForSection = CountryActivity.getCountryAdapter(this.host).getPositionForSection(letter.charAt(0));
        if (positionForSection != -1) {
            CountryActivity.getCountryListView(this.host).setSelection(positionForSection);
        }
    }
}
