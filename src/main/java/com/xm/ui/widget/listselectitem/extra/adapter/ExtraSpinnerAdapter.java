/*
 * Binds a list of key/value items to RecyclerView rows, showing each key as a row title and
 * marking one row, chosen by index, as selected. The selected index is changed in two ways:
 * setSelectedPos looks it up by value, and SpinnerItemClickListener writes selectedPos directly on
 * a row click and reports through itemListener. Items must be supplied with setData before rows
 * are bound. The dark-mode flag switches the row colors on every rebind.
 */
package com.xm.ui.widget.listselectitem.extra.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.xm.ui.widget.listselectitem.extra.data.ItemData;
import com.xm.uilibrary.R;

import viewholder.ExtraSpinnerViewHolder;

import java.util.List;

public class ExtraSpinnerAdapter<T> extends RecyclerView.Adapter<ExtraSpinnerViewHolder>{
    public List<ItemData<T>> items;
    /**
     * Index into items of the checked row; it starts at 0, so the first item shows as selected
     * until something else is chosen.
     */
    public int selectedPos;
    public OnExtraSpinnerItemListener itemListener;
    /**
     * Read only when a holder is inflated, so changing it affects rows created afterwards.
     */
    public int layoutId = R.layout.xm_ui_item_extraspinner;
    public boolean darkMode;

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    public ExtraSpinnerAdapter() {

    }

    public String getSelectedName() {
        // A null list or an index past the end yields an empty string rather than an error.
        if (null != items && selectedPos < items.size()) {
            ItemData itemData = items.get(selectedPos);
            if (null != itemData) {
                return itemData.getKey();
            }
        }
        return "";
    }

    public T getSelectedValue() {
        if (null != items && selectedPos < items.size()) {
            ItemData itemData = items.get(selectedPos);
            if (null != itemData) {
                return (T) itemData.getValue();
            }
        }
        return null;
    }

    /**
     * 设定item的布局文件
     * @param layoutId item的布局文件
     */
    public void setAdapterLayoutId(int layoutId) {
        // A zero id is ignored, so passing 0 keeps the default row layout.
        if(layoutId != 0) {
            this.layoutId = layoutId;
        }
    }

    public void setData(List<ItemData<T>> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setIsDarkMode(boolean isDarkMode) {
        darkMode = isDarkMode;
        notifyDataSetChanged();
    }

    public void setOnExtraSpinnerItemListener(OnExtraSpinnerItemListener listener) {
        this.itemListener = listener;
    }

    /**
     * Selects the first item whose value equals t; a null t or no match leaves selectedPos
     * unchanged. It does not refresh rows itself, so the caller has to notify the adapter.
     */
    public void setSelectedPos(T t) {
        if (null != items && null != t) {
            for (int i = 0; i < items.size(); i++) {
                ItemData itemData = items.get(i);
                if (null != itemData && t.equals(itemData.getValue())) {
                    selectedPos = i;
                    return;
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(ExtraSpinnerViewHolder holder, int position) {
        ItemData itemData = items.get(position);
        if (null != itemData) {
            holder.listItem.setTitle(itemData.getKey());
        }
        // Every branch sets the image, background and title color, because recycled holders keep
        // whatever an earlier binding left.
        if (selectedPos == position) {
            holder.listItem.setRightImage(1);
        } else {
            holder.listItem.setRightImage(0);
        }
        if (darkMode) {
            holder.listItem.setBackground(null);
            holder.listItem.setTitleColor(holder.listItem.getContext().getResources().getColor(R.color.white));
        } else {
            holder.listItem.setBackgroundColor(holder.listItem.getContext().getResources().getColor(R.color.white));
            holder.listItem.setTitleColor(holder.listItem.getContext().getResources().getColor(R.color.default_normal_text_color));
        }
    }

    @Override
    public ExtraSpinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new ExtraSpinnerViewHolder(this, rootView);
    }

    public interface OnExtraSpinnerItemListener<T> {
        void onItemClick(int pos, String key, T value);
    }
}
