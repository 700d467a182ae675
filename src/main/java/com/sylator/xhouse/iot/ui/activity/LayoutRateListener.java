/*
 * Layout listener that, once the view has been laid out, records its width and height on the
 * activity and derives horizontal and vertical scale factors.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class LayoutRateListener
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{

    final BleDiscriminateActivity this$0;

    public LayoutRateListener(BleDiscriminateActivity bleDiscriminateActivity)
    {
        this$0 = bleDiscriminateActivity;
    }

    @Override
    public final void onGlobalLayout()
    {
        // The listener removes itself first, so the measurement happens only after the first
        // layout pass.
        BleDiscriminateActivity.getQuadView1(this$0).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this$0.usableWidth = BleDiscriminateActivity.getQuadView1(this$0).getWidth();
        this$0.usableHeight = BleDiscriminateActivity.getQuadView1(this$0).getHeight();
        // Scale factors against a 1920x1080 reference layout
        this$0.widthrate = (float)((double)this$0.usableWidth / 1920D);
        // For example, a 1280x720 view gives widthrate and heightrate of about 0.667.
        this$0.heightrate = (float)((double)this$0.usableHeight / 1080D);
    }
}
