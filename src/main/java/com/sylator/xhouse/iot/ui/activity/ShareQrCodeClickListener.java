/*
 * Handles the share button on the QR code screen. An empty account field only shows a prompt.
 * Otherwise the activity's type picks the path: the two transfer types open a transfer dialog, and
 * every other type hands the stored share JSON to handleScanResult.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.text.TextUtils;
import android.view.View;

public final class ShareQrCodeClickListener
    implements View.OnClickListener
{

    final ShareQrCodeActivity owner;

    public ShareQrCodeClickListener(ShareQrCodeActivity shareQrCodeActivity)
    {
        owner = shareQrCodeActivity;
    }

    @Override
    public final void onClick(View view)
    {
        // The account text is checked first, so neither the transfer path nor the share path runs
        // without an account.
        if(TextUtils.isEmpty(owner.edt_account.getText().toString()))
        {
            owner.showToastShort(owner.getResources().getString(com.sylator.xhouse.iot.R.string.device_accout_shareplease));
            return;
        }
        // Only the exact strings DEVICE_TRANSFER and LORA_TRANSFER take the transfer-dialog path.
        if(owner.type.equals("DEVICE_TRANSFER") || owner.type.equals("LORA_TRANSFER"))
        {
            ShareQrCodeActivity.showTransferDialog(owner);
            return;
        } else
        {
            ShareQrCodeActivity.handleScanResult(owner, owner.shareJson);
            return;
        }
    }
}
