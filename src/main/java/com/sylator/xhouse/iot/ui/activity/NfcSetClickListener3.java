/*
 * Click listener that moves the host setup activity to step 7, passing null as the second
 * argument.
 */
package com.sylator.xhouse.iot.ui.activity;

import android.view.View;

public final class NfcSetClickListener3
    implements android.view.View.OnClickListener
{

    public NfcSetClickListener3(final NfcSetActivity activity)
    {
        hostActivity = activity;
    }

    public void onClick(final View view)
    {
        hostActivity.showStep(7, null);
    }
    final NfcSetActivity hostActivity;
}
