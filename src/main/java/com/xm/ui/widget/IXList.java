/*
 * Callback told the adapter, view, position and data of a tapped item.
 */
package com.xm.ui.widget;

import android.view.View;

import com.xm.ui.widget.adapter.XListAdapter;

/**
 * 列表项的点击回调
 */
public interface IXList {

    void OnClickedItem(XListAdapter adapter, View view, int position, Object itemData);
}
