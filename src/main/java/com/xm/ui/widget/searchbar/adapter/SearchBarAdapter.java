/*
 * Binds a list of Bundles into search bar rows, each with an optional title and a content string.
 * The row whose content equals currentContent is marked with colorId and a visible check view.
 * setDataList swaps the list and refreshes it. A click listener reads dataList and
 * onSearchBarClickListener from this adapter and reports the tapped row's content string.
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

import viewholder.SearchBarViewHolder;

public class SearchBarAdapter extends RecyclerView.Adapter<SearchBarViewHolder>{

    public List<Bundle> dataList;
    public OnSearchBarClickListener onSearchBarClickListener;
    public String currentContent;
    public int colorId = R.color.theme_color;

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(SearchBarViewHolder holder, int position) {
        // A null entry returns early, so the recycled row keeps what it showed before.
        final Bundle bundle = dataList.get(position);
        if (bundle == null) {
            return;
        }
        final String title = bundle.getString("title");
        String content = bundle.getString("content");
        if (TextUtils.isEmpty(title)) {
            holder.titleView.setText("");
            holder.titleView.setVisibility(View.GONE);
        } else {
            holder.titleView.setText(title);
            holder.titleView.setVisibility(View.VISIBLE);
        }

        if (content != null) {
            // Matching is exact and case-sensitive: with currentContent "Beijing", only a row
            // whose "content" is "Beijing" gets colorId and the check mark, and every other row
            // turns black with the check hidden.
            if (content.equals(currentContent)) {
                holder.contentView.setTextColor(colorId);
                holder.checkView.setVisibility(View.VISIBLE);
            } else {
                holder.contentView.setTextColor(holder.contentView.getResources().getColor(R.color.black));
                holder.checkView.setVisibility(View.GONE);
            }
            holder.contentView.setText(content);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound before setDataList is called.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public SearchBarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchBarViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.xm_ui_adapter_search_bar, null));
    }

    public void setOnSearchBarClickListener(OnSearchBarClickListener searchBarClickListener) {
        this.onSearchBarClickListener = searchBarClickListener;
    }

    public void setDataList(List<Bundle> dataList){
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setCurrentContent(String content){
        // Only stores the value; rows pick it up the next time they are bound, for instance after
        // setDataList.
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
        void onClick(String content);
    }
}
