/*
 * Dispatches a view click to the activity this listener was built for, using a number fixed at
 * construction to pick which activity method receives the view. Each number expects one activity
 * class, and the host is cast to that class on every click. Most cases hand the clicked view to
 * the activity's own onViewClicked or onClick. Others call a static method on the activity class
 * that takes the activity and the view.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.base.BaseActivity;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 each name one activity, and any other value
     * falls to the default branch.
     */
    public final int type;
    public final BaseActivity host;

    /**
     * The host must be an instance of the class matching i. Otherwise the cast in onClick throws
     * ClassCastException at the first click, not here.
     */
    public ViewClickListener(BaseActivity host, int i) {
        this.type = i;
        this.host = host;
    }

    @Override 
    public final void onClick(View view) {
        BaseActivity baseActivity = this.host;
        switch (this.type) {
            // The static handlers used by this and similar cases receive the activity as their
            // first argument, because they are not called on an instance.
            case 0:
                BleCameraSetActivity.handleViewClick((BleCameraSetActivity) baseActivity, view);
                return;
            case 1:
                ((BleCamreaRecognizeActivity) baseActivity).onClick(view);
                return;
            // Type 2 only casts the host to BleEga17DetailActivity, and the click has no further
            // effect.
            case 2:
                ((BleEga17DetailActivity) baseActivity).getClass();
                return;
            case 3:
                BleKeyNumActivity.onViewClick((BleKeyNumActivity) baseActivity, view);
                return;
            case 4:
                BleParametersSetActivity.dispatchViewClick((BleParametersSetActivity) baseActivity, view);
                return;
            case 5:
                BleRooringDoorDetailActivity.onButtonClick((BleRooringDoorDetailActivity) baseActivity, view);
                return;
            case 6:
                ((BleSmartDoorDetailActivity) baseActivity).onViewClicked(view);
                return;
            case 7:
                ((BleSmartDoorEga17DetailActivity) baseActivity).onViewClicked(view);
                return;
            case 8:
                ((BleTKMAddPwdActivity) baseActivity).onViewClicked(view);
                return;
            case 9:
                ((BleTKMDetailActivity) baseActivity).onViewClicked(view);
                return;
            case 10:
                ((CameraLightSetActivity) baseActivity).onViewClicked(view);
                return;
            case 11:
                ((CatFirmwareUpdatesActivity) baseActivity).onViewClicked(view);
                return;
            case 12:
                ((CatSmartDoorDetailActivity) baseActivity).onViewClicked(view);
                return;
            case 13:
                ((GroupImgSelectActivity) baseActivity).onViewClicked(view);
                return;
            case 14:
                ((GsmLoraAlarmPhoneActivity) baseActivity).onViewClicked(view);
                return;
            // Type 15 ignores which view was clicked, so any click applies the selected language.
            case 15:
                LanguageActivity.applySelectedLanguage((LanguageActivity) baseActivity);
                return;
            case 16:
                ((LightControlPanelActivity) baseActivity).onViewClicked(view);
                return;
            case 17:
                ((LockGeneratePasswordActivity) baseActivity).onViewClicked(view);
                return;
            case 18:
                ((LockOrBluetoothSetActivity) baseActivity).onViewClicked(view);
                return;
            case 19:
                ((LogOutActivity) baseActivity).onViewClicked(view);
                return;
            case 20:
                ((LoraAddDefenceTaskActivity) baseActivity).onViewClicked(view);
                return;
            case 21:
                ((LoraAddNoCloseTaskActivity) baseActivity).onViewClicked(view);
                return;
            case 22:
                LoraDeviceDetailActivity.handleClick((LoraDeviceDetailActivity) baseActivity, view);
                return;
            case 23:
                ((LoraDeviceImgSelectActivity) baseActivity).onViewClicked(view);
                return;
            case 24:
                LoraDeviceSetActivity.handleClick((LoraDeviceSetActivity) baseActivity, view);
                return;
            case 25:
                LoraHostDetailActivity.onViewClicked((LoraHostDetailActivity) baseActivity, view);
                return;
            case 26:
                LoraHostSetActivity.handleClick((LoraHostSetActivity) baseActivity, view);
                return;
            case 27:
                LoraImgSelectActivity.onViewClick((LoraImgSelectActivity) baseActivity, view);
                return;
            case 28:
                LoraOffLineRemindActivity.onViewClick((LoraOffLineRemindActivity) baseActivity, view);
                return;
            // Covers 29 and any number outside 0 to 28, including negatives, so such a listener
            // must be built for a LoraSmsFrequencyActivity.
            default:
                LoraSmsFrequencyActivity.onFrequencyClick((LoraSmsFrequencyActivity) baseActivity, view);
                return;
        }
    }
}
