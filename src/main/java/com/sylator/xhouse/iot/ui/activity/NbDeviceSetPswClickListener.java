/*
 * Checks the two password fields on click and only then hands the confirmed password to
 * postPasswordMessage; each failed check shows a short toast and stops.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;

public final class NbDeviceSetPswClickListener implements View.OnClickListener {
    final NbDeviceSetPswActivity activity;

    public NbDeviceSetPswClickListener(NbDeviceSetPswActivity nbDeviceSetPswActivity) {
        this.activity = nbDeviceSetPswActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String trim = NbDeviceSetPswActivity.getEdtSetPsw(this.activity).getText().toString().trim();
        String trim2 = NbDeviceSetPswActivity.getEdtSurePsw(this.activity).getText().toString().trim();
        // Both inputs are trimmed first, so a field of only spaces counts as empty, and "12345 "
        // becomes five characters and fails the six-character minimum.
        if (TextUtils.isEmpty(trim)) {
            this.activity.showToastShort(this.activity.getString(R.string.password_can_not_empty_txt));
            return;
        }
        if (trim.length() < 6) {
            this.activity.showToastShort(this.activity.getString(R.string.password_can_not_less_6));
            return;
        }
        // An empty confirmation field and a mismatch show the same message; equals is
        // case-sensitive.
        if (TextUtils.isEmpty(trim2)) {
            this.activity.showToastShort(this.activity.getString(R.string.password_different));
        } else if (!trim.equals(trim2)) {
            this.activity.showToastShort(this.activity.getString(R.string.password_different));
        } else {
            NbDeviceSetPswActivity.postPasswordMessage(this.activity, trim2);
        }
    }
}
