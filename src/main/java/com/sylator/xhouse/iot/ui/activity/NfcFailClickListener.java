/*
 * Click handler that opens the NFC wizard dialog in its failure form, with the fail icon and the
 * test-bad title and message. It offers two actions: bind again via NfcSetClickListener4, or go
 * home via NfcSetExitClickListener.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

import com.sylator.xhouse.iot.R;

//nfc设置失败  点击监听器
public final class NfcFailClickListener implements View.OnClickListener {
    final NfcSetActivity nfcActivity;

    public NfcFailClickListener(NfcSetActivity nfcSetActivity){
        this.nfcActivity = nfcSetActivity;
    }

    @Override
    public void onClick(View v) {
        nfcActivity.showWizardDialog(R.drawable.ic_ios_fail, false, nfcActivity.getString(R.string.nfc_wiz_test_bad), nfcActivity.getString(R.string.nfc_wiz_d4_msg),
                nfcActivity.getString(R.string.nfc_wiz_rebind_again), new NfcSetClickListener4(nfcActivity), nfcActivity.getString(R.string.nfc_wiz_home), new NfcSetExitClickListener(nfcActivity), false);
    }
}
