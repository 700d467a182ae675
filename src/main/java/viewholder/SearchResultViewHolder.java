/*
 * Row holder keeping one text view and a check view, looked up once at creation. The tap listener
 * receives the holder and reaches the adapter through its field.
 */
package viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xm.ui.widget.searchbar.adapter.SearchResultAdapter;
import com.xm.ui.widget.searchbar.adapter.SearchResultClickListener;
import com.xm.uilibrary.R;

/**
 * Row of SearchResultAdapter. A tap on the row goes to SearchResultClickListener.
 */
public class SearchResultViewHolder extends RecyclerView.ViewHolder {
    public final SearchResultAdapter adapter;
    public TextView textView;
    public View checkView;

    public SearchResultViewHolder(SearchResultAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        textView = itemView.findViewById(R.id.tv_content);
        checkView = itemView.findViewById(R.id.iv_check_img);
        // The listener is bound to this holder rather than to a position, so it sees whichever
        // item the holder is currently bound to.
        itemView.setOnClickListener(new SearchResultClickListener(this));
    }
}
