/*
 * Shows a list of ChildItem rows in a RecyclerView, filling each row's name, value and code text
 * and an optional mark, with the code drawn in a font loaded from assets. Row clicks are wired
 * through TypedClickListener, and dispatchChildClick hands an item to the listener given to
 * setOnChildItemClickListener.
 */
package com.sylator.xhouse.iot.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylator.xhouse.iot.R;
import com.sylator.xhouse.iot.entity.ChildItem;

import java.util.List;

public final class Foldable13Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mcontext;
    Typeface digitalTypeface;

    public Foldable13Adapter(List<ChildItem> data, Context context) {
        Log.e("dddd", "222");
        mcontext = context;
        // The font is loaded once per adapter and reused on every bind instead of being read from
        // assets for each row.
        digitalTypeface = Typeface.createFromAsset(mcontext.getAssets(), "fonts/digital_7.ttf");
        datas = data;
    }

    private FoldableChild13Adapter$OnChildItemClickListener mOnChildItemClickListener;

    /**
     * Each instance reads the list passed to its own constructor.
     */
    private List<ChildItem> datas;

    public void setOnChildItemClickListener(FoldableChild13Adapter$OnChildItemClickListener listener) {
        mOnChildItemClickListener = listener;
    }

    /**
     * Does nothing when no listener has been set, so clicks before setOnChildItemClickListener are
     * dropped.
     */
    public static void dispatchChildClick(Foldable13Adapter adapter, ChildItem item) {
        FoldableChild13Adapter$OnChildItemClickListener listener = adapter.mOnChildItemClickListener;
        if (listener != null) {
            listener.onChildClick(item);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a Child13ViewHolder for this
        // single row layout.
        Child13ViewHolder childholder = (Child13ViewHolder) holder;
        ChildItem bean = datas.get(position);

        childholder.tv_name.setText(bean.getChildName());
        childholder.tv_vaule.setText(bean.getChildvauleStr());
        childholder.tv_type.setTypeface(digitalTypeface);
        childholder.tv_type.setText(bean.getCode());
        // GONE, not INVISIBLE, so rows without the mark give up its space.
        childholder.iv_pro_mark.setVisibility(bean.isProMark() ? View.VISIBLE : View.GONE);
        // A new listener per bind keeps the click tied to the item now at this position, since row
        // views are recycled.
        childholder.itemView.setOnClickListener(new TypedClickListener(this, bean, 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bleset_item_child13, parent, false);
        Child13ViewHolder viewHolder = new Child13ViewHolder(this, view);
        return viewHolder;
    }
}
