/*
 * Holds one row of a RecyclerView list. It finds the name text view and the unbind button, and
 * passes each button tap, with the row's current adapter position, to the supplied
 * ItemClickListener. When a selection is cleared through the Selectable callbacks, the owning
 * BleCardListAdapter redraws every row.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.common.callback.ItemClickListener;
import com.sylator.xhouse.iot.common.callback.Selectable;

public class BindKepadListAdapter$GroupDragHolder extends RecyclerView.ViewHolder implements View.OnClickListener, Selectable {
    public LinearLayout item;
    private ItemClickListener mClick;
    public TextView tvItemName;
    final BleCardListAdapter adapter;

    Button btn_unbind;
    /**
     * Only btn_unbind gets this holder as its click listener, so taps elsewhere in the row are not
     * reported.
     */
    public BindKepadListAdapter$GroupDragHolder(BleCardListAdapter adapter, View view, ItemClickListener itemClickListener) {
        super(view);
        this.adapter = adapter;
        this.mClick = itemClickListener;
        tvItemName = (TextView) view.findViewById(R.id.tv_item_name);
        btn_unbind = (Button) view.findViewById(R.id.btn_unbind);
        btn_unbind.setOnClickListener(this);
    }

    @Override
    public void onSelect() {
    }

    @Override
    public void onClear() {
        try {

            // Rebinds every row of the owning adapter. Any exception is caught and logged under
            // the "DragAdapter" tag, so it does not escape the callback.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            cn.jiguang.a.LogAndViewSteps.logWithErrorMessage(e, new StringBuilder("onClear: "), "DragAdapter");
        }
    }

    @Override
    public void onClick(View view) {
        if (this.mClick != null) {
            // The position is read at tap time. It can be RecyclerView.NO_POSITION (-1) while the
            // row is being removed or a data change is waiting for layout.
            this.mClick.onItemClick(view, getAdapterPosition());
        }
    }
}
