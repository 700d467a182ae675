/*
 * Handles the confirm click on the remote-brand chooser. When no brand is chosen it shows a
 * prompt. For a chosen brand whose isDial is 0 it adds the remote control button directly through
 * ApiRequests; any other brand opens RemoteUnpackCodeActivity with the brand's details, and its
 * reply comes back with request code 111.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.base.BaseActivity;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class RemoteBrandClickListener2 implements View.OnClickListener {
    final ChooseRemortBrandActivity activity;

    public RemoteBrandClickListener2(ChooseRemortBrandActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.remoteId != null) {
            // the position is read but not used
            int position = activity.position;
        }

        // choosePosition -1 means no brand is selected, so the method falls through to the
        // choose-brand toast.
        if (activity.choosePosition != -1) {
            // Only an isDial of exactly 0 takes the direct path; null or any other value opens the
            // code activity.
            if (ChooseRemortBrandActivity.getBrandDatas(activity)
                    .get(activity.choosePosition).getIsDial() != null &&
                    ChooseRemortBrandActivity.getBrandDatas(activity)
                            .get(activity.choosePosition).getIsDial().intValue() == 0) {
                // The brand id is sent as text, so an id of 42 becomes "42", and null is passed in
                // the slot between deviceId and remoteId.
                ApiRequests.addRemoteControlButton(activity, ChooseRemortBrandActivity.
                        getToken(activity),
                        ChooseRemortBrandActivity.getUserId(activity),
                        "" + ChooseRemortBrandActivity.getBrandDatas(activity).get(activity.
                                choosePosition)
                                .getId(), activity.deviceId, null, activity.remoteId,
                        ChooseRemortBrandActivity.getHandler(activity),
                        ((BaseActivity) activity).TAG);
            } else {
                // Name, state count, switch count and brand id are copied from the chosen brand so
                // the next screen needn't reload it.
                Intent intent = new Intent(activity, RemoteUnpackCodeActivity.class);
                intent.putExtra("deviceId", activity.deviceId);
                intent.putExtra("remoteId", activity.remoteId);
                intent.putExtra("brandName", ChooseRemortBrandActivity.getBrandDatas
                        (activity).get(activity.choosePosition)
                        .getName());
                intent.putExtra("stateCount", ChooseRemortBrandActivity.getBrandDatas
                        (activity)
                        .get(activity.choosePosition).getStateCount());
                intent.putExtra("switchCount", ChooseRemortBrandActivity.getBrandDatas
                        (activity)
                        .get(activity.choosePosition).getSwitchCount());
                intent.putExtra("brandId", "" + ChooseRemortBrandActivity.getBrandDatas
                        (
                                activity).get(activity.choosePosition).getId());
                // The result comes back to the activity's onActivityResult under request code 111.
                activity.startActivityForResult(intent, 111);
                return;
            }

            return;
        }

        activity.showToastShort(activity.getResources().getString
                (R.string.wifi_remote_choose_brand));
    }
}
