/*
 * Pair, fixed at construction, of the text a drop-down list shows and the value that text stands
 * for.
 */
package com.xm.ui.widget.listselectitem.extra.data;

/**
 * 下拉列表的一项：显示的文字和对应的值
 */
public class ItemData<T> {

    public final String key;
    public final T value;

    public ItemData(String key, T value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public T getValue() {
        return value;
    }
}
