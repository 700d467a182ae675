/*
 * Click handler for the add-user screen that checks the entered name before adding a user; the
 * trimmed name is handed to an AddNbUserRunnable together with this listener.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.camera.CameraLogUtils;

public final class NbAddUserClickListener implements View.OnClickListener {
    final NbDeviceAddUserActivity m;
    /** The same screen, as the classes this one hands out read it. */
    final NbDeviceAddUserActivity activity;

    public NbAddUserClickListener(NbDeviceAddUserActivity m) {
        this.m = m;
        activity = m;
    }

    @Override
    public void onClick(View v) {
        String name = CameraLogUtils.getTrimmedText(this.m.edtUserName);
        // A null or empty name only shows the toast; otherwise the runnable is posted to the
        // screen's handler, so it runs when that handler processes it, not inside the click.
        if (name != null && !"".equals(name)) {
            name.getBytes();
            NbDeviceAddUserActivity.getHandler(this.m).post(new AddNbUserRunnable(this, name));
        } else {
            this.m.showToastShort(this.m.getString(R.string.nbdevice_add_user_txt_name_not_empty));
        }
    }
}
