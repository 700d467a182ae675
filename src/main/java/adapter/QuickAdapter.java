/*
 * Binds a list of items to rows inflated from one layout. RecyclerView asks for AdapterViewHolder
 * rows, and each bind hands the row, the item at that position and the position itself to the
 * subclass.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;
import java.util.List;

/**
 * List adapter over one item layout: subclasses fill each row in convert, and in changeItemDate when a row is refreshed with a payload.
 */
public abstract class QuickAdapter extends RecyclerView.Adapter {

    protected final int layoutResId;
    protected List data;

    public QuickAdapter(int layoutResId, List data) {
        this.layoutResId = layoutResId;
        this.data = data;
    }

    public abstract void convert(AdapterViewHolder holder, Object item, int position);

    public abstract void changeItemDate(AdapterViewHolder holder, Object item, Object newItem, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself; parent only supplies the
        // layout params.
        return new AdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        convert((AdapterViewHolder) holder, data.get(position), position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // An empty payload list means a full rebind through convert. Otherwise only the first
        // payload goes on as newItem, and any later payloads are ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            changeItemDate((AdapterViewHolder) holder, data.get(position), payloads.get(0), position);
        }
    }

    @Override
    public int getItemCount() {
        // A null data list shows no rows instead of failing.
        return data == null ? 0 : data.size();
    }
}
