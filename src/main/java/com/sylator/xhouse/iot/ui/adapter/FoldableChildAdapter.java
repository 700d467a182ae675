/*
 * Lists ChildItem entries as rows with a name, a value string, a code drawn in a font loaded from
 * assets, and an optional pro mark. Each row gets a TypedClickListener built with this adapter,
 * the item and type 1. dispatchChildClick forwards an item to the registered listener when one is
 * set. setData swaps the list and redraws all rows.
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

public final class FoldableChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context mcontext;
    Typeface digitalTypeface;

    public FoldableChildAdapter(List<ChildItem> data, Context context) {
        Log.e("dddd", "222");
        mcontext = context;
        // The typeface is created once and reused for every bound row; if the asset is missing,
        // the constructor throws.
        digitalTypeface = Typeface.createFromAsset(mcontext.getAssets(), "fonts/Segment7Standard.otf");
        datas = data;
    }

    private FoldableChildAdapter$OnChildItemClickListener mOnChildItemClickListener;

    /**
     * Unlike in Foldable13Adapter, the list here belongs to each instance.
     */
    private List<ChildItem> datas;

    public void setOnChildItemClickListener(FoldableChildAdapter$OnChildItemClickListener listener) {
        mOnChildItemClickListener = listener;
    }

    public static void dispatchChildClick(FoldableChildAdapter adapter, ChildItem item) {
        FoldableChildAdapter$OnChildItemClickListener listener = adapter.mOnChildItemClickListener;
        if (listener != null) {
            listener.onChildClick(item);
        }
    }

    public void setData(List<ChildItem> data) {
        this.datas = data;
        // The whole list is replaced, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childholder = (ChildViewHolder) holder;
        ChildItem bean = datas.get(position);

        childholder.tv_name.setText(bean.getChildName());
        childholder.tv_vaule.setText(bean.getChildvauleStr());
        childholder.tv_type.setTypeface(digitalTypeface);
        // Upper-case B and D become lower case before display, so "B2D" shows as "b2d" and other
        // letters stay as they are. A null code throws here.
        String code = bean.getCode().replace("B", "b").replace("D", "d");
        childholder.tv_type.setText(code);
        childholder.iv_pro_mark.setVisibility(bean.isProMark() ? View.VISIBLE : View.GONE);
        // Type 1 marks clicks from this adapter; Foldable13Adapter passes 0.
        childholder.itemView.setOnClickListener(new TypedClickListener(this, bean, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bleset_item_child, parent, false);
        ChildViewHolder viewHolder = new ChildViewHolder(this, view);
        return viewHolder;
    }
}
