/*
 * Base for dialogs that keep an Android Dialog in mDlg and handle clicks on its views.
 */
package com.xm.ui.widget.dialog;

import android.app.Dialog;
import android.view.View;

/**
 * 对话框基类：持有系统对话框，处理对话框上的点击
 */
public abstract class BaseDlg implements View.OnClickListener {

    public Dialog mDlg;
}
