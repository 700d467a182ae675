/*
 * Runnable that calls AddWifiDeviceBleFragment.requestCloudTryNum again, using the fragment and
 * XMDevInfo held by a CloudCryNumListener.
 */
package com.sylator.xhouse.iot.ui.fragment;

public final class RetryDevInfoTask implements Runnable {
    final CloudCryNumListener callback;

    public RetryDevInfoTask(CloudCryNumListener cloudCryNumListener) {
        this.callback = cloudCryNumListener;
    }


    @Override
    public final void run() {
        AddWifiDeviceBleFragment.requestCloudTryNum(callback.fragment,callback.xmDevInfo);
    }
}
