/*
 * Button handler for the gateway dialog about one bound user. Cancel dismisses the dialog, OK
 * unbinds that user through the fragment, and any other view id is ignored.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.view.View;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.BindUserVo;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class RfGatewayDialogListener implements DeviceSetDialog.DialogListener {

    final RfGatewayFragment rfGatewayFragment;
    final BindUserVo bindUserVo;

    public RfGatewayDialogListener(RfGatewayFragment fragment, BindUserVo vo) {
        rfGatewayFragment = fragment;
        bindUserVo = vo;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_cancel) {
            RfGatewayFragment.getSetDialog(rfGatewayFragment).dismiss();
            return;
        }
        // This method itself does not dismiss the dialog on OK.
        if (view.getId() == R.id.dialog_ok) {
            RfGatewayFragment.unbindUser(rfGatewayFragment, bindUserVo);//解绑
        }
    }
}
