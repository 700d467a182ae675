/*
 * Measures the host's quad view once after layout, stores its width and height on the host and
 * derives scale ratios against a 1920 by 1080 frame.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.util.Log;
import android.view.ViewTreeObserver;

/**
 * 布局完成后计算可用宽高及缩放比例
 */
public class BleDiscriminateLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final BleDiscriminateActivity host;

    public BleDiscriminateLayoutListener(BleDiscriminateActivity host) {
        this.host = host;
    }

    @Override
    public void onGlobalLayout() {
        // Do whatever you need to do, this would only happen once.

        BleDiscriminateActivity.getQuadView(host).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        host.usableWidth = BleDiscriminateActivity.getQuadView(host).getWidth();
        host.usableHeight = BleDiscriminateActivity.getQuadView(host).getHeight();

        // Dividing by 1920.0 keeps the ratio fractional; a view 960 pixels wide gives widthrate
        // 0.5, and 540 pixels high gives heightrate 0.5.
        host.widthrate = (float) (host.usableWidth / 1920.0);
        host.heightrate = (float) (host.usableHeight / 1080.0);

        Log.e("usableWidth", host.usableWidth + "===" + host.widthrate);
        Log.e("usableHeight", host.usableHeight + "===" + host.heightrate);
    }
}
