/*
 * When the login screen's popup is dismissed, the arrow image's rotation is reset to 0 degrees.
 * The null check lets the callback run even when that view is absent.
 */
package com.sylator.xhouse.iot.ui.activity;

public final class LoginPopupDismissListener implements android.widget.PopupWindow.OnDismissListener {
    final com.sylator.xhouse.iot.ui.activity.LoginActivity this$0;

    public LoginPopupDismissListener(com.sylator.xhouse.iot.ui.activity.LoginActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public final void onDismiss() {
        if (com.sylator.xhouse.iot.ui.activity.LoginActivity.getIvLineArrow(this.this$0) != null) {
            com.sylator.xhouse.iot.ui.activity.LoginActivity.getIvLineArrow(this.this$0).setRotation(0.0f);
        }
    }
}
