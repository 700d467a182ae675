/*
 * Validates the admin password typed into SinglePasswordFragment and, if it passes, requests a
 * one-off lock password through ApiRequests.createNbLockPassword. The checks run in order and stop
 * at the first failure with a toast: empty text, then length outside 6 to 10, then no cycle
 * chosen. The reply goes to the fragment's handler, not to this listener.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.utils.ApiRequests;

public final class PasswordConfirmClickListener implements View.OnClickListener {
    private final SinglePasswordFragment singlePasswordFragment;

    public PasswordConfirmClickListener(SinglePasswordFragment singlePasswordFragment) {
        this.singlePasswordFragment = singlePasswordFragment;
    }

    @Override
    public void onClick(View v) {
        try {
            // Trimming first means a field of only spaces counts as empty, and surrounding spaces
            // do not count toward the length.
            String psw = SinglePasswordFragment.getEdtAdminPsw(singlePasswordFragment).getText().toString().trim();
            if (psw == null || "".equals(psw)) {
                Toast.makeText(singlePasswordFragment.mActivity, R.string.password_can_not_empty_txt, Toast.LENGTH_SHORT).show();
                return;
            } else if (psw.length() < 6 || psw.length() > 10) {
                Toast.makeText(singlePasswordFragment.mActivity, R.string.single_psw_txt_psw_6_to_10, Toast.LENGTH_SHORT).show();
                return;
            } else if (SinglePasswordFragment.getOnceType(singlePasswordFragment) == null || "".equals(SinglePasswordFragment.getOnceType(singlePasswordFragment))) {
                Toast.makeText(singlePasswordFragment.mActivity, R.string.single_psw_txt_select_cycles, Toast.LENGTH_SHORT).show();
                return;
            }
            // Sends the trimmed password and the "MIN" or "HOUR" cycle together with the
            // fragment's stored user id, device id, token and device number.
            ApiRequests.createNbLockPassword(singlePasswordFragment.mActivity, SinglePasswordFragment.getHandler(singlePasswordFragment),
                    SinglePasswordFragment.getUserId(singlePasswordFragment), SinglePasswordFragment.getDeviceId(singlePasswordFragment), SinglePasswordFragment.getToken(singlePasswordFragment),
                    SinglePasswordFragment.getDeviceNo(singlePasswordFragment), psw, SinglePasswordFragment.getOnceType(singlePasswordFragment));
        } catch (Exception e) {
        }
    }
}
