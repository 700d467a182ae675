package com.xm.ui.widget.dialog;

/**
 * Views of ErrorPromptDlg: b the error text, c the detail text, d the label that expands the
 * detail, e the line above the detail.
 */
public class ErrorPromptViewHolder {
    public Object b;
    public Object c;
    public Object d;
    public Object e;
}
