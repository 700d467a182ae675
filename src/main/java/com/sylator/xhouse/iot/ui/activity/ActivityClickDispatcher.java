/*
 * Forwards a view click to the onViewClicked method of one of thirty activity classes, chosen by
 * an integer fixed at construction. One instance serves one activity, so clickType and the
 * activity's real class must match, or the cast in onClick throws ClassCastException. Values 0
 * through 28 each map to one class, and any other value falls to the default class.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.base.BaseActivity;

/**
 * Routes a click to the onViewClicked handler of the activity selected by clickType.
 */
public final class ActivityClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick and is final, so a dispatcher always routes to the same
     * handler.
     */
    public final int clickType;
    /**
     * Held as the common base type and narrowed by a cast in onClick, so it must be an instance of
     * the class that clickType names.
     */
    public final BaseActivity activity;

    /**
     * Callers pass the activity and the index of its class in the switch below, for example 12 for
     * a WifiLcpDetailActivity.
     */
    public ActivityClickDispatcher(BaseActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its call, so no case falls through into the next cast.
        switch (clickType) {
            case 0:
                ((WifiAndGsmDoorDetailActivity) activity).onViewClicked(view);
                return;
            case 1:
                ((WifiAndGsmKeyNumActivity) activity).onViewClicked(view);
                return;
            case 2:
                ((WifiBleEGCDetailActivity) activity).onViewClicked(view);
                return;
            case 3:
                ((WifiBleFirmwareUpdatesActivity) activity).onViewClicked(view);
                return;
            case 4:
                ((WifiBleSmartDoorDetailActivity) activity).onViewClicked(view);
                return;
            case 5:
                ((WifiControlDetailActivity) activity).onViewClicked(view);
                return;
            case 6:
                ((WifiControlImgSelectActivity) activity).onViewClicked(view);
                return;
            case 7:
                ((WifiControlProDetailActivity) activity).onViewClicked(view);
                return;
            case 8:
                ((WifiControlProSetActivity) activity).onViewClicked(view);
                return;
            case 9:
                ((WifiControlRemainsActivity) activity).onViewClicked(view);
                return;
            case 10:
                ((WifiDeviceSetActivity) activity).onViewClicked(view);
                return;
            case 11:
                ((WifiLcpAddCountdownActivity) activity).onViewClicked(view);
                return;
            case 12:
                ((WifiLcpDetailActivity) activity).onViewClicked(view);
                return;
            case 13:
                ((WifiLcpImgSelectActivity) activity).onViewClicked(view);
                return;
            case 14:
                ((WifiModeSelectActivity) activity).onViewClicked(view);
                return;
            case 15:
                ((WifiRFTimerActivity) activity).onViewClicked(view);
                return;
            case 16:
                ((WifiRelayButtonImgSelectActivity) activity).onViewClicked(view);
                return;
            case 17:
                ((WifiRemoteKeySetActivity) activity).onViewClicked(view);
                return;
            case 18:
                ((WifiRemoteProTimerActivity) activity).onViewClicked(view);
                return;
            case 19:
                ((WifiRemoteRelayActivity) activity).onViewClicked(view);
                return;
            case 20:
                ((WifiRemoteRelayTimerActivity) activity).onViewClicked(view);
                return;
            case 21:
                ((WifiRfBleControlDetailActivity) activity).onViewClicked(view);
                return;
            case 22:
                ((WifiRfControlDetailActivity) activity).onViewClicked(view);
                return;
            case 23:
                ((WifiRfKeySetActivity) activity).onViewClicked(view);
                return;
            case 24:
                ((WifiRfModeSetActivity) activity).onViewClicked(view);
                return;
            case 25:
                ((WifiRfSetRelayTimeActivity) activity).onViewClicked(view);
                return;
            case 26:
                ((WifiRollingDoorDetailActivity) activity).onViewClicked(view);
                return;
            case 27:
                ((WifiS6lImgSelectActivity) activity).onViewClicked(view);
                return;
            case 28:
                ((WifiSM05W02DetailActivity) activity).onViewClicked(view);
                return;
            // Catches every clickType outside 0 to 28, including 29, negative values and anything
            // larger, so a wrong index ends here and fails the cast unless the activity is this
            // class.
            default:
                ((WifiSocketCountdownActivity) activity).onViewClicked(view);
        }
    }
}
