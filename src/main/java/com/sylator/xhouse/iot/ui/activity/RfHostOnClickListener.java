/*
 * Handles a click on the RF host list by choosing how to add a device to the selected host. If
 * nothing is selected yet, the first host in the list is taken. The branch then depends on the
 * host's device type and on the activity's pending add-device type, and each case goes to a static
 * helper on the activity or opens the learn-type screen. With no host at all, a toast asks the
 * user to select one.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.RfDeviceVo;

public final class RfHostOnClickListener implements View.OnClickListener {
    final RfHostListActivity activity;

    public RfHostOnClickListener(RfHostListActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Fallback selection: with no selection and, say, three hosts, element 0 becomes selected
        // and is used for the rest of this click and afterwards.
        if (RfHostListActivity.selectedHostOf(this.activity) == null && RfHostListActivity.hostListOf(this.activity) != null && RfHostListActivity.hostListOf(this.activity).size() > 0)
            RfHostListActivity.setSelectedHost(this.activity, (RfDeviceVo) RfHostListActivity.hostListOf(this.activity).get(0));
        if (RfHostListActivity.selectedHostOf(this.activity) != null) {
            // An RF_RGH host accepts only RF_OW, RF_SW or RF_WS; any other add type gets a toast
            // and nothing is added.
            if (TextUtils.equals(RfHostListActivity.selectedHostOf(this.activity).getDeviceType(), "RF_RGH")) {
                // addDeviceTypeOf must not be null here, since equals is called on it.
                if (RfHostListActivity.addDeviceTypeOf(this.activity).equals("RF_OW") || RfHostListActivity.addDeviceTypeOf(this.activity).equals("RF_SW") || RfHostListActivity.addDeviceTypeOf(this.activity).equals("RF_WS")) {
                    RfHostListActivity.addRghDevice(this.activity);
                } else {
                    Toast.makeText(this.activity, R.string.device_add_txt_msg_ungateway1, Toast.LENGTH_SHORT).show();
                }
            } else if (!TextUtils.equals(RfHostListActivity.selectedHostOf(this.activity).getDeviceType(), "RF_HOST") && !TextUtils.equals(RfHostListActivity.selectedHostOf(this.activity).getDeviceType(), "XH_LR005")) {
                if (RfHostListActivity.addDeviceTypeOf(this.activity).equals("RF_RC")) {
                    RfHostListActivity.addRemoteControl(this.activity);
                } else if (RfHostListActivity.addDeviceTypeOf(this.activity).equals("RF_LRC")) {
                    Intent intent = new Intent(this.activity, RfLearnSelectTypeActivity.class);
                    // The host id travels as the rfHostId extra to the learn-type screen.
                    intent.putExtra("rfHostId", RfHostListActivity.selectedHostOf(this.activity).getId());
                    this.activity.startActivity(intent);
                } else {
                    RfHostListActivity.addRfDevice(this.activity);
                }
            } else {
                // RF_HOST and XH_LR005 hosts take the id as a string, built by concatenating it
                // onto an empty string.
                RfHostListActivity.addToHost(this.activity, "" + RfHostListActivity.selectedHostOf(this.activity).getId());
            }
        } else {
            this.activity.showToastShort((String) this.activity.getString(R.string.rfhost_list_txt_select_one));
        }
    }
}
