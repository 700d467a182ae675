/*
 * Checks that the account field is not empty before sharing. If it is empty, a prompt toast is
 * shown. Otherwise the activity's stored shareJson is passed to
 * ShareAccountActivity.handleScanResult.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.sylator.xhouse.iot.R;

public final class ShareAccountClickListener implements View.OnClickListener {
    final ShareAccountActivity activity;

    public ShareAccountClickListener(ShareAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (TextUtils.isEmpty(this.activity.edt_account.getText().toString())) {
            this.activity.showToastShort(this.activity.getResources().getString(R.string.device_accout_shareplease));
            return;
        }
        // Only shareJson is passed on. The typed account text is checked for emptiness but not
        // forwarded.
        ShareAccountActivity.handleScanResult(this.activity, this.activity.shareJson);
    }
}
