/*
 * Shared click listener that routes a view click to one of five activities, chosen by the type
 * number given when it was created.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.base.BaseActivity;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * 0 to 3 pick a fixed activity; any other value, negatives included, goes to the camera WLAN
     * screen.
     */
    public final int clickType;
    public final BaseActivity activity;

    public ViewClickDispatcher(BaseActivity activity, int type) {
        clickType = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The activity is cast on each click, so a type and activity that do not match throw
        // ClassCastException only when the view is clicked.
        switch (clickType) {
            case 0:
                ((WifiSocketDetailActivity) activity).onViewClicked(v);
                break;
            case 1:
                XHLoraDeviceSetActivity.onViewClick((XHLoraDeviceSetActivity) activity, v);
                break;
            case 2:
                XH_LR005HostDetailActivity.onViewClick((XH_LR005HostDetailActivity) activity, v);
                break;
            case 3:
                ((XH_S6_DetailActivity) activity).onViewClicked(v);
                break;
            default:
                ((XmCameraWlanSetActivity) activity).onViewClicked(v);
        }
    }
}
