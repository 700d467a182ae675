/*
 * Callback that receives the single view clicked in its owning dialog.
 */
package com.sylator.xhouse.iot.ui.dialog;

import android.view.View;

// 回调接口
public interface LoraSetPhoneDialog$DialogListener {
    void onClick(View v);
}
