/*
 * Routes a view click to the click handler of one of many activity types, chosen by an integer
 * fixed at construction. The activity is held as a BaseActivity and cast to the concrete type that
 * matches clickId only when a click arrives. The caller must therefore pair each id with an
 * activity of that type, or the cast throws ClassCastException on the first click. Most ids call
 * onViewClicked on the activity. Id 12 instead goes through a static method that takes the
 * activity as an argument.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.base.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the cast target. Ids 0 through 28 each map to one fixed activity class. Any other
     * value, including negatives, falls to the default branch.
     */
    public final int clickId;
    /**
     * Stored as the base type. The concrete type is recovered only inside onClick, so a wrong
     * pairing is not detected at construction.
     */
    public final BaseActivity activity;

    public ActivityClickListener(BaseActivity activity, int clickId) {
        this.clickId = clickId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Example: new ActivityClickListener(registerActivity, 8) casts to RegisterActivity and
        // forwards the clicked view to its onViewClicked.
        switch (clickId) {
            case 0:
                ((LoraWCDeviceDetailActivity)activity).onViewClicked(v);
                break;
            case 1:
                ((MainActivity)activity).onViewClicked(v);
                break;
            case 2:
                ((NbDeviceSetActivity)activity).onViewClicked(v);
                break;
            case 3:
                ((NbDeviceUsersActivity)activity).onViewClicked(v);
                break;
            case 4:
                ((NbLockDetailActivity)activity).onViewClicked(v);
                break;
            case 5:
                ((New4GSmartDoorDetailActivity)activity).onViewClicked(v);
                break;
            case 6:
                ((NewWifiBleSmartDoorDetailActivity)activity).onViewClicked(v);
                break;
            case 7:
                ((PartEGCActivity)activity).onViewClicked(v);
                break;
            case 8:
                ((RegisterActivity)activity).onViewClicked(v);
                break;
            case 9:
                ((RfBleFirmwareUpdatesActivity)activity).onViewClicked(v);
                break;
            case 10:
                ((RfBleSmartDoorDetailActivity)activity).onViewClicked(v);
                break;
            case 11:
                ((RfDeviceCountdownActivity)activity).onViewClicked(v);
                break;
            case 12:
                // RfDeviceSetActivity's click handling runs through a static method with the
                // activity passed in, not through an instance onViewClicked.
                RfDeviceSetActivity.handleViewClick((RfDeviceSetActivity)activity, v);
                break;
            case 13:
                ((RfGatewayHostActivity)activity).onViewClicked(v);
                break;
            case 14:
                ((RfLearnDeviceActivity)activity).onViewClicked(v);
                break;
            case 15:
                ((RfLearnSelectTypeActivity)activity).onViewClicked(v);
                break;
            case 16:
                ((RfRemoteDetailActivity)activity).onViewClicked(v);
                break;
            case 17:
                ((RfRemoteKeySetActivity)activity).onViewClicked(v);
                break;
            case 18:
                ((RfRghDeviceDetailActivity)activity).onViewClicked(v);
                break;
            case 19:
                ((RfRghHostDetailActivity)activity).onViewClicked(v);
                break;
            case 20:
                ((RfSenceDeviceDetailActivity)activity).onViewClicked(v);
                break;
            case 21:
                ((ScenesSelectActivity)activity).onViewClicked(v);
                break;
            case 22:
                ((SetIfttButonActivity)activity).onViewClicked(v);
                break;
            case 23:
                ((SetLoraAlarmTypeActivity)activity).onViewClicked(v);
                break;
            case 24:
                ((SetTimeCycleActivity)activity).onViewClicked(v);
                break;
            case 25:
                ((SetWifiBleNetActivity)activity).onViewClicked(v);
                break;
            case 26:
                ((ShareDeviceListActivity)activity).onViewClicked(v);
                break;
            case 27:
                ((SocketZigbeeActivity)activity).onViewClicked(v);
                break;
            case 28:
                ((VoiceControlActivity)activity).onViewClicked(v);
                break;
            // Catches every unmatched id, such as 29 or -1, and expects a
            // WifiAndBleSmartDoorDetailActivity. An activity of any other type fails the cast
            // here.
            default:
                ((WifiAndBleSmartDoorDetailActivity)activity).onViewClicked(v);
                break;
        }
    }
}
