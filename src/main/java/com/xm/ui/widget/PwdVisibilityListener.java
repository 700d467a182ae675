/*
 * Handles a click on the show/hide button of an XMPwdEditText. It passes the inverted isDefault
 * flag to the field's applyPasswordTransform, and to showPwd on the linked field when one is set.
 * Returning true reports the click as handled.
 */
package com.xm.ui.widget;

/**
 * XMPwdEditText 的显隐按钮点击回调
 *
 */
public final class PwdVisibilityListener implements ButtonCheck.OnButtonClickListener {
    public final XMPwdEditText pwdEditText;

    public PwdVisibilityListener(XMPwdEditText pwdEditText) {
        this.pwdEditText = pwdEditText;
    }

    @Override
    public final boolean onButtonClick(ButtonCheck button, boolean isDefault) {
        int defaultFlag = XMPwdEditText.DEFAULT_FLAG;
        XMPwdEditText pwdEditText = this.pwdEditText;
        // 显隐状态取反后传递
        pwdEditText.applyPasswordTransform(!isDefault);
        XMPwdEditText xmPwdEditText = pwdEditText.linkedPwdEdit;
        // 关联的密码框同样取反传递
        if (xmPwdEditText != null) {
            xmPwdEditText.showPwd(!isDefault);
        }
        return true;
    }
}
