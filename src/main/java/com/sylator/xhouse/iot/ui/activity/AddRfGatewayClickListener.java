/*
 * Checks the serial number typed into the RF gateway add screen and starts adding the device. The
 * trimmed text must not be empty. For device type XH_LR005 it must also start with "F5" and goes
 * to addLoraHost; every other type goes to addRfGatewayHost. The activity is flagged as adding by
 * ID before the type-specific branch runs.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class AddRfGatewayClickListener implements View.OnClickListener {
    final AddRFGatewayActivity rfGatewayActivity;

    public AddRfGatewayClickListener(AddRFGatewayActivity addRFGatewayActivity) {
        this.rfGatewayActivity = addRFGatewayActivity;
    }

    @Override
    public final void onClick(View view) {
        String sb = CameraLogUtils.getTrimmedText(this.rfGatewayActivity.edtSerialNumber);
        if (sb == null || "".equals(sb)) {
            AddRFGatewayActivity addRFGatewayActivity = this.rfGatewayActivity;
            addRFGatewayActivity.showToastShort(addRFGatewayActivity.getString(R.string.add_rf_txt_seria_number_unnull));
            return;
        }
        // The flag is set before the prefix check, so a rejected XH_LR005 number still leaves it
        // set.
        AddRFGatewayActivity.setAddByID(this.rfGatewayActivity, true);
        if (TextUtils.equals(this.rfGatewayActivity.deviceType, "XH_LR005")) {
            // For example, "F5A01" is sent to addLoraHost, while "A01F5" only shows the
            // number-error toast.
            if (sb.startsWith("F5")) {
                this.rfGatewayActivity.addLoraHost(sb);
            } else {
                AddRFGatewayActivity addRFGatewayActivity2 = this.rfGatewayActivity;
                addRFGatewayActivity2.showToastShort(addRFGatewayActivity2.getString(R.string.return_txt_num_error));
            }
        } else {
            this.rfGatewayActivity.addRfGatewayHost(sb);
        }
    }
}
