/*
 * Handles one item from a WiFi scan stream. The presenter's scan subscription is disposed and
 * cleared before the item is used. An Integer 0 gives a network-error toast. Otherwise the item is
 * read as a ScanResult, and its frequency decides between a 2.4 GHz prompt and onUpdateView.
 */
package com.sylator.xhouse.iot.jiefeng.quick.presenter;

import android.net.wifi.ScanResult;
import android.widget.Toast;

import com.sylator.xhouse.iot.R;
import com.lib.FunSDK;

import io.reactivex.functions.Consumer;

public final class ScanResultConsumer implements Consumer {

    final DevQuickConnectPresenter presenter;

    public ScanResultConsumer(DevQuickConnectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object obj) {
        // Clearing the stored disposable after disposing it means a later item finds null and
        // skips the dispose.
        if (DevQuickConnectPresenter.getScanDisposable(presenter) != null) {
            DevQuickConnectPresenter.getScanDisposable(presenter).dispose();
            DevQuickConnectPresenter.clearScanDisposable(presenter);
        }
        if (!(obj instanceof Integer) || ((Integer) obj) != 0) {
            // The frequency is in MHz. For example, 5180 lies between 4900 and 5900 and gets the
            // 2.4 GHz prompt, while 2437 goes on to onUpdateView.
            int freq = ((ScanResult) obj).frequency;
            // 5 GHz network -> prompt for a 2.4 GHz WiFi, else proceed
            if (freq > 4900 && freq < 5900) {
                // A duration of 1 is Toast.LENGTH_LONG.
                Toast.makeText(DevQuickConnectPresenter.getView(presenter).getContext(),
                        DevQuickConnectPresenter.getView(presenter).getContext().getResources()
                                .getString(R.string.add_wifi_txt_2_4gwifi), 1).show();
            } else {
                DevQuickConnectPresenter.getView(presenter).onUpdateView();
            }
        } else {
            Toast.makeText(DevQuickConnectPresenter.getView(presenter).getContext(), FunSDK.TS("Network_Error"), Toast.LENGTH_LONG).show();
        }
    }
}
