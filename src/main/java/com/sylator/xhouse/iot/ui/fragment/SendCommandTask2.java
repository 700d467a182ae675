/*
 * Runnable that turns a space-separated hex string into a byte array and writes it through the
 * fragment's controller, obtained with AddWifiDeviceBleFragment.getController. An empty string
 * shows a "No data!" toast and writes nothing. When write returns false, the loading dialog is
 * dismissed and message 3 is sent to the fragment's mHandler.
 */
package com.sylator.xhouse.iot.ui.fragment;

import android.util.Log;

import R1.PushUtils;

public final class SendCommandTask2 implements Runnable {

    final AddWifiDeviceBleFragment addWifiDeviceBleFragment;

    final String sendStr;

    public SendCommandTask2(AddWifiDeviceBleFragment addWifiDeviceBleFragment,String sendStr)
    {
        this.addWifiDeviceBleFragment= addWifiDeviceBleFragment;
        this.sendStr = sendStr;
    }

    @Override
    public void run() {
        if(this.sendStr.equals("")) {
            this.addWifiDeviceBleFragment.showToast("No data!");
        } else {
            Log.d(this.addWifiDeviceBleFragment.TAG, "\u6dfb\u52a0\u53d1\u9001\u547d\u4ee4Data: " + this.sendStr);
            String[] strArraySend = this.sendStr.split(" ");
            byte[] value = new byte[strArraySend.length];

            for(int i = 0; i < strArraySend.length; ++i) {
                byte[] b0 = PushUtils.hexToBytes(strArraySend[i]);
                // Each token adds only the first byte that hexToBytes returns, so three tokens
                // always give a three-byte array and any further bytes from a longer token are
                // dropped.
                value[i] = b0[0];
            }


            if(!AddWifiDeviceBleFragment.getController(this.addWifiDeviceBleFragment).write(value)) {
                this.addWifiDeviceBleFragment.dismissLoadingDialog();
                this.addWifiDeviceBleFragment.mHandler.sendEmptyMessage(3);
            }

        }
    }
}
