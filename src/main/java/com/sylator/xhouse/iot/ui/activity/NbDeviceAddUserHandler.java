/*
 * Turns messages posted to the add-user screen's handler into UI reactions. `what` 0 shows the
 * added-success string and closes the screen, 1 toasts the text in msg.obj, and 10000123 clears
 * the stored token and user id and then logs out.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.CommonUtils;

public final class NbDeviceAddUserHandler extends Handler {
    final NbDeviceAddUserActivity owner;

    public NbDeviceAddUserHandler(NbDeviceAddUserActivity activity) {
        this.owner = activity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                NbDeviceAddUserActivity nbDeviceAddUserActivity = this.owner;
                nbDeviceAddUserActivity.showToastShort(nbDeviceAddUserActivity.getString(R.string.infrared_repeater_txt_add_s));
                this.owner.finish();
                break;
            case 1:
                NbDeviceAddUserActivity nbDeviceAddUserActivity2 = this.owner;
                // msg.obj is cast to String here, so the sender has to post the text itself.
                nbDeviceAddUserActivity2.showToastShort((String) msg.obj);
                break;
            case 10000123:
                String obj = (String) msg.obj;
                Toast.makeText(this.owner, obj, Toast.LENGTH_SHORT).show();
                // Both credentials are blanked and committed before CommonUtils.logout runs, so
                // the cleared values are saved first.
                NbDeviceAddUserActivity.getEditor(this.owner).putString("token", "");
                NbDeviceAddUserActivity.getEditor(this.owner).putString("userId", "");
                NbDeviceAddUserActivity.getEditor(this.owner).commit();
                CommonUtils.logout(this.owner);
                break;
        }
        super.handleMessage(msg);
    }
}
