/*
 * Builds and caches a text-input dialog with a title, an input field and two text buttons whose
 * click handling the caller supplies. getInstance inflates the layout, sizes the window to 80% of
 * the screen width and stores the result in the static instance. It builds a new one only when
 * none exists or a different context is passed. Callers set the title, text and listeners, then
 * call show. dismiss(byUser) records who closed the dialog, so onDismiss can pass that flag to the
 * listener installed through setOnDismissListener and then clear it.
 */
package com.xm.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.xm.uilibrary.R;

/**
 * 编辑输入对话框
 */
public class EditDialog implements DialogInterface.OnDismissListener {
    /**
     * Shared across getInstance calls and replaced whenever a call passes a different context.
     */
    public static EditDialog instance;
    public Dialog dialog;
    public EditText inputView; // 字符输入控件
    public TextView titleView, negativeButton, positiveButton; // 标题和按钮控件
    public OnDismissListener dismissListener; // 外部设置消失监听
    /**
     * Set by dismiss(byUser) just before dismissing. Any other dismissal path, such as the back
     * key, reports false.
     */
    public boolean dismissedByUser; // 是否用户主动消失

    /** 修改内容事件接口 */
    public interface OnEditContentListener {
        void onResult(String content);
    }

    /** 对话框消失监听接口 */
    public interface OnDismissListener {
        void onDismiss(DialogInterface dialogInterface, boolean dismissedByUser);
    }

    /* 获取实例 */
    public static EditDialog getInstance(Context context) {
        // The Dialog's own context wraps the one it was built with, so its base context is
        // compared by identity. A cached instance is reused only for the very same context object.
        if (instance == null || ((ContextWrapper) instance.dialog.getContext()).getBaseContext() != context) {
            EditDialog editDialog = new EditDialog();
            Dialog dialog = new Dialog(context, R.style.custom_dialog);
            editDialog.dialog = dialog;

            View view = LayoutInflater.from(context).inflate(R.layout.xm_ui_dialog_edit, null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false); // 不允许外部点击

            editDialog.titleView = (TextView) view.findViewById(R.id.txtDigTitle);
            editDialog.negativeButton = (TextView) view.findViewById(R.id.btnDigCancel);
            editDialog.positiveButton = (TextView) view.findViewById(R.id.btnDigOk);
            editDialog.inputView = (EditText) view.findViewById(R.id.editInputPass);

            // 获取焦点
            editDialog.inputView.requestFocus();

            // 设置对话框宽度
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The following cast requires context to be an Activity; any other Context type throws
            // ClassCastException there.
            DisplayMetrics d = new DisplayMetrics();
            ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(d);
            // On a 1080-pixel-wide screen this gives (int)(1080 * 0.8) = 864 pixels.
            lp.width = (int)(d.widthPixels * 0.8); // 宽度为屏幕宽度的80%
            dialogWindow.setAttributes(lp);

            instance = editDialog;
        }
        return instance;
    }

    /** 获取编辑文本 */
    public String getInputText() {
        return inputView.getText().toString();
    }

    /** 消失对话框 */
    public void dismiss(boolean byUser) {
        // Must be set before dialog.dismiss(), because the dismiss callback reads it.
        dismissedByUser = byUser;
        dialog.dismiss();
    }

    /**
     * Runs only after setOnDismissListener has registered this object with the dialog.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface, dismissedByUser);
        }
        // Cleared after reporting, so the next dismissal (for example by the back key) reports
        // false unless dismiss(true) is called again.
        dismissedByUser = false;
    }

    /** 设置按钮文字颜色 */
    public void setButtonTextColor(int cancelColor, int okColor) {
        // A color of 0 means keep the current color, so fully transparent black cannot be set
        // through this method.
        if (cancelColor != 0) {
            negativeButton.setTextColor(cancelColor);
        }
        if (okColor != 0) {
            positiveButton.setTextColor(okColor);
        }
    }

    /** 设置对话框可否返回键取消 */
    public EditDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /** 设置内容(标题)文字颜色 */
    public void setContentTextColor(int color) {
        if (color != 0) {
            titleView.setTextColor(color);
        }
    }

    /** 设置编辑文本 */
    public void setInputText(String text) {
        inputView.setText(text);
        // text must not be null, because its length is read to place the cursor. For "abc" the
        // cursor goes to index 3.
        inputView.setSelection(text.length()); // 光标置于字符串尾部
    }

    /** 设置取消键点击事件 */
    public EditDialog setNegativeButton(View.OnClickListener listener) {
        negativeButton.setOnClickListener(listener);
        return this;
    }

    /** 设置对话框消失监听 */
    public EditDialog setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
        // Registers this object rather than the given listener, so onDismiss can add the
        // dismissedByUser flag before forwarding.
        dialog.setOnDismissListener(this);
        return this;
    }

    /** 设置确定键点击事件 */
    public EditDialog setPositiveButton(View.OnClickListener listener) {
        positiveButton.setOnClickListener(listener);
        return this;
    }

    /** 设置标题 */
    public void setTitle(String title) {
        titleView.setText(title);
        // The same string also serves as the input's hint.
        inputView.setHint(title);
    }

    /** 显示对话框 */
    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /** 对话框是否在显示 */
    public boolean isShowing() {
        return dialog.isShowing();
    }
}
