/*
 * Item click handler for the relay's remote list. It vibrates, then builds a TRANS_BRAND message
 * with the clicked entry's switchId nested under "object". It sends this through the fragment,
 * labelled with the button name, a hyphen and a localized triggering text.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.os.Build;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteBrandItemClickListener implements ItemClickListener {
    final WifiRemoteRelayFragment relayFragment;

    public RemoteBrandItemClickListener(WifiRemoteRelayFragment relayFragment) {
        this.relayFragment = relayFragment;
    }

    @Override
    public final void onItemClick(View view, int position) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            relayFragment.vibrator.vibrate(70L);
        } else {
            relayFragment.vibrator.vibrate(relayFragment.vibe);
        }

        // If a put throws JSONException, the stack trace is printed and the partly built message
        // is still sent below.
        JSONObject sendJson = new JSONObject();
        try {
            sendJson.put("type", "TRANS_BRAND");
            JSONObject object = new JSONObject();
            object.put("switchId", WifiRemoteRelayFragment.getRemoteList(relayFragment).get(position).getSwitchId());
            sendJson.put("object", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // position indexes the remote list directly, so it must match the order of the list the
        // adapter shows.
        WifiRemoteRelayFragment.sendRemoteCode(relayFragment, sendJson, WifiRemoteRelayFragment.getRemoteList(relayFragment).get(position).getButtonName() + "-" + relayFragment.getResources().getString(R.string.wifi_control_detail_txt_triggering_btn));
    }
}
