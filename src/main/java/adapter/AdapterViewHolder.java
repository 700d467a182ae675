/*
 * Caches the child views of one list row by id, so later binds skip the layout search. Each setter
 * fetches its view through getView and casts it to the widget type it needs.
 */
package adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of a QuickAdapter; finds its views by id once and keeps them.
 */
public class AdapterViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public AdapterViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        // An id that matched nothing is stored as null, so the next call for it searches the
        // layout again.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /**
     * The id must name a TextView; another view type fails the cast.
     */
    public void setText(CharSequence text, int id) {
        ((TextView) getView(id)).setText(text);
    }

    public void setVisibility(int visibility, int id) {
        getView(id).setVisibility(visibility);
    }

    public void setImageResource(int id, int resId) {
        ((ImageView) getView(id)).setImageResource(resId);
    }

    public void setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
    }
}
