/*
 * Click handler for the relay-time confirm button. It accepts only text that parses to an integer
 * from 1 to 999. An empty field gets a hint toast, and any other rejected input gets a range
 * toast. Accepted input is sent through ApiRequests along with the user id, device id and token
 * read from the activity, and the reply goes to the activity's mHandler.
 */
package com.sylator.xhouse.iot.gsm;

import android.support.v4.media.session.ToastAndStatusSteps;
import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class RelayTimeConfirmListener implements View.OnClickListener
{
    final SetRelayTimeActivity relayActivity;

    public RelayTimeConfirmListener(final SetRelayTimeActivity activity)
    {
        this.relayActivity = activity;
    }

    @Override
    public final void onClick(final View view)
    {
        if (TextUtils.isEmpty(relayActivity.edtRelayTime.getText().toString()))
        {
            ToastAndStatusSteps.showShortToast(relayActivity, relayActivity.getResources().getString(R.string.txt_gsm_relay_time_hint));
            return;
        }
        else {
            try
            {
                // Any parse failure, such as "abc" or a number beyond int range, reaches the catch
                // below and shows the same range toast as 0 or 1000.
                int numIntTime = Integer.parseInt(relayActivity.edtRelayTime.getText().toString());
                if (numIntTime <= 0 || numIntTime > 999)
                {
                    ToastAndStatusSteps.showShortToast(relayActivity, relayActivity.getResources().getString(R.string.txt_gsm_relay_time_remind));
                    return;
                }
            }
            catch (Exception e)
            {
                ToastAndStatusSteps.showShortToast(relayActivity, relayActivity.getResources().getString(R.string.txt_gsm_relay_time_remind));
                return;
            }

            final Long userId = SetRelayTimeActivity.getUserId(relayActivity);
            final String token = SetRelayTimeActivity.getToken(relayActivity);
            final Long deviceId = SetRelayTimeActivity.getDeviceId(relayActivity);
            // The raw text is sent, not the parsed number, so "007" goes out as "007" even though
            // it was checked as 7.
            final String editable = relayActivity.edtRelayTime.getText().toString();
            ApiRequests.setGsmRelayTime(relayActivity, relayActivity.mHandler, userId, deviceId, token, editable, relayActivity.TAG);
        }
    }
}
