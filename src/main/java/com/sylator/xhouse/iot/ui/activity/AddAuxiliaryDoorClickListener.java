/*
 * Responds to a tap by calling the owner's showProDialog and, only when getBleCode returns
 * non-null, passing that code through BleProtocolHelper.encodeHex. The trimmed result is sent
 * behind a "4D " prefix via writeData.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class AddAuxiliaryDoorClickListener implements View.OnClickListener {
    final AddAuxiliaryDoorEga17Activity owner;

    public AddAuxiliaryDoorClickListener(AddAuxiliaryDoorEga17Activity this$0) {
        this.owner = this$0;
    }

    @Override
    public final void onClick(View v) {
        this.owner.showProDialog();
        if (AddAuxiliaryDoorEga17Activity.getBleCode(this.owner) != null) {
            AddAuxiliaryDoorEga17Activity.writeData(this.owner, "4D " + protocol.BleProtocolHelper.encodeHex(AddAuxiliaryDoorEga17Activity.getBleCode(this.owner)).trim());
        }
    }
}
