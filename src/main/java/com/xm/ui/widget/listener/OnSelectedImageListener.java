package com.xm.ui.widget.listener;

/**
 * 选中图片的回调
 */
public interface OnSelectedImageListener {
}
