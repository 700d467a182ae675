/*
 * Binds AreaBean results to rows, rendering each bean's content and area code as HTML. The row is
 * chosen by comparing the rendered plain text with currentContent, so markup never affects the
 * match. With showAreaCode the chosen row is coloured in both text views; without it the row gets
 * a check mark instead. The prefix and suffix given to setData are kept for
 * AreaCodeSearchResultClickListener, which reads them together with dataList and the listener.
 */
package com.xm.ui.widget.searchbar.adapter;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.xm.ui.widget.searchbar.bean.AreaBean;
import com.xm.uilibrary.R;

import java.util.List;

import viewholder.AreaCodeSearchResultViewHolder;

/**
 * 搜索结果列表adapter
 */
public class AreaCodeSearchResultAdapter extends RecyclerView.Adapter<AreaCodeSearchResultViewHolder> {
    public List<AreaBean> dataList;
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
    /**
     * 是否显示地区码
     */
    public final boolean showAreaCode;
    /**
     * The no-argument constructor leaves this at 0.
     */
    public int colorId;
    public OnSearchResultClickListener onSearchResultClickListener;

    public AreaCodeSearchResultAdapter(boolean showAreaCode, int colorId) {
        this.showAreaCode = showAreaCode;
        this.colorId = colorId;
    }

    public AreaCodeSearchResultAdapter() {
        showAreaCode = false;
    }

    @Override
    public void onBindViewHolder(AreaCodeSearchResultViewHolder holder, int position) {
        // Rendering removes tags, so content "<b>Chi</b>na" displays and compares as "China".
        holder.contentView.setText(Html.fromHtml(dataList.get(position).getAreaContent()));
        if (showAreaCode) {
            holder.areaCodeView.setVisibility(View.VISIBLE);
            holder.checkView.setVisibility(View.GONE);
            holder.areaCodeView.setText(Html.fromHtml(dataList.get(position).getAreaCode()));
            // Compares the rendered text read back from the view, not the raw bean string, so a
            // currentContent of "China" matches the example above.
            if (holder.contentView.getText().toString().equals(currentContent)) {
                holder.contentView.setTextColor(colorId);
                holder.areaCodeView.setTextColor(colorId);
            }else{
                // Rows that are not matched are reset to black so recycled views do not keep an
                // old highlight.
                holder.contentView.setTextColor(Color.BLACK);
                holder.areaCodeView.setTextColor(Color.BLACK);
            }
        } else {
            // In this mode the text colour is never set, so matching is shown only through the
            // check view.
            holder.areaCodeView.setVisibility(View.GONE);
            if (holder.contentView.getText().toString().equals(currentContent)) {
                holder.checkView.setVisibility(View.VISIBLE);
            } else {
                holder.checkView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setCurrentContent(String currentContent) {
        this.currentContent = currentContent;
    }

    /**
     * The prefix and suffix are stored only for the click listener; binding does not use them.
     */
    public void setData(List<AreaBean> datas, String areaCodePrefix, String areaCodeSuffix) {
        this.dataList = datas;
        this.areaCodePrefix = areaCodePrefix;
        this.areaCodeSuffix = areaCodeSuffix;
        notifyDataSetChanged();
    }

    public void setOnSearchResultClickListener(OnSearchResultClickListener onSearchResultClickListener) {
        this.onSearchResultClickListener = onSearchResultClickListener;
    }

    @Override
    public AreaCodeSearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AreaCodeSearchResultViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.xm_ui_area_code_adapter_search_result, null));
    }

    /**
     * Receives the AreaBean at the clicked position rather than its text.
     */
    public interface OnSearchResultClickListener {
        void onResultClick(AreaBean bean);
    }
}
