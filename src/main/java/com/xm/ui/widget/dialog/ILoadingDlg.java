/*
 * Loading dialog: shows with or without a prompt, dismisses or destroys, sets how it cancels,
 * embeds an animation controller, and exposes its Dialog.
 */
package com.xm.ui.widget.dialog;

import android.app.Dialog;

/**
 * 加载对话框
 */
public interface ILoadingDlg {

    void show();

    /**
     * @param prompt 提示文字
     */
    void show(String prompt);

    void dismiss();

    void destroy();

    void setCancelable(boolean cancelable);

    void setCanceledOnTouchOutside(boolean canceled);

    /**
     * 设置加载动画
     */
    void embedAnimation(IAnimController animController);

    Dialog getDialog();
}
