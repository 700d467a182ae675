/*
 * Row holder that resolves its title, content and check views once, at creation, for the adapter
 * to fill. Taps go to a listener built around this holder, which reaches the adapter through the
 * public field.
 */
package viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xm.ui.widget.searchbar.adapter.SearchBarAdapter;
import com.xm.ui.widget.searchbar.adapter.SearchBarClickListener;
import com.xm.uilibrary.R;

/**
 * Row of SearchBarAdapter. A tap on the row goes to SearchBarClickListener.
 */
public class SearchBarViewHolder extends RecyclerView.ViewHolder {
    public final SearchBarAdapter adapter;
    public TextView titleView;
    public TextView contentView;
    public View checkView;

    public SearchBarViewHolder(SearchBarAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = itemView.findViewById(R.id.tv_title);
        contentView = itemView.findViewById(R.id.tv_content);
        checkView = itemView.findViewById(R.id.iv_check_img);
        // A new listener is made for each holder, so each listener is bound to exactly one row
        // holder.
        itemView.setOnClickListener(new SearchBarClickListener(this));
    }
}
