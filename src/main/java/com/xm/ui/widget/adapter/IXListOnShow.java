/*
 * Callback through which the user fills a shown row of an XListAdapter with its position and item
 * data.
 */
package com.xm.ui.widget.adapter;

import android.view.View;

/**
 * 列表项显示时的回调：由使用者填充项的内容
 */
public interface IXListOnShow {

    void OnShow(XListAdapter adapter, View row, int position, Object itemData);
}
