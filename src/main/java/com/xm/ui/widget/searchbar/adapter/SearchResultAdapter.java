/*
 * Binds plain string results, which may contain HTML, to rows and shows a check mark on the row
 * whose rendered text equals currentContent. setData stores the list together with a prefix and a
 * suffix that SearchResultClickListener removes from the chosen string. setData refreshes the
 * list, while setCurrentContent only applies on the next bind.
 */
package com.xm.ui.widget.searchbar.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.xm.uilibrary.R;

import java.util.List;

import viewholder.SearchResultViewHolder;

/**
 * 搜索结果列表adapter
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultViewHolder> {
    public List<String> dataList;
    /**
     * 当前页内容
     */
    public String currentContent;
    /**
     * 地区码前缀
     */
    public String areaCodePrefix;
    /**
     * 地区码后缀
     */
    public String areaCodeSuffix;
    public OnSearchResultClickListener onSearchResultClickListener;

    @Override
    public void onBindViewHolder(SearchResultViewHolder holder, int position) {
        // Rendering strips tags, so "<b>Ch</b>ina" displays "China" and is compared as "China".
        holder.textView.setText(Html.fromHtml(dataList.get(position)));
        if (holder.textView.getText().toString().equals(currentContent)) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            holder.checkView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setCurrentContent(String currentContent){
        this.currentContent = currentContent;
    }

    /**
     * The prefix and suffix are not used when binding; they are read only by the click listener.
     */
    public void setData(List<String> datas, String areaCodePrefix, String areaCodeSuffix){
        this.dataList = datas;
        this.areaCodePrefix = areaCodePrefix;
        this.areaCodeSuffix = areaCodeSuffix;
        notifyDataSetChanged();
    }

    public void setOnSearchResultClickListener(OnSearchResultClickListener onSearchResultClickListener) {
        this.onSearchResultClickListener = onSearchResultClickListener;
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchResultViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.xm_ui_adapter_search_result, null));
    }

    public interface OnSearchResultClickListener{
        void onResultClick(String text);
    }
}
