/*
 * Binds a list of rows, each a Map<Integer, Object>, to a ListView. Each map is keyed by child
 * view ids, and the layout id keyId is an extra key that holds the row's data object. The
 * constructor copies the type and id arrays and attaches the adapter to the list. Callers fill
 * rows through AddItem or InsertItem. getView then inflates or recycles a row, fills its text and
 * image views from the map, and finally calls the optional show listener.
 */
package com.xm.ui.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.xm.ui.widget.IXList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 列表适配器
 */
public class XListAdapter extends BaseAdapter {
    // 显示项类型：文本/图片/布局
    public static final int ITEM_TEXT_VIEW = 0;
    public static final int ITEM_IMAGE_VIEW = 1;
    public static final int ITEM_LAYOUT_VIEW = 2;

    public final IXList itemClickListener; // 项点击回调接口对象
    public final LayoutInflater inflater; // 布局填充器
    public final ArrayList items = new ArrayList(); // 项集合
    public final ListView listView; // 列表视图
    public final int[] viewTypes; // 项的显示项类型数组
    public final int[] viewIds; // 项的显示控件ID
    /**
     * Because the layout id is also a map key, a display view whose id equals the layout id would
     * share its entry with the row's data object.
     */
    public final int keyId; // 项布局Id，同时作为数据项的键
    public IXListOnShow onShowListener = null; // 项显示回调
    /**
     * Overwritten on every getView call, so it refers to whichever row was bound last.
     */
    public XListItemHolder holder = null; // 项持有者

    /**
     * 构造XListAdapter项适配器
     *
     * @param c             : 上下文对象
     * @param _onClickItem  : 项点击事件程序对象
     * @param _lv           : listView对象
     * @param _layId        : 项目布局Id
     * @param _viewTypes    : 项布局中显示项类型Id
     * @param _viewIds      : 项布局中显示的控件Id
     */
    public XListAdapter(Context c,
                        IXList _onClickItem,
                        View _lv,
                        int _layId,
                        int[] _viewTypes,
                        int[] _viewIds) {
        inflater = LayoutInflater.from(c);
        listView = (ListView) _lv;

        itemClickListener = _onClickItem;
        keyId = _layId;
        // viewIds is copied using viewTypes' length, pairing the arrays index by index. A shorter
        // _viewIds makes arraycopy throw IndexOutOfBoundsException, and extra trailing ids are
        // ignored.
        int cnt = _viewTypes.length;
        viewTypes = new int[cnt];
        System.arraycopy(_viewTypes, 0, viewTypes, 0, cnt);
        viewIds = new int[cnt];
        System.arraycopy(_viewIds, 0, viewIds, 0, cnt);

        // The adapter registers itself here, so callers never call setAdapter themselves.
        listView.setAdapter(XListAdapter.this);
    }

    /**
     * 设置触发项显示事件
     */
    public void SetOnShowListener(IXListOnShow onShowListener) {
        this.onShowListener = onShowListener;
    }

    /**
     * 获取关联的列表控件
     */
    public ListView GetView() {
        return listView;
    }

    /**
     * 清除项集合框架
     */
    public void Clear() {
        items.clear();
    }

    /**
     * 获取项总数
     */
    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * 获取指定项
     */
    @Override
    public Map<Integer, Object> getItem(int position) {
        // An out-of-range position returns null instead of throwing.
        if (position >= 0 && position < items.size())
            return (Map<Integer, Object>) items.get(position);
        else
            return null;
    }

    /**
     * 获取指定Item对应的ID
     */
    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    /**
     * 获取Map指定项
     */
    public Object getMapItem(int position, Integer key) {
        if (position < 0 || position >= items.size())
            return null;
        return ((Map<Integer, Object>) items.get(position)).get(key);
    }

    /**
     * 获取项对应数据项
     */
    public Object getItemData(int position) {
        if (position < 0 || position >= items.size())
            return null;
        return ((Map<Integer, Object>) items.get(position)).get(keyId);
    }

    /**
     * 添加文本/图片数据到项适配框
     *
     * @param _map : 加入到Item中的数据Map
     */
    public void AddItem(Map<Integer, Object> _map) {
        items.add(_map);
    }

