/*
 * One click handler shared by three foldable adapters, with kind choosing the target. Kind 0
 * forwards a child item to Foldable13Adapter, 1 forwards it to FoldableChildAdapter, and any other
 * value toggles the expansion of a group holder in FoldableGroupAdapter. The adapter and item must
 * match the chosen kind, or the casts throw ClassCastException.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.entity.ChildItem;

public final class TypedClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object item;

    public TypedClickListener(RecyclerView.Adapter adapter, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                Foldable13Adapter.dispatchChildClick((Foldable13Adapter)adapter, (ChildItem)item);
                break;
            case 1:
                FoldableChildAdapter.dispatchChildClick((FoldableChildAdapter)adapter, (ChildItem)item);
                break;
            default:
                FoldableGroupAdapter.toggleGroupExpanded((FoldableGroupAdapter)adapter, (RecyclerView.ViewHolder)item);
                break;
        }
    }
}
