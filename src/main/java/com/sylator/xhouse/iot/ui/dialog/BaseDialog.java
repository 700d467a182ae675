/*
 * Abstract Dialog base whose concrete subclasses must also supply onClick from
 * View.OnClickListener.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    protected BaseDialog(Context context)
    {
        super(context);
    }

}