    /**
     * 添加文本/图片数据到项适配框
     *
     * @param _map : 加入到Item中的数据Map
     * @param _obj : 作为项唯一标识键对应的数据项
     */
    public void AddItem(Map<Integer, Object> _map, Object _obj) {
        // This changes the caller's map. Rows added through the one-argument AddItem have no data
        // entry, so getItemData returns null for them.
        _map.put(keyId, _obj);
        items.add(_map);
    }

    /**
     * 通过Object获取Item
     */
    public Map<Integer, Object> GetItemByObj(Object _obj) {
        // A linear scan that returns the first row whose data object equals _obj. Rows without a
        // data entry are skipped, and a null _obj never matches.
        for (Object _item : items) {
            Map<Integer, Object> _map = (Map<Integer, Object>) _item;
            Object _target = _map.get(keyId);
            if (_target != null && _target.equals(_obj))
                return _map;
        }
        return null;
    }

    /**
     * 插入信息到指定列表项
     *
     * @param _item              : 显示控件Id
     * @param _obj               : 项显示的Object对象
     * @param _pos_of_point_in_id: 插入位置，小于0时添加到末尾
     * @param _pos_point         : 作为项唯一标识键对应的数据项
     */
    public void InsertItem(int _item, Object _obj, int _pos_of_point_in_id, Object _pos_point) {
        Map<Integer, Object> _map = new HashMap<>();
        _map.put(_item, _obj);
        // The index must lie between 0 and the current size. With 3 rows, index 3 appends and
        // index 4 throws IndexOutOfBoundsException.
        if (_pos_of_point_in_id >= 0)
            items.add(_pos_of_point_in_id, _map);
        else
            items.add(_map);
        // Setting the key after insertion still takes effect, because the list holds this same map
        // object.
        if (_pos_point != null)
            _map.put(keyId, _pos_point);
    }

    /**
     * 获取项显示数据
     */
    @Override
    public View getView(int _pos, View _row, ViewGroup _parent) {
        int cnt;
        int _type;

        // New rows inflate the keyId layout and keep their holder in the view tag. Recycled rows
        // get that holder back and only update its position.
        if (_row == null) {
            _row = inflater.inflate(keyId, null);
            holder = new XListItemHolder(XListAdapter.this, _row, _pos);
            _row.setTag(holder);
        } else {
            holder = (XListItemHolder) _row.getTag();
            holder.position = _pos;
        }

        // Index i of the type and id arrays binds one child view from the map at _pos. For
        // example, types {0,1} with ids {A,B} set A's text from get(A) and B's image from get(B).
        cnt = holder.adapter.viewTypes.length;
        for (int i = 0; i < cnt; i++) {
            _type = holder.adapter.viewTypes[i];

            final ArrayList _items = holder.adapter.items;
            final int[] _viewIds = holder.adapter.viewIds;

            switch (_type) {
                case ITEM_TEXT_VIEW:
                    TextView tv = (TextView) _row.findViewById(_viewIds[i]);
                    // The value must be a String or this throws ClassCastException. A missing
                    // value clears the view's text.
                    final String _txt = (String) ((Map) _items.get(_pos)).get(_viewIds[i]);
                    if (_txt != null)
                        tv.setText(_txt);
                    else
                        tv.setText("");
                    break;

                case ITEM_IMAGE_VIEW:
                    ImageView iv = (ImageView) _row.findViewById(_viewIds[i]);
                    final Integer _id = (Integer) ((Map) _items.get(_pos)).get(_viewIds[i]);
                    // A null or 0 resource id clears the current image. ITEM_LAYOUT_VIEW
                    // entries match no case and are not bound.
                    if (_id != null && _id != 0)
                        iv.setImageResource(_id);
                    else
                        iv.setImageDrawable(null);
                    break;
            }
        }

        // 触发项显示事件
        if (onShowListener != null)
            onShowListener.OnShow(XListAdapter.this, _row, _pos, getItemData(_pos));

        return _row;
    }
}
