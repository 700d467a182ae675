/*
 * Handles the settings dialog's buttons. Cancel just closes it. OK shows a progress dialog, builds
 * a payload-less command 20008 as hex, encodes and sends it, then closes the dialog.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.View;

import protocol.BleProtocolHelper;

import codec.HexCodec;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.ui.dialog.DeviceSetDialog;

public final class DiscriminateDialogListener
    implements DeviceSetDialog.DialogListener
{

    public DiscriminateDialogListener(BleDiscriminateActivity bleswitchdiscriminateactivity)
    {
        activity = bleswitchdiscriminateactivity;
    }

    @Override
    public final void onClick(View view)
    {
        if (view.getId() == R.id.dialog_cancel)
            BleDiscriminateActivity.getSetDialog(activity).dismiss();
        else
        if (view.getId() == R.id.dialog_ok)
        {
            try
            {
                activity.showProDialog1();
                // "QYZN" header, length 12, command 20008, no payload
                String s = (new StringBuilder()).append(HexCodec.HexUpper("QYZN".getBytes())).append("0").append(Integer.toHexString(12)).append("00").append(HexCodec.toLittleEndianHex(20008)).append("00000100").toString();
                Log.e("endData\u53d1\u9001\u6570\u636e", s);
                String s1 = BleProtocolHelper.encodeCommand(s);
                activity.sendCommand(s1);
            }
            catch (Exception exception)
            {
                // Any failure while building or sending is rethrown unchecked, so the dialog is
                // not dismissed.
                throw new RuntimeException(exception);
            }
            BleDiscriminateActivity.getSetDialog(activity).dismiss();
        }
    }

    final BleDiscriminateActivity activity;
}
