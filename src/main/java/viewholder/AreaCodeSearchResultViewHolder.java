/*
 * Row holder that finds its content, area code and check views once, at creation, for the adapter
 * to fill on each bind. The tap listener gets this holder and reaches the adapter and those views
 * through it.
 */
package viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xm.ui.widget.searchbar.adapter.AreaCodeSearchResultAdapter;
import com.xm.ui.widget.searchbar.adapter.AreaCodeSearchResultClickListener;
import com.xm.uilibrary.R;

/**
 * Row of AreaCodeSearchResultAdapter. A tap on the row goes to AreaCodeSearchResultClickListener.
 */
public class AreaCodeSearchResultViewHolder extends RecyclerView.ViewHolder {
    public final AreaCodeSearchResultAdapter adapter;
    public TextView contentView;
    public TextView areaCodeView;
    public View checkView;

    public AreaCodeSearchResultViewHolder(AreaCodeSearchResultAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // There is no title view here; a null from findViewById means the row layout lacks that
        // id.
        contentView = itemView.findViewById(R.id.tv_content);
        areaCodeView = itemView.findViewById(R.id.tv_area_code);
        checkView = itemView.findViewById(R.id.iv_check_img);
        itemView.setOnClickListener(new AreaCodeSearchResultClickListener(this));
    }
}
