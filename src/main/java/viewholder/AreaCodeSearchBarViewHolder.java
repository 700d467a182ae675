/*
 * Row holder that looks up its title, content, area code and check views once, when it is created,
 * so the adapter can fill them on each bind. The tap listener is given this holder and reaches the
 * adapter and the row's views through it.
 */
package viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xm.ui.widget.searchbar.adapter.AreaCodeSearchBarAdapter;
import com.xm.ui.widget.searchbar.adapter.AreaCodeSearchBarClickListener;
import com.xm.uilibrary.R;

/**
 * Row of AreaCodeSearchBarAdapter. A tap on the row goes to AreaCodeSearchBarClickListener.
 */
public class AreaCodeSearchBarViewHolder extends RecyclerView.ViewHolder {
    public final AreaCodeSearchBarAdapter adapter;
    public TextView titleView;
    public TextView contentView;
    public TextView areaCodeView;
    public View checkView;

    public AreaCodeSearchBarViewHolder(AreaCodeSearchBarAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // findViewById returns null for an id the inflated row lacks, so these fields are only as
        // complete as the layout passed in.
        titleView = itemView.findViewById(R.id.tv_title);
        contentView = itemView.findViewById(R.id.tv_content);
        areaCodeView = itemView.findViewById(R.id.tv_area_code);
        checkView = itemView.findViewById(R.id.iv_check_img);
        itemView.setOnClickListener(new AreaCodeSearchBarClickListener(this));
    }
}
