/*
 * Callback that hands the tapped child row's ChildItem to the listener.
 */
package com.sylator.xhouse.iot.ui.adapter;

import com.sylator.xhouse.iot.entity.ChildItem;

/**
 * 子布局item点击接口
 */
public interface FoldableChildAdapter$OnChildItemClickListener {
    void onChildClick(ChildItem childItem);
}
