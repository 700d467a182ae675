/*
 * Binds a list of Bundles into RecyclerView rows, each showing an optional title, an optional area
 * code and a content string. The row whose content equals currentContent is drawn in colorId.
 * Callers supply data through setDataList, which also refreshes the list. A click listener reads
 * dataList and onSearchBarClickListener from this adapter to report the tapped Bundle.
 * showAreaCode is fixed at construction and decides whether the area code column can appear at
 * all.
 */
package com.xm.ui.widget.searchbar.adapter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.xm.uilibrary.R;

import java.util.List;

import viewholder.AreaCodeSearchBarViewHolder;

public class AreaCodeSearchBarAdapter extends RecyclerView.Adapter<AreaCodeSearchBarViewHolder>{

    /**
     * Read by position both here and by the click listener; null counts as an empty list.
     */
    public List<Bundle> dataList;
    public OnSearchBarClickListener onSearchBarClickListener;
    public String currentContent;
    public int colorId = R.color.theme_color;
    public final boolean showAreaCode;

    public AreaCodeSearchBarAdapter(boolean showAreaCode) {
        this.showAreaCode = showAreaCode;
    }

    /**
     * With this constructor the area code column always stays hidden.
     */
    public AreaCodeSearchBarAdapter() {
        showAreaCode = false;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(AreaCodeSearchBarViewHolder holder, int position) {
        // A null entry returns early, so the recycled row keeps whatever it showed when last
        // bound.
        final Bundle bundle = dataList.get(position);
        if (bundle == null) {
            return;
        }
        final String title = bundle.getString("title");
        String content = bundle.getString("content");
        String area_code = bundle.getString("areaCode");
        if (TextUtils.isEmpty(title)) {
            holder.titleView.setText("");
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setText(title);
            holder.titleView.setVisibility(View.VISIBLE);
        }
        // The area code shows only when the adapter allows it and the Bundle holds an "areaCode"
        // entry; an empty string still counts as present.
        if (showAreaCode && area_code != null) {
            holder.areaCodeView.setVisibility(View.VISIBLE);
            holder.areaCodeView.setText(area_code);
        } else {
            holder.areaCodeView .setVisibility(View.GONE);
        }

        if (content != null) {
            if (content.equals(currentContent)) {
                holder.contentView.setTextColor(colorId);
                // A selected row marks its area code with colorId when the area code is visible,
                // and shows the check view only when it is not, so with showAreaCode false the
                // check view signals the match.
                if(holder.areaCodeView.getVisibility() == View.VISIBLE) {
                    holder.areaCodeView.setTextColor(colorId);
                }else{
                    holder.checkView.setVisibility(View.VISIBLE);
                }
            } else {
                holder.contentView.setTextColor(holder.itemView.getResources().getColor(R.color.black));
                holder.areaCodeView.setTextColor(holder.itemView.getResources().getColor(R.color.black));
                holder.checkView.setVisibility(View.GONE);
            }
            holder.contentView.setText(content);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public AreaCodeSearchBarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the view is not attached here; the RecyclerView attaches
        // it itself.
        return new AreaCodeSearchBarViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.xm_ui_area_code_adapter_search_bar, null));
    }

    public void setOnSearchBarClickListener(OnSearchBarClickListener searchBarClickListener) {
        this.onSearchBarClickListener = searchBarClickListener;
    }

    public void setDataList(List<Bundle> dataList){
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setCurrentContent(String content){
        this.currentContent = content;
    }

    /**
     * color id when list item is click
     * @param colorId
     */
    public void setColorId(int colorId){
        this.colorId = colorId;
    }

    public interface OnSearchBarClickListener{
        void onClick(Bundle bundle);
    }
}
