/*
 * Handles the add tap on the NB lock screen. It reads the trimmed serial number and shows a toast
 * if it is empty. Otherwise it sends an add-device request of type LOCKNO, and the reply goes to
 * the activity's handler.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class AddNbLockClickListener implements View.OnClickListener {
    final AddNbLockActivity this$0;

    public AddNbLockClickListener(AddNbLockActivity activity) {
        super();
        this.this$0 = activity;
    }

    @Override
    public void onClick(View view) {
        // isClickAdd is set to true before the request is sent, so further taps send nothing while
        // it stays true.
        if(!this.this$0.isClickAdd) {
            String serialNumber = CameraLogUtils.getTrimmedText(this.this$0.edtSerialNumber);
            if(serialNumber != null && !"".equals(serialNumber)) {
                this.this$0.isClickAdd = true;
                Long l = AddNbLockActivity.getUserId(this.this$0);
                String token = AddNbLockActivity.getToken(this.this$0);
                ApiRequests.addNbDevice(this.this$0, AddNbLockActivity.getHandler(this.this$0), l, token, "LOCKNO", serialNumber, "", this.this$0.TAG);
            } else {
                this.this$0.showToastShort(this.this$0.getString(R.string.add_rf_txt_seria_number_unnull));
            }
        }

    }
}
