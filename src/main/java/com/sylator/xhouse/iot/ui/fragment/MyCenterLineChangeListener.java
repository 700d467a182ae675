/*
 * Forwards each OnLineChangedListener callback to MyCenterFragment.updateLineText; it keeps no
 * state beyond the fragment it was built with.
 */
package com.sylator.xhouse.iot.ui.fragment;

import com.sylator.xhouse.iot.common.utils.OnLineChangedListener;

public final class MyCenterLineChangeListener implements OnLineChangedListener {

    final MyCenterFragment myCenterFragment;

    public MyCenterLineChangeListener(MyCenterFragment myCenterFragment)
    {
        this.myCenterFragment = myCenterFragment;
    }

    @Override
    public void onLineChanged()
    {
        this.myCenterFragment.updateLineText();
    }
}
