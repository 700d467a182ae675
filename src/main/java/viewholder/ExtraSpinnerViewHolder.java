package viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xm.ui.widget.ListSelectItem;
import com.xm.ui.widget.listselectitem.extra.adapter.ExtraSpinnerAdapter;
import com.xm.ui.widget.listselectitem.extra.data.ItemData;
import com.xm.uilibrary.R;

/**
 * Row of ExtraSpinnerAdapter. A tap selects the row, redraws the list so only it shows the
 * selected mark, and tells the adapter's listener the row's key and value.
 */
public class ExtraSpinnerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ListSelectItem listItem;
    public final ExtraSpinnerAdapter adapter;

    public ExtraSpinnerViewHolder(ExtraSpinnerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        listItem = (ListSelectItem) itemView.findViewById(R.id.lsi_extra_spinner_item);
        listItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int position = getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.selectedPos = position;
        adapter.notifyDataSetChanged();
        if (adapter.itemListener != null) {
            ItemData itemData = (ItemData) adapter.items.get(position);
            adapter.itemListener.onItemClick(position, itemData.getKey(), itemData.getValue());
        }
    }
}
