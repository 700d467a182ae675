/*
 * Keeps a row's adapter and current position, and forwards clicks on the row and its children to
 * the adapter's click callback together with the item's keyed data object.
 */
package com.xm.ui.widget.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.xm.ui.base.APP;

import java.util.Map;

// 列表项持有者
public final class XListItemHolder implements View.OnClickListener {
    public final XListAdapter adapter;
    public int position;

    public XListItemHolder(XListAdapter _adapter, View _view, int _position) {
        adapter = _adapter;
        position = _position;

        // 设置所有子项的事件监听
        if (_view instanceof ViewGroup) {
            // Rows that are ViewGroups are handed to APP.ListenAllBtns; otherwise each bound ID is
            // looked up and listened to.
            APP.ListenAllBtns((ViewGroup) _view, this);
        } else {
            int cnt = adapter.viewTypes.length;
            for (int i = 0; i < cnt; i++)
                _view.findViewById(adapter.viewIds[i]).setOnClickListener(this);
        }
        _view.setOnClickListener(this);
    }

    // 项点击事件
    @Override
    public final void onClick(View v) {
        // position is whatever getView last set for this row.
        adapter.itemClickListener.OnClickedItem(adapter, v, position,
                ((Map) adapter.items.get(position)).get(adapter.keyId));
    }
}
