/*
 * Callback that receives the view that was clicked in its dialog.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.view.View;

public interface SmartChangeTypeDialog$DialogListener {
    void onClick(View view);
}
